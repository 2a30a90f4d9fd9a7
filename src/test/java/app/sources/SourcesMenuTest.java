/*
 * Robolectric tests for the sources menu and the catch-up source check. Before each test they
 * start an IptvServer from the stubs data folder, store playlist "p1" pointing at that server's
 * playlist.m3u, clear AppSettings.catchupSources and set up the activity. shownMenu() finds the
 * open menu dialog by its title view. The tests check that choosing a catch-up entry starts
 * CatchupActivity with the source's details, that the home sources menu does not open, and that
 * loadEpisodeCountAsync shows and then hides a progress view before reporting a count in a toast.
 */
package app.sources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.gardario.im.CatchupActivity;
import com.gardario.im.maxxonline.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dialogs.RealmConfigProvider;
import codec.StringDecoder;
import io.realm.Realm;
import iptvserver.IptvServer;
import labels.LabelResolver;
import main.AppSettings;
import playlists.Playlist;
import records.NoteRecord;
import tv.implayer.styles.ImSettingsButton;

/** The sources menu from the drawer's entries, and the catch-up source check against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class SourcesMenuTest {

    private IptvServer server;
    private Realm realm;
    private ActivityController<AppSettings> controller;
    private AppSettings activity;

    @Before
    public void start() {
        // A new server is started for each test and stopped last in stop(), after the activity and
        // the Realm instance.
        server = IptvServer.start(new File("stubs/iptvserver/data"), 0);
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        realm.executeTransaction(r -> {
            r.deleteAll();
            Playlist home = new Playlist("p1", "Home", server.getBaseUrl() + "/playlist.m3u");
            home.getGroups().add("News");
            r.insert(home);
        });
        // Replaced before the activity starts, so each test adds only its own catch-up sources.
        AppSettings.catchupSources = new ArrayList<>();
        controller = Robolectric.buildActivity(AppSettings.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
        realm.close();
        server.stop();
    }

    private static Dialog shownMenu() {
        // Dialogs that were shown and later dismissed can still be in this list, so only one still
        // showing that has a title view is returned. The result is null when there is none.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.dialogTitleTextView) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void aCatchupSourceChosenInTheMenuOpensTheCatchupScreen() {
        String url = server.getBaseUrl();
        // A catch-up source at the server's base URL, titled "Archive", which openList() shows as
        // a menu button.
        AppSettings.catchupSources.add(new NoteRecord(url, "m3u", "m3u", "", "Archive", false));
        activity.openList();
        Dialog menu = shownMenu();
        LinearLayout buttons = menu.findViewById(R.id.layout);
        // The menu has two buttons, and the added source is the second one.
        assertEquals(2, buttons.getChildCount());
        ImSettingsButton archive = (ImSettingsButton) buttons.getChildAt(1);
        archive.performClick();

        // Choosing it closes the menu and sets launchPending before CatchupActivity is started for
        // a result with request code 5452.
        assertFalse(menu.isShowing());
        assertTrue(AppSettings.launchPending);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5452, started.requestCode);
        assertEquals(CatchupActivity.class.getName(), started.intent.getComponent().getClassName());
        // The URL, the type and the title of the source are passed as extras under resolved key
        // names.
        assertEquals(url, started.intent.getStringExtra(LabelResolver.resolve("", 9, 103)));
        assertEquals("m3u", started.intent.getStringExtra(LabelResolver.resolve("", 5, 33)));
        assertEquals("Archive", started.intent.getStringExtra(LabelResolver.resolve("", 181, 36)));
    }

    @Test
    public void theHomeSourceMenuStopsAtItsHiddenSortFields() {
        // Precondition: the home playlist loaded at start is available, so the failure below comes
        // from the menu itself.
        assertTrue(AppSettings.currentPlaylist.isAvailable());
        activity.openDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // The playlists are sorted by two hidden field names, which the database doesn't know: no menu opens.
        assertNull(shownMenu());
        // No dialog is left pending either.
        assertNull(AppSettings.pendingDialog);
    }

    @Test
    public void theSourceCheckCountsWhatTheServerListsForTheHiddenAction() throws InterruptedException {
        // A detached view stands in for the progress bar, starting GONE so that both of its
        // changes can be observed.
        View progress = new View(activity);
        progress.setVisibility(View.GONE);
        SourcesMenuDialogs.loadEpisodeCountAsync(new NoteRecord(server.getBaseUrl(), "m3u", "m3u", "", "Archive", false),
                progress, activity);
        // The view is made visible synchronously, before the count is fetched in the background.
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Waits up to 100 passes of 50 ms. The real sleep lets the worker thread finish, and
        // idleFor runs its callback on the main looper, which hides the view.
        for (int i = 0; i < 100 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(View.GONE, progress.getVisibility());
        // The action is a hidden value; the stand-in lists nothing for an action it doesn't know.
        assertEquals(StringDecoder.decode("", 284) + 0 + StringDecoder.decode("", 1813), ShadowToast.getTextOfLatestToast());
    }
}
