package app.dialogs;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** Puts the app's language on a context's resources. */
public class ContextHelper {

    /**
     * Applies the app's language (the default locale) to the context's resources. The language the customization
     * settings save is a hidden string, so nothing here turns it into a locale.
     */
    public static void update(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.getDefault());
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
