package tv.implayer.styles;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.gardario.im.maxxonline.R;

/** A settings button of the app's UI. */
public class ImSettingsButton extends AppCompatButton {

    public ImSettingsButton(Context context) {
        this(context, null);
    }

    public ImSettingsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.im_item_background);
        setTextColor(0xFFFFFFFF);
        setAllCaps(false);
    }
}
