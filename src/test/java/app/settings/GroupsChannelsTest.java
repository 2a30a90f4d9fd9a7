/*
 * Opens the groups and channels settings from the settings hub of a freshly built activity and
 * checks what its rows do. Setup seeds one playlist with one channel and resets two static flags,
 * then builds the activity and idles startup work. The switch rows toggle static flags and stored
 * preferences and rewrite the header text, while the page rows stop at the activation check and
 * leave their pages hidden. Cancelling the page must bring the hub back on the row that opened it.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.dialogs.RealmConfigProvider;
import io.realm.Realm;
import main.AppSettings;
import model.Channel;
import playlists.Playlist;
import strings.StringTable;

/** The groups and channels settings, opened from the settings hub of the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class GroupsChannelsTest {

    private Realm realm;
    private ActivityController<AppSettings> controller;
    private AppSettings activity;

    @Before
    public void start() {
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        realm.executeTransaction(r -> {
            r.deleteAll();
            Playlist playlist = new Playlist("p1", "Home", "http://127.0.0.1/home.m3u");
            playlist.getGroups().add("News");
            r.insert(playlist);
            r.insert(new Channel("p1", "1", "Alpha News", "News", null, "http://127.0.0.1/1"));
        });
        // Both static flags start false so the toggles below begin from a known state.
        AppSettings.epgLogosEnabled = false;
        GroupsChannelsDialog.sortingEnabled = false;
        controller = Robolectric.buildActivity(AppSettings.class).setup();
        activity = controller.get();
        idle(500);
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
        realm.close();
    }

    @Test
    public void switchesAreStoredAndTheDialogReturnsToTheHub() {
        Dialog dialog = openGroupsSettings();
        VerticalGridView rows = dialog.findViewById(R.id.verticalList);
        // Eight rows: six open pages and two, at positions 4 and 6, are switches.
        assertEquals(8, rows.getAdapter().getItemCount());
        // Row 4 toggles EPG logos in the static flag and the stored preference, and puts its
        // description in the header.
        row(rows, 4).performClick();
        assertTrue(AppSettings.epgLogosEnabled);
        // The preference keys are hidden strings.
        assertTrue(AppSettings.preferences.getBoolean(StringTable.decode(3, ""), false));
        assertEquals(activity.getString(R.string.on_off_epg_logos), text(dialog));
        row(rows, 6).performClick();
        assertTrue(GroupsChannelsDialog.sortingEnabled);
        assertTrue(AppSettings.preferences.getBoolean(StringTable.decode(252, ""), false));
        // A second click on the same row turns the flag back off.
        row(rows, 4).performClick();
        assertFalse(AppSettings.epgLogosEnabled);

        // Cancelling returns to the hub with row 6 selected, and the current playlist is still the
        // seeded one.
        dialog.cancel();
        idle(100);
        Dialog hub = ShadowDialog.getLatestDialog();
        assertTrue(hub.isShowing());
        assertEquals(6, ((VerticalGridView) hub.findViewById(R.id.verticalList)).getSelectedPosition());
        assertEquals("p1", AppSettings.currentPlaylist.getId());
    }

    @Test
    public void groupAndChannelPagesStopAtTheActivationCheck() {
        Dialog dialog = openGroupsSettings();
        VerticalGridView rows = dialog.findViewById(R.id.verticalList);
        // Indexed by row position; the zeros fill positions 4 and 6, which are switches with no
        // page, and the loop skips them.
        int[] pages = {R.id.groupsManagerLayout, R.id.groupsHideLayout, R.id.favEditLayout, R.id.prefixesLayout, 0,
                R.id.channelsOrderLayout, 0, R.id.channelsHideLayout};
        for (int position : new int[]{0, 1, 2, 3, 5, 7}) {
            // The toasts are cleared so each row is checked against its own toast.
            ShadowToast.reset();
            row(rows, position).performClick();
            assertEquals(activity.getString(R.string.activation_required), ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, dialog.findViewById(pages[position]).getVisibility());
            assertEquals(View.VISIBLE, rows.getVisibility());
        }
        // The header shows the description of the last row clicked, row 7.
        assertEquals(activity.getString(R.string.manage_your_hidden_channels), text(dialog));
    }

    /** The hub, then its groups and channels row. */
    private Dialog openGroupsSettings() {
        // The hub is opened with section 0, but its row 6 is the one that opens this page.
        activity.openSettingsSection(0);
        idle(100);
        Dialog hub = ShadowDialog.getLatestDialog();
        row(hub.findViewById(R.id.verticalList), 6).performClick();
        idle(100);
        // The hub is hidden while the page shows and comes back on cancel.
        assertFalse(hub.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.groupsChannelsText));
        return dialog;
    }

    private static String text(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.groupsChannelsText)).getText().toString();
    }

    /**
     * Selects the position and idles once so the grid lays the row out; fails if the row has no
     * view, otherwise focuses and returns its inner layout, which takes the clicks.
     */
    private static View row(VerticalGridView list, int position) {
        list.setSelectedPosition(position);
        idle(0);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull(row);
        View container = row.findViewById(R.id.layout);
        container.requestFocus();
        return container;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
