package codec;

/** Hidden-string helper (not decoded): returns a stable token made from its arguments. */
public class KeyDecoder {

    public static String decode(String text, int key) {
        return StringDecoder.token("KeyDecoder.decode", text, key);
    }

    public static int seed() {
        return 1;
    }
}
