/*
 * A horizontal chip built in code with the menu rows' look: a square icon then a white label, 8dp
 * padding and a focusable, clickable background. It has only the XML constructor and reads no
 * attributes, so the label is set through setTextView and the image through getIcon.
 */
package tv.implayer.styles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardario.im.maxxonline.R;

/** A selectable chip of the app's UI: an icon and a label. */
public class ImSelector extends LinearLayout {

    private final ImageView icon;
    private final TextView text;

    public ImSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setFocusable(true);
        setClickable(true);
        setBackgroundResource(R.drawable.im_item_background);
        // At density 1.5 this is 12px, giving a 36px icon and a 12px gap before the label.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(padding * 3, padding * 3));
        text = new TextView(context);
        text.setTextColor(0xFFFFFFFF);
        text.setPadding(padding, 0, 0, 0);
        addView(text);
    }

    public void setTextView(String label) {
        text.setText(label);
    }

    public ImageView getIcon() {
        return icon;
    }
}
