/*
 * Robolectric tests for the movies and series sources dialog, reached from row 7 of the settings
 * hub of a started AppSettings activity. Before each test the Realm database holds only playlist
 * "p1" with one channel, and the static AppSettings.selectedItems list is replaced with an empty
 * one. One test writes two source entries through DataExporter, restarts the activity so they load
 * into selectedItems, deletes one, and checks that its stored content and the file entry are gone.
 * The others fill the portal, Plex and Emby forms until each stops with a toast or an exception,
 * and check the options that require activation. The local row() also gives the chosen row focus
 * before it is clicked.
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
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dialogs.DataExporter;
import app.dialogs.RealmConfigProvider;
import cipher.CharDecoder;
import io.realm.Realm;
import labels.LabelResolver;
import main.AppSettings;
import model.Channel;
import playlists.Playlist;
import records.ItemRecord;
import strings.StringTable;

/** The movies and series sources settings, opened from the settings hub of the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class VodSourcesTest {

    /**
     * The source's URL, and also the id of its Playlist row and the playlistId of its channels, so
     * the deletion can be checked by this one key.
     */
    private static final String PORTAL = "http://127.0.0.1:8080/films";

    private Realm realm;
    private ActivityController<AppSettings> controller;
    private AppSettings activity;

    @Before
    public void storeAPlaylist() {
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        realm.executeTransaction(r -> {
            r.deleteAll();
            r.insert(new Playlist("p1", "Home", "http://127.0.0.1/home.m3u"));
            r.insert(new Channel("p1", "1", "Alpha News", "News", null, "http://127.0.0.1/1"));
        });
        // A shared static, so it is replaced to keep one test's loaded sources out of the next.
        AppSettings.selectedItems = new ArrayList<>();
    }

    @After
    public void stop() {
        // No null check: every test calls start() before anything can fail.
        controller.pause().stop().destroy();
        realm.close();
    }

    @Test
    public void aPortalSourceIsRemovedWithWhatWasLoadedFromIt() {
        // An earlier session added the portal: its entry is in the sources file, its content stored under its URL.
        start();
        // Two entries are written, and the first of them is the portal. The restart below has to
        // read both back into selectedItems.
        DataExporter.exportEntries(List.of(new ItemRecord("joe", "secret", PORTAL, "Films"),
                new ItemRecord("ann", "pw", "http://127.0.0.1:8080/series", "Series")), activity, false);
        realm.executeTransaction(r -> {
            r.insert(new Playlist(PORTAL, "Films", PORTAL));
            r.insert(new Channel(PORTAL, "7", "Film One", "Films", null, PORTAL + "/7"));
        });
        // Restarting makes the activity load the sources file written above, giving 2 entries.
        controller.pause().stop().destroy();
        start();
        assertEquals(2, AppSettings.selectedItems.size());

        Dialog dialog = openVodSettings();
        // Row 0 opens the sources list in the same dialog.
        row(dialog.findViewById(R.id.verticalList), 0).performClick();
        VerticalGridView sources = dialog.findViewById(R.id.vodSourceGridView);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.sourceLayoutVod).getVisibility());
        assertEquals(2, sources.getAdapter().getItemCount());
        // Deletes entry 0, the Films portal, so the remaining entry is Series.
        row(sources, 0).findViewById(R.id.vodSourceDelete).performClick();
        idle(100);

        assertEquals(1, sources.getAdapter().getItemCount());
        assertEquals("Series", AppSettings.selectedItems.get(0).getTitle());
        // The portal's Playlist row and its channel, both keyed by PORTAL, are removed together
        // with the entry, while the current playlist stays "p1".
        assertNull(realm.where(Playlist.class).equalTo("id", PORTAL).findFirst());
        assertNull(realm.where(Channel.class).equalTo("playlistId", PORTAL).findFirst());
        assertEquals("p1", AppSettings.currentPlaylist.getId());
        // A further restart shows the deletion also reached the sources file: 1 entry loads.
        controller.pause().stop().destroy();
        start();
        assertEquals(1, AppSettings.selectedItems.size());
    }

    @Test
    public void addingAPortalSourceStopsAtTheHiddenFieldOfItsDuplicateCheck() {
        start();
        Dialog dialog = openVodSettings();
        row(dialog.findViewById(R.id.verticalList), 0).performClick();
        dialog.findViewById(R.id.addVodSourceButton).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.sourceEditLayout).getVisibility());
        View download = dialog.findViewById(R.id.downloadSourceButton);
        // With every field empty, the click is refused with a toast.
        download.performClick();
        // An empty form is refused (the message is a hidden string).
        assertEquals(FirebaseStorage$2.b(182, ""), ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.nicknameEdit)).setText("Films");
        ((EditText) dialog.findViewById(R.id.vodPortalEdit)).setText(PORTAL);
        ((EditText) dialog.findViewById(R.id.vodUsernameEdit)).setText("joe");
        ((EditText) dialog.findViewById(R.id.vodPasswordEdit)).setText("secret");
        // Once the fields are filled, the click itself throws, so no source is added.
        assertThrows(IllegalArgumentException.class, download::performClick);
        assertTrue(AppSettings.selectedItems.isEmpty());
    }

    @Test
    public void plexAndEmbyLoginsStopAtTheirHiddenServerAddresses() {
        start();
        Dialog dialog = openVodSettings();
        VerticalGridView rows = dialog.findViewById(R.id.verticalList);
        // Row 1 opens the Plex form inside the dialog.
        row(rows, 1).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.plexLayout).getVisibility());
        dialog.findViewById(R.id.plexSearchButton).performClick();
        // No user name and password: refused.
        assertEquals(StringTable.decode(160, ""), ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.plexUsernameEdit)).setText("ann");
        ((EditText) dialog.findViewById(R.id.plexPasswordEdit)).setText("pw");
        dialog.findViewById(R.id.plexSearchButton).performClick();
        // A filled form starts the sign-in and shows the progress bar before the background work
        // runs.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.plexProgressBar).getVisibility());
        // The sign-in address is a hidden string, so no server answers and no address comes back.
        String noAddress = StringTable.decode(70, "");
        // Polls for up to 5 s, idling 50 ms of looper time per pass, until the failure toast
        // appears.
        long end = System.currentTimeMillis() + 5000;
        while (!noAddress.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            idle(50);
            Thread.yield();
        }
        assertEquals(noAddress, ShadowToast.getTextOfLatestToast());
        // With no address returned, the server list never appears.
        assertEquals(View.GONE, dialog.findViewById(R.id.plexSourceGridView).getVisibility());

        // Back closes only the Plex form, which lets row 2 open the Emby form in the same dialog.
        dialog.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, dialog.findViewById(R.id.plexLayout).getVisibility());
        row(rows, 2).performClick();
        dialog.findViewById(R.id.embySearchButton).performClick();
        assertEquals(LabelResolver.decode("", 104, 31), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.embyUsernameEdit)).setText("bob");
        ((EditText) dialog.findViewById(R.id.embyPasswordEdit)).setText("pw");
        // A filled Emby form fails at once with a toast.
        dialog.findViewById(R.id.embySearchButton).performClick();
        // Retrofit refuses the hidden base URL before any request: the login goes no further.
        assertEquals(LabelResolver.decode("", 178, 2), ShadowToast.getTextOfLatestToast());
        idle(500);
        // The Emby progress bar is still shown 500 ms after that failure.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.embyProgressBar).getVisibility());
        assertTrue(AppSettings.selectedItems.isEmpty());
    }

    @Test
    public void optionsOfTheActivatedVersionStopAtTheActivationCheckAndClosingReturnsToTheHub() {
        start();
        Dialog dialog = openVodSettings();
        VerticalGridView rows = dialog.findViewById(R.id.verticalList);
        for (int position : new int[]{5, 7}) {
            // Cleared on each pass, so the toast read next comes from this row's click and not
            // from the previous row's.
            ShadowToast.reset();
            row(rows, position).performClick();
            assertEquals(activity.getString(R.string.activation_required), ShadowToast.getTextOfLatestToast());
            // The row list stays visible, which shows no sub-page opened.
            assertEquals(View.VISIBLE, rows.getVisibility());
        }
        assertEquals(activity.getString(R.string.change_the_default_vod_source),
                ((TextView) dialog.findViewById(R.id.vodSettingsText)).getText().toString());
        row(rows, 6).performClick();
        // Row 6 stores false for its preference, and the getBoolean default of true shows the
        // value was written.
        assertFalse(AppSettings.preferences.getBoolean(CharDecoder.decode("", 22), true));

        // Cancelling returns to the hub, which is selected again on row 7, the row that opened
        // this dialog.
        dialog.cancel();
        idle(100);
        Dialog hub = ShadowDialog.getLatestDialog();
        assertTrue(hub.isShowing());
        assertEquals(7, ((VerticalGridView) hub.findViewById(R.id.verticalList)).getSelectedPosition());
    }

    private void start() {
        controller = Robolectric.buildActivity(AppSettings.class).setup();
        activity = controller.get();
        idle(500);
    }

    /** The hub, then its movies and series row. */
    private Dialog openVodSettings() {
        // Opens the hub; row 7 then opens this dialog, which is told apart from the hub by
        // vodSettingsText.
        activity.openSettingsSection(0);
        idle(100);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.verticalList), 7).performClick();
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.vodSettingsText));
        return dialog;
    }

    private static View row(VerticalGridView list, int position) {
        list.setSelectedPosition(position);
        idle(0);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull(row);
        View container = row.findViewById(R.id.layout) != null ? row.findViewById(R.id.layout) : row;
        // Unlike SettingsHubTest.row, focus is given to the returned view before the caller clicks
        // it.
        container.requestFocus();
        return container;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
