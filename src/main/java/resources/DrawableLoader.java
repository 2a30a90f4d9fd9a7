/*
 * Returns the drawable for a resource id through ContextCompat.getDrawable, which works across
 * Android API levels.
 */
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Loads a drawable resource. */
public class DrawableLoader {

    public static Drawable load(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
