package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.firebase.storage.StorageReference;
import com.gardario.im.SeriesActivityApple;
import com.gardario.im.listener.LayoutManager;
import com.gardario.im.maxxonline.R;
import com.gardario.im.util.DialogHelper$IOException;
import com.gardario.im.vod.MoviesFragment;
import callbacks.FilterCallback;
import io.realm.n0_2;
import java.util.List;

import screens.AppSettings;
import screens.DetailActivity;
import adapters.ResultAdapter;
import adapters.StringTable;

import models.Channel;
import models.Episode;
import strings.StringDecoder;
import text.TextDecoder;
import labels.LabelResolver;

// Dialog helpers for exit, timers, password prompts, saved choices and keyboard focus moves.
public class AppDialogs {
    public static int firstCode = 1;
    public static int optionTwo = 2;
    public static int optionThree = 3;
    public static int fourthCode = 4;
    public static int delayStep = 5;
    public static int optionSix = 6;

    private static void exitApp(Dialog dialog, boolean removeTask, Activity activity, View v) {
        dialog.cancel();
        if (removeTask) {
            System.exit(1);
            activity.finishAndRemoveTask();
        } else {
            activity.finishAffinity();
            System.exit(1);
        }
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.cancel();
    }

    private static void closeDialog(Dialog dialog, View v) {
        dialog.cancel();
    }

    private static void cancelTimerOnClose(CountDownTimer countDownTimer, boolean restart, Activity activity, DialogInterface dialog) {
        try {
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (restart)
            AppUtils.restartApp(activity);
    }
    private static void cancelTimerAndDismiss(CountDownTimer countDownTimer, Dialog dialog, boolean restart, Activity activity, final View v) {
        try {
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.cancel();
        if (restart)
            AppUtils.restartApp(activity);
    }
    public static void startPromptFlow(final Activity activity, final SharedPreferences settings, final LinearLayout btnMeme, TextView costTxt, LinearLayout btnRemove, EditText previewTitle, View mainPreview2, EditText previewTele, EditText previewDesc, final Context mContext, String movie, final StorageReference movieStorage, final ProgressBar progressPrice, TextView memeVeu, final Button btnCreate, final Dialog bindDialog, final String previewAd, final List categories, final AppSettings vodSettings, final View mainPreview){
        bindCreateButton(activity, settings, btnMeme, costTxt, btnRemove, previewTitle, mainPreview2, previewTele, previewDesc, mContext, movie, movieStorage, progressPrice, memeVeu, btnCreate, bindDialog, previewAd, categories, vodSettings, mainPreview);
    }

    private static void saveCheckedState(SharedPreferences settings, CompoundButton button, boolean checked) {
        SharedPreferences.Editor editor = settings.edit();
        int seed = StringDecoder.seed();
        String encoded = seed * 4 % seed != 0 ? TextDecoder.decode("", 3) : "";
        int shift;
        if (Integer.parseInt("") != 0) {
            shift = 1;
        } else {
            shift = 230;
        }
        shift += 16;
        editor.putBoolean(StringDecoder.decode(encoded, shift), checked).apply();
    }

    private static void clearFlagAndStartTimer(Dialog dialog, SharedPreferences settings, CountDownTimer countDownTimer, View v) {
        dialog.setCancelable(false);
        SharedPreferences.Editor editor = settings.edit();
        int seed = StringDecoder.seed();
        String encoded = seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 83);
        int check;
        int shift;
        if (Integer.parseInt("") != 0) {
            check = 10;
            shift = 1;
        } else {
            shift = 232;
            check = 13;
        }
        if (check != 0) {
            editor.putInt(StringDecoder.decode(encoded, shift), 0).apply();
        }
        AppSettings.customLayoutManager = false;
        countDownTimer.start();
    }

    private static void filterUserApps(List<PackageInfo> packageInfos, Activity context, List<String> apps, List<PackageInfo> allApps, FilterCallback callback) {
        for (int i = 0; i < packageInfos.size(); i++) {
            try {
                String name = packageInfos.get(i).applicationInfo.loadLabel(context.getPackageManager()).toString();
                if ((packageInfos.get(i).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
                    for (String titleApp : apps)
                        if (titleApp.contains(name)) {
                            allApps.add(packageInfos.get(i));
                            break;
                        }
            } catch (Exception e) {

            }
        }
        callback.onFiltered();
    }

    private static void saveChoiceAndOpenFromFragment(SharedPreferences settings, Dialog dialog, ResultAdapter adapter, String url, Activity activity, Episode episode, int position, Fragment fragment, View v) {
        SharedPreferences.Editor editor = settings.edit();
        int seed = StringDecoder.seed();
        String key = StringDecoder.decode(seed * 3 % seed == 0 ? "" : FirebaseStorage$2.b(111, ""),
                Integer.parseInt("") != 0 ? 1 : 90);
        int seed2 = StringDecoder.seed();
        String encoded = seed2 * 3 % seed2 != 0 ? StringTable.decode(105, "") : "";
        int shift;
        int check;
        if (Integer.parseInt("") != 0) {
            shift = 5;
            check = 11;
        } else {
            shift = 62;
            check = 8;
        }
        if (check != 0) {
            editor.putString(key, StringDecoder.decode(encoded, shift)).commit();
        }
        dialog.cancel();
        if (adapter.getMode() == 1) {
            if (url != null) {
                ((DetailActivity) activity).openStream(url);
            }
        } else if (adapter.getMode() == 2) {
            ((SeriesActivityApple) activity).openEpisode(episode, position);
        } else if (adapter.getMode() == 6) {
            ((MoviesFragment) fragment).openMovie(url, null, null);
        }
    }

    private static void saveChoiceAndOpen(SharedPreferences settings, Dialog dialog, ResultAdapter adapter, String url, Activity activity, Episode episode, int position, View v) {
        SharedPreferences.Editor editor = settings.edit();
        int parseInt = Integer.parseInt("");
        int extra = 0;
        int first;
        int second;
        int third;
        if (parseInt != 0) {
            first = 0;
            second = 0;
            third = 1;
        } else {
            first = 20;
            second = 70;
            third = 90;
        }
        int keyShift = second + (third + first);
        int seed = FirebaseStorage$2.a();
        String key = FirebaseStorage$2.b(keyShift,
                seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 29));
        int base;
        if (Integer.parseInt("") != 0) {
            base = 1;
        } else {
            extra = 24;
            base = 150;
        }
        int valueShift = base + extra;
        int seed2 = FirebaseStorage$2.a();
        editor.putString(key,
                FirebaseStorage$2.b(valueShift,
                seed2 * 4 % seed2 == 0 ? "" : StringTable.decode(100, "")))
                .commit();
        dialog.cancel();
        if (adapter.getMode() == 1) {
            if (url != null) {
                ((DetailActivity) activity).openStream(url);
            }
        } else if (adapter.getMode() == 2) {
            ((SeriesActivityApple) activity).openEpisode(episode, position);
        }
    }

    // Each key press highlights the next free option; the last one plays the channel and closes the dialog.
    private static void navigateFocusPrimary(final int[] status, String[] focusProperties, TextView countdownRead, AppSettings settings, int[] ignoreTick, String[] focusProperties2, TextView readRemind, String[] focusProperties3, TextView interRemind, String[] focusProperties4, TextView ignore, Channel channel, int p, boolean[] on, n0_2 realm, Dialog alertDialog, View previewLayout) {
        if (status[0] == 0) {
            if (focusProperties[0].equals("")) {
                countdownRead.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 1;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 1) {
            if (focusProperties2[0].equals("")) {
                readRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 2;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 2) {
            if (focusProperties3[0].equals("")) {
                interRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 3;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (!focusProperties4[0].equals("")) {
            ignoreTick[0]++;
            return;
        }
        ignore.setTextColor(settings.getResources().getColor(R.color.focused_button));
        if (Integer.parseInt("") == 0) {
            status[0] = 3;
            settings.playChannel(channel, p, false, false, null, null, true, false, false, false);
        }
        String m3uUrl = channel.getStreamUrl();
        if (on[0]) {
            runRealmTransaction(m3uUrl, realm);
        }
        alertDialog.cancel();
    }

    private static void navigateFocusSecondary(final int[] status, String[] focusProperties, TextView countdownRead, AppSettings settings, int[] ignoreTick, String[] focusProperties2, TextView readRemind, String[] focusProperties3, TextView interRemind, String[] focusProperties4, TextView ignore, Channel channel, int p, boolean[] on, n0_2 realm, Dialog alertDialog, View previewLayout) {
        if (status[0] == 0) {
            if (focusProperties[0].equals("")) {
                countdownRead.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 1;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 1) {
            if (focusProperties2[0].equals("")) {
                readRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 2;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 2) {
            if (focusProperties3[0].equals("")) {
                interRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 3;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (!focusProperties4[0].equals("")) {
            ignoreTick[0]++;
            return;
        }
        ignore.setTextColor(settings.getResources().getColor(R.color.focused_button));
        if (Integer.parseInt("") == 0) {
            status[0] = 3;
            settings.playChannel(channel, p, false, false, null, null, true, false, false, false);
        }
        String m3uUrl = channel.getStreamUrl();
        if (on[0]) {
            runRealmTransaction(m3uUrl, realm);
        }
        alertDialog.cancel();
    }

    private static void navigateFocusTertiary(final int[] status, String[] focusProperties, TextView countdownRead, AppSettings settings, int[] ignoreTick, String[] focusProperties2, TextView readRemind, String[] focusProperties3, TextView interRemind, String[] focusProperties4, TextView ignore, Channel channel, int p, boolean[] on, n0_2 realm, Dialog alertDialog, View previewLayout) {
        if (status[0] == 0) {
            if (focusProperties[0].equals("")) {
                countdownRead.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 1;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 1) {
            if (focusProperties2[0].equals("")) {
                readRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 2;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 2) {
            if (focusProperties3[0].equals("")) {
                interRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 3;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (!focusProperties4[0].equals("")) {
            ignoreTick[0]++;
            return;
        }
        ignore.setTextColor(settings.getResources().getColor(R.color.focused_button));
        if (Integer.parseInt("") == 0) {
            status[0] = 3;
            settings.playChannel(channel, p, false, false, null, null, true, false, false, false);
        }
        String m3uUrl = channel.getStreamUrl();
        if (on[0]) {
            runRealmTransaction(m3uUrl, realm);
        }
        alertDialog.cancel();
    }

    private static void navigateFocusQuaternary(final int[] status, String[] focusProperties, TextView countdownRead, AppSettings settings, int[] ignoreTick, String[] focusProperties2, TextView readRemind, String[] focusProperties3, TextView interRemind, String[] focusProperties4, TextView ignore, Channel channel, int p, boolean[] on, n0_2 realm, Dialog alertDialog, View previewLayout) {
        try{

        if (status[0] == 0) {
            if (focusProperties[0].equals("")) {
                countdownRead.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 1;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 1) {
            if (focusProperties2[0].equals("")) {
                readRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 2;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 2) {
            if (focusProperties3[0].equals("")) {
                interRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 3;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (!focusProperties4[0].equals("")) {
            ignoreTick[0]++;
            return;
        }
        ignore.setTextColor(settings.getResources().getColor(R.color.focused_button));
        if (Integer.parseInt("") == 0) {
            status[0] = 3;
            settings.playChannel(channel, p, false, false, null, null, true, false, false, false);
        }
        String m3uUrl = channel.getStreamUrl();
        if (on[0]) {
            runRealmTransaction(m3uUrl, realm);
        }
        alertDialog.cancel();

        }catch (DialogHelper$IOException io){}
    }

    private static void navigateFocusQuinary(final int[] status, String[] focusProperties, TextView countdownRead, AppSettings settings, int[] ignoreTick, String[] focusProperties2, TextView readRemind, String[] focusProperties3, TextView interRemind, String[] focusProperties4, TextView ignore, Channel channel, int p, boolean[] on, n0_2 realm, Dialog alertDialog, View previewLayout) {
        if (status[0] == 0) {
            if (focusProperties[0].equals("")) {
                countdownRead.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 1;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 1) {
            if (focusProperties2[0].equals("")) {
                readRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 2;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 2) {
            if (focusProperties3[0].equals("")) {
                interRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 3;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (!focusProperties4[0].equals("")) {
            ignoreTick[0]++;
            return;
        }
        ignore.setTextColor(settings.getResources().getColor(R.color.focused_button));
        if (Integer.parseInt("") == 0) {
            status[0] = 3;
            settings.playChannel(channel, p, false, false, null, null, true, false, false, false);
        }
        String m3uUrl = channel.getStreamUrl();
        if (on[0]) {
            runRealmTransaction(m3uUrl, realm);
        }
        alertDialog.cancel();
    }

    private static void navigateFocusSenary(final int[] status, String[] focusProperties, TextView countdownRead, AppSettings settings, int[] ignoreTick, String[] focusProperties2, TextView readRemind, String[] focusProperties3, TextView interRemind, String[] focusProperties4, TextView ignore, Channel channel, int p, boolean[] on, n0_2 realm, Dialog alertDialog, View previewLayout) {
        if (status[0] == 0) {
            if (focusProperties[0].equals("")) {
                countdownRead.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 1;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 1) {
            if (focusProperties2[0].equals("")) {
                readRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 2;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 2) {
            if (focusProperties3[0].equals("")) {
                interRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 3;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (!focusProperties4[0].equals("")) {
            ignoreTick[0]++;
            return;
        }
        ignore.setTextColor(settings.getResources().getColor(R.color.focused_button));
        if (Integer.parseInt("") == 0) {
            status[0] = 3;
            settings.playChannel(channel, p, false, false, null, null, true, false, false, false);
        }
        String m3uUrl = channel.getStreamUrl();
        if (on[0]) {
            runRealmTransaction(m3uUrl, realm);
        }
        alertDialog.cancel();
    }

    private static void navigateFocusSeptenary(final int[] status, String[] focusProperties, TextView countdownRead, AppSettings settings, int[] ignoreTick, String[] focusProperties2, TextView readRemind, String[] focusProperties3, TextView interRemind, String[] focusProperties4, TextView ignore, Channel channel, int p, boolean[] on, n0_2 realm, Dialog alertDialog, View previewLayout) {
        if (status[0] == 0) {
            if (focusProperties[0].equals("")) {
                countdownRead.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 1;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 1) {
            if (focusProperties2[0].equals("")) {
                readRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 2;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 2) {
            if (focusProperties3[0].equals("")) {
                interRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 3;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (!focusProperties4[0].equals("")) {
            ignoreTick[0]++;
            return;
        }
        ignore.setTextColor(settings.getResources().getColor(R.color.focused_button));
        if (Integer.parseInt("") == 0) {
            status[0] = 3;
            settings.playChannel(channel, p, false, false, null, null, true, false, false, false);
        }
        String m3uUrl = channel.getStreamUrl();
        if (on[0]) {
            runRealmTransaction(m3uUrl, realm);
        }
        alertDialog.cancel();
    }

    private static void navigateFocusOctonary(final int[] status, String[] focusProperties, TextView countdownRead, AppSettings settings, int[] ignoreTick, String[] focusProperties2, TextView readRemind, String[] focusProperties3, TextView interRemind, String[] focusProperties4, TextView ignore, Channel channel, int p, boolean[] on, n0_2 realm, Dialog alertDialog, View previewLayout) {
        if (status[0] == 0) {
            if (focusProperties[0].equals("")) {
                countdownRead.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 1;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 1) {
            if (focusProperties2[0].equals("")) {
                readRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 2;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 2) {
            if (focusProperties3[0].equals("")) {
                interRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 3;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (!focusProperties4[0].equals("")) {
            ignoreTick[0]++;
            return;
        }
        ignore.setTextColor(settings.getResources().getColor(R.color.focused_button));
        if (Integer.parseInt("") == 0) {
            status[0] = 3;
            settings.playChannel(channel, p, false, false, null, null, true, false, false, false);
        }
        String m3uUrl = channel.getStreamUrl();
        if (on[0]) {
            runRealmTransaction(m3uUrl, realm);
        }
        alertDialog.cancel();
    }

    private static void verifyPasswordEntry(EditText input, AppSettings.ActionCallback callback, Context context, DialogInterface dialog, int which) {
        if (input.getText().toString().equals(AppSettings.password))
            callback.onResult(true);
        else
            Toast.makeText(context, context.getString(R.string.error_password), Toast.LENGTH_SHORT).show();
    }

    private static void rejectPasswordPrompt(AppSettings.ActionCallback callback, DialogInterface dialog, int which) {
        try {
            callback.onResult(false);
        } catch (DialogHelper$IOException io) {}
    }

    private static void cancelPasswordPrompt(AppSettings.ActionCallback callback, DialogInterface dialog) {
        try {
            callback.onResult(false);
        } catch (DialogHelper$IOException io) {}
    }

    private static void showResultList(ProgressBar bar, RecyclerView recyclerView, boolean b, ResultAdapter animeAdapter, LinearLayout noResultLayout, View mainModel, LinearLayout loadMoreLayout, Context mContext, List models) {
        bar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (!b) {
            if (animeAdapter.getMode() == 6 || animeAdapter.getMode() == 4) {
                TextView message = (TextView) mainModel.findViewById(R.id_2.exoText);
                int w = TextDecoder.seed();
                message.setText(TextDecoder.decode( w*3%w == 0?"":LabelResolver.resolve("",45,52),136));
            } else {
                noResultLayout.setVisibility(View.VISIBLE);
            }
            loadMoreLayout.setVisibility(View.VISIBLE);
        }
        recyclerView.setHasFixedSize(true);
        if (AppSettings.customLayoutManager)
            recyclerView.setLayoutManager(new LayoutManager(mContext));
        animeAdapter.setItems(models);
        recyclerView.setAdapter(animeAdapter);
        if (b)
            recyclerView.requestFocus();
        else
            loadMoreLayout.requestFocus();
    }
}
