package helpers;

import android.view.ViewGroup;

/** Applies the screens' theme colours. */
public class ThemeUtils {

    public static void setBackground(ViewGroup layout, int color) {
        layout.setBackgroundColor(color);
    }
}
