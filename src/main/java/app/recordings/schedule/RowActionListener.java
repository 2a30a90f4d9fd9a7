/*
 * Forwards a click on a scheduled recording's row to ScheduledRecordAdapter.openPopupMenu. It
 * passes the adapter, row holder, recording, position, status array and start-time text fixed when
 * the row was bound, plus the clicked view.
 */
package app.recordings.schedule;

import android.view.View;

import model.Recording;

/** A click on a recording's row opens its popup menu. */
public class RowActionListener implements View.OnClickListener {

    private final ScheduledRecordAdapter adapter;
    private final ScheduledRecordAdapter.RowViewHolder holder;
    private final Recording recording;
    private final int position;
    /**
     * The array is held by reference, so the popup sees any element changed after construction.
     */
    private final String[] status;
    private final String finalStartTime;

    public RowActionListener(ScheduledRecordAdapter adapter, ScheduledRecordAdapter.RowViewHolder holder, Recording recording,
                             int position, String[] status, String finalStartTime) {
        this.adapter = adapter;
        this.holder = holder;
        this.recording = recording;
        this.position = position;
        this.status = status;
        this.finalStartTime = finalStartTime;
    }

    @Override
    public void onClick(View view) {
        ScheduledRecordAdapter.openPopupMenu(adapter, holder, recording, position, status, finalStartTime, view);
    }
}
