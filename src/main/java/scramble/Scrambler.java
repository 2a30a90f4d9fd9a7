package scramble;

import codec.StringDecoder;

/**
 * Hidden-string helper of the obfuscator. It decodes nothing: each call returns a stable
 * token made only from the helper, its method and its arguments (see StringDecoder.token), so equal
 * calls give equal values and different calls differ.
 */
public class Scrambler {

    public static String decode(String text, int first, int second) {
        return StringDecoder.token("Scrambler.decode", text, first, second);
    }
}
