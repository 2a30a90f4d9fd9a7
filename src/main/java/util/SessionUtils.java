package util;

import android.content.Context;

import com.gardario.im.maxxonline.R;

/** The user's account session, kept in the app's preferences. */
public class SessionUtils {

    static final String LOGGED_IN_KEY = "logged_in";

    public static void setLoggedIn(Context context, boolean loggedIn) {
        context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                .edit().putBoolean(LOGGED_IN_KEY, loggedIn).apply();
    }
}
