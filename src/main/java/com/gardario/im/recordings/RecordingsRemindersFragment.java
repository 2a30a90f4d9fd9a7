package com.gardario.im.recordings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SpeechOrbView;
import androidx.leanback.widget.VerticalGridView;
import app.core.AppSettings;
import app.core.MenuState;
import app.dialogs.AppUtils;
import app.model.Recording;
import app.model.Reminder;
import app.recordings.schedule.RemindersAdapter;
import app.recordings.schedule.ScheduledRecordAdapter;
import app.text.StringDecoder;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import java.util.ArrayList;
import java.util.List;
import tv.implayer.styles.ImMenuItem;

public class RecordingsRemindersFragment extends Fragment {
    private View rootView2;
    private ActivityResultLauncher<Intent> intentLauncher;

    private View rootView;
    private LinearLayout addReminderLayout, contentLayout;
    private ViewGroup recordingsContainer, remindersContainer;
    private TextView recordingsCountText, directoryText;
    private ImageButton menuButton, closeButton, closeButton2;
    private SearchBar searchBar;
    private VerticalGridView recordingsGrid, remindersGrid;
    private ImMenuItem dirChangeItem;
    private List<Reminder> recordingItems = new ArrayList<>();
    private List<Recording> recordings = new ArrayList<>();
    private List<String> recordingNames = new ArrayList<>();
    private List<Long> recordingIds = new ArrayList<>();
    private List<String> channelNames = new ArrayList<>();
    private List<Long> recordingTimes = new ArrayList<>();
    private FirebaseFirestore firestore;
    private CollectionReference dataCollection;
    private MenuState playerHelper;
    private String recordingKey;
    private SharedPreferences preferences;

    private boolean remindersEnabled;
    private String defaultSubTitle, accountEmail, accountName, accountId, accountToken;
    private String nasHost = "", nasUser = "", nasShare = "", nasPassword = "", nasPath = "", nasFileName = "";
    private String hostAddress = "", dirName = "", nasPort = "", nasUsername = "", nasPassword2 = "";
    private String currentFolder = "";
    private boolean hasChanges = false;
    private String errorDetail = "";
    private boolean autoStartEnabled, isPickerOpen;
    private ActivityResultLauncher<Intent> settingsLauncher;

    /**
     * Filters whichever list is showing, by a case-insensitive substring match on name or channel.
     * An empty query matches every item.
     */
    private void filterItems(String query) {
        if (recordingsContainer.getVisibility() == View.VISIBLE) {
            try {
                List<Recording> filteredList = new ArrayList<>();
                if (recordings != null) {
                    for (Recording item : recordings) {
                        String name = item.getName().toLowerCase();
                        String channel = item.getChannel().toLowerCase();
                        // The query is lowercased on both sides, so "BBC" and "bbc" give the same
                        // result.
                        if (name.contains(query.toLowerCase()) || channel.contains(query.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                }
                // The cast assumes the recordings grid holds a ScheduledRecordAdapter. If the grid
                // has no adapter, or a name or channel is null, the exception is caught and the
                // grid keeps what it showed before.
                ScheduledRecordAdapter adapter = (ScheduledRecordAdapter) recordingsGrid.getAdapter();
                adapter.setRecordings(filteredList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                List<Reminder> filteredList = new ArrayList<>();
                if (recordingItems != null) {
                    for (Reminder item : recordingItems) {
                        String name = item.getName().toLowerCase();
                        String channel = item.getChannel().toLowerCase();
                        if (name.contains(query.toLowerCase()) || channel.contains(query.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                }
                // The reminders grid must hold a RemindersAdapter here, which refreshRemindersView
                // sets up.
                RemindersAdapter adapter = (RemindersAdapter) remindersGrid.getAdapter();
                adapter.setReminders(filteredList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setupLayout() {
        // The transition is started before the visibility change so that the hide is animated
        // instead of instant.
        AppUtils.beginSharedAxisTransition(h0().findViewById(R.id.relativeLayout3), true);
        h0().findViewById(R.id.relativeLayout3).setVisibility(View.GONE);
        Handler handler = new Handler(Looper.getMainLooper());
        // Runs on the main looper, one second after setup, so the background change happens after
        // the transition has started.
        handler.postDelayed(this::applyTransparentBackground, 1000);
        if (AppSettings.touchScreenMode && h0().findViewById(R.id.touchButtonsLayout) != null)
            h0().findViewById(R.id.touchButtonsLayout).setVisibility(View.GONE);
        // The leanback search bar may not include a speech orb, so the lookup is null-checked
        // before hiding it.
        SpeechOrbView speachButton = searchBar.findViewById(R.id.lb_search_bar_speech_orb);
        if (speachButton != null) speachButton.setVisibility(View.GONE);
        AppSettings.decodedValue = StringDecoder.decode("vjyjb\u007f/?;\u0018 8ezpmqm9\n-$2d", 276);
    }

    /**
     * Shows the recordings tab. The container switch and its transition run only when reminders
     * were showing, so calling this again just rebinds the data.
     */
    private void refreshRecordingsView() {
        // The icons are set outside the visibility check, so they stay right even when the
        // container was already visible.
        rootView2.findViewById(R.id.recordingLayoutIcon).setVisibility(View.VISIBLE);
        rootView2.findViewById(R.id.remindersLayoutIcon).setVisibility(View.GONE);
        if (recordingsContainer.getVisibility() != View.VISIBLE) {
            rootView2.findViewById(R.id.remindersLayoutIcon).setVisibility(View.GONE);
            rootView2.findViewById(R.id.recordingLayoutIcon).setVisibility(View.VISIBLE);
            AppUtils.beginSharedAxisTransition(rootView2.findViewById(R.id.frameLayout), false);
            remindersContainer.setVisibility(View.GONE);
            recordingsContainer.setVisibility(View.VISIBLE);
        }
        // The directory label has three forms: a NAS path built from dirName and currentFolder, a
        // NAS folder read from preferences, or the local subtitle followed by "/".
        if (isPickerOpen) {
            if (autoStartEnabled) directoryText.setText(R0(R.string.current_dir_nas) + dirName + "/" + currentFolder);
            else {
                String key = FirebaseStorage$2.b(59 + 82 + 141, "auee|f~Isqk");
                String folder = preferences.getString(key, "");
                directoryText.setText(R0(R.string.current_dir_nas) + folder);
            }
        } else directoryText.setText(R0(R.string.current_directory_dots) + defaultSubTitle + "/");
        // A new adapter is built from the full list on each refresh, which drops any filter from
        // filterItems.
        ScheduledRecordAdapter adapter = new ScheduledRecordAdapter(recordings, n0(), AppSettings.listStyle, this);
        recordingsGrid.setAdapter(adapter);
        recordingsCountText.setText(R0(R.string.recordings) + FirebaseStorage$2.b(41 + 97 + 56, "70") + recordings.size() + ")");
        // Only the visible grid keeps an adapter, so filterItems and focus act on a single list.
        remindersGrid.setAdapter(null);
        if (recordings.isEmpty())
            rootView2.findViewById(R.id.noRecordingTextView).setVisibility(View.VISIBLE);
        else rootView2.findViewById(R.id.noRecordingTextView).setVisibility(View.GONE);
        recordingsGrid.requestFocus();
    }

    /**
     * Shows the reminders tab. It mirrors refreshRecordingsView, but the shared-axis transition
     * runs in the other direction.
     */
    private void refreshRemindersView() {
        if (remindersContainer.getVisibility() != View.VISIBLE) {
            rootView2.findViewById(R.id.recordingLayoutIcon).setVisibility(View.GONE);
            rootView2.findViewById(R.id.remindersLayoutIcon).setVisibility(View.VISIBLE);
            AppUtils.beginSharedAxisTransition(rootView2.findViewById(R.id.frameLayout), true);
            recordingsContainer.setVisibility(View.GONE);
            remindersContainer.setVisibility(View.VISIBLE);
        }
        RemindersAdapter adapter = new RemindersAdapter(recordingItems, n0(), AppSettings.listStyle, this);
        remindersGrid.setAdapter(adapter);
        recordingsGrid.setAdapter(null);
        if (recordingItems.isEmpty())
            rootView2.findViewById(R.id.noRemindersTextView).setVisibility(View.VISIBLE);
        else rootView2.findViewById(R.id.noRemindersTextView).setVisibility(View.GONE);
        CheckBox checkBox = rootView2.findViewById(R.id.reminderLayoutCheckBox);
        // The checkbox state is set before this call's listener is attached, and each refresh
        // replaces the listener.
        checkBox.setChecked(remindersEnabled);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> saveToggleState(buttonView, isChecked));
        remindersGrid.requestFocus();
    }

    private void setTabListeners() {
        try {
            closeButton.setOnClickListener(this::onMenuClick);
            closeButton2.setOnClickListener(this::launchSettingsIntent);
            menuButton.setOnClickListener(this::onRefreshClick);
            addReminderLayout.setOnClickListener(this::onCancelClick);
            contentLayout.setOnClickListener(this::onConfirmClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the NAS view from its main layout to the directory form and fills the fields from
     * the stored host, directory, user and password.
     */
    private void setupNasView(View nasView) {
        AppUtils.beginSharedAxisTransition(nasView.findViewById(R.id.firstLayout), true);
        nasView.findViewById(R.id.mainLayout).setVisibility(View.GONE);
        nasView.findViewById(R.id.nasDirLayout).setVisibility(View.VISIBLE);
        EditText nasHostEditText = nasView.findViewById(R.id.newHostNameEdit);
        EditText nasDomainEditText = nasView.findViewById(R.id.newNasDomainEdit);
        EditText nasUserEditText = nasView.findViewById(R.id.newNasUsernameEdit);
        EditText nasPwdEditText = nasView.findViewById(R.id.newNasPasswordEdit);
        nasHostEditText.requestFocus();
        nasHostEditText.setText(hostAddress);
        nasDomainEditText.setText(dirName);
        nasUserEditText.setText(nasUsername);
        nasPwdEditText.setText(nasPassword2);
        Button importButton = nasView.findViewById(R.id.nasSaveButton);
        // The save handler reads the four fields when it is clicked, not when it is set up, so
        // edits made after setup are included.
        importButton.setOnClickListener(v -> saveReminder(nasDomainEditText, nasHostEditText, nasUserEditText, nasPwdEditText, v));
        if (isPickerOpen && autoStartEnabled) {
            nasHostEditText.setText(hostAddress);
            nasDomainEditText.setText(dirName);
            nasUserEditText.setText(nasUsername);
            nasPwdEditText.setText(nasPassword2);
        }
    }

}
