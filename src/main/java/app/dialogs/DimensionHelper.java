/*
 * Turns a dp value into whole pixels by scaling with the display density.
 */
package app.dialogs;

import android.content.Context;

/** Converts density-independent pixels to pixels. */
public class DimensionHelper {

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
