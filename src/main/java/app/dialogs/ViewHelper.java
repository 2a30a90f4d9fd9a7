package app.dialogs;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/** Small view animations of the side drawer. */
public class ViewHelper {

    /** Sets the view's visibility, fading it in when {@code fade}. */
    public static void animateVisibility(View view, boolean fade, int visibility) {
        view.setVisibility(visibility);
        if (fade && visibility == View.VISIBLE) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(200);
            view.startAnimation(fadeIn);
        }
    }

    /** Blinks the view the given number of times. */
    public static void blink(View view, int times) {
        AlphaAnimation blink = new AlphaAnimation(1f, 0.2f);
        blink.setDuration(150);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(times * 2 - 1);
        view.startAnimation(blink);
    }
}
