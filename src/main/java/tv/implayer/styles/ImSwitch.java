package tv.implayer.styles;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.gardario.im.maxxonline.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** A settings switch row of the app's UI; its label is android:text in XML. A click on the row flips the switch. */
public class ImSwitch extends FrameLayout {

    private final SwitchMaterial switchView;

    public ImSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        switchView = new SwitchMaterial(context, attrs);
        switchView.setId(NO_ID);
        switchView.setTextColor(0xFFFFFFFF);
        switchView.setBackgroundResource(R.drawable.im_item_background);
        addView(switchView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The row takes the focus and the clicks; its switch shows the row's state
        switchView.setFocusable(false);
        switchView.setClickable(false);
        switchView.setDuplicateParentStateEnabled(true);
        setFocusable(true);
        setClickable(true);
    }

    /** A click on the row flips its switch, then tells the row's click listener (which reads the switch). */
    @Override
    public boolean performClick() {
        switchView.toggle();
        return super.performClick();
    }

    public SwitchMaterial getSwitch() {
        return switchView;
    }

    public void setText(String text) {
        switchView.setText(text);
    }
}
