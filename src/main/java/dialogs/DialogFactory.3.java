package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.LiveData;
import androidx.media3.ui.PlayerView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.util.DialogHelper$IOException;
import com.gardario.im.vod.MoviesFragment;
import io.realm.Realm;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

import adapter.PlaylistAdapter;
import adapter.StringTable;
import cipher.StringCipher;
import db.Playlist;
import logging.Logger;
import main.AppSettings;
import model.Channel;
import qr.QrEncoder;
import strings.StringDecoder;
import text.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogFactory {

    public static void showQrCodeDialog(FirebaseFirestore db, Context context, Activity activity) {
        int step = 0;
        Dialog dialog = createPauseDialog(context, false);
        String flag = "";
        int parseInt = Integer.parseInt("");
        Bitmap qrBitmap = null;
        LayoutInflater inflater;
        String state;
        int counter;
        if (parseInt != 0) {
            counter = 10;
            state = "";
            dialog = null;
            inflater = null;
        } else {
            inflater = activity.getLayoutInflater();
            state = "";
            counter = 12;
        }
        View view;
        if (counter != 0) {
            view = inflater.inflate(R.layout.management_dialog, null);
            state = "";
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
            state = "";
            root = view;
            view = codeView;
        }
        EditText feedbackText;
        if (counter != 0) {
            feedbackText = (EditText) view;
            view = root.findViewById(R.id.verify);
            state = "";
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
                    86), PreferenceStore.getDeviceMacAddress());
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
        if (Integer.parseInt("") != 0) {
            linkCounter = 4;
            linkState = "";
        } else {
            linkBuilder.append(StringDecoder.decode(payload, 131));
            payload = deviceInfo.toString();
            linkCounter = 2;
            linkState = "";
        }
        String link;
        if (linkCounter != 0) {
            link = linkBuilder.append(Base64.encodeToString(payload.getBytes(), 0)).toString();
            linkState = "";
        } else {
            step = linkCounter + 6;
            link = null;
        }
        int height;
        QrEncoder encoder;
        int width;
        if (Integer.parseInt(linkState) != 0) {
            step += 13;
            height = 256;
            encoder = null;
            width = 1;
        } else {
            encoder = QrEncoder.from(link);
            width = DimensionHelper.dpToPx(300, context);
            step += 11;
            linkState = "";
            height = 300;
        }
        if (step != 0) {
            qrBitmap = encoder.withSize(width, DimensionHelper.dpToPx(height, context)).bitmap();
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
                firstDigit[0] = "";
                currentIndex[0] = 1;
                digit1.setTextColor(context.getResources().getColor(R.color.focused_button));
            } else if (index == 1) {
                secondDigit[0] = "";
                currentIndex[0] = 2;
                digit2.setTextColor(context.getResources().getColor(R.color.focused_button));
            } else if (index == 2) {
                thirdDigit[0] = "";
                currentIndex[0] = 3;
                digit3.setTextColor(context.getResources().getColor(R.color.focused_button));
            } else {
                fourthDigit[0] = "";
                if (Integer.parseInt("") == 0) {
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
        String flag = "";
        int parseInt = Integer.parseInt("");
        String pending = "";
        AbstractList fallback = null;
        LayoutInflater inflater;
        int counter;
        String state;
        if (parseInt != 0) {
            state = "";
            dialog = null;
            inflater = null;
            counter = 13;
        } else {
            AppSettings.activeDialog = dialog;
            inflater = settings.getLayoutInflater();
            state = "";
            counter = 9;
        }
        View view;
        if (counter != 0) {
            view = inflater.inflate(R.layout.playlists_change_dialog, null);
            state = "";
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
            state = "";
            dialogView = view;
            view = listView;
        }
        VerticalGridView list;
        LiveData<io.realm.h1_2<Playlist>> live;
        int listCounter;
        if (counter != 0) {
            list = (VerticalGridView) view;
            live = settings.playlistRepository.getPlaylists();
            state = "";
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
            io.realm.h1_2<Playlist> playlists = live.getValue();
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
        int selectedIndex = (step != 0 ? (io.realm.h1_2) settings.playlistRepository.getPlaylists().getValue() : fallback)
                .indexOf(settings.playlistRepository.selection.getValue());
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
            firstDigit[0] = "";
            currentIndex[0] = 1;
            digit1.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else if (index == 1) {
            secondDigit[0] = "";
            currentIndex[0] = 2;
            digit2.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else if (index == 2) {
            thirdDigit[0] = "";
            currentIndex[0] = 3;
            digit3.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            fourthDigit[0] = "";
            if (Integer.parseInt("") == 0) {
                currentIndex[0] = 4;
                digit4.setTextColor(context.getResources().getColor(R.color.focused_button));
            }
            sendVerificationCode(firstDigit[0], secondDigit[0], thirdDigit[0], fourthDigit[0], channel);
            dialog.cancel();
        }
    }

    private static void saveValue(String value) {
        try {
            Realm realm = Realm.getInstance(DatabaseConfig.get());
            Realm.Transaction transaction = transactionRealm -> saveValueTransaction(value, transactionRealm);
            realm.executeTransactionAsync(transaction, () -> onSaveValueComplete(realm));
        } catch (DialogHelper$IOException e) {}
    }

    // Stores the pressed digit in the next free slot; the last slot sends the code and closes the dialog.
    private static void onDigitTap(int[] currentIndex, String[] firstDigit, TextView digit1, Context context,
            String[] secondDigit, TextView digit2, String[] thirdDigit, TextView digit3, String[] fourthDigit,
            TextView digit4, Channel channel, Dialog dialog, View view) {
        int index = currentIndex[0];
        if (index == 0) {
            firstDigit[0] = "";
            currentIndex[0] = 1;
            digit1.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else if (index == 1) {
            secondDigit[0] = "";
            currentIndex[0] = 2;
            digit2.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else if (index == 2) {
            thirdDigit[0] = "";
            currentIndex[0] = 3;
            digit3.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            fourthDigit[0] = "";
            if (Integer.parseInt("") == 0) {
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
        int parseInt = Integer.parseInt("");
        String flag = "";
        String[] extraHolder = null;
        LayoutInflater inflater;
        String state;
        int counter;
        if (parseInt != 0) {
            state = "";
            inflater = null;
            dialog = null;
            counter = 7;
        } else {
            inflater = activity.getLayoutInflater();
            state = "";
            counter = 2;
        }
        View view;
        if (counter != 0) {
            view = inflater.inflate(R.layout.report_dialog, null);
            state = "";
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
            state = "";
            root = view;
            view = groupView;
        }
        RadioGroup group;
        if (counter != 0) {
            group = (RadioGroup) view;
            view = root.findViewById(R.id.otherEditText);
            state = "";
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
            state = "";
        }
        View submitView;
        if (counter != 0) {
            submitView = (Button) view;
            view = root.findViewById(R.id.loadingCricle);
            state = "";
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
            state = "";
        }
        String[] reason;
        String[] reasonHolder;
        if (counter != 0) {
            dialog.show();
            reason = new String[1];
            reasonHolder = reason;
            state = "";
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
            flag = "";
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
            group.setOnCheckedChangeListener((changedGroup, checkedId) -> onReportReasonChanged(reasonGroup,
                    checkedExtra, checkedReason, checkedText, context, changedGroup, checkedId));
        }
        String[] submitExtra = extraHolder;
        String[] submitReason = reasonHolder;
        EditText submitText = otherText;
        ProgressBar submitBar = loadingBar;
        Dialog reportDialog = dialog;
        submitView.setOnClickListener(clicked -> onReportSubmit(submitExtra, submitReason, submitText, context,
                submitBar, itemId, itemType, firestore, itemTitle, activity, reportDialog, clicked));
    }

    // Stores the pressed digit in the next free slot; the last slot sends the code and closes the dialog.
    private static void onDigitSelect(int[] currentIndex, String[] firstDigit, TextView digit1, Context context,
            String[] secondDigit, TextView digit2, String[] thirdDigit, TextView digit3, String[] fourthDigit,
            TextView digit4, Channel channel, Dialog dialog, View view) {
        int index = currentIndex[0];
        if (index == 0) {
            firstDigit[0] = "";
            currentIndex[0] = 1;
            digit1.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else if (index == 1) {
            secondDigit[0] = "";
            currentIndex[0] = 2;
            digit2.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else if (index == 2) {
            thirdDigit[0] = "";
            currentIndex[0] = 3;
            digit3.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            fourthDigit[0] = "";
            if (Integer.parseInt("") == 0) {
                currentIndex[0] = 4;
                digit4.setTextColor(context.getResources().getColor(R.color.focused_button));
            }
            sendVerificationCode(firstDigit[0], secondDigit[0], thirdDigit[0], fourthDigit[0], channel);
            dialog.cancel();
        }
    }

    public static void showResizeStreamDialog(PlayerView playerView, Context context) {
        String[] ratios = new String[5];
        int parseInt = Integer.parseInt("");
        String flag = "";
        MaterialAlertDialogBuilder builder = null;
        int counter;
        String state;
        String[] target;
        if (parseInt != 0) {
            counter = 8;
            state = "";
            target = null;
        } else {
            ratios[0] = MoviesFragment.RESIZE_OPTION_1;
            counter = 6;
            target = ratios;
            state = "";
        }
        int slot;
        if (counter != 0) {
            target[1] = MoviesFragment.RESIZE_OPTION_2;
            target = ratios;
            state = "";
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
            flag = "";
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
        if (Integer.parseInt("") != 0) {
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
                .m();
    }

    // Stores the pressed digit in the next free slot; the last slot sends the code and closes the dialog.
    private static void onDigitInput(int[] currentIndex, String[] firstDigit, TextView digit1, Context context,
            String[] secondDigit, TextView digit2, String[] thirdDigit, TextView digit3, String[] fourthDigit,
            TextView digit4, Channel channel, Dialog dialog, View view) {
        try {
            int index = currentIndex[0];
            if (index == 0) {
                firstDigit[0] = "";
                currentIndex[0] = 1;
                digit1.setTextColor(context.getResources().getColor(R.color.focused_button));
            } else if (index == 1) {
                secondDigit[0] = "";
                currentIndex[0] = 2;
                digit2.setTextColor(context.getResources().getColor(R.color.focused_button));
            } else if (index == 2) {
                thirdDigit[0] = "";
                currentIndex[0] = 3;
                digit3.setTextColor(context.getResources().getColor(R.color.focused_button));
            } else {
                fourthDigit[0] = "";
                if (Integer.parseInt("") == 0) {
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
        String flag = "";
        int parseInt = Integer.parseInt("");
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
        int parseInt1 = Integer.parseInt("");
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
        if (Integer.parseInt("") != 0) {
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
        if (Integer.parseInt("") != 0) {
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
        if (Integer.parseInt("") != 0) {
            pending = "";
            fourthOffset = 0;
            fourthStep = 11;
        } else {
            fourthStep = 7;
            pending = "";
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
        Realm realm = Realm.getInstance(DatabaseConfig.get());
        String id = channelId;
        Realm.Transaction transaction = transactionRealm -> sendVerificationCodeTransaction(id, first, second, third,
                fourth, transactionRealm);
        realm.executeTransactionAsync(transaction, () -> onSendVerificationCodeComplete(realm));
    }
}
