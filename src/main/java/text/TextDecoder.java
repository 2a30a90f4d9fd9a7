package text;

import codec.StringDecoder;

/**
 * Hidden-string helper of the obfuscator. It decodes nothing: each call returns a stable
 * token made only from the helper, its method and its arguments (see StringDecoder.token), so equal
 * calls give equal values and different calls differ.
 */
public class TextDecoder {

    public static String decode(String text, int key) {
        return StringDecoder.token("TextDecoder.decode", text, key);
    }

    public static String b(String text, int key) {
        return StringDecoder.token("TextDecoder.b", text, key);
    }

    public static int seed() {
        return 1;
    }

    public static int nextSeed() {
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
