/*
 * Binds recordings to rows showing title, channel, start time and a progress bar, and routes each
 * row's play, delete and focus events to RecordingCallbacks. The list is shared with the caller.
 * updateList swaps it wholesale and redraws every row, while a delete removes the item from it in
 * place and animates only that row. Progress is computed at bind time, so a row keeps the
 * percentage from its last bind.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.dialogs.AppUtils;
import callbacks.RecordingCallbacks;
import model.Recording;

/** RecordingActivity's list of recordings: play, delete, and the status of the focused one. */
public class RecordingAdapter extends RecyclerView.Adapter<RecordingAdapter.RecordingHolder> {

    private List<Recording> recordings;
    private final Context context;
    private final SimpleDateFormat timeFormat;
    private final RecordingCallbacks callbacks;

    public RecordingAdapter(List<Recording> recordings, Context context, boolean clockStyle, RecordingCallbacks callbacks) {
        this.recordings = recordings;
        this.context = context;
        // clockStyle selects 24-hour time. A 14:30 start on 3 May shows "03.05 14:30" when it is
        // set and "03.05 02:30 PM" otherwise, with the AM/PM marker following the default locale.
        this.timeFormat = new SimpleDateFormat(clockStyle ? "dd.MM HH:mm" : "dd.MM hh:mm a", Locale.getDefault());
        this.callbacks = callbacks;
    }

    public void updateList(List<Recording> recordings) {
        this.recordings = recordings;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecordingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordingHolder(LayoutInflater.from(context).inflate(R.layout.scheduled_recording_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordingHolder holder, int position) {
        Recording recording = recordings.get(position);
        holder.name.setText(recording.getTitle());
        holder.program.setText(recording.getChannelName());
        holder.time.setText(timeFormat.format(recording.getStartTime().getTime()));
        // A recording that has not yet reached its start time shows zero progress and an empty
        // percentage in the status line.
        boolean started = recording.getStartTime().getTimeInMillis() <= System.currentTimeMillis();
        holder.progress.setProgress(started ? (int) AppUtils.progressPercent(recording.getStartTime().getTime(),
                recording.getEndTime().getTime()) : 0);
        holder.play.setOnClickListener(v -> callbacks.onRecordingSelected(recording));
        holder.delete.setText(R.string.recordings_delete);
        holder.delete.setOnClickListener(v -> {
            // The position is read at click time because earlier deletions shift the rows; it goes
            // both to the callback and to the remove animation.
            int at = holder.getBindingAdapterPosition();
            callbacks.onRecordingDeleted(recording, at);
            // Removing by object rather than by index takes out the right item even if the
            // position has gone stale; this changes the list the adapter was given.
            recordings.remove(recording);
            notifyItemRemoved(at);
        });
        holder.itemView.findViewById(R.id.row).setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Reuses the percentage set on the bar at bind time, such as "42%", rather than
                // recomputing it.
                callbacks.onStatusChanged(recording.getDescription(), started ? holder.progress.getProgress() + "%" : "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return recordings.size();
    }

    /**
     * Holds one row's views, looked up once when the row is inflated so that binding does not
     * search the view tree again.
     */
    static class RecordingHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView program;
        final TextView time;
        final ProgressBar progress;
        final Button play;
        final Button delete;

        RecordingHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            program = view.findViewById(R.id.program);
            time = view.findViewById(R.id.time);
            progress = view.findViewById(R.id.progressBar);
            play = view.findViewById(R.id.play);
            // The delete button is the layout's cancel view; its text is replaced with the delete
            // label at bind time.
            delete = view.findViewById(R.id.cancel);
        }
    }
}
