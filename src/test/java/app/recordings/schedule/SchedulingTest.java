/*
 * Drives the main activity's recording and reminder scheduling against a local stub IPTV server
 * and a cleared Realm. Each test checks the stored recording or reminder, the alarm registered
 * with the shadow AlarmManager, and what happens when that alarm is delivered. Setup seeds one
 * playlist and one channel whose stream is served by the stub server, then builds a two-entry
 * guide for that channel. The recording tests follow the chain from the alarm to RecordReceiver to
 * RecordIntentService, then poll the store until the background recording ends. The reminder tests
 * fire the alarm and drain the main looper before reading the result.
 */
package app.recordings.schedule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.gardario.im.broadcast.RecordIntentService;
import com.gardario.im.maxxonline.R;
import com.gardario.im.broadcast.RecordReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

import app.dialogs.RealmConfigProvider;
import iptvserver.IptvServer;
import io.realm.Realm;
import main.AppSettings;
import model.Channel;
import model.ProgramSchedule;
import model.Recording;
import models.Reminder;
import playlists.Playlist;
import text.TextDecoder;

/** Scheduling from a programme, as the Live TV screen asks the main activity: the recording runs at its time, the reminder fires. */
@RunWith(RobolectricTestRunner.class)
public class SchedulingTest {

    /**
     * Started fresh for every test on port 0, so every URL is built from its base URL rather than
     * from a fixed address.
     */
    private IptvServer server;
    private Realm realm;
    private ActivityController<AppSettings> controller;
    private AppSettings activity;
    private Channel channel;
    private ProgramSchedule schedule;

    @Before
    public void startWithAChannelAndItsGuide() {
        // The server serves the files under this data directory, including the channel stream the
        // first test downloads for comparison.
        server = IptvServer.start(new File("stubs/iptvserver/data"), 0);
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        // Deleting everything first keeps recordings, reminders and channels left by earlier tests
        // in the same Realm out of this one.
        realm.executeTransaction(r -> {
            r.deleteAll();
            r.insert(new Playlist("p1", "Home", server.getBaseUrl() + "/playlist.m3u"));
            r.insert(new Channel("p1", "101", "Alpha News", "News", null, server.getBaseUrl() + "/live/m3u/m3u/101.ts"));
        });
        controller = Robolectric.buildActivity(AppSettings.class).setup();
        activity = controller.get();
        // The channel is queried back from Realm because insert stores the object without
        // returning a managed copy.
        channel = realm.where(Channel.class).equalTo("channelId", "101").findFirst();
        long now = System.currentTimeMillis();
        schedule = new ProgramSchedule("101");
        schedule.getTitles().addAll(List.of("Morning News", "Weather"));
        schedule.getDescriptions().addAll(List.of("The news", "The weather"));
        // The entries start one minute and thirty minutes from now; the first time is the
        // recording alarm, and the second is both that recording's end and the reminder's alarm.
        schedule.getStartDates().addAll(List.of(new Date(now + 60_000), new Date(now + 30 * 60_000)));
    }

    @After
    public void stop() {
        // Each test builds its own activity, Realm instance and server, and all three are released
        // here.
        controller.pause().stop().destroy();
        realm.close();
        server.stop();
    }

    @Test
    public void aScheduledRecordingRecordsTheStreamAtItsTime() throws Exception {
        // Index 0 picks the first guide entry, "Morning News", on the seeded channel.
        activity.scheduleRecording(schedule, 0, channel);

        List<Recording> stored = RecordingStore.readRecordings(activity);
        assertEquals(1, stored.size());
        Recording recording = stored.get(0);
        assertEquals("Morning News", recording.getName());
        assertEquals("Alpha News", recording.getChannelName());
        // The end time is the next entry's start, not a fixed length: for index 0 that is now + 30
        // min.
        assertEquals(schedule.getStartDates().get(1).getTime(), recording.getEndTime().getTimeInMillis());
        // Scheduling only stores the recording; no file exists until the service runs.
        assertFalse(new File(recording.getFilePath()).exists());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm is set for the programme's start, now + 60 s.
        assertEquals(schedule.getStartDates().get(0).getTime(), alarm.getTriggerAtMs());
        // The alarm's broadcast, as Android delivers it to the manifest's receiver.
        new RecordReceiver().onReceive(activity.getApplication(), shadowOf(alarm.operation).getSavedIntent());
        // The receiver only starts the service, so the test checks the target class and that the
        // recording's id travels as the extra.
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(RecordIntentService.class.getName(), started.getComponent().getClassName());
        assertEquals(recording.getId(), started.getIntExtra(RecordReceiver.EXTRA_ID, -1));

        // Robolectric records started services without running them, so the service is created and
        // started by hand with the receiver's intent.
        Robolectric.buildService(RecordIntentService.class, started).create().startCommand(0, 1);
        byte[] stream;
        // The same stream is read here so the recorded file can be compared with it byte for byte.
        try (InputStream in = new URL(recording.getStreamUrl()).openStream()) {
            stream = in.readAllBytes();
        }
        // The recording is written off the test thread, so the store is polled until it reports
        // the recording done.
        Recording done = waitForEnd(recording.getId());
        assertTrue(done.isRecorded());
        assertArrayEquals(stream, Files.readAllBytes(new File(recording.getFilePath()).toPath()));
    }

    @Test
    public void aRecordingWhoseStreamFailsEndsUnrecorded() throws Exception {
        // With the server stopped, the stream URL refuses connections and the recording cannot
        // start.
        server.stop();
        activity.scheduleRecording(schedule, 1, channel);
        Recording recording = RecordingStore.readRecordings(activity).get(0);
        // The service's intent is built directly with the id, skipping the alarm and the receiver.
        Intent start = new Intent().putExtra(RecordReceiver.EXTRA_ID, recording.getId());

        Robolectric.buildService(RecordIntentService.class, start).create().startCommand(0, 1);
        // No flag turns true on failure, so the test waits a fixed second instead of polling.
        Thread.sleep(1000);
        Recording done = RecordingStore.readRecordings(activity).get(0);
        assertFalse(done.isRecording());
        assertFalse(done.isRecorded());
        assertFalse(new File(recording.getFilePath()).exists());
        // The server is restarted so the teardown's server.stop() has a running server to stop.
        server = IptvServer.start(new File("stubs/iptvserver/data"), 0);
    }

    @Test
    public void aReminderFiresAtItsTime() {
        // The argument order differs from scheduleRecording: channel, index, guide; index 1 is
        // "Weather".
        activity.scheduleReminder(channel, 1, schedule);
        Reminder reminder = RecordingStore.readReminders(activity).get(0);
        assertEquals("Weather", reminder.getTitle());
        assertFalse(reminder.isDone());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The reminder fires at its programme's start, now + 30 min.
        assertEquals(schedule.getStartDates().get(1).getTime(), alarm.getTriggerAtMs());
        alarms.fireAlarm(alarm);
        // fireAlarm sends the alarm's broadcast; idling the main looper runs the receiver and its
        // posted work before the checks.
        ShadowLooper.idleMainLooper();

        assertTrue(RecordingStore.readReminders(activity).get(0).isDone());
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification text is the programme title, " - ", then the channel name.
        assertEquals("Weather - Alpha News",
                shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.text"));
    }

    @Test
    public void aReminderWithAutoPlayPlaysItsChannel() {
        // Switches on, under a hidden key, the preference this test relies on for playing the
        // channel when the reminder fires.
        activity.getSharedPreferences(activity.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit()
                .putBoolean(TextDecoder.decode("", 238), true).commit();
        // The static current playlist is set to the seeded one, the only playlist stored.
        AppSettings.currentPlaylist = realm.where(Playlist.class).findFirst();
        activity.scheduleReminder(channel, 1, schedule);
        // Cleared after scheduling, so a non-null channel afterwards can only have been set by the
        // fired reminder.
        AppSettings.currentChannel = null;
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        assertEquals("Alpha News", AppSettings.currentChannel.getName());
    }

    /**
     * Polls the store up to 100 times, 50 ms apart (about 5 s in all), and returns the first
     * recording with this id that is marked recorded; on timeout it fails the test.
     */
    private Recording waitForEnd(int id) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Recording recording : RecordingStore.readRecordings(activity)) {
                if (recording.getId() == id && recording.isRecorded()) {
                    return recording;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the recording did not end");
    }
}
