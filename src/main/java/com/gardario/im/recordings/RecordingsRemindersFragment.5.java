package com.gardario.im.recordings;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import app.dialogs.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import settings.AppSettings;

import adapters.FolderAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import models.Recording;
import models.Reminder;
import models.FolderItem;
import text.TextDecoder;

public class RecordingsRemindersFragment extends Fragment {

    private String currentFolder = "";

    private List<Reminder> recordingItems = new ArrayList<>();

    private List<Recording> recordings = new ArrayList<>();

    private List<String> recordingNames = new ArrayList<>();

    private List<Long> recordingIds = new ArrayList<>();

    private List<String> channelNames = new ArrayList<>();

    private List<Long> recordingTimes = new ArrayList<>();

    private String errorDetail = "";

    private View rootView;

    private ImageButton closeButton2;

    private LinearLayout contentLayout;

    private SharedPreferences preferences;

    private boolean remindersEnabled;

    private void saveToggleState(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            preferences.edit().putBoolean(FirebaseStorage$2.b(50+9+59, ""), true).apply();
            remindersEnabled = true;
        } else {
            preferences.edit().putBoolean(FirebaseStorage$2.b(-72, ""), false).apply();
            remindersEnabled = false;
        }
    }

    private void loadReminders() {
        try {
            String reminderpath = n0().getFilesDir() + TextDecoder.decode("", 332);
            if(new File(reminderpath).exists()) {
                Calendar time = Calendar.getInstance();
                Calendar calendar = Calendar.getInstance();
                JSONObject reminders = AppUtils.readJsonFile(n0().getFilesDir() + TextDecoder.decode("", 146));
                for(int i=0; i < reminders.length(); i++) {
                    JSONArray reminderData = reminders.optJSONArray(""+i);
                    if(reminderData == null)
                        continue;
                    JSONObject reminderItem = reminderData.optJSONObject(0);
                    String program = reminderItem.optString(TextDecoder.decode("", 314));
                    String reminder_str = reminderItem.optString(TextDecoder.decode("", 3));
                    String channelName = reminderItem.optString(TextDecoder.decode("", 5));
                    long beg_time = reminderItem.optLong(TextDecoder.decode("", 158));
                    long end_time = reminderItem.optLong(TextDecoder.decode("", 142));
                    boolean weekly = reminderItem.optBoolean(TextDecoder.decode("", 43));
                    boolean if_beg_time = reminderItem.optBoolean(TextDecoder.decode("", 91));
                    String id = reminderItem.optString(TextDecoder.decode("", 90));
                    int rowid = reminderItem.optInt(TextDecoder.decode("", 228));
                    String progid = reminderItem.optString(TextDecoder.decode("", 4));
                    boolean kids = reminderItem.optBoolean(TextDecoder.decode("", 358), false);
                    String channelKey = reminderItem.optString(TextDecoder.decode("", 236), "");
                    Calendar start = Calendar.getInstance();
                    start.setTimeInMillis(beg_time);
                    Calendar end = Calendar.getInstance();
                    end.setTimeInMillis(end_time);
                    Recording recording = new Recording(program, reminder_str, channelName, start, end);
                    recording.setWeekly(weekly);
                    recording.setIfBegTime(if_beg_time);
                    recording.setId(id);
                    recording.setRowId(rowid);
                    recording.setProgId(progid);
                    recording.setChannelKey(channelKey);

                    if(kids) {
                        String genre = reminderItem.optString(TextDecoder.decode("", 130), "");
                        String director = reminderItem.optString(TextDecoder.decode("", 88), "");
                        String cast = reminderItem.optString(TextDecoder.decode("", 109), "");
                        String duration = reminderItem.optString(TextDecoder.decode("", 242), "");
                        String country = reminderItem.optString(TextDecoder.decode("", 1173), "");
                        String age_rating = reminderItem.optString(TextDecoder.decode("", 294), "");
                        String long_descr = reminderItem.optString(TextDecoder.decode("", 106), "");
                        recording.setDetails(genre, director, cast, duration, country, age_rating, long_descr);
                    }

                    recordings.add(recording);

                    if(!if_beg_time && !weekly) {
                        calendar.setTimeInMillis(beg_time);
                        if(calendar.after(time)) {
                            // one minute before the start time
                            calendar.add(12,-1);
                            recordingNames.add(program); recordingIds.add(calendar.getTimeInMillis());
                            recordingNames.add(reminder_str);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String remindersPath = n0().getFilesDir() + "" + ((AppSettings) h0()).profileDir + TextDecoder.decode("", 324);
            if(new File(remindersPath).exists()) {
                Calendar now = Calendar.getInstance();
                Calendar time = Calendar.getInstance();
                JSONObject remindersObj = AppUtils.readJsonFile(n0().getFilesDir() + "" + ((AppSettings) h0()).profileDir + TextDecoder.decode("", 242));
                for(int i=0; i<remindersObj.length(); i++) {
                    JSONArray reminderData = remindersObj.optJSONArray("" + i);
                    if(reminderData == null)
                        continue;
                    JSONObject remData = reminderData.optJSONObject(0);
                    String title = remData.optString(TextDecoder.decode("", 274));
                    String reminder = remData.optString(TextDecoder.decode("", 5));
                    String channelNam = remData.optString(TextDecoder.decode("", 116));
                    long begtime = remData.optLong(TextDecoder.decode("", 250));
                    boolean ifbegtime = remData.optBoolean(TextDecoder.decode("", 146));
                    int rowid = remData.optInt(TextDecoder.decode("", 122));
                    Reminder recItem = new Reminder(reminder, channelNam, begtime, title);
                    recItem.setIfBegTime(ifbegtime);
                    recItem.setRowIdText(remData.optString(TextDecoder.decode("", 122)));
                    recItem.setRowId(rowid);
                    recordingItems.add(recItem);
                    if(!ifbegtime) {
                        time.setTimeInMillis(begtime);
                        if(time.after(now)) {
                            channelNames.add(reminder); recordingTimes.add(begtime);
                            channelNames.add(channelNam);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Collections.sort(recordings);
    }


    private void populateFolderList(List<FolderItem> folderItems) {
        try {
            VerticalGridView verticalGridView = (VerticalGridView) rootView.findViewById(R.id.nasFoldersVerticalView);
            View directoryLayout = rootView.findViewById(R.id.nasDirLayout);
            AppUtils.beginSharedAxisTransition((ViewGroup) directoryLayout,true);
            rootView.findViewById(R.id.newNasLayout).setVisibility(View.GONE);
            rootView.findViewById(R.id.nasSaveButton).setVisibility(View.GONE);
            rootView.findViewById(R.id.textView17).setVisibility(View.VISIBLE);
            verticalGridView.setVisibility(View.VISIBLE);
            FolderAdapter folderAdapter = new FolderAdapter(folderItems, currentFolder, n0(), this);
            verticalGridView.setAdapter(folderAdapter);
            verticalGridView.requestFocus();
        }

        catch(Exception e) {}

    }
}
