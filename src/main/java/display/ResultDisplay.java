package display;

import android.app.Activity;

/** The key a screen is registered under in the Cache; names an activity's window after a screen name. */
public class ResultDisplay {

    private final String key;

    private ResultDisplay(String key) {
        this.key = key;
    }

    public static ResultDisplay create(String key) {
        return new ResultDisplay(key);
    }

    String getKey() {
        return key;
    }

    public static void apply(String name, Activity activity) {
        activity.setTitle(name);
    }
}
