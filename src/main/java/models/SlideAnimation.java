package models;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Slides a side panel in from the left (mode 0, shown at once) or out to the left (mode 1, gone at the end). */
public class SlideAnimation extends Animation {

    private static final long DURATION = 300;
    private final View view;
    private final int mode;

    public SlideAnimation(View view, int mode) {
        this.view = view;
        this.mode = mode;
        setDuration(DURATION);
        if (mode == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.postDelayed(() -> view.setVisibility(View.GONE), DURATION);
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float hidden = mode == 0 ? 1 - interpolatedTime : interpolatedTime;
        t.getMatrix().setTranslate(-view.getWidth() * hidden, 0);
    }
}
