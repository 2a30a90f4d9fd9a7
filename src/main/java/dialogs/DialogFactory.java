package dialogs;

import main.AppSettings;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import codec.StringCodec;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.firebase.storage.StorageReference;
import com.gardario.im.maxxonline.R;
import se.simbio.encryption.Encryption;
import java.util.List;
import app.dialogs.AppUtils;
import app.dialogs.DimensionHelper;
import app.dialogs.RealmConfigProvider;

import model.Channel;
import org.json.JSONObject;

import strings.StringTable;
import text.TextDecoder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.gardario.im.util.DialogHelper$IOException;
import alerts.AlertDialogs;
import jp.wasabeef.blurry.Blurry;
import labels.LabelResolver;
import resources.ResourceText;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Base64;
import android.widget.RadioGroup;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.LiveData;
import androidx.media3.ui.PlayerView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gardario.im.vod.MoviesFragment;
import io.realm.Realm;
import java.util.AbstractList;
import java.util.Arrays;
import adapter.PlaylistAdapter;
import cipher.StringCipher;
import playlists.Playlist;
import logging.Logger;
import qrcode.QrCodeGenerator;
import codec.StringDecoder;
import org.json.JSONException;

import android.view.Display;
import android.widget.CheckBox;
import com.google.firebase.functions.HttpsCallableResult;
import java.util.Map;
import adapters.DisplayModeAdapter;
import codec.KeyDecoder;

import android.os.CountDownTimer;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.functions.FirebaseFunctions;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import org.videolan.libvlc.MediaPlayer;
import adapters.TrackListAdapter;

import android.widget.RadioButton;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.gardario.im.LiveTvFragment;
import io.realm.RealmObject;
import model.FavoriteEntity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.ListResult;
import java.util.UUID;
import backup.BackupEntry;
import player.controls.AppManager;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import java.util.ArrayList;
import strings.LocalizedTextResolver;
import ui.SourceRepository;

import io.realm.RealmQuery;
import io.realm.Sort;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.gardario.im.SeriesActivityApple;
import com.gardario.im.listener.LayoutManager;
import io.reactivex.CompletableEmitter;
import screens.DetailActivity;
import adapters.ResultAdapter;
import model.Episode;

import androidx.media3.ui.AspectRatioFrameLayout;
import com.google.firebase.firestore.FieldValue;
import io.reactivex.functions.Action;
import config.BuildConfigFlags;
import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Builds and executes reusable UI dialogs.
 */
// Dialog helpers for exit, timers, password prompts, saved choices and keyboard focus moves.
public class DialogFactory 
{
    // Digit keys step through the four code fields; a digit on a filled field counts as a failed attempt.
    private static boolean handleDialogKey(final int[] idx1_y, final AppSettings MainAL, final Dialog dialog, final int[] idx1, final String[] idx1_z, final TextView tv, final String[] idx2_z, final TextView tv2, final String[] idx3_z, final TextView tv3, final String[] idx4_z, final TextView tv4, final Channel channel, final int pos,
            final boolean[] isCheckedArr, final Realm db, final DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (unlockAttemptsUsedUp(idx1_y, MainAL, dialog)) {
            return true;
        }
        int i = 15;
        TextView textView4;
        if ((keyCode == KeyEvent.KEYCODE_0 || keyCode == KeyEvent.KEYCODE_NUMPAD_0) && event.getAction() == 0) {
            if (idx1[0] == 0) {
                if (idx1_z[0].equals("0")) {
                    textView4 = tv;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 1;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 1) {
                if (idx2_z[0].equals("0")) {
                    textView4 = tv2;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 2;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 2) {
                if (idx3_z[0].equals("0")) {
                    textView4 = tv3;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 3;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx4_z[0].equals("0")) {
                textView4 = tv4;
                textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                if (Integer.parseInt("0") != 0) {
                    i = 5;
                } else {
                    idx1[0] = 3;
                }
                if (i != 0) {
                    MainAL.playChannel(channel, pos, false, false, null, null, true, false, false, false);
                }
                String password = channel.getId();
                if (isCheckedArr[0]) {
                    DialogFactory.runRealmTransaction(password, db);
                }
                dialog.cancel();
            } else {
                idx1_y[0] = idx1_y[0] + 1;
            }
        }
        if ((keyCode == KeyEvent.KEYCODE_1 || keyCode == KeyEvent.KEYCODE_NUMPAD_1) && event.getAction() == 0) {
            if (idx1[0] == 0) {
                if (idx1_z[0].equals("1")) {
                    textView4 = tv;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 1;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 1) {
                if (idx2_z[0].equals("1")) {
                    textView4 = tv2;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 2;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 2) {
                if (idx3_z[0].equals("1")) {
                    textView4 = tv3;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 3;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx4_z[0].equals("1")) {
                textView4 = tv4;
                textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                int idx3_x = Integer.parseInt("0");
                if (idx3_x == 0) {
                    idx1[0] = 3;
                    MainAL.playChannel(channel, pos, false, false, null, null, true, false, false, false);
                }
                String password = channel.getId();
                if (isCheckedArr[0]) {
                    DialogFactory.runRealmTransaction(password, db);
                }
                dialog.cancel();
            } else {
                idx1_y[0] = idx1_y[0] + 1;
            }
        }
        if ((keyCode == KeyEvent.KEYCODE_2 || KeyEvent.KEYCODE_NUMPAD_2 == keyCode) && event.getAction() == 0) {
            if (idx1[0] == 0) {
                if (idx1_z[0].equals("2")) {
                    textView4 = tv;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 1;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 1) {
                if (idx2_z[0].equals("2")) {
                    textView4 = tv2;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 2;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 2) {
                if (idx3_z[0].equals("2")) {
                    textView4 = tv3;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 3;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx4_z[0].equals("2")) {
                textView4 = tv4;
                textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                int idx3_x = Integer.parseInt("0");
                if (idx3_x == 0) {
                    idx1[0] = 3;
                    MainAL.playChannel(channel, pos, false, false, null, null, true, false, false, false);
                }
                String password = channel.getId();
                if (isCheckedArr[0]) {
                    DialogFactory.runRealmTransaction(password, db);
                }
                dialog.cancel();
            } else {
                idx1_y[0] = idx1_y[0] + 1;
            }
        }
        if ((keyCode == KeyEvent.KEYCODE_3 || KeyEvent.KEYCODE_NUMPAD_3 == keyCode) && event.getAction() == 0) {
            if (idx1[0] == 0) {
                if (idx1_z[0].equals("3")) {
                    textView4 = tv;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 1;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 1) {
                if (idx2_z[0].equals("3")) {
                    textView4 = tv2;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 2;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 2) {
                if (idx3_z[0].equals("3")) {
                    textView4 = tv3;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 3;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx4_z[0].equals("3")) {
                textView4 = tv4;
                textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                int idx3_x = Integer.parseInt("0");
                if (idx3_x == 0) {
                    idx1[0] = 3;
                    MainAL.playChannel(channel, pos, false, false, null, null, true, false, false, false);
                }
                String password = channel.getId();
                if (isCheckedArr[0]) {
                    DialogFactory.runRealmTransaction(password, db);
                }
                dialog.cancel();
            } else {
                idx1_y[0] = idx1_y[0] + 1;
            }
        }
        if ((keyCode == KeyEvent.KEYCODE_4 || KeyEvent.KEYCODE_NUMPAD_4 == keyCode) && event.getAction() == 0) {
            if (idx1[0] == 0) {
                if (idx1_z[0].equals("4")) {
                    textView4 = tv;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 1;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 1) {
                if (idx2_z[0].equals("4")) {
                    textView4 = tv2;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 2;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 2) {
                if (idx3_z[0].equals("4")) {
                    textView4 = tv3;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 3;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx4_z[0].equals("4")) {
                textView4 = tv4;
                textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                int idx3_x = Integer.parseInt("0");
                if (idx3_x == 0) {
                    idx1[0] = 3;
                    MainAL.playChannel(channel, pos, false, false, null, null, true, false, false, false);
                }
                String password = channel.getId();
                if (isCheckedArr[0]) {
                    DialogFactory.runRealmTransaction(password, db);
                }
                dialog.cancel();
            } else {
                idx1_y[0] = idx1_y[0] + 1;
            }
        }
        if ((keyCode == KeyEvent.KEYCODE_5 || KeyEvent.KEYCODE_NUMPAD_5 == keyCode) && event.getAction() == 0) {
            if (idx1[0] == 0) {
                if (idx1_z[0].equals("5")) {
                    textView4 = tv;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 1;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 1) {
                if (idx2_z[0].equals("5")) {
                    textView4 = tv2;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 2;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 2) {
                if (idx3_z[0].equals("5")) {
                    textView4 = tv3;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 3;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx4_z[0].equals("5")) {
                textView4 = tv4;
                textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                int idx3_x = Integer.parseInt("0");
                if (idx3_x == 0) {
                    idx1[0] = 3;
                    MainAL.playChannel(channel, pos, false, false, null, null, true, false, false, false);
                }
                String password = channel.getId();
                if (isCheckedArr[0]) {
                    DialogFactory.runRealmTransaction(password, db);
                }
                dialog.cancel();
            } else {
                idx1_y[0] = idx1_y[0] + 1;
            }
        }
        if ((keyCode == KeyEvent.KEYCODE_6 || KeyEvent.KEYCODE_NUMPAD_6 == keyCode) && event.getAction() == 0) {
            if (idx1[0] == 0) {
                if (idx1_z[0].equals("6")) {
                    textView4 = tv;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 1;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 1) {
                if (idx2_z[0].equals("6")) {
                    textView4 = tv2;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 2;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 2) {
                if (idx3_z[0].equals("6")) {
                    textView4 = tv3;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 3;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx4_z[0].equals("6")) {
                textView4 = tv4;
                textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                int idx3_x = Integer.parseInt("0");
                if (idx3_x == 0) {
                    idx1[0] = 3;
                    MainAL.playChannel(channel, pos, false, false, null, null, true, false, false, false);
                }
                String password = channel.getId();
                if (isCheckedArr[0]) {
                    DialogFactory.runRealmTransaction(password, db);
                }
                dialog.cancel();
            } else {
                idx1_y[0] = idx1_y[0] + 1;
            }
        }
        if ((keyCode == KeyEvent.KEYCODE_7 || KeyEvent.KEYCODE_NUMPAD_7 == keyCode) && event.getAction() == 0) {
            if (idx1[0] == 0) {
                if (idx1_z[0].equals("7")) {
                    textView4 = tv;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 1;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 1) {
                if (idx2_z[0].equals("7")) {
                    textView4 = tv2;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 2;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 2) {
                if (idx3_z[0].equals("7")) {
                    textView4 = tv3;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 3;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx4_z[0].equals("7")) {
                textView4 = tv4;
                textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                idx1[0] = 3;
                MainAL.playChannel(channel, pos, false, false, null, null, true, false, false, false);
                if (isCheckedArr[0]) {
                    DialogFactory.runRealmTransaction(channel.getId(), db);
                }
                dialog.cancel();
            } else {
                idx1_y[0] = idx1_y[0] + 1;
            }
        }
        if ((keyCode == KeyEvent.KEYCODE_8 || KeyEvent.KEYCODE_NUMPAD_8 == keyCode) && event.getAction() == 0) {
            if (idx1[0] == 0) {
                if (idx1_z[0].equals("8")) {
                    textView4 = tv;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 1;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 1) {
                if (idx2_z[0].equals("8")) {
                    textView4 = tv2;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 2;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 2) {
                if (idx3_z[0].equals("8")) {
                    textView4 = tv3;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 3;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx4_z[0].equals("8")) {
                textView4 = tv4;
                textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                int idx3_x = Integer.parseInt("0");
                if (idx3_x == 0) {
                    idx1[0] = 3;
                    MainAL.playChannel(channel, pos, false, false, null, null, true, false, false, false);
                }
                String password = channel.getId();
                if (isCheckedArr[0]) {
                    DialogFactory.runRealmTransaction(password, db);
                }
                dialog.cancel();
            } else {
                idx1_y[0] = idx1_y[0] + 1;
            }
        }
        if ((keyCode == KeyEvent.KEYCODE_9 || KeyEvent.KEYCODE_NUMPAD_9 == keyCode) && event.getAction() == 0) {
            if (idx1[0] == 0) {
                if (idx1_z[0].equals("9")) {
                    textView4 = tv;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 1;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 1) {
                if (idx2_z[0].equals("9")) {
                    textView4 = tv2;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 2;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx1[0] == 2) {
                if (idx3_z[0].equals("9")) {
                    textView4 = tv3;
                    textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                    idx1[0] = 3;
                } else {
                    idx1_y[0] = idx1_y[0] + 1;
                }
            } else if (idx4_z[0].equals("9")) {
                textView4 = tv4;
                textView4.setTextColor(MainAL.getResources().getColor(R.color.focused_button));
                int idx3_x = Integer.parseInt("0");
                if (idx3_x == 0) {
                    idx1[0] = 3;
                    MainAL.playChannel(channel, pos, false, false, null, null, true, false, false, false);
                }
                String password = channel.getId();
                if (isCheckedArr[0]) {
                    DialogFactory.runRealmTransaction(password, db);
                }
                dialog.cancel();
            } else {
                idx1_y[0] = idx1_y[0] + 1;
            }
        }
        return false;
    }

    public static void submitRegistration(
            EditText usernameInput,
            EditText passwordInput,
            EditText confirmPasswordInput,
            Button createButton,
            Context context,
            String secretKey,
            JSONObject profileJson,
            StorageReference filePathRef,
            ProgressBar progressBar,
            TextView errorText,
            TextView hintText,
            LinearLayout photoSection,
            LinearLayout errorSection,
            Button registerButton,
            Activity activity,
            View view,
            Dialog initialDialog,
            String folderCode,
            List channelList,
            SharedPreferences tvPrefs,
            AppSettings MainAL,
            View rootView
    ) {
        validateAndSubmit(
                usernameInput, passwordInput, confirmPasswordInput,
                createButton, context, secretKey, profileJson,
                filePathRef, progressBar, errorText, hintText,
                photoSection, errorSection, registerButton,
                activity, view, initialDialog, folderCode,
                channelList, tvPrefs, MainAL, rootView
        );
    }

    private static void validateAndSubmit(
            EditText usernameInput,
            EditText passwordInput,
            EditText confirmPasswordInput,
            Button createButton,
            Context context,
            String secretKey,
            JSONObject profileJson,
            StorageReference filePathRef,
            ProgressBar progressBar,
            TextView errorText,
            TextView hintText,
            LinearLayout photoSection,
            LinearLayout errorSection,
            Button registerButton,
            Activity activity,
            View view,
            Dialog initialDialog,
            String folderCode,
            List channelList,
            SharedPreferences tvPrefs,
            AppSettings MainAL,
            View rootView
    ) {
        Editable usernameText = usernameInput.getText();
        String username;
        String password;

        if (Integer.parseInt("0") != 0) {
            username = null;
            password = null;
        } else {
            username = usernameText.toString();
            password = passwordInput.getText().toString();
        }

        String confirmPassword = confirmPasswordInput.getText().toString();

        if (!username.isEmpty() && !password.isEmpty() && !confirmPassword.isEmpty()) {

            if (password.equals(confirmPassword)) {

                if (password.length() >= 6) {

                    createButton.setEnabled(false);
                    int seed = TextDecoder.seed();
                    Toast toast = Toast.makeText(
                            context,
                            TextDecoder.decode(seed * 3 % seed != 0 ? StringTable.decode(18, "") : "", 200),
                            Toast.LENGTH_SHORT);

                    Encryption b;
                    if (Integer.parseInt("0") != 0) {
                        b = null;
                    } else {
                        toast.show();
                        b = Encryption.getDefault(password, secretKey, new byte[16]);
                    }

                    b.encryptAsync(profileJson.toString(),
                            new UploadCallback(filePathRef, secretKey, username, context,progressBar, errorText, hintText, usernameInput, passwordInput,
                                    confirmPasswordInput, createButton, photoSection, errorSection,
                                    registerButton, activity, view, initialDialog, folderCode,
                                    channelList, tvPrefs, MainAL));

                } else {
                    int seed = TextDecoder.seed();
                    Toast.makeText(
                            context,
                            TextDecoder.decode(seed * 3 % seed == 0 ? "" : FirebaseStorage$2.b(62, ""), 230),
                            Toast.LENGTH_SHORT).show();
                }

            } else {
                int seed = TextDecoder.seed();
                Toast.makeText(
                        context,
                            TextDecoder.decode(seed * 5 % seed == 0 ? "" : StringCodec.decode("", 51, 60), -33),
                        Toast.LENGTH_SHORT).show();
            }

        } else {
            int seed = TextDecoder.seed();
            Toast.makeText(
                    context,
                        TextDecoder.decode(seed * 5 % seed != 0 ? StringTable.decode(98, "") : "", 100),
                    Toast.LENGTH_SHORT).show();
        }
    }


    private static void setFlagFromCheck(boolean[] flags, CompoundButton buttonView, boolean isChecked) {
        flags[0] = isChecked;
    }

    private static void bindCreateButton(Activity activity, SharedPreferences registerPref,LinearLayout registerCloudLlt,
                                         TextView contactTv,
                                         LinearLayout errorLlt,
                                         EditText et1, View customView, EditText et2, EditText et3, Context context, String str,
                                         StorageReference filePathRef, ProgressBar pd, TextView errorTv2, Button cloudBtn,
                                         Dialog dialog, String str2, List channel, AppSettings MainAL, View rootView) {
        AppSettings settings = (AppSettings) activity;
        String digits = "0";
        int parsed = Integer.parseInt("0");
        View createView = null;
        int i;
        String empty;
        JSONObject settingsJson;
        if (parsed != 0) {
            i = 9;
            empty = "0";
            settingsJson = null;
        } else {
            settingsJson = AppUtils.toJson(settings, registerPref);
            registerCloudLlt.setVisibility(View.GONE);
            empty = "0";
            i = 8;
        }
        if (i != 0) {
            contactTv.setVisibility(View.GONE);
            errorLlt.setVisibility(View.VISIBLE);
        } else {
            digits = empty;
        }
        if (Integer.parseInt(digits) == 0) {
            et1.requestFocus();
            createView = customView.findViewById(R.id.createEncryptedCloud);
        }
        Button createBtn = (Button) createView;
        createBtn.setOnClickListener(new CreateClickListener(et1, et2, et3, createBtn,
                context, str, settingsJson, filePathRef, pd, errorTv2, contactTv, errorLlt, registerCloudLlt, cloudBtn,
                activity, customView, dialog, str2, channel, registerPref, MainAL)
        );
    }

    private static void onDialogDismissed(AppSettings MainAL, DialogInterface dialog) {
        if (MainAL.needsReload()) {
            Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(MainAL::reloadContent, 500);

        }
    }

    static void clearFieldAndAdvance(int[] idx1,
                                             String[] snapshot, TextView tv,
                                             Context context, String[] snapshot1, TextView tv2, String[] snapshot2, TextView tv3, String[]
                                                     snapshot3, TextView tv4, Channel channel, Dialog dialog, View rootView) {
        if (idx1[0] == 0) {
            snapshot[0] = "1";
            idx1[0] = 1;
            tv.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else if (idx1[0] == 1) {
            snapshot1[0] = "1";
            idx1[0] = 2;
            tv2.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else if (idx1 [0] == 2) {
            snapshot2[0] = "1";
            idx1[0] = 3;
            tv3.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            snapshot3[0] = "1";
            int idx3_x = Integer.parseInt("0");
            if (idx3_x == 0) {
                idx1[0] = 4;
                tv4.setTextColor(context.getResources().getColor(R.color.focused_button));
            }
            DialogFactory.sendVerificationCode(snapshot[0], snapshot1[0], snapshot2[0], snapshot3[0], channel);
            dialog.cancel();
        }
    }

	public static Dialog showNoticeDialog(String text, Activity activity, Context context) {
		//Set up for dialog
		Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		
		LayoutInflater inflater;
		if (Integer.parseInt("0") != 0) {
			dialog = null;
			inflater = null;
		} else {
			inflater = activity.getLayoutInflater();
		}
		View layout = inflater.inflate(R.layout.general_dialog, null); //Layout
		
		ImageView logo;
		if (Integer.parseInt("0") != 0) {
			logo = null;
		} else {
			logo = layout.findViewById(R.id.imageView);
		}
		
		View parent = activity.getWindow().getDecorView();
		
		View title;
		if (Integer.parseInt("0") != 0) {
			title = null;
		} else {
			title = layout.findViewById(R.id.title);
		}
		
		View progress;
		if (Integer.parseInt("0") != 0) {
			progress = null;
		} else {
			progress = layout.findViewById(R.id.loading);
		}
		
		View desc;
		if (Integer.parseInt("0") != 0) {
			desc = null;
		} else {
			((ProgressBar) progress).setVisibility(View.VISIBLE);
			desc = layout.findViewById(R.id.descTextView);
		}
		
		if(Integer.parseInt("0") != 0){
			desc = null;
		}else{
			((TextView) title).setText(activity.getString(R.string.notice));
			((TextView) desc).setText(text);
		}
		
		Button cancelButton;
		if (Integer.parseInt("0") != 0) {
			cancelButton = null;
		} else {
			cancelButton = layout.findViewById(R.id.cancel);
		}
		
		Button yesButton;
		if (Integer.parseInt("0") != 0) {
			yesButton = null;
		} else {
			yesButton = layout.findViewById(R.id.yes);
		}
		
		try {
			Blurry.with(context).radius(10).sampling(5)
					.capture(parent).into(logo);
		} catch (Exception e) {
		}

		//Set up
		dialog.setContentView(layout);
		dialog.show();
		
		yesButton.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);
		dialog.setCancelable(false);
		
		try {
			AppUtils.loadLogo(layout.findViewById(R.id.logoView), AppSettings.logoUrl, context);
		} catch (Exception e) {
			
		}
		
		return dialog;
	}
	
	
	@SuppressWarnings("deprecation")
	private static void enterPinDigit(int[] cur_pos, String[] codeIns, TextView txtView, Context context, String[] codeIns2, TextView txtView2, String[] codeIns3, TextView txtView3, String[] codeIns4, TextView txtView4, Channel ch, Dialog dialog, View arg0) {
		
		switch (cur_pos[0]) {
		case 0:
			codeIns[0] = "2";
			cur_pos[0] = 1;
			txtView.setTextColor(context.getResources().getColor(
					R.color.focused_button));
			break;

		case 1:
			codeIns2[0] = "2";
			cur_pos[0] = 2;
			txtView2.setTextColor(context.getResources().getColor(
					R.color.focused_button));
			break;

		case 2:
			codeIns3[0] = "2";
			cur_pos[0] = 3;
			txtView3.setTextColor(context.getResources().getColor(
					R.color.focused_button));
			break;

		default:
			codeIns4[0] = "2";
			if (Integer.parseInt("0") == 0) {
				cur_pos[0] = 4;
				txtView4.setTextColor(context.getResources().getColor(
						R.color.focused_button));
			}
			sendVerificationCode(codeIns[0], codeIns2[0], codeIns3[0], codeIns4[0], ch);
			dialog.cancel();
		}
	}
	
	
	public static void showLockDialog(Channel ch, Context context, Activity activity) {
		
		if (ch.isLocked()) {
			AlertDialogs.Companion alerts = AlertDialogs.Companion;
			int seed = FirebaseStorage$2.a();
			String title = FirebaseStorage$2.b(152,
					seed * 5 % seed == 0 ? "" : LabelResolver.resolve("", 100, 93));
			int seed2 = FirebaseStorage$2.a();
			alerts.show(activity, title,
					FirebaseStorage$2.b(2601,
					seed2 * 4 % seed2 != 0 ? StringTable.lookup(119, "")
					: ""));
			return;
		}
		
		//Set up for dialog
		final Dialog dialog = new Dialog(context, R.style.SlideDownDialog);
		
		Window window;
		WindowManager.LayoutParams wmlp;
		
		if (Integer.parseInt("0") != 0) {
			window = null;
			wmlp = null;
		} else {
			window = dialog.getWindow();
			wmlp = window.getAttributes();
		}
		
		if (Integer.parseInt("0") != 0) {
			wmlp = null;
		} else {
			wmlp.gravity = Gravity.TOP;
			wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
		}
		
		if (Integer.parseInt("0") == 0) {
			wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(wmlp);
		}
		
		LayoutInflater inflater;
		
		if (Integer.parseInt("0") != 0) {
			inflater = null;
		} else {
			inflater = activity.getLayoutInflater();
		}

		View layout = inflater.inflate(R.layout.lock_dialog, null); //Layout
		dialog.setContentView(layout);
		
		try {
			AppUtils.loadLogo(layout.findViewById(R.id.logoView), AppSettings.logoUrl, activity);
		} catch (Exception e) {
		}

		//Set up
		
		dialog.show();
		
		TextView descTV;
		if (Integer.parseInt("0") != 0) {
			descTV = null;
		} else {
			descTV = layout.findViewById(R.id.descTextView);
		}
		
		if (Integer.parseInt("0") == 0) {
			descTV.setText(ResourceText.getString(R.string.digt) + " " + ch.getName());
		}
		
		TextView txtView;
		if (Integer.parseInt("0") != 0) {
			txtView = null;
		} else {
			txtView = (TextView) layout
					.findViewById(R.id.code1);
		}
		
		TextView txtView2;
		if (Integer.parseInt("0") != 0) {
			txtView2 = null;
		} else {
			txtView2 = (TextView) layout
					.findViewById(R.id.code2);
		}
		
		TextView txtView3;
		if (Integer.parseInt("0") != 0) {
			txtView3 = null;
		} else {
			txtView3 = (TextView) layout
					.findViewById(R.id.code3);
		}
		TextView txtView4;
		if (Integer.parseInt("0") != 0) {
			txtView4 = null;
		} else {
			txtView4 = (TextView) layout
					.findViewById(R.id.code4);
		}
		
		LinearLayout oneBtn;
		if (Integer.parseInt("0") != 0) {
			oneBtn = null;
		} else {
			oneBtn = (LinearLayout) layout
					.findViewById(R.id.one);
		}
		
		LinearLayout twoBtn;
		if (Integer.parseInt("0") != 0) {
			twoBtn = null;
		} else {
			twoBtn = (LinearLayout) layout
					.findViewById(R.id.two);
		}
		
		LinearLayout threeBtn;
		if (Integer.parseInt("0") != 0) {
			threeBtn = null;
		} else {
			threeBtn = (LinearLayout) layout
					.findViewById(R.id.three);
		}
		
		LinearLayout fourBtn;
		if (Integer.parseInt("0") != 0) {
			fourBtn = null;
		} else {
			fourBtn = (LinearLayout) layout
					.findViewById(R.id.four);
		}
		
		LinearLayout fiveBtn;
		if (Integer.parseInt("0") != 0) {
			fiveBtn = null;
		} else {
			fiveBtn = (LinearLayout) layout
					.findViewById(R.id.five);
		}
		
		LinearLayout sixBtn;
		if (Integer.parseInt("0") != 0) {
			sixBtn = null;
		} else {
			sixBtn = (LinearLayout) layout
					.findViewById(R.id.six);
		}
		
		LinearLayout sevenBtn;
		if (Integer.parseInt("0") != 0) {
			sevenBtn = null;
		} else {
			sevenBtn = (LinearLayout) layout
					.findViewById(R.id.seven);
		}
		
		LinearLayout eightBtn;
		if (Integer.parseInt("0") != 0) {
			eightBtn = null;
		} else {
			eightBtn = (LinearLayout) layout
					.findViewById(R.id.eight);
		}
		
		LinearLayout nineBtn;
		if (Integer.parseInt("0") != 0) {
			nineBtn = null;
		} else {
			nineBtn = (LinearLayout) layout
					.findViewById(R.id.nine);
		}
		
		LinearLayout zeroBtn;
		if (Integer.parseInt("0") != 0) {
			zeroBtn = null;
		} else {
			zeroBtn = (LinearLayout) layout
					.findViewById(R.id.zero);
		}
		
		final String[] code1;
		if (Integer.parseInt("0") != 0) {
			code1 = null;
		} else {
			code1 = new String[1];
		}
		
		final String[] code2;
		if (Integer.parseInt("0") != 0) {
			code2 = null;
		} else {
			code2 = new String[1];
		}
		
		final String[] code3;
		if (Integer.parseInt("0") != 0) {
			code3 = null;
		} else {
			code3 = new String[1];
		}
		
		final String[] code4;
		if (Integer.parseInt("0") != 0) {
			code4 = null;
		} else {
			code4 = new String[1];
		}
		
		//Current position in the code entry
		final int[] cur_pos;
		if (Integer.parseInt("0") != 0) {
			cur_pos = null;
		} else {
			cur_pos = new int[1];
			cur_pos[0] = 0;
		}
		
		if (Integer.parseInt("0") == 0) {
			//Assign all the actions
			oneBtn.setOnClickListener(new DigitClickListener(cur_pos, code1, txtView, context,
					code2, txtView2, code3, txtView3, code4, txtView4, ch,  dialog));
		}
		
		if (Integer.parseInt("0") == 0) {
			twoBtn.setOnClickListener(v -> enterPinDigit(cur_pos, code1, txtView, context, code2, txtView2, code3, txtView3, code4, txtView4, ch, dialog, v));
		}
		
		if (Integer.parseInt("0") == 0) {
			threeBtn.setOnClickListener(v -> enterPinDigitAlt(cur_pos, code1, txtView, context, code2, txtView2, code3, txtView3, code4, txtView4, ch, dialog, v));
		}
		if (Integer.parseInt("0") == 0) {
			fourBtn.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					enterPinDigitGuarded(cur_pos, code1, txtView, context, code2, txtView2, code3, txtView3, code4, txtView4, ch, dialog, arg0);
				}

			});
		}
		if (Integer.parseInt("0") == 0) {
			fiveBtn.setOnClickListener(v -> onDigitClick(cur_pos, code1, txtView, context, code2, txtView2, code3, txtView3, code4, txtView4, ch, dialog, v));
		}
		if (Integer.parseInt("0") == 0) {
			sixBtn.setOnClickListener(v -> onDigitPress(cur_pos, code1, txtView, context, code2, txtView2, code3, txtView3, code4, txtView4, ch, dialog, v));
		}
		if (Integer.parseInt("0") == 0) {
			sevenBtn.setOnClickListener(v -> onDigitTap(cur_pos, code1, txtView, context, code2, txtView2, code3, txtView3, code4, txtView4, ch, dialog, v));
		}
		if (Integer.parseInt("0") == 0) {
			eightBtn.setOnClickListener(v -> onDigitSelect(cur_pos, code1, txtView, context, code2, txtView2, code3, txtView3, code4, txtView4, ch, dialog, v));
		}
		if (Integer.parseInt("0") == 0) {
			nineBtn.setOnClickListener(v -> onDigitInput(cur_pos, code1, txtView, context, code2, txtView2, code3, txtView3, code4, txtView4, ch, dialog, v));
		}
		zeroBtn.setOnClickListener(v -> navigateFocusUnary(cur_pos, code1, txtView, context, code2, txtView2, code3, txtView3, code4, txtView4, ch, dialog, v));
		
		dialog.setOnKeyListener((dialogInterface, keyCode, event) -> handleSelectKey(cur_pos, code1, txtView, context, code2, txtView2, code3, txtView3, code4, txtView4, ch, dialog, dialogInterface, keyCode, event));
		
	}

	@SuppressWarnings("deprecation")
	private static void enterPinDigitAlt(int[] curPos, String[] code1, TextView txt1,
										  Context context, String[] code2, TextView txt2,
										  String[] code3, TextView txt3, String[] code4,
										  TextView txt4, Channel channel, Dialog loginDialog,
										  View view) {

		int position = curPos[0];

		switch (position) {

			case 0: {
				code1[0] = "3";
				curPos[0] = 1;
				txt1.setTextColor(context.getResources().getColor(R.color.focused_button));
				break;
			}
			case 1: {
				code2[0] = "3";
				curPos[0] = 2;
				txt2.setTextColor(context.getResources().getColor(R.color.focused_button));
				break;
			}
			case 2: {
				code3[0] = "3";
				curPos[0] = 3;
				txt3.setTextColor(context.getResources().getColor(R.color.focused_button));
				break;
			}
			default: {
				code4[0] = "3";
				if (Integer.parseInt("0") == 0) {
					curPos[0] = 4;
					txt4.setTextColor(context.getResources().getColor(R.color.focused_button));
				}
				sendVerificationCode(code1[0], code2[0], code3[0], code4[0], channel);
				loginDialog.cancel();
			}
		}
	}
	
	public static void showMaintenanceDialog(FirebaseFirestore db, AppSettings sm) {
		
		final Dialog mainDialog = new Dialog(sm, R.style.DialogBlack);
		if (Integer.parseInt("0") == 0) {
			mainDialog.setCancelable(false);
		}
		
		LayoutInflater mainInflater;
		if (Integer.parseInt("0") != 0) {
			mainInflater = null;
		} else {
			mainInflater = sm.getLayoutInflater();
		}
		
		View layout = mainInflater.inflate(R.layout.maintenence_dialog, null); //Layout
		
		View view;
		if (Integer.parseInt("0") != 0) {
			view = null;
		} else {
			view = layout.findViewById(R.id.loading);
		}
		ProgressBar progress = (ProgressBar) view;
		
		View view1;
		if (Integer.parseInt("0") != 0) {
			view1 = null;
		} else {
			view1 = layout.findViewById(R.id.descTextView); //Desc
		}
		TextView desc = (TextView) view1;
		
		TextView supportTV;
		if (Integer.parseInt("0") != 0) {
			supportTV = null;
		} else {
			supportTV = layout.findViewById(R.id.supportTextView);
		}
		
		Button check;
		if (Integer.parseInt("0") != 0) {
			check = null;
		} else {
			check = layout.findViewById(R.id.checkStatus);
		}
		
		Button close = layout.findViewById(R.id.closeButton);
		
		try {
			AppUtils.loadLogo(layout.findViewById(R.id.logoView), AppSettings.logoUrl, sm);
		} catch (Exception e) {
			
		}
		
		check.setOnClickListener(v -> fetchDocument(progress, db, sm, desc, supportTV, mainDialog, v));
		
		if (Integer.parseInt("0") == 0) {
			close.setOnClickListener(v -> applyLockState(sm, v));
			check.performClick();
		}
		
		
		mainDialog.setContentView(layout);
		mainDialog.show();
	}

	@SuppressWarnings("deprecation")
	private static void enterPinDigitGuarded(int[] cur_pos, String[] codeIns, TextView txtView, Context context, String[] codeIns2, TextView txtView2, String[] codeIns3, TextView txtView3, String[] codeIns4, TextView txtView4, Channel ch, Dialog dialog, View arg0) {
		
		try {
			
			switch (cur_pos[0]) {
			case 0:
				codeIns[0] = "4";
				cur_pos[0] = 1;
				txtView.setTextColor(context.getResources().getColor(
						R.color.focused_button));
				break;
	
			case 1:
				codeIns2[0] = "4";
				cur_pos[0] = 2;
				txtView2.setTextColor(context.getResources().getColor(
						R.color.focused_button));
				break;
	
			case 2:
				codeIns3[0] = "4";
				cur_pos[0] = 3;
				txtView3.setTextColor(context.getResources().getColor(
						R.color.focused_button));
				break;
	
			default:
				codeIns4[0] = "4";
				if (Integer.parseInt("0") == 0) {
					cur_pos[0] = 4;
					txtView4.setTextColor(context.getResources().getColor(
							R.color.focused_button));
				}
				sendVerificationCode(codeIns[0], codeIns2[0], codeIns3[0], codeIns4[0], ch);
				dialog.cancel();
			}
		} catch (DialogHelper$IOException  e) {
			
		}
		
	}

    public static void showQrCodeDialog(FirebaseFirestore db, Context context, Activity activity) {
        int step = 0;
        Dialog dialog = createPauseDialog(context, false);
        String flag = "0";
        int parseInt = Integer.parseInt("0");
        Bitmap qrBitmap = null;
        LayoutInflater inflater;
        String state;
        int counter;
        if (parseInt != 0) {
            counter = 10;
            state = "0";
            dialog = null;
            inflater = null;
        } else {
            inflater = activity.getLayoutInflater();
            state = "0";
            counter = 12;
        }
        View view;
        if (counter != 0) {
            view = inflater.inflate(R.layout.management_dialog, null);
            state = "0";
            counter = 0;
        } else {
            counter += 11;
            view = null;
        }
        View root;
        if (Integer.parseInt(state) != 0) {
            counter += 6;
            root = null;
        } else {
            View codeView = view.findViewById(R.id.editCode);
            counter += 15;
            state = "0";
            root = view;
            view = codeView;
        }
        EditText feedbackText;
        if (counter != 0) {
            feedbackText = (EditText) view;
            view = root.findViewById(R.id.verify);
            state = "0";
            counter = 0;
        } else {
            counter += 15;
            feedbackText = null;
        }
        Button submitButton;
        if (Integer.parseInt(state) != 0) {
            counter += 9;
            submitButton = null;
        } else {
            submitButton = (Button) view;
            view = root.findViewById(R.id.loadingCricle);
            counter += 14;
        }
        ProgressBar loadingBar;
        if (counter != 0) {
            loadingBar = (ProgressBar) view;
            view = root.findViewById(R.id.qrImageView);
        } else {
            loadingBar = null;
        }
        ImageView qrImageView = (ImageView) view;
        JSONObject deviceInfo = new JSONObject();
        try {
            int key1 = StringDecoder.key();
            deviceInfo.put(StringDecoder.decode(key1 * 2 % key1 == 0 ? "" : StringTable.decode(117, ""),
                    86), AppUtils.getDeviceMacAddress());
            int key2 = StringDecoder.key();
            String modelKey = StringDecoder.decode(key2 * 4 % key2 == 0 ? "" : StringTable.decode(81, ""),
                    182);
            StringBuilder modelBuilder = new StringBuilder().append(Build.MANUFACTURER);
            int key3 = StringDecoder.key();
            deviceInfo.put(modelKey,
                    modelBuilder.append(StringDecoder.decode(key3 * 3 % key3 == 0 ? "" : TextDecoder.decode("", 40), 204))
                    .append(Build.MODEL).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringBuilder linkBuilder = new StringBuilder();
        int key = StringDecoder.key();
        String payload;
        if (key * 5 % key != 0) {
            payload = FirebaseStorage$2.b(105, "");
        } else {
            payload = "";
        }
        int linkCounter;
        String linkState;
        if (Integer.parseInt("0") != 0) {
            linkCounter = 4;
            linkState = "0";
        } else {
            linkBuilder.append(StringDecoder.decode(payload, 131));
            payload = deviceInfo.toString();
            linkCounter = 2;
            linkState = "0";
        }
        String link;
        if (linkCounter != 0) {
            link = linkBuilder.append(Base64.encodeToString(payload.getBytes(), 0)).toString();
            linkState = "0";
        } else {
            step = linkCounter + 6;
            link = null;
        }
        int height;
        QrCodeGenerator encoder;
        int width;
        if (Integer.parseInt(linkState) != 0) {
            step += 13;
            height = 256;
            encoder = null;
            width = 1;
        } else {
            encoder = QrCodeGenerator.from(link);
            width = DimensionHelper.dpToPx(300, context);
            step += 11;
            linkState = "0";
            height = 300;
        }
        if (step != 0) {
            qrBitmap = encoder.withSize(width, DimensionHelper.dpToPx(height, context)).toBitmap();
        } else {
            flag = linkState;
        }
        if (Integer.parseInt(flag) == 0) {
            qrImageView.setImageBitmap(qrBitmap);
            dialog.setContentView(root);
        }
        dialog.show();
        submitButton.setOnClickListener(v -> sendFeedback(feedbackText, context, loadingBar, submitButton, v));
        submitButton.requestFocus();
    }

    // Stores the pressed digit in the next free slot; the last slot sends the code and closes the dialog.
    private static void onDigitClick(int[] currentIndex, String[] firstDigit, TextView digit1, Context context,
            String[] secondDigit, TextView digit2, String[] thirdDigit, TextView digit3, String[] fourthDigit,
            TextView digit4, Channel channel, Dialog dialog, View view) {
        try {
            int index = currentIndex[0];
            if (index == 0) {
                firstDigit[0] = "5";
                currentIndex[0] = 1;
                digit1.setTextColor(context.getResources().getColor(R.color.focused_button));
            } else if (index == 1) {
                secondDigit[0] = "5";
                currentIndex[0] = 2;
                digit2.setTextColor(context.getResources().getColor(R.color.focused_button));
            } else if (index == 2) {
                thirdDigit[0] = "5";
                currentIndex[0] = 3;
                digit3.setTextColor(context.getResources().getColor(R.color.focused_button));
            } else {
                fourthDigit[0] = "5";
                if (Integer.parseInt("0") == 0) {
                    currentIndex[0] = 4;
                    digit4.setTextColor(context.getResources().getColor(R.color.focused_button));
                }
                sendVerificationCode(firstDigit[0], secondDigit[0], thirdDigit[0], fourthDigit[0], channel);
                dialog.cancel();
            }
        } catch (DialogHelper$IOException e) {}
    }

    public static void showPlaylistChangeDialog(Context context, AppSettings settings, int position) {
        int step = 0;
        Dialog dialog = createPauseDialog(context, false);
        String flag = "0";
        int parseInt = Integer.parseInt("0");
        String pending = "0";
        AbstractList fallback = null;
        LayoutInflater inflater;
        int counter;
        String state;
        if (parseInt != 0) {
            state = "0";
            dialog = null;
            inflater = null;
            counter = 13;
        } else {
            AppSettings.activeDialog = dialog;
            inflater = settings.getLayoutInflater();
            state = "0";
            counter = 9;
        }
        View view;
        if (counter != 0) {
            view = inflater.inflate(R.layout.playlists_change_dialog, null);
            state = "0";
            counter = 0;
        } else {
            counter += 7;
            view = null;
        }
        View dialogView;
        if (Integer.parseInt(state) != 0) {
            counter += 6;
            dialogView = null;
        } else {
            View listView = view.findViewById(R.id.verticalList);
            counter += 11;
            state = "0";
            dialogView = view;
            view = listView;
        }
        VerticalGridView list;
        LiveData<io.realm.RealmResults<Playlist>> live;
        int listCounter;
        if (counter != 0) {
            list = (VerticalGridView) view;
            live = settings.viewModel.getPlaylists();
            state = "0";
            listCounter = 0;
        } else {
            list = null;
            listCounter = counter + 9;
            live = null;
        }
        PlaylistAdapter adapter;
        if (Integer.parseInt(state) != 0) {
            listCounter += 9;
            adapter = null;
            pending = state;
        } else {
            io.realm.RealmResults<Playlist> playlists = live.getValue();
            adapter = new PlaylistAdapter(position, playlists, dialog, settings);
            listCounter += 4;
        }
        if (listCounter != 0) {
            list.setAdapter(adapter);
            dialog.setContentView(dialogView);
        } else {
            step = listCounter + 12;
            flag = pending;
        }
        if (Integer.parseInt(flag) != 0) {
            step += 13;
        } else {
            dialog.show();
            list.requestFocus();
            step += 15;
        }
        int selectedIndex = (step != 0 ? (io.realm.RealmResults) settings.viewModel.getPlaylists().getValue() : fallback)
                .indexOf(settings.viewModel.playlist.getValue());
        if (selectedIndex != -1) {
            list.setSelectedPosition(selectedIndex);
        }
        dialog.setOnCancelListener(di -> onDialogDismissed(position, settings, di));
    }

    // Stores the pressed digit in the next free slot; the last slot sends the code and closes the dialog.
    private static void onDigitPress(int[] currentIndex, String[] firstDigit, TextView digit1, Context context,
            String[] secondDigit, TextView digit2, String[] thirdDigit, TextView digit3, String[] fourthDigit,
            TextView digit4, Channel channel, Dialog dialog, View view) {
        int index = currentIndex[0];
        if (index == 0) {
            firstDigit[0] = "6";
            currentIndex[0] = 1;
            digit1.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else if (index == 1) {
            secondDigit[0] = "6";
            currentIndex[0] = 2;
            digit2.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else if (index == 2) {
            thirdDigit[0] = "6";
            currentIndex[0] = 3;
            digit3.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            fourthDigit[0] = "6";
            if (Integer.parseInt("0") == 0) {
                currentIndex[0] = 4;
                digit4.setTextColor(context.getResources().getColor(R.color.focused_button));
            }
            sendVerificationCode(firstDigit[0], secondDigit[0], thirdDigit[0], fourthDigit[0], channel);
            dialog.cancel();
        }
    }

    private static void saveValue(String value) {
        try {
            Realm realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
            Realm.Transaction transaction = transactionRealm -> markItemInactive(value, transactionRealm);
            realm.executeTransactionAsync(transaction, () -> closeRealm(realm));
        } catch (DialogHelper$IOException e) {}
    }

    // Stores the pressed digit in the next free slot; the last slot sends the code and closes the dialog.
    private static void onDigitTap(int[] currentIndex, String[] firstDigit, TextView digit1, Context context,
            String[] secondDigit, TextView digit2, String[] thirdDigit, TextView digit3, String[] fourthDigit,
            TextView digit4, Channel channel, Dialog dialog, View view) {
        int index = currentIndex[0];
        if (index == 0) {
            firstDigit[0] = "7";
            currentIndex[0] = 1;
            digit1.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else if (index == 1) {
            secondDigit[0] = "7";
            currentIndex[0] = 2;
            digit2.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else if (index == 2) {
            thirdDigit[0] = "7";
            currentIndex[0] = 3;
            digit3.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            fourthDigit[0] = "7";
            if (Integer.parseInt("0") == 0) {
                currentIndex[0] = 4;
                digit4.setTextColor(context.getResources().getColor(R.color.focused_button));
            }
            sendVerificationCode(firstDigit[0], secondDigit[0], thirdDigit[0], fourthDigit[0], channel);
            dialog.cancel();
        }
    }

    public static void showReportDialog(Context context, Activity activity, FirebaseFirestore firestore, String itemId,
            String itemTitle, String itemType) {
        int slot = 0;
        Dialog dialog = createPauseDialog(context, false);
        int parseInt = Integer.parseInt("0");
        String flag = "0";
        String[] extraHolder = null;
        LayoutInflater inflater;
        String state;
        int counter;
        if (parseInt != 0) {
            state = "0";
            inflater = null;
            dialog = null;
            counter = 7;
        } else {
            inflater = activity.getLayoutInflater();
            state = "0";
            counter = 2;
        }
        View view;
        if (counter != 0) {
            view = inflater.inflate(R.layout.report_dialog, null);
            state = "0";
            counter = 0;
        } else {
            counter += 5;
            view = null;
        }
        View root;
        if (Integer.parseInt(state) != 0) {
            counter += 10;
            root = null;
        } else {
            View groupView = view.findViewById(R.id.radioGroup);
            counter += 12;
            state = "0";
            root = view;
            view = groupView;
        }
        RadioGroup group;
        if (counter != 0) {
            group = (RadioGroup) view;
            view = root.findViewById(R.id.otherEditText);
            state = "0";
            counter = 0;
        } else {
            counter += 5;
            group = null;
        }
        EditText otherText;
        if (Integer.parseInt(state) != 0) {
            counter += 5;
            otherText = null;
        } else {
            otherText = (EditText) view;
            view = root.findViewById(R.id.submit);
            counter += 7;
            state = "0";
        }
        View submitView;
        if (counter != 0) {
            submitView = (Button) view;
            view = root.findViewById(R.id.loadingCricle);
            state = "0";
            counter = 0;
        } else {
            counter += 15;
            submitView = null;
        }
        ProgressBar loadingBar;
        if (Integer.parseInt(state) != 0) {
            counter += 15;
            loadingBar = null;
        } else {
            loadingBar = (ProgressBar) view;
            dialog.setContentView(root);
            counter += 14;
            state = "0";
        }
        String[] reason;
        String[] reasonHolder;
        if (counter != 0) {
            dialog.show();
            reason = new String[1];
            reasonHolder = reason;
            state = "0";
            counter = 0;
        } else {
            counter += 10;
            reason = null;
            reasonHolder = null;
        }
        int parseInt1 = Integer.parseInt(state);
        String initialExtra = "";
        if (parseInt1 != 0) {
            counter += 9;
            flag = state;
            reasonHolder = null;
        } else {
            reason[0] = "";
            counter += 2;
        }
        String[] extra;
        String[] extraRef;
        int listenerCounter;
        if (counter != 0) {
            extra = new String[1];
            flag = "0";
            extraRef = extra;
            listenerCounter = 0;
        } else {
            listenerCounter = counter + 4;
            extraRef = null;
            extra = null;
            initialExtra = null;
            slot = 1;
        }
        if (Integer.parseInt(flag) != 0) {
            listenerCounter += 9;
        } else {
            extraRef[slot] = initialExtra;
            group.requestFocus();
            listenerCounter += 12;
            extraHolder = extra;
        }
        if (listenerCounter != 0) {
            RadioGroup reasonGroup = group;
            String[] checkedExtra = extraHolder;
            String[] checkedReason = reasonHolder;
            EditText checkedText = otherText;
            group.setOnCheckedChangeListener((changedGroup, checkedId) -> onRadioSelected(reasonGroup,
                    checkedExtra, checkedReason, checkedText, context, changedGroup, checkedId));
        }
        String[] submitExtra = extraHolder;
        String[] submitReason = reasonHolder;
        EditText submitText = otherText;
        ProgressBar submitBar = loadingBar;
        Dialog reportDialog = dialog;
        submitView.setOnClickListener(clicked -> uploadRecord(submitExtra, submitReason, submitText, context,
                submitBar, itemId, itemType, firestore, itemTitle, activity, reportDialog, clicked));
    }

    // Stores the pressed digit in the next free slot; the last slot sends the code and closes the dialog.
    private static void onDigitSelect(int[] currentIndex, String[] firstDigit, TextView digit1, Context context,
            String[] secondDigit, TextView digit2, String[] thirdDigit, TextView digit3, String[] fourthDigit,
            TextView digit4, Channel channel, Dialog dialog, View view) {
        int index = currentIndex[0];
        if (index == 0) {
            firstDigit[0] = "8";
            currentIndex[0] = 1;
            digit1.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else if (index == 1) {
            secondDigit[0] = "8";
            currentIndex[0] = 2;
            digit2.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else if (index == 2) {
            thirdDigit[0] = "8";
            currentIndex[0] = 3;
            digit3.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            fourthDigit[0] = "8";
            if (Integer.parseInt("0") == 0) {
                currentIndex[0] = 4;
                digit4.setTextColor(context.getResources().getColor(R.color.focused_button));
            }
            sendVerificationCode(firstDigit[0], secondDigit[0], thirdDigit[0], fourthDigit[0], channel);
            dialog.cancel();
        }
    }

    public static void showResizeStreamDialog(PlayerView playerView, Context context) {
        String[] ratios = new String[5];
        int parseInt = Integer.parseInt("0");
        String flag = "0";
        MaterialAlertDialogBuilder builder = null;
        int counter;
        String state;
        String[] target;
        if (parseInt != 0) {
            counter = 8;
            state = "0";
            target = null;
        } else {
            ratios[0] = MoviesFragment.RESIZE_OPTION_1;
            counter = 6;
            target = ratios;
            state = "0";
        }
        int slot;
        if (counter != 0) {
            target[1] = MoviesFragment.RESIZE_OPTION_2;
            target = ratios;
            state = "0";
            counter = 0;
            slot = 2;
        } else {
            counter += 10;
            slot = 1;
        }
        int parseInt1 = Integer.parseInt(state);
        int builderCounter = 9;
        int optionCounter;
        String option;
        if (parseInt1 != 0) {
            optionCounter = counter + 9;
            flag = state;
            option = null;
        } else {
            target[slot] = MoviesFragment.RESIZE_OPTION_3;
            option = MoviesFragment.RESIZE_OPTION_4;
            optionCounter = counter + 2;
            slot = 3;
            target = ratios;
        }
        if (optionCounter != 0) {
            target[slot] = option;
            ratios[4] = MoviesFragment.RESIZE_OPTION_5;
            flag = "0";
        }
        List list;
        int checkedIndex;
        if (Integer.parseInt(flag) != 0) {
            ratios = null;
            list = null;
            checkedIndex = 1;
        } else {
            list = Arrays.asList(ratios);
            checkedIndex = 0;
        }
        int selectedIndex = list.indexOf(MoviesFragment.RESIZE_OPTION_6);
        if (selectedIndex != -1) {
            checkedIndex = selectedIndex;
        }
        String[] currentRatio = new String[1];
        if (Integer.parseInt("0") != 0) {
            builderCounter = 12;
            currentRatio = null;
        } else {
            currentRatio[0] = MoviesFragment.RESIZE_OPTION_6;
        }
        String title;
        if (builderCounter != 0) {
            builder = new MaterialAlertDialogBuilder(context);
            title = context.getString(R.string.resize_stream);
        } else {
            title = null;
        }
        String[] aspectRatios = currentRatio;
        String[] options = ratios;
        builder.setTitle(title)
                .setSingleChoiceItems(ratios, checkedIndex, (dialog, which) -> setAspectRatio(aspectRatios, options, playerView, dialog, which))
                .show();
    }

    // Stores the pressed digit in the next free slot; the last slot sends the code and closes the dialog.
    private static void onDigitInput(int[] currentIndex, String[] firstDigit, TextView digit1, Context context,
            String[] secondDigit, TextView digit2, String[] thirdDigit, TextView digit3, String[] fourthDigit,
            TextView digit4, Channel channel, Dialog dialog, View view) {
        try {
            int index = currentIndex[0];
            if (index == 0) {
                firstDigit[0] = "9";
                currentIndex[0] = 1;
                digit1.setTextColor(context.getResources().getColor(R.color.focused_button));
            } else if (index == 1) {
                secondDigit[0] = "9";
                currentIndex[0] = 2;
                digit2.setTextColor(context.getResources().getColor(R.color.focused_button));
            } else if (index == 2) {
                thirdDigit[0] = "9";
                currentIndex[0] = 3;
                digit3.setTextColor(context.getResources().getColor(R.color.focused_button));
            } else {
                fourthDigit[0] = "9";
                if (Integer.parseInt("0") == 0) {
                    currentIndex[0] = 4;
                    digit4.setTextColor(context.getResources().getColor(R.color.focused_button));
                }
                sendVerificationCode(firstDigit[0], secondDigit[0], thirdDigit[0], fourthDigit[0], channel);
                dialog.cancel();
            }
        } catch (DialogHelper$IOException e) {}
    }

    private static void sendVerificationCode(String first, String second, String third, String fourth, Channel channel) {
        String channelId = channel.getId();
        String flag = "0";
        int parseInt = Integer.parseInt("0");
        String message = null;
        int base = 1;
        StringBuilder builder;
        int key;
        if (parseInt != 0) {
            builder = null;
            channelId = null;
            key = 1;
        } else {
            builder = new StringBuilder();
            key = StringCipher.key();
        }
        String firstLabel = key * 2 % key == 0 ? "" : FirebaseStorage$2.b(23, "");
        int parseInt1 = Integer.parseInt("0");
        int thirdStep = 12;
        int firstOffset;
        int firstShift;
        int firstStep;
        if (parseInt1 != 0) {
            firstOffset = 0;
            firstShift = 1;
            firstStep = 12;
        } else {
            firstOffset = 69;
            firstShift = 143;
            firstStep = 15;
        }
        if (firstStep != 0) {
            builder.append(StringCipher.decode(firstLabel, firstShift + firstOffset, 75));
        }
        builder.append(first);
        int key2 = StringCipher.key();
        String secondLabel = key2 * 4 % key2 != 0
                ? StringDecoder.decode("", 24) : "";
        int secondOffset;
        int secondStep;
        int secondShift;
        if (Integer.parseInt("0") != 0) {
            secondOffset = 46;
            secondStep = 9;
            secondShift = 1;
        } else {
            secondOffset = 121;
            secondStep = 12;
            secondShift = 213;
        }
        if (secondStep != 0) {
            builder.append(StringCipher.decode(secondLabel, secondOffset + secondShift, 102));
        }
        builder.append(second);
        int key3 = StringCipher.key();
        String thirdLabel = key3 * 5 % key3 != 0 ? StringCipher.decode("", 123, 65) : "";
        int thirdShift;
        int thirdMode;
        if (Integer.parseInt("0") != 0) {
            thirdShift = 1;
            thirdMode = 0;
        } else {
            thirdStep = 4;
            thirdShift = 326;
            thirdMode = 6;
        }
        if (thirdStep != 0) {
            builder.append(StringCipher.decode(thirdLabel, thirdShift, thirdMode));
            builder.append(third);
        }
        int key4 = StringCipher.key();
        String fourthLabel = key4 * 5 % key4 != 0 ? StringCipher.decode("", 28, 33) : "";
        String pending;
        int fourthOffset;
        int fourthStep;
        if (Integer.parseInt("0") != 0) {
            pending = "0";
            fourthOffset = 0;
            fourthStep = 11;
        } else {
            fourthStep = 7;
            pending = "0";
            base = 109;
            fourthOffset = 49;
        }
        if (fourthStep != 0) {
            builder.append(StringCipher.decode(fourthLabel, base + fourthOffset, 95));
        } else {
            flag = pending;
        }
        Object[] args;
        if (Integer.parseInt(flag) != 0) {
            args = null;
        } else {
            message = builder.append(fourth).toString();
            args = new Object[0];
        }
        Logger.debug(message, args);
        Realm realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        String id = channelId;
        Realm.Transaction transaction = transactionRealm -> saveRealmEntry(id, first, second, third,
                fourth, transactionRealm);
        realm.executeTransactionAsync(transaction, () -> closeRealm2(realm));
    }

    public static void showResizeOption(Activity activity, View view) {

        SharedPreferences sharedPreferences =
                AppUtils
                        .getPreferences(activity.getApplicationContext());

        boolean[] checkedState = new boolean[1];
        checkedState[0] = false;

        LinearLayout zoomLayout = view.findViewById(R.id.zoom);
        LinearLayout fillLayout = view.findViewById(R.id.fill);
        LinearLayout fitLayout = view.findViewById(R.id.fit);
        VerticalGridView displayLayout = view.findViewById(R.id.verticalGridView);

        displayLayout.setVisibility(View.GONE);
        zoomLayout.setVisibility(View.VISIBLE);
        fitLayout.setVisibility(View.VISIBLE);
        fillLayout.setVisibility(View.VISIBLE);

        CheckBox checkBox = view.findViewById(R.id.checkBox);
        checkBox.setVisibility(View.VISIBLE);

        TextView descText = view.findViewById(R.id.desc);
        TextView title = view.findViewById(R.id.title);
        title.setText(activity.getString(R.string.resize_stream));
        descText.setText(activity.getString(
                R.string.you_may_not_see_changes_in_a_fixed_aspect_ratio_stream));

        int seed = LabelResolver.seed();
        boolean isChecked = sharedPreferences.getBoolean(
                LabelResolver.resolve(seed * 3 % seed != 0 ? StringTable.lookup(48, "") : "", 322, 78), false);
        checkBox.setChecked(isChecked);


        checkBox.setOnCheckedChangeListener((buttonView, isChecked1) ->
                persistCheckState(checkedState, sharedPreferences, buttonView, isChecked1));

        fitLayout
                .setOnClickListener(v ->
                        saveDefaultStorageState(checkedState, sharedPreferences, activity, v));

        zoomLayout
                .setOnClickListener(v ->
                        saveLocalBackupState(checkedState, sharedPreferences, activity, v));

        fillLayout
                .setOnClickListener(v ->
                        saveCloudSetupState(checkedState, sharedPreferences, activity, v));

        fitLayout.requestFocus();
    }

    public static void showDisplayModes(
            Activity activity, AppSettings appSettings, View view) {
        try {

            LinearLayout fillLayout = view.findViewById(R.id.zoom);
            LinearLayout fitLayout = view.findViewById(R.id.fill);
            LinearLayout defaultLayout = view.findViewById(R.id.fit);
            VerticalGridView displayLayout = view.findViewById(R.id.verticalGridView);

            TextView desc0 = view.findViewById(R.id.desc);
            TextView title0 = view.findViewById(R.id.title);
            title0.setText(activity.getString(R.string.display_modes));
            desc0.setText(activity.getString(R.string.choose_your_preferred_display_mode));

            fillLayout.setVisibility(View.GONE);
            fitLayout.setVisibility(View.GONE);
            defaultLayout.setVisibility(View.GONE);
            displayLayout.setVisibility(View.VISIBLE);

            Display dsp = activity.getWindowManager().getDefaultDisplay();
            DisplayModeAdapter presenter;

            if (Build.VERSION.SDK_INT >= 23) {
                Display.Mode[] modes = dsp.getSupportedModes();
                presenter = new DisplayModeAdapter(modes, appSettings, activity);
                displayLayout.setWindowAlignment(VerticalGridView.WINDOW_ALIGN_LOW_EDGE);
                displayLayout.setAdapter(presenter);
            } else {
                int seed = LabelResolver.seed();
                Toast.makeText(activity,
                        LabelResolver.resolve(seed * 5 % seed != 0 ? StringTable.lookup(78, "") : "", 282, 4),
                        Toast.LENGTH_SHORT).show();
            }
            displayLayout.requestFocus();
        } catch (Exception e) {
        }
    }

    // Stores the entered digit in the next free slot and submits once all four are filled.
    private static void navigateFocusUnary(
            int[] indexPtr, String[] firstDigit, TextView firstView, Context context,
            String[] secondDigit, TextView secondView, String[] thirdDigit, TextView thirdView,
            String[] fourthDigit, TextView fourthView, Channel channel, Dialog dialog, View clicked) {
        if (indexPtr[0] == 0) {
            firstDigit[0] = "0";
            indexPtr[0] = 1;
            firstView.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else if (indexPtr[0] == 1) {
            secondDigit[0] = "0";
            indexPtr[0] = 2;
            secondView.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else if (indexPtr[0] == 2) {
            thirdDigit[0] = "0";
            indexPtr[0] = 3;
            thirdView.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            fourthDigit[0] = "0";

            if (Integer.parseInt("0") == 0) {
                indexPtr[0] = 4;
                fourthView.setTextColor(context.getResources().getColor(R.color.focused_button));
            }
            sendVerificationCode(firstDigit[0], secondDigit[0], thirdDigit[0], fourthDigit[0], channel);
            dialog.cancel();
        }
    }

    // Digit keys from the main row or the numpad fill the next slot on key down.
    private static boolean handleSelectKey(
            int[] indexPtr, String[] firstDigit, TextView firstView, Context context,
            String[] secondDigit, TextView secondView, String[] thirdDigit, TextView thirdView,
            String[] fourthDigit, TextView fourthView, Channel channel, Dialog dialog,
            DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        try {
            if (
                    ((keyCode ==    KeyEvent.KEYCODE_0   ||
                                            keyCode == KeyEvent.KEYCODE_NUMPAD_0   ) &&
                                                        event.getAction() == KeyEvent.ACTION_DOWN) ||
                            ((keyCode == KeyEvent.KEYCODE_1 ||
                                    keyCode == KeyEvent.KEYCODE_NUMPAD_1) &&
                                    event.getAction() == KeyEvent.ACTION_DOWN) ||
                            ((keyCode == KeyEvent.KEYCODE_2 ||
                                    keyCode == KeyEvent.KEYCODE_NUMPAD_2) &&
                                    event.getAction() == KeyEvent.ACTION_DOWN) ||
                            ((keyCode == KeyEvent.KEYCODE_3 ||
                                    keyCode == KeyEvent.KEYCODE_NUMPAD_3) &&
                                    event.getAction() == KeyEvent.ACTION_DOWN) ||
                            ((keyCode == KeyEvent.KEYCODE_4 ||
                                    keyCode == KeyEvent.KEYCODE_NUMPAD_4) &&
                                    event.getAction() == KeyEvent.ACTION_DOWN) ||
                            ((keyCode == KeyEvent.KEYCODE_5 ||
                                    keyCode == KeyEvent.KEYCODE_NUMPAD_5) &&
                                    event.getAction() == KeyEvent.ACTION_DOWN) ||
                            ((keyCode == KeyEvent.KEYCODE_6 ||
                                    keyCode == KeyEvent.KEYCODE_NUMPAD_6) &&
                                    event.getAction() == KeyEvent.ACTION_DOWN) ||
                            ((keyCode == KeyEvent.KEYCODE_7 ||
                                    keyCode == KeyEvent.KEYCODE_NUMPAD_7) &&
                                    event.getAction() == KeyEvent.ACTION_DOWN) ||
                            ((keyCode == KeyEvent.KEYCODE_8 ||
                                    keyCode == KeyEvent.KEYCODE_NUMPAD_8) &&
                                    event.getAction() == KeyEvent.ACTION_DOWN) ||
                            ((keyCode == KeyEvent.KEYCODE_9 ||
                                    keyCode == KeyEvent.KEYCODE_NUMPAD_9) &&
                                    event.getAction() == KeyEvent.ACTION_DOWN)) {
                String digit = String.valueOf(keyCode >= KeyEvent.KEYCODE_NUMPAD_0 ? keyCode - KeyEvent.KEYCODE_NUMPAD_0 : keyCode - KeyEvent.KEYCODE_0);

                if (indexPtr[0] == 0) {
                    firstDigit[0] = digit;
                    indexPtr[0] = 1;
                    firstView.setTextColor(context.getResources().getColor(R.color.focused_button));
                } else if (indexPtr[0] == 1) {
                    secondDigit[0] = digit;
                    indexPtr[0] = 2;
                    secondView.setTextColor(context.getResources().getColor(R.color.focused_button));
                } else if (indexPtr[0] == 2) {
                    thirdDigit[0] = digit;
                    indexPtr[0] = 3;
                    thirdView.setTextColor(context.getResources().getColor(R.color.focused_button));
                } else {
                    fourthDigit[0] = digit;

                    if (Integer.parseInt("0") == 0) {
                        indexPtr[0] = 4;
                        fourthView.setTextColor(context.getResources().getColor(R.color.focused_button));
                    }
                    sendVerificationCode(firstDigit[0], secondDigit[0], thirdDigit[0], fourthDigit[0], channel);
                    dialog.cancel();
                }
            }
        } catch (DialogHelper$IOException ignored) {
        }
        return false;
    }

    public static void dispatchNavigation(int[] indexPtr, String[] firstDigit, TextView firstView,
                                          AppSettings appSettings, int[] counterPtr, String[] secondDigit,
                                          TextView secondView, String[] thirdDigit, TextView thirdView,
                                          String[] fourthDigit, TextView fourthView, Channel channel, int mode,
                                          boolean[] flagPtr, Realm realmObject, Dialog dialog, View clicked) {
        navigateFocusPrimary(indexPtr, firstDigit, firstView, appSettings, counterPtr, secondDigit, secondView,
                thirdDigit, thirdView, fourthDigit, fourthView, channel, mode, flagPtr, realmObject, dialog, clicked);
    }

    private static void onMaintenanceChecked(Dialog dialog, AppSettings appSettings, ProgressBar progressBar,
                                             HttpsCallableResult result) {
        Map map = (Map) result.getData();
        try {
            int seed = KeyDecoder.seed();
            if (!(Boolean) map.get(KeyDecoder.decode(seed * 2 % seed != 0
                    ? LabelResolver.resolve("", 99, 7) : "", 136))) {
                dialog.cancel();
                new MaterialAlertDialogBuilder(appSettings)
                        .setTitle(appSettings.getString(R.string.maintenance))
                        .setMessage(appSettings.getString(
                                R.string.seems_like_maintenance_is_over_you_can_use_the_app_now))
                        .show();
            }
            progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            dialog.cancel();
        }
    }

    /**
     * Shows the touch dialog over a blurred copy of the activity, with close and disable buttons
     *
     * @param context    Creating the dialog's context
     * @param activity   Creating the dialog's activity
     * @param sharedPref Shared preferences handed to the disable button
     */
    public static void showTouchDialog(final Context context, final Activity activity, final SharedPreferences sharedPref) {

        Dialog dialog = new Dialog(context, R.style.DialogBlack);

        LayoutInflater factory = activity.getLayoutInflater();
        final View dialogView = factory.inflate(R.layout.touch_dialog, null);


        ImageView myImage = dialogView.findViewById(R.id.imageView);

        View decorView = activity.getWindow().getDecorView();

        try {

            ImageView imageView = dialogView.findViewById(R.id.logoView);
            AppUtils.loadLogo(imageView, AppSettings.logoUrl, context);


            Blurry
                    .with(context)
                    .radius(10)
                    .sampling(5)
                    .capture(decorView)
                    .into(myImage);

        } catch (Exception e) {
        }

        Button closeButton = dialogView.findViewById(R.id.close);
        Button disableButton = dialogView.findViewById(R.id.disable);
        TextView textView = dialogView.findViewById(R.id.descTextView);
        dialog.setContentView(dialogView);
        dialog.show();

        // Count down shown in the description text
        CountDownTimer countDownTimer = new TouchCountDownTimer(5000L, 1000L, textView, dialog, context, activity);

        closeButton.setOnClickListener((View view) -> restartApp(dialog, context, activity, view));
        disableButton.setOnClickListener((View view) -> clearFlagAndStartTimer(dialog, sharedPref, countDownTimer, view));
    }



    private static void exitOnError(Exception e) {
        System.exit(1);
    }

    /**
     * Show tracks dialog function to show tracks names to choose their index
     *
     * @param context     Context
     * @param activity    Activity
     * @param trackType   Track type: 0 video, 1 audio, anything else subtitles
     * @param mediaPlayer Media Player instance
     */
    public static void showTrackDialog(Context context, Activity activity,
                                       int trackType, MediaPlayer mediaPlayer) {

        MediaPlayer.TrackDescription[] tracks;
        Dialog dialog = createSizedDialog(context, 700, 200);
        LayoutInflater factory = activity.getLayoutInflater();
        final View dialogView = factory.inflate(R.layout.tracks_dialog, null);
        TextView textView = dialogView.findViewById(R.id.title);
        VerticalGridView verticalGridView = dialogView.findViewById(R.id.verticalGridView);

        AppUtils.loadLogo(dialogView.findViewById(R.id.logoView), AppSettings.logoUrl, context);

        int currentTrack;
        if (trackType == 0){
            int seed = TextDecoder.key();
            String seedStr = (((seed * 3) % seed==0) ? "" : TextDecoder.decode("", 27));
            textView.setText(TextDecoder.decode(seedStr, 236));
            tracks = mediaPlayer.getVideoTracks();
            currentTrack = mediaPlayer.getVideoTrack();
        }else if(trackType == 1){
            int seed = TextDecoder.key();
            String seedStr = (((seed * 4) % seed == 0) ? "" : LabelResolver.decode("", 49, 68));
            textView.setText(TextDecoder.decode(seedStr, 154));
            tracks = mediaPlayer.getAudioTracks();
            currentTrack = mediaPlayer.getAudioTrack();
        }
        else {
            int seed = TextDecoder.key();
            String seedStr = (((seed * 2) % seed == 0) ? "" : LabelResolver.decode("", 52, 95));
            textView.setText(TextDecoder.decode(seedStr, 230));
            tracks = mediaPlayer.getSpuTracks();
            currentTrack = mediaPlayer.getSpuTrack();
        }
        if (tracks == null){
            Toast.makeText(context, activity.getString(R.string.no_track), Toast.LENGTH_LONG).show();
            return;
        }

        TrackListAdapter trackListAdapter = new TrackListAdapter(tracks, trackType, mediaPlayer, currentTrack, dialog, context);
        verticalGridView.setAdapter(trackListAdapter);

        dialog.setContentView(dialogView);
        dialog.show();

        verticalGridView.setSelectedPosition(0);
        verticalGridView.requestFocus();

    }


    public static void fillOptionList(int[] firstIndexes, String[] firstValues, final TextView firstView, AppSettings appSettings, int[] secondIndexes, String[] secondValues, final TextView secondView, String[] thirdValues, final TextView thirdView, String[] fourthValues, final TextView fourthView, final Channel showIds, int n, boolean[] flags, Realm realm, Dialog dialog, final View view) {
        navigateFocusQuaternary(firstIndexes, firstValues, firstView, appSettings, secondIndexes, secondValues, secondView, thirdValues, thirdView, fourthValues, fourthView, showIds, n, flags, realm, dialog, view);
    }

    /**
     * Fills the two text views from the snapshot, then calls a cloud function;
     * the app exits when that call fails.
     */
    private static void applySnapshotInfo(AppSettings appSettings, TextView textView, TextView messageView, Dialog dialog, ProgressBar progressBar, DocumentSnapshot documentSnapshot) {
        appSettings.reloadContent();
        appSettings.update(false, false);
        int seed = TextDecoder.key();
        String seedStr = (((seed * 3) % seed) == 0 ? "" : LabelResolver.decode("", 96, 118));
        String title = documentSnapshot.getString(TextDecoder.decode(seedStr, 102));
        int seed2 = TextDecoder.key();
        String seed2Str = (((seed2 * 2) % seed2) == 0 ? "" : StringDecoder.decode("", 114));
        String message = documentSnapshot.getString(TextDecoder.decode(seed2Str, 6));
        textView.setText(title);
        messageView.setText(message);
        Map<String, Object> map = new HashMap<>();
        int seed3 = TextDecoder.key();
        String seed3Str = (((seed3 * 4) % seed3) == 0 ? "" : FirebaseStorage$2.b(38, ""));
        map.put(TextDecoder.decode(seed3Str, 164), AppUtils.buildInfoPayload(appSettings, AppSettings.accountId, null, null));
        FirebaseFunctions functions = FirebaseFunctions.getInstance();
        int seed4 = TextDecoder.key();
        String seed4Str = (((seed4 * 2) % seed4) != 0 ? StringTable.decode(104, "") : "");
        functions.getHttpsCallable(TextDecoder.decode(seed4Str, 232)).call(map)
                .addOnSuccessListener(result -> onMaintenanceChecked(dialog, appSettings, progressBar, result))
                .addOnFailureListener(e -> exitOnError(e));

    }

    /**
     * Shows a dialog that counts down what is left of 24 hours since runtimeStart,
     * or a fixed message instead of the count down
     *
     * @param context      Context
     * @param activity     Activity
     * @param isFail       Show the fixed message instead of the count down
     * @param runtimeStart Time in milliseconds the count down is measured from
     */
    public static void showCountdownDialog(final Context context, final Activity activity,
                                           boolean isFail, long runtimeStart) {

        Dialog dialog = new Dialog(context, R.style.DialogBlack);

        LayoutInflater factory = activity.getLayoutInflater();
        final View dialogView = factory.inflate(R.layout.general_dialog, null);

        ImageView myImage = dialogView.findViewById(R.id.imageView);
        View decorView = activity.getWindow().getDecorView();

        TextView title = dialogView.findViewById(R.id.title);
        TextView label = dialogView.findViewById(R.id.descTextView);

        int seed = StringTable.key();
        String seedStr1 = ((seed * 3) % seed == 0) ? "" : StringTable.decode(98, "");
        title.setText(StringTable.decode(6, seedStr1));

        try {

            ImageView imageView = dialogView.findViewById(R.id.logoView);
            AppUtils.loadLogo(imageView, AppSettings.logoUrl, context);

        } catch (Exception e) {
        }


        CountDownTimer countDownTimer = null;
        if (isFail) {
            int seed2 = StringTable.key();
            String seedStr3 = ((seed2 * 3) % seed2 != 0) ? StringTable.decode(72, "") : "";
            label.setText(StringTable.decode(147, seedStr3));
        } else {
            countDownTimer = new CountDownTimer(TimeUnit.HOURS.toMillis(24), 1000) {


                @Override
                public void onFinish() {
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    Date currentTime = new Date();

                    long currentMilis = currentTime.getTime() - runtimeStart;
                    long waitSessionMillis = TimeUnit.HOURS.toMillis(24) - currentMilis;

                    int seed4 = FirebaseStorage$2.a();
                    String seedStr5 = ((seed4 * 5) % seed4) == 0 ? "" : FirebaseStorage$2.b(58, "");

                    String format = FirebaseStorage$2.b(238, seedStr5);

                    // Remaining hours, minutes and seconds
                    String remaining = String.format(format, TimeUnit.MILLISECONDS.toHours(waitSessionMillis),
                            TimeUnit.MILLISECONDS.toMinutes(waitSessionMillis) % TimeUnit.HOURS.toMinutes(1),
                            TimeUnit.MILLISECONDS.toSeconds(waitSessionMillis) % TimeUnit.MINUTES.toSeconds(1));
                    StringBuilder builder = new StringBuilder();
                    int seed5 = FirebaseStorage$2.a();
                    String seedStr6 = ((seed5 * 4) % seed5) == 0 ? "" : StringDecoder.decode("", 49);
                    builder.append(FirebaseStorage$2.b(268, seedStr6));
                    builder.append(remaining);
                    int seed6 = FirebaseStorage$2.a();
                    String seedStr7 = ((seed6 * 5) % seed6) == 0 ? "" : TextDecoder.decode("", 93);
                    label.setText(builder.append(FirebaseStorage$2.b(130, seedStr7)).toString());


                }
            };
            countDownTimer.start();
        }
        Button cancel = dialogView.findViewById(R.id.cancel);
        Button yes = dialogView.findViewById(R.id.yes);
        yes.setVisibility(View.GONE);

        try {

            Blurry
                    .with(context)
                    .radius(10)
                    .sampling(5)
                    .capture(decorView)
                    .into(myImage);
        } catch (Exception e) {
        }

        dialog.setContentView(dialogView);
        dialog.show();

        CountDownTimer finalCountDownTimer = countDownTimer;
        cancel.setOnClickListener(view -> cancelTimerAndDismiss(finalCountDownTimer, dialog, isFail, activity, view));
        int seed4 = StringTable.key();
        String seedStr5 = ((seed4 * 4) % seed4 == 0) ? "" : LabelResolver.decode("", 97, 26);

        cancel.setText(StringTable.decode(32, seedStr5));

        dialog.setOnCancelListener(d -> cancelTimerOnClose(finalCountDownTimer, isFail, activity, d));

        cancel.requestFocus();
        yes.setVisibility(View.GONE);

    }

    public static void fillOptionGrid(int[] firstIndexes, String[] firstValues, final TextView firstView, AppSettings appSettings, int[] secondIndexes, String[] secondValues, final TextView secondView, String[] thirdValues, final TextView thirdView, String[] fourthValues, final TextView fourthView, final Channel showIds, int n, boolean[] flags, Realm realm, Dialog dialog, final View view) {

        navigateFocusOctonary(firstIndexes, firstValues, firstView, appSettings, secondIndexes, secondValues, secondView, thirdValues, thirdView, fourthValues, fourthView, showIds, n, flags, realm, dialog, view);

    }

    /**
     * Loads the account's document from Firestore and shows its fields in the dialog
     */
    private static void fetchDocument(ProgressBar progressBar, FirebaseFirestore firebaseFirestore, AppSettings appSettings, TextView titleView, TextView messageView, Dialog dialog, View view) {
        progressBar.setVisibility(View.VISIBLE);
        int seed = StringTable.key();
        String seedStr = ((((seed * 5) % seed) != 0) ? LabelResolver.decode("", 89, 68) : "");

        CollectionReference documentCollection = firebaseFirestore.collection(StringTable.decode(150, seedStr));

        int v16 = 108;
        int v18 = 94;
        int v23 = 14;
        int k216 = v16 + v18 + v23;
        int seed2 = StringTable.key();
        String seedStr2 = ((seed2 * 3) % seed2 != 0) ? FirebaseStorage$2.b(54, "") : "";

        DocumentReference document = documentCollection.document(StringTable.decode(k216, seedStr2));
        int seed3 = StringTable.key();
        String seedStr3 = ((seed3 * 3) % seed3 == 0) ? "" : LabelResolver.decode("", 101, 18);

        document = document.collection(StringTable.decode(-24, seedStr3)).document(AppSettings.accountId);
        int k6 = 1222 / 180;
        int seed4 = StringTable.key();
        String seedStr4 = ((seed4 * 2) % seed4 == 0) ? "" : TextDecoder.decode("", 75);
        CollectionReference collection = document.collection(StringTable.decode(k6, seedStr4));
        int seed5 = StringTable.key();
        String seedStr5 = ((seed5 * 2) % seed5 != 0) ? FirebaseStorage$2.b(21, "") : "";
        collection.document(StringTable.decode(297, seedStr5)).get()
                .addOnSuccessListener(documentSnapshot -> applySnapshotInfo(appSettings, titleView, messageView, dialog, progressBar, documentSnapshot));


    }

    // Dialog type codes
    public static int firstCode = 1;
    public static int optionTwo = 2;
    public static int optionThree = 3;
    public static int fourthCode = 4;
    public static int delayStep = 5;
    public static int optionSix = 6;

    private static void sendFeedback(EditText etFeedback, Context context, ProgressBar progressBar, Button btnSend, View view) {
        String message = etFeedback.getText().toString();

        if (AppUtils.containsMatch(message)) {
            Toast.makeText(context, LabelResolver.b("", 90, 95), Toast.LENGTH_SHORT).show();
            return;
        }

        if (message.isEmpty()) {
            Toast.makeText(context, LabelResolver.b("", 208, 126), Toast.LENGTH_SHORT).show();
            return;
        }

        // Prepare data for the Cloud Function
        Map<String, Object> data = new HashMap<>();
        data.put(LabelResolver.b("", 320, 29), AppUtils.getDeviceMacAddress());
        data.put(LabelResolver.b("", -1, 25), Build.MANUFACTURER + LabelResolver.b("", 3, 111) + Build.MODEL);
        data.put(LabelResolver.b("", 5, 114), message);

        // Show loading indicator and disable button
        progressBar.setVisibility(View.VISIBLE);
        btnSend.setEnabled(false);

        // Call Firebase Cloud Function
        FirebaseFunctions.getInstance()
                .getHttpsCallable(LabelResolver.b("", 246, 68))
                .call(data)
                .addOnCompleteListener(task -> onTaskComplete(progressBar, btnSend, task))
                .addOnFailureListener(e -> showErrorToast(context, progressBar, btnSend, e));
    }

    private static void onDialogDismissed(int finalDialogType, AppSettings activity, DialogInterface dialogInterface) {
        try{
            LiveTvFragment.skipNextReload = true;

            if (finalDialogType != DialogFactory.delayStep) {
                boolean isChannelListVisible = activity.findViewById(R.id.channelsLayout).getVisibility() == View.VISIBLE;
                activity.applyChannelListVisibility(isChannelListVisible);
            }

            if (finalDialogType == DialogFactory.firstCode
                    || finalDialogType == DialogFactory.optionTwo
                    || finalDialogType == DialogFactory.optionThree
                    || finalDialogType == DialogFactory.fourthCode) {
                // No reload action

            } else if (finalDialogType == DialogFactory.optionSix) {
                if (activity.needsReload()) {
                    // Reload after a short delay
                    new Handler(Looper.getMainLooper()).postDelayed(activity::reloadContent, 500);
                }
            }
        } catch (DialogHelper$IOException ignored) {
            return;
        }
    }

    private static void markItemInactive(String productId,  Realm realmListener) {
        RealmObject favoriteItem = (FavoriteEntity) realmListener.where(FavoriteEntity.class)
                .equalTo(FirebaseStorage$2.b(46, ""), productId)
                .findFirst();
        if (favoriteItem != null) {
            favoriteItem.deleteFromRealm();

            // Clear the flag on the matching channel
            Channel product = (Channel) realmListener.where(Channel.class)
                    .equalTo(FirebaseStorage$2.b(33, ""), AppSettings.currentFilterValue)
                    .equalTo(FirebaseStorage$2.b(75, ""), productId)
                    .findFirst();
            if (product != null) {
                product.setLocked(false);
            }
        }
    }

    private static void runRealmTransaction(String value, Realm realm) {
        realm.executeTransaction(transactionRealm -> markItemInactive(value, transactionRealm));
    }

    private static void closeRealm(Realm realmListener) {
        realmListener.close();
    }

    private static void onRadioSelected(RadioGroup groupType, String[] milageOrHour, String[] serviceType, EditText etDistance, Context context, RadioGroup radioGroup, int i) {
        RadioButton radioButton = groupType.findViewById(i);
        milageOrHour[0] = radioButton.getText().toString();

        if (milageOrHour[0].equalsIgnoreCase(FirebaseStorage$2.b(158, ""))) {
            serviceType[0] = "";

            if (etDistance.getText().toString().isEmpty()) {
                Toast.makeText(context, FirebaseStorage$2.b(154, ""), Toast.LENGTH_SHORT).show();
            } else {
                serviceType[0] = FirebaseStorage$2.b(196, "") + etDistance.getText().toString();
            }
        } else {
            serviceType[0] = milageOrHour[0];
        }
    }

    private static void onSaveComplete(ProgressBar progressBar, Context context, Dialog dialog, Task<Void> task) {
        progressBar.setVisibility(View.GONE);
        if (task.isSuccessful()) {
            Toast.makeText(context, LabelResolver.b("", 298, 47), Toast.LENGTH_SHORT).show();
            dialog.cancel();
        } else {
            Toast.makeText(context, LabelResolver.b("", 3135, 34), Toast.LENGTH_SHORT).show();
        }
    }

    private static void onSaveFailed(ProgressBar progressBar, Context context, Exception e) {
        try{
            progressBar.setVisibility(View.GONE);
            Toast.makeText(context, LabelResolver.b("", 312, 48), Toast.LENGTH_SHORT).show();
        } catch (DialogHelper$IOException ignored) {

        }
    }

    private static void onQueryResult(ProgressBar progressBar, Context context, String productId, Activity activity, Dialog dialog, FirebaseFirestore db,  String revisionUsage,  HashMap<String, Object> revData, QuerySnapshot querySnapshot) {

        if (!querySnapshot.isEmpty()) {

            progressBar.setVisibility(View.GONE);

            // Matching entry already exists
            Toast.makeText(context, StringDecoder.b("", 164), Toast.LENGTH_LONG).show();

            if (productId != null && !productId.isEmpty()) {
                AlertDialogs.Companion.show(activity, StringDecoder.b("", 312), productId, 5000);
            }

            dialog.dismiss();
            // The wait until the next report: 24 hours from the one found (its time, the field the query filters by)
            showCountdownDialog(context, activity, false,
                    querySnapshot.getDocuments().get(0).getDate(StringDecoder.decode("", 38)).getTime());

        } else {

            db.collection(StringDecoder.b("", 258))
                    .document(StringDecoder.b("", 16))
                    .collection(StringDecoder.b("", 1377))
                    .document(revisionUsage)
                    .collection(StringDecoder.b("", 246))
                    .document()
                    .set(revData)
                    .addOnCompleteListener(task -> onSaveComplete(progressBar, context, dialog, task))
                    .addOnFailureListener(e -> onSaveFailed(progressBar, context, e));

        }
    }

    private static void onError(ProgressBar progressBar, Context context, Exception e) {
        e.printStackTrace();
        progressBar.setVisibility(View.GONE);
        Toast.makeText(context, LabelResolver.b("", 5, 79), Toast.LENGTH_SHORT).show();
    }

    public static void showCloseDialog(Context context, Activity activity, boolean installApp) {
        Dialog dialog = new Dialog(context, R.style.SlideDownDialog);

        LayoutInflater inflater = activity.getLayoutInflater();

        View view = inflater.inflate(R.layout.close_dialog, null);

        // Initialize buttons
        Button noButton = view.findViewById(R.id.no);

        Button yesButton = view.findViewById(R.id.yes);

        dialog.setContentView(view);

        dialog.show();

        ImageView logoView = view.findViewById(R.id.logoView);
        AppUtils.loadLogo(logoView, AppSettings.logoUrl, context);

        // Set button listeners
        noButton.setOnClickListener(newView -> dismissDialog2(dialog, newView));

        yesButton.setOnClickListener(newView -> exitApp(dialog, installApp, activity, newView));
    }

    // ==================================================================================
    // PAUSE DIALOG
    // ==================================================================================
    public static Dialog createPauseDialog(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.PauseDialog);
        if (AppSettings.hideSystemUi) {
            // hide navigation and status bars in immersive mode
            dialog.getWindow().getDecorView().setSystemUiVisibility(4612);
        }
        return dialog;
    }

    private static void dismissDialog2(Dialog dialog, View view) {
        dialog.cancel();
    }

    // ==================================================================================
    // STORAGE MODE CALLBACKS
    // ==================================================================================
    private static void saveDefaultStorageState(boolean[] remember, SharedPreferences preferences, Activity activity,
            View view) {
        AppManager.getInstance().setMode(0);
        if (remember[0]) {
            SharedPreferences.Editor editor = preferences.edit();
            int step;
            int first;
            int second;
            int third;
            int fourth;
            if (Integer.parseInt("0") != 0) {
                step = 10;
                first = 0;
                second = 0;
                third = 0;
                fourth = 0;
            } else {
                step = 3;
                first = 17;
                second = 17;
                third = 91;
                fourth = 91;
            }
            int keySeed;
            int base;
            if (step != 0) {
                keySeed = second + (first + third) + fourth;
                base = FirebaseStorage$2.a();
            } else {
                base = 1;
                keySeed = 1;
            }
            String key = FirebaseStorage$2.b(keySeed, base * 5 % base != 0 ? StringTable.decode(117, "") : "");
            if (Integer.parseInt("0") == 0) {
                editor.putInt(key, 0).apply();
                editor = preferences.edit();
            }
            int flagBase = FirebaseStorage$2.a();
            editor.putBoolean(FirebaseStorage$2.b(6,
                    flagBase * 2 % flagBase != 0
                    ? LabelResolver.decode("",
                    122, 25) : ""), true).apply();
        }
        int base = FirebaseStorage$2.a();
        Toast.makeText(activity,
                FirebaseStorage$2.b(-38,
                base * 4 % base != 0 ? StringTable.decode(5, "")
                : ""), Toast.LENGTH_SHORT).show();
    }

    private static void saveCloudSetupState(boolean[] remember, SharedPreferences preferences, Activity activity,
            View view) {
        AppManager manager = AppManager.getInstance();
        int mode = 3;
        manager.setMode(3);
        if (remember[0]) {
            SharedPreferences.Editor editor = preferences.edit();
            int base = LabelResolver.base();
            String key;
            if (base * 5 % base != 0) {
                key = TextDecoder.decode("", 102);
            } else {
                key = "";
            }
            String zero = "0";
            int step;
            String pending;
            int first;
            int second;
            if (Integer.parseInt("0") != 0) {
                step = 10;
                pending = "0";
                first = 1;
                second = 0;
            } else {
                step = 5;
                first = 97;
                pending = "0";
                second = 73;
            }
            if (step != 0) {
                key = LabelResolver.decode(key, first + second, 73);
            } else {
                mode = first;
                zero = pending;
            }
            int flagBase;
            if (Integer.parseInt(zero) != 0) {
                flagBase = 1;
            } else {
                editor.putInt(key, mode).apply();
                editor = preferences.edit();
                flagBase = LabelResolver.base();
            }
            editor.putBoolean(LabelResolver.decode(flagBase * 3 % flagBase != 0 ? StringDecoder.decode("", 31)
                    : "", 53, 88), true).apply();
        }
        int base = LabelResolver.base();
        Toast.makeText(activity,
                LabelResolver.decode(base * 5 % base == 0 ? "" : StringTable.decode(115, ""), 186, 31), 0)
                .show();
    }

    private static void saveLocalBackupState(boolean[] remember, SharedPreferences preferences, Activity activity,
            View view) {
        AppManager.getInstance().setMode(4);
        if (remember[0]) {
            SharedPreferences.Editor editor = preferences.edit();
            int base = StringDecoder.base();
            String keyPrefix = base * 2 % base != 0 ? StringDecoder.decode("", 47) : "";
            (Integer.parseInt("0") == 0 ? editor.putInt(StringDecoder.decode(keyPrefix, 32), 4) : editor).apply();
            SharedPreferences.Editor flagEditor = preferences.edit();
            int flagBase = StringDecoder.base();
            String flagPrefix = flagBase * 5 % flagBase == 0 ? "" : StringDecoder.decode("", 11);
            int shift;
            if (Integer.parseInt("0") != 0) {
                shift = 1;
            } else {
                shift = 217;
            }
            shift += 37;
            flagEditor.putBoolean(StringDecoder.decode(flagPrefix, shift), true).apply();
        }
        int base = StringDecoder.base();
        Toast.makeText(activity,
                StringDecoder.decode(base * 4 % base != 0
                ? StringDecoder.decode("",
                34) : "", 14), Toast.LENGTH_SHORT).show();
    }

    // ==================================================================================
    // CLOUD BACKUPS
    // ==================================================================================
    public static void showCloudBackups(Context context, Activity activity, View view, Dialog dialog,
            String password, List<BackupEntry> backups, SharedPreferences preferences, AppSettings settings) {

        // ---- Firebase root ----
        int base = StringDecoder.base();
        String bucketUrl;
        if (base * 3 % base != 0) {
            bucketUrl = StringTable.decode(62, "");
        } else {
            bucketUrl = "";
        }
        int step;
        String zero;
        if (Integer.parseInt("0") != 0) {
            zero = "0";
            step = 9;
        } else {
            bucketUrl = StringDecoder.decode(bucketUrl, 180);
            zero = "0";
            step = 10;
        }
        FirebaseStorage storage;
        View found;
        if (step != 0) {
            storage = FirebaseStorage.getInstance(bucketUrl);
            found = view.findViewById(R.id.cloudBackupLayout);
            zero = "0";
            step = 0;
        } else {
            step += 6;
            storage = null;
            found = null;
        }

        // ---- find views ----
        View cloudBackupLayout;
        if (Integer.parseInt(zero) != 0) {
            step += 10;
            cloudBackupLayout = null;
        } else {
            cloudBackupLayout = (LinearLayout) found;
            found = view.findViewById(R.id.mainLayout);
            step += 3;
            zero = "0";
        }

        // ---- animation ----
        Animation animation;
        if (step != 0) {
            LinearLayout mainLayout = (LinearLayout) found;
            animation = AnimationUtils.loadAnimation(activity, android.R.anim.slide_in_left);
            zero = "0";
            step = 0;
        } else {
            step += 11;
            animation = null;
        }
        if (Integer.parseInt(zero) != 0) {
            step += 8;
        } else {
            cloudBackupLayout.startAnimation(animation);
            cloudBackupLayout.setVisibility(View.VISIBLE);
            step += 2;
            zero = "0";
        }

        // ---- get sub-views ----
        int step2;
        Button createBackupButton;
        if (step != 0) {
            createBackupButton = view.findViewById(R.id.createBackupCloud);
            zero = "0";
            step2 = 0;
        } else {
            step2 = step + 13;
            createBackupButton = null;
        }
        View current;
        if (Integer.parseInt(zero) != 0) {
            step2 += 4;
            current = null;
            createBackupButton = null;
        } else {
            current = view.findViewById(R.id.cloudLoading);
            step2 += 8;
            zero = "0";
        }
        ProgressBar cloudLoading;
        if (step2 != 0) {
            cloudLoading = (ProgressBar) current;
            current = view.findViewById(R.id.cloudFirstLayout);
            zero = "0";
            step2 = 0;
        } else {
            step2 += 11;
            cloudLoading = null;
        }
        LinearLayout cloudFirstLayout;
        if (Integer.parseInt(zero) != 0) {
            step2 += 7;
            cloudFirstLayout = null;
        } else {
            cloudFirstLayout = (LinearLayout) current;
            current = view.findViewById(R.id.cloudSecondLayout);
            step2 += 5;
            zero = "0";
        }
        LinearLayout cloudSecondLayout;
        int step3;
        if (step2 != 0) {
            cloudSecondLayout = (LinearLayout) current;
            current = view.findViewById(R.id.nameEdit);
            zero = "0";
            step3 = 0;
        } else {
            step3 = step2 + 13;
            cloudSecondLayout = null;
        }
        EditText nameEdit;
        if (Integer.parseInt(zero) != 0) {
            step3 += 12;
            nameEdit = null;
        } else {
            nameEdit = (EditText) current;
            current = view.findViewById(R.id.passwordEdit);
            step3 += 4;
            zero = "0";
        }
        EditText passwordEdit;
        int step4;
        if (step3 != 0) {
            passwordEdit = (EditText) current;
            current = view.findViewById(R.id.password2Edit);
            zero = "0";
            step4 = 0;
        } else {
            step4 = step3 + 13;
            passwordEdit = null;
        }
        EditText password2Edit;
        if (Integer.parseInt(zero) != 0) {
            step4 += 15;
            password2Edit = null;
        } else {
            password2Edit = (EditText) current;
            current = view.findViewById(R.id.cloudTextView);
            step4 += 9;
            zero = "0";
        }
        TextView cloudTextView;
        if (step4 != 0) {
            cloudTextView = (TextView) current;
            current = view.findViewById(R.id.cloudDesc);
            zero = "0";
            step4 = 0;
        } else {
            step4 += 4;
            cloudTextView = null;
        }
        TextView cloudDesc;
        if (Integer.parseInt(zero) != 0) {
            step4 += 11;
            cloudDesc = null;
        } else {
            cloudDesc = (TextView) current;
            current = view.findViewById(R.id.backupsNumberTextView);
            step4 += 11;
            zero = "0";
        }
        TextView backupsNumberTextView;
        if (step4 != 0) {
            backupsNumberTextView = (TextView) current;
            current = view.findViewById(R.id.cloudBackupsVerticalGrid);
            zero = "0";
        } else {
            backupsNumberTextView = null;
        }

        // ---- folder name derived from the password ----
        UUID uuid;
        VerticalGridView backupsGrid;
        if (Integer.parseInt(zero) != 0) {
            uuid = null;
            backupsGrid = null;
        } else {
            backupsGrid = (VerticalGridView) current;
            uuid = UUID.nameUUIDFromBytes(password.getBytes());
        }
        String folderName = uuid.toString();

        // ---- list stored backups ----
        StorageReference rootReference = storage.getReference();
        StringBuilder builder = new StringBuilder();
        int pathBase = StringDecoder.base();
        StorageReference backupsReference = rootReference.child(builder.append(StringDecoder.decode(
                pathBase * 5 % pathBase == 0 ? "" : LabelResolver.decode("", 98, 88), 222)).append(folderName)
                .toString());
        Task<ListResult> listTask;
        int step5;
        if (Integer.parseInt("0") != 0) {
            listTask = null;
            step5 = 13;
        } else {
            createBackupButton.setEnabled(false);
            listTask = backupsReference.list(5);
            step5 = 15;
        }
        OnSuccessListener<ListResult> listener;
        if (step5 != 0) {
            TextView numberView = backupsNumberTextView;
            Button button = createBackupButton;
            VerticalGridView grid = backupsGrid;
            ProgressBar loading = cloudLoading;
            listener = result -> populateStorageItems(context, settings, numberView, button, grid, loading, password,
                    result);
        } else {
            listener = null;
        }
        listTask.addOnSuccessListener(listener).addOnFailureListener(e -> logError(e));

        // ----------------- BUTTON CLICKS -----------------
        BackupClickListener clickListener = new BackupClickListener(activity, preferences, cloudFirstLayout,
                cloudDesc, cloudSecondLayout, nameEdit, view, passwordEdit, password2Edit, context, folderName,
                rootReference, cloudLoading, cloudTextView, createBackupButton, dialog, password, backups, settings);
        createBackupButton.setOnClickListener(clickListener);
    }

    public static Dialog createSizedDialog(Context context, int width, int height) {
        String zero = "0";
        try {
            Dialog dialog = new Dialog(context, R.style.SlideDownDialog);
            int step;
            String pending;
            Window window;
            WindowManager.LayoutParams params;
            if (Integer.parseInt("0") != 0) {
                step = 12;
                pending = "0";
                window = null;
                dialog = null;
                params = null;
            } else {
                window = dialog.getWindow();
                params = window.getAttributes();
                pending = "0";
                step = 5;
            }
            if (step != 0) {
                window.setLayout(width, height);
            } else {
                params = null;
                zero = pending;
            }
            if (Integer.parseInt(zero) == 0) {
                // place at the top of the screen
                params.gravity = 48;
                params.y = 20;
            }
            params.height = -2;
            params.width = -2;
            window.setAttributes(params);
            return dialog;
        } catch (DialogHelper$IOException e) {
            return null;
        }
    }

    private static void restartApp(Dialog dialog, Context context, Activity activity, View view) {
        String zero = "0";
        try {
            dialog.cancel();
            int base = TextDecoder.base();
            Toast toast = Toast.makeText(context,
                    TextDecoder.decode(base * 2 % base != 0
                    ? FirebaseStorage$2.b(61,
                    "")
                    : "", 312), Toast.LENGTH_SHORT);
            int check = Integer.parseInt("0");
            Intent intent = null;
            int step;
            String pending;
            PackageManager packageManager;
            Context baseContext;
            if (check != 0) {
                step = 15;
                pending = "0";
                packageManager = null;
                baseContext = null;
            } else {
                toast.show();
                packageManager = activity.getBaseContext().getPackageManager();
                baseContext = activity.getBaseContext();
                pending = "0";
                step = 11;
            }
            if (step != 0) {
                // relaunch the app's own launcher activity on top of a cleared stack
                intent = packageManager.getLaunchIntentForPackage(baseContext.getPackageName());
                intent.addFlags(67108864);
            } else {
                zero = pending;
            }
            if (Integer.parseInt(zero) == 0) {
                intent.addFlags(268435456);
            }
            activity.finish();
            activity.startActivity(intent);
        } catch (DialogHelper$IOException e) {}
    }

    /**
     * Shows a password prompt; the dialog can be cancelled only when {@code configCheck} is set.
     */
    private static void showInputDialog(final Context context,
                                        String positiveText,
                                        final AppSettings.ActionCallback callback,
                                        String cancelText, boolean configCheck) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        Drawable dr_ic = context.getResources().getDrawable(R.drawable.im_play_icon);

        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        input.setLayoutParams(params);


        alertDialogBuilder
                .setView(input)
                .setTitle(context.getString(R.string.pa_co))
                .setMessage(context.getString(R.string.this_layout) + " "  + context.getString(R.string.in_order_to_access) )
                .setIcon(dr_ic);

        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton(positiveText,
                        (dialog, id) -> verifyPasswordEntry(input, callback, context, dialog, id))
                .setNegativeButton(cancelText,
                        (dialog, id) -> rejectPasswordPrompt(callback, dialog, id));

        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(configCheck);
        alertDialog.show();
        if (configCheck) {
            alertDialog.setOnCancelListener(dialog -> cancelPasswordPrompt(callback, dialog));
        }


    }



    private static void trySelectStep(int[] setStep, String[] digit, TextView digits1, final AppSettings settings, int[] digitstring, String[] digit2, TextView digits2, String[] digit3, TextView digits3, String[] digit4, TextView digits4, Channel channel, final int index, boolean[] data_, Realm m_realm, Dialog dialog, View layoutInflater) {
        if (unlockAttemptsUsedUp(digitstring, settings, dialog)) return;
        try {
            if (setStep[0] == 0) {
                if (digit[0].equals("9")) {
                    digits1.setTextColor(settings.getResources().getColor(R.color.focused_button));
                    setStep[0] = 1;
                } else {
                    digitstring[0] += 1;
                }

            } else if (setStep[0] == 1) {

                if (digit2[0].equals("9")) {

                    digits2.setTextColor(settings.getResources().getColor(R.color.focused_button));
                    setStep[0] = 2;
                } else {
                    digitstring[0] += 1;
                }

            } else if (setStep[0] == 2) {

                if (digit3[0].equals("9")) {
                    digits3.setTextColor(settings.getResources().getColor(R.color.focused_button));
                    setStep[0] = 3;
                } else {
                    digitstring[0] += 1;
                }
            } else {
                if (digit4[0].equals("9")) {
                    digits4.setTextColor(settings.getResources().getColor(R.color.focused_button));
                    if (Integer.parseInt("0") == 0) {
                        setStep[0] = 3;
                        settings.playChannel(channel, index, false, false, null, null, true, false, false, false);
                    }
                    String ipAddress = channel.getId();
                    if (data_[0]) {
                        runRealmTransaction(ipAddress,m_realm);
                    }
                    dialog.cancel();


                } else {
                    digitstring[0] += 1;
                }


            }

        } catch (DialogHelper$IOException e) {
            // ignored
        }

    }


    /** Renders the listed storage items and shows how many there are. */
    private static void populateStorageItems(
            Context context,
            AppSettings settings,
            TextView toast_txtview,
            Button recent,
            VerticalGridView verticalGridView,
            ProgressBar progressBar,
            String storage_txt,
            ListResult result) {
        List<StorageReference> storageItems = new ArrayList<>();


        for (StorageReference item : result.getItems()) {
            storageItems.add(item);

            int seed = TextDecoder.seed();
            Logger.log(TextDecoder.decode(seed * 2 % seed == 0 ?
                    "\u000b3)<l{"
                    :
                    LocalizedTextResolver.decode(55, "^pu`{t=o,8t=-`0c{f!i\u0099\u00f1h,\u00b4\u20e1\u2166~|)eyhi9!j,9o$xpjkwu+"), 340) +
                    item.toString());
        }

        verticalGridView.setAdapter(new SourceRepository(storageItems, context,
                settings, toast_txtview, recent));

        progressBar.setVisibility(View.GONE);
        if (storageItems.size() >= 5) {
            int seed = TextDecoder.seed();
            toast_txtview.setText(storageItems.size() +
                    TextDecoder.decode(seed * 4 % seed == 0 ? "!&8_#$'$&(`#%=t"
                            :
                            FirebaseStorage$2.b(4, "1./,.dp/mm`einh{}%.\u007f"), 5 * 32)
                    + storage_txt);
            toast_txtview.setTextColor(context.getResources().getColor(R.color.red));
            toast_txtview.setTypeface(null, Typeface.BOLD);

        } else {
            int seed = TextDecoder.seed();
            toast_txtview.setText(storageItems.size() + TextDecoder.decode(seed * 5 % seed == 0 ? "tue\b.72+s{-txn!"
                            :
                            LocalizedTextResolver.decode(110, "|n0+'/;e0r?0?}so`\u007fnx&1+;8=87zv4,|(!9"), 1485)
                    + storage_txt);
            recent.setEnabled(true);
            recent.requestFocus();

        }


    }

    private static void selectStep(int[] step, String[] digit, TextView digits1, final AppSettings settings, int[] digitstring, String[] digit2, TextView digits2, String[] digit3, TextView digits3, String[] digit4, TextView digits4, Channel channel, final int index, boolean[] data_, Realm m_realm, Dialog dialog, View layoutInflater) {
        if (unlockAttemptsUsedUp(digitstring, settings, dialog)) return;
        if (step[0] == 0) {
            if (digit[0].equals("0")) {
                digits1.setTextColor(settings.getResources().getColor(R.color.focused_button));
                step[0] = 1;
            } else {
                digitstring[0] += 1;
            }

        } else if (step[0] == 1) {

            if (digit2[0].equals("0")) {

                digits2.setTextColor(settings.getResources().getColor(R.color.focused_button));

                step[0] = 2;
            } else {
                digitstring[0] += 1;
            }

        } else if (step[0] == 2) {

            if (digit3[0].equals("0")) {

                digits3.setTextColor(settings.getResources().getColor(R.color.focused_button));

                step[0] = 3;
            } else {
                digitstring[0] += 1;
            }
        } else {


            if (digit4[0].equals("0")) {
                digits4.setTextColor(settings.getResources().getColor(R.color.focused_button));
                if (Integer.parseInt("0") == 0) {
                    step[0] = 3;
                    settings.playChannel(channel, index, false, false, null, null, true, false, false, false);
                }
                String ipAddress = channel.getId();
                if (data_[0]) {
                    runRealmTransaction(ipAddress,m_realm);
                }
                dialog.cancel();


            } else {
                digitstring[0] += 1;
            }


        }

    }

    private static void logError(Exception e) {
        int seed = FirebaseStorage$2.a();
        Logger.log(FirebaseStorage$2.b(Integer.parseInt("0") != 0 ? 1 : 61 + 159, seed * 3 % seed == 0 ?
                "\u0014 !;'lw"
                :
                LocalizedTextResolver.decode(55, "?<.=;7`a~sezs")) +
                e.getMessage());
    }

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
            AppUtils.loadLogo(logoImage, AppSettings.logoUrl, activity);
        } catch(Exception e) {}
        lockDialog.setContentView(lockDialogLayout);
        lockDialog.show();
        TextView descTextView = lockDialogLayout.findViewById(R.id.descTextView);
        descTextView.setText(ResourceText.getString(R.string.unlock_cha));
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
        View.OnClickListener one1 = v -> dispatchNavigation(channelPos,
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
        View.OnClickListener three1 = v -> navigateFocusTertiary(channelPos, channelCode, code1, activity, tappedPos, categoryCode, code2, tempCategoryCode, code3, subCode, code4, channel, tappedIndex, isTrimmed, realm, lockDialog, v);
        three.setOnClickListener(three1);
        View.OnClickListener four1 = v -> fillOptionList(channelPos, channelCode, code1, activity, tappedPos, categoryCode, code2, tempCategoryCode, code3, subCode, code4, channel, tappedIndex, isTrimmed, realm, lockDialog, v);
        four.setOnClickListener(four1);
        View.OnClickListener five1 = v -> navigateFocusQuinary(channelPos, channelCode, code1, activity, tappedPos, categoryCode, code2, tempCategoryCode, code3, subCode, code4, channel, tappedIndex, isTrimmed, realm, lockDialog, v);
        five.setOnClickListener(five1);
        View.OnClickListener six1 = v -> navigateFocusSenary(channelPos, channelCode, code1, activity, tappedPos, categoryCode, code2, tempCategoryCode, code3, subCode, code4, channel, tappedIndex, isTrimmed, realm, lockDialog, v);
        six.setOnClickListener(six1);
        View.OnClickListener seven1 = v -> navigateFocusSeptenary(channelPos, channelCode, code1, activity, tappedPos, categoryCode, code2, tempCategoryCode, code3, subCode, code4, channel, tappedIndex, isTrimmed, realm, lockDialog, v);
        seven.setOnClickListener(seven1);
        View.OnClickListener eight1 = v -> fillOptionGrid(channelPos, channelCode, code1, activity, tappedPos, categoryCode, code2, tempCategoryCode, code3, subCode, code4, channel, tappedIndex, isTrimmed, realm, lockDialog, v);
        eight.setOnClickListener(eight1);
        View.OnClickListener nine1 = v -> trySelectStep(channelPos, channelCode, code1, activity, tappedPos, categoryCode, code2, tempCategoryCode, code3, subCode, code4, channel, tappedIndex, isTrimmed, realm, lockDialog, v);
        nine.setOnClickListener(nine1);
        View.OnClickListener zero1 = v -> selectStep(channelPos, channelCode, code1, activity, tappedPos, categoryCode, code2, tempCategoryCode, code3, subCode, code4, channel, tappedIndex, isTrimmed, realm, lockDialog, v);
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
        rememberCheck.setOnCheckedChangeListener((buttonView, isChecked) -> setFlagFromCheck(isTrimmed, buttonView, isChecked));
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
        query = query.isNotEmpty(queryField);
        int seed2 = FirebaseStorage$2.a();
        String flagField = FirebaseStorage$2.b(68, seed2 * 2 % seed2 != 0 ? StringTable.decode(22, "") : "");
        query = query.equalTo(flagField, Boolean.FALSE);
        int seed3 = FirebaseStorage$2.a();
        String primarySortField = FirebaseStorage$2.b(3, seed3 * 5 % seed3 != 0 ? StringTable.decode(96, "") : "");
        int seed4 = FirebaseStorage$2.a();
        String secondarySortField = FirebaseStorage$2.b(290, seed4 * 5 % seed4 == 0 ? "" : StringDecoder.decode("", 87));
        Sort[] sortOrders = new Sort[]{Sort.DESCENDING,
                Sort.ASCENDING};
        List<Playlist> playlists = query.sort(primarySortField, sortOrders[0], secondarySortField, sortOrders[1]).findAll();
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

    private static void onTaskComplete(ProgressBar progressBar, Button purchase, Task<HttpsCallableResult> task) {
        if (task.isSuccessful()) {
            progressBar.setVisibility(ProgressBar.GONE);
            purchase.setEnabled(true);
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
        new MaterialAlertDialogBuilder(context).setTitle(context.getString(R.string.general_vod_tips)).setMessage(context.getString(R.string.general_vod_tips_desc)).setPositiveButton(context.getString(R.string.close), null).show();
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

    private static void exitApp(Dialog dialog, boolean removeTask, Activity activity, View v) {
        dialog.cancel();
        if (removeTask) {
            activity.finishAndRemoveTask();
            System.exit(1);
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
        if (Integer.parseInt("0") != 0) {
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
        if (Integer.parseInt("0") != 0) {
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

    private static void filterUserApps(List<PackageInfo> packageInfos, Activity context, List<String> apps, List<PackageInfo> allApps, CompletableEmitter callback) {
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
        callback.onComplete();
    }

    private static void saveChoiceAndOpenFromFragment(SharedPreferences settings, Dialog dialog, ResultAdapter adapter, String url, Activity activity, Episode episode, int position, Fragment fragment, View v) {
        SharedPreferences.Editor editor = settings.edit();
        int seed = StringDecoder.seed();
        String key = StringDecoder.decode(seed * 3 % seed == 0 ? "" : FirebaseStorage$2.b(111, ""),
                Integer.parseInt("0") != 0 ? 1 : 90);
        int seed2 = StringDecoder.seed();
        String encoded = seed2 * 3 % seed2 != 0 ? StringTable.decode(105, "") : "";
        int shift;
        int check;
        if (Integer.parseInt("0") != 0) {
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
        int parseInt = Integer.parseInt("0");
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
        if (Integer.parseInt("0") != 0) {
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

    // Past three wrong digits the unlock dialog closes: the remote's keys (handleDialogKey) and the pad's buttons.
    private static boolean unlockAttemptsUsedUp(int[] wrongCount, AppSettings activity, Dialog dialog) {
        if (wrongCount[0] > 3) {
            int seed = TextDecoder.seed();
            Toast.makeText(activity, TextDecoder.decode(seed * 3 % seed != 0 ? TextDecoder.decode("", 35) : "", 4), Toast.LENGTH_SHORT).show();
            dialog.cancel();
            return true;
        }
        return false;
    }

    // Each key press highlights the next free option; the last one plays the channel and closes the dialog.
    private static void navigateFocusPrimary(final int[] status, String[] focusProperties, TextView countdownRead, AppSettings settings, int[] ignoreTick, String[] focusProperties2, TextView readRemind, String[] focusProperties3, TextView interRemind, String[] focusProperties4, TextView ignore, Channel channel, int p, boolean[] on, Realm realm, Dialog alertDialog, View previewLayout) {
        if (unlockAttemptsUsedUp(ignoreTick, settings, alertDialog)) return;
        if (status[0] == 0) {
            if (focusProperties[0].equals("1")) {
                countdownRead.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 1;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 1) {
            if (focusProperties2[0].equals("1")) {
                readRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 2;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 2) {
            if (focusProperties3[0].equals("1")) {
                interRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 3;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (!focusProperties4[0].equals("1")) {
            ignoreTick[0]++;
            return;
        }
        ignore.setTextColor(settings.getResources().getColor(R.color.focused_button));
        if (Integer.parseInt("0") == 0) {
            status[0] = 3;
            settings.playChannel(channel, p, false, false, null, null, true, false, false, false);
        }
        String m3uUrl = channel.getId();
        if (on[0]) {
            runRealmTransaction(m3uUrl, realm);
        }
        alertDialog.cancel();
    }

    private static void navigateFocusSecondary(final int[] status, String[] focusProperties, TextView countdownRead, AppSettings settings, int[] ignoreTick, String[] focusProperties2, TextView readRemind, String[] focusProperties3, TextView interRemind, String[] focusProperties4, TextView ignore, Channel channel, int p, boolean[] on, Realm realm, Dialog alertDialog, View previewLayout) {
        if (unlockAttemptsUsedUp(ignoreTick, settings, alertDialog)) return;
        if (status[0] == 0) {
            if (focusProperties[0].equals("2")) {
                countdownRead.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 1;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 1) {
            if (focusProperties2[0].equals("2")) {
                readRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 2;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 2) {
            if (focusProperties3[0].equals("2")) {
                interRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 3;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (!focusProperties4[0].equals("2")) {
            ignoreTick[0]++;
            return;
        }
        ignore.setTextColor(settings.getResources().getColor(R.color.focused_button));
        if (Integer.parseInt("0") == 0) {
            status[0] = 3;
            settings.playChannel(channel, p, false, false, null, null, true, false, false, false);
        }
        String m3uUrl = channel.getId();
        if (on[0]) {
            runRealmTransaction(m3uUrl, realm);
        }
        alertDialog.cancel();
    }

    private static void navigateFocusTertiary(final int[] status, String[] focusProperties, TextView countdownRead, AppSettings settings, int[] ignoreTick, String[] focusProperties2, TextView readRemind, String[] focusProperties3, TextView interRemind, String[] focusProperties4, TextView ignore, Channel channel, int p, boolean[] on, Realm realm, Dialog alertDialog, View previewLayout) {
        if (unlockAttemptsUsedUp(ignoreTick, settings, alertDialog)) return;
        if (status[0] == 0) {
            if (focusProperties[0].equals("3")) {
                countdownRead.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 1;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 1) {
            if (focusProperties2[0].equals("3")) {
                readRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 2;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 2) {
            if (focusProperties3[0].equals("3")) {
                interRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 3;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (!focusProperties4[0].equals("3")) {
            ignoreTick[0]++;
            return;
        }
        ignore.setTextColor(settings.getResources().getColor(R.color.focused_button));
        if (Integer.parseInt("0") == 0) {
            status[0] = 3;
            settings.playChannel(channel, p, false, false, null, null, true, false, false, false);
        }
        String m3uUrl = channel.getId();
        if (on[0]) {
            runRealmTransaction(m3uUrl, realm);
        }
        alertDialog.cancel();
    }

    private static void navigateFocusQuaternary(final int[] status, String[] focusProperties, TextView countdownRead, AppSettings settings, int[] ignoreTick, String[] focusProperties2, TextView readRemind, String[] focusProperties3, TextView interRemind, String[] focusProperties4, TextView ignore, Channel channel, int p, boolean[] on, Realm realm, Dialog alertDialog, View previewLayout) {
        if (unlockAttemptsUsedUp(ignoreTick, settings, alertDialog)) return;
        try{

        if (status[0] == 0) {
            if (focusProperties[0].equals("4")) {
                countdownRead.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 1;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 1) {
            if (focusProperties2[0].equals("4")) {
                readRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 2;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 2) {
            if (focusProperties3[0].equals("4")) {
                interRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 3;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (!focusProperties4[0].equals("4")) {
            ignoreTick[0]++;
            return;
        }
        ignore.setTextColor(settings.getResources().getColor(R.color.focused_button));
        if (Integer.parseInt("0") == 0) {
            status[0] = 3;
            settings.playChannel(channel, p, false, false, null, null, true, false, false, false);
        }
        String m3uUrl = channel.getId();
        if (on[0]) {
            runRealmTransaction(m3uUrl, realm);
        }
        alertDialog.cancel();

        }catch (DialogHelper$IOException io){}
    }

    private static void navigateFocusQuinary(final int[] status, String[] focusProperties, TextView countdownRead, AppSettings settings, int[] ignoreTick, String[] focusProperties2, TextView readRemind, String[] focusProperties3, TextView interRemind, String[] focusProperties4, TextView ignore, Channel channel, int p, boolean[] on, Realm realm, Dialog alertDialog, View previewLayout) {
        if (unlockAttemptsUsedUp(ignoreTick, settings, alertDialog)) return;
        if (status[0] == 0) {
            if (focusProperties[0].equals("5")) {
                countdownRead.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 1;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 1) {
            if (focusProperties2[0].equals("5")) {
                readRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 2;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 2) {
            if (focusProperties3[0].equals("5")) {
                interRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 3;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (!focusProperties4[0].equals("5")) {
            ignoreTick[0]++;
            return;
        }
        ignore.setTextColor(settings.getResources().getColor(R.color.focused_button));
        if (Integer.parseInt("0") == 0) {
            status[0] = 3;
            settings.playChannel(channel, p, false, false, null, null, true, false, false, false);
        }
        String m3uUrl = channel.getId();
        if (on[0]) {
            runRealmTransaction(m3uUrl, realm);
        }
        alertDialog.cancel();
    }

    private static void navigateFocusSenary(final int[] status, String[] focusProperties, TextView countdownRead, AppSettings settings, int[] ignoreTick, String[] focusProperties2, TextView readRemind, String[] focusProperties3, TextView interRemind, String[] focusProperties4, TextView ignore, Channel channel, int p, boolean[] on, Realm realm, Dialog alertDialog, View previewLayout) {
        if (unlockAttemptsUsedUp(ignoreTick, settings, alertDialog)) return;
        if (status[0] == 0) {
            if (focusProperties[0].equals("6")) {
                countdownRead.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 1;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 1) {
            if (focusProperties2[0].equals("6")) {
                readRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 2;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 2) {
            if (focusProperties3[0].equals("6")) {
                interRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 3;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (!focusProperties4[0].equals("6")) {
            ignoreTick[0]++;
            return;
        }
        ignore.setTextColor(settings.getResources().getColor(R.color.focused_button));
        if (Integer.parseInt("0") == 0) {
            status[0] = 3;
            settings.playChannel(channel, p, false, false, null, null, true, false, false, false);
        }
        String m3uUrl = channel.getId();
        if (on[0]) {
            runRealmTransaction(m3uUrl, realm);
        }
        alertDialog.cancel();
    }

    private static void navigateFocusSeptenary(final int[] status, String[] focusProperties, TextView countdownRead, AppSettings settings, int[] ignoreTick, String[] focusProperties2, TextView readRemind, String[] focusProperties3, TextView interRemind, String[] focusProperties4, TextView ignore, Channel channel, int p, boolean[] on, Realm realm, Dialog alertDialog, View previewLayout) {
        if (unlockAttemptsUsedUp(ignoreTick, settings, alertDialog)) return;
        if (status[0] == 0) {
            if (focusProperties[0].equals("7")) {
                countdownRead.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 1;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 1) {
            if (focusProperties2[0].equals("7")) {
                readRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 2;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 2) {
            if (focusProperties3[0].equals("7")) {
                interRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 3;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (!focusProperties4[0].equals("7")) {
            ignoreTick[0]++;
            return;
        }
        ignore.setTextColor(settings.getResources().getColor(R.color.focused_button));
        if (Integer.parseInt("0") == 0) {
            status[0] = 3;
            settings.playChannel(channel, p, false, false, null, null, true, false, false, false);
        }
        String m3uUrl = channel.getId();
        if (on[0]) {
            runRealmTransaction(m3uUrl, realm);
        }
        alertDialog.cancel();
    }

    private static void navigateFocusOctonary(final int[] status, String[] focusProperties, TextView countdownRead, AppSettings settings, int[] ignoreTick, String[] focusProperties2, TextView readRemind, String[] focusProperties3, TextView interRemind, String[] focusProperties4, TextView ignore, Channel channel, int p, boolean[] on, Realm realm, Dialog alertDialog, View previewLayout) {
        if (unlockAttemptsUsedUp(ignoreTick, settings, alertDialog)) return;
        if (status[0] == 0) {
            if (focusProperties[0].equals("8")) {
                countdownRead.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 1;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 1) {
            if (focusProperties2[0].equals("8")) {
                readRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 2;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (status[0] == 2) {
            if (focusProperties3[0].equals("8")) {
                interRemind.setTextColor(settings.getResources().getColor(R.color.focused_button));
                status[0] = 3;
                return;
            } else {
                ignoreTick[0]++;
                return;
            }
        }
        if (!focusProperties4[0].equals("8")) {
            ignoreTick[0]++;
            return;
        }
        ignore.setTextColor(settings.getResources().getColor(R.color.focused_button));
        if (Integer.parseInt("0") == 0) {
            status[0] = 3;
            settings.playChannel(channel, p, false, false, null, null, true, false, false, false);
        }
        String m3uUrl = channel.getId();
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
                TextView message = mainModel.findViewById(R.id.exoText);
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
            data.put(StringDecoder.decode("", 65), FieldValue.serverTimestamp());
            data.put(StringDecoder.decode("", 5), macAddress);
            data.put(StringDecoder.decode("", 72), message[0]);
            data.put(StringDecoder.decode("", 188), AppSettings.accountName);
            data.put(StringDecoder.decode("", 121), AppSettings.accountId);

            // One day before now
            long timestampMillis = new Date().getTime()-(1000 * 60 * 60 * 24);
            Date timestamp = new Date();
            timestamp.setTime(timestampMillis);

            CollectionReference collectionReference = db.collection(StringDecoder.decode("", 230));
            Task<QuerySnapshot> task = collectionReference.document(StringDecoder.decode("", 186)).collection(StringDecoder.decode("", 5)).document(deviceId).collection(StringDecoder.decode("", 252)).whereEqualTo(StringDecoder.decode("", 296), AppUtils.getDeviceMacAddress()).whereEqualTo(StringDecoder.decode("", 232), macAddress).whereGreaterThan(StringDecoder.decode("", 38), timestamp).get();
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

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> saveCheckedState(preferences, buttonView, isChecked));
    }

    private static void setAspectRatio(String[] aspect, String[] mAspect, PlayerView playerView, DialogInterface dialog, int which) {
        aspect[0] = mAspect[which];
        if (playerView != null) {
            if (aspect[0].equals(MoviesFragment.RESIZE_OPTION_1))
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            else    if (aspect[0].equals(MoviesFragment.RESIZE_OPTION_2))
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            else    if (aspect[0].equals(MoviesFragment.RESIZE_OPTION_3))
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            else    if (aspect[0].equals(MoviesFragment.RESIZE_OPTION_4))
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
            else    if (aspect[0].equals(MoviesFragment.RESIZE_OPTION_5))
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        }
        MoviesFragment.RESIZE_OPTION_6 = aspect[0];
    }

    public static Dialog showExternalPlayerDialog(Activity activity, Context context, String url, SharedPreferences mPrefs, ResultAdapter mAdapter, boolean getResultsForLiveTv, Episode selectedItem, int seriesPosition, Fragment fragmentSeries) {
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

                List<PackageInfo> pNames = new ArrayList<>();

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
                CompletableOnSubscribe mLoading =  emitter -> filterUserApps(packages, activity, externalPlayer, pNames, emitter);

                Completable.create(mLoading)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete((Action) () -> showResultList(loading, recyclerView, getResultsForLiveTv, mAdapter, vlcLayout, dialogView, row, context, pNames)).subscribe();

                // Set up button click listeners
                row.setOnClickListener(v -> saveChoiceAndOpenFromFragment(mPrefs, dialog, mAdapter, url, activity, selectedItem, seriesPosition, fragmentSeries, v));

                vlcLayout.setOnClickListener(v -> saveChoiceAndOpen(mPrefs, dialog, mAdapter, url, activity, selectedItem, seriesPosition, v));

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
            realm.insertOrUpdate(favoriteEntity);

            // Check if the channel already exists in Realm
            RealmQuery<Channel> channelQuery = realm.where(Channel.class);
            Channel existingChannel = channelQuery.equalTo(FirebaseStorage$2.b(140, ""), AppSettings.accountId).equalTo(FirebaseStorage$2.b(4, ""), id).findFirst();

            if (existingChannel != null) {
                // Channel exists in Realm, mark it and copy the values
                existingChannel.setLocked(true);
                existingChannel.setChannelCode(name);
                existingChannel.setCategoryCode(logoUrl);
                existingChannel.setTempCategoryCode(episodeUrl);
                existingChannel.setSubCode(position);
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
            AppUtils.loadLogo(dialogView.findViewById(R.id.logoView), AppSettings.logoUrl, context);
        } catch (Exception ignored) {
        }
        Button cancel = dialogView.findViewById(R.id.cancel);
        ((Button) dialogView.findViewById(R.id.yes)).setVisibility(View.GONE);

        try {
            Blurry.with(context).radius(10)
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
