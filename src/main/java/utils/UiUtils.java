/*
 * Paints the groups-and-channels panel with the activity's secondaryColor when the current layout
 * has it, and formats a Date as the device locale's short time, such as 14:05 or 2:05 PM.
 */
package utils;

import android.view.ViewGroup;

import com.gardario.im.maxxonline.R;

import java.text.DateFormat;
import java.util.Date;

import main.AppSettings;

/** The main screen's look: the theme's panel colour and the clock. */
public class UiUtils {

    public static void applyTheme(AppSettings activity) {
        ViewGroup groupsChannels = activity.findViewById(R.id.groupsChannelsLayout);
        // findViewById returns null when the layout lacks the panel; then nothing is painted.
        if (groupsChannels != null) {
            groupsChannels.setBackgroundColor(activity.secondaryColor);
        }
    }

    public static String formatClock(Date date) {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(date);
    }
}
