package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import codec.StringDecoder;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.modules.settings.ButtonsCustModule$NullPointerException;
import config.AppSettings;
import app.dialogs.AppUtils;
import labels.LabelResolver;
import strings.StringTable;
import text.TextDecoder;

// Default-setting and button-selection handlers of the button mapping screen.
// Uses these members declared in other parts of the class:
//   private void applyKeyLabel(String text, View view)
//   private void showKeyDialog(View view)
//   private void resetFlags()
//   public void bindButtons(boolean enabled)
public class ButtonMappingDefaults {
    public static String firstKeyName = "";
    public static String secondKeyName = "";
    public static String thirdKeyName = "";
    public static String fourthKeyName = "";
    public static String fifthKeyName = "";
    public static String sixthKeyName = "";
    public static String seventhKeyName = "";
    public static String eighthKeyName = "";
    public static String ninthKeyName = "";
    public static String tenthKeyName = "";
    public static int firstKeyCode = -1;
    public static int secondKeyCode = -1;
    public static int thirdKeyCode = -1;
    public static int fourthKeyCode = -1;
    public static int fifthKeyCode = -1;
    public static int sixthKeyCode = -1;
    public static int seventhKeyCode = -1;
    public static int eighthKeyCode = -1;
    public static int ninthKeyCode = -1;
    public static int tenthKeyCode = -1;
    private View rootView;
    private boolean awaitingFuncKey = false;
    private boolean awaitingLongKey = false;
    private boolean awaitingUpKey = false;
    private AppSettings activity;
    private Context context;
    private SharedPreferences prefs;

    // Writes the default value of every button mapping to the preferences, resets the cached
    // names and codes, then rebinds the buttons.
    private void setDefaults(View v) {
        SharedPreferences.Editor editor = prefs.edit();
        int seed = TextDecoder.seed();
        String key = TextDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 79),
                Integer.parseInt("") != 0 ? 1 : 264);
        seed = TextDecoder.seed();
        String value = seed * 5 % seed != 0 ? StringTable.decode(47, "") : "";
        if (Integer.parseInt("") == 0) {
            editor.putString(key, TextDecoder.decode(value, 102)).apply();
        }
        editor = prefs.edit();
        seed = TextDecoder.seed();
        key = seed * 3 % seed != 0 ? StringDecoder.decode("", 40) : "";
        int shift;
        int guard;
        if (Integer.parseInt("") != 0) {
            shift = 1;
            guard = 6;
        } else {
            shift = 202;
            guard = 14;
        }
        if (guard != 0) {
            editor.putInt(TextDecoder.decode(key, shift), -1).apply();
        }
        seed = TextDecoder.seed();
        value = seed * 5 % seed != 0 ? StringTable.decode(87, "") : "";
        if (Integer.parseInt("") != 0) {
            shift = 1;
            guard = 8;
        } else {
            shift = 88;
            guard = 3;
        }
        if (guard != 0) {
            firstKeyName = TextDecoder.decode(value, shift);
            firstKeyCode = -1;
        }
        editor = prefs.edit();
        seed = TextDecoder.seed();
        key = seed * 3 % seed != 0 ? StringDecoder.decode("", 112) : "";
        int parsed = Integer.parseInt("");
        int thirdValueShift = 254;
        key = TextDecoder.decode(key, parsed != 0 ? 1 : 254);
        seed = TextDecoder.seed();
        value = seed * 4 % seed == 0 ? ""
                : StringDecoder.decode("", 50);
        if (Integer.parseInt("") == 0) {
            editor.putString(key, TextDecoder.decode(value, 1247)).apply();
        }
        editor = prefs.edit();
        seed = TextDecoder.seed();
        key = seed * 2 % seed == 0 ? ""
                : StringTable.decode(18,
                "");
        int offset;
        if (Integer.parseInt("") != 0) {
            shift = 1;
            offset = 51;
        } else {
            shift = 123;
            offset = 21;
        }
        editor.putInt(TextDecoder.decode(key, offset + shift), -1).apply();
        seed = TextDecoder.seed();
        value = seed * 4 % seed == 0 ? "" : TextDecoder.decode("", 82);
        if (Integer.parseInt("") != 0) {
            guard = 13;
            shift = 1;
        } else {
            shift = 350;
            guard = 5;
        }
        if (guard != 0) {
            secondKeyName = TextDecoder.decode(value, shift);
            secondKeyCode = -1;
        }
        editor = prefs.edit();
        seed = TextDecoder.seed();
        if (seed * 4 % seed != 0) {
            key = TextDecoder.decode("", 24);
        } else {
            key = "";
        }
        if (Integer.parseInt("") == 0) {
            key = TextDecoder.decode(key, 106);
        }
        seed = TextDecoder.seed();
        value = seed * 3 % seed == 0 ? "" : StringTable.decode(17, "");
        if (Integer.parseInt("") != 0) {
            guard = 14;
            thirdValueShift = 1;
        } else {
            guard = 13;
        }
        ButtonMappingDefaults owner;
        if (guard != 0) {
            editor.putString(key, TextDecoder.decode(value, thirdValueShift)).apply();
            owner = this;
        } else {
            owner = null;
        }
        editor = owner.prefs.edit();
        seed = TextDecoder.seed();
        key = seed * 5 % seed == 0 ? "" : LabelResolver.decode("", 29, 11);
        if (Integer.parseInt("") != 0) {
            shift = 1;
            guard = 5;
        } else {
            shift = 96;
            guard = 6;
        }
        if (guard != 0) {
            editor.putInt(TextDecoder.decode(key, shift), -1).apply();
        }
        seed = TextDecoder.seed();
        if (seed * 5 % seed == 0) {
            value = "";
        } else {
            value = TextDecoder.decode("", 36);
        }
        thirdKeyName = Integer.parseInt("") == 0 ? TextDecoder.decode(value, 260) : value;
        thirdKeyCode = -1;
        editor = prefs.edit();
        seed = TextDecoder.seed();
        key = TextDecoder.decode(seed * 5 % seed == 0 ? "" : FirebaseStorage$2.b(51, ""),
                Integer.parseInt("") != 0 ? 1 : 262);
        seed = TextDecoder.seed();
        value = seed * 5 % seed == 0 ? "" : TextDecoder.decode("", 3);
        if (Integer.parseInt("") == 0) {
            editor.putString(key, TextDecoder.decode(value, 1881)).apply();
        }
        editor = prefs.edit();
        seed = TextDecoder.seed();
        if (seed * 2 % seed != 0) {
            key = FirebaseStorage$2.b(118, "");
        } else {
            key = "";
        }
        if (Integer.parseInt("") != 0) {
            guard = 8;
        } else {
            key = TextDecoder.decode(key, 154);
            guard = 7;
        }
        if (guard != 0) {
            editor.putInt(key, -1).apply();
            seed = TextDecoder.seed();
        } else {
            seed = 1;
        }
        value = seed * 2 % seed != 0 ? TextDecoder.decode("", 45) : "";
        String numberText;
        if (Integer.parseInt("") != 0) {
            numberText = "";
            offset = 0;
            shift = 1;
            guard = 5;
        } else {
            offset = 55;
            shift = 307;
            numberText = "";
            guard = 9;
        }
        int code;
        if (guard != 0) {
            fourthKeyName = TextDecoder.decode(value, shift + offset);
            numberText = "";
            code = -1;
        } else {
            code = 1;
        }
        if (Integer.parseInt(numberText) != 0) {
            editor = null;
            seed = 1;
        } else {
            fourthKeyCode = code;
            editor = prefs.edit();
            seed = TextDecoder.seed();
        }
        key = TextDecoder.decode(seed * 4 % seed == 0 ? ""
                : StringTable.decode(36, ""), 3);
        seed = TextDecoder.seed();
        value = seed * 2 % seed != 0 ? StringDecoder.decode("", 10) : "";
        if (Integer.parseInt("") != 0) {
            shift = 1;
            guard = 9;
        } else {
            shift = 17;
            guard = 7;
        }
        if (guard != 0) {
            editor.putString(key, TextDecoder.decode(value, shift + 3)).apply();
        }
        editor = prefs.edit();
        seed = TextDecoder.seed();
        if (seed * 4 % seed == 0) {
            key = "";
        } else {
            key = TextDecoder.decode("", 25);
        }
        if (Integer.parseInt("") != 0) {
            offset = 20;
            shift = 1;
            guard = 7;
        } else {
            offset = 100;
            shift = 140;
            guard = 3;
        }
        if (guard != 0) {
            key = TextDecoder.decode(key, shift + offset);
            code = -1;
        } else {
            code = 1;
        }
        editor.putInt(key, code).apply();
        seed = TextDecoder.seed();
        value = seed * 3 % seed != 0 ? StringTable.decode(7, "") : "";
        parsed = Integer.parseInt("");
        int eighthGuard = 12;
        if (parsed != 0) {
            shift = 1;
            guard = 12;
        } else {
            shift = 304;
            guard = 14;
        }
        if (guard != 0) {
            fifthKeyName = TextDecoder.decode(value, shift);
            fifthKeyCode = -1;
        }
        editor = prefs.edit();
        seed = TextDecoder.seed();
        if (seed * 4 % seed != 0) {
            key = FirebaseStorage$2.b(48, "");
        } else {
            key = "";
        }
        if (Integer.parseInt("") != 0) {
            seed = 1;
        } else {
            key = TextDecoder.decode(key, 149);
            seed = TextDecoder.seed();
        }
        value = seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 18);
        parsed = Integer.parseInt("");
        int tenthGuard = 4;
        if (parsed != 0) {
            guard = 15;
            offset = 0;
            shift = 1;
        } else {
            guard = 4;
            offset = 43;
            shift = 127;
        }
        if (guard != 0) {
            editor.putString(key, TextDecoder.decode(value, shift + offset)).apply();
        }
        editor = prefs.edit();
        seed = TextDecoder.seed();
        key = seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 104);
        if (Integer.parseInt("") != 0) {
            offset = 0;
            shift = 1;
            guard = 6;
        } else {
            offset = 33;
            shift = 149;
            guard = 5;
        }
        (guard != 0 ? editor.putInt(TextDecoder.decode(key, shift + offset), -1) : editor).apply();
        seed = TextDecoder.seed();
        value = seed * 3 % seed != 0 ? StringDecoder.decode("", 120) : "";
        if (Integer.parseInt("") != 0) {
            shift = 1;
            guard = 12;
        } else {
            shift = 106;
            guard = 8;
        }
        if (guard != 0) {
            sixthKeyName = TextDecoder.decode(value, shift);
            sixthKeyCode = -1;
        }
        editor = prefs.edit();
        seed = TextDecoder.seed();
        key = TextDecoder.decode(seed * 5 % seed != 0
                ? StringTable.decode(87,
                "")
                : "", -107);
        seed = TextDecoder.seed();
        value = seed * 3 % seed != 0 ? FirebaseStorage$2.b(57, "") : "";
        if (Integer.parseInt("") != 0) {
            guard = 14;
        } else {
            editor = editor.putString(key, TextDecoder.decode(value, 129));
            guard = 11;
        }
        if (guard != 0) {
            editor.apply();
            editor = prefs.edit();
            seed = TextDecoder.seed();
        } else {
            seed = 1;
        }
        key = seed * 5 % seed != 0 ? FirebaseStorage$2.b(21, "") : "";
        if (Integer.parseInt("") != 0) {
            shift = 1;
            guard = 8;
        } else {
            shift = 140;
            guard = 7;
        }
        if (guard != 0) {
            editor.putInt(TextDecoder.decode(key, shift), -1).apply();
        }
        seed = TextDecoder.seed();
        value = seed * 5 % seed != 0 ? LabelResolver.decode("", 20, 49) : "";
        if (Integer.parseInt("") != 0) {
            guard = 11;
            code = 1;
        } else {
            seventhKeyName = TextDecoder.decode(value, 3);
            guard = 3;
            code = -1;
        }
        if (guard != 0) {
            seventhKeyCode = code;
            editor = prefs.edit();
            seed = TextDecoder.seed();
        } else {
            editor = null;
            seed = 1;
        }
        key = TextDecoder.decode(seed * 4 % seed == 0 ? ""
                : LabelResolver.decode("", 126, 83), 3);
        seed = TextDecoder.seed();
        value = seed * 4 % seed == 0 ? "" : FirebaseStorage$2.b(27, "");
        if (Integer.parseInt("") == 0) {
            editor.putString(key, TextDecoder.decode(value, 7)).apply();
        }
        editor = prefs.edit();
        seed = TextDecoder.seed();
        key = seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b(58, "");
        if (Integer.parseInt("") != 0) {
            shift = 1;
            guard = 11;
        } else {
            shift = 244;
            guard = 7;
        }
        if (guard != 0) {
            editor.putInt(TextDecoder.decode(key, shift), -1).apply();
        }
        seed = TextDecoder.seed();
        value = seed * 2 % seed != 0 ? StringTable.decode(3, "") : "";
        if (Integer.parseInt("") != 0) {
            shift = 1;
        } else {
            shift = 186;
            eighthGuard = 9;
        }
        if (eighthGuard != 0) {
            eighthKeyName = TextDecoder.decode(value, shift);
            eighthKeyCode = -1;
        }
        editor = prefs.edit();
        seed = TextDecoder.seed();
        key = TextDecoder.decode(seed * 3 % seed == 0 ? ""
                : StringTable.decode(102, ""), Integer.parseInt("") != 0 ? 5 : 62);
        seed = TextDecoder.seed();
        if (seed * 3 % seed != 0) {
            value = FirebaseStorage$2.b(64, "");
        } else {
            value = "";
        }
        editor.putString(key, Integer.parseInt("") == 0 ? TextDecoder.decode(value, 282) : value).apply();
        editor = prefs.edit();
        seed = TextDecoder.seed();
        key = seed * 3 % seed != 0 ? StringTable.decode(21, "") : "";
        (Integer.parseInt("") == 0 ? editor.putInt(TextDecoder.decode(key, -53), -1) : editor).apply();
        seed = TextDecoder.seed();
        value = seed * 4 % seed != 0 ? FirebaseStorage$2.b(61, "") : "";
        if (Integer.parseInt("") != 0) {
            shift = 1;
            guard = 14;
        } else {
            shift = 84;
            guard = 8;
        }
        if (guard != 0) {
            ninthKeyName = TextDecoder.decode(value, shift);
            ninthKeyCode = -1;
        }
        editor = prefs.edit();
        seed = TextDecoder.seed();
        key = TextDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 74) : "",
                Integer.parseInt("") != 0 ? 1 : 54);
        seed = TextDecoder.seed();
        value = seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 30);
        if (Integer.parseInt("") != 0) {
            shift = 1;
            tenthGuard = 6;
        } else {
            shift = 314;
        }
        if (tenthGuard != 0) {
            editor.putString(key, TextDecoder.decode(value, shift)).apply();
            owner = this;
        } else {
            owner = null;
        }
        editor = owner.prefs.edit();
        seed = TextDecoder.seed();
        key = seed * 3 % seed != 0 ? TextDecoder.decode("", 111) : "";
        (Integer.parseInt("") == 0 ? editor.putInt(TextDecoder.decode(key, 6), -1) : editor).apply();
        seed = TextDecoder.seed();
        tenthKeyName = TextDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 82), 51);
        tenthKeyCode = -1;
        bindButtons(false);
    }

    private void onFirstButtonSelected(View v) {
        try {
            resetFlags();
            awaitingFuncKey = true;
            showKeyDialog(rootView);
        } catch (ButtonsCustModule$NullPointerException e) {}
    }

    private void onSecondButtonSelected(View v) {
        try {
            resetFlags();
            awaitingLongKey = true;
            showKeyDialog(rootView);
        } catch (ButtonsCustModule$NullPointerException e) {}
    }

    private void onThirdButtonSelected(View v) {
        try {
            resetFlags();
            showKeyDialog(rootView);
            awaitingUpKey = true;
        } catch (ButtonsCustModule$NullPointerException e) {}
    }

    private void showMainButtonsLayout(View v) {
        View root = rootView;
        int parsed = Integer.parseInt("");
        int shift = 1;
        int guard;
        if (parsed != 0) {
            guard = 9;
        } else {
            AppUtils.setChildrenEnabled((ViewGroup) root.findViewById(R.id.mainButtonsDialogLayout), true);
            guard = 11;
        }
        (guard != 0 ? rootView.findViewById(R.id.longButtonsMappingLayout) : null).setVisibility(View.GONE);
        int seed = StringDecoder.seed();
        String label = seed * 2 % seed != 0 ? StringTable.decode(3, "")
                : "";
        int offset;
        if (Integer.parseInt("") != 0) {
            offset = 58;
        } else {
            offset = 46;
            shift = 162;
        }
        applyKeyLabel(StringDecoder.decode(label, offset + shift), rootView);
    }
}
