package display;

import java.util.HashMap;
import java.util.Map;

/** The screens registered under their keys; a screen's name is looked up by its key. */
public class Cache {

    private static final Map<String, Object> ENTRIES = new HashMap<>();

    public static void put(ResultDisplay key, Object value) {
        ENTRIES.put(key.getKey(), value);
    }

    /** The name registered under the key, else the key itself (what the keys say is hidden). */
    public static String lookup(String key) {
        Object value = ENTRIES.get(key);
        return value instanceof String ? (String) value : key;
    }
}
