package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.leanback.widget.VerticalGridView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.functions.HttpsCallableResult;
import com.gardario.im.maxxonline.R;
import com.gardario.im.util.DialogHelper$IOException;
import io.realm.n0_2;
import java.util.Map;

import adapters.DisplayModeAdapter;
import adapters.StringTable;
import codec.KeyDecoder;
import settings.AppSettings;
import model.Channel;
import text.LabelResolver;

public class DialogFactory {

    public static void showResizeOption(Activity activity, View view) {

        SharedPreferences sharedPreferences =
                PreferenceStore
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
                        saveFirstBackupState(checkedState, sharedPreferences, activity, v));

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
            firstDigit[0] = "";
            indexPtr[0] = 1;
            firstView.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else if (indexPtr[0] == 1) {
            secondDigit[0] = "";
            indexPtr[0] = 2;
            secondView.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else if (indexPtr[0] == 2) {
            thirdDigit[0] = "";
            indexPtr[0] = 3;
            thirdView.setTextColor(context.getResources().getColor(R.color.focused_button));
        } else {
            fourthDigit[0] = "";

            if (Integer.parseInt("") == 0) {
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

                if (indexPtr[0] == 0) {
                    firstDigit[0] = "";
                    indexPtr[0] = 1;
                    firstView.setTextColor(context.getResources().getColor(R.color.focused_button));
                } else if (indexPtr[0] == 1) {
                    secondDigit[0] = "";
                    indexPtr[0] = 2;
                    secondView.setTextColor(context.getResources().getColor(R.color.focused_button));
                } else if (indexPtr[0] == 2) {
                    thirdDigit[0] = "";
                    indexPtr[0] = 3;
                    thirdView.setTextColor(context.getResources().getColor(R.color.focused_button));
                } else {
                    fourthDigit[0] = "";

                    if (Integer.parseInt("") == 0) {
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
                                          boolean[] flagPtr, n0_2 realmObject, Dialog dialog, View clicked) {
        handleNavigation(indexPtr, firstDigit, firstView, appSettings, counterPtr, secondDigit, secondView,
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
                        .m();
            }
            progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            dialog.cancel();
        }
    }
}
