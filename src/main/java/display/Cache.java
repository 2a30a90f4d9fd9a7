package display;

import java.util.HashMap;
import java.util.Map;

/** The screens registered under their keys. */
public class Cache {

    private static final Map<String, Object> ENTRIES = new HashMap<>();

    public static void put(ResultDisplay key, Object value) {
        ENTRIES.put(key.getKey(), value);
    }
}
