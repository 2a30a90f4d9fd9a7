package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.leanback.widget.VerticalGridView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.util.DialogHelper$IOException;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;
import java.util.List;

import ui.AppSettings;

import adapters.PlaylistAdapter;
import adapters.StringTable;

import models.Playlist;
import data.Channel;

import codec.StringDecoder;
import text.TextDecoder;
import labels.LabelResolver;
import resources.ResourceText;
import logging.Logger;

public class DialogFactory {

    public static int defaultCount = 6;

    public static void showLockDialog(Channel channel, final int tappedIndex, AppSettings activity, Realm realm) {
        Dialog lockDialog = new Dialog(activity, R.style.SlideDownDialog);
        Window lockDialogWindow = lockDialog.getWindow();
        WindowManager.LayoutParams lockDialogwindowAttrs = lockDialogWindow.getAttributes();
        lockDialogwindowAttrs.gravity = Gravity.TOP;
        lockDialogwindowAttrs.height = WindowManager.LayoutParams.MATCH_PARENT;
        lockDialogwindowAttrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        lockDialogWindow.setAttributes(lockDialogwindowAttrs);
        LayoutInflater lockDialogInflater = activity.getLayoutInflater();
        View lockDialogLayout = lockDialogInflater.inflate(R.layout.lock_dialog,  null);
        try {
            ImageView logoImage = lockDialogLayout.findViewById(R.id.logoView);
            AppUtils.loadLogo(logoImage, AppSettings.logoSource, activity);
        } catch(Exception e) {}
        lockDialog.setContentView(lockDialogLayout);
        lockDialog.show();
        TextView descTextView = lockDialogLayout.findViewById(R.id.descTextView);
        descTextView.setText(ResourceText.get(R.string.unlock_cha));
        TextView code1,code2,code3,code4;
        code1 = lockDialogLayout.findViewById(R.id.code1);
        code2 = lockDialogLayout.findViewById(R.id.code2);
        code3 = lockDialogLayout.findViewById(R.id.code3);
        code4 = lockDialogLayout.findViewById(R.id.code4);
        CheckBox rememberCheck = lockDialogLayout.findViewById(R.id.checkBox);
        final boolean[] isTrimmed = {false};
        LinearLayout one,two,three,four,five,six,seven,eight,nine,zero;
        one = lockDialogLayout.findViewById(R.id.one);
        two = lockDialogLayout.findViewById(R.id.two);
        three = lockDialogLayout.findViewById(R.id.three);
        four = lockDialogLayout.findViewById(R.id.four);
        five = lockDialogLayout.findViewById(R.id.five);
        six = lockDialogLayout.findViewById(R.id.six);
        seven = lockDialogLayout.findViewById(R.id.seven);
        eight = lockDialogLayout.findViewById(R.id.eight);
        nine = lockDialogLayout.findViewById(R.id.nine);
        zero = lockDialogLayout.findViewById(R.id.zero);
        final String[] channelCode = {channel.getChannelCode()};
        final String[] categoryCode = {channel.getCategoryCode()};
        final String[] tempCategoryCode = {channel.getTempCategoryCode()};
        final String[] subCode = {channel.getSubCode()};
        final int[] channelPos = {0};
        final int[] tappedPos = {0};
        View.OnClickListener one1 = v -> onDigitEntered(channelPos,
                channelCode,
                code1,
                activity,
                tappedPos,
                categoryCode,
                code2,
                tempCategoryCode,
                code3,
                subCode,
                code4,
                channel,
                tappedIndex,
                isTrimmed,
                realm,
                lockDialog,
                v);
        one.setOnClickListener(one1);
        View.OnClickListener two1 = v -> onDigitEntered(channelPos, channelCode, code1, activity, tappedPos, categoryCode, code2, tempCategoryCode, code3, subCode, code4, channel, tappedIndex, isTrimmed, realm, lockDialog, v);
        two.setOnClickListener(two1);
        View.OnClickListener three1 = v -> onDigitEntered(channelPos, channelCode, code1, activity, tappedPos, categoryCode, code2, tempCategoryCode, code3, subCode, code4, channel, tappedIndex, isTrimmed, realm, lockDialog, v);
        three.setOnClickListener(three1);
        View.OnClickListener four1 = v -> onDigitEntered(channelPos, channelCode, code1, activity, tappedPos, categoryCode, code2, tempCategoryCode, code3, subCode, code4, channel, tappedIndex, isTrimmed, realm, lockDialog, v);
        four.setOnClickListener(four1);
        View.OnClickListener five1 = v -> onDigitEntered(channelPos, channelCode, code1, activity, tappedPos, categoryCode, code2, tempCategoryCode, code3, subCode, code4, channel, tappedIndex, isTrimmed, realm, lockDialog, v);
        five.setOnClickListener(five1);
        View.OnClickListener six1 = v -> onDigitEntered(channelPos, channelCode, code1, activity, tappedPos, categoryCode, code2, tempCategoryCode, code3, subCode, code4, channel, tappedIndex, isTrimmed, realm, lockDialog, v);
        six.setOnClickListener(six1);
        View.OnClickListener seven1 = v -> onDigitEntered(channelPos, channelCode, code1, activity, tappedPos, categoryCode, code2, tempCategoryCode, code3, subCode, code4, channel, tappedIndex, isTrimmed, realm, lockDialog, v);
        seven.setOnClickListener(seven1);
        View.OnClickListener eight1 = v -> onDigitEntered(channelPos, channelCode, code1, activity, tappedPos, categoryCode, code2, tempCategoryCode, code3, subCode, code4, channel, tappedIndex, isTrimmed, realm, lockDialog, v);
        eight.setOnClickListener(eight1);
        View.OnClickListener nine1 = v -> onDigitEntered(channelPos, channelCode, code1, activity, tappedPos, categoryCode, code2, tempCategoryCode, code3, subCode, code4, channel, tappedIndex, isTrimmed, realm, lockDialog, v);
        nine.setOnClickListener(nine1);
        View.OnClickListener zero1 = v -> onDigitEntered(channelPos, channelCode, code1, activity, tappedPos, categoryCode, code2, tempCategoryCode, code3, subCode, code4, channel, tappedIndex, isTrimmed, realm, lockDialog, v);
        zero.setOnClickListener(zero1);
        DialogKeyListener lockKeyListener = new DialogKeyListener(tappedPos,
                activity,
                lockDialog,
                channelPos,
                channelCode,
                code1,
                categoryCode,
                code2,
                tempCategoryCode,
                code3,
                subCode,
                code4,
                channel,
                tappedIndex,
                isTrimmed,
                realm);
        lockDialog.setOnKeyListener(lockKeyListener);
        rememberCheck.setVisibility(CheckBox.VISIBLE);
        rememberCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onRememberChecked(isTrimmed, buttonView, isChecked));
    }

    public static void onDigitEntered(
            int[] channelPos,
            String[] channelCode,
            TextView code1,
            AppSettings activity,
            int[] tappedPos,
            String[] categoryCode,
            TextView code2,
            String[] tempCategoryCode,
            TextView code3,
            String[] subCode,
            TextView code4,
            Channel channel,
            int tappedIndex,
            boolean[] isTrimmed,
            Realm realm,
            Dialog lockDialog,
            View view) {
        navigateFocusSecondary(channelPos,
                channelCode,
                code1,
                activity,
                tappedPos,
                categoryCode,
                code2,
                tempCategoryCode,
                code3,
                subCode,
                code4,
                channel,
                tappedIndex,
                isTrimmed,
                realm,
                lockDialog,
                view);
    }

    private static void applyLockState(AppSettings activity, View v) {
        try {
            AppUtils.exitApp(activity, true);
        } catch (DialogHelper$IOException e) {
        }
    }

    public static void showPlaylistDialog(Context context, AppSettings activity) {
        final Dialog dialog = createPauseDialog(context, false);
        AppSettings.currentDialog = dialog;
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.playlists_change_dialog, null);
        VerticalGridView verticalList = view.findViewById(R.id.verticalList);
        Realm realm = activity.realm;
        RealmQuery<Playlist> query = realm.where(Playlist.class);
        int seed = FirebaseStorage$2.a();
        String queryField = FirebaseStorage$2.b(284, seed * 5 % seed != 0 ? StringTable.decode(40, "") : "");
        query = query.z(queryField);
        int seed2 = FirebaseStorage$2.a();
        String flagField = FirebaseStorage$2.b(68, seed2 * 2 % seed2 != 0 ? StringTable.decode(22, "") : "");
        query = query.i(flagField, Boolean.FALSE);
        int seed3 = FirebaseStorage$2.a();
        String primarySortField = FirebaseStorage$2.b(3, seed3 * 5 % seed3 != 0 ? StringTable.decode(96, "") : "");
        int seed4 = FirebaseStorage$2.a();
        String secondarySortField = FirebaseStorage$2.b(290, seed4 * 5 % seed4 == 0 ? "" : StringDecoder.decode("", 87));
        Sort[] sortOrders = new Sort[]{Sort.DESCENDING,
                Sort.ASCENDING};
        List<Playlist> playlists = query.C(primarySortField, sortOrders[0], secondarySortField, sortOrders[1]).m();
        PlaylistAdapter PlaylistAdapter = new PlaylistAdapter(playlists, dialog, activity);
        verticalList.setAdapter(PlaylistAdapter);
        int in = playlists.indexOf(activity.currentPlaylist);
        if (in != -1) {
            verticalList.setSelectedPosition(in);
        }
        dialog.setContentView(view);
        dialog.show();
        verticalList.requestFocus();
        dialog.setOnCancelListener(di -> onDialogDismissed(activity, di));
    }

    private static void onTaskComplete(ProgressBar progressBar, Button purchase, Task<Void> task) {
        if (task.isSuccessful()) {
            int seed = StringTable.seed();
            Logger.log(StringTable.decode(25, seed * 4 % seed == 0 ? "" : FirebaseStorage$2.b(65, "")),
                    task.getResult());
        } else {
            int seed = StringTable.seed();
            Logger.log(StringTable.decode(282, seed * 3 % seed != 0 ? TextDecoder.decode("", 35) : ""));
            progressBar.setVisibility(ProgressBar.GONE);
            purchase.setEnabled(true);
        }
    }

    public static void showVodTipsOnce(boolean forceShow, SharedPreferences preferences, Context context) {
        int seed = LabelResolver.seed();
        final String KEY_VOD_TIPS_SEEN = LabelResolver.decode(seed * 5 % seed != 0 ? FirebaseStorage$2.b(43, "") : "", 2295, 118);
        boolean tipsSeen = preferences.getBoolean(KEY_VOD_TIPS_SEEN, false);
        if (context == null) return;
        if (tipsSeen && !forceShow) return;
        if (!tipsSeen) {
            SharedPreferences.Editor editor = preferences.edit();
            int seed2 = LabelResolver.seed();
            String keySource = seed2 * 5 % seed2 != 0 ? StringDecoder.decode("", 80) : "";
            editor.putBoolean(LabelResolver.decode(keySource, 146, 116), true).apply();
        }
        new MaterialAlertDialogBuilder(context).setTitle(context.getString(R.string.general_vod_tips)).e(context.getString(R.string.general_vod_tips_desc)).h(context.getString(R.string.close), null).m();
    }

    private static void showErrorToast(Context context, ProgressBar progressBar, Button purchase, Exception e) {
        e.printStackTrace();
        int seed = LabelResolver.seed();
        Toast.makeText(context, LabelResolver.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 15) : "", 145, 55)
                        + e.getMessage(),
                Toast.LENGTH_LONG).show();
        progressBar.setVisibility(ProgressBar.GONE);
        purchase.setEnabled(true);
        int seed2 = LabelResolver.seed();
        String prefixSource = seed2 * 5 % seed2 != 0 ? FirebaseStorage$2.b(113, "") : "";
        Logger.log(LabelResolver.decode(prefixSource, 236, 82)
                + e.getMessage());
    }
}
