/*
 * Builds a horizontal row in code: a square icon, then a vertical stack of a white 16sp title over
 * a grey 13sp subtitle, with 8dp padding around the row and between icon and text. The XML
 * attributes title, subtitle and android:src go through the same setters that code calls later, so
 * a missing subtitle or icon is hidden rather than left as empty space.
 */
package tv.implayer.styles;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardario.im.maxxonline.R;

/** A focusable menu row of the app's UI: an icon, a title and a subtitle (title, subtitle and android:src in XML). */
public class ImMenuItem extends LinearLayout {

    private final ImageView icon;
    private final TextView title;
    private final TextView subTitle;

    public ImMenuItem(Context context) {
        this(context, null);
    }

    /**
     * With the one-argument constructor attrs is null, so the row starts with an empty title and a
     * hidden subtitle and icon.
     */
    public ImMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setFocusable(true);
        setClickable(true);
        setBackgroundResource(R.drawable.im_item_background);
        // 8dp in pixels, truncated; at density 2.0 it is 16px, so the icon is 48px square.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(padding * 3, padding * 3));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(padding, 0, 0, 0);
        title = new TextView(context);
        title.setTextColor(0xFFFFFFFF);
        title.setTextSize(16);
        subTitle = new TextView(context);
        subTitle.setTextColor(0xFFB0BEC5);
        subTitle.setTextSize(13);
        texts.addView(title);
        texts.addView(subTitle);
        addView(texts);
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.ImMenuItem);
        setTitle(values.getString(R.styleable.ImMenuItem_title));
        setSubTitle(values.getString(R.styleable.ImMenuItem_subtitle));
        // Every value is read before recycle returns the TypedArray for reuse.
        setIcon(values.getDrawable(R.styleable.ImMenuItem_android_src));
        values.recycle();
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setSubTitle(String text) {
        subTitle.setText(text);
        // A null or empty subtitle is GONE, so the title alone is centred in the row.
        subTitle.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
        // A null drawable hides the icon and frees its space, moving the texts to the left edge.
        icon.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    /**
     * Lets an image loader draw straight into the view; that path skips setIcon and so leaves the
     * icon's visibility unchanged.
     */
    public ImageView getIcon() {
        return icon;
    }
}
