/*
 * Robolectric tests that open the AppSettings activity in the free version, reach settings hub
 * pages and other screens, and check the dialogs they open. start seeds Realm with one playlist
 * and one channel, builds the activity and lets it settle. openPage opens the hub at a position
 * and clicks the row at that same position to reach a page dialog. row, imported from
 * SettingsHubTest, gives the view of a grid row. Some page rows replace the page dialog's content
 * in place, so those tests keep reading the same dialog.
 */
package dialogs;

import static app.settings.SettingsHubTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Display;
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
import org.robolectric.shadows.ShadowDisplayManager;

import java.time.Duration;

import app.dialogs.RealmConfigProvider;
import io.realm.Realm;
import main.AppSettings;
import model.Channel;
import player.controls.AppManager;
import playlists.Playlist;

/** The dialog helper's message, touch-layout, VOD tips, resize and display-mode dialogs, as the app opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class UiDialogsTest {

    private Realm realm;
    private ActivityController<AppSettings> controller;
    private AppSettings activity;

    @Before
    public void start() {
        // Same configuration the app reads, so these rows are what the activity loads.
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        realm.executeTransaction(r -> {
            r.deleteAll();
            Playlist playlist = new Playlist("p1", "Home", "http://127.0.0.1/home.m3u");
            playlist.getGroups().add("News");
            r.insert(playlist);
            r.insert(new Channel("p1", "1", "Alpha News", "News", null, "http://127.0.0.1/1"));
        });
        // Static: false makes the locked switches answer with the activation-required message.
        AppSettings.fullAccess = false;
        controller = Robolectric.buildActivity(AppSettings.class).setup();
        activity = controller.get();
        // 500 ms lets the activity's startup dialogs and posted work finish before a test begins.
        idle(500);
    }

    @After
    public void stop() {
        // Reset here because the touch-layout test turns it on and a static keeps its value across
        // tests.
        AppSettings.touchMode = false;
        controller.pause().stop().destroy();
        realm.close();
    }

    @Test
    public void lockedSwitchOfTheFreeVersionShowsTheGeneralMessage() {
        // Row 9 on page 4 is a switch the free version locks.
        row(list(openPage(4)), 9).performClick();
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.notice), text(message, R.id.title));
        assertEquals(activity.getString(R.string.activation_required), text(message, R.id.descTextView));
        message.findViewById(R.id.cancel).performClick();
        assertFalse(message.isShowing());
    }

    @Test
    public void touchLayoutSwitchedOnWarnsAndItsCloseRestartsTheApp() {
        View touchRow = row(list(openPage(4)), 10);
        // The row is clicked twice before touchMode is read as true.
        touchRow.performClick();
        touchRow.performClick();
        assertTrue(AppSettings.touchMode);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dialogs_touch_warning), text(warning, R.id.descTextView));
        // Closing the warning finishes the activity and starts AppSettings anew, and the
        // assertions below check both.
        warning.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppSettings.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void moviesScreenShowsTheVodTips() {
        // Opening the movies section shows the VOD tips; after 500 ms the tips are the latest
        // dialog and use the standard message view.
        activity.openSection(1);
        idle(500);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.general_vod_tips_desc), text(tips, android.R.id.message));
    }

    @Test
    public void playbackResizeRowSetsThePlayersMode() {
        Dialog playback = openPage(3);
        // Row 11 switches the same page dialog to the resize view, so title and check box are read
        // from the dialog already held.
        row(list(playback), 11).performClick();
        assertEquals(activity.getString(R.string.resize_stream), text(playback, R.id.title));
        assertEquals(View.VISIBLE, playback.findViewById(R.id.checkBox).getVisibility());
        playback.findViewById(R.id.zoom).performClick();
        // Zoom sets the player's shared resizeMode to 4.
        assertEquals(4, AppManager.getInstance().resizeMode);
    }

    @Test
    public void playbackDisplayModesRowListsTheTvModes() {
        // Registers the display's current mode as the only supported one, so the display-modes
        // list has exactly one item.
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, activity.getWindowManager().getDefaultDisplay().getMode());
        Dialog playback = openPage(3);
        row(list(playback), 12).performClick();
        assertEquals(activity.getString(R.string.display_modes), text(playback, R.id.title));
        // The fit option of the resize view is hidden in this view.
        assertEquals(View.GONE, playback.findViewById(R.id.fit).getVisibility());
        assertEquals(1, ((VerticalGridView) playback.findViewById(R.id.verticalGridView)).getAdapter().getItemCount());
    }

    /** The hub on that row, then its page. */
    private Dialog openPage(int position) {
        // The same number first selects the hub section and then picks the row to click.
        activity.openSettingsSection(position);
        idle(100);
        row(list(ShadowDialog.getLatestDialog()), position).performClick();
        idle(100);
        return ShadowDialog.getLatestDialog();
    }

    private static VerticalGridView list(Dialog dialog) {
        // The hub and its pages keep their rows in a grid with this id.
        return dialog.findViewById(R.id.verticalList);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
