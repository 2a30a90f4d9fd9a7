package codec;

/**
 * Hidden-string helper of the obfuscator. It decodes nothing: each call returns a stable
 * token made only from the helper, its method and its arguments (see StringDecoder.token), so equal
 * calls give equal values and different calls differ.
 */
public class StringCodec {

    public static String decode(String text, int key) {
        return StringDecoder.token("StringCodec.decode", text, key);
    }

    public static String decode(String text, int first, int second) {
        return StringDecoder.token("StringCodec.decode", text, first, second);
    }

    public static String decodeString(String text, int first, int second) {
        return StringDecoder.token("StringCodec.decodeString", text, first, second);
    }

    public static int seed() {
        return 1;
    }
}
