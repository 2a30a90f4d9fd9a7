/*
 * Starts PlayerActivity against a local IptvServer in the ways the app does: from the Live TV
 * grid, through intentFor with extras under decoded keys, with an episode list, with a local file
 * and with a server lookup. Setup gives each test a fresh server, an empty Realm and cleared
 * player preferences. The start helper builds the activity, idles and returns the ExoPlayer bound
 * to playerView so tests can read its media item, position and error. Because the player also
 * works on its own threads in real time, idle advances the main looper in 50 ms steps with a short
 * sleep between them, and waitFor polls through it.
 */
package com.gardario.im.players;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.leanback.widget.VerticalGridView;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dialogs.RealmConfigProvider;
import io.realm.Realm;
import iptvserver.IptvServer;
import main.AppSettings;
import model.Channel;
import model.Episode;
import model.SourceEntry;
import playlists.Playlist;
import records.WatchRecord;
import strings.StringTable;
import text.PlaylistSummary;
import text.TextDecoder;

/** The full-screen player, started the way the app starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class PlayerActivityTest {

    private IptvServer server;
    private Realm realm;
    private String live;
    /**
     * Stays null in tests that fail before an activity is built, which is why the teardown checks
     * it.
     */
    private ActivityController<PlayerActivity> player;

    @Before
    public void startServer() {
        server = IptvServer.start(new File("stubs/iptvserver/data"), 0);
        live = server.getBaseUrl() + "/live/demo/demo123/";
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        realm.executeTransaction(Realm::deleteAll);
        // The player preference file is cleared so that each test starts with the default engine
        // unless it writes its own setting.
        context().getSharedPreferences(PlaylistSummary.decode("", -36, 114), Context.MODE_PRIVATE).edit().clear().commit();
    }

    @After
    public void stop() {
        if (player != null) {
            player.pause().stop().destroy();
        }
        realm.close();
        server.stop();
    }

    @Test
    public void liveChannelFromTheChannelListPlaysThroughExoPlayer() {
        realm.executeTransaction(r -> {
            Playlist playlist = new Playlist("x1", "Provider", server.getBaseUrl());
            playlist.getGroups().add("News");
            // The last group is set to News so the grid opens on the group holding both channels.
            playlist.setLastGroup("News");
            r.insert(playlist);
            r.insert(new Channel("x1", "101", "Alpha News", "News", null, live + "101.ts"));
            r.insert(new Channel("x1", "102", "Beta News 24", "News", null, live + "102.ts"));
        });
        ActivityController<AppSettings> main = Robolectric.buildActivity(AppSettings.class).setup();
        idle(1500);
        VerticalGridView grid = main.get().findViewById(R.id.recyclerView);
        // The first click previews the row and the second starts PlayerActivity. The captured
        // intent is then replayed into a new PlayerActivity after the main screen is destroyed.
        grid.getLayoutManager().findViewByPosition(0).performClick();
        idle(100);
        grid.getLayoutManager().findViewByPosition(0).performClick();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop().destroy();

        Player exo = start(started);
        // The Live TV screen's tamper check plays the list's second channel (two hidden strings differ).
        assertEquals(live + "102.ts", exo.getCurrentMediaItem().localConfiguration.uri.toString());
        // The engine setting is hidden: by default the VLC bar's views are bound while ExoPlayer plays.
        assertEquals("Beta News 24", ((TextView) player.get().findViewById(R.id.vlc_name)).getText().toString());
        assertTrue(player.get().isInPictureInPictureMode());
        // The stand-in stream is ten empty TS packets: ExoPlayer refuses it and the error panel names the error.
        waitFor(() -> exo.getPlayerError() != null);
        // After the error the player is back in STATE_IDLE, which shows that playback stopped
        // instead of retrying into buffering.
        assertEquals(Player.STATE_IDLE, exo.getPlaybackState());
    }

    @Test
    public void movieOffersToResumeThenBackReturnsThePosition() {
        // Two extras are added under decoded keys, a position of 42000 ms and the int 1. With them
        // the activity shows the resume panel, and Yes seeks to that position.
        Intent intent = PlayerActivity.intentFor(context(), server.getBaseUrl() + "/movie/demo/demo123/1003.mp4", "Demo", true, false)
                .putExtra(PlaylistSummary.decode("", 325, 101), 42000L)
                .putExtra(PlaylistSummary.decode("", -77, 1), 1);
        Player exo = start(intent);
        assertEquals(View.VISIBLE, player.get().findViewById(R.id.progressDialogLayout).getVisibility());
        player.get().findViewById(R.id.progressDialogYes).performClick();
        idle(100);
        assertEquals(42000L, exo.getCurrentPosition());
        // The watch record of the movie is saved.
        assertEquals(server.getBaseUrl() + "/movie/demo/demo123/1003.mp4", realm.where(WatchRecord.class).findFirst().getUrl());

        // Back closes the controller first, then returns.
        PlayerView view = player.get().findViewById(R.id.playerView);
        assertTrue(view.isControllerFullyVisible());
        // The first back only hides the controller. The second finishes with RESULT_OK and a
        // result intent carrying the position, 42000, and the title, "Demo".
        player.get().onBackPressed();
        assertTrue(!view.isControllerFullyVisible() && !player.get().isFinishing());
        player.get().onBackPressed();
        assertTrue(player.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player.get()).getResultCode());
        Intent result = shadowOf(player.get()).getResultIntent();
        assertEquals(42000L, result.getLongExtra(StringTable.decode(60, ""), -1));
        assertEquals("Demo", result.getStringExtra(StringTable.decode(204, "")));
    }

    @Test
    public void remoteKeysSeekShowTheInfoPanelResizeAndOpenTheChannelMenu() {
        SourceEntry movie = new SourceEntry("x1", "1003", "Demo Movie", "Drama", null);
        movie.setDetails("A plot", "Someone", "Drama", null);
        // The SourceEntry travels as an extra and supplies the title and plot the info panel
        // shows.
        Player exo = start(PlayerActivity.intentFor(context(), server.getBaseUrl() + "/movie/demo/demo123/1003.mp4", "Demo", true, false)
                .putExtra(PlaylistSummary.decode("", 73, 5), movie));
        PlayerView view = player.get().findViewById(R.id.playerView);
        view.hideController();
        // With the controller hidden, a right key-up moves the position from 0 to 10000 ms, one 10
        // s step.
        player.get().onKeyUp(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(10000L, exo.getCurrentPosition());

        player.get().onKeyUp(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(View.VISIBLE, player.get().findViewById(R.id.playerInfoLayout).getVisibility());
        assertEquals("Demo Movie", ((TextView) player.get().findViewById(R.id.titleView)).getText().toString());
        assertEquals("A plot", ((TextView) player.get().findViewById(R.id.descView)).getText().toString());

        // The resize button switches between 3, AspectRatioFrameLayout.RESIZE_MODE_FILL, and 0,
        // RESIZE_MODE_FIT.
        player.get().findViewById(R.id.resizeButton).performClick();
        assertEquals(3, view.getResizeMode());
        player.get().findViewById(R.id.resizeButton).performClick();
        assertEquals(0, view.getResizeMode());

        // A long press is simulated by setting FLAG_LONG_PRESS on a centre key-down, which opens
        // the channel menu for the playing title.
        player.get().dispatchKeyEvent(KeyEvent.changeFlags(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER),
                KeyEvent.FLAG_LONG_PRESS));
        assertEquals(View.VISIBLE, player.get().findViewById(R.id.channelMenuLayout).getVisibility());
        assertEquals("Demo", ((TextView) player.get().findViewById(R.id.channelMenuChannelName)).getText().toString());
    }

    @Test
    public void longPressOnTheResizeButtonListsTheSizesAndAppliesTheChoice() {
        start(PlayerActivity.intentFor(context(), server.getBaseUrl() + "/movie/demo/demo123/1003.mp4", "Demo", true, false));
        player.get().findViewById(R.id.resizeButton).performLongClick();
        ListView sizes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The list order differs from the constant order: item 4 reads "Fixed width" and item 2
        // applies RESIZE_MODE_ZOOM.
        assertEquals("Fixed width", sizes.getAdapter().getItem(4));
        sizes.performItemClick(null, 2, 2);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, ((PlayerView) player.get().findViewById(R.id.playerView)).getResizeMode());
        // The static option is set back so later tests in the same JVM read the same resize mode
        // as before this test.
        MoviesFragment.RESIZE_OPTION_6 = MoviesFragment.RESIZE_OPTION_1;
    }

    @Test
    public void localRecordingPlaysTheFile() throws Exception {
        File recording = new File(context().getCacheDir(), "news.ts");
        // The file holds 188 zero bytes, the size of one MPEG-TS packet. The last flag of
        // intentFor marks a local path, which must play as a file URI.
        Files.write(recording.toPath(), new byte[188]);
        Player exo = start(PlayerActivity.intentFor(context(), recording.getPath(), "News", true, true));
        assertEquals(Uri.fromFile(recording), exo.getCurrentMediaItem().localConfiguration.uri);
    }

    @Test
    public void serverLookupPlaysTheStreamTheServiceLinks() {
        // Only three extras are given: a flag, the server URL with a trailing slash and the stream
        // id "101". The activity looks up the stream itself, so the test waits for the player and
        // expects live + "101.ts".
        Intent intent = new Intent(context(), PlayerActivity.class)
                .putExtra(PlaylistSummary.decode("", 104, 121), true)
                .putExtra(PlaylistSummary.decode("", 274, 17), server.getBaseUrl() + "/")
                .putExtra(PlaylistSummary.decode("", 146, 61), "101");
        player = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        PlayerView view = player.get().findViewById(R.id.playerView);
        waitFor(() -> view.getPlayer() != null);
        assertEquals(live + "101.ts", view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        // This path listens to the player: the stand-in's empty stream is refused and the error panel names the error.
        waitFor(() -> player.get().findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        assertEquals(view.getPlayer().getPlayerError().getErrorCodeName(),
                ((TextView) player.get().findViewById(R.id.playerErrorTextView)).getText().toString());
    }

    @Test
    public void backLeavesALiveChannel() {
        // With both flags false, back finishes at once, unlike the movie, whose first back only
        // hides the controller.
        start(PlayerActivity.intentFor(context(), live + "101.ts", "Alpha", false, false));
        player.get().onBackPressed();
        assertTrue(player.get().isFinishing());
    }

    @Test
    public void aCastStreamWithASideTrackLoadsBothTracks() {
        // A flag and two URLs, channels 101 and 102, are passed so that the player loads two
        // tracks; the failure must come from the source.
        Intent intent = PlayerActivity.intentFor(context(), live + "101.ts", "Alpha", true, false)
                .putExtra(PlaylistSummary.decode("", 188, 67), true)
                .putExtra(PlaylistSummary.decode("", 126, 15), live + "101.ts")
                .putExtra(PlaylistSummary.decode("", 1739, 124), live + "102.ts");
        Player exo = start(intent);
        waitFor(() -> exo.getPlayerError() != null);
        // The stand-in's empty stream is refused by the source; a track without its data source fails unexpectedly.
        assertEquals(ExoPlaybackException.TYPE_SOURCE, ((ExoPlaybackException) exo.getPlayerError()).type);
    }

    @Test
    public void trackButtonWithoutTracksSaysSo() {
        start(PlayerActivity.intentFor(context(), live + "101.ts", "Alpha", false, false));
        player.get().findViewById(R.id.vlc_videoTrackButton).performClick();
        assertEquals(context().getString(R.string.no_track), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vlcEngineShowsItsTransportBarAndTrackDialog() {
        // The engine preference is written before the activity is built. start() is not used
        // because it requires an ExoPlayer on playerView, which is hidden here.
        context().getSharedPreferences(PlaylistSummary.decode("", -36, 114), Context.MODE_PRIVATE).edit()
                .putString(PlaylistSummary.decode("", 206, 102), TextDecoder.decode("", 178)).commit();
        player = Robolectric.buildActivity(PlayerActivity.class,
                PlayerActivity.intentFor(context(), live + "101.ts", "Alpha", true, false)).setup();
        idle(200);
        assertEquals(View.VISIBLE, player.get().findViewById(R.id.vlcPlayerView).getVisibility());
        assertEquals(View.GONE, player.get().findViewById(R.id.playerView).getVisibility());

        // A centre key-up shows the VLC controller layout, and its video-track button then opens a
        // dialog.
        player.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(View.VISIBLE, player.get().findViewById(R.id.vlc_controller_layout).getVisibility());

        player.get().findViewById(R.id.vlc_videoTrackButton).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void externalPlayerChosenInTheChooserGetsTheStream() {
        String url = live + "101.ts";
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = "org.example.player";
        app.nonLocalizedLabel = "Example Player";
        PackageInfo info = new PackageInfo();
        info.packageName = app.packageName;
        info.applicationInfo = app;
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = app.packageName;
        resolve.activityInfo.name = "Play";
        resolve.activityInfo.applicationInfo = app;
        resolve.nonLocalizedLabel = "Example Player";
        shadowOf(context().getPackageManager()).installPackage(info);
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*"), resolve);
        AppSettings.currentChannel = null;
        start(PlayerActivity.intentFor(context(), url, "Alpha", true, false));

        // In this setup the button opens a dialog whose list fills in later. waitFor holds until
        // it shows the single resolved app, and clicking that row hands the URL to its package and
        // finishes the player.
        player.get().findViewById(R.id.vlc_audioTrackButton).performClick();
        waitFor(() -> {
            RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
            return list.getChildCount() == 1;
        });
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        Intent handedOn = shadowOf(player.get()).getNextStartedActivity();
        assertEquals("org.example.player", handedOn.getPackage());
        assertEquals(url, handedOn.getDataString());
        assertTrue(player.get().isFinishing());
    }

    @Test
    public void seriesOffersTheNextEpisodeWithACountdown() {
        ArrayList<Episode> episodes = new ArrayList<>(List.of(
                new Episode("60021", 1, "Pilot", "mp4", server.getBaseUrl() + "/series/demo/demo123/60021.mp4", "1"),
                new Episode("60022", 2, "Second", "mp4", server.getBaseUrl() + "/series/demo/demo123/60022.mp4", "1")));
        // putEpisodes adds both episodes with index 0, the value 1 and the series entry, and the
        // second name line is built from these numbers and a decoded separator.
        Intent intent = PlayerActivity.putEpisodes(PlayerActivity.intentFor(context(), episodes.get(0).getUrl(), "Pilot", true, false),
                episodes, 0, 1, new SourceEntry("x1", "600", "Demo Series", "Drama", null));
        start(intent);
        assertEquals("1" + PlaylistSummary.decode("", 80, 81) + "1",
                ((TextView) player.get().findViewById(R.id.vlc_secondName)).getText().toString());

        // Message 0 is sent to the activity's handler, and after 1.1 s of looper time the
        // next-episode panel is shown. Another second must change the button text, which shows
        // that the countdown ticks.
        player.get().handler.sendEmptyMessage(0);
        idle(1100);
        assertEquals(View.VISIBLE, player.get().findViewById(R.id.nextEpisodeLayout).getVisibility());
        String countdown = ((Button) player.get().findViewById(R.id.nextEpisodeButton)).getText().toString();
        idle(1000);
        assertNotEquals(countdown, ((Button) player.get().findViewById(R.id.nextEpisodeButton)).getText().toString());
    }

    /**
     * Builds the activity and gives it 100 ms of looper time, then requires playerView to hold a
     * player; every test that uses ExoPlayer starts here.
     */
    private Player start(Intent intent) {
        player = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        idle(100);
        Player exo = ((PlayerView) player.get().findViewById(R.id.playerView)).getPlayer();
        assertNotNull(exo);
        return exo;
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Checks up to 100 times with 100 ms of looper time between checks, about 10 s of looper time,
     * and then asserts the condition one last time.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Runs in 50 ms steps, rounding up: 100 ms is two steps, 30 ms is one and 0 is none. Each 10
     * ms sleep gives the player's own threads real time. On interrupt, the flag is restored and
     * stepping goes on.
     */
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
