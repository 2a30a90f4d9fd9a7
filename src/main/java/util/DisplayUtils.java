/*
 * Converts density-independent pixels to pixels, rounding to nearest: 10dp at density 1.5 gives
 * 15px.
 */
package util;

import android.content.Context;

/** Screen size helpers. */
public class DisplayUtils {

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
