package strings;

import codec.StringDecoder;

/**
 * Hidden-string helper of the obfuscator. It decodes nothing: each call returns a stable
 * token made only from the helper, its method and its arguments (see StringDecoder.token), so equal
 * calls give equal values and different calls differ.
 */
public class StringTable {

    public static String decode(int key, String text) {
        return StringDecoder.token("StringTable.decode", text, key);
    }

    public static String lookup(int key, String text) {
        return StringDecoder.token("StringTable.lookup", text, key);
    }

    public static String b(int key, String text) {
        return StringDecoder.token("StringTable.b", text, key);
    }

    public static int seed() {
        return 1;
    }

    public static int key() {
        return 1;
    }

    public static int a() {
        return 1;
    }
}
