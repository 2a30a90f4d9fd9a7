/*
 * Checks under Robolectric that AppSettings picks a playlist from the Realm database when it
 * starts, and that a later start comes back to the playlist chosen in an earlier one. It then
 * checks that the view model shows that playlist's channels, narrowed by group and updated when a
 * channel is added. Before each test, storePlaylists wipes Realm and refills it with two playlists
 * and three channels, and closeRealm releases the instance afterwards. The assertions read static
 * fields of AppSettings as well as its view model.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.RealmConfigProvider;
import io.realm.Realm;
import model.Channel;
import playlists.Playlist;

/** The database as the main activity and its shared state use it: the current playlist and its channels. */
@RunWith(RobolectricTestRunner.class)
public class CurrentPlaylistTest {

    private Realm realm;

    @Before
    public void storePlaylists() {
        // Opened with the app's own configuration, so the activity reads the same rows written
        // here.
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        realm.executeTransaction(r -> {
            // Clearing first keeps rows left by another test from changing the results.
            r.deleteAll();
            r.insert(new Playlist("p1", "News", "http://127.0.0.1/news.m3u"));
            r.insert(new Playlist("p2", "Sport", "http://127.0.0.1/sport.m3u"));
            // The first argument ties a channel to a playlist id: p2 gets two channels, in groups
            // Football and Tennis, and p1 gets one.
            r.insert(new Channel("p2", "1", "Sport One", "Football", null, "http://127.0.0.1/1"));
            r.insert(new Channel("p2", "2", "Sport Two", "Tennis", null, "http://127.0.0.1/2"));
            r.insert(new Channel("p1", "1", "News One", "News", null, "http://127.0.0.1/n1"));
        });
    }

    @After
    public void closeRealm() {
        realm.close();
    }

    @Test
    public void startRestoresTheRememberedPlaylistWithItsChannels() {
        ActivityController<AppSettings> first = Robolectric.buildActivity(AppSettings.class).setup();
        // A fresh start lands on p1, so the p2 check below can only pass if the choice made here
        // is restored.
        assertEquals("p1", AppSettings.currentPlaylist.getId());
        first.get().selectPlaylist(realm.where(Playlist.class).equalTo("id", "p2").findFirst(), false);
        // The first activity's lifecycle runs to its end, so the second activity goes through a
        // full start of its own.
        first.pause().stop().destroy();

        AppSettings activity = Robolectric.buildActivity(AppSettings.class).setup().get();
        assertEquals("Sport", AppSettings.playlistName);
        assertEquals("p2", activity.viewModel.playlist.getValue().getId());
        List<String> shown = new ArrayList<>();
        // setup() left the activity resumed, so LiveData delivers the current list during observe
        // and again on each change, and the observer rebuilds shown from scratch every time.
        activity.viewModel.getChannels().observe(activity, channels -> {
            shown.clear();
            channels.forEach(channel -> shown.add(channel.getName()));
        });
        assertEquals(List.of("Sport One", "Sport Two"), shown);

        activity.viewModel.selectGroup("Tennis");
        assertEquals(List.of("Sport Two"), shown);

        // The new channel goes to p2 in group Tennis, so it passes the filter set above. Realm
        // delivers change notifications through the looper, so the main looper must be idled
        // before the observer sees it.
        realm.executeTransaction(r -> r.insert(new Channel("p2", "3", "Sport Three", "Tennis", null, "http://127.0.0.1/3")));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Sport Two", "Sport Three"), shown);
    }

    @Test
    public void startWithoutPlaylistsHasNoCurrentOne() {
        // With the database emptied before setup, the activity has nothing to pick, so
        // currentPlaylist stays null.
        realm.executeTransaction(Realm::deleteAll);
        Robolectric.buildActivity(AppSettings.class).setup();
        assertNull(AppSettings.currentPlaylist);
    }
}
