/*
 * Keeps recordings and reminders in two JSON files under the app's files directory. Each file is
 * rebuilt whole from a list and read back into a new list. Both files share one layout: a
 * top-level object keyed "0", "1", … in list order, each value a one-element array that holds the
 * item's fields, so every reader and writer here must agree on that shape and on each key. Reads
 * and writes catch and print exceptions, and a read returns whatever it parsed before the failure;
 * recordings come back sorted, reminders in file order.
 */
package app.recordings.schedule;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.dialogs.AppUtils;
import codec.StringDecoder;
import com.google.firebase.storage.FirebaseStorage$2;
import labels.LabelResolver;
import main.AppSettings;
import model.Recording;
import models.Reminder;
import org.json.JSONArray;
import org.json.JSONObject;
import strings.StringTable;
import text.TextDecoder;

/**
 * The recordings and reminders as stored in the app's files (JSON); the recordings screen, the
 * scheduler and the recording service read and write them here. The code is the recordings
 * screen's (RecordingsRemindersFragment's save and load).
 */
public class RecordingStore {

    /** The stored recordings, as writeRecordings writes them (same file, same keys). */
    public static List<Recording> readRecordings(Context context) {
        // Stays empty when the file is missing; sorting an empty list below is a no-op.
        List<Recording> recordings = new ArrayList<>();
        try {
            String reminderpath = context.getFilesDir() + LabelResolver.resolve("", -41, 63);
            // A missing file is not an error and gives an empty result.
            if(new File(reminderpath).exists()) {
                JSONObject reminders = AppUtils.readJsonFile(context.getFilesDir() + LabelResolver.resolve("", -41, 63));
                // Looks up indices 0 to length-1 as string keys and skips any that are absent.
                // With only keys "0" and "2", length is 2, so "1" is skipped and "2" is never
                // reached.
                for(int i=0; i < reminders.length(); i++) {
                    JSONArray reminderData = reminders.optJSONArray(""+i);
                    if(reminderData == null)
                        continue;
                    // Only the array's first element is read. An empty array gives null here, and
                    // the next call throws; the catch then ends the loop and keeps the recordings
                    // already added.
                    JSONObject reminderItem = reminderData.optJSONObject(0);
                    String program = reminderItem.optString(LabelResolver.resolve("", 57, 16));
                    // The value under this key becomes the constructor's third argument, and
                    // writeRecordings stores getDescription under the same key.
                    String reminder_str = reminderItem.optString(LabelResolver.resolve("", 322, 115));
                    String channelName = reminderItem.optString(LabelResolver.resolve("", 136, 43));
                    // Both times are epoch milliseconds, 0 when absent. setTimeInMillis restores
                    // the same instant whatever the device's time zone.
                    long beg_time = reminderItem.optLong(LabelResolver.resolve("", 4, 31));
                    long end_time = reminderItem.optLong(LabelResolver.resolve("", 26, 88));
                    boolean weekly = reminderItem.optBoolean(LabelResolver.resolve("", 278, 105));
                    boolean if_beg_time = reminderItem.optBoolean(LabelResolver.resolve("", 236, 22));
                    String id = reminderItem.optString(LabelResolver.resolve("", 3, 49));
                    boolean kids = reminderItem.optBoolean(LabelResolver.resolve("", 190, 123), false);
                    String channelKey = reminderItem.optString(LabelResolver.resolve("", 2565, 100), "");
                    Calendar start = Calendar.getInstance();
                    start.setTimeInMillis(beg_time);
                    Calendar end = Calendar.getInstance();
                    end.setTimeInMillis(end_time);
                    Recording recording = new Recording(program, channelName, reminder_str, start, end);
                    recording.setRepeating(weekly);
                    // The flags map back as written: the key filled from isRecorded feeds
                    // setRecorded, and the key filled from isRecording feeds setRecording.
                    recording.setRecorded(if_beg_time);
                    recording.setRecording(kids);
                    recording.setId(id);
                    recording.setChannelId(channelKey);
                    // Stream URL, file path and file name default to empty strings, so entries
                    // lacking them still load.
                    recording.setStreamUrl(reminderItem.optString(LabelResolver.resolve("", 224, 4), ""));
                    recording.setFilePath(reminderItem.optString(LabelResolver.resolve("", 3, 70), ""));
                    recording.setFileName(reminderItem.optString(LabelResolver.resolve("", 264, 9), ""));

                    recordings.add(recording);
                }
            }
        } catch (Exception e) {
            // Recordings parsed before the failure are still sorted and returned.
            e.printStackTrace();
        }
        // Sorted by Recording's own ordering, so the result need not follow the file's index
        // order.
        Collections.sort(recordings);
        return recordings;
    }

    /** The stored reminders, as writeReminders writes them (same file, same keys). */
    public static List<Reminder> readReminders(Context context) {
        List<Reminder> recordingItems = new ArrayList<>();
        try {
            // The path is the files directory, then AppSettings.remindersFileName, then a decoded
            // suffix; writeReminders builds the same path.
            String remindersPath = context.getFilesDir() + "" + AppSettings.remindersFileName + StringDecoder.decode("", 86);
            if(new File(remindersPath).exists()) {
                JSONObject remindersObj = AppUtils.readJsonFile(context.getFilesDir() + "" + AppSettings.remindersFileName + StringDecoder.decode("", 86));
                // Same index walk as readRecordings: absent indices are skipped, and keys at or
                // above the object's length are never read.
                for(int i=0; i<remindersObj.length(); i++) {
                    JSONArray reminderData = remindersObj.optJSONArray("" + i);
                    if(reminderData == null)
                        continue;
                    JSONObject remData = reminderData.optJSONObject(0);
                    String id = remData.optString(StringDecoder.decode("", 100));
                    String title = remData.optString(StringDecoder.decode("", 473));
                    String channelNam = remData.optString(StringDecoder.decode("", 2397));
                    long begtime = remData.optLong(StringDecoder.decode("", 134));
                    // The flag that writeReminders stores from isDone comes back here through
                    // setIfBegTime.
                    boolean ifbegtime = remData.optBoolean(StringDecoder.decode("", 74));
                    Reminder recItem = new Reminder(title, channelNam, begtime, id);
                    recItem.setIfBegTime(ifbegtime);
                    recItem.setDescription(remData.optString(StringDecoder.decode("", 252), ""));
                    // Duration is 0 when the key is absent.
                    recItem.setDuration(remData.optLong(StringDecoder.decode("", 138)));
                    // The channel id is read under the same key the recordings use for theirs.
                    recItem.setChannelId(remData.optString(LabelResolver.resolve("", 2565, 100), ""));
                    recordingItems.add(recItem);
                }
            }
        } catch (Exception e) {
            // Unlike recordings, reminders are returned unsorted, in index order.
            e.printStackTrace();
        }
        return recordingItems;
    }

    /** Stores the recordings. */
    public static void writeRecordings(Context context, List<Recording> recordings) {
        try {
            // The list index becomes the key, so the file keeps the list's order; an empty list
            // gives an empty object.
            final JSONObject jsonObject = new JSONObject();

            for (int i = 0; i < recordings.size(); i++) {
                JSONArray rec = new JSONArray();
                JSONObject recObj = new JSONObject();
                recObj.put(LabelResolver.resolve("", 3, 49), recordings.get(i).getId());
                recObj.put(LabelResolver.resolve("", 57, 16), recordings.get(i).getName());
                // Start and end are stored as epoch milliseconds. A null start or end time throws
                // here, and nothing is written.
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

                // The repeat fields are added only for repeating recordings.
                if (recordings.get(i).isRepeating()) {
                    recObj.put(LabelResolver.resolve("", 216, 105), recordings.get(i).getRepeatDays());
                    recObj.put(LabelResolver.resolve("", 294, 6), recordings.get(i).getRepeatInterval());
                    recObj.put(LabelResolver.resolve("", 160, 70), recordings.get(i).getRepeatCount());
                    recObj.put(LabelResolver.resolve("", 302, 122), recordings.get(i).getRepeatUntil());
                    recObj.put(LabelResolver.resolve("", -39, 82), recordings.get(i).getRepeatType());
                    recObj.put(LabelResolver.resolve("", 74, 111), recordings.get(i).getRepeatStart());

                }
                // The one-element wrapper matches the reader's optJSONObject(0).
                rec.put(recObj);
                jsonObject.put("" + i, rec);
            }
            String filePath = context.getFilesDir().getAbsolutePath().toString();

            // The same resolved suffix that readRecordings appends, so both use one file.
            filePath += LabelResolver.resolve("", -41, 63);
            AppUtils.writeJsonFile(filePath, jsonObject);

        } catch (Exception e) {
            // A failure before writeJsonFile leaves the file untouched.
            e.printStackTrace();
        }
    }

    /** Stores the reminders. */
    public static void writeReminders(Context context, List<Reminder> recordingItems) {
        // Create a JSON object
        try {

            // Same index-keyed layout as writeRecordings, read back by readReminders.
            JSONObject json = new JSONObject();

            // Add recording items to the JSON array
            for (int i = 0; i < recordingItems.size(); i++) {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();

                // The JSON keys are decoded at runtime
                int idSeed = StringDecoder.seed(); jsonObject.put(StringDecoder.decode(idSeed * 4 % idSeed == 0 ? "" : FirebaseStorage$2.b(50, ""), 100), recordingItems.get(i).getId());

                int channelNameSeed = StringDecoder.seed(); jsonObject.put(StringDecoder.decode(channelNameSeed * 4 % channelNameSeed != 0 ? FirebaseStorage$2.b(33, "") : "", 2397), recordingItems.get(i).getChannelName());

                int startTimeSeed = StringDecoder.seed(); jsonObject.put(StringDecoder.decode(startTimeSeed * 2 % startTimeSeed != 0 ? StringTable.decode(20, "") : "", 134), recordingItems.get(i).getStartTime());

                int titleSeed = StringDecoder.seed(); jsonObject.put(StringDecoder.decode(titleSeed * 4 % titleSeed != 0 ? FirebaseStorage$2.b(55, "") : "", 473), recordingItems.get(i).getTitle());

                int descriptionSeed = StringDecoder.seed(); jsonObject.put(StringDecoder.decode(descriptionSeed * 2 % descriptionSeed == 0 ? "" : LabelResolver.decode("", 6, 53), 252), recordingItems.get(i).getDescription());

                // isDone goes under the key that readReminders feeds into setIfBegTime.
                int doneSeed = StringDecoder.seed(); jsonObject.put(StringDecoder.decode(doneSeed * 4 % doneSeed == 0 ? "" : StringDecoder.decode("", 13), 74), recordingItems.get(i).isDone());

                int durationSeed = StringDecoder.seed(); jsonObject.put(StringDecoder.decode(durationSeed * 5 % durationSeed != 0 ? TextDecoder.decode("", 75) : "", 138), recordingItems.get(i).getDuration());

                // The channel, under the key the recordings keep theirs by (writeRecordings)
                jsonObject.put(LabelResolver.resolve("", 2565, 100), recordingItems.get(i).getChannelId());

                jsonArray.put(jsonObject);
                json.put("" + i, jsonArray);
            }
            // The path matches the one readReminders checks and reads.
            int suffixSeed = StringDecoder.seed(); AppUtils.writeJsonFile(context.getFilesDir().getAbsolutePath().toString() + "" + AppSettings.remindersFileName + StringDecoder.decode(suffixSeed * 4 % suffixSeed != 0 ? FirebaseStorage$2.b(71, "") : "", 86), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
