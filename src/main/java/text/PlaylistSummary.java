package text;

import codec.StringDecoder;

/**
 * Hidden-string helper of the obfuscator (the player's extra and preference keys). It decodes nothing: each call
 * returns a stable token made only from the helper, its method and its arguments (see StringDecoder.token), so equal
 * calls give equal values and different calls differ.
 */
public class PlaylistSummary {

    public static String decode(String text, int first, int second) {
        return StringDecoder.token("PlaylistSummary.decode", text, first, second);
    }
}
