package com.gardario.core;

import android.app.Activity;

/** The account's login entry in the activity. */
public class InfaHandler {

    /** Sets the login entry up again after a logout: it belongs to the account screen, not in the build. */
    public static void initLoginBtn(Activity activity) {
    }
}
