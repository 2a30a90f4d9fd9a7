/*
 * Binds a schedule into the shared programme rows, with the current programme index computed once
 * by AppUtils.scheduleProgramIndex when the adapter is built.
 */
package adapters;

import android.content.Context;

import app.dialogs.AppUtils;
import main.AppSettings;
import model.ProgramSchedule;

/** The channel panel's EPG of the selected channel. */
public class EpgAdapter extends ProgramRowAdapter {

    public EpgAdapter(ProgramSchedule schedule, Context context, AppSettings activity, String timeFormat, int displayMode) {
        super(schedule, context, timeFormat, AppUtils.scheduleProgramIndex(schedule));
    }
}
