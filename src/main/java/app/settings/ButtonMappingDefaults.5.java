package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;

import activities.AppSettings;

import codec.StringDecoder;

import app.dialogs.AppUtils;

import strings.LabelResolver;

import table.StringTable;

import text.TextDecoder;

// Button mapping settings: the actions chosen for short and long presses of the remote's buttons.
public class ButtonMappingDefaults {
    public static String firstSlotKey = "";
    public static String secondSlotKey = "";
    public static String thirdSlotKey = "";
    public static String fourthSlotKey = "";
    public static String fifthSlotKey = "";
    public static String sixthSlotKey = "";
    public static String seventhSlotKey = "";
    public static String eighthSlotKey = "";
    public static String ninthSlotKey = "";
    public static String tenthSlotKey = "";
    public static int firstSlotIndex = -1;
    public static int secondSlotIndex = -1;
    public static int thirdSlotIndex = -1;
    public static int fourthSlotIndex = -1;
    public static int fifthSlotIndex = -1;
    public static int sixthSlotIndex = -1;
    public static int seventhSlotIndex = -1;
    public static int eighthSlotIndex = -1;
    public static int ninthSlotIndex = -1;
    public static int tenthSlotIndex = -1;
    public static String firstLongPressKey = "";
    public static String secondLongPressKey = "";
    public static String thirdLongPressKey = "";
    public static String fourthLongPressKey = "";
    public static String fifthLongPressKey = "";
    public static String sixthLongPressKey = "";
    public static String seventhLongPressKey = "";
    public static String eighthLongPressKey = "";
    public static String ninthLongPressKey = "";
    public static String tenthLongPressKey = "";
    private boolean editingFirstSlot;
    private boolean editingSecondSlot;
    private boolean editingThirdSlot;
    private boolean editingFourthSlot;
    private boolean editingFifthSlot;
    private boolean editingSixthSlot;
    private boolean editingSeventhSlot;
    private boolean editingEighthSlot;
    private boolean editingNinthSlot;
    private boolean editingTenthSlot;
    private int firstSlotChoice;
    private int secondSlotChoice;
    private int thirdSlotChoice;
    private int fourthSlotChoice;
    private int fifthSlotChoice;
    private int sixthSlotChoice;
    private int seventhSlotChoice;
    private int eighthSlotChoice;
    private int ninthSlotChoice;
    private int tenthSlotChoice;
    private AppSettings activity;
    private Context context;
    private SharedPreferences prefs;

    private void saveButtonMapping(RadioGroup verticalRadioGroup2, String pref2, View dialogView, RadioGroup horizontalRadioGroup1, int checkedRadioButton) {
        RadioButton selectedButton = verticalRadioGroup2.findViewById(checkedRadioButton);
        String fallbackText = "";
        if (selectedButton != null) {
            CharSequence selectedKey = selectedButton.getText();
            String selectedKeyValue;
            String action;
            if (Integer.parseInt("") != 0) {
                selectedKeyValue = null;
                action = null;
            } else {
                selectedKeyValue = selectedKey.toString();
                action = "";
            }
            boolean isMainEpg = context.getString(R.string.open_main_epg).equals(selectedKeyValue);
            int tenthLongBase = 109;
            int seventhIndexShift = 54;
            int seventhIndexBase = 112;
            int secondIndexShift = 72;
            int step;
            // Resolve the stored action value for the chosen label
            resolve:
            {
                if (isMainEpg) {
                    int seed = LabelResolver.seed();
                    action = LabelResolver.decode(seed * 4 % seed == 0 ? ""
                            : TextDecoder.decode("", 68), 106, 116);
                } else if (context.getString(R.string.open_groups_layout).equals(selectedKeyValue)) {
                    int seed = LabelResolver.seed();
                    action = LabelResolver.decode(seed * 2 % seed != 0 ? FirebaseStorage$2.b(54, "")
                            : "", 292, 57);
                } else if (context.getString(R.string.go_full_screen).equals(selectedKeyValue)) {
                    int seed = LabelResolver.seed();
                    action = LabelResolver.decode(seed * 4 % seed != 0 ? TextDecoder.decode("", 78) : "", 232,
                            33);
                } else if (context.getString(R.string.recent_channels).equals(selectedKeyValue)) {
                    int seed = LabelResolver.seed();
                    action = LabelResolver.decode(seed * 2 % seed == 0
                            ? ""
                            : FirebaseStorage$2.b(124, ""), 74, 44);
                } else if (context.getString(R.string.open_channels_layout).equals(selectedKeyValue)) {
                    int seed = LabelResolver.seed();
                    action = LabelResolver.decode(seed * 2 % seed != 0 ? FirebaseStorage$2.b(62, "")
                            : "", 96, 84);
                } else if (context.getString(R.string.previous_channel).equals(selectedKeyValue)) {
                    int seed = LabelResolver.seed();
                    action = LabelResolver.decode(seed * 3 % seed == 0 ? ""
                            : StringTable.decode(72, ""), 282, 79);
                } else if (context.getString(R.string.open_advanced_settings).equals(selectedKeyValue)) {
                    int seed = LabelResolver.seed();
                    action = LabelResolver.decode(seed * 5 % seed != 0 ? FirebaseStorage$2.b(55, "")
                            : "",
                            2397, 22);
                } else if (context.getString(R.string.open_customization_settings).equals(selectedKeyValue)) {
                    int seed = LabelResolver.seed();
                    action = LabelResolver.decode(seed * 4 % seed == 0 ? ""
                            : LabelResolver.decode("", 77, 13), 133, 97);
                } else if (context.getString(R.string.show_channel_info_at_full_screen).equals(selectedKeyValue)) {
                    int seed = LabelResolver.seed();
                    action = LabelResolver.decode(seed * 5 % seed == 0 ? ""
                            : StringDecoder.decode("", 109), 64, 112);
                } else if (activity.getString(R.string.multiView_fun).equals(selectedKeyValue)) {
                    int seed = LabelResolver.seed();
                    action = LabelResolver.decode(seed * 2 % seed == 0 ? ""
                            : StringTable.decode(100, ""), 6, 42);
                } else if (context.getString(R.string.open_catch_up_for_channel).equals(selectedKeyValue)) {
                    int seed = LabelResolver.seed();
                    String encoded = seed * 2 % seed != 0 ? StringTable.decode(110, "")
                            : "";
                    int flag = Integer.parseInt("");
                    int extra = 32;
                    int base;
                    int delta;
                    if (flag != 0) {
                        base = 32;
                        extra = 0;
                        delta = 1;
                    } else {
                        base = 98;
                        delta = 130;
                    }
                    action = LabelResolver.decode(encoded, base + (delta + extra), 18);
                } else if (context.getString(R.string.record_button).equals(selectedKeyValue)) {
                    int seed = LabelResolver.seed();
                    action = LabelResolver.decode(seed * 4 % seed == 0 ? ""
                            : LabelResolver.decode("", 38, 84), 48, 96);
                } else if (context.getString(R.string.open_vod).equals(selectedKeyValue)) {
                    int seed = LabelResolver.seed();
                    action = LabelResolver.decode(seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b(112, ""), 25, 72);
                } else if (context.getString(R.string.open_series).equals(selectedKeyValue)) {
                    int seed = LabelResolver.seed();
                    action = LabelResolver.decode(seed * 2 % seed == 0 ? ""
                            : StringDecoder.decode("", 85), 324, 93);
                } else if (context.getString(R.string.open_live_tv).equals(selectedKeyValue)) {
                    int seed = LabelResolver.seed();
                    String encoded = seed * 3 % seed != 0 ? FirebaseStorage$2.b(66, "")
                            : "";
                    int base;
                    int delta;
                    if (Integer.parseInt("") != 0) {
                        base = 1;
                        delta = 25;
                    } else {
                        base = 62;
                        delta = 12;
                    }
                    action = LabelResolver.decode(encoded, delta + base, 6);
                } else if (context.getString(R.string.add_to_favorites).equals(selectedKeyValue)) {
                    int seed = LabelResolver.seed();
                    action = LabelResolver.decode(seed * 4 % seed == 0 ? ""
                            : TextDecoder.decode("", 34), 21, 56);
                } else if (context.getString(R.string.sleep_timer).equals(selectedKeyValue)) {
                    int seed = LabelResolver.seed();
                    action = LabelResolver.decode(seed * 5 % seed == 0 ? ""
                            : StringTable.decode(48, ""), 90, 5);
                } else {
                    if (!context.getString(R.string.zap_channel_up).equals(selectedKeyValue)) {
                        if (context.getString(R.string.zap_channel_down).equals(selectedKeyValue)) {
                            int seed = LabelResolver.seed();
                            String encoded = seed * 2 % seed == 0 ? "" : TextDecoder.decode("", 8);
                            step = 6;
                            action = LabelResolver.decode(encoded, 4, 6);
                            break resolve;
                        }
                        step = 6;
                        if (context.getString(R.string.epg_layout_page_down).equals(selectedKeyValue)) {
                            int seed = LabelResolver.seed();
                            String encoded = seed * 3 % seed == 0
                                    ? ""
                                    : StringTable.decode(71, "");
                            int base;
                            int delta;
                            if (Integer.parseInt("") != 0) {
                                base = 1;
                                delta = 5;
                            } else {
                                base = 5;
                                delta = 149;
                            }
                            action = LabelResolver.decode(encoded, delta + base, 124);
                            break resolve;
                        }
                        if (context.getString(R.string.epg_layout_page_up).equals(selectedKeyValue)) {
                            int seed = LabelResolver.seed();
                            String encoded = seed * 5 % seed == 0 ? ""
                                    : FirebaseStorage$2.b(24, "");
                            int base;
                            int delta;
                            if (Integer.parseInt("") != 0) {
                                base = 52;
                                delta = 1;
                            } else {
                                base = 83;
                                delta = 187;
                            }
                            action = LabelResolver.decode(encoded, base + delta, 52);
                            break resolve;
                        }
                        if (context.getString(R.string.voice_search).equals(selectedKeyValue)) {
                            int seed = LabelResolver.seed();
                            action = LabelResolver.decode(seed * 2 % seed == 0 ? ""
                                    : StringDecoder.decode("", 102), 182, 18);
                            break resolve;
                        }
                        if (context.getString(R.string.open_menu).equals(selectedKeyValue)) {
                            int seed = LabelResolver.seed();
                            String encoded = seed * 4 % seed != 0 ? StringDecoder.decode("", 47)
                                    : "";
                            int base;
                            int delta;
                            if (Integer.parseInt("") != 0) {
                                base = 52;
                                delta = 1;
                            } else {
                                base = 21;
                                delta = 125;
                            }
                            action = LabelResolver.decode(encoded, delta + base, 81);
                            break resolve;
                        }
                        if (context.getString(R.string.open_catch_up_mode).equals(selectedKeyValue)) {
                            int seed = LabelResolver.seed();
                            action = LabelResolver.decode(seed * 3 % seed != 0
                                    ? StringTable.decode(106,
                                    "")
                                    : "", 3, 19);
                            break resolve;
                        }
                        if (context.getString(R.string.open_settings_menu).equals(selectedKeyValue)) {
                            int seed = LabelResolver.seed();
                            String encoded = seed * 4 % seed != 0 ? StringDecoder.decode("", 110)
                                    : "";
                            int base;
                            int delta;
                            if (Integer.parseInt("") != 0) {
                                base = 1;
                                delta = 14;
                            } else {
                                base = 37;
                                delta = 9;
                            }
                            action = LabelResolver.decode(encoded, delta + base, 67);
                            break resolve;
                        }
                        if (context.getString(R.string.blue_button).equals(selectedKeyValue)) {
                            int seed = LabelResolver.seed();
                            action = LabelResolver.decode(seed * 2 % seed == 0 ? ""
                                    : TextDecoder.decode("", 102), 1127, 88);
                            break resolve;
                        }
                        if (context.getString(R.string.green_button).equals(selectedKeyValue)) {
                            int seed = LabelResolver.seed();
                            action = LabelResolver.decode(seed * 5 % seed != 0 ? LabelResolver.decode("", 12, 72)
                                    : "", 62, 24);
                            break resolve;
                        }
                        if (context.getString(R.string.yellow_button).equals(selectedKeyValue)) {
                            int seed = LabelResolver.seed();
                            String encoded = seed * 4 % seed != 0
                                    ? StringTable.decode(99, "")
                                    : "";
                            int base;
                            int delta;
                            if (Integer.parseInt("") != 0) {
                                base = 0;
                                delta = 1;
                            } else {
                                base = 32;
                                delta = 90;
                            }
                            action = LabelResolver.decode(encoded, delta + base, 40);
                            break resolve;
                        }
                        if (context.getString(R.string.red_button).equals(selectedKeyValue)) {
                            int seed = LabelResolver.seed();
                            action = LabelResolver.decode(seed * 2 % seed != 0 ? LabelResolver.decode("", 51, 82)
                                    : "", 288, 72);
                        }
                        break resolve;
                    }
                    int seed = LabelResolver.seed();
                    action = LabelResolver.decode(seed * 4 % seed == 0 ? ""
                            : TextDecoder.decode("", 72), 132, 96);
                }
                step = 6;
            }
            boolean empty = pref2.isEmpty();
            int applyFlag = 2;
            if (empty) {
                boolean editingFirst = this.editingFirstSlot;
                String blank = "";
                if (editingFirst) {
                    SharedPreferences.Editor editor = prefs.edit();
                    int seed = LabelResolver.seed();
                    String encodedKey = seed * 4 % seed == 0 ? "" : StringTable.decode(63, "");
                    (Integer.parseInt("") == 0 ? editor.putString(LabelResolver.decode(encodedKey, 177, 63), action) : editor).apply();
                    SharedPreferences.Editor indexEditor = prefs.edit();
                    int seed2 = LabelResolver.seed();
                    String encodedIndexKey;
                    if (seed2 * 4 % seed2 != 0) {
                        encodedIndexKey = StringDecoder.decode("", 104);
                    } else {
                        encodedIndexKey = "";
                    }
                    int base;
                    int delta;
                    int check;
                    if (Integer.parseInt("") != 0) {
                        base = 21;
                        delta = 1;
                        check = 4;
                    } else {
                        base = 46;
                        delta = 88;
                        check = 13;
                    }
                    ButtonMappingDefaults owner;
                    if (check != 0) {
                        encodedIndexKey = LabelResolver.decode(encodedIndexKey, base + delta, 73);
                        owner = this;
                    } else {
                        owner = null;
                    }
                    indexEditor.putInt(encodedIndexKey, owner.firstSlotChoice).apply();
                    firstSlotKey = action;
                    firstSlotIndex = firstSlotChoice;
                } else if (editingSecondSlot) {
                    SharedPreferences.Editor editor = prefs.edit();
                    int seed = LabelResolver.seed();
                    String encodedKey = seed * 3 % seed == 0 ? ""
                            : LabelResolver.decode("",
                            91, 43);
                    (Integer.parseInt("") == 0 ? editor.putString(LabelResolver.decode(encodedKey, 2091, 74), action) : editor).apply();
                    SharedPreferences.Editor indexEditor = prefs.edit();
                    int seed2 = LabelResolver.seed();
                    String encodedIndexKey = seed2 * 3 % seed2 == 0 ? ""
                            : FirebaseStorage$2.b(41, "");
                    int base;
                    int check;
                    if (Integer.parseInt("") != 0) {
                        base = 1;
                        secondIndexShift = 0;
                        check = 14;
                    } else {
                        base = 150;
                        check = 5;
                    }
                    (check != 0 ? indexEditor.putInt(LabelResolver.decode(encodedIndexKey, base, secondIndexShift), secondSlotChoice) : indexEditor).apply();
                    secondSlotKey = action;
                    secondSlotIndex = secondSlotChoice;
                } else if (this.editingThirdSlot) {
                    SharedPreferences.Editor editor = prefs.edit();
                    int seed = LabelResolver.seed();
                    String encodedKey = seed * 3 % seed != 0 ? StringTable.decode(35, "") : "";
                    String number;
                    int base;
                    int check;
                    if (Integer.parseInt("") != 0) {
                        number = "";
                        base = 1;
                        check = 9;
                    } else {
                        base = 60;
                        check = 15;
                        number = "";
                    }
                    if (check != 0) {
                        editor = editor.putString(LabelResolver.decode(encodedKey, base, 43), action);
                        number = "";
                    }
                    int seed2;
                    if (Integer.parseInt(number) != 0) {
                        seed2 = 1;
                    } else {
                        editor.apply();
                        editor = prefs.edit();
                        seed2 = LabelResolver.seed();
                    }
                    String encodedIndexKey;
                    if (seed2 * 3 % seed2 != 0) {
                        encodedIndexKey = StringDecoder.decode("", 60);
                    } else {
                        encodedIndexKey = "";
                    }
                    ButtonMappingDefaults owner;
                    if (Integer.parseInt("") != 0) {
                        owner = null;
                    } else {
                        encodedIndexKey = LabelResolver.decode(encodedIndexKey, 186, 78);
                        owner = this;
                    }
                    editor.putInt(encodedIndexKey, owner.thirdSlotChoice).apply();
                    thirdSlotKey = action;
                    thirdSlotIndex = this.thirdSlotChoice;
                } else if (editingFourthSlot) {
                    SharedPreferences.Editor editor = prefs.edit();
                    int seed = LabelResolver.seed();
                    String encodedKey = seed * 4 % seed == 0 ? "" : LabelResolver.decode("", 62, 107);
                    String number;
                    int base;
                    if (Integer.parseInt("") != 0) {
                        number = "";
                        base = 1;
                        step = 5;
                    } else {
                        base = 110;
                        number = "";
                    }
                    if (step != 0) {
                        editor = editor.putString(LabelResolver.decode(encodedKey, base, 80), action);
                        number = "";
                    }
                    int seed2;
                    if (Integer.parseInt(number) != 0) {
                        seed2 = 1;
                    } else {
                        editor.apply();
                        editor = prefs.edit();
                        seed2 = LabelResolver.seed();
                    }
                    String encodedIndexKey = seed2 * 2 % seed2 != 0 ? StringTable.decode(50, "") : "";
                    int shift;
                    int indexBase;
                    int check;
                    if (Integer.parseInt("") != 0) {
                        shift = 1;
                        indexBase = 5;
                        check = 15;
                    } else {
                        shift = 5;
                        indexBase = 160;
                        check = 3;
                    }
                    (check != 0 ? editor.putInt(LabelResolver.decode(encodedIndexKey, indexBase, shift), fourthSlotChoice) : editor).apply();
                    fourthSlotKey = action;
                    fourthSlotIndex = fourthSlotChoice;
                } else {
                    boolean editingFifth = this.editingFifthSlot;
                    int stage = 7;
                    if (editingFifth) {
                        SharedPreferences.Editor editor = prefs.edit();
                        int seed = LabelResolver.seed();
                        String encodedKey = seed * 2 % seed != 0 ? LabelResolver.decode("", 116, 119)
                                : "";
                        int check;
                        if (Integer.parseInt("") != 0) {
                            check = 12;
                        } else {
                            editor = editor.putString(LabelResolver.decode(encodedKey, 105, 10), action);
                            check = 7;
                        }
                        int seed2;
                        if (check != 0) {
                            editor.apply();
                            editor = prefs.edit();
                            seed2 = LabelResolver.seed();
                        } else {
                            seed2 = 1;
                        }
                        String encodedIndexKey;
                        if (seed2 * 5 % seed2 != 0) {
                            encodedIndexKey = StringDecoder.decode("", 70);
                        } else {
                            encodedIndexKey = "";
                        }
                        ButtonMappingDefaults owner;
                        if (Integer.parseInt("") != 0) {
                            owner = null;
                        } else {
                            encodedIndexKey = LabelResolver.decode(encodedIndexKey, 5, 22);
                            owner = this;
                        }
                        editor.putInt(encodedIndexKey, owner.fifthSlotChoice).apply();
                        fifthSlotKey = action;
                        fifthSlotIndex = fifthSlotChoice;
                    } else if (editingSixthSlot) {
                        SharedPreferences.Editor editor = prefs.edit();
                        int seed = LabelResolver.seed();
                        String encodedKey = seed * 5 % seed == 0 ? "" : LabelResolver.decode("", 112, 73);
                        int base;
                        String number;
                        int delta;
                        int check;
                        if (Integer.parseInt("") != 0) {
                            base = 37;
                            number = "";
                            delta = 1;
                            check = 15;
                        } else {
                            base = 67;
                            delta = 141;
                            number = "";
                            check = 5;
                        }
                        if (check != 0) {
                            editor = editor.putString(LabelResolver.decode(encodedKey, base + delta, 79), action);
                            number = "";
                        }
                        int seed2;
                        if (Integer.parseInt(number) != 0) {
                            seed2 = 1;
                        } else {
                            editor.apply();
                            editor = prefs.edit();
                            seed2 = LabelResolver.seed();
                        }
                        String encodedIndexKey = seed2 * 3 % seed2 == 0 ? ""
                                : TextDecoder.decode("", 7);
                        int indexBase;
                        int shift;
                        if (Integer.parseInt("") != 0) {
                            indexBase = 1;
                            shift = 0;
                        } else {
                            indexBase = 264;
                            shift = 84;
                            stage = 13;
                        }
                        (stage != 0 ? editor.putInt(LabelResolver.decode(encodedIndexKey, indexBase, shift), sixthSlotChoice) : editor).apply();
                        sixthSlotKey = action;
                        sixthSlotIndex = sixthSlotChoice;
                    } else if (editingSeventhSlot) {
                        SharedPreferences.Editor editor = prefs.edit();
                        int seed = LabelResolver.seed();
                        String encodedKey = seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 91);
                        String number;
                        int base;
                        int check;
                        if (Integer.parseInt("") != 0) {
                            number = "";
                            base = 1;
                            check = 12;
                        } else {
                            base = 254;
                            number = "";
                            check = 9;
                        }
                        if (check != 0) {
                            editor = editor.putString(LabelResolver.decode(encodedKey, base, 83), action);
                            number = "";
                        }
                        int seed2;
                        if (Integer.parseInt(number) != 0) {
                            seed2 = 1;
                        } else {
                            editor.apply();
                            editor = prefs.edit();
                            seed2 = LabelResolver.seed();
                        }
                        String encodedIndexKey;
                        if (seed2 * 5 % seed2 != 0) {
                            encodedIndexKey = StringDecoder.decode("", 63);
                        } else {
                            encodedIndexKey = "";
                        }
                        if (Integer.parseInt("") != 0) {
                            seventhIndexBase = 1;
                            stage = 13;
                            seventhIndexShift = 0;
                        }
                        ButtonMappingDefaults owner;
                        if (stage != 0) {
                            encodedIndexKey = LabelResolver.decode(encodedIndexKey, seventhIndexBase + seventhIndexShift, 103);
                            owner = this;
                        } else {
                            owner = null;
                        }
                        editor.putInt(encodedIndexKey, owner.seventhSlotChoice).apply();
                        seventhSlotKey = action;
                        seventhSlotIndex = seventhSlotChoice;
                    } else if (editingEighthSlot) {
                        SharedPreferences.Editor editor = prefs.edit();
                        int seed = LabelResolver.seed();
                        String encodedKey = seed * 5 % seed == 0 ? ""
                                : LabelResolver.decode("", 23, 124);
                        int base;
                        int shift;
                        int check;
                        if (Integer.parseInt("") != 0) {
                            base = 1;
                            shift = 0;
                            check = 10;
                        } else {
                            base = 214;
                            shift = 111;
                            check = 8;
                        }
                        if (check != 0) {
                            editor.putString(LabelResolver.decode(encodedKey, base, shift), action).apply();
                        }
                        SharedPreferences.Editor indexEditor = prefs.edit();
                        int seed2 = LabelResolver.seed();
                        String encodedIndexKey;
                        if (seed2 * 5 % seed2 == 0) {
                            encodedIndexKey = "";
                        } else {
                            encodedIndexKey = StringTable.decode(72, "");
                        }
                        ButtonMappingDefaults owner;
                        if (Integer.parseInt("") != 0) {
                            owner = null;
                        } else {
                            encodedIndexKey = LabelResolver.decode(encodedIndexKey, 174, 61);
                            owner = this;
                        }
                        indexEditor.putInt(encodedIndexKey, owner.eighthSlotChoice).apply();
                        eighthSlotKey = action;
                        eighthSlotIndex = eighthSlotChoice;
                    } else if (editingNinthSlot) {
                        SharedPreferences.Editor editor = prefs.edit();
                        int seed = LabelResolver.seed();
                        String encodedKey = seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b(18, "");
                        String number;
                        int delta;
                        if (Integer.parseInt("") != 0) {
                            stage = 52;
                            number = "";
                            delta = 1;
                        } else {
                            delta = 111;
                            number = "";
                            step = 3;
                        }
                        if (step != 0) {
                            editor = editor.putString(LabelResolver.decode(encodedKey, stage + delta, 54), action);
                            number = "";
                        }
                        int seed2;
                        if (Integer.parseInt(number) != 0) {
                            seed2 = 1;
                        } else {
                            editor.apply();
                            editor = prefs.edit();
                            seed2 = LabelResolver.seed();
                        }
                        String encodedIndexKey;
                        if (seed2 * 2 % seed2 != 0) {
                            encodedIndexKey = TextDecoder.decode("", 105);
                        } else {
                            encodedIndexKey = "";
                        }
                        int indexValue;
                        int check;
                        if (Integer.parseInt("") != 0) {
                            indexValue = 1;
                            check = 13;
                        } else {
                            indexValue = 38;
                            check = 8;
                        }
                        if (check != 0) {
                            encodedIndexKey = LabelResolver.decode(encodedIndexKey, indexValue, 43);
                            indexValue = ninthSlotChoice;
                        }
                        editor.putInt(encodedIndexKey, indexValue).apply();
                        ninthSlotKey = action;
                        ninthSlotIndex = ninthSlotChoice;
                    } else if (editingTenthSlot) {
                        SharedPreferences.Editor editor = prefs.edit();
                        int seed = LabelResolver.seed();
                        String encodedKey = seed * 3 % seed != 0 ? TextDecoder.decode("", 89) : "";
                        if (Integer.parseInt("") != 0) {
                            applyFlag = 7;
                        } else {
                            editor = editor.putString(LabelResolver.decode(encodedKey, -23, 56), action);
                        }
                        int seed2;
                        if (applyFlag != 0) {
                            editor.apply();
                            editor = prefs.edit();
                            seed2 = LabelResolver.seed();
                        } else {
                            seed2 = 1;
                        }
                        String encodedIndexKey = seed2 * 2 % seed2 == 0 ? ""
                                : TextDecoder.decode("", 43);
                        int base;
                        int shift;
                        int check;
                        if (Integer.parseInt("") != 0) {
                            base = 1;
                            shift = 0;
                            check = 12;
                        } else {
                            base = 260;
                            shift = 28;
                            check = 9;
                        }
                        (check != 0 ? editor.putInt(LabelResolver.decode(encodedIndexKey, base, shift), tenthSlotChoice) : editor).apply();
                        tenthSlotKey = action;
                        tenthSlotIndex = tenthSlotChoice;
                    }
                }
                selectedButton.setOnCheckedChangeListener(null);
                // Return from the function list to the short press mapping layout
                ViewGroup mainNumberDialogLayout;
                int layoutStep;
                if (Integer.parseInt("") != 0) {
                    mainNumberDialogLayout = null;
                    blank = "";
                    layoutStep = 12;
                } else {
                    mainNumberDialogLayout = dialogView.findViewById(R.id.mainButtonsDialogLayout);
                    layoutStep = 13;
                }
                View shownLayout;
                if (layoutStep != 0) {
                    AppUtils.beginSharedAxisTransition(mainNumberDialogLayout, false);
                    shownLayout = dialogView.findViewById(R.id.funcLayout);
                } else {
                    shownLayout = null;
                    fallbackText = blank;
                }
                if (Integer.parseInt(fallbackText) == 0) {
                    shownLayout.setVisibility(View.GONE);
                    shownLayout = dialogView.findViewById(R.id.buttonsMappingLayout);
                }
                shownLayout.setVisibility(View.VISIBLE);
                bindButtons(true);
            } else {
                int seed = LabelResolver.seed();
                if (pref2.equalsIgnoreCase(LabelResolver.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 30)
                        : "", 108, 112))) {
                    SharedPreferences.Editor editor = prefs.edit();
                    int seed1 = LabelResolver.seed();
                    editor.putString(LabelResolver.decode(seed1 * 4 % seed1 != 0 ? StringDecoder.decode("", 63)
                            : "", 5, 96), action).apply();
                    firstLongPressKey = action;
                } else {
                    int seed1 = LabelResolver.seed();
                    if (pref2.equalsIgnoreCase(LabelResolver.decode(seed1 * 4 % seed1 != 0 ? StringTable.decode(18, "") : "",
                            196, 12))) {
                        SharedPreferences.Editor editor = prefs.edit();
                        int seed2 = LabelResolver.seed();
                        editor.putString(LabelResolver.decode(seed2 * 4 % seed2 != 0 ? StringDecoder.decode("", 76)
                                : "", 142, 19), action).apply();
                        secondLongPressKey = action;
                    } else {
                        int seed2 = LabelResolver.seed();
                        if (pref2.equalsIgnoreCase(LabelResolver.decode(seed2 * 2 % seed2 == 0 ? "" : StringTable.decode(111, ""), 262, 2))) {
                            SharedPreferences.Editor editor = prefs.edit();
                            int seed3 = LabelResolver.seed();
                            editor.putString(LabelResolver.decode(seed3 * 4 % seed3 == 0 ? ""
                                    : StringDecoder.decode("", 118),
                                    Integer.parseInt("") != 0 ? 1 : 246, 74), action).apply();
                            thirdLongPressKey = action;
                        } else {
                            int seed3 = LabelResolver.seed();
                            if (pref2.equalsIgnoreCase(LabelResolver.decode(seed3 * 2 % seed3 == 0 ? "" : TextDecoder.decode("", 9),
                                    168, 51))) {
                                SharedPreferences.Editor editor = prefs.edit();
                                int seed4 = LabelResolver.seed();
                                editor.putString(LabelResolver.decode(seed4 * 3 % seed4 != 0
                                        ? FirebaseStorage$2.b(14, "")
                                        : "", Integer.parseInt("") != 0 ? 1 : 272, 92), action).apply();
                                fourthLongPressKey = action;
                            } else {
                                int seed4 = LabelResolver.seed();
                                if (pref2.equalsIgnoreCase(LabelResolver.decode(seed4 * 4 % seed4 != 0 ? StringTable.decode(50, "") : "",
                                        138, 24))) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    int seed5 = LabelResolver.seed();
                                    String encodedKey = seed5 * 3 % seed5 == 0 ? ""
                                            : LabelResolver.decode("", 108, 71);
                                    int delta;
                                    int base;
                                    if (Integer.parseInt("") != 0) {
                                        delta = 0;
                                        base = 1;
                                    } else {
                                        delta = 47;
                                        base = 203;
                                    }
                                    editor.putString(LabelResolver.decode(encodedKey, base + delta, 118), action).apply();
                                    fifthLongPressKey = action;
                                } else {
                                    int seed5 = LabelResolver.seed();
                                    if (pref2.equalsIgnoreCase(LabelResolver.decode(seed5 * 3 % seed5 == 0 ? ""
                                            : TextDecoder.decode("", 78), 148, 109))) {
                                        SharedPreferences.Editor editor = prefs.edit();
                                        int seed6 = LabelResolver.seed();
                                        String encodedKey = seed6 * 2 % seed6 != 0
                                                ? StringTable.decode(41, "")
                                                : "";
                                        int delta;
                                        int base;
                                        if (Integer.parseInt("") != 0) {
                                            delta = 0;
                                            base = 1;
                                        } else {
                                            delta = 83;
                                            base = 191;
                                        }
                                        editor.putString(LabelResolver.decode(encodedKey, base + delta, 75), action).apply();
                                        sixthLongPressKey = action;
                                    } else {
                                        int seed6 = LabelResolver.seed();
                                        if (pref2.equalsIgnoreCase(LabelResolver.decode(seed6 * 4 % seed6 != 0
                                                ? StringTable.decode(36, "")
                                                : "", 298, 21))) {
                                            SharedPreferences.Editor editor = prefs.edit();
                                            int seed7 = LabelResolver.seed();
                                            String encodedKey = seed7 * 5 % seed7 != 0
                                                    ? TextDecoder.decode("", 60)
                                                    : "";
                                            int base;
                                            int shift;
                                            if (Integer.parseInt("") != 0) {
                                                base = 1;
                                                shift = 1;
                                            } else {
                                                base = 304;
                                                shift = 4;
                                            }
                                            editor.putString(LabelResolver.decode(encodedKey, base, shift), action).apply();
                                            seventhLongPressKey = action;
                                        } else {
                                            int seed7 = LabelResolver.seed();
                                            if (pref2.equalsIgnoreCase(LabelResolver.decode(seed7 * 4 % seed7 != 0
                                                    ? FirebaseStorage$2.b(35, "") : "", 54, 41))) {
                                                SharedPreferences.Editor editor = prefs.edit();
                                                int seed8 = LabelResolver.seed();
                                                editor.putString(LabelResolver.decode(seed8 * 3 % seed8 != 0 ? StringTable.decode(1, "")
                                                        : "", Integer.parseInt("") != 0 ? 1 : 314, 90), action)
                                                        .apply();
                                                ninthLongPressKey = action;
                                            } else {
                                                int seed8 = LabelResolver.seed();
                                                if (pref2.equalsIgnoreCase(LabelResolver.decode(seed8 * 5 % seed8 != 0
                                                        ? StringDecoder.decode("", 76) : "", 176, 50))) {
                                                    SharedPreferences.Editor editor = prefs.edit();
                                                    int seed9 = LabelResolver.seed();
                                                    String encodedKey;
                                                    if (seed9 * 3 % seed9 != 0) {
                                                        encodedKey = StringDecoder.decode("", 64);
                                                    } else {
                                                        encodedKey = "";
                                                    }
                                                    int delta;
                                                    int check;
                                                    if (Integer.parseInt("") != 0) {
                                                        delta = 22;
                                                        check = 9;
                                                        tenthLongBase = 1;
                                                    } else {
                                                        delta = 65;
                                                        check = 3;
                                                    }
                                                    editor.putString(check != 0 ? LabelResolver.decode(encodedKey, tenthLongBase + delta, 37) : encodedKey, action).apply();
                                                    tenthLongPressKey = action;
                                                } else {
                                                    int seed9 = LabelResolver.seed();
                                                    if (pref2.equalsIgnoreCase(LabelResolver.decode(seed9 * 4 % seed9 != 0
                                                            ? TextDecoder.decode("", 81) : "", 250, 5))) {
                                                        SharedPreferences.Editor editor = prefs.edit();
                                                        int seed10 = LabelResolver.seed();
                                                        String encodedKey = seed10 * 5 % seed10 == 0 ? ""
                                                                : StringDecoder.decode("",
                                                                59);
                                                        int delta;
                                                        int base;
                                                        if (Integer.parseInt("") != 0) {
                                                            delta = 0;
                                                            base = 1;
                                                        } else {
                                                            delta = 64;
                                                            base = 130;
                                                        }
                                                        editor.putString(LabelResolver.decode(encodedKey, base + delta, 109), action).apply();
                                                        eighthLongPressKey = action;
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
                // Return from the function list to the long press mapping layout
                View mainNumberDialogLayout1 = dialogView.findViewById(R.id.mainButtonsDialogLayout);
                if (Integer.parseInt("") == 0) {
                    AppUtils.beginSharedAxisTransition((ViewGroup) mainNumberDialogLayout1, false);
                    mainNumberDialogLayout1 = dialogView.findViewById(R.id.funcLayout);
                }
                mainNumberDialogLayout1.setVisibility(View.GONE);
                dialogView.findViewById(R.id.longButtonsMappingLayout).setVisibility(View.VISIBLE);
                updateLayout(true);
            }
        } else {
            Context toastContext = context;
            int seed = LabelResolver.seed();
            Toast.makeText(toastContext,
                    LabelResolver.decode(seed * 4 % seed != 0 ? TextDecoder.decode("", 118)
                    : "", Integer.parseInt("") != 0 ? 1 : 310, 113),
                    Toast.LENGTH_SHORT).show();
        }
    }

}
