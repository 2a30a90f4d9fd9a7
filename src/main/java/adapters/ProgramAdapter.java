/*
 * Programme rows for one channel's schedule. A click opens the fragment's record menu with the
 * schedule, the channel, the current index, the clicked position and the row. Focus reports that
 * programme's start time to the fragment.
 */
package adapters;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardario.im.LiveTvFragment;

import model.Channel;
import model.ProgramSchedule;

/** The channel-list overlay's EPG: focus shows the programme and its day; a click offers record/remind or catch-up. */
public class ProgramAdapter extends ProgramRowAdapter {

    private final Channel channel;
    private final int current;
    private final LiveTvFragment fragment;

    public ProgramAdapter(Channel channel, int next, ProgramSchedule schedule, Context context, String timeFormat, int current,
                          LiveTvFragment fragment) {
        super(schedule, context, timeFormat, current);
        this.channel = channel;
        this.current = current;
        this.fragment = fragment;
    }

    @Override
    void onClick(int position, View row) {
        // The row is cast to ConstraintLayout, so the root of the row layout must be one.
        fragment.showRecordMenu(schedule, channel, current, position, (ConstraintLayout) row);
    }

    @Override
    void onFocus(int position) {
        // The position indexes the schedule's start times, so it must be below their count.
        fragment.updateEpgDate(schedule, schedule.getStartTimes().get(position), position);
    }
}
