/*
 * Holds one Realm configuration, built once when the class loads, and hands every caller that same
 * instance.
 */
package app.dialogs;

import io.realm.RealmConfiguration;

/** The app's one Realm database. */
public class RealmConfigProvider {

    /**
     * Queries and writes on the UI thread are allowed, so callers may use this database directly
     * from the main thread.
     */
    private static final RealmConfiguration CONFIGURATION = new RealmConfiguration.Builder()
            .name("maxxonline.realm")
            .allowQueriesOnUiThread(true)
            .allowWritesOnUiThread(true)
            .build();

    public static RealmConfiguration getConfiguration() {
        return CONFIGURATION;
    }
}
