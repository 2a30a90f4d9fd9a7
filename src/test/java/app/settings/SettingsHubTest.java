/*
 * Robolectric tests that start the AppSettings activity on a landscape TV screen and drive the
 * settings hub, the EPG settings dialog and the Android TV page through the rows of their
 * VerticalGridView lists. Before each test the Realm database is emptied and refilled with one
 * playlist "p1" holding one News channel linked to an empty guide "alpha.news", and the static
 * AppSettings flags the tests assert on are reset. Each click goes through row(), which scrolls a
 * row into view, and idle() then advances the main looper's clock so that posted work and delayed
 * dialog changes run. Results are read back from AppSettings' static fields, its preferences and
 * the Realm contents. Two tests start an IptvServer from the stubs data folder and point a source
 * at its base URL, then poll until background work has finished.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.dialogs.RealmConfigProvider;
import io.realm.Realm;
import iptvserver.IptvServer;
import main.AppSettings;
import model.Channel;
import model.ProgramSchedule;
import playlists.Playlist;
import strings.StringTable;
import tv.implayer.styles.ImSwitch;

/** The settings hub, the EPG settings and the Android TV page, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class SettingsHubTest {

    /**
     * Opened with the app's own configuration, so setup writes and later queries use the same
     * database the activity reads; closed in stop().
     */
    private Realm realm;
    /**
     * Set by start() or directly by a test, and torn down in stop().
     */
    private ActivityController<AppSettings> controller;
    private AppSettings activity;

    @Before
    public void storeAPlaylist() {
        // deleteAll comes first, so each test begins with only the rows inserted below, whatever
        // an earlier test stored.
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        realm.executeTransaction(r -> {
            r.deleteAll();
            Playlist playlist = new Playlist("p1", "Home", "http://127.0.0.1/home.m3u");
            playlist.getGroups().add("News");
            r.insert(playlist);
            Channel channel = new Channel("p1", "1", "Alpha News", "News", null, "http://127.0.0.1/1");
            ProgramSchedule guide = new ProgramSchedule("alpha.news");
            r.insert(guide);
            // The guide starts with no titles; the download test later finds this same guide by
            // its channelId and waits for titles to appear in it.
            channel.setEpg(guide);
            r.insert(channel);
        });
        // These are statics and outlive an activity, so a value left by one test would leak into
        // the next. The EPG restart test also depends on the time bar starting false.
        AppSettings.epgTimeBarEnabled = false;
        AppSettings.androidTvMainSwitch = false;
        AppSettings.hideChannelNumbers = false;
    }

    @After
    public void stop() {
        // Guards the teardown in case a test fails before it has built an activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        realm.close();
    }

    @Test
    public void hubOpensFromTheColouredMenusSettingsButton() {
        start();
        // The menu key opens the coloured menu dialog, whose settings button then opens the hub.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, null);
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.settingsButton).performClick();
        // The longer idle lets the hub's delayed opening finish before it is read as the latest
        // dialog.
        idle(700);
        Dialog hub = ShadowDialog.getLatestDialog();
        assertTrue(hub.isShowing());
        VerticalGridView rows = hub.findViewById(R.id.verticalList);
        assertEquals(11, rows.getAdapter().getItemCount());
        // The hub starts selected on row 6, while row 5 is the EPG row checked by its label.
        assertEquals(6, rows.getSelectedPosition());
        assertEquals("EPG", label(row(rows, 5)));
    }

    @Test
    public void epgSwitchIsStoredAndReadBackAfterARestart() {
        start();
        Dialog epg = openEpgSettings();
        VerticalGridView rows = epg.findViewById(R.id.verticalList);
        assertEquals(11, rows.getAdapter().getItemCount());
        // Row 4 is the time bar switch. One click sets both the static flag and its stored
        // preference.
        row(rows, 4).performClick();
        assertTrue(AppSettings.epgTimeBarEnabled);
        // The preference key is a hidden string.
        assertTrue(AppSettings.preferences.getBoolean(StringTable.b(136, ""), false));

        // Cancelling the EPG dialog brings back the hub, still selected on the EPG row it was
        // opened from.
        epg.cancel();
        idle(100);
        Dialog hub = ShadowDialog.getLatestDialog();
        assertTrue(hub.isShowing());
        assertEquals(5, ((VerticalGridView) hub.findViewById(R.id.verticalList)).getSelectedPosition());

        hub.dismiss();
        controller.pause().stop().destroy();
        // The flag is cleared between destroying and restarting the activity, so reading true
        // after start() proves the value was loaded from preferences rather than left in memory.
        AppSettings.epgTimeBarEnabled = false;
        start();
        assertTrue(AppSettings.epgTimeBarEnabled);
        epg = openEpgSettings();
        // The switch row is an ImSwitch, so its checked state shows the restored value is also
        // reflected in the UI.
        assertTrue(((ImSwitch) row(epg.findViewById(R.id.verticalList), 4)).getSwitch().isChecked());
    }

    @Test
    public void epgOptionsOfTheActivatedVersionStopAtTheActivationCheck() {
        start();
        Dialog epg = openEpgSettings();
        // Row 2 only shows the activation toast, and the offset controls stay hidden.
        row(epg.findViewById(R.id.verticalList), 2).performClick();
        assertEquals(activity.getString(R.string.activation_required), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, epg.findViewById(R.id.epgOffsetSwitchLayout).getVisibility());
    }

    @Test
    public void addingAnEpgSourceStopsAtTheHiddenFieldOfTheSourcesList() {
        start();
        Dialog epg = openEpgSettings();
        // The sources list is queried on hidden field names before the add button gets its listener.
        assertThrows(IllegalArgumentException.class, () -> row(epg.findViewById(R.id.verticalList), 1).performClick());
    }

    @Test
    public void anEpgSourceIsDownloadedFromTheStandInServerAndRemoved() {
        IptvServer server = IptvServer.start(new File("stubs/iptvserver/data"), 0);
        try {
            // Created only: the Live TV screen's integrity check deletes the guide once it shows the channels.
            controller = Robolectric.buildActivity(AppSettings.class).create();
            activity = controller.get();
            // The dialog is built directly with the activity passed for both context arguments,
            // rather than opened from the hub.
            EpgSettingsDialog dialog = new EpgSettingsDialog(activity, activity, AppSettings.preferences,
                    new UpdateManager(activity), null, null, activity.realm);
            dialog.showEpgDialog();
            Playlist source = new Playlist();
            source.setId("epg1");
            source.setUrl(server.getBaseUrl() + "/epg.xml");
            // What the sources list's refresh button does (the list itself stops at hidden field names).
            dialog.updateSource(source);
            ProgramSchedule guide = realm.where(ProgramSchedule.class).equalTo("channelId", "alpha.news").findFirst();
            // Polls for up to 20 s. Each pass idles the main looper so that callbacks posted by
            // the download run, and yields so the background thread can progress.
            long end = System.currentTimeMillis() + 20000;
            while (guide.getTitles().isEmpty() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.yield();
            }
            assertTrue(guide.getTitles().contains("World Report"));
            // Titles and start dates are kept as parallel lists, so their sizes must match entry
            // for entry.
            assertEquals(guide.getTitles().size(), guide.getStartDates().size());
            assertNotNull(realm.where(Playlist.class).equalTo("id", "epg1").findFirst());

            // Removing the source deletes its Playlist row by id "epg1", while the current
            // playlist stays "p1".
            dialog.removeSource(source);
            assertNull(realm.where(Playlist.class).equalTo("id", "epg1").findFirst());
            assertEquals("p1", AppSettings.currentPlaylist.getId());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSourceThatIsNotAGuideStoresNothing() {
        IptvServer server = IptvServer.start(new File("stubs/iptvserver/data"), 0);
        try {
            controller = Robolectric.buildActivity(AppSettings.class).create();
            activity = controller.get();
            EpgSettingsDialog dialog = new EpgSettingsDialog(activity, activity, AppSettings.preferences,
                    new UpdateManager(activity), null, null, activity.realm);
            dialog.showEpgDialog();
            Playlist source = new Playlist();
            source.setId("epg2");
            // The playlist file is served in place of a guide, so parsing yields nothing to store.
            source.setUrl(server.getBaseUrl() + "/playlist.m3u");
            dialog.updateSource(source);
            // With no result to poll for, the test waits a fixed 2 s for the download to fail
            // before checking that nothing was written.
            long end = System.currentTimeMillis() + 2000;
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.yield();
            }
            assertNull(realm.where(Playlist.class).equalTo("id", "epg2").findFirst());
            // The existing guide's titles stay empty, which shows the failed source did not touch
            // the guide already stored.
            assertTrue(realm.where(ProgramSchedule.class).equalTo("channelId", "alpha.news").findFirst().getTitles().isEmpty());
        } finally {
            server.stop();
        }
    }

    @Test
    public void hidingChannelNumbersHidesThemInTheLiveTvList() {
        start();
        VerticalGridView channels = activity.findViewById(R.id.recyclerView);
        // The Live TV list's first row shows its number before the setting changes.
        assertEquals(View.VISIBLE, channels.getLayoutManager().findViewByPosition(0).findViewById(R.id.channelRowNumber).getVisibility());
        Dialog epg = openEpgSettings();
        // Row 9 toggles the hide-numbers setting. The first click hides the number in the list
        // behind the dialog, and the second click shows it again.
        row(epg.findViewById(R.id.verticalList), 9).performClick();
        idle(100);
        assertTrue(AppSettings.hideChannelNumbers);
        assertEquals(View.GONE, channels.getLayoutManager().findViewByPosition(0).findViewById(R.id.channelRowNumber).getVisibility());
        row(epg.findViewById(R.id.verticalList), 9).performClick();
        idle(100);
        assertEquals(View.VISIBLE, channels.getLayoutManager().findViewByPosition(0).findViewById(R.id.channelRowNumber).getVisibility());
    }

    @Test
    public void androidTvPageStoresItsSwitchesAndClearsThem() {
        start();
        // Opens the hub; row 8 then opens the Android TV page inside the same dialog instead of a
        // new one.
        activity.openSettingsSection(0);
        Dialog hub = ShadowDialog.getLatestDialog();
        row(hub.findViewById(R.id.verticalList), 8).performClick();
        VerticalGridView page = hub.findViewById(R.id.androidTvList);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(3, page.getAdapter().getItemCount());
        // Row 0 turns the main switch on in memory and in preferences. Row 2 turns both back off,
        // and the getBoolean default of true proves a false value was actually stored.
        row(page, 0).performClick();
        assertTrue(AppSettings.androidTvMainSwitch);
        assertTrue(AppSettings.preferences.getBoolean(UpdateManager.ANDROID_TV_MAIN_KEY, false));

        row(page, 2).performClick();
        assertFalse(AppSettings.androidTvMainSwitch);
        assertFalse(AppSettings.preferences.getBoolean(UpdateManager.ANDROID_TV_MAIN_KEY, true));

        // Back closes only the page: the hub stays open with the Android TV row selected again.
        hub.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, page.getVisibility());
        assertTrue(hub.isShowing());
        assertEquals(8, ((VerticalGridView) hub.findViewById(R.id.verticalList)).getSelectedPosition());
    }

    private void start() {
        // setup() runs create, start and resume. The idle then runs the startup work posted within
        // the next 500 ms.
        controller = Robolectric.buildActivity(AppSettings.class).setup();
        activity = controller.get();
        idle(500);
    }

    /** The hub on its EPG row, then the EPG settings. */
    private Dialog openEpgSettings() {
        // Both the hub and the EPG dialog use verticalList, so the epgSettingsText check below
        // confirms the EPG dialog is the latest one.
        activity.openSettingsSection(5);
        idle(100);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.verticalList), 5).performClick();
        idle(100);
        Dialog epg = ShadowDialog.getLatestDialog();
        assertTrue(epg.isShowing());
        assertNotNull(epg.findViewById(R.id.epgSettingsText));
        return epg;
    }

    /** A list's row, scrolled to; its clickable layout where it has one (also used by the other settings tests). */
    public static View row(VerticalGridView list, int position) {
        // Selecting a position scrolls the row into view. idle(0) runs the pending layout without
        // moving the clock, and findViewByPosition returns null until that layout has run.
        list.setSelectedPosition(position);
        idle(0);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull(row);
        // Rows with an R.id.layout child are clicked through that child, and other rows through
        // the row view itself.
        return row.findViewById(R.id.layout) != null ? row.findViewById(R.id.layout) : row;
    }

    /**
     * Searches depth first and returns the first TextView with non-empty text, so label(row(...))
     * reads a row's visible title. It returns "" when there is none.
     */
    public static String label(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            String text = label(((android.view.ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                return text;
            }
        }
        return "";
    }

    private static void idle(long millis) {
        // idleFor moves the paused main looper's clock forward and runs every task due within that
        // span, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
