package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.util.DialogHelper$IOException;
import com.gardario.im.vod.MoviesFragment;

import blur.DialogBuilder;
import callbacks.JobAction;
import ciphers.StringCipher;
import common.ResultAdapter;
import decoding.StringDecoder;
import encoding.TextDecoder;
import flags.BuildConfigFlags;
import jobs.AsyncJob;
import jobs.JobBody;
import mainthread.MainScheduler;
import schedulers.WorkerSchedulers;

import io.realm.Realm;
import io.realm.RealmQuery;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import settings.AppSettings;

import models.Channel;
import models.FavoriteEntity;
import models.SeriesItem;

public class AppDialogs {

    private static void uploadRecord(String[] type, String[] message, EditText editText, Context context, ProgressBar bar, String deviceId, String macAddress, FirebaseFirestore db, String key, Activity activity, Dialog dialog, View v) {
        if (type[0].equalsIgnoreCase(StringDecoder.decode("", 189))) {
            message[0] = StringDecoder.decode("", 154) + editText.getText().toString();
        }
        if (message[0].isEmpty()) {
            Toast.makeText(context, StringDecoder.decode("", 240), Toast.LENGTH_SHORT).show();
        } else {
            bar.setVisibility(View.VISIBLE);

            HashMap<String, Object> data = new HashMap<>();
            data.put(StringDecoder.decode("", 274), deviceId);
            data.put(StringDecoder.decode("", 174), AppUtils.getDeviceMacAddress());
            data.put(StringDecoder.decode("", 65), FieldValue.e());
            data.put(StringDecoder.decode("", 5), macAddress);
            data.put(StringDecoder.decode("", 72), message[0]);
            data.put(StringDecoder.decode("", 188), AppSettings.accountName);
            data.put(StringDecoder.decode("", 121), AppSettings.accountId);

            // One day before now
            long timestampMillis = new Date().getTime()-(1000 * 60 * 60 * 24);
            Date timestamp = new Date();
            timestamp.setTime(timestampMillis);

            CollectionReference collectionReference = db.collection(StringDecoder.decode("", 230));
            Task<QuerySnapshot> task = collectionReference.document(StringDecoder.decode("", 186)).collection(StringDecoder.decode("", 5)).document(deviceId).collection(StringDecoder.decode("", 252)).F(StringDecoder.decode("", 296), AppUtils.getDeviceMacAddress()).F(StringDecoder.decode("", 232), macAddress).G(StringDecoder.decode("", 38), timestamp).get();
            task.addOnSuccessListener(queryDocumentSnapshots -> onQueryResult(bar, context, key, activity, dialog, db, deviceId, data, queryDocumentSnapshots)).addOnFailureListener(e -> onError(bar, context, e));

        }
    }

    public static void showExpireDialog(Context context, Activity activity, SharedPreferences preferences, String message) {
        final Dialog dialog = createSizedDialog(context, 750, 400);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.expire_dialog, null);
        Button cancelButton = dialogView.findViewById(R.id.cancel);
        TextView desc = dialogView.findViewById(R.id.desc);
        CheckBox checkBox = dialogView.findViewById(R.id.checkBox);
        desc.setText(message);
        dialog.setContentView(dialogView);
        dialog.show();

        ImageView logoView = dialogView.findViewById(R.id.logoView);
        AppUtils.loadLogo(logoView, AppSettings.logoUrl, context);

        cancelButton.requestFocus();  // Focus on the cancel button initially

        cancelButton.setOnClickListener(v -> dismissDialog(dialog, v));

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> saveCheckedPreference(preferences, buttonView, isChecked));
    }

    private static void setAspectRatio(String[] aspect, String[] mAspect, PlayerView playerView, DialogInterface dialog, int which) {
        aspect[0] = mAspect[which];
        if (playerView != null) {
            if (aspect[0].equals(MoviesFragment.aspectFit))
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            else    if (aspect[0].equals(MoviesFragment.aspectFill))
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            else    if (aspect[0].equals(MoviesFragment.aspectZoom))
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            else    if (aspect[0].equals(MoviesFragment.aspectFixedHeight))
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
            else    if (aspect[0].equals(MoviesFragment.aspectFixedWidth))
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        }
        MoviesFragment.currentAspect = aspect[0];
    }

    public static Dialog showExternalPlayerDialog(Activity activity, Context context, String url, SharedPreferences mPrefs, ResultAdapter mAdapter, boolean getResultsForLiveTv, SeriesItem selectedItem, int seriesPosition, Fragment fragmentSeries) {
        // Create and show the dialog with an external player option
        try {
            if (BuildConfigFlags.adminLocked) {
                Toast.makeText(activity, activity.getString(R.string.this_feature_is_being_administrated), Toast.LENGTH_SHORT).show();
            } else {


                Dialog dialog = createPauseDialog(context, false);
                LayoutInflater inflater = activity.getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.external_player_vod_layout, null);

                ProgressBar loading = dialogView.findViewById(R.id.loading);
                LinearLayout row = dialogView.findViewById(R.id.row);
                LinearLayout vlcLayout = dialogView.findViewById(R.id.vlc);
                RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);

                // Hide both player options for live TV results
                if (getResultsForLiveTv) {
                    row.setVisibility(View.GONE);
                    vlcLayout.setVisibility(View.GONE);
                }

                // Fetch all installed packages
                PackageManager pm = activity.getPackageManager();
                List<PackageInfo> packages = pm.getInstalledPackages(0);

                List<String> pNames = new ArrayList<>();

                List<String> externalPlayer;

                if (AppSettings.currentChannel == null) {
                    if (url != null){
                        externalPlayer = AppUtils.findVideoPlayerApps(context,url);
                    }else {
                        externalPlayer = new ArrayList<>();
                    }
                } else {
                    externalPlayer = AppUtils.findVideoPlayerApps(context,AppSettings.currentChannel.getUrl());
                }

                // Build the player list in the background, then show it on the main thread
                JobBody mLoading =  emitter -> filterUserApps(packages, activity, externalPlayer, pNames, emitter);

                AsyncJob.create(mLoading)
                        .runOn(WorkerSchedulers.background())
                        .deliverOn(MainScheduler.get())
                        .doOnDone((JobAction) () -> showResultList(loading, recyclerView, getResultsForLiveTv, mAdapter, vlcLayout, dialogView, row, context, pNames)).start();

                // Set up button click listeners
                row.setOnClickListener(v -> saveAndOpenItem(mPrefs, dialog, mAdapter, url, activity, selectedItem, seriesPosition, fragmentSeries, v));

                vlcLayout.setOnClickListener(v -> saveAndOpenSeries(mPrefs, dialog, mAdapter, url, activity, selectedItem, seriesPosition, v));

                dialog.setContentView(dialogView);
                dialog.show();
                return dialog;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, TextDecoder.decode("", 1927), Toast.LENGTH_SHORT).show();
        }

        return null;
    }

    private static void saveRealmEntry(String id, String name, String logoUrl, String episodeUrl, String position, Realm realm) {

        try {
            FavoriteEntity favoriteEntity = new FavoriteEntity();
            favoriteEntity.setId(id);
            favoriteEntity.setName(name);
            favoriteEntity.setLogoUrl(logoUrl);
            favoriteEntity.setEpisodeUrl(episodeUrl);
            favoriteEntity.setPosition(position);
            realm.U1(favoriteEntity);

            // Check if the channel already exists in Realm
            RealmQuery<Channel> channelQuery = realm.where(Channel.class);
            Channel existingChannel = channelQuery.k(FirebaseStorage$2.b(140, ""), AppSettings.accountId).k(FirebaseStorage$2.b(4, ""), id).o();

            if (existingChannel != null) {
                // Channel exists in Realm, mark it and copy the values
                existingChannel.setFavorite(true);
                existingChannel.setFavoriteName(name);
                existingChannel.setFavoriteLogoUrl(logoUrl);
                existingChannel.setFavoriteEpisodeUrl(episodeUrl);
                existingChannel.setFavoritePosition(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean handleKeyEvent(int[] fontSize, AppSettings appSettings, Dialog dialog, int[] currentLineNumber, String[] decodedContents, TextView textView, String[] mMemberNames, TextView tt, String[] mSubtitleMenu, TextView tt1, String[] itemStyles, TextView tt2, Channel nowPlayingChannel, int streamId, boolean[] ss, Realm realm, DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return handleDialogKey(fontSize, appSettings, dialog, currentLineNumber, decodedContents, textView, mMemberNames, tt, mSubtitleMenu, tt1, itemStyles, tt2, nowPlayingChannel, streamId, ss, realm, dialogInterface, i, keyEvent);
    }

    public static void showGeneralDialog(String title, String message, Context context, Activity activity) {
        Dialog dialog = new Dialog(context, R.style.DialogBlack);

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.general_dialog, null);

        ImageView imageView = dialogView.findViewById(R.id.imageView);
        View Root = activity.getWindow().getDecorView();

        TextView tvTitle = dialogView.findViewById(R.id.title);
        TextView tvMessage = dialogView.findViewById(R.id.descTextView);

        tvTitle.setText(title);
        tvMessage.setText(message);

        try {
            AppUtils.loadLogo((ImageView) dialogView.findViewById(R.id.logoView), AppSettings.logoUrl, context);
        } catch (Exception ignored) {
        }
        Button cancel = (Button) dialogView.findViewById(R.id.cancel);
        ((Button) dialogView.findViewById(R.id.yes)).setVisibility(View.GONE);

        try {
            DialogBuilder.from(context).radius(10)
                    .sampling(5)
                    .capture(Root)
                    .into(imageView);
        }catch (Exception ignored){}

        dialog.setContentView(dialogView);
        dialog.show();

        cancel.setOnClickListener(v -> closeDialog(dialog, v));

    }

    private static void closeRealm2(Realm realm) {
        realm.close();
    }

    public static void showDialogOnUiThread(Context context, String editLabel, String title, boolean limit, AppSettings.ActionCallback mListener) {
        try {
            // Access the Activity from the Context and run on UI thread
            Activity activity = (Activity) context;
            activity.runOnUiThread(() -> {
                showInputDialog(context, editLabel, mListener, title, limit);
            });
        } catch (DialogHelper$IOException ignored) {
        }
    }

    private static void persistCheckState(boolean[] isChecked, SharedPreferences preferences, CompoundButton buttonView, boolean isChecked1) {
        if (isChecked1) {
            isChecked[0] = true;
            preferences.edit().putBoolean(StringCipher.decode("", 3, 17), true).apply();
        } else {
            isChecked[0] = false;
            preferences.edit().putInt(StringCipher.decode("", 25, 116), 0).apply();
            preferences.edit().putBoolean(StringCipher.decode("", 113, 87), false).apply();
        }
    }
}
