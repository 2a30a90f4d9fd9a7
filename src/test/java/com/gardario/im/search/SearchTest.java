/*
 * Exercises the search screen under Robolectric over an Xtream playlist served by a local IPTV
 * server. Setup starts that server, loads the playlist through the activity and waits for the
 * source repository to finish importing. It then opens the search overlay and advances the clock
 * past the screen's 500 ms delayed set-up, which throws. The tests check what works before that
 * point: the search bar and its editor, the search history in Realm, and leaving early so that the
 * delayed set-up never runs. Time moves by idleFor on the main looper, so delayed tasks run
 * without real waiting.
 */
package com.gardario.im.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.leanback.widget.HorizontalGridView;

import com.gardario.im.maxxonline.R;
import com.gardario.im.vod.MoviesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;

import app.dialogs.RealmConfigProvider;
import app.playlist.dialog.SourceRepository;
import history.SearchHistoryEntry;
import iptvserver.IptvServer;
import io.realm.Realm;
import main.AppSettings;
import model.Channel;
import playlists.Playlist;
import textcodec.TextCodec;

/** The search screen, opened from the drawer's search entry over an Xtream playlist from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class SearchTest {

    private IptvServer server;
    private Realm realm;
    private ActivityController<AppSettings> controller;
    private AppSettings activity;
    /**
     * The exception the delayed set-up throws, kept for the test that checks its message.
     */
    private IllegalArgumentException stop;

    @Before
    public void startWithAPlaylistAndOpenSearch() {
        // The playlist's URL comes from the started server, so the test does not depend on a fixed
        // address.
        server = IptvServer.start(new File("stubs/iptvserver/data"), 0);
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        realm.executeTransaction(Realm::deleteAll);
        controller = Robolectric.buildActivity(AppSettings.class).setup();
        activity = controller.get();
        Playlist playlist = new Playlist();
        playlist.setName("Demo Xtream");
        playlist.setXtream(true);
        playlist.setUrl(server.getBaseUrl());
        playlist.setUsername("demo");
        playlist.setPassword("demo123");
        // Loading runs in the background; the loop below waits for it.
        activity.loadPlaylist(playlist, true);
        long end = System.currentTimeMillis() + 20000;
        // Polls for at most 20 s of real time, running due main-thread tasks and yielding so
        // loader threads can move on.
        while (SourceRepository.getInstance(activity).loading && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        ShadowLooper.idleMainLooper();
        // The served data must have been imported as six channels before search is opened.
        assertEquals(6, realm.where(Channel.class).count());

        // Opens the search screen; the following 600 ms of looper time pass the screen's 500 ms
        // delay, and the exception raised there is caught and kept.
        activity.openOverlay();
        // 500 ms after it opens, the screen queries its playlist row on a hidden Playlist field: it stops
        // there, before the chips, the close and clear buttons are wired and before any category is chosen.
        stop = assertThrows(IllegalArgumentException.class, () -> idle(600));
    }

    @After
    public void stop() {
        // Stops the activity before the server so no request races a closed server, then closes
        // Realm.
        controller.pause().stop().destroy();
        server.stop();
        realm.close();
    }

    @Test
    public void searchScreenOpensThenStopsAtThePlaylistRowsHiddenField() {
        assertTrue(activity.contentFragment instanceof SearchFragment);
        assertNotNull(activity.findViewById(R.id.searchBar));
        assertEquals(View.GONE, activity.findViewById(R.id.relativeLayout3).getVisibility());
        // The message must name, in single quotes, the field text TextCodec returns for these
        // arguments.
        assertTrue(stop.getMessage().contains("'" + TextCodec.decode("", 222, 28) + "'"));
        // The playlists row never gets an adapter because set-up stopped first.
        assertNull(((HorizontalGridView) activity.findViewById(R.id.searchPlaylistsGridView)).getAdapter());
        assertFalse(activity.findViewById(R.id.channelsChip).hasOnClickListeners());
        assertFalse(activity.findViewById(R.id.clearSearchHistory).hasOnClickListeners());

        // Typing searches nothing: dispatch matches the category against hidden constants.
        type("news");
        // Gives any search triggered by typing time to run.
        idle(100);
        for (int grid : new int[]{R.id.liveTvHorizontalGridView, R.id.moviesHorizontalGridView,
                R.id.seriesHorizontalGridView, R.id.currentlyPlayingHorizontalGridView}) {
            assertNull(((HorizontalGridView) activity.findViewById(grid)).getAdapter());
        }
    }

    @Test
    public void dismissingTheKeyboardSavesTheSearchInTheHistoryAndAHistoryEntryRunsAgain() {
        assertEquals(View.GONE, activity.findViewById(R.id.clearSearchHistory).getVisibility());

        type("news");
        // IME_ACTION_NONE is the action the bar receives when the keyboard is dismissed.
        editor().onEditorAction(EditorInfo.IME_ACTION_NONE);
        idle(1000);
        SearchHistoryEntry saved = realm.where(SearchHistoryEntry.class).findFirst();
        assertNotNull(saved);
        assertEquals("news", saved.getQuery());
        // Exactly one entry, so the search was saved once.
        assertEquals(1, realm.where(SearchHistoryEntry.class).count());
        // The history's own button is the clear one; the voice button keeps its place.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clearSearchHistory).getVisibility());
        // The history heading appears alongside the clear button once there is history.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView16).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.voiceButton).getVisibility());

        // The history row's adapter calls this for a chosen entry: the query is put back in the bar.
        type("");
        ((SearchFragment) activity.contentFragment).performSearch(saved);
        idle(100);
        // The chosen entry's query is written back into the bar after it had been cleared.
        assertEquals("news", editor().getText().toString());
        assertNotNull(realm.where(SearchHistoryEntry.class).findFirst());
    }

    @Test
    public void submittingWithoutACategorySavesNothing() {
        type("news");
        // Submitting with IME_ACTION_SEARCH saves nothing here, since no category was ever chosen.
        editor().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1000);
        assertEquals(0, realm.where(SearchHistoryEntry.class).count());
    }

    @Test
    public void anEmptyQueryChangesNothing() {
        type("");
        // Dismissing the keyboard on an empty bar neither saves history nor shows the history
        // views.
        editor().onEditorAction(EditorInfo.IME_ACTION_NONE);
        idle(1000);
        assertEquals(0, realm.where(SearchHistoryEntry.class).count());
        assertEquals(View.GONE, activity.findViewById(R.id.clearSearchHistory).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.textView16).getVisibility());
    }

    @Test
    public void leavingWithinHalfASecondOfOpeningCancelsTheDelayedSetUp() {
        // Opens the screen again; the copy opened in setup already threw.
        activity.openOverlay();
        // The drawer's movies entry, before the screen is set up
        activity.navController.navigate(1);
        // Moving 600 ms on must not throw, because leaving cancelled the pending set-up.
        idle(600);
        assertTrue(activity.contentFragment instanceof MoviesFragment);
    }

    private EditText editor() {
        return activity.findViewById(R.id.lb_search_text_editor);
    }

    private void type(String query) {
        editor().setText(query);
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by the given time and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
