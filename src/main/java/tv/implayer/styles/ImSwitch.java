package tv.implayer.styles;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.gardario.im.maxxonline.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * A settings switch row of the app's UI; its label is android:text in XML. The row itself takes focus and
 * clicks: a click flips the switch, then runs the row's click listener, which reads the new state.
 */
public class ImSwitch extends LinearLayout {

    private final SwitchMaterial switchView;

    public ImSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setClickable(true);
        setBackgroundResource(R.drawable.im_item_background);
        switchView = new SwitchMaterial(context, attrs);
        switchView.setId(NO_ID);
        switchView.setTextColor(0xFFFFFFFF);
        switchView.setFocusable(false);
        switchView.setClickable(false);
        switchView.setBackground(null);
        addView(switchView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public SwitchMaterial getSwitch() {
        return switchView;
    }

    public void setText(String text) {
        switchView.setText(text);
    }

    @Override
    public boolean performClick() {
        switchView.toggle();
        return super.performClick();
    }
}
