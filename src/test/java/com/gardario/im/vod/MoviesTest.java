/*
 * Drives the movies and series screens of the AppSettings activity against a local IptvServer.
 * Setup starts the server on a free port, clears Realm and the preference file, and adds an Xtream
 * playlist through the first-start dialog, then waits for the source repository to stop loading.
 * Tests open section 1 (movies) or 2 (series), read the leanback grids' rows by layout position,
 * click them and check the intents started for PlayerActivity. The resume test builds
 * PlayerActivity itself from that intent and returns its result intent to the main activity, which
 * carries the position to the second play.
 */
package com.gardario.im.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.dialogs.RealmConfigProvider;
import app.playlist.dialog.SourceRepository;
import io.realm.Realm;
import iptvserver.IptvServer;
import main.AppSettings;
import com.gardario.im.players.PlayerActivity;

/** The movies and series screens, from the app's start with an Xtream playlist from the stand-in provider. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class MoviesTest {

    private IptvServer server;
    private Realm realm;
    private AppSettings activity;

    @Before
    public void startWithAnXtreamPlaylist() {
        // Port 0 leaves the choice of port to the server; getBaseUrl carries it into the playlist
        // fields and into the expected URLs.
        server = IptvServer.start(new File("stubs/iptvserver/data"), 0);
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        // Realm is emptied before the activity starts, so the playlist added below is the only
        // one.
        realm.executeTransaction(Realm::deleteAll);
        activity = Robolectric.buildActivity(AppSettings.class).setup().get();
        // The preferences are cleared after start, and the dialog the start opened is still the
        // latest one.
        activity.getSharedPreferences(activity.getString(R.string.preference_file_key), 0).edit().clear().commit();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The Xtream type button switches the dialog to its server form; the server URL, user and
        // password are typed into nicknameEdit, m3uEdit and epgEdit.
        dialog.findViewById(R.id.xcTypeButton).performClick();
        ((EditText) dialog.findViewById(R.id.playlistNameEdit)).setText("Demo Xtream");
        ((EditText) dialog.findViewById(R.id.nicknameEdit)).setText(server.getBaseUrl() + "/");
        ((EditText) dialog.findViewById(R.id.m3uEdit)).setText("demo");
        ((EditText) dialog.findViewById(R.id.epgEdit)).setText("demo123");
        dialog.findViewById(R.id.addButton).performClick();
        // waitFor returns once the repository's loading flag is false or 20 s have passed.
        waitFor(() -> !SourceRepository.getInstance(activity).loading);
    }

    @After
    public void stop() {
        // The server is stopped after each test; setup starts a new one.
        server.stop();
        realm.close();
    }

    @Test
    public void moviesScreenListsTheGroupsAndPlaysAMovie() {
        activity.openSection(1);
        idle();
        assertTrue(MoviesFragment.shown);
        assertEquals(List.of("Top 10", "Action", "Comedy"), texts(groups()));
        // At open the first group, "Top 10", is shown and lists all three movies.
        assertEquals(List.of("The Long Road", "Night Shift", "Say \"Cheese\""), texts(entries()));

        // Row 2 is "Comedy", whose only entry is the third movie.
        row(groups(), 2).performClick();
        idle();
        assertEquals(List.of("Say \"Cheese\""), texts(entries()));
        row(entries(), 0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.gardario.im.players.PlayerActivity", started.getComponent().getClassName());
        // The movie URL is built as base/movie/user/password/id.mp4, here with id 1003.
        assertEquals(server.getBaseUrl() + "/movie/demo/demo123/1003.mp4", started.getDataString());
    }

    @Test
    public void aMoviePlayedLeftAndPlayedAgainOffersToResumeWhereItWasLeft() {
        activity.openSection(1);
        idle();
        row(groups(), 2).performClick();
        idle();
        row(entries(), 0).performClick();
        Intent first = shadowOf(activity).getNextStartedActivity();
        // Robolectric records started activities without launching them, so the player is built
        // here from the captured intent.
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, first).setup();
        // The first play has no stored position, so no resume prompt shows.
        assertEquals(View.GONE, player.get().findViewById(R.id.progressDialogLayout).getVisibility());
        // Seeking to 42000 ms gives the player a position to hand back on leaving.
        exo(player).seekTo(42000);
        // BACK is pressed until the activity is finishing, at most three times, so the loop ends
        // even if it never finishes.
        for (int i = 0; i < 3 && !player.get().isFinishing(); i++) {
            player.get().onBackPressed();
        }
        // The player's result intent is delivered to the main activity as its returned result;
        // this is how the position reaches the second play.
        shadowOf(activity).receiveResult(first, Activity.RESULT_OK, shadowOf(player.get()).getResultIntent());
        player.pause().stop().destroy();

        row(entries(), 0).performClick();
        player = Robolectric.buildActivity(PlayerActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        // The second play of the same movie shows the resume prompt, and Yes seeks to the stored
        // 42000 ms.
        assertEquals(View.VISIBLE, player.get().findViewById(R.id.progressDialogLayout).getVisibility());
        player.get().findViewById(R.id.progressDialogYes).performClick();
        assertEquals(42000L, exo(player).getCurrentPosition());
        // The movie's details reach the player's info panel.
        ((PlayerView) player.get().findViewById(R.id.playerView)).hideController();
        // With the controller hidden, the DPAD_DOWN key-up brings up the panel whose title is
        // checked next.
        player.get().onKeyUp(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals("Say \"Cheese\"", ((TextView) player.get().findViewById(R.id.titleView)).getText().toString());
        player.pause().stop().destroy();
    }

    @Test
    public void aSeriesShowsItsSeasonsAndPlaysAnEpisode() {
        // The drawer's menu column chooses section 2 (its entries' action ids are hidden, so the choice is made here).
        activity.quickMenu.show3();
        idle(500);
        activity.quickMenu.expand();
        idle(500);
        // Position 2 is the series section, which the next assertions confirm.
        activity.quickMenu.selectPosition(2);
        idle(500);
        assertTrue(activity.contentFragment instanceof MoviesFragment);
        assertTrue(activity.quickMenu.isCollapsed());
        assertEquals(List.of("Top 10", "Drama", "Documentary"), texts(groups()));
        row(groups(), 2).performClick();
        idle();
        assertEquals(List.of("Wild Planet"), texts(entries()));

        row(entries(), 0).performClick();
        // The seasons grid has no adapter until the series details have loaded, so the test waits
        // on that.
        waitFor(() -> seasons().getAdapter() != null);
        assertEquals(List.of("Season 1", "Season 2"), texts(seasons()));
        assertEquals("1" + FirebaseStorage$2.b(-44, ""),
                ((TextView) row(seasons(), 1).findViewById(R.id.episodes)).getText().toString());
        // Season 1 is selected first, so its episode is listed.
        assertEquals(List.of("1. Oceans"), texts(episodes()));

        row(seasons(), 1).performClick();
        idle();
        assertEquals(List.of("1. Deserts"), texts(episodes()));
        // Watch now starts the episode shown for the selected season, whose id 60022 appears in
        // the URL.
        view(R.id.seriesWatchNow).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.gardario.im.players.PlayerActivity", started.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "/series/demo/demo123/60022.mp4", started.getDataString());

        // BACK closes the series panel and shows the movies list again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(View.GONE, view(R.id.seriesLayout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.moviesListLayout).getVisibility());
    }

    @Test
    public void aSeriesTheProviderRefusesShowsNoEpisodes() {
        activity.openSection(2);
        idle();
        // The password is changed in Realm, so the next series request goes out with credentials
        // the server refuses.
        realm.executeTransaction(r -> AppSettings.currentPlaylist.setPassword("changed"));
        row(entries(), 0).performClick();
        TextView status = (TextView) view(R.id.seriesStatusText);
        waitFor(() -> !status.getText().toString().equals(activity.getString(R.string.movies_series_loading)));
        assertEquals(activity.getString(R.string.movies_no_episodes), status.getText().toString());
        // The seasons grid never receives an adapter, and the episodes adapter stays empty.
        assertNull(seasons().getAdapter());
        assertEquals(0, episodes().getAdapter().getItemCount());
    }

    @Test
    public void hidingAGroupHidesItAndKeepsItHidden() {
        activity.openSection(1);
        idle();
        // Row 1 is "Action"; once it is hidden, "Comedy" moves up to row 1.
        hideRow(1);
        assertEquals(List.of("Top 10", "Comedy"), texts(groups()));
        // The row that moved up opens its own group, not the one hidden.
        row(groups(), 1).performClick();
        idle();
        assertEquals(List.of("Say \"Cheese\""), texts(entries()));

        // Hiding "Top 10" too leaves one group and stores true under the key checked below.
        hideRow(0);
        assertEquals(List.of("Comedy"), texts(groups()));
        assertTrue(AppSettings.preferences.getBoolean(FirebaseStorage$2.b(217, ""), false));

        // Going to series and back shows that the hidden groups belong to the movies section only
        // and stay hidden there.
        activity.openSection(2);
        idle();
        assertEquals(List.of("Top 10", "Drama", "Documentary"), texts(groups()));
        activity.openSection(1);
        idle();
        assertEquals(List.of("Comedy"), texts(groups()));
        assertEquals(List.of("Say \"Cheese\""), texts(entries()));
    }

    @Test
    public void hidingTheGroupShownShowsTheFirstGroup() {
        activity.openSection(1);
        idle();
        row(groups(), 1).performClick();
        idle();
        // When the group on screen is hidden, the first remaining group, "Comedy", is shown with
        // its entry.
        hideRow(1);
        assertEquals(List.of("Say \"Cheese\""), texts(entries()));
        assertEquals("Comedy", ((TextView) view(R.id.moviesGroupName)).getText().toString());
    }

    private void hideRow(int position) {
        // A long click opens the row's popup menu; item 0 is run through the listener the shadow
        // holds.
        row(groups(), position).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        idle();
    }

    private static Player exo(ActivityController<PlayerActivity> player) {
        return ((PlayerView) player.get().findViewById(R.id.playerView)).getPlayer();
    }

    private View view(int id) {
        return activity.contentFragment.requireView().findViewById(id);
    }

    private VerticalGridView groups() {
        return (VerticalGridView) view(R.id.moviesGroupsGridView);
    }

    private VerticalGridView entries() {
        return (VerticalGridView) view(R.id.moviesGridView);
    }

    private VerticalGridView seasons() {
        return (VerticalGridView) view(R.id.seasonsGridView);
    }

    private VerticalGridView episodes() {
        return (VerticalGridView) view(R.id.episodesGridView);
    }

    private static View row(VerticalGridView list, int position) {
        // findViewByPosition returns null for rows that are not laid out, and assertNotNull turns
        // that into a test failure.
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull(row);
        return row;
    }

    /** The texts of the list's rows (their name, or the row itself), in order. */
    private static List<String> texts(VerticalGridView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            TextView name = row.findViewById(R.id.name);
            // A row without a name view is cast to TextView itself; any other row would throw
            // here.
            texts.add((name != null ? name : (TextView) row).getText().toString());
        }
        return texts;
    }

    private static void idle() {
        // Runs every task due now without moving the clock.
        ShadowLooper.idleMainLooper();
    }

    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private static void waitFor(BooleanSupplier condition) {
        // The deadline is 20 s of real time, and nothing is asserted: if the condition never
        // holds, the assertions that follow fail instead.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        // One last idle runs the work posted by the step that made the condition true.
        ShadowLooper.idleMainLooper();
    }
}
