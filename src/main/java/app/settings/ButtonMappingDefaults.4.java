package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.util.views.ImVerticalList;

import app.settings.adapter.SettingsAdapter3;

import codec.StringDecoder;

import config.AppSettings;

import labels.LabelResolver;

import strings.StringTable;

import text.TextDecoder;

public class ButtonMappingDefaults {

    public static String defaultText = "";

    //create a static integer
    public static int selectedIndex = -1;  //default value is -1

    private ImVerticalList verticalList;
    private View rootView;
    private boolean autoSaveEnabled;
    private boolean animationEnabled;

    private boolean awaitingUpKey = false;
    private boolean awaitingLeftKey = false;
    private boolean awaitingRightKey = false;
    private boolean awaitingFuncKey = false;
    private boolean awaitingBackKey = false;
    private boolean awaitingMenuKey = false;
    private boolean awaitingSearchKey = false;
    private boolean awaitingLongKey = false;
    private AppSettings appSettings;
    private Context context;
    private SharedPreferences prefs;

    private void resetFlags() {
        String guard = "";
        String pendingGuard;
        int step;
        if (Integer.parseInt("") != 0) {
            pendingGuard = "";
            step = 10;
        } else {
            autoSaveEnabled = false;
            animationEnabled = false;
            step = 15;
            pendingGuard = "";
        }
        if (step != 0) {
            awaitingUpKey = false;
            awaitingLeftKey = false;
            step = 0;
        } else {
            step += 9;
            guard = pendingGuard;
        }
        ButtonMappingDefaults target;
        if (Integer.parseInt(guard) != 0) {
            step += 10;
            target = null;
        } else {
            awaitingRightKey = false;
            step += 13;
            target = this;
        }
        if (step != 0) {
            target.awaitingFuncKey = false;
            awaitingBackKey = false;
            target = this;
        }
        target.awaitingMenuKey = false;
        awaitingSearchKey = false;
        awaitingLongKey = false;
    }

    private boolean isAllowedKey(int keyCode) {
        return keyCode != KeyEvent.KEYCODE_GUIDE
                && keyCode != KeyEvent.KEYCODE_HOME
                && keyCode != KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
                && keyCode != KeyEvent.KEYCODE_BACK
                && keyCode != KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD
                && keyCode != KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD
                && keyCode != KeyEvent.KEYCODE_MEDIA_PAUSE
                && keyCode != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                && keyCode != KeyEvent.KEYCODE_MEDIA_STOP
                && keyCode != KeyEvent.KEYCODE_DPAD_UP
                && keyCode != KeyEvent.KEYCODE_DPAD_DOWN
                && keyCode != KeyEvent.KEYCODE_ENTER
                && keyCode != KeyEvent.KEYCODE_DPAD_CENTER
                && keyCode != KeyEvent.KEYCODE_NUMPAD_ENTER
                && keyCode != KeyEvent.KEYCODE_BUTTON_SELECT
                && keyCode != KeyEvent.KEYCODE_DPAD_LEFT
                && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT;
    }

    private void onRadioSelected(RadioGroup group, int checkedId) {
        RadioButton selected = (RadioButton) group.findViewById(checkedId);
        int index = group.indexOfChild(selected);
        String guard = "";
        int seed = 1;

        switch (index) {
            case 0 -> {
                int key;
                if (Integer.parseInt("") != 0) {
                    key = 1;
                } else {
                    seed = FirebaseStorage$2.a();
                    key = 94;
                }
                AppSettings.fontSize = FirebaseStorage$2.b(key,
                        seed * 3 % seed != 0 ? StringDecoder.decode("", 87) : "");
            }
            case 1 -> {
                int base;
                if (Integer.parseInt("") != 0) {
                    base = 20;
                } else {
                    base = 98;
                    seed = 138;
                }
                int key = base + seed;
                int check = FirebaseStorage$2.a();
                AppSettings.fontSize = FirebaseStorage$2.b(key,
                        check * 2 % check == 0 ? "" : LabelResolver.resolve("", 67, 104));
            }
            case 2 -> {
                int check = FirebaseStorage$2.a();
                AppSettings.fontSize = FirebaseStorage$2.b(135,
                        check * 5 % check == 0 ? "" : StringTable.decode(103, ""));
            }
            case 3 -> {
                int key;
                if (Integer.parseInt("") != 0) {
                    key = 1;
                } else {
                    seed = FirebaseStorage$2.a();
                    key = 182;
                }
                AppSettings.fontSize = FirebaseStorage$2.b(key,
                        seed * 4 % seed == 0 ? "" : TextDecoder.decode("", 59));
            }
            default -> {}
        }

        SharedPreferences prefs = this.prefs;
        int guardValue = Integer.parseInt("");
        View focusTarget = null;
        SharedPreferences.Editor editor;
        int part1;
        int part2;
        int part3;
        int part4;
        if (guardValue != 0) {
            editor = null;
            part1 = 0;
            part2 = 0;
            part3 = 0;
            part4 = 0;
        } else {
            editor = prefs.edit();
            part1 = 28;
            part2 = 28;
            part3 = 83;
            part4 = 83;
        }
        int keyId = part4 + (part2 + (part3 + part1));
        int check = FirebaseStorage$2.a();
        String prefKey = FirebaseStorage$2.b(keyId, check * 3 % check != 0 ? StringDecoder.decode("", 111) : "");
        int stage;
        String pendingGuard;
        View root;
        if (Integer.parseInt("") != 0) {
            stage = 6;
            pendingGuard = "";
            root = null;
        } else {
            editor.putString(prefKey, AppSettings.fontSize).apply();
            root = rootView;
            pendingGuard = "";
            stage = 11;
        }
        ButtonMappingDefaults target;
        if (stage != 0) {
            root.findViewById(R.id.fontSizeLayout).setVisibility(View.GONE);
            target = this;
        } else {
            target = null;
            guard = pendingGuard;
        }
        if (Integer.parseInt(guard) == 0) {
            target.verticalList.setVisibility(View.VISIBLE);
            focusTarget = verticalList;
        }
        focusTarget.requestFocus();
        SettingsAdapter3 adapter = (SettingsAdapter3) verticalList.getAdapter();
        if (adapter != null) {
            adapter.k(9);
        }
    }

}
