package alerts;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** A short alert with a title and a text over the activity (also named Alerter); one that is given a duration closes by itself. */
public class AlertDialogs {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public AlertDialog show(Activity activity, String title, String text) {
            return new MaterialAlertDialogBuilder(activity).setTitle(title).setMessage(text).show();
        }

        public AlertDialog show(Activity activity, String title, String text, int duration) {
            AlertDialog alert = show(activity, title, text);
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable dismiss = () -> {
                if (!activity.isFinishing() && !activity.isDestroyed() && alert.isShowing()) {
                    alert.dismiss();
                }
            };
            handler.postDelayed(dismiss, duration);
            alert.setOnDismissListener(dialog -> handler.removeCallbacks(dismiss));
            return alert;
        }
    }
}
