package app.dialogs;

import android.view.ViewGroup;

/** Colours of the host's views. */
public class ViewColors {

    public static void applyBackground(ViewGroup group, int color) {
        group.setBackgroundColor(color);
    }
}
