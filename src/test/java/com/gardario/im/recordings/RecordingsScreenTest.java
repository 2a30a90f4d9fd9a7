/*
 * Drives the recordings and reminders screen inside the settings activity under Robolectric. Setup
 * stores one playlist and one channel in an emptied Realm and starts the activity. Each test
 * writes recordings or reminders through RecordingStore and then opens the screen with open(). It
 * then acts on views and reads the grids' laid-out rows through names(). Idle calls advance the
 * main looper so that clicks, searches and posted layout work take effect before each assertion.
 * Dialog tests reach the settings dialog through the menu button and ShadowDialog.getLatestDialog.
 */
package com.gardario.im.recordings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;
import com.nononsenseapps.filepicker.FilePickerActivity;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.dialogs.RealmConfigProvider;
import app.recordings.schedule.RecordingStore;
import io.realm.Realm;
import main.AppSettings;
import model.Channel;
import model.Recording;
import models.Reminder;
import playlists.Playlist;
import text.TextDecoder;
import tv.implayer.styles.ImMenuItem;

/** The recordings and reminders screen, opened in the main activity from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class RecordingsScreenTest {

    private Realm realm;
    private ActivityController<AppSettings> controller;
    private AppSettings activity;

    @Before
    public void startWithStoredRecordings() throws Exception {
        // Each test starts from an emptied Realm holding only this playlist and its one channel,
        // so earlier tests leave nothing behind.
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        realm.executeTransaction(r -> {
            r.deleteAll();
            r.insert(new Playlist("p1", "Home", "http://127.0.0.1/home.m3u"));
            r.insert(new Channel("p1", "1", "News One", "News", null, "http://127.0.0.1/1"));
        });
        // setup() drives the activity through its start-up lifecycle; the following idle runs work
        // it posted during the first 1.5 s.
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
    public void theScreenListsTheStoredRecordings() {
        List<Recording> stored = new ArrayList<>();
        stored.add(recording(1, "Morning News", "News One", 2));
        stored.add(recording(2, "Football", "Sport One", 1));
        // Stored in the order Morning News, then Football, so the assertion below shows that the
        // screen reorders them.
        RecordingStore.writeRecordings(activity, stored);

        RecordingsRemindersFragment fragment = open();
        // Football starts an hour from now and Morning News two hours from now; the grid shows
        // Football first.
        assertEquals(List.of("Football", "Morning News"), names(grid(R.id.recordingVerticalGridView)));
        // The empty-list message hides once there is at least one recording.
        assertEquals(View.GONE, activity.findViewById(R.id.noRecordingTextView).getVisibility());
    }

    @Test
    public void theTabsSwitchBetweenRecordingsAndReminders() {
        List<Reminder> reminders = new ArrayList<>();
        reminders.add(new Reminder("Weather", "News One", System.currentTimeMillis() + 3_600_000, "1"));
        RecordingStore.writeReminders(activity, reminders);
        open();
        // Only a reminder is stored, so the recordings tab shows its empty message.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noRecordingTextView).getVisibility());

        activity.findViewById(R.id.remindersLayoutButton).performClick();
        idle(500);
        assertEquals(View.GONE, activity.findViewById(R.id.recordingMainLayout).getVisibility());
        assertEquals(List.of("Weather"), names(grid(R.id.remindersGridView)));
        // While the reminders tab is shown, the recordings grid has no adapter at all, not merely
        // an empty one.
        assertEquals(null, grid(R.id.recordingVerticalGridView).getAdapter());

        activity.findViewById(R.id.recordingsLayoutButton).performClick();
        idle(500);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recordingMainLayout).getVisibility());
    }

    @Test
    public void theSearchFiltersByNameOrChannel() {
        List<Recording> stored = new ArrayList<>();
        stored.add(recording(1, "Morning News", "News One", 1));
        stored.add(recording(2, "Football", "Sport One", 2));
        stored.add(recording(3, "Tennis", "Sport Two", 3));
        RecordingStore.writeRecordings(activity, stored);
        open();
        SearchBar searchBar = activity.findViewById(R.id.recordingSearchBar);

        // Matches the channel names "Sport One" and "Sport Two" despite the different case, so
        // matching ignores case and includes the channel.
        searchBar.setSearchQuery("SPORT");
        idle(100);
        assertEquals(List.of("Football", "Tennis"), names(grid(R.id.recordingVerticalGridView)));
        // Both the name "Morning News" and the channel "News One" match, yet the recording is
        // listed once.
        searchBar.setSearchQuery("news");
        idle(100);
        assertEquals(List.of("Morning News"), names(grid(R.id.recordingVerticalGridView)));
        // A search that matches nothing shows nothing (the first commit kept the previous list).
        searchBar.setSearchQuery("opera");
        idle(100);
        assertEquals(List.of(), names(grid(R.id.recordingVerticalGridView)));
    }

    @Test
    public void deletingARecordingRemovesItsFileAndItsEntry() throws Exception {
        File file = new File(activity.getFilesDir(), "news.ts");
        // A one-byte file is enough to check that deletion removes the file.
        Files.write(file.toPath(), new byte[]{0x47});
        List<Recording> stored = new ArrayList<>();
        // Starts an hour in the past; its file path is set on the stored copy before writing.
        stored.add(recording(1, "Morning News", "News One", -1));
        stored.get(0).setFilePath(file.getPath());
        stored.add(recording(2, "Football", "Sport One", 2));
        RecordingStore.writeRecordings(activity, stored);
        RecordingsRemindersFragment fragment = open();

        // What the row's delete action does once its (hidden) label is matched.
        fragment.deleteRecording(RecordingStore.readRecordings(activity).get(0), 0);
        assertFalse(file.exists());
        List<Recording> left = RecordingStore.readRecordings(activity);
        assertEquals(1, left.size());
        // The remaining entry must be the other recording, so the delete acted on the given one
        // only.
        assertEquals("Football", left.get(0).getName());
    }

    @Test
    public void recordingsAndRemindersSurviveASaveAndALoad() {
        Recording recording = recording(7, "Morning News", "News One", 1);
        recording.setStreamUrl("http://127.0.0.1/1");
        recording.setFilePath("/tmp/news.ts");
        recording.setFileName("news.ts");
        recording.setChannelId("1");
        recording.setRecorded(true);
        RecordingStore.writeRecordings(activity, new ArrayList<>(List.of(recording)));
        Reminder reminder = new Reminder("Weather", "News One", 1_700_000_000_000L, "3");
        reminder.setDone(true);
        RecordingStore.writeReminders(activity, new ArrayList<>(List.of(reminder)));

        Recording loaded = RecordingStore.readRecordings(activity).get(0);
        // All fields go into one list comparison so a failure shows every differing value at once;
        // times are compared as milliseconds because Calendar objects carry more than the instant.
        assertEquals(List.of(7, "Morning News", "News One", "About Morning News", recording.getStartTime().getTimeInMillis(),
                        recording.getEndTime().getTimeInMillis(), "http://127.0.0.1/1", "/tmp/news.ts", "news.ts", "1", true),
                List.of(loaded.getId(), loaded.getName(), loaded.getChannelName(), loaded.getDescription(),
                        loaded.getStartTime().getTimeInMillis(), loaded.getEndTime().getTimeInMillis(), loaded.getStreamUrl(),
                        loaded.getFilePath(), loaded.getFileName(), loaded.getChannelId(), loaded.isRecorded()));
        Reminder back = RecordingStore.readReminders(activity).get(0);
        // The reminder's id, title, channel, time and done flag must all come back as written.
        assertEquals(List.of(3, "Weather", "News One", 1_700_000_000_000L, true),
                List.of(back.getId(), back.getTitle(), back.getChannelName(), back.getTime(), back.isDone()));
    }

    @Test
    public void aRecordingPlaysInThePlayer() {
        RecordingStore.writeRecordings(activity, new ArrayList<>(List.of(recording(1, "Morning News", "News One", -1))));
        open();
        // The row's play button, not the row itself, starts playback.
        grid(R.id.recordingVerticalGridView).getChildAt(0).findViewById(R.id.play).performClick();
        // The started intent's component names the player activity; nothing is actually launched
        // under Robolectric.
        assertEquals("com.gardario.im.players.PlayerActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCloseButtonGoesBackToLiveTv() {
        open();
        activity.findViewById(R.id.recordingCloseButton).performClick();
        idle(1500);
        // Closing the screen swaps the content fragment back to live TV.
        assertTrue(activity.contentFragment instanceof com.gardario.im.LiveTvFragment);
    }

    @Test
    public void theStartOffsetIsChosenInFiveMinuteSteps() {
        open();
        activity.findViewById(R.id.recordingMenuButton).performClick();
        idle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With the dialog open, this view in the activity stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.materialCardView2).getVisibility());
        ImMenuItem startOffset = dialog.findViewById(R.id.startOffset);
        startOffset.performClick();
        idle(500);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.startOffsetLayout).getVisibility());
        RadioGroup minutes = dialog.findViewById(R.id.radioGroup);
        // The first radio button is checked when the offset chooser opens.
        assertTrue(((RadioButton) minutes.getChildAt(0)).isChecked());

        ((RadioButton) minutes.getChildAt(2)).setChecked(true);
        idle(500);
        // Choosing a value closes the chooser and brings back the enabled main layout of the
        // dialog.
        assertEquals(View.GONE, dialog.findViewById(R.id.startOffsetLayout).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.mainLayout).getVisibility());
        assertTrue(dialog.findViewById(R.id.mainLayout).isEnabled());
        assertTrue(subTitle(startOffset).startsWith("10"));
    }

    @Test
    public void aPickedDirectoryBecomesTheRecordingDirectory() {
        open();
        activity.findViewById(R.id.recordingMenuButton).performClick();
        idle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.dirChange).performClick();
        // The directory button starts the file picker for a result, which the shadow records
        // instead of launching.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FilePickerActivity.class.getName(), picker.intent.getComponent().getClassName());

        File directory = new File(activity.getFilesDir(), "recordings");
        // Delivers a file Uri as the picker's answer, as a picker would on RESULT_OK.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(directory)));
        idle(100);
        // The label shows the prefix string followed by the picked directory's path.
        assertEquals(activity.getString(R.string.current_directory_dots) + directory.getPath(),
                ((TextView) activity.findViewById(R.id.recordingDir)).getText().toString());
    }

    @Test
    public void anUnreachableNasHostIsReported() throws Exception {
        open();
        activity.findViewById(R.id.recordingMenuButton).performClick();
        idle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.nasDirChange).performClick();
        idle(500);
        // The NAS button reveals the NAS form inside the same dialog.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.nasDirLayout).getVisibility());
        // A domain without a host asks for the host instead of connecting.
        ((EditText) dialog.findViewById(R.id.newNasDomainEdit)).setText("WORKGROUP");
        dialog.findViewById(R.id.nasSaveButton).performClick();
        // The toast must equal the text TextDecoder returns for these arguments.
        assertEquals(TextDecoder.decode("", 230), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.newHostNameEdit)).setText("127.0.0.2");
        dialog.findViewById(R.id.nasSaveButton).performClick();

        // Polls for up to 100 rounds of 50 ms, about 5 s; String.valueOf turns a missing toast
        // into the text "null" so the contains check cannot throw.
        for (int i = 0; i < 100 && !String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Connection refused"); i++) {
            Thread.sleep(50);
            idle(10);
        }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Connection refused"));
        // After a failed connection the folder list stays hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.nasFoldersVerticalView).getVisibility());
    }

    /**
     * Reads the second child of the menu item's second child, the view holding the item's subtitle
     * text.
     */
    private static String subTitle(ImMenuItem item) {
        ViewGroup texts = (ViewGroup) item.getChildAt(1);
        return ((TextView) texts.getChildAt(1)).getText().toString();
    }

    /**
     * Opens the screen from the activity and gives it 1.5 s of looper time to build and lay out
     * its views.
     */
    private RecordingsRemindersFragment open() {
        activity.openRecordings();
        idle(1500);
        return (RecordingsRemindersFragment) activity.contentFragment;
    }

    /**
     * Builds a 30-minute recording starting the given number of hours from now; a negative count
     * puts it in the past. Its description is "About " plus the name, which the save-and-load test
     * relies on.
     */
    private static Recording recording(int id, String name, String channel, int hoursFromNow) {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR, hoursFromNow);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MINUTE, 30);
        Recording recording = new Recording(name, channel, "About " + name, start, end);
        recording.setId(id);
        return recording;
    }

    private VerticalGridView grid(int id) {
        return activity.findViewById(id);
    }

    /**
     * Collects the name text of the rows currently laid out as children, so it only sees rows the
     * grid has bound and attached.
     */
    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    /**
     * Runs main-looper tasks due within the given time, so delayed posts fire.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
