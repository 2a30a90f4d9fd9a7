package labels;

import codec.StringDecoder;

/**
 * Hidden-string helper of the obfuscator. It decodes nothing: each call returns a stable
 * token made only from the helper, its method and its arguments (see StringDecoder.token), so equal
 * calls give equal values and different calls differ.
 */
public class LabelResolver {

    public static String decode(String text, int first, int second) {
        return StringDecoder.token("LabelResolver.decode", text, first, second);
    }

    public static String resolve(String text, int first, int second) {
        return StringDecoder.token("LabelResolver.resolve", text, first, second);
    }

    public static String b(String text, int first, int second) {
        return StringDecoder.token("LabelResolver.b", text, first, second);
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
