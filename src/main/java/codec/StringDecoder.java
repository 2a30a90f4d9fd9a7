package codec;

import java.util.List;

/**
 * Hidden-string helper of the obfuscator. It decodes nothing: each call returns a stable
 * token made only from the helper, its method and its arguments, so equal calls give equal values
 * and different calls (of any helper) differ.
 */
public class StringDecoder {

    /**
     * The helpers' methods; a token names its method by its number here (from 1). A number, not the
     * name: tokens also serve as date patterns (where a letter is an error) and field paths (where a
     * dot splits the path).
     */
    private static final List<String> HELPERS = List.of("StringDecoder.decode", "StringDecoder.b",
            "KeyDecoder.decode", "TextDecoder.decode", "TextDecoder.b", "StringTable.decode", "StringTable.lookup",
            "StringTable.b", "LabelResolver.decode", "LabelResolver.resolve", "LabelResolver.b", "StringCipher.decode",
            "LocalizedTextResolver.decode", "LocalizedTextResolver.resolve", "StringCodec.decode",
            "StringCodec.decodeString", "TextCodec.decode", "FirebaseStorage$2.b", "TextCipher.decode",
            "CharDecoder.decode", "Scrambler.decode", "PlaylistSummary.decode");

    /** The token of a call of {@code helper} ("StringTable.b"): the text, "_", the method's number, "#" and each number. */
    public static String token(String helper, String text, int... numbers) {
        int code = HELPERS.indexOf(helper) + 1;
        if (code == 0) {
            throw new IllegalArgumentException(helper);
        }
        StringBuilder token = new StringBuilder(text).append('_').append(code);
        for (int number : numbers) {
            token.append('#').append(number);
        }
        return token.toString();
    }

    public static String decode(String text, int key) {
        return token("StringDecoder.decode", text, key);
    }

    public static String decode(int key, String text) {
        return decode(text, key);
    }

    public static String b(String text, int key) {
        return token("StringDecoder.b", text, key);
    }

    public static String decode(String text, int first, int second) {
        return token("StringDecoder.decode", text, first, second);
    }

    public static int seed() {
        return 1;
    }

    public static int key() {
        return 1;
    }

    public static int base() {
        return 1;
    }

    public static int a() {
        return 1;
    }
}
