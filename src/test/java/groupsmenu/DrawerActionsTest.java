/*
 * Robolectric tests of the side drawer's recordings, settings and playlists actions. Each test
 * starts AppSettings on one seeded playlist and channel, then shows and expands the quick menu,
 * waiting 600 ms after each step. The tests call the activity's own entry points, selectPosition,
 * openSection, openScreen and openPanel, and check what ends up in the content area or the current
 * dialog.
 */
package groupsmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

import com.gardario.im.maxxonline.R;
import com.gardario.im.recordings.RecordingsRemindersFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.dialogs.RealmConfigProvider;
import io.realm.Realm;
import main.AppSettings;
import model.Channel;
import playlists.Playlist;

/** The side drawer's recordings, settings and playlists actions, run as its dispatch runs them (the entry ids are hidden). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class DrawerActionsTest {

    private Realm realm;
    private ActivityController<AppSettings> controller;
    private AppSettings activity;

    @Before
    public void startAndOpenTheDrawer() {
        // Same configuration the app reads; deleteAll keeps earlier tests' rows out.
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        realm.executeTransaction(r -> {
            r.deleteAll();
            r.insert(new Playlist("p1", "Home", "http://127.0.0.1/home.m3u"));
            r.insert(new Channel("p1", "1", "News One", "News", null, "http://127.0.0.1/1"));
        });
        controller = Robolectric.buildActivity(AppSettings.class).setup();
        activity = controller.get();
        // 1500 ms lets startup finish before the drawer is touched.
        idle(1500);
        // show3 then expand, each followed by 600 ms, so the drawer is fully open when a test
        // begins.
        activity.quickMenu.show3();
        idle(600);
        activity.quickMenu.expand();
        idle(600);
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
        realm.close();
    }

    @Test
    public void sectionThreeShowsTheRecordingsScreenInTheContentArea() {
        // Position 3 replaces the content fragment with the recordings screen and collapses the
        // drawer.
        activity.quickMenu.selectPosition(3);
        idle(1500);
        assertTrue(activity.contentFragment instanceof RecordingsRemindersFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recordingVerticalGridView).getVisibility());
        assertTrue(activity.quickMenu.isCollapsed());
    }

    @Test
    public void sectionFiveAndScreenOneOpenTheSettingsHub() {
        // Section 5 opens the hub with its 11 rows and the first one selected.
        activity.openSection(5);
        idle(700);
        assertTrue(activity.quickMenu.isCollapsed());
        Dialog hub = ShadowDialog.getLatestDialog();
        assertTrue(hub.isShowing());
        VerticalGridView rows = hub.findViewById(R.id.verticalList);
        assertEquals(11, rows.getAdapter().getItemCount());
        assertEquals(0, rows.getSelectedPosition());
        hub.dismiss();

        // After the hub is dismissed, screen 1 opens it again with row 1 selected.
        activity.openScreen(1);
        idle(100);
        assertEquals(1, ((VerticalGridView) ShadowDialog.getLatestDialog().findViewById(R.id.verticalList)).getSelectedPosition());
    }

    @Test
    public void thePlaylistsPanelStopsAtItsHiddenQueryField() {
        // Collapses the drawer first, so openPanel is reached from the collapsed state.
        activity.quickMenu.collapse();
        idle(300);
        // The playlists' query filters and sorts on fields whose names are hidden strings: the database refuses them.
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, activity::openPanel);
        // "not found in class" is Realm's wording for an unknown field; the message is passed as
        // the assertion text so a different failure shows what it was.
        assertTrue(refused.getMessage(), refused.getMessage().contains("not found in class"));
        // The exception leaves the current dialog closed.
        assertFalse(AppSettings.currentDialog.isShowing());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
