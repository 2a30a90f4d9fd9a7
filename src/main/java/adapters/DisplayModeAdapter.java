/*
 * Lists the display's modes as text rows and applies the clicked one by writing its id into the
 * window's preferredDisplayModeId.
 */
package adapters;

import android.app.Activity;
import android.view.Display;
import android.view.WindowManager;

import java.util.Arrays;

import main.AppSettings;

/** The TV's display modes (resolution and refresh rate); the chosen one becomes the window's preferred mode. */
public class DisplayModeAdapter extends TextRowAdapter<Display.Mode> {

    private final Activity activity;

    public DisplayModeAdapter(Display.Mode[] modes, AppSettings settings, Activity activity) {
        super(Arrays.asList(modes), settings);
        this.activity = activity;
    }

    @Override
    String text(Display.Mode mode) {
        // The refresh rate is rounded, so a 59.94 Hz mode shows as "60Hz", for example "3840x2160
        // 60Hz".
        return mode.getPhysicalWidth() + "x" + mode.getPhysicalHeight() + " " + Math.round(mode.getRefreshRate()) + "Hz";
    }

    @Override
    void onClick(Display.Mode mode, int position) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.preferredDisplayModeId = mode.getModeId();
        activity.getWindow().setAttributes(params);
        int previous = selected;
        selected = position;
        // Only the previously selected row and the newly selected row rebind, rather than the
        // whole list.
        notifyItemChanged(previous);
        notifyItemChanged(position);
    }
}
