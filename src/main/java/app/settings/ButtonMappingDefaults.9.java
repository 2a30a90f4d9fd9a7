package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import app.settings.adapter.ButtonsSettingsAdapter;
import codec.StringDecoder;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.modules.settings.ButtonsCustModule$NullPointerException;
import com.gardario.im.util.views.ImVerticalList;
import app.dialogs.AppUtils;
import java.util.Objects;
import labels.LabelResolver;
import main.AppSettings;
import strings.StringTable;
import text.TextDecoder;

/** Settings panels for font size, language and clock position, and the button-mapping label. */
public class ButtonMappingDefaults {
    public static String selectedItem = "";
    public static String selectedLabel = "";
    public static String selectedValue = "";
    public static int selectedIndex = -1;
    public static int selectedPosition = -1;
    public static int selectedOption = -1;
    private ImVerticalList adapter;
    private boolean isActive;
    private AppSettings activity;
    private ViewGroup rootView;
    private Context context;
    private SharedPreferences prefs;
    public static boolean isRadioSelected;
    private TextView menuLabel;
    private View mainLayout;

    public void bindFontSizeRadios() {
        String digits = "";
        try {
            if (AppSettings.fontSizeEditable) {
                ViewGroup group = this.rootView;
                int flag = Integer.parseInt("");
                View view = null;
                String nextDigits;
                View listView;
                int listVisibility;
                int step;
                if (flag != 0) {
                    nextDigits = "";
                    listView = null;
                    listVisibility = 0;
                    step = 4;
                } else {
                    AppUtils.setGroupState(group, true);
                    listView = this.adapter;
                    nextDigits = "";
                    listVisibility = View.GONE;
                    step = 11;
                }
                if (step != 0) {
                    listView.setVisibility(listVisibility);
                    view = this.mainLayout.findViewById(R.id.fontSizeLayout);
                } else {
                    digits = nextDigits;
                }
                int groupId;
                if (Integer.parseInt(digits) != 0) {
                    groupId = 1;
                } else {
                    view.setVisibility(View.VISIBLE);
                    view = this.mainLayout;
                    groupId = R.id.fontSizeRadioGroup;
                }
                final RadioGroup fontSizeRadioGroup = (RadioGroup) view.findViewById(groupId);
                String fontSize = AppSettings.fontSize;
                int choice;
                switch (fontSize.hashCode()) {
                    case -756726333: {
                        int seed = TextDecoder.seed();
                        if (fontSize.equals(TextDecoder.decode(seed * 2 % seed == 0 ? ""
                                : StringTable.decode(123, ""), 192))) {
                            choice = 3;
                            break;
                        }
                        choice = -1;
                        break;
                    }
                    case -749920369: {
                        int seed = TextDecoder.seed();
                        if (fontSize.equals(TextDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 111)
                                : "", 68))) {
                            choice = 0;
                            break;
                        }
                        choice = -1;
                        break;
                    }
                    case 102742843: {
                        int seed = TextDecoder.seed();
                        if (fontSize.equals(TextDecoder.decode(seed * 5 % seed == 0 ? "" : StringTable.decode(56, ""), 150))) {
                            choice = 2;
                            break;
                        }
                        choice = -1;
                        break;
                    }
                    case 109548807: {
                        int seed = TextDecoder.seed();
                        if (fontSize.equals(TextDecoder.decode(seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b(4, ""),
                                276))) {
                            choice = 1;
                            break;
                        }
                        choice = -1;
                        break;
                    }
                    default:
                        choice = -1;
                        break;
                }
                if (choice == 0) {
                    ((RadioButton) fontSizeRadioGroup.getChildAt(0)).setChecked(true);
                    fontSizeRadioGroup.getChildAt(0).requestFocus();
                } else if (choice == 1) {
                    ((RadioButton) fontSizeRadioGroup.getChildAt(1)).setChecked(true);
                    fontSizeRadioGroup.getChildAt(1).requestFocus();
                } else if (choice == 2) {
                    ((RadioButton) fontSizeRadioGroup.getChildAt(2)).setChecked(true);
                    fontSizeRadioGroup.getChildAt(2).requestFocus();
                } else if (choice == 3) {
                    ((RadioButton) fontSizeRadioGroup.getChildAt(3)).setChecked(true);
                    fontSizeRadioGroup.getChildAt(3).requestFocus();
                }
                fontSizeRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> ButtonMappingDefaults.this.onFontSizeSelected(radioGroup, i));
            } else {
                this.activity.showFontSizeUnavailable();
            }
        } catch (ButtonsCustModule$NullPointerException unused) {
        }
    }

    public void updateMenuLabel(final ButtonsSettingsAdapter buttonsSettingsAdapter, int i) {
        Objects.requireNonNull(buttonsSettingsAdapter);
        if (i == 0) {
            this.menuLabel.setText(this.context.getString(R.string.map_remote));
        } else if (i == 1) {
            this.menuLabel.setText(this.activity.getString(R.string.map_long_presses_buttons));
        } else if (i == 2) {
            this.menuLabel.setText(this.activity.getString(R.string.modify_quick_menu));
        } else if (i == 4) {
            this.menuLabel.setText(this.context.getString(R.string.back_full));
        } else if (i == 6) {
            this.menuLabel.setText(this.context.getString(R.string.left_to_epg));
        } else if (i == 5) {
            this.menuLabel.setText(this.context.getString(R.string.left_epg));
        } else if (i == 7) {
            this.menuLabel.setText(this.context.getString(R.string.ch));
        } else if (i == 8) {
            this.menuLabel.setText(this.activity.getString(R.string.show_quick_menu_buttons));
        }
    }

    public void bindLanguageRadios() {
        ViewGroup group = this.rootView;
        int flag = Integer.parseInt("");
        String digits = "";
        SharedPreferences preferences = null;
        String nextDigits;
        View listView;
        int step;
        int listVisibility;
        if (flag != 0) {
            nextDigits = "";
            listView = null;
            step = 4;
            listVisibility = 0;
        } else {
            AppUtils.setGroupState(group, true);
            listView = this.adapter;
            nextDigits = "";
            step = 13;
            listVisibility = View.GONE;
        }
        View layout;
        int layoutId;
        int groupStep;
        if (step != 0) {
            listView.setVisibility(listVisibility);
            layout = this.mainLayout;
            layoutId = R.id.languagesLayout;
            nextDigits = "";
            groupStep = 0;
        } else {
            groupStep = step + 10;
            layout = null;
            layoutId = 1;
        }
        if (Integer.parseInt(nextDigits) != 0) {
            groupStep += 15;
            digits = nextDigits;
        } else {
            layout.findViewById(layoutId).setVisibility(View.VISIBLE);
            layout = this.mainLayout;
            groupStep += 7;
        }
        RadioGroup languagesRadioGroup;
        int keyStep;
        if (groupStep != 0) {
            languagesRadioGroup = (RadioGroup) layout.findViewById(R.id.languageRadioGroup);
            digits = "";
            keyStep = 0;
        } else {
            keyStep = groupStep + 11;
            languagesRadioGroup = null;
        }
        int keyFlag;
        int keyFirst;
        int keySecond;
        int keyThird;
        if (Integer.parseInt(digits) != 0) {
            keyFlag = keyStep + 11;
            keyFirst = 0;
            keySecond = 0;
            keyThird = 0;
        } else {
            preferences = this.prefs;
            keyFlag = keyStep + 13;
            keyFirst = 115;
            keySecond = 115;
            keyThird = 25;
        }
        int keyShift = keyFlag != 0 ? keySecond + (keyThird + (keyFirst + 25)) : 1;
        int seed = StringTable.seed();
        String key = StringTable.decode(keyShift,
                seed * 4 % seed != 0 ? TextDecoder.decode("", 10) : "");
        int defaultFirst;
        int defaultSecond;
        int defaultThird;
        if (Integer.parseInt("") != 0) {
            defaultFirst = 0;
            defaultSecond = 0;
            defaultThird = 1;
        } else {
            defaultFirst = 54;
            defaultSecond = 29;
            defaultThird = 83;
        }
        int defaultShift = defaultFirst + (defaultThird + defaultSecond);
        int defaultSeed = StringTable.seed();
        String language = preferences.getString(key,
                StringTable.decode(defaultShift, defaultSeed * 2 % defaultSeed != 0 ? StringTable.decode(3, "") : ""));
        int choice;
        switch (language.hashCode()) {
            case -887328209: {
                int checkSeed = StringTable.seed();
                if (language.equals(StringTable.decode(36, checkSeed * 2 % checkSeed != 0 ? FirebaseStorage$2.b(111, "") : ""))) {
                    choice = 0;
                    break;
                }
                choice = -1;
                break;
            }
            case 3121: {
                int checkSeed = StringTable.seed();
                if (language.equals(StringTable.decode(1113, checkSeed * 2 % checkSeed != 0 ? TextDecoder.decode("", 99) : ""))) {
                    choice = 11;
                    break;
                }
                choice = -1;
                break;
            }
            case 3201: {
                int checkSeed = StringTable.seed();
                if (language.equals(StringTable.decode(284, checkSeed * 2 % checkSeed != 0 ? LabelResolver.decode("", 90, 65) : ""))) {
                    choice = 4;
                    break;
                }
                choice = -1;
                break;
            }
            case 3241: {
                int checkSeed = StringTable.seed();
                if (language.equals(StringTable.decode(-75,
                        checkSeed * 4 % checkSeed == 0 ? ""
                        : FirebaseStorage$2.b(94, "")))) {
                    choice = 1;
                    break;
                }
                choice = -1;
                break;
            }
            case 3246: {
                int checkSeed = StringTable.seed();
                if (language.equals(StringTable.decode(260, checkSeed * 5 % checkSeed != 0 ? TextDecoder.decode("", 60) : ""))) {
                    choice = 2;
                    break;
                }
                choice = -1;
                break;
            }
            case 3276: {
                int checkSeed = StringTable.seed();
                if (language.equals(StringTable.decode(98,
                        checkSeed * 3 % checkSeed == 0 ? ""
                        : FirebaseStorage$2.b(112, "")))) {
                    choice = 3;
                    break;
                }
                choice = -1;
                break;
            }
            case 3371: {
                int checkSeed = StringTable.seed();
                if (language.equals(StringTable.decode(150,
                        checkSeed * 3 % checkSeed != 0 ? StringDecoder.decode("", 64) : ""))) {
                    choice = 8;
                    break;
                }
                choice = -1;
                break;
            }
            case 3518: {
                int checkSeed = StringTable.seed();
                if (language.equals(StringTable.decode(156, checkSeed * 4 % checkSeed != 0 ? LabelResolver.decode("", 33, 65) : ""))) {
                    choice = 5;
                    break;
                }
                choice = -1;
                break;
            }
            case 3580: {
                int checkSeed = StringTable.seed();
                if (language.equals(StringTable.decode(64,
                        checkSeed * 4 % checkSeed == 0 ? "" : TextDecoder.decode("", 72)))) {
                    choice = 10;
                    break;
                }
                choice = -1;
                break;
            }
            case 3588: {
                int checkSeed = StringTable.seed();
                if (language.equals(StringTable.decode(260,
                        checkSeed * 4 % checkSeed != 0
                        ? TextDecoder.decode("", 125) : ""))) {
                    choice = 12;
                    break;
                }
                choice = -1;
                break;
            }
            case 3651: {
                int checkSeed = StringTable.seed();
                if (language.equals(StringTable.decode(215, checkSeed * 3 % checkSeed != 0 ? TextDecoder.decode("", 114) : ""))) {
                    choice = 7;
                    break;
                }
                choice = -1;
                break;
            }
            case 3683: {
                int checkSeed = StringTable.seed();
                if (language.equals(StringTable.decode(1813, checkSeed * 3 % checkSeed == 0 ? "" : TextDecoder.decode("", 84)))) {
                    choice = 6;
                    break;
                }
                choice = -1;
                break;
            }
            case 3710: {
                int checkSeed = StringTable.seed();
                if (language.equals(StringTable.decode(2745, checkSeed * 3 % checkSeed == 0 ? "" : StringDecoder.decode("", 38)))) {
                    choice = 9;
                    break;
                }
                choice = -1;
                break;
            }
            default:
                choice = -1;
                break;
        }
        switch (choice) {
            case 0:
                ((RadioButton) languagesRadioGroup.getChildAt(0)).setChecked(true);
                languagesRadioGroup.getChildAt(0).requestFocus();
                break;
            case 1:
                ((RadioButton) languagesRadioGroup.getChildAt(1)).setChecked(true);
                languagesRadioGroup.getChildAt(1).requestFocus();
                break;
            case 2:
                ((RadioButton) languagesRadioGroup.getChildAt(2)).setChecked(true);
                languagesRadioGroup.getChildAt(2).requestFocus();
                break;
            case 3:
                ((RadioButton) languagesRadioGroup.getChildAt(3)).setChecked(true);
                languagesRadioGroup.getChildAt(3).requestFocus();
                break;
            case 4:
                ((RadioButton) languagesRadioGroup.getChildAt(4)).setChecked(true);
                languagesRadioGroup.getChildAt(4).requestFocus();
                break;
            case 5:
                ((RadioButton) languagesRadioGroup.getChildAt(5)).setChecked(true);
                languagesRadioGroup.getChildAt(5).requestFocus();
                break;
            case 6:
                ((RadioButton) languagesRadioGroup.getChildAt(6)).setChecked(true);
                languagesRadioGroup.getChildAt(6).requestFocus();
                break;
            case 7:
                ((RadioButton) languagesRadioGroup.getChildAt(7)).setChecked(true);
                languagesRadioGroup.getChildAt(7).requestFocus();
                break;
            case 8:
                ((RadioButton) languagesRadioGroup.getChildAt(8)).setChecked(true);
                languagesRadioGroup.getChildAt(8).requestFocus();
                break;
            case 9:
                ((RadioButton) languagesRadioGroup.getChildAt(9)).setChecked(true);
                languagesRadioGroup.getChildAt(9).requestFocus();
                break;
            case 10:
                ((RadioButton) languagesRadioGroup.getChildAt(10)).setChecked(true);
                languagesRadioGroup.getChildAt(10).requestFocus();
                break;
            case 11:
                ((RadioButton) languagesRadioGroup.getChildAt(11)).setChecked(true);
                languagesRadioGroup.getChildAt(11).requestFocus();
                break;
            case 12:
                ((RadioButton) languagesRadioGroup.getChildAt(12)).setChecked(true);
                languagesRadioGroup.getChildAt(12).requestFocus();
                break;
            default:
                break;
        }
        languagesRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> ButtonMappingDefaults.this.saveSelectedOption(radioGroup, i));
    }

    public void bindClockPositionRadios() {
        ViewGroup group = this.rootView;
        int flag = Integer.parseInt("");
        String digits = "";
        SharedPreferences preferences = null;
        String nextDigits;
        View listView;
        int step;
        int listVisibility;
        if (flag != 0) {
            nextDigits = "";
            listView = null;
            step = 8;
            listVisibility = 0;
        } else {
            AppUtils.setGroupState(group, true);
            listView = this.adapter;
            nextDigits = "";
            step = 4;
            listVisibility = View.GONE;
        }
        View layout;
        int groupStep;
        if (step != 0) {
            listView.setVisibility(listVisibility);
            layout = this.mainLayout.findViewById(R.id.clockPosLayout);
            nextDigits = "";
            groupStep = 0;
        } else {
            groupStep = step + 8;
            layout = null;
        }
        int groupId;
        if (Integer.parseInt(nextDigits) != 0) {
            groupStep += 15;
            digits = nextDigits;
            groupId = 1;
        } else {
            layout.setVisibility(View.VISIBLE);
            layout = this.mainLayout;
            groupStep += 8;
            groupId = R.id.clockPosRadioGroup;
        }
        RadioGroup clockPosRadioGroup;
        if (groupStep != 0) {
            clockPosRadioGroup = (RadioGroup) layout.findViewById(groupId);
            preferences = this.prefs;
            digits = "";
        } else {
            clockPosRadioGroup = null;
        }
        int keyFirst;
        int keySecond;
        int keyThird;
        if (Integer.parseInt(digits) != 0) {
            keyFirst = 0;
            keySecond = 0;
            keyThird = 1;
        } else {
            keyFirst = 48;
            keySecond = 109;
            keyThird = 157;
        }
        int keyShift = keyFirst + (keySecond + keyThird);
        int seed = FirebaseStorage$2.a();
        String key = FirebaseStorage$2.b(keyShift, seed * 5 % seed != 0 ? LabelResolver.decode("", 20, 6) : "");
        int defaultFirst;
        int defaultSecond;
        if (Integer.parseInt("") != 0) {
            defaultFirst = 1;
            defaultSecond = 0;
        } else {
            defaultFirst = 196;
            defaultSecond = 12;
        }
        int defaultShift = defaultSecond + defaultFirst;
        int defaultSeed = FirebaseStorage$2.a();
        String position = preferences.getString(key,
                FirebaseStorage$2.b(defaultShift, defaultSeed * 3 % defaultSeed != 0 ? StringDecoder.decode("", 24) : ""));
        int choice;
        switch (position.hashCode()) {
            case -960744398: {
                int checkSeed = FirebaseStorage$2.a();
                if (position.equals(FirebaseStorage$2.b(45,
                        checkSeed * 4 % checkSeed != 0 ? FirebaseStorage$2.b(101, "") : ""))) {
                    choice = 1;
                    break;
                }
                choice = -1;
                break;
            }
            case -114818624: {
                int checkSeed = FirebaseStorage$2.a();
                if (position.equals(FirebaseStorage$2.b(5,
                        checkSeed * 2 % checkSeed != 0 ? StringTable.decode(38, "") : ""))) {
                    choice = 4;
                    break;
                }
                choice = -1;
                break;
            }
            case 287355729: {
                int checkSeed = FirebaseStorage$2.a();
                if (position.equals(FirebaseStorage$2.b(220,
                        checkSeed * 2 % checkSeed == 0 ? ""
                        : StringDecoder.decode("", 29)))) {
                    choice = 0;
                    break;
                }
                choice = -1;
                break;
            }
            case 926500839: {
                int checkSeed = FirebaseStorage$2.a();
                if (position.equals(FirebaseStorage$2.b(234,
                        checkSeed * 5 % checkSeed != 0 ? StringTable.decode(12, "") : ""))) {
                    choice = 2;
                    break;
                }
                choice = -1;
                break;
            }
            case 999535836: {
                int checkSeed = FirebaseStorage$2.a();
                if (position.equals(FirebaseStorage$2.b(113,
                        checkSeed * 2 % checkSeed == 0 ? "" : TextDecoder.decode("", 88)))) {
                    choice = 3;
                    break;
                }
                choice = -1;
                break;
            }
            default:
                choice = -1;
                break;
        }
        if (choice == 0) {
            ((RadioButton) clockPosRadioGroup.getChildAt(0)).setChecked(true);
            clockPosRadioGroup.getChildAt(0).requestFocus();
        } else if (choice == 1) {
            ((RadioButton) clockPosRadioGroup.getChildAt(1)).setChecked(true);
            clockPosRadioGroup.getChildAt(1).requestFocus();
        } else if (choice == 2) {
            ((RadioButton) clockPosRadioGroup.getChildAt(2)).setChecked(true);
            clockPosRadioGroup.getChildAt(2).requestFocus();
        } else if (choice == 3) {
            ((RadioButton) clockPosRadioGroup.getChildAt(3)).setChecked(true);
            clockPosRadioGroup.getChildAt(3).requestFocus();
        } else if (choice == 4) {
            ((RadioButton) clockPosRadioGroup.getChildAt(4)).setChecked(true);
            clockPosRadioGroup.getChildAt(4).requestFocus();
        }
        clockPosRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> ButtonMappingDefaults.this.applyClockGravity(radioGroup, i));
    }
}
