/*
 * A `CountDownTimer` that writes the whole seconds left into a text view on each tick, then
 * cancels the dialog and restarts the app through `AppUtils.restartApp`. The `context` argument is
 * not kept.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import app.dialogs.AppUtils;

/** The touch-layout warning's count down: shows the seconds left, then closes the dialog and restarts the app. */
class TouchCountDownTimer extends CountDownTimer {

    private final TextView textView;
    private final Dialog dialog;
    private final Activity activity;

    TouchCountDownTimer(long millisInFuture, long countDownInterval, TextView textView, Dialog dialog, Context context,
                        Activity activity) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up, so 4001 ms shows 5 and 4000 ms shows 4; the last second reads 1, not 0.
        textView.setText(String.valueOf((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        dialog.cancel();
        AppUtils.restartApp(activity);
    }
}
