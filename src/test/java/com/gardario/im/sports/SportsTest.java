/*
 * Drives the Sports screen end to end under Robolectric. Each test seeds Realm with one playlist
 * and two channels, starts the AppSettings activity, opens the sports fragment through the quick
 * menu, and then checks what the screen shows as Firestore documents are read. The Realm instance,
 * the activity controller and the captured SportsFragment are shared by every helper. Setup must
 * run in the order seed, start, open menu, select, because contentFragment only holds the sports
 * fragment once selectPosition(4) has been idled. Helpers wait on Firestore tasks by idling the
 * main looper until they complete, and they look views up inside the fragment's own view.
 */
package com.gardario.im.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.gardario.im.LiveTvFragment;
import com.gardario.im.maxxonline.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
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

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.dialogs.RealmConfigProvider;
import io.realm.Realm;
import main.AppSettings;
import model.Channel;
import model.League;
import parsing.SportsParser;
import playlists.Playlist;
import sportsdata.Fixture;
import text.TextDecoder;

/** The Sports screen, opened from the side drawer after the app's start, on the Firestore stand-in's seed data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class SportsTest {

    /**
     * Opened in setup and closed in stop; used both to seed records and to query Channel and
     * Playlist records inside assertions.
     */
    private Realm realm;
    private ActivityController<AppSettings> controller;
    private AppSettings activity;
    /**
     * Captured once the menu selection has run; view, grid and text search only this fragment's
     * view, so views outside it are looked up on the activity.
     */
    private SportsFragment sports;

    @Before
    public void startAndOpenSports() {
        // The framework's date helpers read the shadow clock: set it to now, as java.util.Date reads it.
        SystemClock.setCurrentTimeMillis(new Date().getTime());
        // The configuration is the one the app itself uses, so records inserted here are what the
        // activity reads when it starts.
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        realm.executeTransaction(r -> {
            // Clearing first keeps records left by an earlier test from changing the counts
            // asserted below, such as the two known channels.
            r.deleteAll();
            r.insert(new Playlist("p1", "Home", "http://127.0.0.1/home.m3u"));
            r.insert(new Channel("p1", "1", "News One", "News", null, "http://127.0.0.1/1"));
            r.insert(new Channel("p1", "2", "Sport One", "Sport", null, "http://127.0.0.1/2"));
        });
        // setup() takes the activity through create, start and resume; the 1500 ms idle then runs
        // the start-up work and delays it posted before the menu is touched.
        controller = Robolectric.buildActivity(AppSettings.class).setup();
        activity = controller.get();
        idle(1500);
        // The drawer's sports entry (its id is a hidden string) runs selectPosition(4) on the opened menu.
        activity.quickMenu.show3();
        idle(600);
        // Each menu step animates, so every call is followed by an idle; the 800 ms after
        // selectPosition lets the fragment change commit before contentFragment is cast.
        activity.quickMenu.expand();
        idle(600);
        activity.quickMenu.selectPosition(4);
        idle(800);
        sports = (SportsFragment) activity.contentFragment;
    }

    @After
    public void stop() {
        // The activity is taken down through pause, stop and destroy before the test's Realm is
        // closed, so the app's own Realm use ends first.
        controller.pause().stop().destroy();
        realm.close();
    }

    @Test
    public void sportsScreenOpensAndItsListStopsAtTheHiddenDocument() {
        // Checked before any idling: right after the screen opens, the sports list request is
        // still pending and the progress bar shows.
        assertEquals(View.VISIBLE, view(R.id.sportsLoadingProgressBar).getVisibility());
        // 2500 ms covers both the list request and the image load checked on the next two lines.
        idle(2500);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relativeLayout3).getVisibility());
        assertNotNull(((ImageView) activity.findViewById(R.id.firstImageView)).getDrawable());
        // The sports list is read from a document whose id is a hidden string: the stand-in has none.
        assertEquals(activity.getString(R.string.no_sports_has_been_found), text(R.id.loadingSportsTextView));
        assertEquals(View.GONE, view(R.id.sportsHorizontalGridView).getVisibility());
    }

    @Test
    public void aSportsEntriesStopAtTheHiddenFieldAndCategories() {
        // seededSports parses the "all" document of the "sports" collection directly; entry 0 is
        // the one this test treats as football.
        League football = seededSports().get(0);
        sports.selectLeague(football);
        idle(100);
        // The sport's document is found, but the field holding its entries has a hidden name.
        assertTrue(football.getTeams().isEmpty());
        assertEquals(View.VISIBLE, view(R.id.leaguesLoadingProgressBar).getVisibility());

        // The entries are parsed from the "football" document and set on the league by hand, and
        // selectLeague runs again so the screen works from a league that already has entries.
        football.setTeams(SportsParser.parseTeams(document("sports", "football")));
        sports.selectLeague(football);
        // The three lists take the entries of three hidden category codes.
        assertEquals(0, grid(R.id.leaguesHorizontalGridView).getAdapter().getItemCount());
        assertEquals(0, grid(R.id.teamsGridView).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(R.id.leagueSelectTextView).getVisibility());
    }

    @Test
    public void anEntrysFixturesOfTheDayStopAtTheHiddenPath() {
        League football = seededSports().get(0);
        football.setTeams(SportsParser.parseTeams(document("sports", "football")));
        sports.selectLeague(football);
        // Opens the fixtures page for the first parsed entry; the title checked next comes from
        // that entry.
        sports.onTeamSelected(football.getTeams().get(0));
        assertEquals("Premier League", text(R.id.sportsTitleTextView));
        assertEquals(activity.getString(R.string.today), text(R.id.titleDate2));
        VerticalGridView dates = grid(R.id.datesVerticalGridView);
        // Five date rows are built, with row 3 selected, and the date title reads the "today"
        // string.
        assertEquals(5, dates.getAdapter().getItemCount());
        assertEquals(3, dates.getSelectedPosition());

        // The day's document and collection have hidden names: no fixtures.
        idleUntil(() -> view(R.id.noFixturesTextView).getVisibility() == View.VISIBLE);
        assertEquals(0, grid(R.id.fixturesVerticalGridView).getAdapter().getItemCount());

        // Lets the side panel settle before BACK is sent, so the first key press reaches it.
        idle(600);
        // BACK first closes the drawer's side panel, then backs out of the fixtures.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        idle(600);
        assertTrue(activity.quickMenu.isCollapsed());
        assertEquals(View.VISIBLE, view(R.id.fixturesLayout).getVisibility());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(View.GONE, view(R.id.fixturesLayout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.linearLayout9).getVisibility());
    }

    @Test
    public void aFixturesKnownChannelsAndPlayingOne() {
        League football = seededSports().get(0);
        football.setTeams(SportsParser.parseTeams(document("sports", "football")));
        sports.selectLeague(football);
        sports.onTeamSelected(football.getTeams().get(0));
        idleUntil(() -> view(R.id.noFixturesTextView).getVisibility() == View.VISIBLE);
        // The fixtures are read here from the seed's plain path; the app's own path has hidden names.
        List<Fixture> fixtures = SportsParser.parseFixtures(finished(AppSettings.firestore.collection("sports").document("football")
                .collection("Premier League").document("2026-08-01").collection("fixtures").get()));
        // showFixture takes the fixture, its index and the list size plus two more arguments, here
        // 0 and false; the 100 ms idle lets the details panel and the known channels list bind.
        sports.showFixture(fixtures.get(0), 0, fixtures.size(), 0, false);
        idle(100);
        assertTrue(text(R.id.desc5).contains("Arsenal - Chelsea"));
        VerticalGridView known = grid(R.id.knownChannelsGridView);
        // The first fixture names two known channels, and both are listed.
        assertEquals(2, known.getAdapter().getItemCount());
        // Searching the playlist for a known channel queries a Realm field whose name is hidden.
        View sportOne = known.getLayoutManager().findViewByPosition(0);
        assertThrows(IllegalArgumentException.class, sportOne::performClick);

        // The second fixture names no channel found in the playlist, so the empty text replaces
        // the list.
        sports.showFixture(fixtures.get(1), 1, fixtures.size(), 0, false);
        idle(100);
        assertEquals(View.VISIBLE, view(R.id.noChannelsTextView).getVisibility());

        // The Realm record is passed straight to onChannelSelected, which skips the search that
        // failed above.
        Channel channel = realm.where(Channel.class).equalTo("name", "Sport One").findFirst();
        sports.onChannelSelected(channel, true);
        // getNextStartedActivity hands back the intent the shadow recorded for the start of the
        // player.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.gardario.im.players.PlayerActivity", started.getComponent().getClassName());
        assertEquals("Sport One", AppSettings.currentChannel.getName());
        // Index 1 is Sport One's place as the second channel inserted, and the playlist's stream
        // id is set to that channel's number "2".
        assertEquals(1, LiveTvFragment.pendingChannelIndex);
        assertEquals("2", realm.where(Playlist.class).equalTo("id", "p1").findFirst().getStreamId());
        // After 1500 ms the content has switched to live TV and the quick menu has collapsed.
        idle(1500);
        assertTrue(activity.contentFragment instanceof LiveTvFragment);
        assertTrue(activity.quickMenu.isCollapsed());
    }

    @Test
    public void hidingSportsIsWrittenToTheSettingsFile() throws Exception {
        List<League> sportsList = seededSports();
        // An administered app keeps its settings.
        AppSettings.isFeatureLocked = true;
        AppSettings.isAdministered = true;
        sports.setLeagueHidden(sportsList.get(1), true, false);
        AppSettings.isFeatureLocked = false;
        AppSettings.isAdministered = false;
        // The flags are reset before this read so the calls below and later tests run unlocked;
        // the null default shows that nothing was stored by the call made while they were set.
        assertNull(AppSettings.preferences.getStringSet(TextDecoder.decode("", 276), null));

        // Football is hidden, then tennis, then football is shown again, so the stored set ends
        // holding only tennis.
        sports.setLeagueHidden(sportsList.get(0), true, false);
        sports.setLeagueHidden(sportsList.get(1), true, false);
        sports.setLeagueHidden(sportsList.get(0), false, false);

        // The test reads the preferences XML file on disk, which proves the change reached the
        // file and not only the in-memory preferences.
        File file = new File(activity.getDataDir(), "shared_prefs/" + activity.getString(R.string.preference_file_key) + ".xml");
        String stored = new String(Files.readAllBytes(file.toPath()));
        // The set's key is a hidden string.
        assertTrue(stored.contains("<set name=\"" + TextDecoder.decode("", 276) + "\">"));
        assertTrue(stored.contains("<string>tennis</string>"));
        assertTrue(!stored.contains("<string>football</string>"));
    }

    @Test
    public void settingsKeepTheSportModeAndAutoLeagueAndBackWalksThePages() {
        // The menu button opens the settings dialog, which getLatestDialog then returns.
        view(R.id.sportsMenuButton).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.sportsMode).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.sportModesLayout).getVisibility());
        RadioGroup modes = settings.findViewById(R.id.sportsModeRadioGroup);
        // The first mode button starts checked; clicking the second stores its text and closes the
        // modes layout.
        assertTrue(((RadioButton) modes.getChildAt(0)).isChecked());
        modes.getChildAt(1).performClick();
        // The mode is stored as the chosen button's text, under a hidden key.
        assertEquals(activity.getString(R.string.sports_mode_leagues),
                AppSettings.preferences.getString(FirebaseStorage$2.b(270, ""), null));
        assertEquals(View.GONE, settings.findViewById(R.id.sportModesLayout).getVisibility());

        settings.findViewById(R.id.autoLeagueSwitch).performClick();
        // The auto league switch stores true under its own key.
        assertTrue(AppSettings.preferences.getBoolean(FirebaseStorage$2.b(104, ""), false));

        settings.findViewById(R.id.hideSports).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.sportsHideLayout).getVisibility());
        // No sports were loaded (their document's id is hidden): none to hide.
        assertEquals(0, ((VerticalGridView) settings.findViewById(R.id.hideSportsVerticalGridView)).getAdapter().getItemCount());
        // BACK inside the dialog leaves the hide page for the main page instead of closing the
        // dialog.
        settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, settings.findViewById(R.id.sportsHideLayout).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.mainLayout).getVisibility());
    }

    private List<League> seededSports() {
        return SportsParser.parseLeagues(document("sports", "all"));
    }

    private DocumentSnapshot document(String collection, String id) {
        // The get task is waited on through finished; if the task failed, getResult throws and the
        // test fails there.
        return finished(AppSettings.firestore.collection(collection).document(id).get()).getResult();
    }

    private <T> Task<T> finished(Task<T> task) {
        // The same task is returned, and idleUntil fails the test if it never completes.
        idleUntil(task::isComplete);
        return task;
    }

    private View view(int id) {
        return sports.getView().findViewById(id);
    }

    private VerticalGridView grid(int id) {
        return (VerticalGridView) view(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static void idleUntil(BooleanSupplier done) {
        // Up to 200 rounds, each one moving the looper 20 ms and then sleeping 10 ms of real time,
        // so work on other threads can finish; that is at most 4 s of looper time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(20);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop goes on instead of failing at once.
                Thread.currentThread().interrupt();
            }
        }
        // If the condition never held within the rounds, the test fails here.
        assertTrue(done.getAsBoolean());
    }

    private static void idle(long millis) {
        // idleFor moves the paused main looper's clock forward and runs every task that falls due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
