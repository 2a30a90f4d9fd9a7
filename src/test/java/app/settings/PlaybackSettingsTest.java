/*
 * Covers the playback settings and the app-behaviour settings, both pages of
 * PlaybackSettingsDialog reached through the settings hub (position 3 and position 4). Setup seeds
 * one playlist and channel, clears the static catch-up sources and turns cloud sync off. Each test
 * builds the activity with start(), clicks rows and radio buttons, and reads the static flags,
 * stored preferences and views. restart() dismisses the latest dialog, resets several statics and
 * rebuilds the activity, so values seen afterwards were read back from storage. The catch-up
 * source test drives the dialog's save and remove paths directly, with Firestore used for the
 * cloud copy.
 */
package app.settings;

import static app.settings.SettingsHubTest.row;
import static app.settings.SettingsHubTest.label;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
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
import java.util.Map;

import app.dialogs.RealmConfigProvider;
import app.subtitles.SubtitlesSettingsDialog;
import codec.StringDecoder;
import config.BuildConfigFlags;
import io.realm.Realm;
import labels.LabelResolver;
import lists.SourceAdapter;
import main.AppSettings;
import model.Channel;
import playlists.Playlist;
import strings.StringTable;
import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSwitch;

/** The playback settings and the app-behaviour settings (PlaybackSettingsDialog), from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class PlaybackSettingsTest {

    private Realm realm;
    private ActivityController<AppSettings> controller;
    private AppSettings activity;

    @Before
    public void storeAPlaylist() {
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        realm.executeTransaction(r -> {
            r.deleteAll();
            Playlist playlist = new Playlist("p1", "Home", "http://127.0.0.1/home.m3u");
            playlist.getGroups().add("News");
            r.insert(playlist);
            r.insert(new Channel("p1", "1", "Alpha News", "News", null, "http://127.0.0.1/1"));
        });
        // The source list is static, so it is cleared before each test; cloud sync stays off
        // unless a test turns it on.
        AppSettings.catchupSources.clear();
        AppSettings.firestoreSyncEnabled = false;
    }

    @After
    public void stop() {
        // Null only when the activity was never built.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        realm.close();
    }

    @Test
    public void bothDialogsOpenFromTheHubAndGoBackToTheirRows() {
        start();
        // Both pages have 13 rows, and cancelling each one returns to the hub on the row that
        // opened it.
        Dialog app = openPage(4);
        assertEquals(13, list(app).getAdapter().getItemCount());
        assertNotNull(app.findViewById(R.id.settingsText));
        app.cancel();
        idle(100);
        assertEquals(4, list(ShadowDialog.getLatestDialog()).getSelectedPosition());

        Dialog playback = openPage(3);
        // The audio passthrough row (index 444 in the first commit, outside the list) is row 10 now, before resize and display modes.
        assertEquals(13, list(playback).getAdapter().getItemCount());
        // Row 10 of the playback page is audio passthrough.
        assertEquals(activity.getString(R.string.enable_audio_passthrough), label(row(list(playback), 10)));
        playback.cancel();
        idle(100);
        assertEquals(3, list(ShadowDialog.getLatestDialog()).getSelectedPosition());
    }

    @Test
    public void captionsRowClosesThePageForTheSubtitleSettings() {
        start();
        Dialog app = openPage(4);
        // Row 4 of the app page closes that page and shows the subtitle settings dialog in its
        // place.
        row(list(app), 4).performClick();
        idle(100);
        assertFalse(app.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof SubtitlesSettingsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void switchesAreStoredAndReadBackAtTheNextStart() {
        start();
        Dialog app = openPage(4);
        // Row 2 of the app page turns off animations, stored under a hidden key.
        row(list(app), 2).performClick();
        assertTrue(AppSettings.disableAnimations);
        // The preference key is a hidden string.
        assertTrue(AppSettings.preferences.getBoolean(LabelResolver.decode("", 212, 65), false));
        app.cancel();
        idle(100);
        Dialog playback = openPage(3);
        // Row 2 of the playback page sets both the static flag and the activity's own field.
        row(list(playback), 2).performClick();
        assertTrue(BuildConfigFlags.audioOption);
        assertTrue(activity.audioOption);

        // restart() resets both statics to false first, so true afterwards comes from storage.
        restart();
        assertTrue(AppSettings.disableAnimations);
        assertTrue(BuildConfigFlags.audioOption);
        assertTrue(((ImSwitch) row(list(openPage(4)), 2)).getSwitch().isChecked());
    }

    @Test
    public void radioPanelsSetThePlayerFlagsAndTheRowsShowThem() {
        start();
        Dialog playback = openPage(3);
        // Row 7 opens the seek panel; radio index 5 sets a 60000 ms (60 s) step, then closes the
        // panel and shows the list again.
        row(list(playback), 7).performClick();
        View panel = playback.findViewById(R.id.fwRwLayout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        check(playback.findViewById(R.id.fwRwRadioGroup), 5);
        assertEquals(60000L, BuildConfigFlags.seekInterval);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, list(playback).getVisibility());

        row(list(playback), 1).performClick();
        // Row 1 opens the buffer modes; index 2 stores a profile whose name is a hidden string.
        check(playback.findViewById(R.id.bufferRadioGroup), 2);
        // The buffer modes' names are hidden strings; the player picks its buffer from the one stored.
        String profile = FirebaseStorage$2.b(66, "");
        assertEquals(profile, BuildConfigFlags.bufferProfile);
        // The row shows the "current" label followed by the chosen profile.
        assertTrue(texts(row(list(playback), 1)).contains(activity.getString(R.string.current) + profile));

        restart();
        assertEquals(profile, BuildConfigFlags.bufferProfile);
    }

    @Test
    public void seekStepsKeepKeysOfTheirOwn() {
        start();
        Dialog playback = openPage(3);
        // 30 s and 5 s once shared their keys with the EPG time bar (read at the start) and the app page's row 10.
        row(list(playback), 7).performClick();
        // Index 3, then index 0 (5000 ms) are chosen; after a restart, the EPG time bar flag and
        // the switch in app row 10 are still off, so these choices wrote nothing under those rows'
        // keys.
        check(playback.findViewById(R.id.fwRwRadioGroup), 3);
        row(list(playback), 7).performClick();
        check(playback.findViewById(R.id.fwRwRadioGroup), 0);
        assertEquals(5000L, BuildConfigFlags.seekInterval);

        restart();
        assertFalse(AppSettings.epgTimeBarEnabled);
        assertFalse(((ImSwitch) row(list(openPage(4)), 10)).getSwitch().isChecked());
    }

    @Test
    public void optionsOfTheActivatedVersionStopAtTheActivationCheck() {
        start();
        Dialog app = openPage(4);
        // Rows 0 and 8 of the app page show the activation toast and keep their panels hidden.
        row(list(app), 0).performClick();
        assertEquals(activity.getString(R.string.activation_required), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, app.findViewById(R.id.onPlaylistDoChooserLayout).getVisibility());
        row(list(app), 8).performClick();
        assertEquals(View.GONE, app.findViewById(R.id.sourcesLayout).getVisibility());
    }

    @Test
    public void catchupSourceIsAddedListedAndRemovedWithItsCloudCopy() {
        start();
        // The dialog is built and shown directly so its save and remove paths can be called.
        PlaybackSettingsDialog dialog = new PlaybackSettingsDialog(activity, activity, AppSettings.preferences,
                AppSettings.preferences, new UpdateManager(activity), AppSettings.firestore, null);
        dialog.show(false);
        Dialog shown = ShadowDialog.getLatestDialog();
        // One-element holder passed to the save call, as the add dialog does.
        SourceAdapter[] adapter = new SourceAdapter[1];
        // A plain dialog stands in for the add form, so the test can see the save dismiss it.
        Dialog form = new Dialog(activity);
        form.show();
        // What the add dialog's Add button does (the list and its dialog are behind the activation check).
        PlaybackSettingsDialog.invokeSaveSource(dialog, edit("Archive"), edit(""), edit("joe"), edit("pw"), edit(""),
                new boolean[]{false}, adapter, form, null);
        // With an empty URL, the save shows a toast (hidden text) and adds nothing.
        assertEquals(StringDecoder.decode("", 31), ShadowToast.getTextOfLatestToast());
        assertTrue(AppSettings.catchupSources.isEmpty());

        // With a URL, the source is added, the form closes and the page's source grid shows one
        // entry.
        PlaybackSettingsDialog.invokeSaveSource(dialog, edit("Archive"), edit("http://127.0.0.1/portal"), edit("joe"),
                edit("pw"), edit(""), new boolean[]{false}, adapter, form, null);
        assertEquals(1, AppSettings.catchupSources.size());
        assertEquals("http://127.0.0.1/portal", AppSettings.catchupSources.get(0).getUrl());
        assertFalse(form.isShowing());
        VerticalGridView sources = shown.findViewById(R.id.sourceGridView);
        assertEquals(1, sources.getAdapter().getItemCount());

        // The cloud copy's collection names are hidden strings; the copy is named by the source.
        AppSettings.firestoreSyncEnabled = true;
        DocumentReference copy = FirebaseFirestore.getInstance().collection(StringTable.decode(1107, ""))
                .document(StringTable.decode(70, "")).collection(StringTable.decode(226, "")).document("Archive");
        copy.set(Map.of("url", "http://127.0.0.1/portal"));
        idle(100);
        // Removing index 0 empties the static list and the grid and deletes the cloud document.
        dialog.onSourceRemoved(0);
        assertTrue(AppSettings.catchupSources.isEmpty());
        assertEquals(0, sources.getAdapter().getItemCount());
        Task<DocumentSnapshot> left = copy.get();
        // Idling lets the Firestore get task complete before its result is read.
        idle(100);
        assertFalse(left.getResult().exists());
    }

    @Test
    public void forcingTouchModeOffTurnsItOff() {
        start();
        // The flag is forced on so that clicking app row 10 can be seen turning it off.
        AppSettings.touchMode = true;
        row(list(openPage(4)), 10).performClick();
        assertFalse(AppSettings.touchMode);
    }

    @Test
    public void theTouchRowShowsItsOwnStateInASwitchThatShowedAnotherRow() {
        start();
        // Row 9's switch shows checked with this flag off; the rebinding below reuses that view
        // for row 10.
        AppSettings.hideAmPm = false;
        VerticalGridView rows = list(openPage(4));
        ImSwitch shown = (ImSwitch) row(rows, 9);
        assertTrue(shown.getSwitch().isChecked());
        // The list reuses the row's view for row 10; its stored flag is not 0.
        ((RecyclerView.Adapter) rows.getAdapter()).onBindViewHolder(rows.findContainingViewHolder(shown), 10);
        // Bound to row 10, the same switch shows row 10's own state, unchecked.
        assertFalse(shown.getSwitch().isChecked());
    }

    private void start() {
        controller = Robolectric.buildActivity(AppSettings.class).setup();
        activity = controller.get();
        idle(500);
    }

    private void restart() {
        // The open dialog is dismissed and these statics reset before the rebuild, so any true
        // value afterwards is read from storage.
        ShadowDialog.getLatestDialog().dismiss();
        controller.pause().stop().destroy();
        AppSettings.disableAnimations = false;
        BuildConfigFlags.audioOption = false;
        BuildConfigFlags.bufferProfile = null;
        start();
    }

    /** The hub on that row, then its page. */
    private Dialog openPage(int position) {
        // The hub is opened on the given position and that same row is clicked to open its page.
        activity.openSettingsSection(position);
        idle(100);
        row(list(ShadowDialog.getLatestDialog()), position).performClick();
        idle(100);
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        return page;
    }

    private EditText edit(String text) {
        EditText edit = new EditText(activity);
        edit.setText(text);
        return edit;
    }

    private static void check(RadioGroup group, int index) {
        ((RadioButton) group.getChildAt(index)).setChecked(true);
        idle(0);
    }

    private static VerticalGridView list(Dialog dialog) {
        return dialog.findViewById(R.id.verticalList);
    }

    /**
     * Each TextView's text is followed by a newline, collected depth-first; views that are neither
     * text nor group add nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
