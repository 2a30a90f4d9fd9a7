package cipher;

import codec.StringDecoder;

/**
 * Hidden-string helper of the obfuscator. It decodes nothing: each call returns a stable
 * token made only from its arguments, so equal calls give equal values and different calls differ.
 */
public class CharDecoder {

    public static String decode(String text, int key) {
        return StringDecoder.decode(text, key);
    }
}
