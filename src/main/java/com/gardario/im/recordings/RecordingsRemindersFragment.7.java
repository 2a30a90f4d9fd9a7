package com.gardario.im.recordings;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import cd.CloudSync;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import app.dialogs.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import jb.AppSettings;
import kb.StringTable;

import org.json.JSONArray;
import org.json.JSONObject;

import pb.FolderItem;
import pb.Recording;
import pb.Reminder;
import vj.StringDecoder;
import vk.TextDecoder;
import xk.LabelResolver;

public class RecordingsRemindersFragment extends Fragment {


    private List<Reminder> recordingItems = new ArrayList<>();
    private List<Recording> recordings = new ArrayList<>();
    private List<String> channelNames = new ArrayList<String>();
    private List<Long> recordingTimes = new ArrayList<>();

    private SharedPreferences preferences;
    private boolean remindersEnabled;
    private View rootView2;
    private CollectionReference dataCollection;


    private String nasHost = "";
    private String nasUser = "";
    private String nasShare = "";
    private String nasPassword = "";
    private String nasPath = "";
    private String nasFileName = "";
    private String nasPort = "";
    private String currentFolder = "";
    private String recordingKey;
    private String errorDetail = "";
    private boolean hasChanges = false;

    private ImageButton closeButton;
    private ImageButton closeButton2;


    public void exportRecordings() {
        // Create a JSON object
        try {

            JSONObject json = new JSONObject();

            Calendar nowCalendar = Calendar.getInstance();
            Calendar minusThreeHoursCalendar = Calendar.getInstance();

            this.channelNames = new ArrayList<String>();
            this.recordingTimes = new ArrayList<>();
            // Add recording items to the JSON array
            for (int i = 0; i < recordingItems.size(); i++) {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();

                // The JSON keys are decoded at runtime
                int r0 = StringDecoder.seed(); jsonObject.put(StringDecoder.decode(r0 * 4 % r0 == 0 ? "" : FirebaseStorage$2.b(50, ""), 100), recordingItems.get(i).getId());

                int r3 = StringDecoder.seed(); jsonObject.put(StringDecoder.decode(r3 * 4 % r3 != 0 ? FirebaseStorage$2.b(33, "") : "", 2397), recordingItems.get(i).getChannelName());

                int r2 = StringDecoder.seed(); jsonObject.put(StringDecoder.decode(r2 * 2 % r2 != 0 ? StringTable.decode(20, "") : "", 134), recordingItems.get(i).getStartTime());

                int r6 = StringDecoder.seed(); jsonObject.put(StringDecoder.decode(r6 * 4 % r6 != 0 ? FirebaseStorage$2.b(55, "") : "", 473), recordingItems.get(i).getTitle());

                int r4 = StringDecoder.seed(); jsonObject.put(StringDecoder.decode(r4 * 2 % r4 == 0 ? "" : LabelResolver.decode("", 6, 53), 252), recordingItems.get(i).getDescription());

                int r5 = StringDecoder.seed(); jsonObject.put(StringDecoder.decode(r5 * 4 % r5 == 0 ? "" : StringDecoder.decode("", 13), 74), recordingItems.get(i).isDone());

                int r7 = StringDecoder.seed(); jsonObject.put(StringDecoder.decode(r7 * 5 % r7 != 0 ? TextDecoder.decode("", 75) : "", 138), recordingItems.get(i).getDuration());

                if (recordingItems.get(i).isDone() == false) {
                    nowCalendar.setTimeInMillis(recordingItems.get(i).getStartTime());
                    if (nowCalendar.after(minusThreeHoursCalendar)) {
                        this.channelNames.add(recordingItems.get(i).getChannelName());
                        this.recordingTimes.add(recordingItems.get(i).getStartTime());
                        this.channelNames.add(recordingItems.get(i).getTitle());
                    }
                }

                jsonArray.put(jsonObject);
                json.put("" + i, jsonArray);
            }
            int r9 = StringDecoder.seed(); AppUtils.writeJsonFile(n0().getFilesDir().getAbsolutePath().toString() + "" + AppSettings.remindersFileName + StringDecoder.decode(r9 * 4 % r9 != 0 ? FirebaseStorage$2.b(71, "") : "", 86), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showRecordingStatus(String recordingDescription, String status) {

        TextView statusView = rootView2.findViewById(R.id.status);
        TextView descView = rootView2.findViewById(R.id.descTextView);

        descView.setText(recordingDescription);

        statusView.setText(R0(R.string.status) + status);
        int r4 = FirebaseStorage$2.a(); if (status.contains(FirebaseStorage$2.b(214, r4 * 2 % r4 == 0 ? "" : FirebaseStorage$2.b(46, "")))) {
            statusView.setTextColor(K0().getColor(R.color.focused_button));
        } else {
            int r1 = FirebaseStorage$2.a(); if (status.contains(FirebaseStorage$2.b(126, r1 * 2 % r1 == 0 ? "" : FirebaseStorage$2.b(30, "")))) {
                statusView.setTextColor(K0().getColor(R.color.red));
            } else {
                int r2 = FirebaseStorage$2.a(); if (status.contains(FirebaseStorage$2.b(232, r2 * 3 % r2 != 0 ? StringDecoder.decode("", 124) : ""))) {
                    statusView.setTextColor(K0().getColor(R.color.red));
                } else {
                    int r3 = FirebaseStorage$2.a(); if (status.contains(FirebaseStorage$2.b(200, r3 * 3 % r3 != 0 ? StringTable.decode(10, "") : ""))) {
                        statusView.setTextColor(K0().getColor(R.color.red));
                    } else {
                        if (status.isEmpty()) {
                            statusView.setTextColor(K0().getColor(android.R.color.white));
                            statusView.setText(R0(R.string.status_not_started));
                        }
                    }
                }
            }
        }

    }

    public void handleReminderItem(Recording recording, int i) {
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
                new CopyArchiveTask().execute(new String[0]);
                if (AppSettings.cloudSyncEnabled) {
                    CloudSync.removeEntry(recording.getName() + "", dataCollection, AppSettings.cloudSyncKey, n0());
                }
            } else {
                if (new File(recording.getFilePath()).delete()) {
                    int r5 = TextDecoder.seed(); Toast.makeText(n0(), TextDecoder.decode(r5 * 3 % r5 == 0 ? "" : StringTable.decode(25, ""), 67), Toast.LENGTH_SHORT).show();
                } else {
                    int r5 = TextDecoder.seed(); Toast.makeText(n0(), TextDecoder.decode(r5 * 3 % r5 == 0 ? "" : TextDecoder.decode("", 56), 1147), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
        }
    }

    public void onTransferResult(FolderItem item) {
        int r9 = FirebaseStorage$2.a(); Toast.makeText(n0(), FirebaseStorage$2.b(148, r9 * 3 % r9 == 0 ? "" : LabelResolver.decode("", 80, 105)), Toast.LENGTH_SHORT).show();
        nasPort = item.getPort();
        currentFolder = item.getFolder();
        new ConnectionTestTask().execute(new File[0]);
    }

}
