package app.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.c_2;
import com.google.firebase.storage.FirebaseStorage$2;

import com.gardario.im.maxxonline.R;

import app.dialogs.AppUtils;

import app.ui.AppSettings;

import app.strings.StringTable;

import app.codec.StringDecoder;

import app.text.TextDecoder;

import app.labels.LabelResolver;

public class ButtonMappingDefaults {

    public static String mappingName = "";
    public static String functionName = "";
    public static int mappingPosition = -1;
    public static int buttonPosition = -1;
    public static int functionPosition = -1;
    public static String firstLongPressMapping = "";
    public static String secondLongPressMapping = "";
    public static String thirdLongPressMapping = "";
    public static String fourthLongPressMapping = "";
    public static String fifthLongPressMapping = "";
    public static String sixthLongPressMapping = "";
    public static String seventhLongPressMapping = "";
    public static String eighthLongPressMapping = "";
    public static String ninthLongPressMapping = "";
    public static String tenthLongPressMapping = "";
    private String firstKeyName;
    private String secondKeyName;
    private String thirdKeyName;
    private String fourthKeyName;
    private String fifthKeyName;
    private String sixthKeyName;
    private String eighthKeyName;
    private String ninthKeyName;
    private String tenthKeyName;
    private boolean awaitingFirstKey;
    private boolean awaitingSecondKey;
    private boolean awaitingThirdKey;
    private boolean awaitingFourthKey;
    private boolean awaitingFifthKey;
    private boolean awaitingSixthKey;
    private boolean awaitingSeventhKey;
    private boolean awaitingEighthKey;
    private boolean awaitingNinthKey;
    private boolean awaitingTenthKey;
    private int firstKeyCode;
    private int secondKeyCode;
    private int thirdKeyCode;
    private int fourthKeyCode;
    private int fifthKeyCode;
    private int sixthKeyCode;
    private int seventhKeyCode;
    private int eighthKeyCode;
    private int ninthKeyCode;
    private int tenthKeyCode;
    private AppSettings activity;
    private Context context;
    private SharedPreferences appPrefs;
    private SharedPreferences prefs;

    /**
     * Clears the stored long-press mapping that matches the given key and
     * returns to the long-press mapping list.
     */
    private void saveMiddleStorageSettings(String key, View rootView, View sourceView) {
        int seed = LabelResolver.seed();
        boolean matchesFirst = key.equalsIgnoreCase(LabelResolver.decode(seed * 3 % seed == 0 ? ""
                : StringTable.decode(18, ""), 6, 57));
        String value = null;
        if (matchesFirst) {
            SharedPreferences.Editor editor = prefs.edit();
            int keySeed = LabelResolver.seed();
            String prefKey;
            if (keySeed * 2 % keySeed != 0) {
                prefKey = LabelResolver.decode("", 47, 68);
            } else {
                prefKey = "";
            }
            if (Integer.parseInt("") == 0) {
                prefKey = LabelResolver.decode(prefKey, 1953, 108);
                value = "";
            }
            editor.putString(prefKey, value).apply();
            firstLongPressMapping = "";
        } else {
            int seed2 = LabelResolver.seed();
            boolean matchesSecond = key.equalsIgnoreCase(LabelResolver.decode(seed2 * 3 % seed2 != 0
                    ? TextDecoder.decode("", 15) : "", 368, 87));
            int check = 13;
            int base = 29;
            if (matchesSecond) {
                SharedPreferences.Editor editor = prefs.edit();
                int keySeed = LabelResolver.seed();
                String prefKey;
                if (keySeed * 4 % keySeed != 0) {
                    prefKey = TextDecoder.decode("", 58);
                } else {
                    prefKey = "";
                }
                int extra;
                if (Integer.parseInt("") != 0) {
                    extra = 1;
                } else {
                    base = 19;
                    extra = 77;
                    check = 5;
                }
                if (check != 0) {
                    prefKey = LabelResolver.decode(prefKey, base + extra, 126);
                    value = "";
                }
                editor.putString(prefKey, value).apply();
                secondLongPressMapping = "";
            } else {
                int seed3 = LabelResolver.seed();
                if (key.equalsIgnoreCase(LabelResolver.decode(seed3 * 3 % seed3 == 0 ? ""
                        : TextDecoder.decode("", 17), 299, 44))) {
                    SharedPreferences.Editor editor = prefs.edit();
                    int keySeed = LabelResolver.seed();
                    String prefKey;
                    if (keySeed * 5 % keySeed == 0) {
                        prefKey = "";
                    } else {
                        prefKey = TextDecoder.decode("", 55);
                    }
                    if (Integer.parseInt("") == 0) {
                        prefKey = LabelResolver.decode(prefKey, 1, 30);
                        value = "";
                    }
                    editor.putString(prefKey, value).apply();
                    thirdLongPressMapping = "";
                } else {
                    int seed4 = LabelResolver.seed();
                    if (key.equalsIgnoreCase(LabelResolver.decode(seed4 * 4 % seed4 == 0 ? ""
                            : TextDecoder.decode("", 29), 160, 28))) {
                        SharedPreferences.Editor editor = prefs.edit();
                        int keySeed = LabelResolver.seed();
                        String prefKey;
                        if (keySeed * 2 % keySeed == 0) {
                            prefKey = "";
                        } else {
                            prefKey = StringTable.decode(81, "");
                        }
                        if (Integer.parseInt("") == 0) {
                            prefKey = LabelResolver.decode(prefKey, -17, 61);
                            value = "";
                        }
                        editor.putString(prefKey, value).apply();
                        fourthLongPressMapping = "";
                    } else {
                        int seed5 = LabelResolver.seed();
                        if (key.equalsIgnoreCase(LabelResolver.decode(seed5 * 4 % seed5 == 0 ? ""
                                : LabelResolver.decode("", 100, 124), 350, 92))) {
                            SharedPreferences.Editor editor = prefs.edit();
                            int keySeed = LabelResolver.seed();
                            String prefKey = keySeed * 2 % keySeed == 0 ? "" : StringTable.decode(115, "");
                            int keyIndex;
                            int keyMask;
                            if (Integer.parseInt("") != 0) {
                                keyIndex = 1;
                                keyMask = 0;
                            } else {
                                keyIndex = 74;
                                keyMask = 108;
                            }
                            editor.putString(LabelResolver.decode(prefKey, keyIndex, keyMask), "").apply();
                            fifthLongPressMapping = "";
                        } else {
                            int seed6 = LabelResolver.seed();
                            if (key.equalsIgnoreCase(LabelResolver.decode(seed6 * 5 % seed6 == 0 ? ""
                                    : TextDecoder.decode("", 75), 188, 42))) {
                                SharedPreferences.Editor editor = prefs.edit();
                                int keySeed = LabelResolver.seed();
                                String prefKey;
                                if (keySeed * 3 % keySeed != 0) {
                                    prefKey = FirebaseStorage$2.b(51, "");
                                } else {
                                    prefKey = "";
                                }
                                int keyIndex;
                                if (Integer.parseInt("") != 0) {
                                    keyIndex = 1;
                                } else {
                                    keyIndex = 198;
                                    check = 5;
                                }
                                if (check != 0) {
                                    prefKey = LabelResolver.decode(prefKey, keyIndex, 84);
                                    value = "";
                                }
                                editor.putString(prefKey, value).apply();
                                sixthLongPressMapping = "";
                            } else {
                                int seed7 = LabelResolver.seed();
                                if (key.equalsIgnoreCase(LabelResolver.decode(seed7 * 5 % seed7 != 0
                                        ? StringDecoder.decode("", 61) : "", 6, 123))) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    int keySeed = LabelResolver.seed();
                                    String prefKey;
                                    if (keySeed * 5 % keySeed != 0) {
                                        prefKey = LabelResolver.decode("", 76, 33);
                                    } else {
                                        prefKey = "";
                                    }
                                    int guard;
                                    int keyIndex;
                                    if (Integer.parseInt("") != 0) {
                                        guard = 10;
                                        keyIndex = 1;
                                    } else {
                                        guard = 15;
                                        keyIndex = 310;
                                    }
                                    if (guard != 0) {
                                        prefKey = LabelResolver.decode(prefKey, keyIndex, 28);
                                        value = "";
                                    }
                                    editor.putString(prefKey, value).apply();
                                    seventhLongPressMapping = "";
                                } else {
                                    int seed8 = LabelResolver.seed();
                                    if (key.equalsIgnoreCase(LabelResolver.decode(seed8 * 4 % seed8 == 0 ? ""
                                            : LabelResolver.decode("", 95, 39), 326, 104))) {
                                        SharedPreferences.Editor editor = prefs.edit();
                                        int keySeed = LabelResolver.seed();
                                        String prefKey = keySeed * 2 % keySeed == 0 ? "" : StringTable.decode(16, "");
                                        int keyIndex;
                                        int keyOffset;
                                        if (Integer.parseInt("") != 0) {
                                            keyIndex = 1;
                                            keyOffset = 0;
                                        } else {
                                            keyIndex = 176;
                                            keyOffset = 108;
                                        }
                                        editor.putString(LabelResolver.decode(prefKey, keyIndex + keyOffset, 33), "").apply();
                                        ninthLongPressMapping = "";
                                    } else {
                                        int seed9 = LabelResolver.seed();
                                        if (key.equalsIgnoreCase(LabelResolver.decode(seed9 * 3 % seed9 != 0
                                                ? FirebaseStorage$2.b(12, "")
                                                : "", 140, 56))) {
                                            SharedPreferences.Editor editor = prefs.edit();
                                            int keySeed = LabelResolver.seed();
                                            String prefKey = keySeed * 4 % keySeed == 0 ? ""
                                                    : StringTable.decode(73, "");
                                            int keyIndex;
                                            int keyMask;
                                            if (Integer.parseInt("") != 0) {
                                                keyIndex = 1;
                                                keyMask = 0;
                                            } else {
                                                keyIndex = 302;
                                                keyMask = 93;
                                            }
                                            editor.putString(LabelResolver.decode(prefKey, keyIndex, keyMask), "").apply();
                                            tenthLongPressMapping = "";
                                        } else {
                                            int seed10 = LabelResolver.seed();
                                            if (key.equalsIgnoreCase(LabelResolver.decode(seed10 * 4 % seed10 != 0
                                                    ? FirebaseStorage$2.b(66, "") : "", 254, 106))) {
                                                SharedPreferences.Editor editor = prefs.edit();
                                                int keySeed = LabelResolver.seed();
                                                String prefKey = keySeed * 4 % keySeed != 0 ? StringDecoder.decode("", 25)
                                                        : "";
                                                int keyIndex;
                                                int keyMask;
                                                if (Integer.parseInt("") != 0) {
                                                    keyIndex = 1;
                                                    keyMask = 0;
                                                } else {
                                                    keyIndex = 50;
                                                    keyMask = 110;
                                                }
                                                editor.putString(LabelResolver.decode(prefKey, keyIndex, keyMask), "").apply();
                                                eighthLongPressMapping = "";
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // ── Reset UI ────────────────────────────────────────────────────
        View layout = rootView.findViewById(R.id.funcLayout);
        if (Integer.parseInt("") == 0) {
            layout.setVisibility(View.GONE);
            layout = rootView.findViewById(R.id.longButtonsMappingLayout);
        }
        layout.setVisibility(View.VISIBLE);

        updateLayout(true);
    }

    /**
     * Stores the pressed key for the slot that is being captured, then closes
     * the prompt and refreshes the mapping list.
     */
    private boolean onMappingKeyEvent(View rootView,
                                      DialogInterface dialog,
                                      int keyCode,
                                      KeyEvent event) {
        int action = event.getAction();
        boolean animate = true;
        if (action == KeyEvent.ACTION_DOWN && isAllowedKey(keyCode)) {
            if (awaitingFirstKey) {
                if (isAllowedKey(event.getKeyCode()) && event.getKeyCode() != 19 && event.getKeyCode() != 20
                        && event.getKeyCode() != 109 && event.getKeyCode() != 23) {
                    int pressedCode = event.getKeyCode();
                    char label;
                    if (Integer.parseInt("") != 0) {
                        label = '\u0001';
                    } else {
                        firstKeyCode = pressedCode;
                        label = (char) event.getUnicodeChar();
                    }
                    firstKeyName = Character.toString(label);
                    firstKeyName = AppUtils.getKeyCodeName(event.getKeyCode());
                }
            } else if (awaitingSecondKey) {
                if (isAllowedKey(event.getKeyCode()) && event.getKeyCode() != 19 && event.getKeyCode() != 20
                        && event.getKeyCode() != 109 && event.getKeyCode() != 23) {
                    int pressedCode = event.getKeyCode();
                    char label;
                    if (Integer.parseInt("") != 0) {
                        label = '\u0001';
                    } else {
                        secondKeyCode = pressedCode;
                        label = (char) event.getUnicodeChar();
                    }
                    secondKeyName = Character.toString(label);
                    secondKeyName = AppUtils.getKeyCodeName(event.getKeyCode());
                }
            } else if (awaitingThirdKey) {
                if (isAllowedKey(event.getKeyCode()) && event.getKeyCode() != 19 && event.getKeyCode() != 20
                        && event.getKeyCode() != 109 && event.getKeyCode() != 23) {
                    int pressedCode = event.getKeyCode();
                    char label;
                    if (Integer.parseInt("") != 0) {
                        label = '\u0001';
                    } else {
                        thirdKeyCode = pressedCode;
                        label = (char) event.getUnicodeChar();
                    }
                    thirdKeyName = Character.toString(label);
                    thirdKeyName = AppUtils.getKeyCodeName(event.getKeyCode());
                }
            } else if (awaitingFourthKey) {
                if (isAllowedKey(event.getKeyCode()) && event.getKeyCode() != 19 && event.getKeyCode() != 20
                        && event.getKeyCode() != 109 && event.getKeyCode() != 23) {
                    int pressedCode = event.getKeyCode();
                    char label;
                    if (Integer.parseInt("") != 0) {
                        label = '\u0001';
                    } else {
                        fourthKeyCode = pressedCode;
                        label = (char) event.getUnicodeChar();
                    }
                    fourthKeyName = Character.toString(label);
                    fourthKeyName = AppUtils.getKeyCodeName(event.getKeyCode());
                }
            } else if (awaitingFifthKey) {
                if (isAllowedKey(event.getKeyCode()) && event.getKeyCode() != 19 && event.getKeyCode() != 20
                        && event.getKeyCode() != 109 && event.getKeyCode() != 23) {
                    int pressedCode = event.getKeyCode();
                    char label;
                    if (Integer.parseInt("") != 0) {
                        label = '\u0001';
                    } else {
                        fifthKeyCode = pressedCode;
                        label = (char) event.getUnicodeChar();
                    }
                    fifthKeyName = Character.toString(label);
                    fifthKeyName = AppUtils.getKeyCodeName(event.getKeyCode());
                }
            } else if (awaitingSixthKey) {
                if (isAllowedKey(event.getKeyCode()) && event.getKeyCode() != 19 && event.getKeyCode() != 20
                        && event.getKeyCode() != 109 && event.getKeyCode() != 23) {
                    int pressedCode = event.getKeyCode();
                    char label;
                    if (Integer.parseInt("") != 0) {
                        label = '\u0001';
                    } else {
                        sixthKeyCode = pressedCode;
                        label = (char) event.getUnicodeChar();
                    }
                    sixthKeyName = Character.toString(label);
                    sixthKeyName = AppUtils.getKeyCodeName(event.getKeyCode());
                }
            } else if (awaitingSeventhKey) {
                if (isAllowedKey(event.getKeyCode()) && event.getKeyCode() != 19 && event.getKeyCode() != 20
                        && event.getKeyCode() != 109 && event.getKeyCode() != 23) {
                    int pressedCode = event.getKeyCode();
                    char label;
                    if (Integer.parseInt("") != 0) {
                        label = '\u0001';
                    } else {
                        seventhKeyCode = pressedCode;
                        label = (char) event.getUnicodeChar();
                    }
                    secondKeyName = Character.toString(label);
                    secondKeyName = AppUtils.getKeyCodeName(event.getKeyCode());
                }
            } else if (awaitingEighthKey) {
                if (isAllowedKey(event.getKeyCode()) && event.getKeyCode() != 19 && event.getKeyCode() != 20
                        && event.getKeyCode() != 109 && event.getKeyCode() != 23) {
                    int pressedCode = event.getKeyCode();
                    char label;
                    if (Integer.parseInt("") != 0) {
                        label = '\u0001';
                    } else {
                        eighthKeyCode = pressedCode;
                        label = (char) event.getUnicodeChar();
                    }
                    eighthKeyName = Character.toString(label);
                    eighthKeyName = AppUtils.getKeyCodeName(event.getKeyCode());
                }
            } else if (awaitingNinthKey) {
                if (isAllowedKey(event.getKeyCode()) && event.getKeyCode() != 19 && event.getKeyCode() != 20
                        && event.getKeyCode() != 109 && event.getKeyCode() != 23) {
                    int pressedCode = event.getKeyCode();
                    char label;
                    if (Integer.parseInt("") != 0) {
                        label = '\u0001';
                    } else {
                        ninthKeyCode = pressedCode;
                        label = (char) event.getUnicodeChar();
                    }
                    ninthKeyName = Character.toString(label);
                    ninthKeyName = AppUtils.getKeyCodeName(event.getKeyCode());
                }
            } else if (awaitingTenthKey && isAllowedKey(event.getKeyCode()) && event.getKeyCode() != 19
                    && event.getKeyCode() != 20 && event.getKeyCode() != 109 && event.getKeyCode() != 23) {
                int pressedCode = event.getKeyCode();
                char label;
                if (Integer.parseInt("") != 0) {
                    label = '\u0001';
                } else {
                    tenthKeyCode = pressedCode;
                    label = (char) event.getUnicodeChar();
                }
                tenthKeyName = Character.toString(label);
                tenthKeyName = AppUtils.getKeyCodeName(event.getKeyCode());
            }

            // dismiss the key prompt, restore the list
            dialog.cancel();
            int parsed = Integer.parseInt("");
            View mappingLayout = null;
            int guard;
            ViewGroup root;
            if (parsed != 0) {
                guard = 14;
                root = null;
                animate = false;
            } else {
                root = (ViewGroup) rootView.findViewById(R.id.mainButtonsDialogLayout);
                guard = 4;
            }
            if (guard != 0) {
                AppUtils.beginSharedAxisTransition(root, animate);
                mappingLayout = rootView.findViewById(R.id.buttonsMappingLayout);
            }
            mappingLayout.setVisibility(View.GONE);
            refreshMapping("", rootView);
        } else {
            Context ctx = context;
            int seed = StringDecoder.seed();
            Toast.makeText(ctx,
                    StringDecoder.decode(seed * 4 % seed == 0
                            ? ""
                            : StringDecoder.decode("", 121), 60), Toast.LENGTH_LONG).show();
        }
        return false;
    }

    /** Saves the chosen clock position and moves the clock view to it. */
    private void setClockGravity(RadioGroup group, int checkedId) {
        View checked = group.findViewById(checkedId);
        int parsed = Integer.parseInt("");
        SharedPreferences preferences = null;
        String selected;
        int guard;
        if (parsed != 0) {
            selected = null;
            guard = 5;
        } else {
            selected = ((RadioButton) checked).getText().toString();
            guard = 7;
        }

        // Persist selection
        SharedPreferences.Editor editor;
        int seed;
        if (guard != 0) {
            editor = prefs.edit();
            seed = TextDecoder.seed();
        } else {
            selected = null;
            editor = null;
            seed = 1;
        }
        String prefKey = seed * 4 % seed == 0 ? "" : LabelResolver.decode("", 34, 83);
        (Integer.parseInt("") == 0 ? editor.putString(TextDecoder.decode(prefKey, 357), selected) : editor).apply();

        // Apply immediately
        c_2 host = this.activity;
        int layoutGuard;
        View clock;
        ViewGroup.LayoutParams params;
        if (Integer.parseInt("") != 0) {
            layoutGuard = 13;
            clock = null;
            params = null;
        } else {
            clock = (TextView) host.findViewById(R.id.alwaysClockTextView);
            params = clock.getLayoutParams();
            layoutGuard = 5;
        }
        int positionSeed;
        FrameLayout.LayoutParams lp;
        if (layoutGuard != 0) {
            lp = (FrameLayout.LayoutParams) params;
            preferences = prefs;
            positionSeed = TextDecoder.seed();
        } else {
            lp = null;
            positionSeed = 1;
        }
        String positionKey = TextDecoder.decode(positionSeed * 2 % positionSeed != 0 ? LabelResolver.decode("", 75, 1) : "", 153);
        int defaultSeed = TextDecoder.seed();
        String position = preferences.getString(positionKey,
                TextDecoder.decode(defaultSeed * 3 % defaultSeed != 0 ? StringDecoder.decode("", 94)
                        : "", Integer.parseInt("") != 0 ? 1 : 156));
        int positionIndex;
        switch (position.hashCode()) {
            case -960744398:
                {
                    int caseSeed = TextDecoder.seed();
                    if (position.equals(TextDecoder.decode(caseSeed * 4 % caseSeed == 0 ? "" : StringTable.decode(100, ""), 96))) {
                        positionIndex = 1;
                        break;
                    }
                    positionIndex = -1;
                    break;
                }
            case -114818624:
                {
                    int caseSeed = TextDecoder.seed();
                    if (position.equals(TextDecoder.decode(caseSeed * 2 % caseSeed != 0 ? StringDecoder.decode("", 50)
                            : "", 6))) {
                        positionIndex = 4;
                        break;
                    }
                    positionIndex = -1;
                    break;
                }
            case 287355729:
                {
                    int caseSeed = TextDecoder.seed();
                    if (position.equals(TextDecoder.decode(caseSeed * 3 % caseSeed == 0 ? "" : TextDecoder.decode("", 117), 5))) {
                        positionIndex = 0;
                        break;
                    }
                    positionIndex = -1;
                    break;
                }
            case 926500839:
                {
                    int caseSeed = TextDecoder.seed();
                    if (position.equals(TextDecoder.decode(caseSeed * 2 % caseSeed == 0 ? ""
                            : TextDecoder.decode("", 38), 318))) {
                        positionIndex = 2;
                        break;
                    }
                    positionIndex = -1;
                    break;
                }
            case 999535836:
                {
                    int caseSeed = TextDecoder.seed();
                    if (position.equals(TextDecoder.decode(caseSeed * 3 % caseSeed == 0 ? ""
                            : LabelResolver.decode("", 43, 5), 252))) {
                        positionIndex = 3;
                        break;
                    }
                    positionIndex = -1;
                    break;
                }
            default:
                positionIndex = -1;
                break;
        }

        switch (positionIndex) {
            case 0:
                lp.gravity = Gravity.TOP | Gravity.END;
                break;
            case 1:
                lp.gravity = Gravity.TOP | Gravity.START;
                break;
            case 2:
                lp.gravity = 8388693;
                break;
            case 3:
                lp.gravity = Gravity.BOTTOM | Gravity.START;
                break;
            case 4:
                lp.gravity = 49;
                break;
        }
        clock.setLayoutParams(lp);
    }
}
