package strings;

import codec.StringDecoder;

/**
 * Hidden-string helper of the obfuscator. It decodes nothing: each call returns a stable
 * token made only from its arguments, so equal calls give equal values and different calls differ.
 */
public class LocalizedTextResolver {

    public static String decode(int key, String text) {
        return StringDecoder.decode(text, key);
    }

    public static String resolve(int key, String text) {
        return StringDecoder.decode(text, key);
    }

    public static int key() {
        return 1;
    }
}
