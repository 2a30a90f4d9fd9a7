/*
 * A RecyclerView adapter that shows scheduled recordings as cards, each with name, program, start
 * time, logo, a progress bar and a day header where the day changes from the row above. bindRow
 * works out a per-row status string and an action label from the clock, the file or link, and the
 * stopped and cancelled flags. The status sits in a one-element array shared by the button, popup
 * menu and focus closures, so later actions change what the focus handler sends to the fragment.
 * The button's current text picks the action: cancel the pending alarm, stop the recording
 * service, or delete through the fragment. The cancel and stop paths update the Recording flags,
 * the bar and the label, then ask the fragment to save the list.
 */
package app.recordings.schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.broadcast.RecordIntentService;
import com.gardario.im.broadcast.RecordReceiver;
import com.gardario.im.maxxonline.R;
import com.gardario.im.recordings.RecordingsRemindersFragment;
import com.gardario.im.recordings.adapters.ScheduleRecordAdapter$ParseException;

import app.dialogs.AppUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import main.AppSettings;

import strings.LocalizedTextResolver;

import model.Recording;

import logging.Logger;

import codec.StringDecoder;

import text.TextDecoder;

import labels.LabelResolver;

/**
 * Rows are read by position from the recordings list on every bind and click, so the list and the
 * positions captured in the listeners must stay in step; deletions go through the fragment, then
 * notify calls follow.
 */
public class ScheduledRecordAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference as passed in; setRecordings swaps it and rebinds everything.
     */
    private List<Recording> recordings;
    private Context context;
    private RecordingsRemindersFragment fragment;
    private boolean pending = false;

    /**
     * Its pattern is chosen once in the constructor from AppSettings.useAltTimeFormat.
     */
    private final SimpleDateFormat timeFormat;
    /**
     * When false, bindRow replaces the per-bind long format with a shorter pattern for the row's
     * time text.
     */
    private final boolean showDateTime;

    /**
     * Gives the leading part of a day header, used together with dateTimeFormat and the numeric
     * day of month.
     */
    private final SimpleDateFormat dateFormat;

    private final SimpleDateFormat dateTimeFormat;

    /**
     * The three format fields are built once here and reused across binds, unlike the two formats
     * that bindRow builds on each call.
     */
    public ScheduledRecordAdapter(List<Recording> data, Context context, boolean showDateTime, RecordingsRemindersFragment fragment) {
        this.showDateTime = showDateTime;
        recordings = data;
        this.context = context;
        this.fragment = fragment;

        // The flag is read only at construction, so changing it later has no effect on an existing
        // adapter.
        if (AppSettings.useAltTimeFormat) {
            int seed = LabelResolver.seed();
            timeFormat = new SimpleDateFormat(LabelResolver.decode(seed * 5 % seed == 0 ? "" : LabelResolver.decode("", 3, 15), 268, 52));
        } else {
            int seed = LabelResolver.seed();
            timeFormat = new SimpleDateFormat(LabelResolver.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 121), 107, 85));
        }

        int dateSeed = LabelResolver.seed();
        dateFormat = new SimpleDateFormat(LabelResolver.decode(dateSeed * 4 % dateSeed == 0 ? "" : StringDecoder.decode("", 17), 246, 80));
        int dateTimeSeed = LabelResolver.seed();
        dateTimeFormat = new SimpleDateFormat(LabelResolver.decode(dateTimeSeed * 4 % dateTimeSeed != 0 ? FirebaseStorage$2.b(99, "") : "", 3, 10));
    }

    // Opens the popup menu of the given row.
    public static void openPopupMenu(ScheduledRecordAdapter adapter, RowViewHolder holder, Recording recording, int position, String[] status, String finalStartTime, View view) {
        adapter.showPopupMenu(holder, recording, position, status, finalStartTime, view);
    }

    /**
     * Passes false for attachToRoot because RecyclerView attaches the row view itself; the holder
     * looks up all child views once.
     */
    public RowViewHolder createRowHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.scheduled_recording_row, parent, false);
        return new RowViewHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createRowHolder(parent, viewType);
        } catch (ScheduleRecordAdapter$ParseException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because onCreateViewHolder only ever creates RowViewHolder instances.
            bindRow((RowViewHolder) holder, position);
        } catch (ScheduleRecordAdapter$ParseException e) {
        }
    }

    @Override
    public int getItemCount() {
        try {
            // The count follows whatever list is current, including one swapped in through
            // setRecordings.
            return recordings.size();
        } catch (ScheduleRecordAdapter$ParseException e) {
            return 0;
        }
    }

    /**
     * Fills one card and wires its listeners. The steps run in this order: texts, time-based
     * status, then the stopped or cancelled override, then the focus listener, logo and day
     * header. A later step may overwrite the status or label an earlier one set.
     */
    public void bindRow(RowViewHolder holder, int position) {

        // Built on every bind; used as is when showDateTime is true.
        int longSeed = FirebaseStorage$2.a();
        DateFormat longFormat = new SimpleDateFormat(FirebaseStorage$2.b(2013, longSeed * 5 % longSeed == 0 ? "" : StringDecoder.decode("", 50)));

        Recording recording = recordings.get(position);

        DateFormat displayedFormat = longFormat;
        if (!showDateTime) {
            int shortSeed = FirebaseStorage$2.a();
            displayedFormat = new SimpleDateFormat(FirebaseStorage$2.b(6, shortSeed * 4 % shortSeed == 0 ? "" : LocalizedTextResolver.decode(48, "")));
        }

        // Both the time text below and the starts_at text further down reuse this formatted start
        // time.
        String displayedTime = displayedFormat.format(recordings.get(position).getStartTime().getTime());

        // A one-element array, so the lambdas can write to it after binding and the focus handler
        // reads the latest value. An empty string means no state has been set yet.
        String[] status = {""};
        String startTime;


        holder.nameText.setText(recordings.get(position).getName());
        holder.programText.setText(recordings.get(position).getProgram());
        int timeSeed = FirebaseStorage$2.a();
        // Set here first, then replaced further down with the starts_at prefix if the status stays
        // empty.
        holder.timeText.setText(FirebaseStorage$2.b(194, timeSeed * 3 % timeSeed != 0 ? TextDecoder.decode("", 82) : "") + displayedTime);

        // startTime carries a prefix plus either the stream link or the local file path. It
        // reaches the row-card listener and the popup menu, where the stop path logs it and tests
        // it for a marker.
        if (recording.hasLink()) {
            int linkSeed = FirebaseStorage$2.a();
            startTime = FirebaseStorage$2.b(170, linkSeed * 3 % linkSeed == 0 ? "" : TextDecoder.decode("", 72)) + recording.getLink();
        } else {
            int pathSeed = FirebaseStorage$2.a();
            startTime = FirebaseStorage$2.b(104, pathSeed * 2 % pathSeed != 0 ? TextDecoder.decode("", 13) : "") + recording.getFilePath();
        }

        Calendar now, startCal;
        startCal = recordings.get(position).getStartTime();
        now = Calendar.getInstance();

        String finalStartTime = startTime;
        // Listeners are set again on every bind because holders are recycled. Each captures the
        // position and status array of this bind.
        holder.cancelButton.setOnClickListener(v -> onActionClick(holder, position, status, recording, v));

        holder.playButton.setOnClickListener(v -> onPlayClick(recording, v));

        holder.rowCard.setOnClickListener(new RowActionListener(this, holder, recording, position, status, finalStartTime));

        // Only a recording whose start has passed gets a time-based status; a future one keeps the
        // bar as it is and an empty status.
        if (now.after(startCal)) {

            // A started recording counts as running or finished when its output file exists or it
            // streams from a link; otherwise the else branch marks it with a fixed status and a
            // full bar.
            if (new File(recordings.get(position).getFilePath()).exists() || recording.hasLink()) {
                Date actualStartTime = startCal.getTime();
                // Example: start 10:00, end 11:00, now 10:15 gives 25, so the bar shows a quarter.
                int percent = (int) progressPercent(actualStartTime, recordings.get(position).getEndTime().getTime());
                holder.progressBar.setProgress(percent);
                // Covers a recording whose end has passed (progressPercent returns 100 once now
                // reaches the end), so the label switches to the finished action.
                if (percent >= 100) {
                    holder.progressBar.setProgress(100);
                    int statusSeed = FirebaseStorage$2.a();
                    status[0] = FirebaseStorage$2.b(206, statusSeed * 2 % statusSeed == 0 ? "" : FirebaseStorage$2.b(105, ""));
                    int labelSeed = FirebaseStorage$2.a();
                    holder.cancelButton.setText(FirebaseStorage$2.b(248, labelSeed * 5 % labelSeed != 0 ? TextDecoder.decode("", 97) : ""));
                } else {
                    // Minutes left until the end. With end 11:00 and now 10:15:30 this is 44,
                    // since toMinutes truncates; the status becomes 44 followed by a resolved
                    // suffix.
                    int progressEstimate = (int) minutesBetween(now, recordings.get(position).getEndTime());
                    int statusSeed = FirebaseStorage$2.a();
                    status[0] = progressEstimate + FirebaseStorage$2.b(152, statusSeed * 2 % statusSeed == 0 ? "" : LocalizedTextResolver.decode(79, ""));
                    int labelSeed = FirebaseStorage$2.a();
                    holder.cancelButton.setText(FirebaseStorage$2.b(1275, labelSeed * 2 % labelSeed == 0 ? "" : FirebaseStorage$2.b(74, "")));
                }
            } else {
                int statusSeed = FirebaseStorage$2.a();
                status[0] = FirebaseStorage$2.b(2401, statusSeed * 2 % statusSeed == 0 ? "" : LocalizedTextResolver.decode(90, ""));
                holder.progressBar.setProgress(100);
                int labelSeed = FirebaseStorage$2.a();
                holder.cancelButton.setText(FirebaseStorage$2.b(300, labelSeed * 3 % labelSeed != 0 ? FirebaseStorage$2.b(42, "") : ""));
            }
        }
        // Checked after the time-based block so a stopped or cancelled flag always wins over the
        // progress status and label computed above.
        if (recording.isStopped()) {
            int statusSeed = FirebaseStorage$2.a();
            status[0] = FirebaseStorage$2.b(304, statusSeed * 4 % statusSeed != 0 ? StringDecoder.decode("", 109) : "");
            holder.progressBar.setProgress(100);
            int labelSeed = FirebaseStorage$2.a();
            holder.cancelButton.setText(FirebaseStorage$2.b(110, labelSeed * 4 % labelSeed != 0 ? TextDecoder.decode("", 23) : ""));
        } else if (recording.isCancelled()) {
            int statusSeed = FirebaseStorage$2.a();
            status[0] = FirebaseStorage$2.b(168, statusSeed * 4 % statusSeed != 0 ? LocalizedTextResolver.decode(102, "") : "");
            holder.progressBar.setProgress(100);
            int labelSeed = FirebaseStorage$2.a();
            holder.cancelButton.setText(FirebaseStorage$2.b(242, labelSeed * 4 % labelSeed != 0 ? LocalizedTextResolver.decode(101, "") : ""));
        }

        // Reads status[0] only when focus arrives, so it reflects any later cancel or stop done on
        // this row.
        holder.rowCard.setOnFocusChangeListener((v, hasFocus) -> onRowFocusChange(position, status, holder, v, hasFocus));

        // Only switches the layout to visible; this bind does not hide it.
        if (AppSettings.showDescription) {
            holder.descLayout.setVisibility(View.VISIBLE);
        }

        // Status stays empty only when the start is still ahead and the recording is neither
        // stopped nor cancelled, so the time text gets the starts_at prefix.
        if (status[0].isEmpty()) {
            holder.timeText.setText(context.getString(R.string.starts_at) + displayedTime);
        }

        // Any exception from the image load is caught, so a bad logo never stops the rest of the
        // bind.
        try {
            Glide.with(context)
                    .load(recordings.get(position).getLogo())
                    .into(holder.logoImage);

        } catch (Exception e) {

        }

        // Headers come from comparing this row's start with the previous row's. Today is shown on
        // the first today row after a non-today one, tomorrow right after a today row, and a
        // formatted date when the day of month differs. Otherwise the header is hidden.
        if (position != 0) {

            Calendar previous = recordings.get(position - 1).getStartTime();
            if (DateUtils.isToday(startCal.getTimeInMillis()) && !DateUtils.isToday(previous.getTimeInMillis())) {
                holder.titleDateText.setText(context.getString(R.string.today));
                holder.titleDateText.setVisibility(View.VISIBLE);
            } else if (AppUtils.isTomorrow(startCal.getTime()) && DateUtils.isToday(previous.getTimeInMillis())) {
                holder.titleDateText.setText(context.getString(R.string.tomorrow));
                holder.titleDateText.setVisibility(View.VISIBLE);
            } else if (startCal.get(Calendar.DAY_OF_MONTH) != previous.get(Calendar.DAY_OF_MONTH)) {

                String dayLabel = dateFormat.format(startCal.getTime());
                int separatorSeed = FirebaseStorage$2.a();

                // Header text is the dateFormat part, a resolved separator, the dateTimeFormat
                // part, a space and the numeric day, e.g. a start on the 4th ends in " 4".
                holder.titleDateText.setText(dayLabel + FirebaseStorage$2.b(212, separatorSeed * 5 % separatorSeed != 0 ? FirebaseStorage$2.b(28, "") : "") + dateTimeFormat.format(startCal.getTime()) + " " + startCal.get(Calendar.DAY_OF_MONTH));
                holder.titleDateText.setVisibility(View.VISIBLE);
            } else {
                holder.titleDateText.setVisibility(View.GONE);
            }
        } else {
            // The first row always shows a header, checking yesterday, then today, then tomorrow,
            // before falling back to the formatted date.
            if (AppUtils.isYesterday(startCal.getTime())) {
                holder.titleDateText.setText(context.getString(R.string.yesterday));
            } else if (DateUtils.isToday(startCal.getTimeInMillis())) {
                holder.titleDateText.setText(context.getString(R.string.today));
            } else if (AppUtils.isTomorrow(startCal.getTime())) {
                holder.titleDateText.setText(context.getString(R.string.tomorrow));
            } else {
                String dayLabel = dateFormat.format(startCal.getTime());
                int separatorSeed = FirebaseStorage$2.a();

                holder.titleDateText.setText(dayLabel + FirebaseStorage$2.b(110, separatorSeed * 5 % separatorSeed != 0 ? FirebaseStorage$2.b(43, "") : "") + dateTimeFormat.format(startCal.getTime()) + " " + startCal.get(Calendar.DAY_OF_MONTH));
            }
            holder.titleDateText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns t2 minus now in whole minutes, truncated toward zero, so a t2 already past gives
     * zero or a negative count.
     */
    private long minutesBetween(Calendar now, Calendar t2) {

        try {
            long nowTime;

            nowTime = t2.getTimeInMillis() - now.getTimeInMillis();
            return TimeUnit.MILLISECONDS.toMinutes(nowTime);
        } catch (ScheduleRecordAdapter$ParseException e) {
            return 0;
        }
    }

    // Progress in percent between start and end; 100 outside that range.
    private long progressPercent(Date startTime, Date nearReminderTime) {
        // Example: start 10:00, end 11:00, now 10:30 gives 30 min * 100 / 60 min = 50. With now at
        // or before the start, or at or after the end, the result is 100.
        try {
            long progress, farReminderTime, nowTime, start;

            Calendar now = Calendar.getInstance();
            nowTime = now.getTimeInMillis();
            start = startTime.getTime();
            farReminderTime = nearReminderTime.getTime();

            // Needs a start before the end and a current time before the end; an empty or reversed
            // interval falls to 100, and the division below never sees a zero span.
            if (start < farReminderTime && nowTime < farReminderTime) {
                if (nowTime <= start) {
                    progress = 100;
                } else {
                    progress = (nowTime - start) * 100 / (farReminderTime - start);
                }
            } else {
                progress = 100;
            }

            return progress;
        } catch (ScheduleRecordAdapter$ParseException e) {
            return 0;
        }
    }

    /**
     * Dispatches on the button's current text, compared case-insensitively with three resolved
     * labels: cancel the alarm, stop the recording, or delete the row. Text matching none of them
     * does nothing.
     */
    private void onActionClick(RowViewHolder holder, int position, String[] status, Recording recording, View view) {
        String action = holder.cancelButton.getText().toString();
        int cancelSeed = StringDecoder.seed();
        if (action.equalsIgnoreCase(StringDecoder.decode(cancelSeed * 3 % cancelSeed != 0 ? LabelResolver.decode("", 46, 99) : "", 144))) {
            int serviceSeed = StringDecoder.seed();
            // The system service name is resolved at runtime and cast to AlarmManager.
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(serviceSeed * 2 % serviceSeed == 0 ? "" : LocalizedTextResolver.decode(81, ""), 78));
            // Cancel only takes effect for an alarm whose PendingIntent matches this one. The
            // request code is the recording id, the component is RecordReceiver, and the action
            // ends with the id, so the scheduling side must build the same three values.
            Intent alarmIntent = new Intent(context, RecordReceiver.class);
            int actionSeed = StringDecoder.seed();
            alarmIntent.setAction(StringDecoder.decode(actionSeed * 3 % actionSeed != 0 ? LocalizedTextResolver.decode(42, "") : "", 162) + recordings.get(position).getId());
            PendingIntent pendingIntent;
            // FLAG_IMMUTABLE exists from API 23; newer Android versions require a mutability flag
            // on every PendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), recordings.get(position).getId(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), recordings.get(position).getId(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            try {
                alarmManager.cancel(pendingIntent);
                // Cancelled and stopped are kept exclusive: setting one clears the other, and the
                // stop path mirrors this.
                recordings.get(position).setCancelled(true);
                recordings.get(position).setStopped(false);
                holder.progressBar.setProgress(100);
                int statusSeed = StringDecoder.seed();
                status[0] = StringDecoder.decode(statusSeed * 5 % statusSeed == 0 ? "" : LocalizedTextResolver.decode(52, ""), 178);
                // Saving comes after the flag change so the stored list matches what the row now
                // shows.
                fragment.saveRecordingsToFile();
                int labelSeed = StringDecoder.seed();
                holder.cancelButton.setText(StringDecoder.decode(labelSeed * 3 % labelSeed != 0 ? StringDecoder.decode("", 118) : "", 226));
                int toastSeed = StringDecoder.seed();
                Toast.makeText(context, StringDecoder.decode(toastSeed * 2 % toastSeed == 0 ? "" : LocalizedTextResolver.decode(99, ""), 272), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                int errorSeed = StringDecoder.seed();
                Toast.makeText(context, StringDecoder.decode(errorSeed * 3 % errorSeed == 0 ? "" : LocalizedTextResolver.decode(30, ""), 136) + e.getMessage(), Toast.LENGTH_SHORT).show();

            }
        } else {
            int stopSeed = StringDecoder.seed();
            if (action.equalsIgnoreCase(StringDecoder.decode(stopSeed * 4 % stopSeed == 0 ? "" : LabelResolver.decode("", 20, 22), 127))) {
                File recordedFile = new File(recordings.get(position).getFilePath());

                Intent stopRecordIntent = new Intent(context, RecordIntentService.class);
                int actionSeed = StringDecoder.seed();
                // Stops RecordIntentService with an intent whose action ends in this recording's
                // id, then marks the record stopped.
                context.stopService(stopRecordIntent.setAction(StringDecoder.decode(actionSeed * 4 % actionSeed != 0 ? StringDecoder.decode("", 22) : "", 322) + recordings.get(position).getId()));
                recordings.get(position).setStopped(true);
                recordings.get(position).setCancelled(false);
                holder.progressBar.setProgress(100);
                int statusSeed = StringDecoder.seed();
                status[0] = StringDecoder.decode(statusSeed * 4 % statusSeed == 0 ? "" : StringDecoder.decode("", 23), 198);
                int labelSeed = StringDecoder.seed();
                holder.cancelButton.setText(StringDecoder.decode(labelSeed * 3 % labelSeed != 0 ? TextDecoder.decode("", 97) : "", -44));
                fragment.saveRecordingsToFile();
                int toastSeed = StringDecoder.seed();
                Toast.makeText(context, StringDecoder.decode(toastSeed * 5 % toastSeed != 0 ? LocalizedTextResolver.decode(123, "") : "", 300), Toast.LENGTH_SHORT).show();
            } else {
                int editSeed = StringDecoder.seed();
                if (action.equalsIgnoreCase(StringDecoder.decode(editSeed * 5 % editSeed == 0 ? "" : LocalizedTextResolver.decode(34, ""), 47))) {

                    // The fragment removes the recording. The two notify calls then shift later
                    // rows and rebind them, because their listeners captured positions that are
                    // now one too high.
                    fragment.deleteRecording(recording, position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, recordings.size() - position);
                }
            }
        }
    }


    /**
     * Play passes the recording to the fragment, as the popup's play item does.
     */
    private void onPlayClick(Recording recording, View view) {
        try {
            fragment.handleRecordingClick(recording);
        } catch (ScheduleRecordAdapter$ParseException e) {

        }
    }

    /**
     * Popup counterpart of onActionClick. A title matching the resolved play label plays; anything
     * else runs the same cancel, stop or delete paths keyed on the button text. Returns true in
     * every case, so the menu treats the click as handled.
     */
    private boolean onMenuItemClick(Recording recording, RowViewHolder holder, int position, String[] status, String finalStartTime, MenuItem item) {
        CharSequence title = item.getTitle();
        int playSeed = LabelResolver.seed();
        if (title.equals(LabelResolver.decode(playSeed * 3 % playSeed != 0 ? LabelResolver.decode("", 51, 56) : "", 123, 70))) {
            fragment.handleRecordingClick(recording);
        } else {
            String action = holder.cancelButton.getText().toString();
            int cancelSeed = LabelResolver.seed();
            if (action.equalsIgnoreCase(LabelResolver.decode(cancelSeed * 2 % cancelSeed == 0 ? "" : StringDecoder.decode("", 25), 72, 78))) {
                int serviceSeed = LabelResolver.seed();
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(LabelResolver.decode(serviceSeed * 4 % serviceSeed == 0 ? "" : LabelResolver.decode("", 107, 94), 250, 55));
                Intent alarmIntent = new Intent(context, RecordReceiver.class);
                int actionSeed = LabelResolver.seed();
                alarmIntent.setAction(LabelResolver.decode(actionSeed * 5 % actionSeed == 0 ? "" : LocalizedTextResolver.decode(74, ""), 3599, 58) + recordings.get(position).getId());
                PendingIntent pendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), recordings.get(position).getId(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), recordings.get(position).getId(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }


                try {
                    alarmManager.cancel(pendingIntent);
                    recordings.get(position).setCancelled(true);
                    recordings.get(position).setStopped(false);

                    holder.progressBar.setProgress(100);
                    int statusSeed = LabelResolver.seed();
                    status[0] = LabelResolver.decode(statusSeed * 2 % statusSeed == 0 ? "" : FirebaseStorage$2.b(93, ""), 250, 59);
                    fragment.saveRecordingsToFile();
                    int labelSeed = LabelResolver.seed();
                    holder.cancelButton.setText(LabelResolver.decode(labelSeed * 5 % labelSeed != 0 ? LabelResolver.decode("", 70, 89) : "", 164, 20));
                    int toastSeed = LabelResolver.seed();
                    Toast.makeText(context, LabelResolver.decode(toastSeed * 2 % toastSeed != 0 ? LabelResolver.decode("", 36, 75) : "", 182, 15), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    int errorSeed = LabelResolver.seed();
                    Toast.makeText(context, LabelResolver.decode(errorSeed * 3 % errorSeed == 0 ? "" : LocalizedTextResolver.decode(20, ""), 250, 77) + e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            } else {
                int stopSeed = LabelResolver.seed();
                if (action.equalsIgnoreCase(LabelResolver.decode(stopSeed * 2 % stopSeed == 0 ? "" : TextDecoder.decode("", 87), 324, 108))) {
                    File recordedFile = new File(recordings.get(position).getFilePath());

                    Intent stopRecordIntent = new Intent(context, RecordIntentService.class);
                    int actionSeed = LabelResolver.seed();
                    context.stopService(stopRecordIntent.setAction(LabelResolver.decode(actionSeed * 2 % actionSeed == 0 ? "" : StringDecoder.decode("", 84), 6, 34) + recordings.get(position).getId()));
                    recordings.get(position).setStopped(true);
                    recordings.get(position).setCancelled(false);
                    holder.progressBar.setProgress(100);
                    int statusSeed = LabelResolver.seed();
                    status[0] = LabelResolver.decode(statusSeed * 3 % statusSeed != 0 ? TextDecoder.decode("", 26) : "", 328, 10);
                    int labelSeed = LabelResolver.seed();
                    holder.cancelButton.setText(LabelResolver.decode(labelSeed * 2 % labelSeed == 0 ? "" : TextDecoder.decode("", 109), 4, 91));
                    fragment.saveRecordingsToFile();
                    int toastSeed = LabelResolver.seed();
                    Toast.makeText(context, LabelResolver.decode(toastSeed * 3 % toastSeed != 0 ? LocalizedTextResolver.decode(102, "") : "", 168, 44), Toast.LENGTH_SHORT).show();

                    // In this path only, the startTime string is logged and checked for a marker.
                    Logger.log(finalStartTime);

                    int linkSeed = LabelResolver.seed();
                    // When it contains the marker, AppSettings.linkTimeout is set to 10 for the
                    // whole app, not just this row.
                    if (finalStartTime.contains(LabelResolver.decode(linkSeed * 2 % linkSeed == 0 ? "" : FirebaseStorage$2.b(30, ""), 194, 71))) {
                        AppSettings.linkTimeout = 10L;
                    }

                } else {
                    int editSeed = LabelResolver.seed();
                    if (action.equalsIgnoreCase(LabelResolver.decode(editSeed * 4 % editSeed == 0 ? "" : StringDecoder.decode("", 120), 134, 99))) {

                        fragment.deleteRecording(recording, position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, recordings.size() - position);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Builds the popup anchored on the card. The item at index 1 gets the button's current text
     * with its first letter upper-cased, so the menu offers the same action the button would run.
     * The menu resource therefore needs at least two items.
     */
    private void showPopupMenu(RowViewHolder holder, Recording recording, int position, String[] status, String finalStartTime, View view) {
        PopupMenu popupMenu = new PopupMenu(context, holder.rowCard);
        popupMenu.getMenuInflater().inflate(R.menu.schedule_record_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> onMenuItemClick(recording, holder, position, status, finalStartTime, item));
        String action = holder.cancelButton.getText().toString();

        try {
            // Empty button text makes substring(0, 1) throw; the catch keeps the text unchanged,
            // so the title is set to the empty text.
            action = (Integer.parseInt("0") == 0 ? action.substring(0, 1).toUpperCase() : null) + action.substring(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        popupMenu.getMenu().getItem(1).setTitle(action);
        popupMenu.show();
    }

    /**
     * On gaining focus it sends the recording details and current status to the fragment, then
     * raises and recolours the card and plays the scale-in animation. Losing focus restores
     * elevation 10, the menu colour, white text and the scale-out animation.
     */
    private void onRowFocusChange(int position, String[] status, RowViewHolder holder, View view, boolean hasFocus) {

        if (hasFocus) {
            fragment.showRecordingStatus(recordings.get(position).getDetails(), status[0]);
            holder.rowCard.setCardElevation(15f);
            holder.rowCard.setCardBackgroundColor(context.getResources().getColor(R.color.selector_color));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.black));
            holder.programText.setTextColor(context.getResources().getColor(R.color.black));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.black));
            Animation scaleInAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_in_card);
            holder.rowCard.startAnimation(scaleInAnimation);
        } else {
            holder.rowCard.setCardElevation(10f);
            holder.rowCard.setCardBackgroundColor(context.getResources().getColor(R.color.menu_color));
            holder.nameText.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.timeText.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.programText.setTextColor(context.getResources().getColor(android.R.color.white));
            Animation scaleOutAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_out_card);
            holder.rowCard.startAnimation(scaleOutAnimation);
        }

    }

    /**
     * Replaces the list reference and rebinds all rows; positions captured by older listeners
     * refer to the old list until those rows rebind.
     */
    public void setRecordings(List<Recording> editRecordings) {
        recordings = editRecordings;
        notifyDataSetChanged();
    }

    /**
     * Looks up every child view once, so binds only set values on these fields.
     */
    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, programText, timeText, titleDateText, percentageText;

        public ProgressBar progressBar;

        public Button cancelButton, playButton;

        public ImageView logoImage;
        public LinearLayout descLayout;
        public MaterialCardView rowCard;

        public RowViewHolder(View v) {
            super(v);

            nameText = v.findViewById(R.id.name);
            programText = v.findViewById(R.id.program);
            timeText = v.findViewById(R.id.time);
            progressBar = v.findViewById(R.id.progressBar);
            cancelButton = v.findViewById(R.id.cancel);
            logoImage = v.findViewById(R.id.logo);
            titleDateText = v.findViewById(R.id.titleDate);
            descLayout = v.findViewById(R.id.descLayout);
            percentageText = v.findViewById(R.id.percentage);
            playButton = v.findViewById(R.id.play);
            rowCard = v.findViewById(R.id.row);
        }

    }

    /**
     * Item ids equal positions, so a row's id changes whenever rows above it are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
