package resources;

import android.content.Context;

/** The app's resource strings, as stored (names that hide their meaning have their own name as value). */
public class ResourceText {

    private static Context context;

    /** Called by the main activity at its start. */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static String getString(int id) {
        return context.getString(id);
    }
}
