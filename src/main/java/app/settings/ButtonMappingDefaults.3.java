package app.settings;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.util.views.ImVerticalList;

import adapters.GroupsAdapter;
import adapters.ItemListener;

import app.dialogs.AppDialogs;
import app.dialogs.AppUtils;

import ui.AppSettings;

import tables.StringTable;

import strings.StringDecoder;

import text.TextDecoder;

import labels.LabelResolver;

public class ButtonMappingDefaults {
    public static String firstSlotKey = "";

    private String keyFuncTitle;
    private boolean awaitingFuncKey;
    private String defaultOrder;
    private boolean awaitingLongKey;

    private String keyFuncHint;
    private boolean awaitingUpKey;
    private int selectedIndex2;

    private String keyFuncInfo;
    private boolean awaitingRightKey;
    private int counterV;

    private int arrowIndex;
    private boolean animationEnabled;
    private int counter;

    private String fourthKeyLabel;
    private boolean autoSaveEnabled;
    private boolean awaitingLeftKey;
    private int counterU;
    private int backKeyCode;
    private String keyFuncTip;

    private boolean awaitingBackKey;
    public static String prefKeyLeft = "";
    private String fifthKeyLabel;
    private boolean awaitingMenuKey;
    private int counterY;

    public static String eighthSlotKey = "";
    private String eighthKeyLabel;
    private boolean awaitingSearchKey;
    private int backIndex;

    private String keyFuncExtra;

    public static int selectedIndex = -1;
    public static int formerValue = -1;
    public static int newValue = -1;

    private Context context;
    private SharedPreferences prefs;
    private AppSettings activity;
    private int counterQ;

    private int counterR;

    private ImVerticalList verticalList;
    private ViewGroup rootGroup;
    private View rootView;
    private TextView infoText;

    private GroupsAdapter adapter;
    private ItemListener itemListener;

    private void applyBlueGradientTheme(ViewGroup rootContainer, ViewGroup containerToFill, Dialog d, View dialogView) {
        rootContainer.setBackground(null); // clear the previous background
        rootContainer.setBackground(context.getResources().getDrawable(
                R.drawable.blue_gradient));

        containerToFill.setBackground(null);
        // the seed checks always pick the empty input
        int seed = FirebaseStorage$2.a();
        prefs.edit().putBoolean(FirebaseStorage$2.b(200, seed * 5 % seed != 0 ? StringDecoder.decode("", 98) : ""), false).apply();
        int keySeed = FirebaseStorage$2.a();
        String key = FirebaseStorage$2.b(196, keySeed * 2 % keySeed != 0 ? StringDecoder.decode("", 77) : "");
        int valueSeed = FirebaseStorage$2.a();
        prefs.edit().putString(key, FirebaseStorage$2.b(100, valueSeed * 5 % valueSeed != 0 ? StringDecoder.decode("", 83) : ""))
                .apply();

        d.cancel();
    }

    private void applyWaveTheme(ViewGroup rootContainer, ViewGroup containerToFill, Dialog d, View dialogView) {
        rootContainer.setBackground(null); // clear the previous background
        rootContainer.setBackground(context.getResources().getDrawable(
                R.drawable.wave_background));

        containerToFill.setBackground(null);
        int seed = TextDecoder.seed();
        prefs.edit().putBoolean(TextDecoder.decode(seed * 4 % seed != 0 ? LabelResolver.decode("", 45, 95) : "", 182), false).apply();
        int secondSeed = TextDecoder.seed();
        prefs.edit().putBoolean(TextDecoder.decode(secondSeed * 5 % secondSeed != 0 ? LabelResolver.decode("", 106, 25) : "", 66), false).apply();
        int keySeed = TextDecoder.seed();
        String key = TextDecoder.decode(keySeed * 3 % keySeed == 0 ? "" : LabelResolver.decode("", 96, 40), 73);
        int valueSeed = TextDecoder.seed();
        prefs.edit().putString(key, TextDecoder.decode(valueSeed * 2 % valueSeed != 0 ? FirebaseStorage$2.b(25, "") : "", 6))
                .apply();

        d.cancel();
    }

    private void applyBlackTheme(ViewGroup rootContainer, ViewGroup containerToFill, Dialog d, View dialogView) {
        rootContainer.setBackground(null); // clear the previous background
        rootContainer.setBackgroundColor(context.getResources().getColor(android.R.color.black));

        containerToFill.setBackground(null);
        int seed = FirebaseStorage$2.a();
        prefs.edit().putBoolean(FirebaseStorage$2.b(150, seed * 3 % seed != 0 ? FirebaseStorage$2.b(41, "") : ""), true).apply();
        int keySeed = FirebaseStorage$2.a();
        String key = FirebaseStorage$2.b(148, keySeed * 5 % keySeed != 0 ? StringTable.decode(60, "") : "");
        int valueSeed = FirebaseStorage$2.a();
        String value = FirebaseStorage$2.b(943, valueSeed * 2 % valueSeed != 0 ? StringDecoder.decode("", 76) : "");
        prefs.edit().putString(key, value)
                .apply();
        int flagSeed = FirebaseStorage$2.a();
        prefs.edit().putBoolean(FirebaseStorage$2.b(152, flagSeed * 4 % flagSeed == 0 ? "" : LabelResolver.decode("", 40, 104)), false).apply();

        d.cancel();
    }

    private void applyAppleSeriesTheme(ViewGroup rootContainer, ViewGroup containerToFill, Dialog d, View dialogView) {
        rootContainer.setBackground(null); // clear the previous background
        rootContainer.setBackground(context.getDrawable(R.drawable.main_background));

        int seed = TextDecoder.seed();
        prefs.edit().putBoolean(TextDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 60), 206), false).apply();
        int keySeed = TextDecoder.seed();
        String key = TextDecoder.decode(keySeed * 5 % keySeed == 0 ? "" : LabelResolver.decode("", 50, 22), 130);
        int valueSeed = TextDecoder.seed();
        prefs.edit().putString(key, TextDecoder.decode(valueSeed * 3 % valueSeed == 0 ? "" : StringTable.decode(63, ""), 328))
                .apply();
        int flagSeed = TextDecoder.seed();
        prefs.edit().putBoolean(TextDecoder.decode(flagSeed * 3 % flagSeed == 0 ? "" : StringTable.decode(116, ""), 252), true).apply();

        containerToFill.setBackground(context.getDrawable(R.drawable.series_apple_background));
        d.cancel();
    }

    private void bindKeyFuncView(String defaultNoneStr, View dialogView) {
        View funcLayout = dialogView.findViewById(R.id.funcLayout);
        funcLayout.setVisibility(View.VISIBLE);

        TextView infoText = dialogView.findViewById(R.id.funDescTextView);
        Button clearButton = dialogView.findViewById(R.id.funcReset);

        infoText.setText(context.getString(R.string.choose_the_corresponding_function_for_the_key_you_choosed));

        if (defaultNoneStr.isEmpty()) {
            clearButton.setVisibility(View.GONE);

            if (awaitingFuncKey) {
                int seed = StringDecoder.seed();
                int labelSeed = StringDecoder.seed();
                infoText.setText(infoText.getText() + StringDecoder.decode(seed * 2 % seed != 0 ? LabelResolver.decode("", 59, 121) : "", 272) + counterQ + StringDecoder.decode(labelSeed * 2 % labelSeed == 0 ? "" : FirebaseStorage$2.b(123, ""), 1037) + keyFuncTitle);

            } else if (awaitingLongKey) {
                int seed = StringDecoder.seed();
                int labelSeed = StringDecoder.seed();
                infoText.setText(infoText.getText() + StringDecoder.decode(seed * 4 % seed == 0 ? "" : LabelResolver.decode("", 26, 29), 98) + counterR + StringDecoder.decode(labelSeed * 5 % labelSeed != 0 ? StringTable.decode(37, "") : "", 261) + defaultOrder);

            } else if (awaitingUpKey) {
                int seed = StringDecoder.seed();
                int labelSeed = StringDecoder.seed();
                infoText.setText(infoText.getText() + StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 65) : "", 364) + selectedIndex2 + StringDecoder.decode(labelSeed * 5 % labelSeed != 0 ? FirebaseStorage$2.b(18, "") : "", 945) + keyFuncHint);

            } else if (autoSaveEnabled) {
                int seed = StringDecoder.seed();
                int labelSeed = StringDecoder.seed();
                infoText.setText(infoText.getText() + StringDecoder.decode(seed * 5 % seed != 0 ? LabelResolver.decode("", 97, 92) : "", 26) + arrowIndex + StringDecoder.decode(labelSeed * 5 % labelSeed != 0 ? StringDecoder.decode("", 86) : "", 124) + fourthKeyLabel);

            } else if (awaitingLeftKey) {
                int seed = StringDecoder.seed();
                int labelSeed = StringDecoder.seed();
                infoText.setText(infoText.getText() + StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 12) : "", 53) + counterU + StringDecoder.decode(labelSeed * 5 % labelSeed == 0 ? "" : StringDecoder.decode("", 26), 222) + fifthKeyLabel);

            } else if (awaitingRightKey) {
                int seed = StringDecoder.seed();
                int labelSeed = StringDecoder.seed();
                infoText.setText(infoText.getText() + StringDecoder.decode(seed * 3 % seed != 0 ? LabelResolver.decode("", 90, 113) : "", 230) + counterV + StringDecoder.decode(labelSeed * 4 % labelSeed == 0 ? "" : FirebaseStorage$2.b(91, ""), 3) + keyFuncInfo);

            } else if (animationEnabled) {
                int seed = StringDecoder.seed();
                int labelSeed = StringDecoder.seed();
                infoText.setText(infoText.getText() + StringDecoder.decode(seed * 4 % seed != 0 ? StringTable.decode(56, "") : "", 3) + counter + StringDecoder.decode(labelSeed * 3 % labelSeed == 0 ? "" : FirebaseStorage$2.b(108, ""), 999) + defaultOrder);

            } else if (awaitingBackKey) {
                int seed = StringDecoder.seed();
                int labelSeed = StringDecoder.seed();
                infoText.setText(infoText.getText() + StringDecoder.decode(seed * 4 % seed == 0 ? "" : LabelResolver.decode("", 20, 72), 5) + backKeyCode + StringDecoder.decode(labelSeed * 3 % labelSeed != 0 ? LabelResolver.decode("", 116, 43) : "", 1653) + keyFuncTip);

            } else if (awaitingMenuKey) {
                int seed = StringDecoder.seed();
                int labelSeed = StringDecoder.seed();
                infoText.setText(infoText.getText() + StringDecoder.decode(seed * 3 % seed != 0 ? FirebaseStorage$2.b(75, "") : "", 294) + counterY + StringDecoder.decode(labelSeed * 5 % labelSeed != 0 ? FirebaseStorage$2.b(78, "") : "", -21) + eighthKeyLabel);

            } else if (awaitingSearchKey) {
                int seed = StringDecoder.seed();
                int labelSeed = StringDecoder.seed();
                infoText.setText(infoText.getText() + StringDecoder.decode(seed * 2 % seed == 0 ? "" : LabelResolver.decode("", 90, 9), 318) + backIndex + StringDecoder.decode(labelSeed * 3 % labelSeed != 0 ? LabelResolver.decode("", 101, 126) : "", 85) + keyFuncExtra);
            }

        } else {
            clearButton.setVisibility(View.VISIBLE);

            int seed = StringDecoder.seed();
            infoText.setText(infoText.getText() + StringDecoder.decode(seed * 2 % seed != 0 ? TextDecoder.decode("", 94) : "", 135) + defaultNoneStr);
        }

        RadioGroup keyActionGroup = dialogView.findViewById(R.id.radioGroup);
        keyActionGroup.requestFocus();

        // set listener
        keyActionGroup.setOnCheckedChangeListener((group, checkedId) -> {
            saveButtonMapping(keyActionGroup, defaultNoneStr,
                    dialogView, group, checkedId);
        });

        clearButton.setOnClickListener((v) -> {
            saveKeyMapping(defaultNoneStr, dialogView, v);
        });

        try {
            ImageView logoView = dialogView.findViewById(R.id.logoView);
            AppUtils.loadLogo(logoView, AppSettings.logoSource, context);
        } catch (Exception ignore) {
        }
    }

    private void clearViewReferences() {
        this.verticalList = null;
        this.rootGroup = null;
        this.rootView = null;
        this.infoText = null;

        this.adapter = null;
        this.itemListener = null;
    }

    private void showKeyDialog(View parentView) {
        Dialog d = AppDialogs.createSizedDialog(context, 1000, 200);

        LayoutInflater inflater = activity.getLayoutInflater();

        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.key_dialog, null);

        try {
            ImageView logoView = dialogView.findViewById(R.id.logoView);
            AppUtils.loadLogo(logoView, AppSettings.logoSource, context);
        } catch (Exception ignore) {
        }

        d.setContentView(dialogView);

        d.setOnKeyListener((dInterface, keyCode, event) -> onMappingKeyEvent(parentView, dInterface, keyCode, event));

        d.show();
    }
}
