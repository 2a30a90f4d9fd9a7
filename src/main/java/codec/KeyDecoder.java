package codec;

/** Hidden-string helper (not decoded): returns a stable token made from its arguments. */
public class KeyDecoder {

    public static String decode(String text, int key) {
        return text + "#" + key;
    }

    public static int seed() {
        return 1;
    }
}
