/*
 * A focusable, clickable row holding one white 16sp label with 8dp padding, whose text comes from
 * android:text in XML or from setText.
 */
package tv.implayer.styles;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardario.im.maxxonline.R;

/** A settings button of the app's UI: a focusable row with its label (android:text in XML). */
public class ImSettingsButton extends LinearLayout {

    private final TextView label;

    public ImSettingsButton(Context context) {
        this(context, null);
    }

    /**
     * With the one-argument constructor attrs is null, so the label starts empty.
     */
    public ImSettingsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setFocusable(true);
        setClickable(true);
        setBackgroundResource(R.drawable.im_item_background);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        label = new TextView(context);
        label.setTextColor(0xFFFFFFFF);
        label.setTextSize(16);
        addView(label);
        // The one-element array makes index 0 the platform's android:text attribute; getText keeps
        // any styled spans of the text.
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        setText(values.getText(0));
        // recycle comes only after the text has been read.
        values.recycle();
    }

    public void setText(CharSequence text) {
        label.setText(text);
    }
}
