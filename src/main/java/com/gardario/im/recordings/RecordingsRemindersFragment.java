/*
 * Shows scheduled recordings and reminders in two leanback grids loaded from RecordingStore. Tab
 * views switch between the grids, and a search bar filters whichever one is visible by name or
 * channel. A settings dialog edits the start and end offsets in 5-minute steps, the reminder
 * toggle, and the recording target: a local directory, chosen through a file picker or a list of
 * external media, or an SMB share. The chosen values go to the SharedPreferences that loadSettings
 * copies into fields. Three AsyncTasks use smbj off the main thread to list a server's shares and
 * folders, write a test file, or remove a remote recording, and report back through toasts or the
 * folder grid. onCreate registers the result launchers before any view exists, and onCreateView
 * loads settings and lists before the first refreshRecordingsView reads them.
 */
package com.gardario.im.recordings;

import adapters.FolderAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SpeechOrbView;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProvider;
import app.dialogs.AppUtils;
import app.recordings.schedule.RecordingStore;
import app.recordings.schedule.RemindersAdapter;
import app.recordings.schedule.ScheduledRecordAdapter;
import cloud.CloudSync;
import codec.StringDecoder;
import com.gardario.im.maxxonline.R;
import com.google.android.material.transition.MaterialSharedAxis;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage$2;
import com.hierynomus.msdtyp.AccessMask;
import com.hierynomus.msfscc.FileAttributes;
import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation;
import com.hierynomus.mssmb2.SMB2CreateDisposition;
import com.hierynomus.mssmb2.SMB2CreateOptions;
import com.hierynomus.mssmb2.SMB2ShareAccess;
import com.hierynomus.mssmb2.SMBApiException;
import com.hierynomus.protocol.commons.EnumWithValue;
import com.hierynomus.smbj.SMBClient;
import com.hierynomus.smbj.auth.AuthenticationContext;
import com.hierynomus.smbj.connection.Connection;
import com.hierynomus.smbj.session.Session;
import com.hierynomus.smbj.share.DiskShare;
import com.nononsenseapps.filepicker.FilePickerActivity;
import com.nononsenseapps.filepicker.Utils;
import com.rapid7.client.dcerpc.mssrvs.ServerService;
import com.rapid7.client.dcerpc.mssrvs.dto.NetShareInfo0;
import com.rapid7.client.dcerpc.transport.RPCTransport;
import com.rapid7.client.dcerpc.transport.SMBTransportFactories;
import dialogs.DialogFactory;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import codec.KeyDecoder;
import jp.wasabeef.blurry.Blurry;
import labels.LabelResolver;
import main.AppSettings;
import main.MenuState;
import model.Recording;
import models.FolderItem;
import models.Reminder;
import org.json.JSONArray;
import org.json.JSONObject;
import strings.StringTable;
import text.TextDecoder;
import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSettingsButton;
import tv.implayer.styles.ImSwitch;
import utils.ViewUtils;

/**
 * Holds the view references, the two lists and the settings copied from preferences. The inner
 * tasks read these fields on their worker threads and write results back in their main-thread
 * callbacks.
 */
public class RecordingsRemindersFragment extends Fragment {
    /**
     * The fragment's own inflated layout. Unlike rootView it is never reassigned after
     * onCreateView, so the tab, status and reminder views are looked up through it.
     */
    private View rootView2;
    /**
     * Launched from the recordingVoiceButton view. Its result goes to onSearchResult, which turns
     * the first returned string into a search query.
     */
    private ActivityResultLauncher<Intent> intentLauncher;

    /**
     * Starts as the fragment layout, but showRecordingSettings reassigns it to the settings
     * dialog's view. The NAS form, save button and folder grid that populateFolderList,
     * updateNasSettings and handleBackKey reach through it are the dialog's views only after that
     * dialog has been opened.
     */
    private View rootView;
    private LinearLayout addReminderLayout, contentLayout;
    private ViewGroup recordingsContainer, remindersContainer;
    private TextView recordingsCountText, directoryText;
    private ImageButton menuButton, closeButton, closeButton2;
    private SearchBar searchBar;
    private VerticalGridView recordingsGrid, remindersGrid;
    private ImMenuItem dirChangeItem;
    /**
     * Unfiltered reminders read by loadReminders. filterItems builds its subsets from this list,
     * and refreshRemindersView hands it to a fresh adapter.
     */
    private List<Reminder> recordingItems = new ArrayList<>();
    /**
     * Unfiltered recordings. deleteRecording removes items from it and rewrites the store, and the
     * recordings tab shows its size in the title.
     */
    private List<Recording> recordings = new ArrayList<>();
    private List<String> recordingNames = new ArrayList<>();
    private List<Long> recordingIds = new ArrayList<>();
    private List<String> channelNames = new ArrayList<>();
    private List<Long> recordingTimes = new ArrayList<>();
    private FirebaseFirestore firestore;
    private CollectionReference dataCollection;
    /**
     * Activity-scoped MenuState obtained in onCreate, so it is shared with other fragments of the
     * same activity. Its mode picks the close destination, and its open flag is cleared when the
     * view is created.
     */
    private MenuState playerHelper;
    /**
     * Key of the recording last deleted or played. The delete task passes it to smbj as the
     * authentication domain.
     */
    private String recordingKey;
    private SharedPreferences preferences;

    /**
     * In-memory copy of the reminders flag. The tab checkbox and the dialog switch both write it
     * together with its preference, and each of them starts from this value when shown.
     */
    private boolean remindersEnabled;
    private String defaultSubTitle, accountEmail, accountName, accountId, accountToken;
    /**
     * Connection details copied from the recording last deleted or played. Each such call
     * overwrites them, and they are never saved.
     */
    private String nasHost = "", nasUser = "", nasShare = "", nasPassword = "", nasPath = "", nasFileName = "";
    /**
     * Target-share settings for new recordings: loaded from preferences, edited in the NAS form,
     * used by the connection and folder-listing tasks, and saved by updateNasSettings. nasDomain
     * is passed to smbj as the authentication domain.
     */
    private String hostAddress = "", nasDomain = "", nasFolder = "", nasUsername = "", nasPassword2 = "";
    /**
     * Name of the share that ConnectionTestTask connects to. It is set from the chosen folder
     * item's parent and shown after nasDomain in the directory label.
     */
    private String currentFolder = "";
    private boolean hasChanges = false;
    /**
     * Message of the last failed connection test. It is written on the background thread and read
     * by that task's onPostExecute.
     */
    private String errorDetail = "";
    /**
     * Recording-target flags. With both true, the label shows domain plus share; with only
     * isPickerOpen, it shows a folder read from preferences; with isPickerOpen false, it shows the
     * local directory. updateNasSettings sets both, and choosing a local directory clears both.
     */
    private boolean autoStartEnabled, isPickerOpen;
    /**
     * Launches the file picker; the picked result goes to onDirectoryPicked.
     */
    private ActivityResultLauncher<Intent> settingsLauncher;
    private ImageButton refreshButton;
    private String extraText = "";

    /**
     * Takes the recordings list as its source when the recordings container is visible, otherwise
     * the reminders list. An item is kept when its lowercase name or channel contains the
     * lowercase query, so an empty query keeps everything; "NEWS" keeps a recording whose channel
     * is "World News". The subset replaces the items of the visible grid's adapter. A null name or
     * a missing adapter throws, is only printed, and leaves the grid as it was.
     */
    private void filterItems(String query) {
        if (recordingsContainer.getVisibility() == View.VISIBLE) {
            try {
                List<Recording> filteredList = new ArrayList<>();
                if (recordings != null) {
                    for (Recording item : recordings) {
                        String name = item.getName().toLowerCase();
                        String channel = item.getChannel().toLowerCase();
                        if (name.contains(query.toLowerCase()) || channel.contains(query.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                }
                // refreshRecordingsView installs this adapter and clears the reminders grid, so
                // the cast matches while the recordings tab is showing.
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
                RemindersAdapter adapter = (RemindersAdapter) remindersGrid.getAdapter();
                adapter.setReminders(filteredList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Prepares the activity around the fragment. It hides the activity view relativeLayout3 with a
     * shared-axis transition, schedules the background tint, hides the touch buttons in touch mode
     * and hides the search bar's speech orb.
     */
    private void setupLayout() {
        AppUtils.beginSharedAxisTransition(requireActivity().findViewById(R.id.relativeLayout3), true);
        requireActivity().findViewById(R.id.relativeLayout3).setVisibility(View.GONE);
        Handler handler = new Handler(Looper.getMainLooper());
        // The tint runs one second later on the main looper, after this view has been returned.
        // applyTransparentBackground calls requireActivity, so the fragment must still be attached
        // by then.
        handler.postDelayed(this::applyTransparentBackground, 1000);
        if (AppSettings.touchMode && requireActivity().findViewById(R.id.touchButtonsLayout) != null)
            requireActivity().findViewById(R.id.touchButtonsLayout).setVisibility(View.GONE);
        SpeechOrbView speachButton = searchBar.findViewById(R.id.lb_search_bar_speech_orb);
        // The lookup returns null when the search bar has no speech orb, hence the check.
        if (speachButton != null) speachButton.setVisibility(View.GONE);
        AppSettings.decodedValue = StringDecoder.decode("vjyjb\u007f/?;\u0018 8ezpmqm9\n-$2d", 276);
    }

    /**
     * Shows the recordings tab and rebuilds its grid from the full recordings list, so any search
     * filter is dropped. The shared-axis transition and the container swap happen only when the
     * reminders container was showing; the tab icons are reset on every call.
     */
    private void refreshRecordingsView() {
        rootView2.findViewById(R.id.recordingLayoutIcon).setVisibility(View.VISIBLE);
        rootView2.findViewById(R.id.remindersLayoutIcon).setVisibility(View.GONE);
        if (recordingsContainer.getVisibility() != View.VISIBLE) {
            rootView2.findViewById(R.id.remindersLayoutIcon).setVisibility(View.GONE);
            rootView2.findViewById(R.id.recordingLayoutIcon).setVisibility(View.VISIBLE);
            AppUtils.beginSharedAxisTransition(rootView2.findViewById(R.id.frameLayout), false);
            remindersContainer.setVisibility(View.GONE);
            recordingsContainer.setVisibility(View.VISIBLE);
        }
        // The directory label has three forms: a NAS path built from nasDomain and currentFolder, a
        // NAS folder read from preferences, or the local subtitle followed by "/".
        if (isPickerOpen) {
            if (autoStartEnabled) directoryText.setText(getString(R.string.current_dir_nas) + nasDomain + "/" + currentFolder);
            else {
                // Preference key under which the NAS folder is stored, produced at run time by the
                // decoder.
                String key = FirebaseStorage$2.b(59 + 82 + 141, "auee|f~Isqk");
                String folder = preferences.getString(key, "");
                directoryText.setText(getString(R.string.current_dir_nas) + folder);
            }
        } else directoryText.setText(getString(R.string.current_directory_dots) + defaultSubTitle + "/");
        ScheduledRecordAdapter adapter = new ScheduledRecordAdapter(recordings, requireContext(), AppSettings.listStyle, this);
        recordingsGrid.setAdapter(adapter);
        // The title is the recordings label, a separator from the decoder, the count and a closing
        // parenthesis; with 3 recordings it ends in "3)".
        recordingsCountText.setText(getString(R.string.recordings) + FirebaseStorage$2.b(41 + 97 + 56, "70") + recordings.size() + ")");
        // Clearing the other grid leaves only one adapter in use, so the casts in filterItems hit
        // the grid that matches the visible container.
        remindersGrid.setAdapter(null);
        if (recordings.isEmpty())
            rootView2.findViewById(R.id.noRecordingTextView).setVisibility(View.VISIBLE);
        else rootView2.findViewById(R.id.noRecordingTextView).setVisibility(View.GONE);
        // Focus moves to the grid so remote-control navigation starts inside the list.
        recordingsGrid.requestFocus();
    }

    /**
     * Shows the reminders tab the same way refreshRecordingsView shows the recordings. It swaps
     * containers only when needed and rebuilds the adapter from the full reminders list.
     */
    private void refreshRemindersView() {
        if (remindersContainer.getVisibility() != View.VISIBLE) {
            rootView2.findViewById(R.id.recordingLayoutIcon).setVisibility(View.GONE);
            rootView2.findViewById(R.id.remindersLayoutIcon).setVisibility(View.VISIBLE);
            AppUtils.beginSharedAxisTransition(rootView2.findViewById(R.id.frameLayout), true);
            recordingsContainer.setVisibility(View.GONE);
            remindersContainer.setVisibility(View.VISIBLE);
        }
        RemindersAdapter adapter = new RemindersAdapter(recordingItems, requireContext(), AppSettings.listStyle, this);
        remindersGrid.setAdapter(adapter);
        recordingsGrid.setAdapter(null);
        if (recordingItems.isEmpty())
            rootView2.findViewById(R.id.noRemindersTextView).setVisibility(View.VISIBLE);
        else rootView2.findViewById(R.id.noRemindersTextView).setVisibility(View.GONE);
        CheckBox checkBox = rootView2.findViewById(R.id.reminderLayoutCheckBox);
        // The checkbox is set before its listener is attached, so restoring the stored state does
        // not call saveToggleState. Each call replaces the listener.
        checkBox.setChecked(remindersEnabled);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> saveToggleState(buttonView, isChecked));
        remindersGrid.requestFocus();
    }

    /**
     * Wires the header buttons and the two tab views. If a view is missing from the layout, its
     * call throws; the exception is printed and the listeners after it in the block stay unset.
     */
    private void setTabListeners() {
        try {
            closeButton.setOnClickListener(this::onMenuClick);
            closeButton2.setOnClickListener(this::launchSettingsIntent);
            menuButton.setOnClickListener(this::onSettingsButtonClick);
            addReminderLayout.setOnClickListener(this::onRemindersTabClick);
            contentLayout.setOnClickListener(this::onRecordingsTabClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the settings dialog from its main list to the NAS form and fills the four fields
     * from the current in-memory values. nasView must be the settings dialog view, which holds
     * both layouts. Saving goes through saveNasSettings, which connects and lists folders.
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
        nasDomainEditText.setText(nasDomain);
        nasUserEditText.setText(nasUsername);
        nasPwdEditText.setText(nasPassword2);
        Button importButton = nasView.findViewById(R.id.nasSaveButton);
        importButton.setOnClickListener(v -> saveNasSettings(nasDomainEditText, nasHostEditText, nasUserEditText, nasPwdEditText, v));
        if (isPickerOpen && autoStartEnabled) {
            nasHostEditText.setText(hostAddress);
            nasDomainEditText.setText(nasDomain);
            nasUserEditText.setText(nasUsername);
            nasPwdEditText.setText(nasPassword2);
        }
    }

    // Hides the reminder views and opens the recording settings dialog.
    private void showRecordingSettings() {
        View root = this.rootView2;
        String lastGuard = "";
        int hideState;
        String hideGuard;
        // Parsing "0" gives zero, so this guard and every later one of the same form take the
        // branch that does the work; the int state values only steer the next check. Traced
        // through, the method hides materialCardView2, then remindersDescLayout, then
        // reminderLayoutCheckBox, which are the three views showRemindersViews brings back on
        // cancel.
        if (Integer.parseInt("0") != 0) {
            hideGuard = "";
            hideState = 14;
        } else {
            root.findViewById(R.id.materialCardView2).setVisibility(View.GONE);
            hideGuard = "";
            hideState = 10;
        }
        View hiddenView;
        int descState;
        if (hideState != 0) {
            hiddenView = this.rootView2.findViewById(R.id.remindersDescLayout);
            hideGuard = "";
            descState = 0;
        } else {
            descState = hideState + 6;
            hiddenView = null;
        }
        int checkBoxState;
        int checkBoxId;
        if (Integer.parseInt("0" + hideGuard) != 0) {
            checkBoxState = descState + 4;
            checkBoxId = 1;
        } else {
            hiddenView.setVisibility(View.GONE);
            hiddenView = this.rootView2;
            checkBoxState = descState + 9;
            checkBoxId = R.id.reminderLayoutCheckBox;
        }
        Fragment owner;
        if (checkBoxState != 0) {
            hiddenView.findViewById(checkBoxId).setVisibility(View.GONE);
            owner = this;
        } else {
            owner = null;
        }
        // The dialog comes from DialogFactory. In immersive mode its decor view gets the
        // sticky-immersive, fullscreen and hide-navigation flags before the content is set.
        Dialog dialog = DialogFactory.createPauseDialog(owner.requireContext(), false);
        if (AppSettings.immersiveMode) {
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);

        }
        LayoutInflater inflater = getLayoutInflater();
        int inflateState;
        String viewGuard;
        View dialogView;
        if (Integer.parseInt("0") != 0) {
            dialogView = null;
            viewGuard = "";
            inflateState = 14;
        } else {
            dialogView = inflater.inflate(R.layout.recording_activity_settings, null);
            viewGuard = "";
            inflateState = 10;
        }
        int viewState;
        if (inflateState != 0) {
            // From here on, rootView refers to the settings dialog, which the NAS methods rely on.
            rootView = dialogView;
            dialog.setContentView(dialogView);
            viewGuard = "";
            viewState = 0;
        } else {
            viewState = inflateState + 9;
            dialogView = null;
        }
        View found;
        if (Integer.parseInt("0" + viewGuard) != 0) {
            viewState += 5;
            found = null;
        } else {
            // The dialog is shown before its child views are looked up. The lookups that follow
            // collect the hint text, the main layout, both radio groups, the reminder switch and
            // the three menu items.
            dialog.show();
            found = dialogView.findViewById(R.id.androidTvSettingsText);
            viewState += 10;
            viewGuard = "";
        }
        TextView androidTvSettingsCat;
        if (viewState != 0) {
            androidTvSettingsCat = (TextView) found;
            found = dialogView.findViewById(R.id.mainLayout);
            viewGuard = "";
            viewState = 0;
        } else {
            viewState += 4;
            androidTvSettingsCat = null;
        }
        ViewGroup mainLayout;
        if (Integer.parseInt("0" + viewGuard) != 0) {
            viewState += 13;
            mainLayout = null;
        } else {
            mainLayout = (ViewGroup) found;
            found = dialogView.findViewById(R.id.radioGroup);
            viewState += 15;
            viewGuard = "";
        }
        RadioGroup radioGroup;
        if (viewState != 0) {
            radioGroup = (RadioGroup) found;
            found = dialogView.findViewById(R.id.endRadioGroup);
            viewGuard = "";
            viewState = 0;
        } else {
            viewState += 10;
            radioGroup = null;
        }
        RadioGroup endOffsetRadioGroup;
        if (Integer.parseInt("0" + viewGuard) != 0) {
            viewState += 5;
            endOffsetRadioGroup = null;
        } else {
            endOffsetRadioGroup = (RadioGroup) found;
            found = dialogView.findViewById(R.id.reminderChangeChannelSwitch);
            viewState += 6;
            viewGuard = "";
        }
        ImSwitch reminderChangeChannelSwitch;
        if (viewState != 0) {
            reminderChangeChannelSwitch = (ImSwitch) found;
            found = dialogView.findViewById(R.id.startOffset);
            viewGuard = "";
            viewState = 0;
        } else {
            viewState += 7;
            reminderChangeChannelSwitch = null;
        }
        ImMenuItem startOffsetItem;
        if (Integer.parseInt("0" + viewGuard) != 0) {
            viewState += 15;
            startOffsetItem = null;
        } else {
            startOffsetItem = (ImMenuItem) found;
            found = dialogView.findViewById(R.id.endOffset);
            viewState += 7;
            viewGuard = "";
        }
        View dirChangeView;
        ImMenuItem endOffsetItem;
        RecordingsRemindersFragment self;
        if (viewState != 0) {
            endOffsetItem = (ImMenuItem) found;
            dirChangeView = dialogView.findViewById(R.id.dirChange);
            viewGuard = "";
            self = this;
            viewState = 0;
        } else {
            viewState += 15;
            dirChangeView = null;
            self = null;
            endOffsetItem = null;
        }
        View nasDirView;
        if (Integer.parseInt("0" + viewGuard) != 0) {
            viewState += 12;
            nasDirView = null;
        } else {
            // dirChangeItem is kept in a field because onDirectoryPicked, onDirectoryConfirmed and
            // updateNasSettings update its subtitle after this method has returned.
            self.dirChangeItem = (ImMenuItem) dirChangeView;
            nasDirView = dialogView.findViewById(R.id.nasDirChange);
            viewState += 3;
        }
        int[] offsetArray;
        ImSettingsButton reloadDir;
        int[] startOffset;
        if (viewState != 0) {
            reloadDir = (ImSettingsButton) nasDirView;
            // One-element arrays hold the start and end offsets. The click lambdas can capture
            // only effectively final locals, so they share these arrays, and a picker can update
            // the value it reads on its next opening.
            offsetArray = new int[1];
            startOffset = offsetArray;
        } else {
            offsetArray = null;
            startOffset = null;
            reloadDir = null;
        }
        SharedPreferences prefs = preferences;
        int seed = StringDecoder.seed();
        String startKeySource = seed * 4 % seed == 0 ? "" : TextDecoder.decode("", 19);
        int storedStart;
        int startState;
        if (Integer.parseInt("0") != 0) {
            storedStart = 1;
            startState = 4;
        } else {
            // Stored start offset in minutes; 0 when never set.
            storedStart = prefs.getInt(StringDecoder.decode(startKeySource, 1121), 0);
            startState = 5;
        }
        int[] endOffset;
        if (startState != 0) {
            // The start value goes into the first array. offsetArray then points at a new array
            // that also becomes endOffset, so the next statement fills in the end value.
            offsetArray[0] = storedStart;
            offsetArray = new int[1];
            endOffset = offsetArray;
        } else {
            endOffset = startOffset;
            startOffset = null;
        }
        SharedPreferences endPrefs = preferences;
        int endSeed = StringDecoder.seed();
        // Stored end offset in minutes, read under a second key; 0 when never set.
        offsetArray[0] = endPrefs.getInt(StringDecoder.decode(endSeed * 5 % endSeed != 0 ? StringDecoder.decode("", 51)
                : "", Integer.parseInt("0") != 0 ? 1 : 164), 0);
        // Each subtitle is the "current" label, then the minutes, then a suffix from the decoder;
        // a stored start of 10 puts 10 right after the label.
        StringBuilder startLabel = new StringBuilder().append(getString(R.string.current)).append(startOffset[0]);
        int startSuffixSeed = StringDecoder.seed();
        startOffsetItem.setSubTitle(startLabel.append(StringDecoder.decode(startSuffixSeed * 4 % startSuffixSeed != 0 ? FirebaseStorage$2.b(111, "")
                : "", 222)).toString());
        StringBuilder endLabel = new StringBuilder().append(getString(R.string.current)).append(endOffset[0]);
        int endSuffixSeed = StringDecoder.seed();
        endOffsetItem.setSubTitle(endLabel.append(StringDecoder.decode(endSuffixSeed * 5 % endSuffixSeed != 0 ? LabelResolver.resolve("", 76, 58) : "",
                106)).toString());
        String pendingGuard;
        // The same three label cases as refreshRecordingsView: domain plus share for an SMB
        // target, a stored folder when only isPickerOpen is set, and the local directory
        // otherwise.
        if (this.isPickerOpen) {
            if (autoStartEnabled) {
                ImMenuItem dirItem = this.dirChangeItem;
                StringBuilder dirLabel = new StringBuilder();
                int dirSeed = StringDecoder.seed();
                String prefixSource = dirSeed * 5 % dirSeed != 0 ? FirebaseStorage$2.b(75, "") : "";
                RecordingsRemindersFragment labelOwner;
                int labelState;
                if (Integer.parseInt("0") != 0) {
                    labelOwner = null;
                    labelState = 13;
                } else {
                    dirLabel.append(StringDecoder.decode(prefixSource, 4));
                    labelOwner = this;
                    labelState = 14;
                }
                if (labelState != 0) {
                    dirLabel.append(labelOwner.nasDomain);
                    dirLabel.append("");
                }
                dirItem.setSubTitle(dirLabel.append(currentFolder).toString());
                pendingGuard = "";
            } else {
                SharedPreferences dirPrefs = preferences;
                int dirSeed = StringDecoder.seed();
                String keySource;
                if (dirSeed * 5 % dirSeed != 0) {
                    keySource = LabelResolver.resolve("", 92, 85);
                } else {
                    keySource = "";
                }
                String folderGuard;
                int folderState;
                if (Integer.parseInt("0") != 0) {
                    folderGuard = "";
                    folderState = 15;
                } else {
                    keySource = StringDecoder.decode(keySource, 142);
                    folderGuard = "";
                    folderState = 13;
                }
                String storedFolder;
                if (folderState != 0) {
                    storedFolder = dirPrefs.getString(keySource, "");
                    folderGuard = "";
                } else {
                    storedFolder = null;
                }
                ImMenuItem dirItem;
                StringBuilder dirLabel;
                if (Integer.parseInt("0" + folderGuard) != 0) {
                    dirItem = null;
                    dirLabel = null;
                } else {
                    dirItem = this.dirChangeItem;
                    dirLabel = new StringBuilder();
                }
                int prefixSeed = StringDecoder.seed();
                String prefixSource;
                if (prefixSeed * 4 % prefixSeed != 0) {
                    pendingGuard = "";
                    prefixSource = LabelResolver.resolve("", 125, 57);
                } else {
                    pendingGuard = "";
                    prefixSource = "";
                }
                int prefixBase;
                int prefixOffset;
                if (Integer.parseInt("0") != 0) {
                    prefixBase = 1;
                    prefixOffset = 9;
                } else {
                    prefixBase = 117;
                    prefixOffset = 99;
                }
                dirItem.setSubTitle(dirLabel.append(StringDecoder.decode(prefixSource, prefixOffset + prefixBase)).append(storedFolder).toString());
            }
        } else {
            pendingGuard = "";
            this.dirChangeItem.setSubTitle(defaultSubTitle);
        }
        // The switch starts from remindersEnabled. Its focus listener writes the hint, and its
        // checked listener saves the new state through onNotifyToggled.
        SwitchCompat channelSwitch = reminderChangeChannelSwitch.getSwitch();
        String listenerGuard;
        int switchState;
        if (Integer.parseInt("0") != 0) {
            listenerGuard = "";
            switchState = 6;
        } else {
            channelSwitch.setChecked(this.remindersEnabled);
            reminderChangeChannelSwitch.setOnFocusChangeListener((v, hasFocus) -> setSwitchHint(androidTvSettingsCat, v, hasFocus));
            listenerGuard = "";
            switchState = 5;
        }
        int startItemState;
        if (switchState != 0) {
            reminderChangeChannelSwitch.getSwitch().setOnCheckedChangeListener((compoundButton, isChecked) -> onNotifyToggled(compoundButton, isChecked));
            listenerGuard = "";
            startItemState = 0;
        } else {
            startItemState = switchState + 5;
        }
        if (Integer.parseInt("0" + listenerGuard) != 0) {
            startItemState += 5;
        } else {
            startOffsetItem.setOnFocusChangeListener((v, hasFocus) -> onMinutesFocusChanged(androidTvSettingsCat, v, hasFocus));
            startItemState += 7;
            listenerGuard = "";
        }
        View focusTarget;
        int listenerState;
        if (startItemState != 0) {
            focusTarget = reminderChangeChannelSwitch;
            View startPickerView = dialogView;
            int[] startOffsetValue = startOffset;
            // The lambda captures the dialog view, main layout, offset array and radio group, so
            // the picker can swap panels inside this dialog without new lookups.
            startOffsetItem.setOnClickListener(v -> showStartOffsetPicker(startPickerView, mainLayout, startOffsetValue, radioGroup, startOffsetItem, v));
            listenerGuard = "";
            listenerState = 0;
        } else {
            focusTarget = reminderChangeChannelSwitch;
            listenerState = startItemState + 14;
        }
        if (Integer.parseInt("0" + listenerGuard) != 0) {
            listenerState += 4;
        } else {
            endOffsetItem.setOnFocusChangeListener((v, hasFocus) -> setStartOffsetHint(androidTvSettingsCat, v, hasFocus));
            listenerState += 15;
            listenerGuard = "";
        }
        if (listenerState != 0) {
            View endPickerView = dialogView;
            endOffsetItem.setOnClickListener(v -> showEndOffsetPicker(endPickerView, mainLayout, endOffset, endOffsetRadioGroup, endOffsetItem, v));
            listenerGuard = "";
            listenerState = 0;
        } else {
            listenerState += 5;
        }
        if (Integer.parseInt("0" + listenerGuard) != 0) {
            listenerState += 8;
            pendingGuard = listenerGuard;
        } else {
            dirChangeItem.setOnFocusChangeListener((v, hasFocus) -> setDirectoryHint(androidTvSettingsCat, v, hasFocus));
            listenerState += 7;
        }
        if (listenerState != 0) {
            // Choosing a directory opens either the storage-volume dialog or the file picker.
            dirChangeItem.setOnClickListener(v -> chooseRecordingDirectory(v));
            listenerState = 0;
        } else {
            listenerState += 13;
            lastGuard = pendingGuard;
        }
        if (Integer.parseInt("0" + lastGuard) != 0) {
            listenerState += 5;
        } else {
            reloadDir.setOnFocusChangeListener((v, hasFocus) -> setNasHint(androidTvSettingsCat, v, hasFocus));
            View reloadView = dialogView;
            // The NAS button opens the NAS form, and focusing it shows the NAS hint.
            reloadDir.setOnClickListener(v -> refreshSafely(reloadView, v));
            listenerState += 6;
        }
        if (listenerState != 0) {
            // Initial focus lands on the reminder switch.
            focusTarget.requestFocus();
            // Cancelling the dialog brings back the three fragment views hidden at the start of
            // this method.
            dialog.setOnCancelListener((dialog1) -> showRemindersViews(dialog1));
        }
        View keyView = dialogView;
        // Back first closes an open sub-panel. Only when none is open does the listener return
        // false and leave Back to the dialog.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> handleBackKey(keyView, mainLayout, startOffsetItem, radioGroup, endOffsetItem, endOffsetRadioGroup, reloadDir, dialogInterface, keyCode, event));

    }

    /**
     * Builds an intent from an action and two string extras produced by the decoder and starts it
     * through intentLauncher, whose result reaches onSearchResult. When no activity handles the
     * action, the error is printed and a long toast is shown instead.
     */
    private void launchSettingsIntent(View view) {
        Intent settingsIntent = new Intent(LabelResolver.decode("", 130, 61));
        settingsIntent.putExtra(LabelResolver.decode("", 192, 44),
                LabelResolver.decode("", 266, 72));
        settingsIntent.putExtra(LabelResolver.decode("", 4, 116),
                LabelResolver.decode("", 2257, 9));
        try {
            intentLauncher.launch(settingsIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(requireContext(), LabelResolver.decode("", 190, 22), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Opens the app's private preference file and the Firestore collection that deleteRecording
     * passes to CloudSync, then copies the stored settings into fields. Missing strings become
     * empty and missing flags false. It must run before any method that reads preferences or these
     * fields, which is why onCreateView calls it before the first refresh.
     */
    private void loadSettings() {
        preferences = requireContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        this.firestore = FirebaseFirestore.getInstance();
        // The collection path has three segments, a collection, a document and a subcollection,
        // with names produced by the decoder.
        this.dataCollection = this.firestore.collection(TextDecoder.decode("", 34))
                .document(TextDecoder.decode("", 194))
                .collection(TextDecoder.decode("", 66));

        accountId = this.preferences.getString(TextDecoder.decode("", 56), "");
        accountEmail = this.preferences.getString(TextDecoder.decode("", -46), "");
        accountName = this.preferences.getString(TextDecoder.decode("", 360), "");
        accountToken = this.preferences.getString(TextDecoder.decode("", 156), "");

        this.nasDomain = this.preferences.getString(TextDecoder.decode("", 70), "");
        this.currentFolder = this.preferences.getString(TextDecoder.decode("", -24), "");
        this.nasFolder = this.preferences.getString(TextDecoder.decode("", 250), "");
        this.hostAddress = this.preferences.getString(TextDecoder.decode("", 278), "");
        this.nasUsername = this.preferences.getString(TextDecoder.decode("", 144), "");
        this.nasPassword2 = this.preferences.getString(TextDecoder.decode("", 42), "");
        this.isPickerOpen = this.preferences.getBoolean(TextDecoder.decode("", 1333), false);
        this.autoStartEnabled = this.preferences.getBoolean(FirebaseStorage$2.b(56, ""), false);
        // Falls back to the public Downloads folder when no directory has been stored
        this.defaultSubTitle = this.preferences.getString(TextDecoder.decode("", 221),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        this.remindersEnabled = this.preferences.getBoolean(TextDecoder.decode("", 238), false);

    }

    /**
     * Chooses one of two navigation targets by playerHelper.mode. It navigates only when
     * AppSettings.currentMenu differs from the name checked in that branch, so pressing close
     * while already on that menu does nothing. The host activity must be an AppSettings, or the
     * cast throws.
     */
    private void onMenuClick(View view) {
        if (playerHelper.mode.equals(TextDecoder.decode("", 244))) {
            if (!AppSettings.currentMenu.equals(TextDecoder.decode("", 78))) {
                ((AppSettings) requireActivity()).navigator.navigate(PlaylistSummary.primaryDestination());
            }
        } else {
            if (!AppSettings.currentMenu.equals(TextDecoder.decode("", 1475))) {
                ((AppSettings) requireActivity()).navigator.navigate(PlaylistSummary.secondaryDestination());
            }
        }
    }

    private void onSettingsButtonClick(View view) {
        showRecordingSettings();
    }

    private void onRemindersTabClick(View view) {
        refreshRemindersView();
    }

    private void onRecordingsTabClick(View view) {
        refreshRecordingsView();
    }

    /**
     * Copies the four form fields into the NAS fields before any check, so they change in memory
     * even when the host is empty. An empty host only shows a toast. Otherwise a toast is shown
     * and LoadRecordingsTask lists the server's folders. Nothing is written to preferences here;
     * updateNasSettings saves once a folder is chosen.
     */
    private void saveNasSettings(EditText nasDomainTxt, EditText hostAddressTxt, EditText nasUsernameTxt, EditText nasPasswordTxt, View view) {
        this.nasDomain = nasDomainTxt.getText().toString();
        this.hostAddress = hostAddressTxt.getText().toString();
        this.nasUsername = nasUsernameTxt.getText().toString();
        this.nasPassword2 = nasPasswordTxt.getText().toString();

        if (this.hostAddress.isEmpty()) {
            Toast.makeText(requireContext(), TextDecoder.decode("", 230), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(requireContext(), TextDecoder.decode("", 25), Toast.LENGTH_SHORT).show();
            new LoadRecordingsTask().execute(new File[0]);
        }
    }

    /**
     * Saves the dialog switch state and mirrors it in remindersEnabled, which the tab checkbox is
     * set from on its next refresh.
     */
    private void onNotifyToggled(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            preferences.edit().putBoolean(StringDecoder.decode("", 84), true).apply();
            this.remindersEnabled = true;
        } else {
            preferences.edit().putBoolean(StringDecoder.decode("", 156), false).apply();
            this.remindersEnabled = false;
        }
    }

    /**
     * The hint stays after focus leaves; only another item gaining focus replaces it.
     */
    private void onMinutesFocusChanged(TextView textView, View view, boolean hasFocus) {
        if (hasFocus) {
            textView.setText(getString(R.string.choose_how_many_minutes_before_the_program_epg_start_time_the_recording_should_start));
        }
    }

    /**
     * Handles a choice in the start-offset list. The minutes come from the button label with one
     * substring removed and the rest parsed, so a label holding the digits 15 plus that substring
     * yields 15; any other leftover character makes parseInt throw. The value is saved, stored in
     * the shared array for the next opening and shown in the subtitle. The panel then closes back
     * to the main layout, which arrives here as startOffsetRadioGroup.
     */
    private void onOffsetSelected(RadioGroup radioGroup, int[] checkedKey, ImMenuItem selectedLabel, View root, ViewGroup startOffsetRadioGroup, RadioGroup radioGroup2, int id) {
        String offsetNumber2 = ((RadioButton) radioGroup.findViewById(id)).getText().toString().
                replace(TextDecoder.decode("", 210), "");

        int offsetNumber = Integer.parseInt(offsetNumber2);

        preferences.edit().putInt(TextDecoder.decode("", 118), offsetNumber).apply();
        checkedKey[0] = offsetNumber;
        selectedLabel.setSubTitle(offsetNumber + TextDecoder.decode("", 214));

        ViewGroup firstLayout = root.findViewById(R.id.firstLayout);
        AppUtils.beginSharedAxisTransition(firstLayout, false);

        View startOffsetLayout = root.findViewById(R.id.startOffsetLayout);
        startOffsetLayout.setVisibility(View.GONE);

        startOffsetRadioGroup.setVisibility(View.VISIBLE);
        selectedLabel.requestFocus();
        // showStartOffsetPicker checks a button on the next opening. A listener still attached at
        // that point could take that check as a new choice and close the panel at once, so it is
        // removed here.
        radioGroup.setOnCheckedChangeListener(null);

    }

    /**
     * Opens the start-offset list inside the dialog and hides the main layout. It checks and
     * focuses the button for the stored value before attaching the selection listener.
     */
    private void showStartOffsetPicker(View view, ViewGroup viewGroup, int[] dialogOffsetArray, RadioGroup startOffsetRadioGroup, ImMenuItem startOffsetMenuItem, View dialogView) {
        View firstLayout = view.findViewById(R.id.firstLayout);
        if (Integer.parseInt("0") == 0) {
            AppUtils.beginSharedAxisTransition((ViewGroup) firstLayout, true);
            viewGroup.setVisibility(View.GONE);
        }
        View startOffsetLayout = view.findViewById(R.id.startOffsetLayout);
        startOffsetLayout.setVisibility(View.VISIBLE);

        // Offsets go in steps of 5 minutes, one radio button per step
        int minute;
        // The child index is the offset divided by 5 with integer division: 15 minutes selects
        // child 3 and 12 selects child 2. An offset past the last button gives a null child, and
        // the calls below then throw.
        if (dialogOffsetArray[0] == 0) {
            minute = 0;
        }else {
            minute = dialogOffsetArray[0] / 5;
        }
        View radioButtonView = startOffsetRadioGroup.getChildAt(minute);
        if (Integer.parseInt("0") == 0) {
            ((RadioButton) radioButtonView).setChecked(true);
            radioButtonView = startOffsetRadioGroup.getChildAt(minute);
        }
        ((RadioButton) radioButtonView).requestFocus();

        startOffsetRadioGroup.setOnCheckedChangeListener((group, checkedId) ->
                onOffsetSelected(startOffsetRadioGroup, dialogOffsetArray, startOffsetMenuItem, view, viewGroup, group, checkedId));
    }

    /**
     * Writes the text about minutes after the EPG end time; showRecordingSettings attaches it to
     * the end-offset item.
     */
    private void setStartOffsetHint(TextView startOffsetHintText, View dialogContentView, boolean b) {
        if (b) startOffsetHintText.setText(getString(R.string.choose_how_many_minutes_after_the_program_epg_end_time_the_recording_should_last));
    }

    /**
     * End-offset counterpart of onOffsetSelected. It parses the label the same way, saves the
     * minutes under its own key, and updates the shared array and the subtitle. It then closes the
     * end-offset panel back to the main layout and clears the listener for the same reason.
     */
    private void onEndOffsetChosen(RadioGroup endOffsetRadioGroup, int[] dialogOffsetArray, ImMenuItem endOffsetMenuItem, View view, ViewGroup viewGroup, RadioGroup radioGroup, int checkedId) {

        String selectedText = ((RadioButton) endOffsetRadioGroup.findViewById(checkedId)).getText().toString();
        int seed = StringTable.seed();
        // The removed substring comes from StringTable. A label with any other non-digit text
        // makes parseInt throw.
        String digits = selectedText.replace(StringTable.decode(44, seed * 3 % seed == 0 ? "" : FirebaseStorage$2.b(79, "")), "");
        int selectedMinute = 1;
        SharedPreferences.Editor editor = null;
        if (Integer.parseInt("0") == 0) {
            selectedMinute = Integer.parseInt(digits);
            editor = preferences.edit();
        }
        int seed2 = StringTable.seed();
        editor.putInt(StringTable.decode(33 + 29 + 4, seed2 * 4 % seed2 == 0 ? "" : StringTable.decode(42, "")), selectedMinute).apply();
        dialogOffsetArray[0] = selectedMinute;
        int seed3 = StringTable.seed();
        endOffsetMenuItem.setSubTitle(selectedMinute + StringTable.decode(252, seed3 * 2 % seed3 == 0 ? "" : StringDecoder.decode("", 51)));
        ViewGroup firstLayout = null;
        if (Integer.parseInt("0") == 0) {
            firstLayout = view.findViewById(R.id.firstLayout);
        }
        AppUtils.beginSharedAxisTransition(firstLayout, false);
        View endOffsetLayout = view.findViewById(R.id.endOffsetLayout);
        if (Integer.parseInt("0") == 0) {
            endOffsetLayout.setVisibility(View.GONE);
            viewGroup.setVisibility(View.VISIBLE);
        }
        endOffsetMenuItem.requestFocus();
        endOffsetRadioGroup.setOnCheckedChangeListener(null);
    }

    /**
     * Mirror of showStartOffsetPicker for the end-offset panel, with the same index rule: 20
     * minutes preselects child 4.
     */
    private void showEndOffsetPicker(View view, ViewGroup viewGroup, int[] dialogOffsetArray, RadioGroup endOffsetRadioGroup, ImMenuItem endOffsetMenuItem, View dialogView) {
        View firstLayout = view.findViewById(R.id.firstLayout);
        if (Integer.parseInt("0") == 0) {
            AppUtils.beginSharedAxisTransition((ViewGroup) firstLayout, true);
            viewGroup.setVisibility(View.GONE);
        }
        View endOffsetLayout = view.findViewById(R.id.endOffsetLayout);
        endOffsetLayout.setVisibility(View.VISIBLE);

        // Offsets go in steps of 5 minutes, one radio button per step
        int minute;
        if (dialogOffsetArray[0] == 0) {
            minute = 0;
        }else {
            minute = dialogOffsetArray[0] / 5;
        }
        View radioButtonView = endOffsetRadioGroup.getChildAt(minute);
        if (Integer.parseInt("0") == 0) {
            ((RadioButton) radioButtonView).setChecked(true);
            radioButtonView = endOffsetRadioGroup.getChildAt(minute);
        }
        ((RadioButton) radioButtonView).requestFocus();

        endOffsetRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onEndOffsetChosen(endOffsetRadioGroup, dialogOffsetArray, endOffsetMenuItem, view, viewGroup, group, checkedId);
        });
    }

    private static void setDirectoryHint(TextView directoryHintText, View dialogContentView, boolean b) {
        if (b) directoryHintText.setText(R.string.change_the_directory_used_for_recording);
    }

    /**
     * When the device reports more than one external media directory, for example built-in storage
     * plus a removable card, the volume dialog lists them. Otherwise the file picker activity is
     * started through settingsLauncher with three option extras and a start path at the external
     * storage root, and its result reaches onDirectoryPicked.
     */
    private void chooseRecordingDirectory(View view) {
        if (requireContext().getExternalMediaDirs().length > 1) {
            showDirectoryDialog();
        }else {
            Intent intent = new Intent(requireContext(), FilePickerActivity.class);
            Intent intent02 = new Intent(requireContext(), FilePickerActivity.class);
            int seed = FirebaseStorage$2.a();
            intent02.putExtra(FirebaseStorage$2.b(350, seed * 4 % seed != 0 ? KeyDecoder.decode("", 109) : ""), false);
            int seed2 = FirebaseStorage$2.a();
            intent02.putExtra(FirebaseStorage$2.b(68, seed2 * 5 % seed2 == 0 ? "" : StringTable.decode(92, "")), true);
            int seed3 = FirebaseStorage$2.a();
            intent02.putExtra(FirebaseStorage$2.b(238, seed3 * 2 % seed3 == 0 ? "" : LabelResolver.decode("", 17, 124)), 1);
            int seed4 = FirebaseStorage$2.a();
            intent02.putExtra(FirebaseStorage$2.b(3135, seed4 * 2 % seed4 == 0 ? "" : LabelResolver.decode("", 30, 71)), Environment.getExternalStorageDirectory().getPath());
            settingsLauncher.launch(intent02);
        }
    }

    private static void setNasHint(TextView nasHintText, View dialogContentView, boolean b) {
        if (b) nasHintText.setText(R.string.set_your_recordings_to_nas);
    }

    /**
     * Opens the NAS form in the dialog; only the named exception type is caught and ignored.
     */
    private void refreshSafely(View view, View dialogContentView) {
        try {
            setupNasView(view);
        } catch (RecordingsRemindersFragment$Exception ignore) {
        }
    }

    /**
     * Restores the three views that showRecordingSettings hides, in the same order.
     */
    private void showRemindersViews(DialogInterface dialog) {
        if (Integer.parseInt("0") == 0) this.rootView2.findViewById(R.id.materialCardView2).setVisibility(View.VISIBLE);
        this.rootView2.findViewById(R.id.remindersDescLayout).setVisibility(View.VISIBLE);
        this.rootView2.findViewById(R.id.reminderLayoutCheckBox).setVisibility(View.VISIBLE);
    }

    // Closes whichever sub-panel is open; returns true when the key was handled
    private boolean handleBackKey(View view, ViewGroup viewGroup, ImMenuItem startOffsetMenuItem, RadioGroup startOffsetRadioGroup, ImMenuItem endOffsetMenuItem, RadioGroup endOffsetRadioGroup, ImSettingsButton browseBtn, DialogInterface dialog, int keyCode, KeyEvent event) {
        // Both the Back key and the media-close key count as going back.
        boolean canGoBack = (keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_MEDIA_CLOSE);
        if (canGoBack) {
            // Only the down event acts, so each press closes at most one panel; the matching up
            // event falls through to return false.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // The reverse transition starts before the checks, even when no panel turns out to
                // be open.
                AppUtils.beginSharedAxisTransition(view.findViewById(R.id.firstLayout), false);

                // Panels are tried from the innermost outward: start list, end list, NAS folder
                // grid, NAS form. The first visible one is closed and the key is consumed.
                if (view.findViewById(R.id.startOffsetLayout).getVisibility() == View.VISIBLE) {
                    View startOffsetLayout = view.findViewById(R.id.startOffsetLayout);
                    if (Integer.parseInt("0") == 0) {
                        startOffsetLayout.setVisibility(View.GONE);
                        viewGroup.setVisibility(View.VISIBLE);
                    }
                    startOffsetMenuItem.requestFocus();
                    startOffsetRadioGroup.setOnCheckedChangeListener(null);
                    return true;
                }

                if (view.findViewById(R.id.endOffsetLayout).getVisibility() == View.VISIBLE) {
                    View endOffsetLayout = view.findViewById(R.id.endOffsetLayout);
                    if (Integer.parseInt("0") == 0) {
                        endOffsetLayout.setVisibility(View.GONE);
                        viewGroup.setVisibility(View.VISIBLE);
                    }
                    endOffsetMenuItem.requestFocus();
                    endOffsetRadioGroup.setOnCheckedChangeListener(null);
                    return true;
                }

                // The folder grid closes back to the NAS form and its adapter is dropped. These
                // views are read through rootView, which is the dialog view at this point.
                if (view.findViewById(R.id.nasFoldersVerticalView).getVisibility() == View.VISIBLE) {
                    if (Integer.parseInt("0") == 0) rootView.findViewById(R.id.textView17).setVisibility(View.GONE);
                    View listView = rootView.findViewById(R.id.nasFoldersVerticalView);
                    if (Integer.parseInt("0") == 0) listView.setVisibility(View.GONE);
                    rootView.findViewById(R.id.newNasLayout).setVisibility(View.VISIBLE);
                    View saveButton = null;
                    if (Integer.parseInt("0") == 0) saveButton = rootView.findViewById(R.id.nasSaveButton);
                    saveButton.setVisibility(View.VISIBLE);
                    if (Integer.parseInt("0") == 0) ((VerticalGridView) rootView.findViewById(R.id.nasFoldersVerticalView)).setAdapter(null);
                    rootView.findViewById(R.id.nasSaveButton).requestFocus();
                    return true;
                }

                // The NAS form closes back to the main layout, with focus on the NAS button that
                // opened it.
                if (view.findViewById(R.id.nasDirLayout).getVisibility() == View.VISIBLE) {
                    view.findViewById(R.id.nasDirLayout).setVisibility(View.GONE);
                    viewGroup.setVisibility(View.VISIBLE);
                    browseBtn.requestFocus();
                    return true;
                }
            }
        }

        return false;
    }

    private void setSwitchHint(TextView hintsRight, View dialogContentView, boolean b) {
        if (b) hintsRight.setText(getString(R.string.on_the_app_will_switch));
    }


    /**
     * Acts only on RESULT_OK. The first string of the returned list becomes the search query and
     * filters the visible grid. Missing data or an empty list throws and is printed, leaving the
     * search unchanged.
     */
    private void onSearchResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            try {
                Intent data = result.getData();
                int seed = LabelResolver.seed();
                String keySeed = seed * 4 % seed == 0 ? "" : KeyDecoder.decode("", 102);
                ArrayList<String> searchResults = null;
                if (Integer.parseInt("0") == 0) {
                    searchResults = data.getStringArrayListExtra(LabelResolver.decode(keySeed, 93, 124));
                }
                String selectedItem = searchResults.get(0);
                searchBar.setSearchQuery(selectedItem);
                filterItems(selectedItem);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * For each selected URI, turns it into a file path, stores that path as the recording
     * directory and clears both target flags, which switches to local recording. With several
     * selections each one overwrites the previous, so the last one wins. The label and the
     * dialog's directory item are updated, so dirChangeItem must already have been set by
     * showRecordingSettings.
     */
    private void onDirectoryPicked(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            for (Object value : Utils.getSelectedFilesFromResult(result.getData())) {
                File file = null;
                if (Integer.parseInt("0") == 0) {
                    file = Utils.getFileForUri((Uri) value);
                }
                String path = file.getAbsolutePath();
                SharedPreferences.Editor editor = null;
                if (Integer.parseInt("0") == 0) {
                    editor = preferences.edit();
                }
                int seed = StringTable.seed();
                String pathKey = StringTable.decode(24 + 24 + 15 + 15, seed * 4 % seed == 0 ? "" : FirebaseStorage$2.b(32, ""));
                if (Integer.parseInt("0") == 0) {
                    editor.putString(pathKey, path).apply();
                }

                SharedPreferences.Editor editor1 = preferences.edit();
                int seed1 = StringTable.seed();
                String flagKey = StringTable.decode(105, seed1 * 4 % seed1 != 0 ? KeyDecoder.decode("", 84) : "");
                if (Integer.parseInt("0") == 0) {
                    editor1.putBoolean(flagKey, false).apply();
                }

                SharedPreferences.Editor editor2 = preferences.edit();
                int seed2 = StringTable.seed();
                String flagKey2 = StringTable.decode(4, seed2 * 5 % seed2 != 0 ? StringTable.decode(88, "") : "");
                if (Integer.parseInt("0") == 0) {
                    editor2.putBoolean(flagKey2, false).apply();
                }

                this.autoStartEnabled = false;
                this.isPickerOpen = false;
                StringBuilder builder = null;
                if (Integer.parseInt("0") == 0) {
                    this.defaultSubTitle = path;
                    builder = new StringBuilder();
                }
                builder.append(getString(R.string.current_directory_dots));
                if (Integer.parseInt("0") == 0) {
                    builder.append(this.defaultSubTitle);
                }
                this.directoryText.setText(builder.toString());
                this.dirChangeItem.setSubTitle(this.defaultSubTitle);
            }
        }

    }

    /**
     * Confirms the volume dialog; the checked button's text is the chosen path. With nothing
     * checked, the checked id is -1, the lookup returns null, and a toast asks for a choice.
     * Otherwise the path is shown and saved, both target flags are cleared in preferences and
     * fields, the dialog is cancelled and the settings item shows the new path. Any exception is
     * printed.
     */
    private void onDirectoryConfirmed(View view, RadioGroup mainList, Dialog dialog, View clickedView) {
        try {
            RadioButton selectedButton = view.findViewById(mainList.getCheckedRadioButtonId());
            if (selectedButton != null) {
                CharSequence text = selectedButton.getText();
                String path = null;
                StringBuilder builder = null;
                if (Integer.parseInt("0") == 0) {
                    path = text.toString();
                    builder = new StringBuilder();
                }
                builder.append(getString(R.string.current_directory));
                if (Integer.parseInt("0") == 0) {
                    this.directoryText.setText(builder.append(path).toString());
                }

                SharedPreferences.Editor editor = this.preferences.edit();
                int seed = KeyDecoder.seed();
                String pathKey = seed * 5 % seed == 0 ? "" : StringTable.decode(40, "");
                if (Integer.parseInt("0") == 0) {
                    pathKey = KeyDecoder.decode(pathKey, 268);
                }
                editor.putString(pathKey, path).apply();

                SharedPreferences.Editor editor1 = this.preferences.edit();
                int seed1 = KeyDecoder.seed();
                String flagKey = seed1 * 4 % seed1 == 0 ? "" : StringDecoder.decode("", 88);
                if (Integer.parseInt("0") == 0) {
                    flagKey = KeyDecoder.decode(flagKey, 246);
                }
                editor1.putBoolean(flagKey, false).apply();

                SharedPreferences.Editor editor2 = this.preferences.edit();
                int seed2 = KeyDecoder.seed();
                String flagKey2 = seed2 * 2 % seed2 != 0 ? StringTable.decode(38, "") : "";
                int keyId = 1;
                if (Integer.parseInt("0") == 0) {
                    keyId = 100 + 48;
                }
                editor2.putBoolean(KeyDecoder.decode(flagKey2, keyId), false);
                if (Integer.parseInt("0") == 0) {
                    editor2.apply();
                    this.autoStartEnabled = false;
                }
                this.isPickerOpen = false;
                this.defaultSubTitle = path;
                dialog.cancel();
                this.dirChangeItem.setSubTitle(this.defaultSubTitle);
            } else {
                Toast.makeText(this.requireContext(), getString(R.string.choose_dir_first), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void cancelDialog(Dialog dialog, View view) {
        dialog.cancel();
    }

    /**
     * Tints the backgrounds under the activity's mainLayout with the transparent color through
     * ViewUtils.
     */
    private void applyTransparentBackground() {
        Activity activity = this.requireActivity();
        ViewGroup viewGroup = null;
        if (Integer.parseInt("0") == 0) {
            viewGroup = activity.findViewById(R.id.mainLayout);
        }

        ViewUtils.tintBackgrounds(viewGroup, this.getResources().getColor(android.R.color.transparent));
    }

    /**
     * Listener for the reminders tab checkbox. It saves the state and mirrors it in
     * remindersEnabled, as onNotifyToggled does for the dialog switch.
     */
    private void saveToggleState(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            preferences.edit().putBoolean(FirebaseStorage$2.b(50+9+59, ""), true).apply();
            remindersEnabled = true;
        } else {
            preferences.edit().putBoolean(FirebaseStorage$2.b(-72, ""), false).apply();
            remindersEnabled = false;
        }
    }

    /**
     * Replaces both lists with what RecordingStore holds. Adapters built before this call keep the
     * old lists, so a refresh that builds new adapters must follow, as it does in onCreateView.
     */
    private void loadReminders() {
        recordings = RecordingStore.readRecordings(requireContext());
        recordingItems = RecordingStore.readReminders(requireContext());
    }

    /**
     * Shows the listed folders inside the settings dialog. It hides the NAS form and the save
     * button, then shows the textView17 header and the folder grid. FolderAdapter gets the items,
     * this fragment, and a path of currentFolder, a slash and nasFolder, so "media" and "rec" give
     * "media/rec". Failures are swallowed and leave the dialog as far as it got.
     */
    private void populateFolderList(List<FolderItem> folderItems) {
        try {
            VerticalGridView verticalGridView = rootView.findViewById(R.id.nasFoldersVerticalView);
            View directoryLayout = rootView.findViewById(R.id.nasDirLayout);
            AppUtils.beginSharedAxisTransition((ViewGroup) directoryLayout,true);
            rootView.findViewById(R.id.newNasLayout).setVisibility(View.GONE);
            rootView.findViewById(R.id.nasSaveButton).setVisibility(View.GONE);
            rootView.findViewById(R.id.textView17).setVisibility(View.VISIBLE);
            verticalGridView.setVisibility(View.VISIBLE);
            FolderAdapter folderAdapter = new FolderAdapter(folderItems, currentFolder + "/" + nasFolder, requireContext(), this);
            verticalGridView.setAdapter(folderAdapter);
            verticalGridView.requestFocus();
        }

        catch(Exception e) {}

    }

    // The message the NAS write test's failure toast carries
    private void showError(String message) {
        // Called from the background thread. AsyncTask runs onPostExecute after doInBackground
        // returns, so the toast sees this value.
        errorDetail = message;
    }

    /**
     * Builds a fullscreen dialog that lists the device's external media directories as radio
     * buttons, with a blurred snapshot of the activity window in the header image. Confirm passes
     * the dialog view and the radio group to onDirectoryConfirmed; cancel only cancels. Each step
     * that can fail is wrapped, so a failure drops that part, or the whole dialog, without any
     * message.
     */
    private void showDirectoryDialog() {
        try {
            final Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.general_dialog, null);
            ImageView headerImage = dialogView.findViewById(R.id.imageView);

            final View auth = dialogView;
            TextView textView1 = auth.findViewById(R.id.title);
            TextView textView2 = auth.findViewById(R.id.descTextView);
            final View wind = requireActivity().getWindow().getDecorView();

            textView1.setText(getString(R.string.rec_dir));
            textView2.setText(getString(R.string.ext_strg));
            try {
                final ImageView logoView = auth.findViewById(R.id.logoView);
                AppUtils.loadLogo(logoView, AppSettings.logoUrl, requireContext());
            } catch (Exception e) {
            }
            final RadioGroup dirSelect = new RadioGroup(requireContext());
            dirSelect.setGravity(Gravity.CENTER);
            // Each path becomes a button label, and onDirectoryConfirmed later reads that label
            // back as the chosen directory.
            final File[] dirs = requireContext().getExternalMediaDirs();
            for (int s = 0; s < dirs.length; s++) {
                // Unavailable storage volumes are reported as null entries
                if (dirs[s] != null) {
                    try {
                        RadioButton directory = new RadioButton(requireContext());
                        directory.setPadding(20, 20, 20, 20);

                        directory.setText(dirs[s].getAbsolutePath());
                        directory.setBackground(getResources().getDrawable(R.drawable.switch_selector));

                        dirSelect.addView(directory);
                    } catch (Exception e) {
                    }
                }
            }
            dirSelect.requestFocus();

            LinearLayout dirLayout = auth.findViewById(R.id.dirView);
            dirLayout.addView(dirSelect);
            Button cancel, confirm;
            cancel = auth.findViewById(R.id.cancel);
            confirm = auth.findViewById(R.id.yes);
            final Dialog bgDlg = dialog;
            try {
                // Blurry captures the activity's decor view at radius 10 and sampling 5 and draws
                // it into the header image.
                Blurry.with(requireContext()).radius(10).sampling(5).capture(wind).into(headerImage);
            } catch (Exception e) {
            }
            dialog.setContentView(dialogView);

            dialog.show();
            confirm.setText(getString(R.string.accept));
            confirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onDirectoryConfirmed(auth, dirSelect, bgDlg, view);
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelDialog(bgDlg, view);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Inflates the layout, binds the views and makes each search-query change filter the visible
     * grid. The setup calls that follow depend on their order. loadSettings fills the preferences
     * and fields that refreshRecordingsView reads, and loadReminders fills the list that refresh
     * hands to the adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_recordings_reminders, container, false);
        rootView = view;
        rootView2 = view;
        closeButton = view.findViewById(R.id.recordingCloseButton);
        closeButton2 = rootView.findViewById(R.id.recordingVoiceButton);
        menuButton = rootView.findViewById(R.id.recordingMenuButton);
        searchBar = rootView.findViewById(R.id.recordingSearchBar);
        recordingsGrid = rootView.findViewById(R.id.recordingVerticalGridView);
        remindersGrid = rootView.findViewById(R.id.remindersGridView);
        recordingsCountText = rootView.findViewById(R.id.recordingTitle);
        recordingsContainer = rootView.findViewById(R.id.recordingMainLayout);
        remindersContainer = rootView.findViewById(R.id.remindersMainLayout);
        contentLayout = rootView.findViewById(R.id.recordingsLayoutButton);
        addReminderLayout = rootView.findViewById(R.id.remindersLayoutButton);
        directoryText = rootView.findViewById(R.id.recordingDir);
        // Only query changes filter; submitting or dismissing the keyboard does nothing more.
        searchBar.setSearchBarListener(new SearchBar.SearchBarListener() {
            @Override
            public void onSearchQueryChange(String s) {
                try {
                    filterItems(s);
                } catch (Exception e) {
                }
            }

            @Override
            public void onKeyboardDismiss(String s) {

            }

            @Override

            public void onSearchQuerySubmit(String s) {
            }
        });

        setupLayout();
        loadSettings();
        setTabListeners();
        loadReminders();
        refreshRecordingsView();

        // Tells the host activity the fragment is shown; if the activity is not an AppSettings,
        // the exception is ignored.
        try {
            ((AppSettings) requireActivity()).onFragmentShown();
        } catch (Exception e) {
        }
        // playerHelper comes from onCreate, which runs before this method.
        playerHelper.open = false;
        // Initial focus goes to the recordings tab.
        contentLayout.requestFocus();
        return rootView;
    }

    /**
     * Writes the current recordings list to RecordingStore; deleteRecording calls this right after
     * removing an item.
     */
    public void saveRecordingsToFile() {
        RecordingStore.writeRecordings(requireContext(), recordings);
    }

    /**
     * Writes the reminders list to RecordingStore.
     */
    public void exportRecordings() {
        RecordingStore.writeReminders(requireContext(), recordingItems);
    }

    /**
     * Fills the status area of the fragment layout and picks the text color from the first of four
     * substrings the status contains. The first substring gives the focused-button color and the
     * other three give red. An empty status turns white and shows the not-started text; any other
     * status keeps its previous color.
     */
    public void showRecordingStatus(String recordingDescription, String status) {

        TextView statusView = rootView2.findViewById(R.id.status);
        TextView descView = rootView2.findViewById(R.id.descTextView);

        descView.setText(recordingDescription);

        statusView.setText(getString(R.string.status) + status);
        int r4 = FirebaseStorage$2.a(); if (status.contains(FirebaseStorage$2.b(214, r4 * 2 % r4 == 0 ? "" : FirebaseStorage$2.b(46, "")))) {
            statusView.setTextColor(getResources().getColor(R.color.focused_button));
        } else {
            int r1 = FirebaseStorage$2.a(); if (status.contains(FirebaseStorage$2.b(126, r1 * 2 % r1 == 0 ? "" : FirebaseStorage$2.b(30, "")))) {
                statusView.setTextColor(getResources().getColor(R.color.red));
            } else {
                int r2 = FirebaseStorage$2.a(); if (status.contains(FirebaseStorage$2.b(232, r2 * 3 % r2 != 0 ? StringDecoder.decode("", 124) : ""))) {
                    statusView.setTextColor(getResources().getColor(R.color.red));
                } else {
                    int r3 = FirebaseStorage$2.a(); if (status.contains(FirebaseStorage$2.b(200, r3 * 3 % r3 != 0 ? StringTable.decode(10, "") : ""))) {
                        statusView.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        if (status.isEmpty()) {
                            statusView.setTextColor(getResources().getColor(android.R.color.white));
                            statusView.setText(getString(R.string.status_not_started));
                        }
                    }
                }
            }
        }

    }

    /**
     * Removes the recording from the list and rewrites the store before touching the media, so the
     * entry is gone even if the file deletion fails. A remote recording is deleted on its share by
     * CopyArchiveTask, using the recording's own connection details, and is also removed from
     * cloud sync when that is enabled. A local one is deleted from disk, with a toast for success
     * or failure. Exceptions are swallowed.
     */
    public void deleteRecording(Recording recording, int i) {
        recordings.remove(recording);
        saveRecordingsToFile();
        hasChanges = true;
        try {
            if (recording.isRemote()) {
                nasHost = recording.getHost();
                recordingKey = recording.getKey();
                nasShare = recording.getShare();
                nasPassword = recording.getPassword();
                nasUser = recording.getUser();
                nasPath = recording.getPath();
                nasFileName = recording.getFileName();
                // The argument order is the one copyArchive indexes: host, user, password,
                // authentication domain, share, path, file name.
                new CopyArchiveTask().execute(nasHost, nasUser, nasPassword, recordingKey, nasShare, nasPath, nasFileName);
                if (AppSettings.cloudSyncEnabled) {
                    CloudSync.deleteRecording(recording.getName() + "", dataCollection, AppSettings.cloudSyncKey, requireContext());
                }
            } else {
                if (new File(recording.getFilePath()).delete()) {
                    int toastSeed = TextDecoder.seed(); Toast.makeText(requireContext(), TextDecoder.decode(toastSeed * 3 % toastSeed == 0 ? "" : StringTable.decode(25, ""), 67), Toast.LENGTH_SHORT).show();
                } else {
                    int toastSeed = TextDecoder.seed(); Toast.makeText(requireContext(), TextDecoder.decode(toastSeed * 3 % toastSeed == 0 ? "" : TextDecoder.decode("", 56), 1147), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores the item's path and parent in nasFolder and currentFolder, then runs
     * ConnectionTestTask, which writes a test file there and reports the result in a toast.
     */
    public void testNasFolder(FolderItem item) {
        int toastSeed = FirebaseStorage$2.a(); Toast.makeText(requireContext(), FirebaseStorage$2.b(148, toastSeed * 3 % toastSeed == 0 ? "" : LabelResolver.decode("", 80, 105)), Toast.LENGTH_SHORT).show();
        nasFolder = item.getPath();
        currentFolder = item.getParent();
        new ConnectionTestTask().execute(new File[0]);
    }

    /**
     * Makes the chosen folder the recording target. It stores the item's path and parent, writes
     * both target flags as true together with the NAS fields to preferences, and updates the label
     * and the settings item. It then returns the dialog from the folder grid to its main layout,
     * so rootView must be the settings dialog view.
     */
    public void updateNasSettings(FolderItem item) {
        nasFolder = item.getPath();
        currentFolder = item.getParent();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(FirebaseStorage$2.b(1265, ""), true);
        // The same key that loadSettings reads into autoStartEnabled.
        editor.putBoolean(FirebaseStorage$2.b(56, ""), true);
        editor.putString(FirebaseStorage$2.b(112, ""), nasDomain);
        editor.putString(FirebaseStorage$2.b(1225, ""), currentFolder);
        editor.putString(FirebaseStorage$2.b(451, ""), nasFolder);
        editor.putString(FirebaseStorage$2.b(166, ""), hostAddress);
        editor.putString(FirebaseStorage$2.b(96, ""), nasUsername);
        // All the puts share one editor and a single apply, so the fields are saved together.
        editor.putString(FirebaseStorage$2.b(226, ""), nasPassword2).apply();
        isPickerOpen = true;
        autoStartEnabled = true;
        directoryText.setText(getString(R.string.current_dir_nas) + nasDomain + "" + currentFolder);
        dirChangeItem.setSubTitle(FirebaseStorage$2.b(17, "") + nasDomain + "" + currentFolder);
        Toast.makeText(getContext(), getString(R.string.ser_dara) + FirebaseStorage$2.b(5, ""), Toast.LENGTH_SHORT).show();

        // Leave the folder picker and return to the NAS settings layout
        ViewGroup separatorLayout = rootView.findViewById(R.id.firstLayout);
        AppUtils.beginSharedAxisTransition(separatorLayout, false);

        VerticalGridView firstVerticalView = rootView.findViewById(R.id.nasFoldersVerticalView);
        firstVerticalView.setAdapter(null);
        rootView.findViewById(R.id.textView17).setVisibility(View.GONE);

        rootView.findViewById(R.id.nasFoldersVerticalView).setVisibility(View.GONE);
        rootView.findViewById(R.id.nasDirLayout).setVisibility(View.GONE);
        rootView.findViewById(R.id.nasDirLayout).setVisibility(View.GONE);
        rootView.findViewById(R.id.mainLayout).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.newNasLayout).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.nasSaveButton).setVisibility(View.VISIBLE);
    }

    /**
     * Enters along a backward axis when navigatingBack is set and a forward one otherwise, and
     * always exits backward, each over 500 ms. Both result launchers are registered here because
     * the activity result API requires registration while the fragment is being created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        playerHelper = new ViewModelProvider(requireActivity()).get(MenuState.class);

        if (playerHelper.navigatingBack) setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, false).setDuration(500L));
        else setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, true).setDuration(500L));

        setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.X, false).setDuration(500L));

        intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSearchResult);
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onDirectoryPicked);

        super.onCreate(savedInstanceState);
    }

    /**
     * A recording whose isAvailable is true is played over SMB through AppUtils with its stored
     * connection details. Any other recording starts the player activity with its local file path,
     * a true flag, its name and its channel.
     */
    public void handleRecordingClick(Recording recording) {
        try {
            if (recording.isAvailable()) {
                recording.getName();
                nasHost = recording.getHost();
                recordingKey = recording.getKey();
                nasUser = recording.getUser();
                nasPassword = recording.getPassword();
                nasShare = recording.getShare();
                nasPath = recording.getPath();
                nasFileName = recording.getFileName();
                AppUtils.playNasRecording(getActivity(), recording.getName(), recording.getChannelName(), recordingKey, nasPath, nasShare, nasUser, nasPassword, nasHost, recording.getFileName());
            } else {
                Intent playerIntent = new Intent().setClassName(requireContext(), "com.gardario.im.players.PlayerActivity");
                playerIntent.putExtra(KeyDecoder.decode("", 108), recording.getFilePath());
                playerIntent.putExtra(KeyDecoder.decode("", 4), true);
                playerIntent.putExtra(KeyDecoder.decode("", 105), recording.getName());
                playerIntent.putExtra(KeyDecoder.decode("", 198), recording.getChannelName());
                startActivity(playerIntent);
            }
        } catch (RecordingsRemindersException ignored) {}
    }

    /**
     * Deletes a file on an SMB share. It connects to the host, authenticates with user, password
     * and domain, opens the share and removes the path joined with the file name. It returns true
     * on success and false when connecting or removing fails, and the result becomes one of two
     * toasts on the main thread.
     */
    private class CopyArchiveTask extends AsyncTask<String, Void, Boolean> {
        protected Boolean copyArchive(String... strings) {
            SMBClient smbClient = new SMBClient();
            // try-with-resources closes the share and the connection even on failure; on success
            // the explicit closes run before the blocks end.
            try (Connection smbSession = smbClient.connect(strings[0])) {
                AuthenticationContext auth = new AuthenticationContext(strings[1], strings[2].toCharArray(), strings[3]);
                Session smbConnection = smbSession.authenticate(auth);
                try (DiskShare folder = (DiskShare) smbConnection.connectShare(strings[4])) {
                    try {
                        // The path and the file name are joined with no separator, so the path
                        // must already end with one.
                        folder.rm(strings[5] + "" + strings[6]);

                        folder.close();
                        smbConnection.close();
                        smbSession.close();
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        protected void showResult(Boolean success) {
            if (success) {
                Toast.makeText(getContext(), StringTable.decode(74, ""), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), StringTable.decode(86, ""), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * copyArchive runs on the worker thread; onPostExecute shows the toast on the main thread.
         */
        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                return copyArchive(strings);
            } catch (RecordingsRemindersException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            try {
                showResult(result);
            } catch (RecordingsRemindersException ignored) {}
        }
    }

    // Writes a test file to the configured share to check the NAS connection
    private class ConnectionTestTask extends AsyncTask<File, Void, Boolean> {

        @Override
        protected Boolean doInBackground(File... files) {

            // The file's contents and its name both come from the decoder.
            SMBClient client = new SMBClient();
            String contents = StringDecoder.decode("", 244);

            // Authenticates with the stored username, password and domain, then opens the share
            // named by currentFolder.
            try (Connection smbSession = client.connect(hostAddress)) {
                Session smbConnection = smbSession
                        .authenticate(new AuthenticationContext(nasUsername, nasPassword2.toCharArray(), nasDomain));
                try (DiskShare smbFile = (DiskShare) smbConnection.connectShare(currentFolder)) {

                    Set<SMB2CreateOptions> createOptions = new HashSet<>();
                    createOptions.add(SMB2CreateOptions.FILE_RANDOM_ACCESS);

                    // FILE_OVERWRITE_IF creates the file or truncates an existing one, so repeated
                    // tests reuse one file. Full access and full sharing are requested.
                    try (com.hierynomus.smbj.share.File smbFileHandle = smbFile.openFile(
                            nasFolder + StringDecoder.decode("", 348), new HashSet<>(Arrays
                                    .asList(new AccessMask[]{AccessMask.GENERIC_ALL})), Integer.parseInt("0") != 0 ? null
                                    : new HashSet<FileAttributes>() {
                                {
                                    add(FileAttributes.FILE_ATTRIBUTE_NORMAL);
                                }
                            }, SMB2ShareAccess.ALL, SMB2CreateDisposition.FILE_OVERWRITE_IF, createOptions);
                         OutputStream outputStream = smbFileHandle.getOutputStream()) {
                        outputStream.write(contents.getBytes());
                        outputStream.flush();
                    }
                    // Reached only after the write, the flush and both closes succeed.
                    return true;
                } catch (Exception e) {
                    // Any failure inside the share records its message for the toast and falls
                    // through to return false.
                    showError(e.getMessage());
                }
            } catch (IOException e) {
                showError(e.getMessage());
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean ok) {
            if (ok)
                Toast.makeText(requireContext(), getString(R.string.conn_ok), Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(requireContext(),
                        new StringBuilder().append(getString(R.string.nas_error)).append(errorDetail).toString(), 1)
                        .show();
        }
    }

    /**
     * Lists candidate folders for recording. It connects to hostAddress, logs in anonymously when
     * no username is set, and enumerates shares through the SRVSVC pipe. From each share's root it
     * keeps directory entries as FolderItems tagged with the share name. An empty result is
     * reported in a toast with errorMessage; a non-empty one opens the folder grid.
     */
    private class LoadRecordingsTask extends AsyncTask<File, Void, List<FolderItem>> {
        /**
         * Set on the background thread and read in onPostExecute.
         */
        String errorMessage = "";

        @Override
        protected List<FolderItem> doInBackground(File... files) {
            SMBClient client = new SMBClient();
            List<FolderItem> folderItems = new ArrayList<>();
            Connection smbSession = null;
            try {
                try {
                    smbSession = client.connect(hostAddress);
                } catch (IOException e) {
                    // A failed connect returns at once, with the prefix and the exception message
                    // as the error.
                    errorMessage = (Integer.parseInt("0") == 0 ? LabelResolver.decode("", 68, 10) : "")
                            + e.getMessage();
                    e.printStackTrace();
                    return folderItems;
                }

                AuthenticationContext smbCredentials = new AuthenticationContext(nasUsername,
                        nasPassword2.toCharArray(), nasDomain);

                // An empty username selects anonymous login; otherwise the domain, username and
                // password are used.
                Session smbConnection = smbSession.authenticate(nasUsername.isEmpty() ?
                        AuthenticationContext.anonymous() : smbCredentials);

                // List the server's shares over the SRVSVC pipe
                RPCTransport rpcClient;
                if (Integer.parseInt("0") != 0) {
                    smbConnection = null;
                    rpcClient = null;
                } else {
                    rpcClient = SMBTransportFactories.SRVSVC.getTransport(smbConnection);
                }
                ServerService shareEnumerator = new ServerService(rpcClient);
                List<NetShareInfo0> shareInfoList = shareEnumerator.getShares0();

                List<String> shareList = new ArrayList<>();

                for (NetShareInfo0 shareInfo : shareInfoList) {
                    // Each share's string form, with one substring removed, is parsed as JSON and
                    // its name field read; entries that fail to parse are skipped.
                    String shareString = shareInfo.toString();
                    try {
                        String cleanedInput = shareString.replace(LabelResolver.decode("", 288,
                                28), "");
                        JSONObject jsonObject = new JSONObject(cleanedInput);
                        String sharename =
                                jsonObject.optString(LabelResolver.decode("", 200, 58), "");
                        shareList.add(sharename);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // When no share name could be read, the task ends with its own message.
                if (shareList.isEmpty()) {
                    errorMessage = LabelResolver.decode("", 168, 56);
                    return folderItems;
                }

                // Open each share and list files/folders
                for (String share : shareList) {

                    try (DiskShare smbFile = (DiskShare) smbConnection.connectShare(share)) {

                        // Creates a folder at the share root if it is missing. Creation errors are
                        // only printed, so listing goes on.
                        if (!smbFile.folderExists(LabelResolver.decode("", 140, 25))) {
                            try {
                                smbFile.mkdir(
                                        LabelResolver.decode("",
                                                94, 15));
                            } catch (SMBApiException e) {
                                e.printStackTrace();
                            }
                        }

                        // Lists the share root and keeps only directories, skipping empty names
                        // and one name from the decoder.
                        List<FileIdBothDirectoryInformation> entries = smbFile.list("");
                        for (FileIdBothDirectoryInformation info : entries) {
                            // Access file/folder names and attributes
                            String fileName = info.getFileName();
                            if (!"".equals(fileName) && !LabelResolver.decode("",
                                    Integer.parseInt("0") != 0 ? 1 : 348, 59).
                                    equals(fileName) && EnumWithValue.EnumUtils.isSet(
                                    info.getFileAttributes(), FileAttributes.FILE_ATTRIBUTE_DIRECTORY))
                                folderItems.add(new FolderItem(fileName, share));
                        }

                    } catch (Exception e) {
                        // A failing share does not stop the loop, so errorMessage holds the last
                        // share's error while folders from other shares are still returned.
                        errorMessage = e.getMessage();
                        e.printStackTrace();
                    }
                }

                try {
                    // The session is closed here, and the connection in the finally block on every
                    // return after a successful connect.
                    smbConnection.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return folderItems;

            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = e.getMessage();
                return folderItems;
            } finally {
                if (smbSession != null) {
                    try {
                        smbSession.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(List<FolderItem> folderItems) {
            // An empty list, whatever its cause, shows the toast with errorMessage; anything else
            // opens the folder grid in the dialog.
            if (folderItems.isEmpty()) {
                Toast.makeText(requireContext(),
                        FirebaseStorage$2.b(14 + (14 + 83 + 83), "") + errorMessage,
                        Toast.LENGTH_SHORT).show();
            } else {
                populateFolderList(folderItems);
            }
        }
    }
}
