// Stand-in for an IPTV provider's server (playlist, guide, Xtream API, Stalker portal),
// used by the app's tests and start command. This file: a tiny JSON writer.
package iptvserver;

/** Writes JSON into a StringBuilder: {@code new Json().obj().put("a", 1).arr("b").val("x").end().end()}. */
final class Json {
    private final StringBuilder out = new StringBuilder();
    private final StringBuilder closers = new StringBuilder();
    private boolean needComma;
    private boolean afterKey;

    Json obj() {
        return open('{', '}');
    }

    Json arr() {
        return open('[', ']');
    }

    Json obj(String key) {
        return key(key).obj();
    }

    Json arr(String key) {
        return key(key).arr();
    }

    Json end() {
        int last = closers.length() - 1;
        out.append(closers.charAt(last));
        closers.setLength(last);
        needComma = true;
        return this;
    }

    Json key(String key) {
        separate();
        quote(key);
        out.append(':');
        afterKey = true;
        return this;
    }

    Json put(String key, Object value) {
        return key(key).val(value);
    }

    /** Strings are quoted; numbers and booleans are written bare; null is null. */
    Json val(Object value) {
        separate();
        if (value == null) {
            out.append("null");
        } else if (value instanceof Number || value instanceof Boolean) {
            out.append(value);
        } else {
            quote(value.toString());
        }
        needComma = true;
        return this;
    }

    private Json open(char opener, char closer) {
        separate();
        out.append(opener);
        closers.append(closer);
        needComma = false;
        return this;
    }

    private void separate() {
        if (afterKey) {
            afterKey = false;
        } else if (needComma) {
            out.append(',');
        }
    }

    private void quote(String s) {
        out.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                case '\b': out.append("\\b"); break;
                case '\f': out.append("\\f"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        out.append('"');
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
