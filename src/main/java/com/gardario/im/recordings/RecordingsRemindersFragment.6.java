package com.gardario.im.recordings;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.VerticalGridView;
import app.dialogs.AppUtils;
import com.gardario.im.maxxonline.R;
import main.AppSettings;
import main.MenuState;
import effects.DialogBuilder;
import model.Recording;
import labels.LabelResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecordingsRemindersFragment extends Fragment {

    private View rootView;

    private ImageButton closeButton, closeButton2, menuButton;

    private SharedPreferences preferences;

    private ViewGroup recordingsContainer;

    private VerticalGridView recordingsGrid;

    private VerticalGridView remindersGrid;

    private ViewGroup remindersContainer;

    private List<Recording> recordings = new ArrayList<>();

    private MenuState playerHelper;

    private LinearLayout contentLayout, addReminderLayout;

    private boolean remindersEnabled;

    private SearchBar searchBar;

    private TextView recordingsCountText, directoryText;

    private List<String> recordingNames = new ArrayList<>();

    private List<Long> recordingIds = new ArrayList<>();

    private String nasPort = "";

    private String errorDetail = "";
    
    private void showDirectoryDialog() {
        try {
            final Dialog dialog = new Dialog(n0(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            LayoutInflater inflater = y0();
            View dialogView = inflater.inflate(R.layout.general_dialog, null);
            ImageView headerImage = dialogView.findViewById(R.id.imageView);

            final View auth = dialogView;
            TextView textView1 = auth.findViewById(R.id.title);
            TextView textView2 = auth.findViewById(R.id.descTextView);
            Window window;
            window = h0().getWindow();
            final View wind = window.getDecorView();

            textView1.setText(R0(R.string.rec_dir));
            textView2.setText(R0(R.string.ext_strg));
            try {
                final ImageView logoView = auth.findViewById(R.id.logoView);
                AppUtils.loadLogo(logoView, AppSettings.logoSource, n0());
            } catch (Exception e) {
            }
            final RadioGroup dirSelect = new RadioGroup(n0());
            dirSelect.setGravity(Gravity.CENTER);
            final File[] dirs = n0().getExternalMediaDirs();
            for (int s = 0; s < dirs.length; s++) {
                // Unavailable storage volumes are reported as null entries
                if (dirs[s] != null) {
                    try {
                        RadioButton directory = new RadioButton(n0());
                        directory.setPadding(20, 20, 20, 20);

                        directory.setText(dirs[s].getAbsolutePath());
                        directory.setBackground(K0().getDrawable(R.drawable.switch_selector));

                        dirSelect.addView(directory);
                    } catch (Exception e) {
                    }
                }
            }
            dirSelect.requestFocus();

            LinearLayout dirLayout = auth.findViewById(R.id.dirView);
            dirLayout.addView(dirSelect);
            Button cancel, confirm;
            cancel = (Button) auth.findViewById(R.id.cancel);
            confirm = (Button) auth.findViewById(R.id.yes);
            final Dialog bgDlg = dialog;
            try {
                DialogBuilder.with(n0()).radius(10).sampling(5).capture(wind).into(headerImage);
            } catch (Exception e) {
            }
            dialog.setContentView(dialogView);

            dialog.show();
            confirm.setText(R0(R.string.accept));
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_recordings_reminders, container, false);
        rootView = view;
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
        searchBar.setSearchBarListener(new SearchBar.SearchBarListener() {
            @Override
            public void a(String s) {
                try {
                    searchRec(s);
                } catch (Exception e) {
                }
            }

            @Override
            public void c(String s) {

            }

            @Override

            public void b(String s) {
            }
        });

        setupLayout();
        loadSettings();
        setTabListeners();
        loadReminders();
        refreshRecordingsView();

        try {
            ((AppSettings) h0()).onFragmentShown();
        } catch (Exception e) {
        }
        playerHelper.open = false;
        contentLayout.requestFocus();
        return rootView;
    }

    public void saveRecordingsToFile() {
        try {
            final JSONObject jsonObject = new JSONObject();

            recordingNames = new ArrayList<>();
            recordingIds = new ArrayList<>();
            Calendar currentTime = Calendar.getInstance();
            Calendar reminderTime = Calendar.getInstance();
            for (int i = 0; i < recordings.size(); i++) {
                JSONArray rec = new JSONArray();
                JSONObject recObj = new JSONObject();
                recObj.put(LabelResolver.resolve("", 3, 49), recordings.get(i).getId());
                recObj.put(LabelResolver.resolve("", 57, 16), recordings.get(i).getName());
                recObj.put(LabelResolver.resolve("", 4, 31), recordings.get(i).getStartTime().getTimeInMillis());
                recObj.put(LabelResolver.resolve("", 136, 43), recordings.get(i).getChannelName());
                recObj.put(LabelResolver.resolve("", 26, 88), recordings.get(i).getEndTime().getTimeInMillis());
                recObj.put(LabelResolver.resolve("", 236, 22), recordings.get(i).isRecorded());
                recObj.put(LabelResolver.resolve("", 190, 123), recordings.get(i).isRecording());
                recObj.put(LabelResolver.resolve("", 224, 4), recordings.get(i).getStreamUrl());
                recObj.put(LabelResolver.resolve("", 3, 70), recordings.get(i).getFilePath());
                recObj.put(LabelResolver.resolve("", 264, 9), recordings.get(i).getFileName());
                recObj.put(LabelResolver.resolve("", 278, 105), recordings.get(i).isRepeating());
                recObj.put(LabelResolver.resolve("", 2565, 100), recordings.get(i).getChannelId());
                recObj.put(LabelResolver.resolve("", 322, 115), recordings.get(i).getDescription());

                if (recordings.get(i).isRepeating()) {
                    recObj.put(LabelResolver.resolve("", 216, 105), recordings.get(i).getRepeatDays());
                    recObj.put(LabelResolver.resolve("", 294, 6), recordings.get(i).getRepeatInterval());
                    recObj.put(LabelResolver.resolve("", 160, 70), recordings.get(i).getRepeatCount());
                    recObj.put(LabelResolver.resolve("", 302, 122), recordings.get(i).getRepeatUntil());
                    recObj.put(LabelResolver.resolve("", -39, 82), recordings.get(i).getRepeatType());
                    recObj.put(LabelResolver.resolve("", 74, 111), recordings.get(i).getRepeatStart());

                }

                // Upcoming entries get a reminder one minute before they start
                if (!recordings.get(i).isRecording() && !recordings.get(i).isRecorded()) {
                    reminderTime.setTimeInMillis(recordings.get(i).getStartTime().getTimeInMillis());
                    if (reminderTime.after(currentTime)) {
                        reminderTime.add(Calendar.MINUTE, -1);
                        recordingNames.add(recordings.get(i).getName());
                        recordingIds.add(reminderTime.getTimeInMillis());
                        recordingNames.add(recordings.get(i).getChannelName());
                    }
                }
                rec.put(recObj);
                jsonObject.put("" + i, rec);
            }
            String filePath = n0().getFilesDir().getAbsolutePath().toString();

            filePath += LabelResolver.resolve("", -41, 63);
            AppUtils.writeJsonFile(filePath, jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
