package strings;

import codec.StringDecoder;

/**
 * Hidden-string helper of the obfuscator. It decodes nothing: each call returns a stable
 * token made only from the helper, its method and its arguments (see StringDecoder.token), so equal
 * calls give equal values and different calls differ.
 */
public class LocalizedTextResolver {

    public static String decode(int key, String text) {
        return StringDecoder.token("LocalizedTextResolver.decode", text, key);
    }

    public static String resolve(int key, String text) {
        return StringDecoder.token("LocalizedTextResolver.resolve", text, key);
    }

    public static int key() {
        return 1;
    }
}
