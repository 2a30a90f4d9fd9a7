/*
 * Shows reminders as rows of title, channel and time, and cancels a reminder when its row is
 * clicked. Cancelling rebuilds the PendingIntent that matches the scheduled alarm and asks
 * AlarmManager to cancel it. It then flags the Reminder as cancelled, tells RecordingCallbacks
 * that reminders changed and redraws only that row. Cancelled reminders stay in the shared list
 * and show a canceled label.
 */
package adapters;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import callbacks.RecordingCallbacks;
import labels.LabelResolver;
import models.Reminder;

/** RecordingActivity's list of reminders: clicking one cancels it. */
public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ReminderHolder> {

    private final List<Reminder> reminders;
    private final Context context;
    private final SimpleDateFormat timeFormat;
    private final RecordingCallbacks callbacks;

    public ReminderAdapter(List<Reminder> reminders, Context context, boolean clockStyle, RecordingCallbacks callbacks) {
        this.reminders = reminders;
        this.context = context;
        // Uses the same time pattern as the recordings list: 24-hour "dd.MM HH:mm" when clockStyle
        // is set, otherwise 12-hour with an AM/PM marker.
        this.timeFormat = new SimpleDateFormat(clockStyle ? "dd.MM HH:mm" : "dd.MM hh:mm a", Locale.getDefault());
        this.callbacks = callbacks;
    }

    @NonNull
    @Override
    public ReminderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReminderHolder(LayoutInflater.from(context).inflate(R.layout.reminders_row_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReminderHolder holder, int position) {
        Reminder reminder = reminders.get(position);
        holder.name.setText(reminder.getTitle());
        holder.program.setText(reminder.getChannelName());
        holder.time.setText(timeFormat.format(reminder.getTime()));
        // Cleared for active reminders, since a recycled row may still show the label of a
        // cancelled one.
        holder.startIn.setText(reminder.isCancelled() ? context.getString(R.string.canceled) : "");
        holder.row.setOnClickListener(v -> {
            // The alarm as the scheduler set it (the same implicit intent and request code).
            PendingIntent alarm = PendingIntent.getBroadcast(context.getApplicationContext(), reminder.getId(),
                    new Intent(LabelResolver.resolve("", 132, 69) + reminder.getId()),
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarm);
            // The flag is set after the alarm is cancelled, so the row rebinds with the canceled
            // label; a second click runs the same steps again.
            reminder.setCancelled(true);
            callbacks.onRemindersChanged();
            // The position is read at click time, so the redraw targets the row where this holder
            // currently sits.
            notifyItemChanged(holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    /**
     * Views of one reminder row, found once when the row is inflated; row is the clickable area
     * inside the layout.
     */
    static class ReminderHolder extends RecyclerView.ViewHolder {
        final View row;
        final TextView name;
        final TextView program;
        final TextView time;
        final TextView startIn;

        ReminderHolder(View view) {
            super(view);
            row = view.findViewById(R.id.row);
            name = view.findViewById(R.id.name);
            program = view.findViewById(R.id.program);
            time = view.findViewById(R.id.time);
            startIn = view.findViewById(R.id.startIn);
        }
    }
}
