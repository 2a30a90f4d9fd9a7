/*
 * Runs a scheduled NAS recording end to end against a local IptvServer and an SMB server on
 * 127.0.0.1. Scheduling sets an alarm, and the alarm's intent is handed to RecordReceiver, which
 * starts DownloadIntentService; the service's work method writes the stream into the share. Setup
 * seeds Realm with one channel served by IptvServer, starts AppSettings and writes the NAS
 * preferences under decoded keys. The test then compares the file on the share with a fresh
 * download of the same URL. Setup fails on its first assertion when port 445 is closed.
 */
package com.gardario.im.broadcast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.gardario.im.maxxonline.R;
import com.google.firebase.storage.FirebaseStorage$2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

import app.dialogs.RealmConfigProvider;
import app.recordings.schedule.RecordingStore;
import iptvserver.IptvServer;
import io.realm.Realm;
import main.AppSettings;
import model.Channel;
import model.ProgramSchedule;
import model.Recording;
import playlists.Playlist;
import text.TextDecoder;

/**
 * A recording to a NAS: the alarm starts DownloadIntentService, which copies the stream onto
 * the SMB share. Needs the Samba server of src/test/resources/smb/smb.conf on 127.0.0.1 (skipped
 * without it).
 */
@RunWith(RobolectricTestRunner.class)
public class NasRecordingTest {

    /**
     * The test reads the recorded file back from this local directory, so it has to be the
     * directory the SMB share serves.
     */
    private static final File SHARE = new File("/tmp/im-nas/share");
    private IptvServer server;
    private Realm realm;
    private ActivityController<AppSettings> controller;
    private AppSettings activity;

    @Before
    public void startWithANasFolderChosen() {
        assertTrue("no SMB server on 127.0.0.1: start it as .ci/run does", smbServerRuns());
        // URLs are built from getBaseUrl so they point at whatever address the server actually
        // listens on.
        server = IptvServer.start(new File("stubs/iptvserver/data"), 0);
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        realm.executeTransaction(r -> {
            r.deleteAll();
            r.insert(new Playlist("p1", "Home", server.getBaseUrl() + "/playlist.m3u"));
            r.insert(new Channel("p1", "101", "Alpha News", "News", null, server.getBaseUrl() + "/live/m3u/m3u/101.ts"));
        });
        controller = Robolectric.buildActivity(AppSettings.class).setup();
        activity = controller.get();
        // Creates the "tv" folder that the last preference names, so the service has a target
        // directory inside the share.
        new File(SHARE, "tv").mkdirs();
        // The NAS settings under the keys the recordings screen reads them with (its save uses
        // other hidden keys, so a folder picked on the screen is not read back here).
        SharedPreferences prefs = activity.getSharedPreferences(activity.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // apply() writes to disk in the background, but the values are visible at once to later
        // reads from the same SharedPreferences.
        prefs.edit().putBoolean(TextDecoder.decode("", 1333), true).putBoolean(FirebaseStorage$2.b(56, ""), true)
                .putString(TextDecoder.decode("", 278), "127.0.0.1").putString(TextDecoder.decode("", -24), "recordings")
                .putString(TextDecoder.decode("", 250), "tv").apply();
    }

    @After
    public void stop() {
        // controller is still null when setup stops before building the activity, and then the
        // teardown is skipped.
        if (controller != null) {
            controller.pause().stop().destroy();
            realm.close();
            server.stop();
        }
    }

    @Test
    public void aNasRecordingIsCopiedOntoTheShare() throws Exception {
        ProgramSchedule schedule = new ProgramSchedule("101");
        schedule.getTitles().add("Morning News");
        schedule.getStartDates().add(new Date(System.currentTimeMillis() + 60_000));
        Channel channel = realm.where(Channel.class).findFirst();
        activity.scheduleRecording(schedule, 0, channel);
        // The first stored recording gives the file name under which the service writes into the
        // share.
        Recording recording = RecordingStore.readRecordings(activity).get(0);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        // The alarm is not left to fire: the saved intent of its PendingIntent is delivered
        // straight to a new RecordReceiver, and the application shadow records the service start
        // it makes.
        new RecordReceiver().onReceive(activity.getApplication(), shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent());
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(DownloadIntentService.class.getName(), started.getComponent().getClassName());

        // The service's worker thread; its onStartCommand stops at a hidden system-service name.
        Robolectric.buildService(DownloadIntentService.class, started).create().get().onHandleIntent(started);
        byte[] stream;
        // The stream is fetched again and compared byte for byte, which assumes the server returns
        // the same bytes on each request.
        try (InputStream in = new URL(channel.getUrl()).openStream()) {
            stream = in.readAllBytes();
        }
        assertArrayEquals(stream, Files.readAllBytes(new File(SHARE, "tv/" + recording.getFileName()).toPath()));
    }

    /**
     * Tries a TCP connection to port 445 with a 500 ms timeout. Any exception, such as a refused
     * connection or a timeout, counts as no server.
     */
    static boolean smbServerRuns() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 445), 500);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
