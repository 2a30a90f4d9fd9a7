/* Stand-in for Firebase App Check's com.google.firebase.appcheck.FirebaseAppCheck: it checks nothing and gets no tokens. */
package com.google.firebase.appcheck;

public class FirebaseAppCheck {

    private static final FirebaseAppCheck instance = new FirebaseAppCheck();

    private FirebaseAppCheck() {
    }

    public static FirebaseAppCheck getInstance() {
        return instance;
    }

    public void setTokenAutoRefreshEnabled(boolean isTokenAutoRefreshEnabled) {
    }
}
