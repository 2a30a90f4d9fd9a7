/*
 * Exercises the dialogs the AppSettings activity opens: the lock-code pad, the unlock dialog for a
 * locked channel, the playlist switcher, the exit confirmation and the problem report. Setup seeds
 * Realm with two playlists, two channels in p1 and one in p2, and resets static AppSettings fields
 * and the groups dialog's sort order before starting the activity, because statics outlive a
 * single test. Tests reach the dialogs through the MENU key or channel clicks, drive them with
 * digit-button clicks (press) or key events (key), and check Realm, Firestore and the next started
 * intent. lock() writes a four-digit code straight onto a channel record.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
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

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.time.Duration;
import java.util.List;

import app.dialogs.RealmConfigProvider;
import codec.StringDecoder;
import io.realm.Realm;
import app.settings.GroupsChannelsDialog;
import main.AppSettings;
import model.Channel;
import model.FavoriteEntity;
import playlists.Playlist;
import strings.StringTable;

/** The dialog helper's jobs as the app opens them: channel lock, playlist switch, exit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class DialogFactoryTest {

    /**
     * Indexed by digit, so DIGIT_BUTTONS[d] is the button for d; press relies on this order.
     */
    private static final int[] DIGIT_BUTTONS = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six,
            R.id.seven, R.id.eight, R.id.nine};

    private Realm realm;
    private ActivityController<AppSettings> controller;
    private AppSettings activity;

    @Before
    public void startWithTwoPlaylists() {
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        realm.executeTransaction(r -> {
            r.deleteAll();
            Playlist home = new Playlist("p1", "Home", "http://127.0.0.1/home.m3u");
            home.getGroups().add("News");
            r.insert(home);
            Playlist second = new Playlist("p2", "Second", "http://127.0.0.1/second.m3u");
            second.getGroups().add("Films");
            r.insert(second);
            r.insert(new Channel("p1", "1", "News One", "News", null, "http://127.0.0.1/1"));
            r.insert(new Channel("p1", "2", "News Two", "News", null, "http://127.0.0.1/2"));
            r.insert(new Channel("p2", "9", "Film Nine", "Films", null, "http://127.0.0.1/9"));
        });
        // These statics keep their values between tests, so they are reset before each start to
        // give the same starting playlist and channel.
        AppSettings.restoreLastChannel = true;
        AppSettings.favoritesSelected = false;
        AppSettings.allChannelsSelected = false;
        AppSettings.currentChannel = null;
        AppSettings.currentPlaylist = null;
        // Set before the activity starts, so the channel order does not carry over from an earlier
        // test.
        GroupsChannelsDialog.sortOrder = StringTable.decode(15, "");
        controller = Robolectric.buildActivity(AppSettings.class).setup();
        activity = controller.get();
        idle(1500);
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
        realm.close();
    }

    @Test
    public void lockCodeIsSetFromTheColouredMenu() {
        // The channel is set directly, and menu row 4 then opens the lock pad for it.
        activity.selectedChannel = realm.where(Channel.class).equalTo("id", "p1/1").findFirst();
        openMenuRow(4);
        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(lock.isShowing());
        // Digits 1, 9, 0, 4; the dialog closes once the fourth is entered.
        press(lock, 1, 9, 0, 4);
        idle(100);
        assertFalse(lock.isShowing());
        // Each button enters its own digit; the lock record keeps them for the channel.
        FavoriteEntity record = realm.where(FavoriteEntity.class).equalTo("id", "p1/1").findFirst();
        assertNotNull(record);
        assertEquals(List.of("1", "9", "0", "4"),
                List.of(record.getName(), record.getLogoUrl(), record.getEpisodeUrl(), record.getPosition()));
        // Marking the channel locked queries it by hidden field names: the job stops there.
        assertFalse(realm.where(Channel.class).equalTo("id", "p1/1").findFirst().isLocked());
    }

    @Test
    public void aLockedChannelAsksForItsCodeAndPlaysOnTheRightOne() {
        // p1/2, "News Two", is locked with the code 4710.
        lock("p1/2", "4", "7", "1", "0");
        playSecondChannel();
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        // No player starts while the unlock dialog waits for the code.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // After 4 and 8 the dialog stays open, code1 shows the focused colour and code2 does not,
        // and nothing is started.
        press(unlock, 4, 8);
        TextView second = unlock.findViewById(R.id.code2);
        assertEquals(activity.getColor(R.color.focused_button), ((TextView) unlock.findViewById(R.id.code1)).getCurrentTextColor());
        assertTrue(second.getCurrentTextColor() != activity.getColor(R.color.focused_button));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Three more digits close the dialog and start the player on News Two, the locked channel.
        press(unlock, 7, 1, 0);
        assertFalse(unlock.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.gardario.im.players.PlayerActivity", started.getComponent().getClassName());
        assertEquals("News Two", AppSettings.currentChannel.getName());
    }

    @Test
    public void fourWrongDigitsFromTheRemoteOrThePadCloseTheUnlockDialogWithoutPlaying() {
        lock("p1/2", "4", "7", "1", "0");
        playSecondChannel();
        Dialog unlock = ShadowDialog.getLatestDialog();
        // Four presses of 5 from the remote leave the dialog open; the next key closes it and no
        // player starts.
        for (int i = 0; i < 4; i++) {
            key(unlock, KeyEvent.KEYCODE_5);
        }
        assertTrue(unlock.isShowing());
        key(unlock, KeyEvent.KEYCODE_4);
        assertFalse(unlock.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Calling playChannel directly opens the same unlock dialog, which is then driven with pad
        // buttons.
        activity.playChannel(realm.where(Channel.class).equalTo("id", "p1/2").findFirst(), 1, false, false, null, null,
                false, false, false, false);
        Dialog pad = ShadowDialog.getLatestDialog();
        press(pad, 5, 5, 5, 5);
        assertTrue(pad.isShowing());
        press(pad, 4);
        assertFalse(pad.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rememberingTheUnlockPlaysThenStopsAtTheLockRecordsHiddenFieldName() {
        lock("p1/2", "4", "7", "1", "0");
        playSecondChannel();
        Dialog unlock = ShadowDialog.getLatestDialog();
        ((CheckBox) unlock.findViewById(R.id.checkBox)).setChecked(true);
        // The remember box is checked before the code is entered; the last digit's press is
        // expected to throw, yet the player start is still recorded.
        press(unlock, 4, 7, 1);
        assertThrows(IllegalArgumentException.class, () -> press(unlock, 0));
        assertEquals("com.gardario.im.players.PlayerActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRightCodeFromTheRemoteAlsoPlays() {
        // The code 0719 is entered with key events, and NUMPAD_7 is accepted like 7.
        lock("p1/2", "0", "7", "1", "9");
        playSecondChannel();
        Dialog unlock = ShadowDialog.getLatestDialog();
        for (int keyCode : new int[]{KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_NUMPAD_7, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_9}) {
            key(unlock, keyCode);
        }
        assertFalse(unlock.isShowing());
        assertEquals("com.gardario.im.players.PlayerActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePlaylistChangeDialogSwitchesThePlaylist() {
        // MENU opens the menu dialog, whose current playlist row opens the switcher.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, null);
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.currentPlaylist).performClick();
        idle(100);
        Dialog change = ShadowDialog.getLatestDialog();
        VerticalGridView list = change.findViewById(R.id.verticalList);
        assertEquals(2, list.getAdapter().getItemCount());
        // Both playlists are listed, with the current one, Home, selected.
        assertEquals(0, list.getSelectedPosition());

        row(list, 1).performClick();
        // 700 ms lets the switch finish, after which the channel list holds p2's single channel.
        idle(700);
        assertFalse(change.isShowing());
        assertEquals("Second", AppSettings.currentPlaylist.getTitle());
        assertEquals("p2", activity.viewModel.playlist.getValue().getId());
        VerticalGridView channels = activity.findViewById(R.id.recyclerView);
        assertEquals(1, channels.getAdapter().getItemCount());
    }

    @Test
    public void backAsksBeforeClosingTheApp() {
        // The first BACK opens the close dialog, and No dismisses it without finishing.
        activity.onBackPressed();
        Dialog close = ShadowDialog.getLatestDialog();
        assertTrue(close.isShowing());
        close.findViewById(R.id.no).performClick();
        assertFalse(close.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        close = ShadowDialog.getLatestDialog();
        View yes = close.findViewById(R.id.yes);
        // The Yes click runs through StartDialogsTest.exitOf, which is expected to return "exit
        // 1"; the activity is then finishing.
        assertEquals("exit 1", StartDialogsTest.exitOf(yes::performClick));
        assertFalse(close.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aProblemReportNeedsAReasonThenIsStored() {
        activity.selectedChannel = realm.where(Channel.class).equalTo("id", "p1/2").findFirst();
        // Menu row 5 opens the report dialog for the selected channel.
        openMenuRow(5);
        Dialog report = ShadowDialog.getLatestDialog();
        // Submitting without a reason leaves the dialog open.
        report.findViewById(R.id.submit).performClick();
        idle(100);
        assertTrue(report.isShowing());

        report.findViewById(R.id.reportNotWorking).performClick();
        report.findViewById(R.id.submit).performClick();
        idle(100);
        assertFalse(report.isShowing());
        // The collections' names are hidden strings; the report is stored under the channel's id.
        Task<QuerySnapshot> query = FirebaseFirestore.getInstance().collection(StringDecoder.b("", 258))
                .document(StringDecoder.b("", 16)).collection(StringDecoder.b("", 1377)).document("2")
                .collection(StringDecoder.b("", 246)).get();
        idle(100);
        // Exactly one report is stored, holding the reason "Not working".
        List<DocumentSnapshot> stored = query.getResult().getDocuments();
        assertEquals(1, stored.size());
        assertEquals("Not working", stored.get(0).getString(StringDecoder.decode("", 72)));
    }

    /**
     * The four digits are stored on the channel in order, one per code field, and the channel is
     * marked locked.
     */
    private void lock(String id, String d1, String d2, String d3, String d4) {
        realm.executeTransaction(r -> {
            Channel channel = r.where(Channel.class).equalTo("id", id).findFirst();
            channel.setLocked(true);
            channel.setChannelCode(d1);
            channel.setCategoryCode(d2);
            channel.setTempCategoryCode(d3);
            channel.setSubCode(d4);
        });
    }

    /** Two clicks on a channel play it full screen; the tamper check makes it the list's second channel. */
    private void playSecondChannel() {
        VerticalGridView channels = activity.findViewById(R.id.recyclerView);
        row(channels, 1).performClick();
        // The 100 ms between the two clicks lets the first click's work run before the second.
        idle(100);
        row(channels, 1).performClick();
    }

    private void openMenuRow(int position) {
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, null);
        idle(100);
        VerticalGridView entries = ShadowDialog.getLatestDialog().findViewById(R.id.menuVerticalGrid);
        row(entries, position).performClick();
        // 700 ms after the row click lets the chosen dialog open.
        idle(700);
    }

    private static void press(Dialog dialog, int... digits) {
        for (int digit : digits) {
            // A digit outside 0–9 indexes past DIGIT_BUTTONS and throws.
            dialog.findViewById(DIGIT_BUTTONS[digit]).performClick();
        }
    }

    private static void key(Dialog dialog, int keyCode) {
        // Only ACTION_DOWN is sent; no matching key-up follows.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    private static View row(VerticalGridView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull(row);
        return row;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
