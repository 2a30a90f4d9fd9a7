/*
 * Builds a Recording from one guide programme, padding its start and end and naming its output
 * file. It appends the recording to the stored list and sets an exact wake-up alarm whose
 * broadcast reaches RecordReceiver with the recording's id. A reminder is stored in the same way,
 * but its alarm sends an implicit broadcast that a receiver registered on the activity catches,
 * and remind then marks it done, notifies and may play its channel. setAlarm falls back to an
 * inexact alarm when exact ones are refused.
 */
package app.recordings.schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;

import com.gardario.im.broadcast.RecordReceiver;
import com.gardario.im.maxxonline.R;
import com.google.firebase.storage.FirebaseStorage$2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import codec.StringDecoder;
import labels.LabelResolver;
import main.AppSettings;
import model.Channel;
import model.ProgramSchedule;
import model.Recording;
import models.Reminder;
import notifications.NotificationHelper;
import text.TextDecoder;

/**
 * The main activity's scheduling of a programme: a recording (stored, with an alarm that starts
 * it through RecordReceiver) or a reminder (stored, with an alarm that the activity receives).
 * Settings are read under the keys the recordings screen reads them with.
 */
public class RecordingScheduler {

    /**
     * One hour in milliseconds.
     */
    private static final long LAST_PROGRAMME_LENGTH = 60 * 60 * 1000L;

    public static Recording scheduleRecording(Context context, ProgramSchedule schedule, int index, Channel channel) {
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // Cloned so that the padding below does not move the schedule's own Calendar.
        Calendar start = (Calendar) schedule.getStartTimes().get(index).clone();
        Calendar end = (Calendar) start.clone();
        if (index + 1 < schedule.getStartDates().size()) {
            // The end is the next programme's start: with starts at 20:00 and 21:30 the first runs
            // to 21:30, and a last one at 23:00 runs to 00:00.
            end.setTime(schedule.getStartDates().get(index + 1));
        } else {
            // The guide gives start times only: the last programme is taken to last an hour.
            end.setTimeInMillis(start.getTimeInMillis() + LAST_PROGRAMME_LENGTH);
        }
        // The start is moved earlier and the end later by minute counts read from preferences, 0
        // when unset.
        start.add(Calendar.MINUTE, -prefs.getInt(StringDecoder.decode("", 1121), 0));
        end.add(Calendar.MINUTE, prefs.getInt(StringDecoder.decode("", 164), 0));

        List<Recording> recordings = RecordingStore.readRecordings(context);
        String title = schedule.getTitles().get(index);
        String description = index < schedule.getDescriptions().size() ? schedule.getDescriptions().get(index) : "";
        Recording recording = new Recording(title, channel.getName(), description, start, end);
        // One more than the highest stored id, and 1 for an empty list; it is also the alarm's
        // request code below.
        recording.setId(recordings.stream().mapToInt(Recording::getId).max().orElse(0) + 1);
        recording.setChannelId(channel.getChannelId());
        recording.setStreamUrl(channel.getUrl());
        recording.setLogo(channel.getLogo());
        // Channel, title and padded start, with every character outside letters, digits, '.', '_'
        // and '-' replaced by '_': "BBC One" and "News" give "BBC_One_News_" followed by the start
        // time.
        String baseName = (channel.getName() + "_" + title + "_"
                + new SimpleDateFormat("yyyyMMdd_HHmm", Locale.US).format(start.getTime())).replaceAll("[^A-Za-z0-9._-]", "_");
        recording.setFileName(baseName + ".ts");
        // Defaults to the public Downloads directory.
        String directory = prefs.getString(TextDecoder.decode("", 221),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        recording.setFilePath(directory + "/" + recording.getFileName());

        // The action includes the id, so each recording's alarm intent is distinct.
        Intent alarm = new Intent(context, RecordReceiver.class)
                .setAction(StringDecoder.decode("", 162) + recording.getId())
                .putExtra(RecordReceiver.EXTRA_ID, recording.getId());
        // Both preference flags must be true for the network-share extras to be attached.
        boolean nas = prefs.getBoolean(TextDecoder.decode("", 1333), false) && prefs.getBoolean(FirebaseStorage$2.b(56, ""), false);
        if (nas) {
            String host = prefs.getString(TextDecoder.decode("", 278), "");
            String domain = prefs.getString(TextDecoder.decode("", 70), "");
            String share = prefs.getString(TextDecoder.decode("", -24), "");
            // The folder always ends with a slash.
            String folder = prefs.getString(TextDecoder.decode("", 250), "") + "/";
            String user = prefs.getString(TextDecoder.decode("", 144), "");
            String password = prefs.getString(TextDecoder.decode("", 42), "");
            recording.setNasDetails(host, share, domain, user, password, folder, recording.getFileName());
            // DownloadIntentService's extras, under the keys it reads them with.
            alarm.putExtra(RecordReceiver.EXTRA_NAS, true)
                    .putExtra(FirebaseStorage$2.b(94, ""), baseName)
                    .putExtra(FirebaseStorage$2.b(-36, ""), channel.getUrl())
                    .putExtra(FirebaseStorage$2.b(3, ""), host)
                    .putExtra(FirebaseStorage$2.b(186, ""), domain)
                    .putExtra(FirebaseStorage$2.b(130, ""), folder)
                    .putExtra(FirebaseStorage$2.b(174, ""), password)
                    .putExtra(FirebaseStorage$2.b(6, ""), user)
                    .putExtra(FirebaseStorage$2.b(96, ""), share)
                    .putExtra(FirebaseStorage$2.b(139, ""), ".ts");
        }
        recordings.add(recording);
        RecordingStore.writeRecordings(context, recordings);
        // FLAG_UPDATE_CURRENT makes a pending intent with the same id take these extras; the alarm
        // fires at the padded start.
        setAlarm(context, start.getTimeInMillis(), PendingIntent.getBroadcast(context.getApplicationContext(), recording.getId(),
                alarm, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return recording;
    }

    public static Reminder scheduleReminder(AppSettings activity, Channel channel, int index, ProgramSchedule schedule) {
        if (schedule == null) {
            // With no schedule given, the channel's own guide is used.
            schedule = channel.getEpg();
        }
        List<Reminder> reminders = RecordingStore.readReminders(activity);
        // Same rule as recordings: one more than the highest reminder id.
        int id = reminders.stream().mapToInt(Reminder::getId).max().orElse(0) + 1;
        Reminder reminder = new Reminder(schedule.getTitles().get(index), channel.getName(),
                schedule.getStartDates().get(index).getTime(), String.valueOf(id));
        reminder.setChannelId(channel.getChannelId());
        reminder.setLogo(channel.getLogo());
        reminders.add(reminder);
        RecordingStore.writeReminders(activity, reminders);

        // The same implicit intent the reminders list cancels; the activity receives it while the app runs.
        String action = LabelResolver.resolve("", 132, 69) + id;
        // The receiver unregisters itself on its first broadcast, so each reminder fires at most
        // once.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                activity.unregisterReceiver(this);
                remind(activity, id);
            }
        };
        // From API 33 the receiver is registered as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver, new IntentFilter(action));
        }
        // An implicit intent with no component, so it reaches only receivers registered for this
        // action.
        setAlarm(activity, reminder.getTime(), PendingIntent.getBroadcast(activity.getApplicationContext(), id,
                new Intent(action), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return reminder;
    }

    /** The reminder is due: it is marked done, the user is told, and its channel plays if the screen's switch says so. */
    private static void remind(AppSettings activity, int id) {
        List<Reminder> reminders = RecordingStore.readReminders(activity);
        for (Reminder reminder : reminders) {
            // Cancelled reminders are skipped; the first live one with the id is handled and the
            // method returns.
            if (reminder.getId() == id && !reminder.isCancelled()) {
                reminder.setDone(true);
                RecordingStore.writeReminders(activity, reminders);
                new NotificationHelper(activity).showNotification(activity.getString(R.string.app_name),
                        reminder.getTitle() + " - " + reminder.getChannelName());
                SharedPreferences prefs = activity.getSharedPreferences(activity.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
                if (prefs.getBoolean(TextDecoder.decode("", 238), false) && AppSettings.currentPlaylist != null) {
                    // The channel is looked up in the current playlist only; if it is not there,
                    // nothing plays.
                    Channel channel = activity.realm.where(Channel.class).equalTo("playlistId", AppSettings.currentPlaylist.getId())
                            .equalTo("channelId", reminder.getChannelId()).findFirst();
                    if (channel != null) {
                        activity.previewChannel(channel, activity.channelState.selectedIndex);
                    }
                }
                return;
            }
        }
    }

    private static void setAlarm(Context context, long time, PendingIntent pendingIntent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        try {
            // setExact throws SecurityException when exact alarms are not permitted; set then
            // schedules an inexact alarm, which may fire later.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        } catch (SecurityException e) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        }
    }
}
