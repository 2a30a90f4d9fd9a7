package app.dialogs;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.net.NetworkInterface;
import java.util.Collections;
import android.app.Activity;
import android.view.View;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import com.gardario.im.maxxonline.R;
import com.google.android.material.transition.MaterialSharedAxis;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import model.Channel;
import model.ProgramSchedule;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateUtils;
import android.widget.Toast;
import app.ItemLoader;
import com.gardario.im.players.PlayerActivity;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Patterns;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;

/** Small helpers the screens and dialogs share. */
public class AppUtils {

    /** Makes the group's direct children focusable or not. */
    public static void setChildrenFocusable(ViewGroup group, boolean focusable) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setFocusable(focusable);
        }
    }

    public static void loadImage(ImageView view, String url, Context context) {
        Glide.with(context).load(url).into(view);
    }

    /** The player's form: it passes no placeholder. */
    public static void loadImage(ImageView view, Object placeholder, String url, Context context) {
        loadImage(view, url, context);
    }

    /** The device's id: the hardware address of its first network interface that has one. */
    public static String getDeviceId() {
        try {
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = network.getHardwareAddress();
                if (address != null && address.length > 0) {
                    StringBuilder id = new StringBuilder();
                    for (byte b : address) {
                        id.append(String.format("%02X", b));
                    }
                    return id.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** The index of the programme on air now in the schedule, or -1 (no valid schedule, or before its first programme). */
    public static int scheduleProgramIndex(ProgramSchedule schedule) {
        if (schedule == null || !schedule.isValid()) {
            return -1;
        }
        List<Date> starts = schedule.getStartDates();
        long now = System.currentTimeMillis();
        int index = -1;
        for (int i = 0; i < starts.size() && i < schedule.getTitles().size() && starts.get(i).getTime() <= now; i++) {
            index = i;
        }
        return index;
    }

    public static int channelProgramIndex(Channel channel) {
        return channel == null || !channel.isValid() ? -1 : scheduleProgramIndex(channel.getEpg());
    }

    /** How far now is into the time span, in percent; 100 outside it. */
    public static long progressPercent(Date start, Date end) {
        long now = System.currentTimeMillis();
        if (now < start.getTime() || now > end.getTime() || end.getTime() <= start.getTime()) {
            return 100;
        }
        return (now - start.getTime()) * 100 / (end.getTime() - start.getTime());
    }

    public static long minutesBetween(Calendar from, Calendar to) {
        return (to.getTimeInMillis() - from.getTimeInMillis()) / 60000;
    }

    /** The device's hardware address as AA:BB:CC:DD:EE:FF. */
    public static String getDeviceMacAddress() {
        return getDeviceId().replaceAll("(..)(?!$)", "$1:");
    }

    public static void beginTransition(ViewGroup group) {
        TransitionManager.beginDelayedTransition(group);
    }

    /** Fades the group in or out over the duration (ms). */
    public static void animateVisibility(ViewGroup group, boolean visible, int duration) {
        if (group.getParent() instanceof ViewGroup) {
            TransitionManager.beginDelayedTransition((ViewGroup) group.getParent(), new Fade().setDuration(duration));
        }
        group.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Animates the group's next layout change as a horizontal shared-axis move, forward or back. */
    public static void beginSharedAxisTransition(ViewGroup group, boolean forward) {
        TransitionManager.beginDelayedTransition(group, new MaterialSharedAxis(MaterialSharedAxis.X, forward));
    }

    /** The entries of a comma-separated list, blank ones left out. */
    public static List<String> splitCsv(String csv) {
        List<String> entries = new ArrayList<>();
        for (String entry : csv.split(",")) {
            if (!entry.trim().isEmpty()) {
                entries.add(entry.trim());
            }
        }
        return entries;
    }

    /** Closes the app: every activity of the task, and the task itself when {@code removeTask}. */
    public static void exitApp(Activity activity, boolean removeTask) {
        if (removeTask) {
            activity.finishAndRemoveTask();
        } else {
            activity.finishAffinity();
        }
    }

    public static void loadLogo(ImageView view, String url, Context context) {
        if (url == null || url.isEmpty()) {
            view.setImageResource(R.drawable.fallback);
        } else {
            Glide.with(context).load(url).placeholder(R.drawable.fallback).into(view);
        }
    }

    // the JSON files of recordings and reminders, the day of a date, NAS playback

    /** The JSON object stored in the file; an empty one when there is none or it doesn't parse. */
    public static JSONObject readJsonFile(String path) {
        try {
            return new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return new JSONObject();
        }
    }

    public static boolean isYesterday(Date date) {
        return DateUtils.isToday(date.getTime() + DateUtils.DAY_IN_MILLIS);
    }

    public static boolean isTomorrow(Date date) {
        return DateUtils.isToday(date.getTime() - DateUtils.DAY_IN_MILLIS);
    }

    /**
     * Plays a recording stored on a NAS share: copies it from the share into the app's cache,
     * then opens the player on the copy.
     */
    public static void playNasRecording(Activity activity, String title, String channelName, String domain, String directory,
                                        String share, String username, String password, String host, String fileName) {
        new Thread(() -> {
            try {
                ItemLoader loader = ItemLoader.getInstance();
                loader.prepare(domain, directory, share, username, password, host, fileName);
                String copy = loader.resolve(activity.getCacheDir()).getPath();
                activity.runOnUiThread(() -> activity.startActivity(
                        PlayerActivity.intentFor(activity, copy, title + " - " + channelName, true, true)));
            } catch (Exception e) {
                activity.runOnUiThread(() -> Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show());
            }
        }).start();
    }

    // dialogs area
    /** Relaunches the app: its launcher activity on a cleared task. */
    public static void restartApp(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.finish();
        activity.startActivity(intent);
    }

    /** The app's preferences (the launcher activity opens the same file). */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }

    /** All the app's settings as one JSON object (a backup's content). */
    public static JSONObject toJson(Activity activity, SharedPreferences preferences) {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            try {
                Object value = entry.getValue();
                json.put(entry.getKey(), value instanceof Set ? new JSONArray((Set<?>) value) : value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /** What the server functions are told of this device and its account. */
    public static Map<String, Object> buildInfoPayload(Activity activity, String user, String password, String extra) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("mac", getDeviceMacAddress());
        payload.put("device", Build.MANUFACTURER + " " + Build.MODEL);
        payload.put("package", activity.getPackageName());
        payload.put("user", user);
        payload.put("password", password);
        payload.put("extra", extra);
        return payload;
    }

    /** Whether the text holds a web link (such texts are refused). */
    public static boolean containsMatch(String text) {
        return Patterns.WEB_URL.matcher(text).find();
    }

    /** The names of the installed apps that can play the stream. */
    public static List<String> findVideoPlayerApps(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*");
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            names.add(info.loadLabel(context.getPackageManager()).toString());
        }
        return names;
    }

    // result rows made active

    /** Makes the view usable and focusable, or not. */
    public static void setActive(View view, boolean active) {
        view.setEnabled(active);
        view.setFocusable(active);
    }

    // data: the JSON files the app keeps its lists in (DataExporter)

    /** Writes the JSON object into the file (replacing it); a failure is thrown on, unchecked. */
    public static void writeJsonFile(String path, JSONObject json) {
        try {
            java.nio.file.Files.write(new java.io.File(path).toPath(), json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    // Sports
    /** As {@link #beginSharedAxisTransition}, over the given duration (ms). */
    public static void beginSharedAxisTransitionWithDuration(ViewGroup group, boolean forward, int duration) {
        TransitionManager.beginDelayedTransition(group, new MaterialSharedAxis(MaterialSharedAxis.X, forward).setDuration(duration));
    }

    /** Shows the drawable in whichever of the two stacked image views is hidden and cross-fades to it; then runs {@code done}. */
    public static void loadDrawableInto(ImageView first, ImageView second, Drawable drawable, Runnable done, Activity activity) {
        ImageView next = first.getVisibility() == View.VISIBLE ? second : first;
        next.setImageDrawable(drawable);
        crossFade(next == first ? second : first, next);
        if (done != null) {
            done.run();
        }
    }

    /** As {@link #loadDrawableInto}, with the image at the address. */
    public static void loadUriInto(ImageView first, ImageView second, Uri uri, Activity activity) {
        ImageView next = first.getVisibility() == View.VISIBLE ? second : first;
        Glide.with(activity).load(uri).error(R.drawable.fallback).into(next);
        crossFade(next == first ? second : first, next);
    }

    private static void crossFade(ImageView shown, ImageView next) {
        next.setAlpha(0f);
        next.setVisibility(View.VISIBLE);
        next.animate().alpha(1f).setDuration(300);
        shown.animate().alpha(0f).setDuration(300).withEndAction(() -> shown.setVisibility(View.INVISIBLE));
    }

    // buttons area
    /** A readable name of a key code (KEYCODE_PROG_RED gives "PROG_RED"). */
    public static String getKeyCodeName(int keyCode) {
        for (java.lang.reflect.Field field : android.view.KeyEvent.class.getFields()) {
            try {
                if (field.getName().startsWith("KEYCODE_") && field.getType() == int.class && field.getInt(null) == keyCode) {
                    return field.getName().substring("KEYCODE_".length());
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return String.valueOf(keyCode);
    }

    /** The entries as one comma-separated list (splitCsv reads it back). */
    public static String joinList(List<String> entries) {
        return String.join(",", entries);
    }

    // catch-up addresses and the catch-up dialog's days
    /** Minutes from start to end; 0 when either is missing or the end is not after the start. */
    public static long getMinutesOrDefault(Date start, Date end) {
        if (start == null || end == null || !end.after(start)) {
            return 0;
        }
        return (end.getTime() - start.getTime()) / 60000;
    }

    /** A catch-up stream address: PREFIX USER/PASSWORD/MINUTES/TIME/CHANNEL SUFFIX (the server's timeshift path). */
    public static String buildStreamUrl(String prefix, String user, String password, String channel, String time,
                                        long minutes, String suffix) {
        return prefix + Uri.encode(user) + "/" + Uri.encode(password) + "/" + minutes + "/" + time + "/" + channel + suffix;
    }

    /** The EPG offset setting ("+2", "-1", "0") in hours; negated when {@code reverse} (guide time back to server time). */
    public static int getTimezoneOffsetHours(String offset, boolean reverse) {
        int hours;
        try {
            hours = Integer.parseInt(offset.trim().replace("+", ""));
        } catch (Exception e) {
            hours = 0;
        }
        return reverse ? -hours : hours;
    }

    /** A day's label, as "Mon 05.02". */
    public static String formatDate(Calendar day) {
        return new java.text.SimpleDateFormat("EEE dd.MM").format(day.getTime());
    }

    // the player's buffer for a buffer mode (the modes' names are hidden strings, compared as the player compares them)
    public static int getBufferSizeMs(String mode) {
        if (mode == null || mode.equals(text.TextDecoder.decode("", 23))) {
            return 10000;
        } else if (mode.equalsIgnoreCase(text.TextDecoder.decode("", 4))) {
            return 30 * 1000;
        } else if (mode.equalsIgnoreCase(text.TextDecoder.decode("", 196))) {
            return 5 * 1000;
        } else if (mode.equalsIgnoreCase(text.TextDecoder.decode("", 192))) {
            return 60 * 1000;
        }
        return 300;
    }

    /** How long the player waits for data in that buffer mode: its buffer, at least media3's read timeout. */
    public static int getTimeoutByMode(String mode) {
        return Math.max(getBufferSizeMs(mode), androidx.media3.datasource.DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS);
    }
}
