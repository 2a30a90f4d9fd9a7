package display;

import android.app.Activity;

/** Names the activity's window after the looked-up screen name. */
public class ResultDisplay {

    public static void apply(String name, Activity activity) {
        activity.setTitle(name);
    }
}
