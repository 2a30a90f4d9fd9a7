/*
 * Exercises the Live TV screen of AppSettings on a TV-sized Robolectric display, with Realm seeded
 * with one playlist of two groups and three channels. Tests drive the screen with key events and
 * with clicks and long clicks on the channel grid, the group drawer and the menu dialogs. They
 * read the results from views, the latest shown dialog, Realm objects and static fields. Setup
 * sets the static AppSettings and GroupsChannelsDialog fields before the activity is built,
 * because statics survive from test to test in one JVM. Each step then idles the main looper so
 * that posted and delayed work runs before the checks.
 */
package com.gardario.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.leanback.widget.VerticalGridView;
import androidx.media3.ui.PlayerView;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.dialogs.RealmConfigProvider;
import io.realm.Realm;
import app.settings.GroupsChannelsDialog;
import main.AppSettings;
import model.Channel;
import model.ProgramSchedule;
import playlists.Playlist;
import strings.StringTable;
import text.TextDecoder;

/** The Live TV screen, its side drawer and the coloured-buttons menu, from the app's start with a stored playlist. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class LiveTvTest {

    private Realm realm;
    private ActivityController<AppSettings> controller;
    private AppSettings activity;

    @Before
    public void startWithAPlaylist() {
        // The transaction wipes Realm and inserts the channels in the order the grid is expected
        // to list them: News One, News Two, Sport One.
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        realm.executeTransaction(r -> {
            r.deleteAll();
            Playlist playlist = new Playlist("p1", "Home", "http://127.0.0.1/home.m3u");
            playlist.getGroups().addAll(List.of("News", "Sport"));
            r.insert(playlist);
            r.insert(new Channel("p1", "1", "News One", "News", null, "http://127.0.0.1/1"));
            r.insert(new Channel("p1", "2", "News Two", "News", null, "http://127.0.0.1/2"));
            r.insert(new Channel("p1", "3", "Sport One", "Sport", null, "http://127.0.0.1/3"));
        });
        // restoreLastChannel makes the start load a channel into the preview player, which the
        // preview test relies on. The other fields are cleared so favourites or a current channel
        // from an earlier test cannot leak in.
        AppSettings.restoreLastChannel = true;
        AppSettings.favoritesSelected = false;
        AppSettings.allChannelsSelected = false;
        AppSettings.currentChannel = null;
        AppSettings.favoritesList.clear();
        // The sort order is fixed from a string-table entry before start, so every test begins
        // with the same ordering and the sort test can see it change.
        GroupsChannelsDialog.sortOrder = StringTable.decode(15, "");
        controller = Robolectric.buildActivity(AppSettings.class).setup();
        activity = controller.get();
        // 1500 ms of looper time lets the start's delayed loading fill the grid before any test
        // reads it.
        idle(1500);
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
        realm.close();
    }

    @Test
    public void channelListShowsThePlaylistsChannels() {
        assertEquals(List.of("News One", "News Two", "Sport One"), names(grid()));
        assertEquals(View.GONE, activity.findViewById(R.id.inicialOptionsLayout).getVisibility());

        // The green key opens a channel overlay dialog. ShadowDialog.getLatestDialog returns the
        // most recently shown dialog, which is how the test reaches it.
        activity.onKeyDown(KeyEvent.KEYCODE_PROG_GREEN, null);
        idle(100);
        Dialog overlay = ShadowDialog.getLatestDialog();
        assertEquals(List.of("News One", "News Two", "Sport One"), names(overlay.findViewById(R.id.channelListRecyclerView)));

        // The blue key is sent while the overlay is open. The latest dialog is fetched again and
        // must show its groups pane listing both groups.
        activity.onKeyDown(KeyEvent.KEYCODE_PROG_BLUE, null);
        idle(400);
        overlay = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.groupsLayout).getVisibility());
        assertEquals(List.of("News", "Sport"), names(overlay.findViewById(R.id.channelListGroupRecyclerView)));
    }

    @Test
    public void choosingAChannelPreviewsItThenPlaysItFullScreen() {
        // The start restores the last channel (the first, none saved yet) into the preview player.
        assertEquals("http://127.0.0.1/1", previewUri());

        // The first click on a row only previews it: the preview URI and currentChannel change and
        // no activity is started.
        row(grid(), 2).performClick();
        idle(100);
        assertEquals("http://127.0.0.1/3", previewUri());
        assertEquals("Sport One", AppSettings.currentChannel.getName());

        // A second click on the row already previewed starts PlayerActivity, which the shadow
        // records instead of launching.
        row(grid(), 2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.gardario.im.players.PlayerActivity", started.getComponent().getClassName());
        // Two hidden strings differ, so the tamper check plays the list's second channel instead.
        assertEquals("News Two", AppSettings.currentChannel.getName());
    }

    @Test
    public void drawerOpensAndShowsTheChosenGroup() {
        assertTrue(grid().hasFocus());
        // Left from the focused grid opens the drawer. Its measured width above zero is what the
        // test treats as open.
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
        idle(500);
        assertTrue(activity.findViewById(R.id.linearLayout25).getWidth() > 0);
        VerticalGridView groups = activity.findViewById(R.id.mainEpgGroupsRecyclerView);
        assertEquals(List.of("News", "Sport"), names(groups));

        // Choosing group 1 filters the grid to that group and writes the group name into the
        // header. It also closes the drawer back to width 0 and leaves the quick menu collapsed.
        row(groups, 1).performClick();
        idle(500);
        assertEquals(List.of("Sport One"), names(grid()));
        assertEquals("Sport", ((TextView) activity.findViewById(R.id.groupName)).getText().toString());
        assertEquals(0, activity.findViewById(R.id.linearLayout25).getWidth());
        assertTrue(activity.quickMenu.isCollapsed());
    }

    @Test
    public void favouritesAddAndRemove() {
        // A long click marks the channel as a favourite in three places at once: the Realm flag,
        // the static favoritesList and the row's star view.
        row(grid(), 1).performLongClick();
        idle(100);
        Channel newsTwo = realm.where(Channel.class).equalTo("name", "News Two").findFirst();
        assertTrue(newsTwo.isFavorite());
        assertEquals(List.of("News Two"), AppSettings.favoritesList);
        assertEquals(View.VISIBLE, row(grid(), 1).findViewById(R.id.channelRowFavourite).getVisibility());

        // The red key acts on the focused row, so row 1 is focused first; it removes the favourite
        // from both Realm and the list.
        row(grid(), 1).requestFocus();
        activity.onKeyDown(KeyEvent.KEYCODE_PROG_RED, null);
        idle(100);
        assertFalse(newsTwo.isFavorite());
        assertTrue(AppSettings.favoritesList.isEmpty());
    }

    @Test
    public void coloredMenuRunsAnActionAndChangesTheSortOrder() {
        // Menu opens a six-entry dialog. The playlist name is searched recursively because
        // currentPlaylist may be a layout holding several text views.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, null);
        idle(100);
        Dialog menu = ShadowDialog.getLatestDialog();
        VerticalGridView entries = menu.findViewById(R.id.menuVerticalGrid);
        assertEquals(6, entries.getAdapter().getItemCount());
        assertTrue(texts(menu.findViewById(R.id.currentPlaylist)).contains("Home"));

        assertEquals(View.INVISIBLE, activity.findViewById(R.id.epgColoredButtonsLayout).getVisibility());
        // Entry 1 closes the menu and shows the coloured-buttons bar, which starts INVISIBLE. It
        // also opens a channel overlay listing all three channels; 700 ms covers its delays.
        row(entries, 1).performClick();
        idle(700);
        assertFalse(menu.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.epgColoredButtonsLayout).getVisibility());
        assertEquals(List.of("News One", "News Two", "Sport One"),
                names(ShadowDialog.getLatestDialog().findViewById(R.id.channelListRecyclerView)));

        activity.onKeyDown(KeyEvent.KEYCODE_MENU, null);
        idle(100);
        // The sort button opens an AlertDialog of three choices. Item 1 is only picked by the item
        // click, and the positive button applies it to both the static field and the stored
        // preference.
        ShadowDialog.getLatestDialog().findViewById(R.id.sortButton).performClick();
        idle(400);
        AlertDialog sort = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, sort.getListView().getAdapter().getCount());
        shadowOf(sort.getListView()).performItemClick(1);
        sort.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        // The sort values and their preference key are hidden strings.
        assertEquals(StringTable.decode(278, ""), GroupsChannelsDialog.sortOrder);
        assertEquals(StringTable.decode(278, ""), AppSettings.preferences.getString(TextDecoder.decode("", 34), null));
        // These three names come out in the same order under the new sort, so the grid is
        // unchanged.
        assertEquals(List.of("News One", "News Two", "Sport One"), names(grid()));
    }

    @Test
    public void integrityChecksWipeTheGuideButKeepThePlaylists() {
        realm.executeTransaction(r -> {
            ProgramSchedule guide = new ProgramSchedule("news.one");
            guide.getTitles().add("Morning News");
            guide.getStartDates().add(new Date());
            // The channel is fetched and changed inside the transaction, because Realm allows
            // managed objects to be modified only within one.
            realm.where(Channel.class).equalTo("name", "News One").findFirst().setEpg(guide);
            r.insert(guide);
        });
        // The idle lets the app react to the channel change before the counts are read; the
        // Playlist count shows that only guide data was removed.
        idle(100);
        // disTextLogin lacks the hidden text it is checked for, so each channel update deletes the guide.
        assertEquals(0, realm.where(ProgramSchedule.class).count());
        assertEquals(1, realm.where(Playlist.class).count());
    }

    @Test
    public void upOnTheFirstChannelWrapsToTheLast() {
        grid().setSelectedPosition(0);
        // The key goes straight to the grid, and the move needs no idle: up from position 0 lands
        // on 2, the last of three rows.
        grid().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals(2, grid().getSelectedPosition());
    }

    @Test
    public void overlayGroupFilterAndLastViewedStopAtHiddenFieldNames() {
        // contentFragment is cast to the fragment that owns the overlay. The overlay is opened and
        // a search is scheduled twice; the exception is expected to surface while the 400 ms idle
        // runs the delayed work.
        LiveTvFragment liveTv = (LiveTvFragment) activity.contentFragment;
        liveTv.showChannelDialog(true);
        liveTv.scheduleSearch("Sport");
        liveTv.scheduleSearch("Sport");
        assertThrows(IllegalArgumentException.class, () -> idle(400));
        assertThrows(IllegalArgumentException.class, () -> activity.onKeyDown(KeyEvent.KEYCODE_PROG_YELLOW, null));
    }

    private VerticalGridView grid() {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * Reads the URI of the preview player's current media item. It throws if no player or item is
     * set, which fails the test.
     */
    private String previewUri() {
        PlayerView player = activity.findViewById(R.id.previewPlayerView);
        return player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /**
     * Unlike a scrolling helper, this one only finds rows already laid out, which holds for these
     * short lists.
     */
    private static View row(VerticalGridView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull(row);
        return row;
    }

    /** The texts of the list's rows, in order. */
    private static List<String> names(VerticalGridView list) {
        // Channel rows hold a channelRowName view. Rows without one, such as group rows, are cast
        // to TextView themselves, and anything else throws ClassCastException.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            TextView name = row.findViewById(R.id.channelRowName);
            names.add((name != null ? name : (TextView) row).getText().toString());
        }
        return names;
    }

    /**
     * Collects the texts depth-first, in child order, so a text nested anywhere under the view is
     * found.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Runs every main-looper task due within the given time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
