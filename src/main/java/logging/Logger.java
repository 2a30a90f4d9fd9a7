/*
 * Writes debug messages to Android's log under one tag, with plain, value-appended and
 * format-string variants.
 */
package logging;

import android.util.Log;

/** The app's debug log. */
public class Logger {

    private static final String TAG = "IMPlayer";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    // dialogs area
    public static void log(String message, Object value) {
        Log.d(TAG, message + " " + value);
    }

    public static void debug(String message, Object... args) {
        // Without arguments the message is not formatted, so a stray % in it cannot throw.
        Log.d(TAG, args == null || args.length == 0 ? String.valueOf(message) : String.format(String.valueOf(message), args));
    }
}
