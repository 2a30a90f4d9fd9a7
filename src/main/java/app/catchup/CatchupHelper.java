/*
 * Builds catchup stream URLs for a channel's programs from the account and stream values held in
 * static AppSettings fields, and fetches a channel's program list from the server to show in a
 * picker dialog grouped by day. The static builders take a program window, either from the
 * schedule by index or as explicit dates. Each shifts the start by a timezone offset, formats it,
 * computes the length in minutes and passes these with the channel code to
 * AppUtils.buildStreamUrl. The instance path runs loadPrograms, then FetchProgramsTask
 * (requestJson and then parsePrograms on a background thread), then showProgramsDialog on the UI
 * thread. The DateAdapter gets this helper as its callback, and onDateSelected reads
 * groupedPrograms and programsRecyclerView, which the dialog sets and its cancel clears.
 */
package app.catchup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.listener.LayoutManager;
import com.gardario.im.maxxonline.R;
import com.gardario.im.modules.CatchupModule$ParseException;

import dialogs.DialogFactory;
import app.dialogs.AppUtils;

import adapters.DateAdapter;
import adapters.CatchupAdapter;
import callbacks.ProgramsCallback;
import labels.LabelResolver;
import logging.Logger;
import model.Channel;
import model.ProgramEntry;
import resources.ResourceText;
import main.AppSettings;
import codec.StringDecoder;
import text.TextDecoder;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Catchup helper: fetches program lists, builds catchup stream URLs and shows the program picker dialog.
 */
public class CatchupHelper implements ProgramsCallback {
    /** Context used for UI and dialog creation */
    private Context context;

    /** Activity used to access resources and views */
    private AppSettings activity;

    /** Base server URL for catchup requests */
    private String baseUrl;
    /**
     * One inner list per run of same-day programs, in fetch order; its index matches the position
     * in the dialog's date list, and it is assigned only when at least one group exists.
     */
    private List<List<ProgramEntry>> groupedPrograms;
    /**
     * Program list view of the currently open dialog; onDateSelected fills it and clearState sets
     * it to null on cancel.
     */
    private RecyclerView programsRecyclerView;

    /**
     * Initialize the catchup helper.
     *
     * @param serverRootUrl - server root endpoint for program APIs
     * @param activity      - current activity for resources and views
     * @param context       - context for UI operations
     */
    public CatchupHelper(String serverRootUrl, AppSettings activity, Context context) {
        // baseUrl is the server root that FetchProgramsTask passes to requestJson for every
        // program fetch.
        this.baseUrl = serverRootUrl;
        this.activity = activity;
        this.context = context;
    }

    /**
     * Bind a program entry's details to the popup view.
     */
    public static void bindPopup(String streamUrl, String channelName, String title, String description,
                                 String startTime, String endTime, AppSettings activity, Context context) {
        // Pop-up Panel
        ImageView EPG_IMAGE = activity.findViewById(R.id.imageLogoModern);
        TextView EPG_CHNLNO = activity.findViewById(R.id.popChannelNameModern);
        TextView EPG_TITLE = activity.findViewById(R.id.popTitleModern);
        TextView EPG_DESCP = activity.findViewById(R.id.popDescriptionModern);
        TextView EPG_TIME = activity.findViewById(R.id.nextTimeModern);

        // The logo view is loaded from the streamUrl argument, not from the channel.
        AppUtils.loadImage(EPG_IMAGE, streamUrl, context);

        EPG_CHNLNO.setText(channelName);
        EPG_TITLE.setText(title);
        EPG_DESCP.setText(description);
        EPG_TIME.setText(endTime + "");
    }

    /**
     * Build a catchup URL for the specified channel and program window.
     * (Uses global activity.selectedIndex to get the program)
     */
    public static String buildProgramMessage(AppSettings activity,
                                             Channel ch, String timezone) {
        String programMsg = "";
        try {
            // When catchup is disabled, this returns the empty string at once and neither the log
            // nor DataCache is touched.
            if (!AppSettings.enabled)
                return programMsg;

            // The account values and stream prefix come from static settings, and the channel code
            // is cut out of the channel URL by extractChannelCode.
            String streamPath = AppSettings.streamPrefix,
                    user = AppSettings.username, upass = AppSettings.password,
                    actualChannel = extractChannelCode(ch.getUrl());

            // activity.selectedIndex must be valid for both the start-date and end-time lists; an
            // out-of-range index throws, and the catch below returns the empty string.
            Date date = (Date) ch.getEpg().getStartDates().get(activity.selectedIndex);
            String time = formatTimeRange(date, ch.getEpg().getEndTimes().get(activity.selectedIndex), timezone);
            // The duration uses the unshifted start and end, so the timezone shift applied in
            // formatTimeRange never changes the minute count.
            long minutes = AppUtils.getMinutesOrDefault((Date) ch.getEpg().getStartDates().get(activity.selectedIndex), ch.getEpg().getEndTimes().get(activity.selectedIndex));

            programMsg = AppUtils.buildStreamUrl(streamPath, user, upass, actualChannel, time, minutes, AppSettings.streamSuffix);
            // The URL is logged with the username and password replaced by asterisks through
            // maskCredentials.
            Logger.log(new StringBuilder().append(StringDecoder.decode("", 825)).append(maskCredentials(programMsg, user, upass)).toString());
            // The channel is cached under the selected index only after the URL is built, so a
            // failed build leaves DataCache unchanged.
            DataCache.getInstance(activity, false).put(activity.selectedIndex, ch);
            return programMsg;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Build a catchup URL for a custom time range.
     *
     * @param activity   - current activity
     * @param ch         - channel for which catchup is requested
     * @param date       - program start time
     * @param endTime    - program end time
     * @param timezone   - timezone string
     * @return the catchup URL, or an empty string
     */
    public static String buildProgramMessageRange(AppSettings activity,
                                                  Channel ch, Date date, Date endTime,
                                                  String timezone) {
        String programMsg = "";
        try {
            if (!AppSettings.enabled)
                return programMsg;

            String streamPath = AppSettings.streamPrefix,
                    user = AppSettings.username, upass = AppSettings.password,
                    actualChannel = extractChannelCode(ch.getUrl());
            // The window comes straight from the caller, so no schedule lookup or index check
            // happens here.
            String time = formatTimeRange(date, endTime, timezone);
            long minutes = AppUtils.getMinutesOrDefault(date, endTime);

            programMsg = AppUtils.buildStreamUrl(streamPath, user, upass, actualChannel, time, minutes, AppSettings.streamSuffix);
            Logger.log(new StringBuilder().append(TextDecoder.decode("", 168)).append(maskCredentials(programMsg, user, upass)).toString());
            // The cache key is still activity.selectedIndex, even though the dates were passed in
            // rather than looked up by that index.
            DataCache.getInstance(activity, false).put(activity.selectedIndex, ch);
            return programMsg;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Build a catchup URL for a specific EPG index.
     *
     * @param index      - index of the program in the channel's schedule
     */
    public static String buildProgramMessageAt(Channel ch, int index, String timezone, AppSettings activity) {
        String programMsg = "";
        try {
            if (!AppSettings.enabled)
                return programMsg;

            String streamPath = AppSettings.streamPrefix,
                    user = AppSettings.username, upass = AppSettings.password,
                    actualChannel = extractChannelCode(ch.getUrl());

            // Same flow as buildProgramMessage, but the schedule position comes from the index
            // argument instead of activity.selectedIndex.
            Date date = (Date) ch.getEpg().getStartDates().get(index);
            String time = formatTimeRange(date, ch.getEpg().getEndTimes().get(index), timezone);
            long minutes = AppUtils.getMinutesOrDefault((Date) ch.getEpg().getStartDates().get(index), ch.getEpg().getEndTimes().get(index));
            programMsg = AppUtils.buildStreamUrl(streamPath, user, upass, actualChannel, time, minutes, AppSettings.streamSuffix);

            // Here the channel is cached under the given index, and this happens before logging,
            // unlike the other two builders.
            DataCache.getInstance(activity, false).put(index, ch);
            Logger.log(new StringBuilder().append(StringDecoder.decode("", 202)).append(maskCredentials(programMsg, user, upass)).toString());
            return programMsg;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Parse programs from the JSON response into a list of entries.
     * Keeps the flagged entries and builds a catchup URL for each.
     *
     * @param response          - JSON response containing the program array
     * @param channelUrl        - current channel URL
     * @param streamSuffix      - value passed as the last part of each stream URL
     */
    private List<ProgramEntry> parsePrograms(JSONObject response, String channelUrl, String streamSuffix) throws Exception {
        // A missing array key throws JSONException, which reaches fetchPrograms and becomes a null
        // list.
        JSONArray jar = response.getJSONArray(activity.getString(R.string.nnn));
        List<ProgramEntry> epgDataList = new ArrayList<>();
        for (int i = 0; i < jar.length(); i++) {
            JSONObject entry = jar.getJSONObject(i);
            // Only entries whose flag field equals 1 are kept; a missing or non-numeric flag
            // throws and aborts the whole parse.
            if (entry.getInt(context.getString(R.string.has)) == 1) {
                String dateString = entry.get(context.getString(R.string.s)).toString();
                String endDateString = entry.get(FirebaseStorage$2.b(270, "")).toString();
                String title = entry.getString(context.getString(R.string.title));
                String description = entry.getString(context.getString(R.string.desc2));
                // The English locale keeps month and day names parseable whatever the device
                // language is.
                SimpleDateFormat sdfWithMy = new SimpleDateFormat(FirebaseStorage$2.b(372, ""), Locale.ENGLISH);
                Calendar startEpgTime_;
                Calendar endEpgTime_;
                Calendar startEpg = Calendar.getInstance();
                Calendar endEpg = Calendar.getInstance();
                // Start and end arrive as seconds and are scaled to milliseconds, so 1,500 s
                // becomes 1,500,000 ms.
                long startEpgTime = entry.getLong(context.getString(R.string.s_time));
                startEpg.setTime(new Date(startEpgTime * 1000L));
                long endEpgTime = entry.getLong(context.getString(R.string.e_time));
                endEpg.setTime(new Date(endEpgTime * 1000L));

                long actualEpgTimeMins;
                // The program length in minutes comes from these epoch-second fields, not from the
                // date strings parsed below.
                actualEpgTimeMins = AppUtils.minutesBetween(startEpg, endEpg);

                Calendar cal = Calendar.getInstance();
                //extract date from string
                Date dateFromString;
                String month;
                String hours;

                // This first parse runs before any timezone is set on the formatter, so the date
                // fields read from cal follow the device default zone.
                dateFromString = sdfWithMy.parse(dateString);
                cal.setTime(dateFromString);
                // Calendar months are zero-based, so one is added and a single digit is
                // zero-padded: month index 8 gives "9", then "09".
                month = cal.get(Calendar.MONTH) + 1 + "";
                if (cal.get(Calendar.MONTH) + 1 < 10)
                    month = "0" + month;
                // Hour and minute are padded to four digits, for example hour 7 and minute 5 give
                // "0705".
                hours = String.format(Locale.ENGLISH, "%02d%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));

                // The result is year, two-digit month, two-digit day and then the four hour-minute
                // digits, concatenated without separators.
                String channelDateTime = cal.get(Calendar.YEAR) + "" + month + "" + String.format(Locale.ENGLISH, "%02d", cal.get(Calendar.DAY_OF_MONTH)) + "" + hours;

                // The raw channelUrl goes into the stream URL as it is; extractChannelCode is not
                // applied on this path.
                String streamUrlFinal = AppUtils.buildStreamUrl(AppSettings.streamPrefix, AppSettings.username, AppSettings.password, channelUrl, channelDateTime, actualEpgTimeMins, streamSuffix);

                Date date1;
                Date date2;

                // The formatter's zone is changed only after the stream time string is built, so
                // the same text can parse to a different instant for the stored Calendars below.
                sdfWithMy.setTimeZone(TimeZone.getTimeZone(FirebaseStorage$2.b(138, "")));
                date1 = sdfWithMy.parse(dateString);
                date2 = sdfWithMy.parse(endDateString);

                startEpgTime_ = Calendar.getInstance();
                startEpgTime_.setTime(date1);
                endEpgTime_ = Calendar.getInstance();
                endEpgTime_.setTime(date2);

                // The stored start and end are what the dialog uses for day grouping and date
                // labels.
                ProgramEntry epgData = new ProgramEntry(streamUrlFinal, title, description, startEpgTime_, endEpgTime_);
                epgDataList.add(epgData);
            }
        }
        return epgDataList;
    }

    /**
     * Request program JSON for the given channel URL.
     */
    private JSONObject requestJson(String channelUrl, String serverBaseUrl) throws JSONException {
        try {
            // The request goes to the server root followed by an endpoint path taken from a string
            // resource.
            URL url = new URL(new StringBuilder().append(serverBaseUrl).append(activity.getString(R.string.p_3)).toString());
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod(StringDecoder.decode("", 6));
            con.setUseCaches(false);
            con.setDoOutput(true);
            con.setDoInput(true);
            // The body joins resource-defined keys with the username, password and channel URL,
            // each value appended as it is.
            StringBuilder urlParameters = new StringBuilder()
                    .append(ResourceText.getString(R.string.u)).append(AppSettings.username)
                    .append(ResourceText.getString(R.string.p)).append(AppSettings.password)
                    .append(ResourceText.getString(R.string.ac_simple)).append(channelUrl);
            con.setDoOutput(true);
            // DataOutputStream.writeBytes writes only the low byte of each character.
            DataOutputStream wr = new DataOutputStream(con.getOutputStream());
            wr.writeBytes(urlParameters.toString());
            wr.flush();
            wr.close();

            BufferedReader inn = new BufferedReader(
                    new InputStreamReader(con.getInputStream()));
            String inLine;
            StringBuffer responsee = new StringBuffer();
            // Lines are joined without separators, which is harmless for JSON text.
            while ((inLine = inn.readLine()) != null) {
                responsee.append(inLine);
            }
            inn.close();

            // Parse JSON response
            return new JSONObject(responsee.toString());

        } catch (Exception e) {
            // Connection, write and read errors are caught here; a JSONException that escapes this
            // method is handled by fetchPrograms' catch.
            e.printStackTrace();
            return new JSONObject("");
        }
    }

    /** Build a full stream URL for the current channel's active program. */
    public static String buildRecordingTitle(String timezone) {
        String actualUrl = "", actualChannel = "", recordingPath = "";
        try {
            if (!AppSettings.enabled)
                return actualUrl;

            // The channel is taken from static settings; if it is null, the NullPointerException
            // is caught and the empty string is returned.
            Channel ch = AppSettings.currentChannel;
            actualUrl = ch.getUrl();
            // A URL shorter than four characters makes substring throw, which also ends in the
            // empty string.
            String checkPnp = actualUrl.substring(actualUrl.length() - 4, actualUrl.length());
            if (checkPnp.equals(StringDecoder.decode("", 294))) {
                // This is the same channel-code extraction as extractChannelCode, but it uses its
                // own separator and suffix strings.
                String array[] = actualUrl.split(StringDecoder.decode("", 72));
                String noExt[] = array[0].split("/");
                actualChannel = noExt[noExt.length - 1];
            } else {
                String array[] = actualUrl.split("/");
                actualChannel = array[array.length - 1];
            }

            if (actualChannel.contains(StringDecoder.decode("", 280)))
                actualChannel = actualChannel.replace(StringDecoder.decode("", -7), "");

            String username = AppSettings.username;
            String password = AppSettings.password;

            // The program index is the one AppUtils.channelProgramIndex picks for the channel, not
            // activity.selectedIndex.
            int startIndex = AppUtils.channelProgramIndex(ch);
            Date date = ch.getEpg().getStartTimes().get(startIndex).getTime();
            Date endDate = ch.getEpg().getEndTimes().get(startIndex);

            Calendar localcal = Calendar.getInstance();
            localcal.setTime(date);
            Calendar locaLendcal = Calendar.getInstance();
            locaLendcal.setTime(endDate);

            // Start and end are shifted by the same number of hours, so the minute count below
            // equals the unshifted duration.
            localcal.add(Calendar.HOUR_OF_DAY, AppUtils.getTimezoneOffsetHours(timezone, true));
            locaLendcal.add(Calendar.HOUR_OF_DAY, AppUtils.getTimezoneOffsetHours(timezone, true));
            long minutes = AppUtils.minutesBetween(localcal, locaLendcal);
            String month = localcal.get(Calendar.MONTH) + 1 + "";
            int minutetmep = localcal.get(Calendar.MINUTE);
            // hour and minute part of the catchup time
            String hours = String.format(Locale.ENGLISH, "%02d%02d", localcal.get(Calendar.HOUR_OF_DAY), minutetmep);

            if (Integer.parseInt(month) < 10)
                month = "0" + month;

            // The time string is assembled by hand in the same year, month, day, hour and minute
            // shape that parsePrograms produces.
            String time = localcal.get(Calendar.YEAR) + "" + month + "" + String.format(Locale.ENGLISH, "%02d", localcal.get(Calendar.DATE)) + "" + hours;

            StringBuilder message = new StringBuilder();
            // Only the time and timezone are logged here, so no masking is needed.
            message.append(StringDecoder.decode("", 120)).append(time);
            Logger.log(message.toString());
            message = new StringBuilder();
            message.append(StringDecoder.decode("", 106)).append(timezone);
            Logger.log(message.toString());

            recordingPath = AppUtils.buildStreamUrl(AppSettings.streamPrefix, username, password, actualChannel, time, minutes, AppSettings.streamSuffix);

            return recordingPath;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** Format the program start, shifted by the timezone offset, for a catchup URL. */
    private static String formatTimeRange(Date date, Date endTime, String timezone) {
        // Copying through milliseconds into new Calendars leaves the caller's Date objects
        // unchanged.
        Calendar localcal = Calendar.getInstance();
        localcal.setTimeInMillis(date.getTime());
        Calendar locaLendcal = Calendar.getInstance();
        locaLendcal.setTimeInMillis(endTime.getTime());
        // Calendar.add rolls across day boundaries: a 22:30 start with a +2 hour offset becomes
        // 00:30 on the next day.
        localcal.add(Calendar.HOUR_OF_DAY, AppUtils.getTimezoneOffsetHours(timezone, true));
        locaLendcal.add(Calendar.HOUR_OF_DAY, AppUtils.getTimezoneOffsetHours(timezone, true));
        // Only the shifted start is formatted; the pattern comes from a helper string and uses the
        // default locale.
        SimpleDateFormat sdfWithMy = new SimpleDateFormat(FirebaseStorage$2.b(5, ""));
        return sdfWithMy.format(localcal.getTime());
    }

    /** Replace account values in a URL with a placeholder for log output. */
    private static String maskCredentials(String text, String... values) {
        // A null text gives the empty string, so callers can log without a null check.
        if (text == null)
            return "";
        String masked = text;
        for (String value : values) {
            // Null or empty values are skipped, because replacing an empty string would insert
            // asterisks between every character; for example "x-user-pw" with values "user" and
            // "pw" becomes "x-***-***".
            if (value != null && !value.isEmpty())
                masked = masked.replace(value, "***");
        }
        return masked;
    }

    /** Extract the channel code from a channel URL. */
    private static String extractChannelCode(String url) {
        String code;
        // The last four characters decide which split applies, and a URL shorter than four
        // characters throws to the caller's catch.
        String checkPnp = url.substring(url.length() - 4);
        if (checkPnp.equals(LabelResolver.decode("", -55, 79))) {
            // When the suffix matches, the part before the separator is kept, and then its last
            // path segment becomes the code.
            String array[] = url.split(LabelResolver.decode("", 306, 89));
            String noExt[] = array[0].split("/");
            code = noExt[noExt.length - 1];
        } else {
            // Otherwise the last path segment is the code, so "a/b/c" gives "c".
            String array[] = url.split("/");
            code = array[array.length - 1];
        }
        // A marker substring, when present, is removed from the code.
        if (code.contains(LabelResolver.decode("", 83, 115)))
            code = code.replace(LabelResolver.decode("", 3, 86), "");
        return code;
    }

    /**
     * Show a popup dialog allowing users to select a program by day.
     *
     * @param epgDataList - parsed list of EPG entries for the channel
     */
    private void showProgramsDialog(final List<ProgramEntry> epgDataList) {
        Dialog dialog = DialogFactory.createPauseDialog(context, false);
        View view = activity.getLayoutInflater().inflate(R.layout.catchup_dialog, null);
        RecyclerView dateRecyclerView = view.findViewById(R.id.dateRecyclerView);
        programsRecyclerView = view.findViewById(R.id.programsRecyclerView);
        dialog.setContentView(view);
        // The dialog is shown before its window background is set, because the window is used
        // right after show.
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        List<List<ProgramEntry>> groupedProgramsTemp = new ArrayList<>();
        // Grouping is by runs: each entry joins the last group when its day and month match that
        // group's first entry. Start days 5, 5, 6, 5 give groups [5, 5], [6] and [5]. The year is
        // not compared.
        for (int i = 0; i < epgDataList.size(); i++) {
            Calendar currentDate = epgDataList.get(i).getStartTime();
            if (i == 0) {
                List<ProgramEntry> newGroup = new ArrayList<ProgramEntry>();
                newGroup.add(epgDataList.get(i));
                groupedProgramsTemp.add(newGroup);
            } else {
                Calendar lastDate = groupedProgramsTemp.get(groupedProgramsTemp.size() - 1).get(0).getStartTime();
                if (currentDate.get(Calendar.DATE) == lastDate.get(Calendar.DATE)
                        && currentDate.get(Calendar.MONTH) == lastDate.get(Calendar.MONTH)) {
                    groupedProgramsTemp.get(groupedProgramsTemp.size() - 1).add(epgDataList.get(i));
                } else {
                    List<ProgramEntry> newGroup = new ArrayList<ProgramEntry>();
                    newGroup.add(epgDataList.get(i));
                    groupedProgramsTemp.add(newGroup);
                }
            }
        }

        // Each label comes from the first entry of its group, so label positions line up with
        // groupedPrograms indices.
        List<String> dateList = new ArrayList<>();
        for (int i = 0; i < groupedProgramsTemp.size(); i++) {
            List<ProgramEntry> group = groupedProgramsTemp.get(i);
            dateList.add(AppUtils.formatDate(group.get(0).getStartTime()));
        }
        // The date list is wired only when groups exist; with an empty input the dialog shows
        // without an adapter, although showPrograms never passes an empty list.
        if (!groupedProgramsTemp.isEmpty()) {
            this.groupedPrograms = groupedProgramsTemp;
            dateRecyclerView.setLayoutManager(new LayoutManager(context));
            dateRecyclerView.setAdapter(new DateAdapter(dateList, context, this));

        }
        // Cancelling clears the shared state, so a dialog that was cancelled no longer keeps its
        // groups referenced here.
        dialog.setOnCancelListener(dialogInterface -> {clearState(dialogInterface);});
    }

    /**
     * Drops the references to the program view and groups; a later onDateSelected then fails
     * inside its own catch.
     */
    private void clearState(DialogInterface dialogInterface) {
        try {
            programsRecyclerView = null;
            groupedPrograms = null;
        } catch (CatchupModule$ParseException e) {
        }
    }
    @Override
    public void onDateSelected(int position) {
        try {
            programsRecyclerView.setLayoutManager(new LayoutManager(context));
            CatchupAdapter programAdapter = new CatchupAdapter(groupedPrograms.get(position), context, activity);
            programsRecyclerView.setAdapter(programAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Kick off async fetch and post results to the UI. */
    public void loadPrograms(String args[]) {
        try {
            // args[0] must be the channel URL, because fetchPrograms reads params[0] for both the
            // request and the stream URLs.
            new FetchProgramsTask().execute(args);
        } catch (CatchupModule$ParseException e) {
        }
    }

    /**
     * Raw AsyncTask: doInBackground fetches and parses off the UI thread, and onPostExecute shows
     * the dialog or a toast on the UI thread.
     */
    public class FetchProgramsTask extends AsyncTask {
        protected List<ProgramEntry> fetchPrograms(final String... params) {
            try {
                // The same channel URL is posted to the server and embedded in every stream URL
                // that parsePrograms builds.
                JSONObject response = requestJson(params[0], baseUrl);
                return parsePrograms(response, params[0], AppSettings.streamSuffix);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null result marks any failure in request or parse, and showPrograms treats it like
            // an empty list.
            return null;
        }

        protected void showPrograms(List<ProgramEntry> epgDataList) {
            // A null or empty list shows a long toast instead of the dialog.
            if (epgDataList != null && !epgDataList.isEmpty()) {
                try {
                    showProgramsDialog(epgDataList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(context, context.getString(R.string.c_no2), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            try {
                // The cast holds because loadPrograms passes its String[] straight to execute,
                // which receives that array as the varargs parameter.
                return fetchPrograms((String[]) params);
            } catch (CatchupModule$ParseException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object epgDataList) {
            try {
                // The result is either null or the List built by fetchPrograms, so this unchecked
                // cast matches what doInBackground returns.
                showPrograms((List<ProgramEntry>) epgDataList);
            } catch (CatchupModule$ParseException e) {
                return;
            }
        }
    }
}
