/*
 * Serializes lists of NoteRecord, TaskRecord, Recording, Reminder, ItemRecord and String values
 * into JSON and hands each document, with a path under the app's internal files directory, to
 * AppUtils.writeJsonFile; saveHiddenGroups stores its list in SharedPreferences instead. The
 * record exporters share one layout: a root object keyed by the record's list index as a string,
 * whose value is a one-element array holding that record's field object. JSON keys and file-name
 * suffixes are not literals but come from decoder calls fed with numeric offsets and a seed chosen
 * by a divisibility test on a decoder key. When its flag is set, exportEntries also mirrors
 * entries into Realm by running saveToRealm in one async transaction per entry, with closeRealm as
 * the success callback.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import main.AppSettings;

import strings.StringTable;

import playlists.Playlist;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import records.ItemRecord;
import records.NoteRecord;
import model.Recording;
import models.Reminder;
import records.TaskRecord;

import codec.StringDecoder;

import text.TextDecoder;

import labels.LabelResolver;

import resources.ResourceText;

// Writes record lists as JSON files into the app's files directory.
public class DataExporter {
    /**
     * Inserts or updates a Playlist whose name matches the record's name. It writes managed
     * objects, so it must run inside a Realm write transaction; exportEntries arranges this
     * through executeTransactionAsync and passes the background realm in. The lookup field's name
     * is decoded at runtime, and a log line carrying the record name is written before anything is
     * changed.
     */
    private static void saveToRealm(ItemRecord record, Realm realm) {
        // The query targets Playlist objects only; the equality filter on the decoded field is
        // added below, once that field name is known.
        RealmQuery query = realm.where(Playlist.class);
        int key = LabelResolver.key();
        // The seed is the empty string when key times three divides evenly by key, otherwise a
        // decoded string. The same divisibility test picks the seed for the decoded keys and
        // suffixes throughout this class, with the multiplier varying between two and five.
        String seed = key * 3 % key == 0 ? "" : FirebaseStorage$2.b(28, "");
        String zero = "";
        // parseInt of "0" yields 0, so guard is 0 and the decoder below receives 212 as its second
        // argument.
        int guard = Integer.parseInt("0");
        int offset = 1;
        String field = LabelResolver.decode(seed, guard != 0 ? 1 : 212, 58);
        String name = record.getName();
        // skipQuery parses to 0, so the else branch runs: the query executes and the log builder
        // is created, which the append calls below rely on being non-null.
        int skipQuery = Integer.parseInt("0");
        StringBuilder enabledMessage = null;
        Playlist existing;
        StringBuilder message;
        if (skipQuery != 0) {
            existing = null;
            message = null;
        } else {
            // findFirst returns the first Playlist whose decoded field equals the record name, or
            // null when none matches; playlists sharing that name beyond the first are not touched
            // by this method.
            existing = (Playlist) query.equalTo(field, name).findFirst();
            message = new StringBuilder();
        }
        int messageKey = LabelResolver.key();
        String messageSeed = messageKey * 4 % messageKey == 0 ? "" : LabelResolver.decode("", 91, 38);
        if (Integer.parseInt("0") == 0) {
            // The condition always holds, so the decoded log prefix is appended before the record
            // name is added on the next line.
            message.append(LabelResolver.decode(messageSeed, 46, 13));
        }
        Logger.log(message.append(record.getName()).toString());
        // A null result means no playlist carries this name yet, so this branch builds a new
        // Playlist from the record; the else branch updates the one found.
        if (existing == null) {
            Calendar cal = Calendar.getInstance();
            int skipCreate = Integer.parseInt("0");
            int appendStep = 12;
            int step = 5;
            String fallback = "";
            String state;
            Playlist playlistItem;
            if (skipCreate != 0) {
                state = "";
                playlistItem = null;
            } else {
                // cal starts at the current time and is moved three days back; it is the calendar
                // read later in this branch for the playlist's update time.
                cal.add(Calendar.DAY_OF_MONTH, -3);
                // The new Playlist is unmanaged until it is handed to the realm, so setting its
                // fields here needs no further transaction work.
                playlistItem = new Playlist();
                state = "";
                step = 12;
            }
            // step was set to 12 in the branch just above, so this block runs and the new playlist
            // takes the record's name, the same value the lookup matched on.
            if (step != 0) {
                playlistItem.setName(record.getName());
                state = "";
                step = 0;
            } else {
                step += 14;
                playlistItem = null;
            }
            if (Integer.parseInt(state) != 0) {
                step += 14;
            } else {
                playlistItem.setUrl(record.getUrl());
                playlistItem.setHost(record.getHost());
                step += 10;
                state = "";
            }
            if (step != 0) {
                playlistItem.setTitle(record.getTitle());
                playlistItem.setActive(true);
                state = "";
            }
            if (Integer.parseInt(state) == 0) {
                playlistItem.setEnabled(record.isEnabled());
                enabledMessage = new StringBuilder();
            }
            int enabledKey = LabelResolver.key();
            String enabledSeed = enabledKey * 4 % enabledKey != 0 ? LabelResolver.decode("", 107, 116)
                    : "";
            if (Integer.parseInt("0") != 0) {
                fallback = "";
            } else {
                offset = 192;
                appendStep = 11;
            }
            boolean enabled;
            if (appendStep != 0) {
                enabledMessage.append(LabelResolver.decode(enabledSeed, offset, 90));
                enabled = record.isEnabled();
            } else {
                zero = fallback;
                enabled = false;
            }
            if (Integer.parseInt(zero) == 0) {
                Logger.log(enabledMessage.append(enabled).toString());
            }
            playlistItem.setUpdatedAt(cal.getTime());
            realm.copyToRealm(playlistItem);
        } else {
            // A playlist with this name already exists, so only url, host and title are refreshed
            // from the record; its name, active flag, enabled flag and update time are left as
            // stored.
            existing.setUrl(record.getUrl());
            existing.setHost(record.getHost());
            existing.setTitle(record.getTitle());
        }
    }

    /**
     * Closes the Realm instance that exportEntries opened for one entry. It is passed as the
     * success callback of executeTransactionAsync, which Realm delivers on the thread that started
     * the transaction, the same thread the instance was opened on.
     */
    private static void closeRealm(Realm realm) {
        realm.close();
    }

    /**
     * Builds one field object per NoteRecord holding id, content, tag, timestamp, title and
     * priority under decoded keys, then passes the whole root to the writer with the files
     * directory plus a decoded suffix as the path. Any exception, including a JSONException from
     * put, is caught and printed, so the caller is not told of a failure.
     */
    public static void exportRecords(List<NoteRecord> records, Context context) {
        try {
            JSONObject root = new JSONObject();
            // The root maps each index as a string to a one-element array; two notes give
            // {"0":[{...}],"1":[{...}]}, and an empty list leaves the root as an empty object
            // passed to the writer.
            for (int i = 0 ; i < records.size() ; i ++) {
                JSONArray arr = new JSONArray();
                JSONObject firmware = new JSONObject();
                // Each key is decoded again for every record; only the decoder's offset argument
                // differs from field to field, so changing one offset changes only that field's
                // key.
                int idKey = StringDecoder.key();
                firmware.put(StringDecoder.decode(idKey * 2 % idKey == 0 ? ""
                        : LabelResolver.decode("", 65, 8), 192), records.get(i).getId());
                int contentKey = StringDecoder.key();
                firmware.put(StringDecoder.decode(contentKey * 5 % contentKey != 0 ? LabelResolver.decode("", 121, 9) : "", 198),
                        records.get(i).getContent());
                int tagKey = StringDecoder.key();
                firmware.put(StringDecoder.decode(tagKey * 3 % tagKey != 0 ? FirebaseStorage$2.b(82, "") : "", 192),
                        records.get(i).getTag());
                int timestampKey = StringDecoder.key();
                firmware.put(StringDecoder.decode(timestampKey * 2 % timestampKey == 0 ? ""
                        : FirebaseStorage$2.b(25, ""), 306), records.get(i).getTimestamp());
                int titleKey = StringDecoder.key();
                firmware.put(StringDecoder.decode(titleKey * 2 % titleKey != 0
                        ? FirebaseStorage$2.b(119, "") : "", -81),
                        records.get(i).getTitle());
                int priorityKey = StringDecoder.key();
                firmware.put(StringDecoder.decode(priorityKey * 3 % priorityKey == 0 ? "" : FirebaseStorage$2.b(15, ""), 86),
                        records.get(i).getPriority());
                // parseInt of "0" is 0, so the field object is added to its array for every
                // record.
                if (Integer.parseInt("0") == 0) {
                    arr.put(firmware);
                }
                // Keys run "0", "1", "2" and so on in list order, so no record overwrites another
                // in the root.
                root.put("" + i, arr);
            }
            StringBuilder builder = new StringBuilder();
            if (Integer.parseInt("0") == 0) {
                // The absolute path of the internal files directory is appended with no trailing
                // separator, so any slash before the file name has to come from the decoded
                // suffix.
                builder.append(context.getFilesDir().getAbsolutePath().toString());
            }
            int suffixKey = StringDecoder.key();
            // The suffix seed follows the same divisibility test as the keys above.
            String suffixSeed = suffixKey * 4 % suffixKey == 0 ? "" : LabelResolver.decode("", 75, 19);
            int offset;
            int base;
            // The else branch runs, giving base 69 and offset 185, so the file suffix is decoded
            // at 69 + 185 = 254.
            if (Integer.parseInt("0") != 0) {
                offset = 1;
                base = 58;
            } else {
                base = 69;
                offset = 185;
            }
            AppUtils.writeJsonFile(builder.append(StringDecoder.decode(suffixSeed, base + offset)).toString(), root);
        } catch (Exception exx) {
            // Failures end the export with the stack trace printed and nothing returned to the
            // caller.
            exx.printStackTrace();
        }
    }

    /**
     * Like exportRecords but for TaskRecord, with repeat details added only for repeating tasks
     * and an output path that includes the caller's scope and filename. Exceptions are caught and
     * discarded without any logging.
     */
    public static void exportDetailedRecords(List<TaskRecord> records, String scope, String filename, Context context) {
        try {
            JSONObject root = new JSONObject();
            Calendar.getInstance();
            Calendar.getInstance();
            for (int i = 0 ; i < records.size() ; i ++) {
                JSONArray arr = new JSONArray();
                JSONObject firmware;
                // The condition is false, so a fresh field object is created for each task while
                // the array from the previous line stays in use.
                if (Integer.parseInt("0") != 0) {
                    firmware = null;
                    arr = null;
                } else {
                    firmware = new JSONObject();
                }
                // subRecord is the same element as records.get(i); the unconditional fields read
                // through records.get(i) and the repeat fields read through subRecord.
                TaskRecord subRecord = records.get(i);
                int nameKey = StringTable.key();
                firmware.put(StringTable.decode(322,
                        nameKey * 4 % nameKey != 0
                        ? LabelResolver.decode("", 75, 10) : ""), records.get(i).getName());
                int noteKey = StringTable.key();
                firmware.put(StringTable.decode(3,
                        noteKey * 5 % noteKey == 0 ? ""
                        : StringTable.decode(43, "")),
                        records.get(i).getNote());
                int statusKey = StringTable.key();
                firmware.put(StringTable.decode(92,
                        statusKey * 3 % statusKey == 0 ? ""
                        : FirebaseStorage$2.b(55, "")),
                        records.get(i).getStatus());
                int priorityKey = StringTable.key();
                firmware.put(StringTable.decode(132, priorityKey * 3 % priorityKey == 0 ? "" : StringDecoder.decode("", 23)),
                        records.get(i).getPriority());
                int ownerKey = StringTable.key();
                firmware.put(StringTable.decode(425,
                        ownerKey * 5 % ownerKey != 0 ? FirebaseStorage$2.b(47, "") : ""),
                        records.get(i).getOwner());
                int labelKey = StringTable.key();
                firmware.put(StringTable.decode(272,
                        labelKey * 5 % labelKey != 0 ? FirebaseStorage$2.b(121, "")
                        : ""), records.get(i).getLabel());
                int idKey = StringTable.key();
                firmware.put(StringTable.decode(935,
                        idKey * 3 % idKey == 0 ? ""
                        : FirebaseStorage$2.b(94, "")),
                        records.get(i).getId());
                int repeatRuleKey = StringTable.key();
                firmware.put(StringTable.decode(150,
                        repeatRuleKey * 3 % repeatRuleKey == 0 ? "" : StringTable.decode(61, "")),
                        records.get(i).getRepeatRule());
                int tagKey = StringTable.key();
                firmware.put(StringTable.decode(170,
                        tagKey * 3 % tagKey != 0 ? TextDecoder.decode("", 86) : ""),
                        records.get(i).getTag());
                int repeatingKey = StringTable.key();
                // The repeating flag itself is always written, so a consumer can check it before
                // looking for the optional repeat keys below.
                firmware.put(StringTable.decode(288,
                        repeatingKey * 3 % repeatingKey == 0 ? ""
                        : StringDecoder.decode("", 38)),
                        subRecord.isRepeating());
                // Repeat end, end time, frequency, interval, count and creation time are written
                // only when isRepeating is true, so a non-repeating task's object has none of
                // those keys.
                if (subRecord.isRepeating()) {
                    int repeatEndKey = StringTable.key();
                    firmware.put(StringTable.decode(254,
                            repeatEndKey * 4 % repeatEndKey == 0 ? "" : FirebaseStorage$2.b(29, "")), subRecord.getRepeatEnd());
                    int endAtKey = StringTable.key();
                    firmware.put(StringTable.decode(198,
                            endAtKey * 3 % endAtKey != 0
                            ? StringTable.decode(21, "")
                            : ""), subRecord.getEndAt());
                    int frequencyKey = StringTable.key();
                    firmware.put(StringTable.decode(168, frequencyKey * 3 % frequencyKey != 0 ? StringTable.decode(52, "") : ""),
                            subRecord.getFrequency());
                    int intervalKey = StringTable.key();
                    firmware.put(StringTable.decode(5,
                            intervalKey * 2 % intervalKey == 0 ? ""
                            : FirebaseStorage$2.b(50, "")), subRecord.getInterval());
                    int countKey = StringTable.key();
                    firmware.put(StringTable.decode(143, countKey * 4 % countKey != 0 ? StringTable.decode(51, "") : ""),
                            subRecord.getCount());
                    int createdAtKey = StringTable.key();
                    firmware.put(StringTable.decode(116, createdAtKey * 2 % createdAtKey != 0 ? TextDecoder.decode("", 51) : ""),
                            subRecord.getCreatedAt());
                }
                // Same layout as the other exporters: one field object per array, stored under the
                // task's index.
                arr.put(firmware);
                root.put("" + i, arr);
            }
            int suffixOffset = 75;
            String state = "";
            int step = 5;
            StringBuilder builder = new StringBuilder();
            String pending;
            if (Integer.parseInt("0") != 0) {
                pending = "";
            } else {
                // The parse yields 0, so this else branch runs: the files directory path is
                // appended and step becomes 4.
                builder.append(context.getFilesDir().getAbsolutePath().toString());
                pending = "";
                step = 4;
            }
            // step is 4, so scope is appended straight after the directory path; the empty append
            // adds nothing, so no separator is inserted between them.
            if (step != 0) {
                builder.append("");
                builder.append(scope);
            } else {
                state = pending;
            }
            if (Integer.parseInt(state) != 0) {
                suffixOffset = 1;
            } else {
                builder.append(filename);
            }
            int suffixKey = StringTable.key();
            AppUtils.writeJsonFile(builder.append(StringTable.decode(suffixOffset,
                    suffixKey * 5 % suffixKey != 0 ? FirebaseStorage$2.b(110, "") : ""))
                    .toString(), root);
            return;
        } catch (Exception e) {

        }
    }

    /**
     * Stores the whole string list as a single JSON array under one decoded key and writes it to
     * the files directory joined with AppSettings.FILE_NAME and a decoded suffix. Exceptions are
     * caught and discarded without logging.
     */
    public static void exportStringList(List<String> records, Context context) {
        try {
            JSONObject root = new JSONObject();
            JSONArray array = new JSONArray(records);
            int key = TextDecoder.key();
            // The array is the only entry in the root, so the file holds one key whose value is
            // the list in its original order.
            root.put(TextDecoder.decode(key * 4 % key == 0 ? "" : TextDecoder.decode("", 56), 294), array);
            int guard = Integer.parseInt("0");
            String fileName = null;
            int step;
            StringBuilder builder;
            File dir;
            // guard is 0, so the else branch sets the builder and directory and gives step the
            // value 2, which lets the next block run.
            if (guard != 0) {
                step = 15;
                builder = null;
                dir = null;
            } else {
                builder = new StringBuilder();
                dir = context.getFilesDir();
                step = 2;
            }
            if (step != 0) {
                // Appending the File adds its path string; the empty append inserts nothing, so
                // FILE_NAME follows the directory path directly.
                builder.append(dir);
                builder.append("");
                fileName = AppSettings.FILE_NAME;
            }
            StringBuilder path = builder.append(fileName);
            int suffixKey = TextDecoder.key();
            AppUtils.writeJsonFile(path.append(TextDecoder.decode(suffixKey * 4 % suffixKey == 0 ? ""
                    : TextDecoder.decode("", 89), 64)).toString(), root);
        } catch (Exception exx) {
        }
    }

    /**
     * Same shape as exportStringList, but the file name is built from type, so each distinct type
     * value is written to its own file under the files directory.
     */
    public static void saveHiddenChannels(List<String> records, String type, Context context) {
        try {
            JSONObject root = new JSONObject();
            JSONArray array = new JSONArray(records);
            int key = StringDecoder.key();
            root.put(StringDecoder.decode(key * 3 % key == 0 ? ""
                    : StringTable.decode(46, ""), 234),
                    array);
            StringBuilder builder;
            File dir;
            int step;
            // The parse yields 0, so the builder and directory are set and step is 2.
            if (Integer.parseInt("0") != 0) {
                builder = null;
                dir = null;
                step = 12;
            } else {
                builder = new StringBuilder();
                dir = context.getFilesDir();
                step = 2;
            }
            if (step != 0) {
                builder.append(dir);
                builder.append("");
                // type goes directly after the directory path with no separator; a null type would
                // add the text null, as StringBuilder does for a null String.
                builder.append(type);
            }
            int suffixKey = StringDecoder.key();
            // The decoded suffix ends the path, so two calls with the same type write the same
            // file.
            AppUtils.writeJsonFile(builder.append(StringDecoder.decode(suffixKey * 2 % suffixKey == 0 ? "" : TextDecoder.decode("", 5), 252))
                    .toString(), root);
        } catch (Exception exx) {

        }
    }

    /**
     * Stores the list in SharedPreferences as a count plus one string per index, rather than as a
     * JSON file. Any exception is caught and discarded.
     */
    public static void saveHiddenGroups(List<String> records, SharedPreferences sharedPreferences) {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // Save records count
            if (Integer.parseInt("0") != 0) {
                editor = null;
            } else {
                // The count goes under a key read from a string resource and is staged before the
                // entries in the same editor.
                editor.putInt(ResourceText.getString(R.string.hidden_num1), records.size());
            }

            // Save each record
            List shallowClone = new ArrayList<>(records);
            for (int i = 0; i < shallowClone.size(); i++) {
                // Each entry's key is the resource prefix followed by its index, so the third
                // entry uses the prefix with "2" appended.
                editor.putString(ResourceText.getString(R.string.hidden1_) + i, (String)shallowClone.get(i));
            }
            // apply commits the staged edits to the in-memory preferences at once and writes them
            // to disk in the background without reporting a result.
            editor.apply();
        } catch (Exception exx) {

        }
    }

    /**
     * Exports Recording objects with the shared index-keyed layout. When blank is true it also
     * collects upcoming one-off schedules into fresh routine lists while the records are written.
     */
    public static void exportSchedules(List<Recording> records, List<String> routines, List<Long> routineTimes, boolean blank, Context context) {
        try {
            JSONObject root = new JSONObject();
            // With blank set, both list parameters are replaced by new empty lists before the loop
            // adds to them.
            if (blank) {
                routines = new ArrayList<>();
                routineTimes = new ArrayList<>();
            }

            // now is read once, so every record is compared with the same instant; tempCalendar is
            // reused and reset for each record.
            Calendar tempCalendar = Calendar.getInstance();
            Calendar now = Calendar.getInstance();

            for (int i = 0 ; i < records.size() ; i ++) {
                JSONArray arr = new JSONArray();
                JSONObject firmware;
                if (Integer.parseInt("0") != 0) {
                    firmware = null;
                    arr = null;
                } else {
                    firmware = new JSONObject();
                }
                Recording subRecord = records.get(i);
                int idKey = LabelResolver.key();
                firmware.put(LabelResolver.decode(idKey * 2 % idKey == 0 ? "" : StringTable.decode(27, ""), 192, 9),
                        records.get(i).getId());
                int nameKey = LabelResolver.key();
                firmware.put(LabelResolver.decode(nameKey * 4 % nameKey == 0 ? "" : FirebaseStorage$2.b(96, ""), 218,
                        9), records.get(i).getName());
                int startKey = LabelResolver.key();
                // Start and end are stored as epoch milliseconds taken from their Calendar values;
                // a null start or end calendar throws, and the catch below prints it and stops the
                // export.
                firmware.put(LabelResolver.decode(startKey * 5 % startKey == 0 ? "" : LabelResolver.decode("", 45, 92), 9, 40),
                        records.get(i).getStartTime().getTimeInMillis());
                int pathKey = LabelResolver.key();
                firmware.put(LabelResolver.decode(pathKey * 2 % pathKey != 0 ? LabelResolver.decode("", 3, 101)
                        : "", 220, 59), records.get(i).getPath());
                int endKey = LabelResolver.key();
                firmware.put(LabelResolver.decode(endKey * 2 % endKey != 0 ? LabelResolver.decode("", 20, 107) : "", -61, 122),
                        records.get(i).getEndTime().getTimeInMillis());
                int recurringKey = LabelResolver.key();
                firmware.put(LabelResolver.decode(recurringKey * 4 % recurringKey == 0 ? ""
                        : FirebaseStorage$2.b(119, ""), 226, 24),
                        records.get(i).isRecurring());
                int archivedKey = LabelResolver.key();
                firmware.put(LabelResolver.decode(archivedKey * 4 % archivedKey != 0 ? StringTable.decode(24, "") : "", 204, 20),
                        records.get(i).isArchived());
                int formatKey = LabelResolver.key();
                firmware.put(LabelResolver.decode(formatKey * 5 % formatKey != 0 ? LabelResolver.decode("", 10, 12) : "", 266, 56),
                        records.get(i).getFormat());
                int urlKey = LabelResolver.key();
                firmware.put(LabelResolver.decode(urlKey * 2 % urlKey != 0
                        ? FirebaseStorage$2.b(49, "") : "", -13, 41),
                        records.get(i).getUrl());
                int sizeKey = LabelResolver.key();
                firmware.put(LabelResolver.decode(sizeKey * 5 % sizeKey == 0 ? "" : StringTable.decode(42, ""),
                        116, 124), records.get(i).getSize());
                int detailsKey = LabelResolver.key();
                // The details flag is written for every record, so a consumer can tell whether the
                // detail keys below are present.
                firmware.put(LabelResolver.decode(detailsKey * 3 % detailsKey != 0 ? StringDecoder.decode("", 98)
                        : "", 156, 48), records.get(i).hasDetails());
                int labelKey = LabelResolver.key();
                firmware.put(LabelResolver.decode(labelKey * 4 % labelKey != 0
                        ? LabelResolver.decode("", 31, 21) : "", 80, 105), subRecord.getLabel());
                // The detail title, body, url, extra, notes, tags and id are written only when
                // hasDetails is true.
                if (subRecord.hasDetails()) {
                    int detailTitleKey = LabelResolver.key();
                    firmware.put(LabelResolver.decode(detailTitleKey * 5 % detailTitleKey != 0
                            ? FirebaseStorage$2.b(16, "") : "",
                            288, 42), subRecord.getDetailTitle());
                    int detailBodyKey = LabelResolver.key();
                    firmware.put(LabelResolver.decode(detailBodyKey * 5 % detailBodyKey == 0 ? "" : StringTable.decode(26, ""), 252,
                            42), subRecord.getDetailBody());
                    int detailUrlKey = LabelResolver.key();
                    firmware.put(LabelResolver.decode(detailUrlKey * 5 % detailUrlKey != 0
                            ? FirebaseStorage$2.b(16, "") : "",
                            117, 117), subRecord.getDetailUrl());
                    int detailExtraKey = LabelResolver.key();
                    firmware.put(LabelResolver.decode(detailExtraKey * 5 % detailExtraKey == 0 ? ""
                            : TextDecoder.decode("", 125), 729, 109), subRecord.getDetailExtra());
                    int detailNotesKey = LabelResolver.key();
                    firmware.put(LabelResolver.decode(detailNotesKey * 5 % detailNotesKey != 0 ? StringTable.decode(79, "") : "", 75,
                            48), subRecord.getDetailNotes());
                    int detailTagsKey = LabelResolver.key();
                    firmware.put(LabelResolver.decode(detailTagsKey * 5 % detailTagsKey == 0 ? ""
                            : StringDecoder.decode("", 61), 146, 41),
                            subRecord.getDetailTags());
                    int detailIdKey = LabelResolver.key();
                    firmware.put(LabelResolver.decode(detailIdKey * 4 % detailIdKey == 0 ? "" : LabelResolver.decode("", 103, 116), 268, 13),
                            subRecord.getDetailId());
                }

                // Queuing happens only with blank set, and only for schedules that are neither
                // archived nor recurring and start after now.
                if (blank) {
                    if (!records.get(i).isArchived() && !records.get(i).isRecurring()) {
                        tempCalendar.setTimeInMillis(records.get(i).getStartTime().getTimeInMillis());
                        if (tempCalendar.after(now)) {
                            // The queued time is one minute before the start, so a schedule
                            // starting at 20:00 queues 19:59; the after test uses the unshifted
                            // start.
                            tempCalendar.add(Calendar.MINUTE, -1);
                            int step;
                            if (Integer.parseInt("0") != 0) {
                                step = 4;
                            } else {
                                // The name is added before the time and the path after it, so
                                // routines grows by two entries per queued schedule while
                                // routineTimes grows by one.
                                routines.add(records.get(i).getName());
                                step = 15;
                            }
                            if (step != 0) {
                                routineTimes.add(Long.valueOf(tempCalendar.getTimeInMillis()));
                            }
                            routines.add(records.get(i).getPath());
                        }
                    }
                }
                // The field object is stored under the record's index whether or not the record
                // was queued above.
                arr.put(firmware);
                root.put("" + i, arr);
            }
            // base stays 96 and the else branch below sets offset to 54, so the file suffix is
            // decoded at 96 + 54 = 150.
            int base = 96;
            int offset = 21;
            StringBuilder builder = new StringBuilder();
            if (Integer.parseInt("0") == 0) {
                builder.append(context.getFilesDir().getAbsolutePath().toString());
            }
            int suffixKey = LabelResolver.key();
            String suffixSeed = suffixKey * 2 % suffixKey != 0 ? LabelResolver.decode("", 33, 74)
                    : "";
            if (Integer.parseInt("0") != 0) {
                base = 1;
            } else {
                offset = 54;
            }
            AppUtils.writeJsonFile(builder.append(LabelResolver.decode(suffixSeed, base + offset, 85)).toString(), root);
            return;
        } catch (Exception exx) {
            exx.printStackTrace();
        }
    }

    /**
     * Exports Reminder objects with the shared index-keyed layout. When blank is true it also
     * collects reminders that are not done and trigger after now into fresh routine lists.
     * Exceptions are caught and discarded without logging.
     */
    public static void exportReminders(boolean blank, List<String> routines, List<Long> routineTimes, List<Reminder> records, Context context) {
        try {
            JSONObject root = new JSONObject();
            Calendar tempCalendar = Calendar.getInstance();
            Calendar now = Calendar.getInstance();
            // With blank set, both list parameters are replaced by new empty lists before the loop
            // adds to them.
            if (blank) {
                routines = new ArrayList<>();
                routineTimes = new ArrayList<>();
            }

            for (int i = 0 ; i < records.size() ; i ++) {
                JSONArray arr = new JSONArray();
                JSONObject firmware = new JSONObject();
                int idKey = StringTable.key();
                firmware.put(StringTable.decode(76, idKey * 4 % idKey != 0 ? TextDecoder.decode("", 90) : ""), records.get(i).getId());
                int titleKey = StringTable.key();
                firmware.put(StringTable.decode(178, titleKey * 5 % titleKey != 0 ? StringTable.decode(109, "") : ""),
                        records.get(i).getTitle());
                int triggerKey = StringTable.key();
                firmware.put(StringTable.decode(5,
                        triggerKey * 3 % triggerKey == 0 ? ""
                        : LabelResolver.decode("", 16, 19)), records.get(i).getTriggerTime());
                int messageKey = StringTable.key();
                firmware.put(StringTable.decode(208,
                        messageKey * 3 % messageKey != 0 ? TextDecoder.decode("", 20) : ""),
                        records.get(i).getMessage());
                int priorityKey = StringTable.key();
                firmware.put(StringTable.decode(94, priorityKey * 4 % priorityKey != 0 ? StringTable.decode(45, "") : ""), records.get(i).getPriority());
                int doneKey = StringTable.key();
                firmware.put(StringTable.decode(280,
                        doneKey * 4 % doneKey == 0 ? "" : StringTable.decode(34, "")),
                        records.get(i).isDone());
                int repeatKey = StringTable.key();
                firmware.put(StringTable.decode(3, repeatKey * 2 % repeatKey == 0 ? "" : LabelResolver.decode("", 56, 24)), records.get(i).getRepeat());
                if (blank) {
                    // Done reminders are skipped, and so is any reminder whose trigger time is not
                    // after the single now read before the loop.
                    if (!records.get(i).isDone()) {
                        // The trigger time is read as epoch milliseconds and queued as is, with no
                        // one-minute lead like the one in exportSchedules.
                        tempCalendar.setTimeInMillis(records.get(i).getTriggerTime());
                        if (tempCalendar.after(now)) {
                            // Title, then time, then message: routines gains two entries per
                            // queued reminder while routineTimes gains one.
                            routines.add(records.get(i).getTitle());
                            if (Integer.parseInt("0") == 0) {
                                routineTimes.add(Long.valueOf(records.get(i).getTriggerTime()));
                            }
                            routines.add(records.get(i).getMessage());
                        }
                    }
                }

                arr.put(firmware);
                root.put("" + i, arr);
            }
            int start = 0;
            String state = "";
            StringBuilder builder = new StringBuilder();
            int step;
            String pending;
            if (Integer.parseInt("0") != 0) {
                step = 15;
                pending = "";
            } else {
                // The parse yields 0, so this else branch runs: the files directory path is
                // appended and step becomes 10.
                builder.append(context.getFilesDir().getAbsolutePath().toString());
                pending = "";
                step = 10;
            }
            // step is 10, so AppSettings.FILE_NAME is appended straight after the directory path
            // with no separator.
            if (step != 0) {
                builder.append("");
                builder.append(AppSettings.FILE_NAME);
            } else {
                state = pending;
            }
            int offset;
            int base;
            if (Integer.parseInt(state) != 0) {
                offset = 1;
                base = 0;
            } else {
                start = 38;
                offset = 47;
                base = 9;
            }
            int suffixOffset = base + (start + offset);
            int suffixKey = StringTable.key();
            AppUtils.writeJsonFile(builder.append(StringTable.decode(suffixOffset,
                    suffixKey * 5 % suffixKey != 0 ? StringDecoder.decode("", 69) : ""))
                    .toString(), root);
            return;
        } catch (Exception exx) {

        }
    }

    /**
     * Writes the names as one JSON array under a decoded key to the files directory plus a decoded
     * suffix. Only the put is guarded: a JSONException there is printed and the root, left empty,
     * is still passed to the writer. This method has no outer try, so anything thrown while the
     * path is built or the file written reaches the caller.
     */
    public static void exportNames(List<String> names, Context context) {

        JSONObject root = new JSONObject();
        JSONArray array = new JSONArray(names);
        try {
            int key = StringTable.key();
            root.put(StringTable.decode(3,
                    key * 2 % key != 0 ? FirebaseStorage$2.b(87, "") : ""),
                    array);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringBuilder builder = new StringBuilder();
        int guard = Integer.parseInt("0");
        int start = 0;
        int step;
        int base;
        int shift;
        if (guard != 0) {
            step = 15;
            base = 0;
            shift = 0;
        } else {
            // guard is 0, so this branch runs: the File's path is appended and shift 78, step 2
            // and base 39 are set.
            builder.append(context.getFilesDir());
            shift = 78;
            step = 2;
            base = 39;
        }
        int sum;
        // step is 2, so sum = 39 + (78 + 39) = 156 and start = 78, giving a suffix offset of 156 +
        // 78 = 234.
        if (step != 0) {
            sum = base + (shift + 39);
            start = shift;
        } else {
            sum = 1;
        }
        int suffixOffset = sum + start;
        int suffixKey = StringTable.key();
        AppUtils.writeJsonFile(builder.append(StringTable.decode(suffixOffset,
                suffixKey * 5 % suffixKey != 0
                ? TextDecoder.decode("", 88)
                : "")).toString(), root);
    }

    /**
     * Exports ItemRecord objects with the shared index-keyed layout. When old is true, each entry
     * not marked deleted is also passed to saveToRealm in its own asynchronous Realm transaction.
     * Exceptions thrown on this thread are printed.
     */
    public static void exportEntries(List<ItemRecord> records, Context context, boolean old) {
        try {
            JSONObject root = new JSONObject();
            for (int i = 0 ; i < records.size() ; i ++) {
                JSONArray arr = new JSONArray();
                JSONObject firmware;
                // The condition is false, so a fresh field object is created for each entry while
                // the array from the previous line stays in use.
                if (Integer.parseInt("0") != 0) {
                    firmware = null;
                    arr = null;
                } else {
                    firmware = new JSONObject();
                }
                ItemRecord subRecord = records.get(i);
                int nameKey = LabelResolver.key();
                firmware.put(LabelResolver.decode(nameKey * 3 % nameKey != 0 ? TextDecoder.decode("", 73)
                        : "", 174, 66), records.get(i).getName());
                int titleKey = LabelResolver.key();
                firmware.put(LabelResolver.decode(titleKey * 3 % titleKey != 0 ? FirebaseStorage$2.b(69, "")
                        : "", 246, 50), records.get(i).getTitle());
                int urlKey = LabelResolver.key();
                firmware.put(LabelResolver.decode(urlKey * 5 % urlKey == 0 ? "" : StringTable.decode(25, ""), 228, 72),
                        records.get(i).getUrl());
                int hostKey = LabelResolver.key();
                firmware.put(LabelResolver.decode(hostKey * 2 % hostKey == 0 ? "" : LabelResolver.decode("", 111, 92), 246, 57),
                        records.get(i).getHost());
                int enabledKey = LabelResolver.key();
                firmware.put(LabelResolver.decode(enabledKey * 2 % enabledKey != 0 ? FirebaseStorage$2.b(110, "") : "", 199, 92),
                        records.get(i).isEnabled());
                int descriptionKey = LabelResolver.key();
                firmware.put(LabelResolver.decode(descriptionKey * 5 % descriptionKey == 0 ? "" : FirebaseStorage$2.b(9, ""), 6, 23),
                        records.get(i).getDescription());
                int categoryKey = LabelResolver.key();
                firmware.put(LabelResolver.decode(categoryKey * 4 % categoryKey == 0 ? ""
                        : FirebaseStorage$2.b(118, ""),
                        176, 50), records.get(i).getCategory());
                int statusKey = LabelResolver.key();
                firmware.put(LabelResolver.decode(statusKey * 5 % statusKey == 0 ? ""
                        : TextDecoder.decode("", 68), 188, 38),
                        records.get(i).getStatus());
                int createdAtKey = LabelResolver.key();
                firmware.put(LabelResolver.decode(createdAtKey * 4 % createdAtKey == 0 ? ""
                        : LabelResolver.decode("", 48, 98), 77, 81), records.get(i).getCreatedAt());
                int ownerKey = LabelResolver.key();
                firmware.put(LabelResolver.decode(ownerKey * 5 % ownerKey != 0 ? TextDecoder.decode("", 82)
                        : "", 250, 65), records.get(i).getOwner());
                // The deleted flag is written for every entry; it also decides below whether the
                // entry is mirrored into Realm.
                int deletedKey = LabelResolver.key();
                firmware.put(LabelResolver.decode(deletedKey * 4 % deletedKey != 0 ? StringTable.decode(61, "") : "", 316, 25),
                        records.get(i).isDeleted());
                int idKey = LabelResolver.key();
                firmware.put(LabelResolver.decode(idKey * 2 % idKey == 0 ? ""
                        : StringDecoder.decode("", 82), 154, 65), records.get(i).getId());
                // Mirroring needs old set and the entry not deleted; a deleted entry is still
                // written to the JSON file.
                if (old) {
                    if (!subRecord.isDeleted()) {
                        // A separate Realm instance is opened for each mirrored entry, using the
                        // configuration from RealmConfigProvider.
                        Realm realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
                        // The transaction runs on a background thread with its own realm1, which
                        // saveToRealm must use; subRecord is captured by the lambda, so each
                        // transaction works on its own entry. The loop does not wait, so the JSON
                        // file can be written before these transactions finish.
                        realm.executeTransactionAsync(realm1 -> saveToRealm(subRecord, realm1), () -> closeRealm(realm));
                    }
                }
                // The field object is stored under the entry's index whether or not a Realm
                // transaction was started for it.
                arr.put(firmware);
                root.put("" + i, arr);
            }
            StringBuilder builder = new StringBuilder();
            if (Integer.parseInt("0") == 0) {
                builder.append(context.getFilesDir().getAbsolutePath().toString());
            }
            int suffixKey = LabelResolver.key();
            String suffixSeed = suffixKey * 3 % suffixKey == 0 ? "" : StringDecoder.decode("", 18);
            int offset;
            int base;
            // The else branch runs, giving base 103 and offset 129, so the file suffix is decoded
            // at 103 + 129 = 232.
            if (Integer.parseInt("0") != 0) {
                offset = 1;
                base = 13;
            } else {
                base = 103;
                offset = 129;
            }
            AppUtils.writeJsonFile(builder.append(LabelResolver.decode(suffixSeed, base + offset, 33)).toString(), root);
        } catch (Exception exx) {
            // Failures on this thread end the export with the stack trace printed; errors inside
            // the asynchronous transactions are not caught here.
            exx.printStackTrace();
        }
    }
}
