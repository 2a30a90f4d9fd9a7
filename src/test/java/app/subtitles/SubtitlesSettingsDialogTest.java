/*
 * Drives the subtitle settings dialog on a TV-sized Robolectric screen, opened over a running main
 * screen after Realm is seeded with one playlist and one channel. The first test opens a setting's
 * option list from the nine-row settings list, picks an option and checks three things: the stored
 * preference, the return to the settings list and the preview text size. The second test checks
 * that reset changes only the setting whose list is open. Preferences are cleared before the
 * dialog is built, and the helpers scroll and idle the main looper so rows exist before they are
 * clicked.
 */
package app.subtitles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.gardario.im.maxxonline.R;
import com.google.firebase.storage.FirebaseStorage$2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import adapters.SubtitleAdapter;
import adapters.SubtitleOptionAdapter;
import app.dialogs.RealmConfigProvider;
import constants.DialogTypes;
import io.realm.Realm;
import main.AppSettings;
import model.Channel;
import playlists.Playlist;

/** The subtitle settings, opened from the app's start as the playback settings open them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class SubtitlesSettingsDialogTest {

    private Realm realm;
    private ActivityController<AppSettings> controller;
    private SubtitlesSettingsDialog dialog;

    @Before
    public void start() {
        // The transaction deletes everything first, so each test starts from the same single
        // playlist and channel whatever an earlier test stored.
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        realm.executeTransaction(r -> {
            r.deleteAll();
            Playlist playlist = new Playlist("p1", "Home", "http://127.0.0.1/home.m3u");
            playlist.getGroups().add("News");
            r.insert(playlist);
            r.insert(new Channel("p1", "1", "Alpha News", "News", null, "http://127.0.0.1/1"));
        });
        // setup() runs the activity through create, start and resume. The idle and the clear come
        // after it, so preferences written while the main screen started are gone before the
        // dialog reads them.
        controller = Robolectric.buildActivity(AppSettings.class).setup();
        idle(500);
        AppSettings.preferences.edit().clear().commit();
        // The dialog is built on the live activity and shown, and the idle lets its layout and
        // adapter be created before tests look up views.
        dialog = new SubtitlesSettingsDialog(controller.get(), DialogTypes.SUBTITLES);
        dialog.show();
        idle(100);
    }

    @After
    public void stop() {
        // The dialog is dismissed before its activity is destroyed, and Realm is closed last, once
        // nothing that uses it is still running.
        dialog.dismiss();
        controller.pause().stop().destroy();
        realm.close();
    }

    @Test
    public void aChosenSizeIsStoredAndShownInThePreview() {
        VerticalGridView list = dialog.findViewById(R.id.verticalList);
        assertTrue(list.getAdapter() instanceof SubtitleAdapter);
        assertEquals(9, list.getAdapter().getItemCount());
        // Row 2 opens an option list in the same grid by swapping the adapter. With preferences
        // cleared, option 2 is marked selected; the reset in the second test shows this default to
        // be "22".
        row(list, 2).performClick();
        idle(100);
        assertTrue(list.getAdapter() instanceof SubtitleOptionAdapter);
        assertEquals(2, ((SubtitleOptionAdapter) list.getAdapter()).getSelectedPosition());
        // The title of each setting's list is a hidden string.
        assertEquals(FirebaseStorage$2.b(145, ""), ((TextView) dialog.findViewById(R.id.title)).getText().toString());

        // Option 4 stores "32" as a string, swaps the settings adapter back and reselects row 2,
        // the row that opened the list.
        row(list, 4).performClick();
        idle(100);
        assertEquals("32", AppSettings.preferences.getString("subtitle_size", null));
        assertTrue(list.getAdapter() instanceof SubtitleAdapter);
        assertEquals(2, list.getSelectedPosition());
        TextView preview = dialog.findViewById(R.id.subtitleExampleTextView);
        // The preview size is in sp, so the expected pixel size is 32 times scaledDensity (for
        // example, 48 px at a density of 1.5). The 0.01 tolerance absorbs float rounding.
        assertEquals(32f * preview.getResources().getDisplayMetrics().scaledDensity, preview.getTextSize(), 0.01f);
    }

    @Test
    public void resetOnOneSettingRestoresItsDefaultOnly() {
        // Both values are set away from their defaults before row 3, the colour list, is opened,
        // so the check can tell which one reset touched.
        AppSettings.preferences.edit().putString("subtitle_size", "32").putString("subtitle_color", "#FFFF00").commit();
        VerticalGridView list = dialog.findViewById(R.id.verticalList);
        row(list, 3).performClick();
        idle(100);
        dialog.findViewById(R.id.resetButton).performClick();
        idle(100);
        assertEquals("#FFFFFF", AppSettings.preferences.getString("subtitle_color", null));
        assertEquals("32", AppSettings.preferences.getString("subtitle_size", null));
        // 0xFFFFFFFF is #FFFFFF with full alpha, which shows that the preview follows the reset at
        // once.
        assertEquals(0xFFFFFFFF, ((TextView) dialog.findViewById(R.id.subtitleExampleTextView)).getCurrentTextColor());

        // showDefaultList(0) returns to the settings list, where reset restores the size. The
        // check runs without idling, so the write is visible as soon as the click returns.
        dialog.showDefaultList(0);
        dialog.findViewById(R.id.resetButton).performClick();
        assertEquals("22", AppSettings.preferences.getString("subtitle_size", null));
        dialog.cancel();
        idle(100);
        assertFalse(dialog.isShowing());
    }

    /**
     * setSelectedPosition scrolls the grid so the row gets laid out, and idle(0) runs what that
     * posted. findViewByPosition returns null for a row that is not attached, and assertNotNull
     * turns that into a failure.
     */
    private static View row(VerticalGridView list, int position) {
        list.setSelectedPosition(position);
        idle(0);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull(row);
        return row;
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task due within that time.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
