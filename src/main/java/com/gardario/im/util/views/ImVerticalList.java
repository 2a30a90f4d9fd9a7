package com.gardario.im.util.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.VerticalGridView;

/** The app's vertical list: a leanback VerticalGridView. */
public class ImVerticalList extends VerticalGridView {

    public ImVerticalList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // groups: the hide-groups list lets UP on its first row go to the buttons above it
    private boolean upScrollDisabled;

    public void setUpScrollDisable(boolean disable) {
        upScrollDisabled = disable;
    }

    @Override
    public boolean dispatchKeyEvent(android.view.KeyEvent event) {
        if (upScrollDisabled && event.getKeyCode() == android.view.KeyEvent.KEYCODE_DPAD_UP && getSelectedPosition() <= 0) {
            android.view.View above = android.view.FocusFinder.getInstance().findNextFocus((android.view.ViewGroup) getRootView(), this, FOCUS_UP);
            if (above != null && event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
                above.requestFocus();
            }
            return above != null || super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }
}
