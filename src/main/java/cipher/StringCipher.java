package cipher;

import codec.StringDecoder;

/**
 * Hidden-string helper of the obfuscator. It decodes nothing: each call returns a stable
 * token made only from the helper, its method and its arguments (see StringDecoder.token), so equal
 * calls give equal values and different calls differ.
 */
public class StringCipher {

    public static String decode(String text, int first, int second) {
        return StringDecoder.token("StringCipher.decode", text, first, second);
    }

    public static String decode(String text, int key) {
        return StringDecoder.token("StringCipher.decode", text, key);
    }

    public static int seed() {
        return 1;
    }

    public static int key() {
        return 1;
    }
}
