/*
 * Paints a layout's background when the layout is not null, and moves a leanback grid's selection
 * ten rows up or down, clamped to the list's ends.
 */
package utils;

import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;

/** Helpers on views: a layout's background colour and paging through a list. */
public class ViewUtils {

    private static final int PAGE = 10;

    public static void tintBackgrounds(ViewGroup group, int color) {
        if (group != null) {
            group.setBackgroundColor(color);
        }
    }

    public static void pageUp(VerticalGridView list) {
        // From position 4, paging up lands on 0 rather than -6.
        list.setSelectedPosition(Math.max(0, list.getSelectedPosition() - PAGE));
    }

    public static void pageDown(VerticalGridView list) {
        // Without an adapter there is no count to clamp to, so nothing moves; with 25 items,
        // paging down from 20 stops at 24.
        if (list.getAdapter() != null) {
            list.setSelectedPosition(Math.min(list.getAdapter().getItemCount() - 1, list.getSelectedPosition() + PAGE));
        }
    }
}
