/*
 * Robolectric tests that drive the AppSettings activity on a television-sized landscape screen
 * against a local IptvServer that serves stubs/iptvserver/data. Setup seeds Realm with one Xtream
 * playlist and two News channels, of which only Alpha News allows catch-up. It clears the
 * AppSettings statics the tests read before the activity is built, and teardown stops time-shift
 * playback before destroying the activity. The tests cover the programme menu's catch-up request,
 * CatchupHelper's day-grouped archive dialog, and delayed time-shift playback. Time is moved with
 * idle, which advances the main looper's fake clock, and playedBy builds PlayerActivity from a
 * started intent to read what it would play.
 */
package app.catchup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.LiveTvFragment;
import com.gardario.im.players.PlayerActivity;
import com.gardario.im.maxxonline.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.dialogs.AppUtils;
import app.dialogs.RealmConfigProvider;
import app.timeshift.TimeShiftManager;
import io.realm.Realm;
import iptvserver.IptvServer;
import main.AppSettings;
import model.Channel;
import model.ProgramEntry;
import model.ProgramSchedule;
import playlists.Playlist;
import tv.implayer.styles.ImSwitch;

/** Catch-up from the Live TV screen's programme menu and time shift from the settings hub, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class CatchupTimeShiftTest {

    /**
     * Every address in these tests is built from this server's getBaseUrl, so none is hard-coded.
     */
    private IptvServer server;
    private Realm realm;
    private ActivityController<AppSettings> controller;
    private AppSettings activity;

    @Before
    public void startWithTheProvidersPlaylist() {
        server = IptvServer.start(new File("stubs/iptvserver/data"), 0);
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        // Live stream URLs carry the playlist's username and password in the path, e.g. Alpha News
        // becomes <base>/live/demo/demo123/101.ts.
        String live = server.getBaseUrl() + "/live/demo/demo123/";
        realm.executeTransaction(r -> {
            // The database is emptied first, so the lookups by channel name below find only these
            // two rows and nothing left by an earlier test.
            r.deleteAll();
            Playlist playlist = new Playlist("x1", "Provider", server.getBaseUrl());
            playlist.setXtream(true);
            playlist.setUsername("demo");
            playlist.setPassword("demo123");
            playlist.getGroups().add("News");
            r.insert(playlist);
            Channel alpha = new Channel("x1", "101", "Alpha News", "News", null, live + "101.ts");
            // Only Alpha News is marked as catch-up, and every test that needs the archive or time
            // shift picks it.
            alpha.setCatchup(true);
            r.insert(alpha);
            r.insert(new Channel("x1", "102", "Beta News 24", "News", null, live + "102.ts"));
        });
        // AppSettings keeps these as static fields, which outlive an activity instance, so they
        // are reset before the activity is built.
        AppSettings.autoTimeShift = false;
        AppSettings.currentChannel = null;
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // Live TV screen is in place when the tests begin.
        controller = Robolectric.buildActivity(AppSettings.class).setup();
        activity = controller.get();
        // Advances the main looper by 1.5 s of fake time so the start's delayed tasks have run
        // before any test acts.
        idle(1500);
    }

    @After
    public void stop() {
        // TimeShiftManager is fetched through getInstance, so this stops whatever playback the
        // test scheduled while the activity still exists, before the lifecycle is torn down.
        TimeShiftManager.getInstance(activity).stopPlayback();
        controller.pause().stop().destroy();
        realm.close();
        server.stop();
        // Two tests turn auto time shift on, so it is switched off again after each test.
        AppSettings.autoTimeShift = false;
    }

    @Test
    public void aPastProgrammesMenuAsksTheProviderForTheArchiveAndStopsAtItsHiddenRequest() throws Exception {
        // With a playlist present, the content fragment is expected to be the Live TV screen; any
        // other fragment makes this cast throw.
        LiveTvFragment liveTv = (LiveTvFragment) activity.contentFragment;
        Channel alpha = realm.where(Channel.class).equalTo("name", "Alpha News").findFirst();
        // The guide has one programme that started three hours ago (3 × 3,600,000 ms = 10,800,000
        // ms), so it lies in the past and its menu leads to catch-up.
        ProgramSchedule guide = new ProgramSchedule("alpha.news");
        guide.getTitles().add("Morning News");
        guide.getStartDates().add(new Date(System.currentTimeMillis() - 3 * 3600_000L));
        liveTv.showChannelDialog(false);
        idle(100);

        // Index 0 selects "Morning News", the guide's only entry, for Alpha News.
        liveTv.showRecordMenu(guide, alpha, 0, 0, null);
        // The request's HTTP method is a hidden string (its path and POST parts are the hidden resource strings
        // p_3, u, p, ac_simple): the request is refused before it is sent, so the app shows its no-catch-up text.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            // Each round sleeps 50 ms of real time so background work can progress, then runs 10
            // ms of looper time so anything it posted is handled; 100 rounds cap the wait at about
            // 5 s.
            Thread.sleep(50);
            idle(10);
        }
        assertEquals(activity.getString(R.string.c_no2), ShadowToast.getTextOfLatestToast());
        // The menu has already made Alpha News current and filled the stream prefix and username
        // from the Xtream playlist, even though the request itself never goes out.
        assertEquals("Alpha News", AppSettings.currentChannel.getName());
        assertEquals(server.getBaseUrl() + "/timeshift/", AppSettings.streamPrefix);
        assertEquals("demo", AppSettings.username);
    }

    @Test
    public void theArchiveIsListedByDayAndAProgrammePlaysItsCatchupAddress() {
        // The current channel is set directly rather than through the Live TV screen.
        AppSettings.currentChannel = realm.where(Channel.class).equalTo("name", "Alpha News").findFirst();
        // The entries fall on two days: yesterday at 08:00 and 20:00, and today at 00:00, each
        // lasting 30 minutes.
        ProgramEntry yesterdayMorning = entry(server.getBaseUrl() + "/a", "Yesterday Morning", -1, 8);
        ProgramEntry yesterdayEvening = entry(server.getBaseUrl() + "/b", "Yesterday Evening", -1, 20);
        ProgramEntry todayMorning = entry(server.getBaseUrl() + "/c", "Today Morning", 0, 0);
        CatchupHelper helper = new CatchupHelper(server.getBaseUrl() + "/", activity, activity);
        // FetchProgramsTask is an inner class, hence helper.new. showPrograms receives the list
        // directly, so no fetch from the server takes place.
        helper.new FetchProgramsTask().showPrograms(List.of(yesterdayMorning, yesterdayEvening, todayMorning));
        idle(100);

        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView days = dialog.findViewById(R.id.dateRecyclerView);
        // The three programmes collapse into two day rows, because both of yesterday's entries
        // share one date.
        assertEquals(2, days.getAdapter().getItemCount());
        assertEquals(AppUtils.formatDate(yesterdayMorning.getStartTime()), text(days, 0));
        assertEquals(AppUtils.formatDate(todayMorning.getStartTime()), text(days, 1));

        // Clicking the first day row (yesterday) fills the programme list with that day's two
        // entries, with the evening one second.
        days.getLayoutManager().findViewByPosition(0).performClick();
        idle(100);
        RecyclerView programs = dialog.findViewById(R.id.programsRecyclerView);
        assertEquals(2, programs.getAdapter().getItemCount());
        assertEquals("Yesterday Evening", ((TextView) row(programs, 1).findViewById(R.id.programRowTitle)).getText().toString());

        row(programs, 1).performClick();
        // getNextStartedActivity removes the intent it returns, so a later call sees only
        // activities started after it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.gardario.im.players.PlayerActivity", started.getComponent().getClassName());
        assertEquals(Uri.parse(server.getBaseUrl() + "/b"), started.getData());
        assertTrue(AppSettings.playingCatchup);
        // Building the player from the same intent shows that it plays the programme's own
        // address, not the live stream.
        assertEquals(Uri.parse(server.getBaseUrl() + "/b"), playedBy(started));
    }

    @Test
    public void timeShiftFromTheSettingsHubRecordsTheChannelAndPlaysItAfterTheChosenDelay() {
        // Section 9 is opened, then row 9 of the hub list is clicked to reach the time-shift
        // settings dialog.
        activity.openSettingsSection(9);
        idle(100);
        VerticalGridView hub = ShadowDialog.getLatestDialog().findViewById(R.id.verticalList);
        hubRow(hub, 9).performClick();
        idle(100);
        Dialog settings = ShadowDialog.getLatestDialog();
        ImSwitch auto = settings.findViewById(R.id.auto);
        // Toggling the switch sets the static AppSettings.autoTimeShift immediately, with no save
        // step.
        auto.performClick();
        assertTrue(AppSettings.autoTimeShift);
        settings.findViewById(R.id.playbackOffset).performClick();
        idle(100);
        RadioGroup delays = settings.findViewById(R.id.radioGroup);
        // The delay3 option sets the manager's buffer delay to 3000 ms.
        delays.findViewById(R.id.delay3).performClick();
        TimeShiftManager manager = TimeShiftManager.getInstance(activity);
        assertEquals(3000, manager.bufferDelay);

        Channel alpha = realm.where(Channel.class).equalTo("name", "Alpha News").findFirst();
        // Playing a channel with auto time shift on starts no player at once; playback of the
        // recording is scheduled instead.
        activity.playChannel(alpha, 0, false, false, null, null, false, false, false, false);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The two waits bracket the delay: after 2,900 ms nothing has started, and after a further
        // 200 ms (3,100 ms in all) the player has.
        idle(2900);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(200);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        // The player receives a file URI for the manager's recording path, not the channel's
        // stream URL.
        assertEquals(Uri.fromFile(new File(manager.filePath)), started.getData());
        assertTrue(activity.timeShiftPlaying);
        assertEquals(Uri.fromFile(new File(manager.filePath)), playedBy(started));
    }

    /** The address the player started by the intent plays. */
    private static Uri playedBy(Intent intent) {
        // setup() runs the player's full lifecycle, so its PlayerView already holds the media item
        // built from the intent's data.
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        try {
            return ((PlayerView) player.get().findViewById(R.id.playerView)).getPlayer().getCurrentMediaItem().localConfiguration.uri;
        } finally {
            // The finally block destroys the player even when reading the URI throws.
            player.pause().stop().destroy();
        }
    }

    @Test
    public void stoppingTimeShiftCancelsTheDelayedPlayback() {
        // Auto time shift is turned on directly here rather than through the settings dialog.
        AppSettings.autoTimeShift = true;
        Channel alpha = realm.where(Channel.class).equalTo("name", "Alpha News").findFirst();
        activity.playChannel(alpha, 0, false, false, null, null, false, false, false, false);
        // stopPlayback is called right after playChannel, before the looper has run any scheduled
        // task.
        TimeShiftManager.getInstance(activity).stopPlayback();
        // 31 s of looper time gives any delayed start that was scheduled ample time to fire; none
        // does.
        idle(31_000);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.timeShiftPlaying);
    }

    /**
     * Builds a programme on today's date moved by dayOffset days, starting at the given hour on
     * the hour and lasting 30 minutes, e.g. (-1, 20) gives yesterday 20:00–20:30. Only the minutes
     * are zeroed, so seconds keep the current clock value.
     */
    private static ProgramEntry entry(String path, String title, int dayOffset, int hour) {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, dayOffset);
        start.set(Calendar.HOUR_OF_DAY, hour);
        start.set(Calendar.MINUTE, 0);
        // The end time is a clone, so moving it 30 minutes leaves the start time unchanged.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MINUTE, 30);
        return new ProgramEntry(path, title, "", start, end);
    }

    private String text(RecyclerView list, int position) {
        // The day list's row view is taken to be a TextView itself, so its text is the formatted
        // date.
        return ((TextView) row(list, position)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // findViewByPosition returns null for a row that has not been laid out; the assertion
        // turns that into a clear failure instead of a later NullPointerException.
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull(row);
        return row;
    }

    private static View hubRow(VerticalGridView list, int position) {
        // Selecting the position scrolls the row into view, and idle(0) runs the pending layout so
        // the row exists before it is looked up.
        list.setSelectedPosition(position);
        idle(0);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull(row);
        // The click goes to the row's inner R.id.layout view when it has one, otherwise to the row
        // itself.
        return row.findViewById(R.id.layout) != null ? row.findViewById(R.id.layout) : row;
    }

    private static void idle(long millis) {
        // Runs main-looper tasks that fall due within the given time on Robolectric's fake clock;
        // no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
