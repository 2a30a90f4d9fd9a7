package app.settings;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.catchup.DataCache;
import com.bumptech.glide.Glide;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.LiveTvFragment;
import com.gardario.im.maxxonline.R;
import com.gardario.im.modules.settings.ButtonsCustModule$NullPointerException;
import com.gardario.im.util.views.ImVerticalList;

import groups.GroupsAdapter;
import groups.ItemListener;

import dialogs.DialogFactory;
import app.dialogs.AppUtils;
import app.dialogs.ContextHelper;

import app.settings.adapter.ButtonsSettingsAdapter;
import app.settings.adapter.SettingsAdapter3;

import jp.wasabeef.blurry.Blurry;

import groupsmenu.GroupsQuickMenu;

import listitems.GroupEntryItem;
import listitems.GroupHeaderItem;
import listitems.GroupListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import logging.Logger;

import main.AppSettings;

import resources.ResourceText;
import strings.LocalizedTextResolver;
import strings.StringTable;

import codec.StringDecoder;

import text.TextDecoder;

import labels.LabelResolver;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSettingsButton;

// Button mapping settings: the actions chosen for short and long presses of the remote's buttons.
public class ButtonMappingDefaults {
    /**
     * These are static, so their values are shared by every instance and last as long as the class
     * stays loaded. Keys start empty and indices start at -1.
     */
    public static boolean autoShowQuickMenuButtons;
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
    public static String prefKeyLeft = "";
    public static String prefKeyRight = "";
    public static String defaultValue = "";
    public static String lastValue = "";
    public static String backSubtitleOverride = "";
    public static String forwardSubtitleOverride = "";
    public static String centerSubtitleOverride = "";
    public static String clockKey = "";
    public static String extraPrefKey = "";
    public static String extraValue = "";
    public static String leftSubtitleOverride = "";
    public static String rightSubtitleOverride = "";
    public static String playSubtitleOverride = "";
    public static String pauseSubtitleOverride = "";
    public static String playPauseSubtitleOverride = "";
    public static String menuSubtitleOverride = "";
    public static String rwSubtitleOverride = "";
    public static String thirdSubtitleOverride = "";
    public static String fourthSubtitleOverride = "";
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
    public static String mappingName = "";
    public static String functionName = "";
    public static int mappingPosition = -1;
    public static int buttonPosition = -1;
    public static int functionPosition = -1;
    public static String firstKeyAction = "";
    public static String secondKeyAction = "";
    public static String thirdKeyAction = "";
    public static String fourthKeyAction = "";
    public static String fifthKeyAction = "";
    public static String sixthKeyAction = "";
    public static String seventhKeyAction = "";
    public static String eighthKeyAction = "";
    public static String ninthKeyAction = "";
    public static String tenthKeyAction = "";
    public static String selectedItem = "";
    public static String selectedLabel = "";
    public static String selectedValue = "";
    public static int selectedPosition = -1;
    public static int selectedOption = -1;
    public static boolean isRadioSelected;
    public static String mappingLabelOne = "";
    public static String mappingLabelTwo = "";
    public static String mappingLabelThree = "";
    public static String mappingLabelFour = "";
    public static String mappingLabelFive = "";
    public static String mappingLabelSix = "";
    public static String secondaryKey = "";
    public static String primaryKey = "";
    public static String currentKey = "", currentValue = "";
    public static int formerValue = -1;
    public static int newValue = -1;
    public static String defaultText = "";
    private String firstKeyName;
    private String secondKeyName;
    private String thirdKeyName;
    private String fourthKeyName;
    private String fifthKeyName;
    private String sixthKeyName;
    private String seventhKeyName;
    private String eighthKeyName;
    private String ninthKeyName;
    private String tenthKeyName;
    private ImVerticalList verticalList;
    private ViewGroup rootGroup;
    private View rootView;
    private TextView infoText;
    private GroupsAdapter adapter;
    private ItemListener itemListener;
    private boolean autoSaveEnabled;
    private boolean animationEnabled;
    private boolean awaitingLeftKey;
    private boolean awaitingRightKey;
    private boolean awaitingSearchKey;
    private boolean awaitingFuncKey;
    private boolean awaitingMenuKey;
    private boolean awaitingBackKey;
    private boolean awaitingUpKey;
    private boolean awaitingLongKey;
    private boolean awaitingKey;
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
    private int secondCounter;
    private AppSettings activity;
    private Context context;
    private SharedPreferences defaultPrefs;
    private SharedPreferences prefs;
    private DataCache dataCache;
    private UpdateManager updateManager;

    public ButtonMappingDefaults(AppSettings activity, Context context, SharedPreferences defaultPrefs,
            SharedPreferences prefs, DataCache dataCache, UpdateManager navigator) {
        this.activity = activity;
        this.context = context;
        this.defaultPrefs = defaultPrefs;
        this.prefs = prefs;
        this.dataCache = dataCache;
        this.updateManager = navigator;
    }

    // Each handler below closes the long-press mapping layout and opens the mapping dialog for one button.
    private void showFirstPanel(View view) {
        View root = rootView;
        int flag = Integer.parseInt("0");
        int offset = 1;
        if (flag == 0) {
            AppUtils.beginSharedAxisTransition(root.findViewById(com.gardario.im.maxxonline.R.id.mainButtonsDialogLayout), true);
        }
        rootView.findViewById(com.gardario.im.maxxonline.R.id.longButtonsMappingLayout).setVisibility(View.GONE);
        int seed = LabelResolver.seed();
        String encoded = seed * 5 % seed == 0 ? "\u000b`e5" : StringTable.decode(17, "9ox~wuc|n%>=");
        int base;
        if (Integer.parseInt("0") != 0) {
            base = 49;
        } else {
            base = 72;
            offset = 170;
        }
        bindKeyFuncView(LabelResolver.decode(encoded, offset + base, 30), rootView);
    }

    private void showSecondPanel(View view) {
        View root = rootView;
        int flag = Integer.parseInt("0");
        int offset = 1;
        if (flag == 0) {
            AppUtils.beginSharedAxisTransition(root.findViewById(com.gardario.im.maxxonline.R.id.mainButtonsDialogLayout), true);
        }
        View mappingLayout = rootView.findViewById(com.gardario.im.maxxonline.R.id.longButtonsMappingLayout);
        int secondFlag = Integer.parseInt("0");
        int extra = 0;
        int step;
        ButtonMappingDefaults target;
        int first;
        int second;
        if (secondFlag != 0) {
            step = 15;
            target = null;
            first = 0;
            second = 0;
        } else {
            mappingLayout.setVisibility(View.GONE);
            target = this;
            step = 7;
            first = 23;
            second = 11;
        }
        if (step != 0) {
            offset = first + (second + 23);
            extra = second;
        }
        int key = offset + extra;
        int seed = FirebaseStorage$2.a();
        target.bindKeyFuncView(FirebaseStorage$2.b(key, seed * 3 % seed == 0 ? "Ks|ti" : StringDecoder.decode("$wyxpuy;=61=", 69)), rootView);
    }

    private void showThirdPanel(View view) {
        View root = rootView;
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 5;
        } else {
            AppUtils.beginSharedAxisTransition(root.findViewById(com.gardario.im.maxxonline.R.id.mainButtonsDialogLayout), true);
            step = 11;
        }
        (step != 0 ? rootView.findViewById(com.gardario.im.maxxonline.R.id.longButtonsMappingLayout) : null).setVisibility(View.GONE);
        int seed = TextDecoder.seed();
        bindKeyFuncView(TextDecoder.decode(seed * 2 % seed != 0 ? FirebaseStorage$2.b(52, "on>n7?9s&(v%!&-zz+}&+&zx{wrq$|#+}+qx)~~") : "\f2;6", 192),
                rootView);
    }

    private void showFourthPanel(View view) {
        View root = rootView;
        String flagText;
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 6;
            flagText = "0";
        } else {
            AppUtils.beginSharedAxisTransition(root.findViewById(com.gardario.im.maxxonline.R.id.mainButtonsDialogLayout), true);
            step = 15;
            flagText = "10";
        }
        ButtonMappingDefaults target = null;
        int first = 0;
        View mappingLayout;
        if (step != 0) {
            mappingLayout = rootView.findViewById(com.gardario.im.maxxonline.R.id.longButtonsMappingLayout);
            flagText = "0";
            step = 0;
        } else {
            step += 5;
            mappingLayout = null;
        }
        int second;
        if (Integer.parseInt(flagText) != 0) {
            step += 14;
            second = 0;
        } else {
            mappingLayout.setVisibility(View.GONE);
            step += 13;
            first = 31;
            second = 80;
            target = this;
        }
        int key = step != 0 ? first + (second + (second + first)) : 1;
        int seed = StringTable.seed();
        target.bindKeyFuncView(StringTable.decode(key, seed * 2 % seed != 0 ? FirebaseStorage$2.b(1, "gnjwkmdson2/300") : "\u0005 \"c"), rootView);
    }

    private void showFifthPanel(View view) {
        View root = rootView;
        int flag = Integer.parseInt("0");
        int fallback = 1;
        int step;
        if (flag != 0) {
            step = 9;
        } else {
            AppUtils.beginSharedAxisTransition(root.findViewById(com.gardario.im.maxxonline.R.id.mainButtonsDialogLayout), true);
            step = 5;
        }
        (step != 0 ? rootView.findViewById(com.gardario.im.maxxonline.R.id.longButtonsMappingLayout) : null).setVisibility(View.GONE);
        int seed = StringDecoder.seed();
        bindKeyFuncView(StringDecoder.decode(seed * 5 % seed != 0 ? StringTable.decode(48, "\ud83a\udeb7") : "Ztuxs", Integer.parseInt("0") == 0 ? 282 : fallback), rootView);
    }

    private void showSixthPanel(View view) {
        View root = rootView;
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 14;
        } else {
            AppUtils.beginSharedAxisTransition(root.findViewById(com.gardario.im.maxxonline.R.id.mainButtonsDialogLayout), true);
            step = 7;
        }
        (step != 0 ? rootView.findViewById(com.gardario.im.maxxonline.R.id.longButtonsMappingLayout) : null).setVisibility(View.GONE);
        int seed = LabelResolver.seed();
        bindKeyFuncView(LabelResolver.decode(seed * 3 % seed != 0 ? TextDecoder.decode("mq$\u007f53kf(lj$/37ko!:~$p(}1>gq*-dkn115", 79) : "*~+{\ns?q\u007f", 5, 56),
                rootView);
    }

    private void showSeventhPanel(View view) {
        String flagText = "0";
        try {
            View root = rootView;
            int flag = Integer.parseInt("0");
            int offset = 1;
            int step;
            String stepText;
            if (flag != 0) {
                step = 7;
                stepText = "0";
            } else {
                AppUtils.beginSharedAxisTransition(root.findViewById(com.gardario.im.maxxonline.R.id.mainButtonsDialogLayout), true);
                stepText = "3";
                step = 6;
            }
            ButtonMappingDefaults target = null;
            int extra = 0;
            View mappingLayout;
            if (step != 0) {
                mappingLayout = rootView.findViewById(com.gardario.im.maxxonline.R.id.longButtonsMappingLayout);
                step = 0;
            } else {
                step += 13;
                flagText = stepText;
                mappingLayout = null;
            }
            int first;
            int second;
            if (Integer.parseInt(flagText) != 0) {
                step += 11;
                first = 0;
                second = 0;
            } else {
                mappingLayout.setVisibility(View.GONE);
                step += 8;
                first = 55;
                second = 67;
                target = this;
            }
            if (step != 0) {
                offset = second + 55;
                extra = first;
                first = second;
            }
            int key = first + (offset + extra);
            int seed = FirebaseStorage$2.a();
            target.bindKeyFuncView(FirebaseStorage$2.b(key,
                    seed * 2 % seed != 0 ? FirebaseStorage$2.b(34, "q|/|!(y&|:g60e?22mj0?8=o5s#\"p.pw  #|\"z+") : ";="), rootView);
        } catch (ButtonsCustModule$NullPointerException ignored) {}
    }

    private void showEighthPanel(View view) {
        View root = rootView;
        int flag = Integer.parseInt("0");
        int offset = 1;
        int step;
        if (flag != 0) {
            step = 8;
        } else {
            AppUtils.beginSharedAxisTransition(root.findViewById(com.gardario.im.maxxonline.R.id.mainButtonsDialogLayout), true);
            step = 6;
        }
        (step != 0 ? rootView.findViewById(com.gardario.im.maxxonline.R.id.longButtonsMappingLayout) : null).setVisibility(View.GONE);
        int seed = TextDecoder.seed();
        String encoded = seed * 5 % seed != 0 ? TextDecoder.decode("r}{72i%\"\u007f{${6f`<&*{i`8316\"\"+1?9kv!$&p~3", 6) : "|h";
        int base;
        if (Integer.parseInt("0") != 0) {
            base = 19;
        } else {
            base = 67;
            offset = 105;
        }
        bindKeyFuncView(TextDecoder.decode(encoded, base + offset), rootView);
    }

    private void showNinthPanel(View view) {
        View root = rootView;
        int flag = Integer.parseInt("0");
        int fallback = 1;
        String flagText;
        int step;
        if (flag != 0) {
            step = 6;
            flagText = "0";
        } else {
            AppUtils.beginSharedAxisTransition(root.findViewById(com.gardario.im.maxxonline.R.id.mainButtonsDialogLayout), true);
            flagText = "3";
            step = 2;
        }
        ButtonMappingDefaults target = null;
        int first = 0;
        View mappingLayout;
        if (step != 0) {
            mappingLayout = rootView.findViewById(com.gardario.im.maxxonline.R.id.longButtonsMappingLayout);
            flagText = "0";
            step = 0;
        } else {
            step += 14;
            mappingLayout = null;
        }
        int second;
        if (Integer.parseInt(flagText) != 0) {
            step += 5;
            second = 0;
        } else {
            mappingLayout.setVisibility(View.GONE);
            step += 2;
            first = 53;
            second = 125;
            target = this;
        }
        int key = step != 0 ? first + (second + (second + first)) : fallback;
        int seed = StringTable.seed();
        target.bindKeyFuncView(StringTable.decode(key, seed * 5 % seed == 0 ? "67'5" : LabelResolver.decode("_`$6?=5z3?8x'76\u007f26f2,#dk&.yz?qcq", 54, 93)), rootView);
    }

    // Stores the encoded key/value pair of the chosen option, shows a notice and hands over to AppUtils.
    private void saveSelectedOption(RadioGroup radioGroup, int radioGroupsat) {
        int selectedIndex = radioGroup.indexOfChild(radioGroup.findViewById(radioGroupsat));
        AppSettings.activeDialog.cancel();
        int base = 67;
        int shift = 21;
        int step = 39;
        int bias = 85;
        int delta = 62;
        int margin = 18;
        int guard = 15;
        int extra = 4;
        int pivot = 3;
        AppSettings toastOwner = null;
        int factor = 1;
        switch (selectedIndex) {
            case 0: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_me;
                int first;
                int second;
                int third;
                int fourth;
                if (Integer.parseInt("0") != 0) {
                    editor_me = null;
                    first = 0;
                    second = 0;
                    third = 0;
                    fourth = 0;
                } else {
                    editor_me = preferences.edit();
                    first = 52;
                    second = 52;
                    third = 23;
                    fourth = 23;
                    guard = 12;
                }
                int keyCode = guard != 0 ? third + first + second + fourth : 1;
                int seed = StringTable.seed();
                String key = StringTable.decode(keyCode, seed * 2 % seed == 0 ? "" : StringTable.decode(112, ""));
                int valueBase;
                if (Integer.parseInt("0") != 0) {
                    valueBase = 0;
                    bias = 1;
                    pivot = 1;
                } else {
                    valueBase = 82;
                }
                int valueCode = valueBase + (pivot + bias);
                int valueSeed = StringTable.seed();
                editor_me.putString(key,
                        StringTable.decode(valueCode,
                        valueSeed * 2 % valueSeed == 0 ? "" : StringTable.decode(92, ""))).commit();
                break;
            }
            case 1: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_hp;
                int keyCode;
                if (Integer.parseInt("0") != 0) {
                    editor_hp = null;
                    keyCode = 1;
                } else {
                    editor_hp = preferences.edit();
                    keyCode = 1813;
                }
                int seed = StringTable.seed();
                String key = StringTable.decode(keyCode,
                        seed * 5 % seed != 0 ? TextDecoder.decode("", 117) : "");
                int first;
                int second;
                if (Integer.parseInt("0") != 0) {
                    first = 0;
                    second = 0;
                } else {
                    first = 27;
                    second = 122;
                    factor = 149;
                }
                int valueCode = second + (first + factor);
                int valueSeed = StringTable.seed();
                editor_hp.putString(key,
                        StringTable.decode(valueCode,
                        valueSeed * 2 % valueSeed == 0 ? "" : StringTable.decode(123, "")))
                        .commit();
                break;
            }
            case 2: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_dhp;
                int keyCode;
                if (Integer.parseInt("0") != 0) {
                    editor_dhp = null;
                    keyCode = 1;
                } else {
                    editor_dhp = preferences.edit();
                    keyCode = 1375;
                }
                int seed = StringTable.seed();
                String key = StringTable.decode(keyCode, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 97));
                int first;
                int second;
                if (Integer.parseInt("0") != 0) {
                    base = 1;
                    first = 0;
                    second = 0;
                } else {
                    first = 34;
                    second = 33;
                }
                int valueCode = second + (base + first);
                int valueSeed = StringTable.seed();
                editor_dhp.putString(key,
                        StringTable.decode(valueCode,
                        valueSeed * 2 % valueSeed == 0 ? ""
                        : TextDecoder.decode("", 38))).commit();
                break;
            }
            case 3: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_lp;
                int keyCode;
                if (Integer.parseInt("0") != 0) {
                    editor_lp = null;
                    keyCode = 1;
                } else {
                    editor_lp = preferences.edit();
                    factor = StringTable.seed();
                    keyCode = 154;
                }
                String key = StringTable.decode(keyCode, factor * 4 % factor == 0 ? "" : StringDecoder.decode("", 67));
                int first;
                int second;
                int third;
                if (Integer.parseInt("0") != 0) {
                    first = 0;
                    second = 0;
                    step = 0;
                    third = 0;
                } else {
                    first = 71;
                    second = 71;
                    third = 39;
                }
                int valueCode = second + (third + (step + first));
                int valueSeed = StringTable.seed();
                editor_lp.putString(key,
                        StringTable.decode(valueCode,
                        valueSeed * 2 % valueSeed != 0 ? FirebaseStorage$2.b(50, "") : ""))
                        .commit();
                break;
            }
            case 4: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_sddf;
                int keyCode;
                if (Integer.parseInt("0") != 0) {
                    editor_sddf = null;
                    keyCode = 1;
                } else {
                    editor_sddf = preferences.edit();
                    factor = StringTable.seed();
                    keyCode = 78;
                }
                String key = StringTable.decode(keyCode,
                        factor * 2 % factor == 0 ? "" : TextDecoder.decode("", 78));
                int valueSeed = StringTable.seed();
                editor_sddf.putString(key,
                        StringTable.decode(-21, valueSeed * 2 % valueSeed == 0 ? "" : FirebaseStorage$2.b(76, "")))
                        .commit();
                break;
            }
            case 5: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_norm;
                int seed;
                int keyCode;
                if (Integer.parseInt("0") != 0) {
                    editor_norm = null;
                    seed = 1;
                    keyCode = 1;
                } else {
                    editor_norm = preferences.edit();
                    seed = StringTable.seed();
                    keyCode = 14;
                }
                String key = StringTable.decode(keyCode,
                        seed * 3 % seed != 0 ? StringTable.decode(101, "") : "");
                int valueBase;
                if (Integer.parseInt("0") != 0) {
                    valueBase = 0;
                } else {
                    valueBase = 20;
                    factor = 64;
                }
                int valueCode = valueBase + factor;
                int valueSeed = StringTable.seed();
                editor_norm.putString(key, StringTable.decode(valueCode,
                        valueSeed * 4 % valueSeed != 0 ? LabelResolver.decode("", 40, 12) : ""))
                        .commit();
                break;
            }
            case 6: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_regular;
                int first;
                int second;
                int third;
                if (Integer.parseInt("0") != 0) {
                    editor_regular = null;
                    first = 0;
                    second = 0;
                    third = 0;
                    margin = 0;
                } else {
                    editor_regular = preferences.edit();
                    first = 48;
                    second = 48;
                    third = 18;
                }
                int keyCode = second + (third + (first + margin));
                int seed = StringTable.seed();
                String key = StringTable.decode(keyCode,
                        seed * 3 % seed != 0 ? StringTable.decode(13, "") : "");
                int valueFirst;
                int valueSecond;
                int valueThird;
                int valueFourth;
                if (Integer.parseInt("0") != 0) {
                    valueFirst = 0;
                    valueSecond = 0;
                    valueThird = 0;
                    valueFourth = 0;
                } else {
                    valueFirst = 11;
                    valueSecond = 119;
                    valueThird = 119;
                    valueFourth = 11;
                }
                int valueCode = valueThird + (valueFirst + (valueFourth + valueSecond));
                int valueSeed = StringTable.seed();
                editor_regular.putString(key,
                        StringTable.decode(valueCode,
                        valueSeed * 4 % valueSeed != 0 ? LabelResolver.decode("", 105, 80) : ""))
                        .commit();
                break;
            }
            case 7: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_strong;
                int first;
                if (Integer.parseInt("0") != 0) {
                    editor_strong = null;
                    first = 0;
                    shift = 0;
                    delta = 1;
                } else {
                    editor_strong = preferences.edit();
                    first = 41;
                }
                int keyCode = first + (shift + delta);
                int seed = StringTable.seed();
                String key = StringTable.decode(keyCode, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 85));
                int valueFirst;
                int valueSecond;
                int valueThird;
                int valueFourth;
                if (Integer.parseInt("0") != 0) {
                    valueFirst = 0;
                    valueSecond = 0;
                    valueThird = 0;
                    valueFourth = 0;
                } else {
                    valueFirst = 31;
                    valueSecond = 31;
                    valueThird = 35;
                    valueFourth = 35;
                }
                int valueCode = valueSecond + (valueFourth + (valueThird + valueFirst));
                int valueSeed = StringTable.seed();
                editor_strong.putString(key, StringTable.decode(valueCode,
                        valueSeed * 5 % valueSeed == 0 ? "" : StringTable.decode(111, ""))).commit();
                break;
            }
            case 8: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_strongest;
                int seed;
                if (Integer.parseInt("0") != 0) {
                    editor_strongest = null;
                    seed = 1;
                    margin = 1;
                } else {
                    editor_strongest = preferences.edit();
                    seed = StringTable.seed();
                }
                String key = StringTable.decode(margin,
                        seed * 5 % seed != 0 ? StringTable.decode(39, "") : "");
                int valueBase;
                if (Integer.parseInt("0") != 0) {
                    valueBase = 0;
                    guard = 0;
                } else {
                    valueBase = 13;
                    factor = 28;
                }
                int valueCode = valueBase + (guard + factor);
                int valueSeed = StringTable.seed();
                editor_strongest.putString(key, StringTable.decode(valueCode,
                        valueSeed * 3 % valueSeed != 0 ? FirebaseStorage$2.b(43, "") : ""))
                        .commit();
                break;
            }
            case 9: {
                SharedPreferences preferences = this.prefs;
                int check;
                SharedPreferences.Editor editor_ultra;
                int first;
                int second;
                int third;
                int fourth;
                if (Integer.parseInt("0") != 0) {
                    check = 8;
                    editor_ultra = null;
                    first = 0;
                    second = 0;
                    third = 0;
                    fourth = 0;
                } else {
                    editor_ultra = preferences.edit();
                    check = 7;
                    first = 75;
                    second = 75;
                    third = 12;
                    fourth = 12;
                }
                int keyCode;
                int seed;
                if (check != 0) {
                    keyCode = fourth + (first + third + second);
                    seed = StringTable.seed();
                } else {
                    seed = 1;
                    keyCode = 1;
                }
                String key = StringTable.decode(keyCode, seed * 4 % seed != 0 ? LabelResolver.decode("", 31, 66) : "");
                int valueBase;
                if (Integer.parseInt("0") != 0) {
                    valueBase = 0;
                    bias = 0;
                } else {
                    valueBase = 45;
                    factor = 130;
                }
                int valueCode = valueBase + (bias + factor);
                int valueSeed = StringTable.seed();
                editor_ultra.putString(key, StringTable.decode(valueCode,
                        valueSeed * 2 % valueSeed != 0 ? TextDecoder.decode("", 114) : "")).commit();
                break;
            }
            case 10: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_default_button;
                int first;
                int second;
                int third;
                int fourth;
                if (Integer.parseInt("0") != 0) {
                    editor_default_button = null;
                    first = 0;
                    second = 0;
                    third = 0;
                    fourth = 0;
                } else {
                    editor_default_button = preferences.edit();
                    first = 60;
                    second = 60;
                    third = 65;
                    fourth = 65;
                }
                int keyCode = fourth + (second + (third + first));
                int seed = StringTable.seed();
                String key = StringTable.decode(keyCode,
                        seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 109));
                int valueSeed = StringTable.seed();
                editor_default_button.putString(key,
                        StringTable.decode(-46,
                        valueSeed * 2 % valueSeed == 0 ? ""
                        : StringTable.decode(21, "")))
                        .commit();
                break;
            }
            case 11: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_super_strongest;
                int first;
                int second;
                int third;
                if (Integer.parseInt("0") != 0) {
                    editor_super_strongest = null;
                    first = 0;
                    second = 0;
                    third = 0;
                    delta = 0;
                    pivot = 4;
                } else {
                    editor_super_strongest = preferences.edit();
                    first = 35;
                    second = 35;
                    third = 62;
                }
                int keyCode;
                if (pivot != 0) {
                    factor = StringTable.seed();
                    keyCode = second + (third + (delta + first));
                } else {
                    keyCode = 1;
                }
                String key = StringTable.decode(keyCode,
                        factor * 5 % factor != 0 ? StringTable.decode(4, "")
                        : "");
                int valueSeed = StringTable.seed();
                editor_super_strongest.putString(key,
                        StringTable.decode(575,
                        valueSeed * 3 % valueSeed == 0 ? ""
                        : FirebaseStorage$2.b(71, ""))).commit();
                break;
            }
            case 12: {
                SharedPreferences preferences = this.prefs;
                SharedPreferences.Editor editor_mega_ultra;
                int first;
                int second;
                int third;
                int fourth;
                if (Integer.parseInt("0") != 0) {
                    editor_mega_ultra = null;
                    first = 0;
                    second = 0;
                    third = 0;
                    fourth = 0;
                } else {
                    editor_mega_ultra = preferences.edit();
                    first = 46;
                    guard = 5;
                    second = 46;
                    third = 79;
                    fourth = 79;
                }
                int keyCode;
                int seed;
                if (guard != 0) {
                    keyCode = second + (third + first) + fourth;
                    seed = StringTable.seed();
                } else {
                    seed = 1;
                    keyCode = 1;
                }
                String key = StringTable.decode(keyCode, seed * 3 % seed != 0 ? LabelResolver.decode("", 101, 40) : "");
                int valueBase;
                if (Integer.parseInt("0") != 0) {
                    valueBase = 0;
                    extra = 1;
                } else {
                    valueBase = 45;
                    factor = 49;
                }
                int valueCode = extra + factor + valueBase;
                int valueSeed = StringTable.seed();
                editor_mega_ultra.putString(key, StringTable.decode(valueCode,
                        valueSeed * 3 % valueSeed != 0 ? FirebaseStorage$2.b(115, "") : ""))
                        .commit();
                break;
            }
            default:
                break;
        }
        Context currentContext = context;
        int messageBase;
        if (Integer.parseInt("0") != 0) {
            messageBase = 256;
        } else {
            ContextHelper.update(currentContext);
            toastOwner = this.activity;
            messageBase = 642;
        }
        int messageCode = messageBase / 188;
        int messageSeed = StringTable.seed();
        Toast.makeText(toastOwner,
                StringTable.decode(messageCode,
                messageSeed * 4 % messageSeed != 0 ? FirebaseStorage$2.b(12, "")
                : ""), Toast.LENGTH_SHORT).show();
        AppUtils.restartApp(this.activity);
    }

    private void resetPreferences(ViewGroup viewGroup, ViewGroup viewGroup2, Dialog dialog, View view) {
        viewGroup.setBackground(null);
        int stage;
        Drawable background;
        if (Integer.parseInt("0") != 0) {
            stage = 10;
            background = null;
        } else {
            background = context.getDrawable(com.gardario.im.maxxonline.R.drawable.main_background);
            stage = 13;
        }
        SharedPreferences preferences;
        if (stage != 0) {
            viewGroup.setBackground(background);
            preferences = this.prefs;
        } else {
            preferences = null;
        }
        SharedPreferences.Editor editor2 = preferences.edit();
        int firstSeed = StringDecoder.seed();
        String firstEncoded = firstSeed * 3 % firstSeed != 0 ? FirebaseStorage$2.b(76, "")
                : "";
        int guardValue = Integer.parseInt("0");
        int fallback = 1;
        int firstCheck;
        int firstKey;
        if (guardValue != 0) {
            firstCheck = 14;
            firstKey = 1;
        } else {
            firstCheck = 2;
            firstKey = 280;
        }
        if (firstCheck != 0) {
            editor2.putBoolean(StringDecoder.decode(firstEncoded, firstKey), false).apply();
        }
        SharedPreferences.Editor editor1 = this.prefs.edit();
        int secondSeed = StringDecoder.seed();
        String secondEncoded = secondSeed * 2 % secondSeed != 0 ? FirebaseStorage$2.b(31, "")
                : "";
        int secondCheck;
        int secondKey;
        if (Integer.parseInt("0") != 0) {
            secondCheck = 6;
            secondKey = 1;
        } else {
            secondCheck = 9;
            secondKey = 264;
        }
        if (secondCheck != 0) {
            editor1.putBoolean(StringDecoder.decode(secondEncoded, secondKey), false).apply();
        }
        SharedPreferences.Editor fmac = this.prefs.edit();
        int keySeed = StringDecoder.seed();
        String key = StringDecoder.decode(keySeed * 2 % keySeed != 0 ? FirebaseStorage$2.b(126, "")
                : "", 50);
        int valueSeed = StringDecoder.seed();
        fmac.putString(key,
                StringDecoder.decode(valueSeed * 3 % valueSeed != 0 ? TextDecoder.decode("", 77) : "",
                Integer.parseInt("0") == 0 ? 286 : fallback))
                .apply();
        viewGroup2.setBackground(null);
        dialog.cancel();
    }

    private void applyDarkTheme(ViewGroup viewGroup, ViewGroup viewGroup2, Dialog dialog, View view) {
        SharedPreferences preferences = null;
        viewGroup.setBackground(null);
        String guardText = "0";
        int stage;
        if (Integer.parseInt("0") != 0) {
            stage = 9;
        } else {
            viewGroup.setBackgroundColor(context.getResources().getColor(com.gardario.im.maxxonline.R.color.dark_color));
            stage = 3;
        }
        if (stage != 0) {
            viewGroup2.setBackground(null);
            preferences = prefs;
        }
        SharedPreferences.Editor editor = preferences.edit();
        int seed = LabelResolver.seed();
        String encoded = seed * 2 % seed == 0 ? ""
                : StringDecoder.decode("", 101);
        int check;
        String altText;
        int keyCode;
        if (Integer.parseInt("0") != 0) {
            check = 8;
            altText = "0";
            keyCode = 1;
        } else {
            altText = "0";
            check = 14;
            keyCode = 238;
        }
        if (check != 0) {
            editor = editor.putBoolean(LabelResolver.decode(encoded, keyCode, 71), false);
        } else {
            guardText = altText;
        }
        int nextSeed;
        if (Integer.parseInt(guardText) != 0) {
            nextSeed = 1;
        } else {
            editor.apply();
            editor = prefs.edit();
            nextSeed = LabelResolver.seed();
        }
        editor.putBoolean(LabelResolver.decode(nextSeed * 4 % nextSeed == 0 ? "" : LabelResolver.decode("", 37, 48), 5, 43), true).apply();
        dialog.cancel();
    }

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
                infoText.setText(infoText.getText() + StringDecoder.decode(seed * 2 % seed != 0 ? LabelResolver.decode("", 59, 121) : "", 272) + firstSlotChoice + StringDecoder.decode(labelSeed * 2 % labelSeed == 0 ? "" : FirebaseStorage$2.b(123, ""), 1037) + firstKeyName);

            } else if (awaitingLongKey) {
                int seed = StringDecoder.seed();
                int labelSeed = StringDecoder.seed();
                infoText.setText(infoText.getText() + StringDecoder.decode(seed * 4 % seed == 0 ? "" : LabelResolver.decode("", 26, 29), 98) + secondSlotChoice + StringDecoder.decode(labelSeed * 5 % labelSeed != 0 ? StringTable.decode(37, "") : "", 261) + secondKeyName);

            } else if (awaitingUpKey) {
                int seed = StringDecoder.seed();
                int labelSeed = StringDecoder.seed();
                infoText.setText(infoText.getText() + StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 65) : "", 364) + thirdSlotChoice + StringDecoder.decode(labelSeed * 5 % labelSeed != 0 ? FirebaseStorage$2.b(18, "") : "", 945) + thirdKeyName);

            } else if (autoSaveEnabled) {
                int seed = StringDecoder.seed();
                int labelSeed = StringDecoder.seed();
                infoText.setText(infoText.getText() + StringDecoder.decode(seed * 5 % seed != 0 ? LabelResolver.decode("", 97, 92) : "", 26) + fourthSlotChoice + StringDecoder.decode(labelSeed * 5 % labelSeed != 0 ? StringDecoder.decode("", 86) : "", 124) + fourthKeyName);

            } else if (awaitingLeftKey) {
                int seed = StringDecoder.seed();
                int labelSeed = StringDecoder.seed();
                infoText.setText(infoText.getText() + StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 12) : "", 53) + fifthSlotChoice + StringDecoder.decode(labelSeed * 5 % labelSeed == 0 ? "" : StringDecoder.decode("", 26), 222) + fifthKeyName);

            } else if (awaitingRightKey) {
                int seed = StringDecoder.seed();
                int labelSeed = StringDecoder.seed();
                infoText.setText(infoText.getText() + StringDecoder.decode(seed * 3 % seed != 0 ? LabelResolver.decode("", 90, 113) : "", 230) + sixthSlotChoice + StringDecoder.decode(labelSeed * 4 % labelSeed == 0 ? "" : FirebaseStorage$2.b(91, ""), 3) + sixthKeyName);

            } else if (animationEnabled) {
                int seed = StringDecoder.seed();
                int labelSeed = StringDecoder.seed();
                infoText.setText(infoText.getText() + StringDecoder.decode(seed * 4 % seed != 0 ? StringTable.decode(56, "") : "", 3) + seventhSlotChoice + StringDecoder.decode(labelSeed * 3 % labelSeed == 0 ? "" : FirebaseStorage$2.b(108, ""), 999) + seventhKeyName);

            } else if (awaitingBackKey) {
                int seed = StringDecoder.seed();
                int labelSeed = StringDecoder.seed();
                infoText.setText(infoText.getText() + StringDecoder.decode(seed * 4 % seed == 0 ? "" : LabelResolver.decode("", 20, 72), 5) + eighthSlotChoice + StringDecoder.decode(labelSeed * 3 % labelSeed != 0 ? LabelResolver.decode("", 116, 43) : "", 1653) + eighthKeyName);

            } else if (awaitingMenuKey) {
                int seed = StringDecoder.seed();
                int labelSeed = StringDecoder.seed();
                infoText.setText(infoText.getText() + StringDecoder.decode(seed * 3 % seed != 0 ? FirebaseStorage$2.b(75, "") : "", 294) + ninthSlotChoice + StringDecoder.decode(labelSeed * 5 % labelSeed != 0 ? FirebaseStorage$2.b(78, "") : "", -21) + ninthKeyName);

            } else if (awaitingSearchKey) {
                int seed = StringDecoder.seed();
                int labelSeed = StringDecoder.seed();
                infoText.setText(infoText.getText() + StringDecoder.decode(seed * 2 % seed == 0 ? "" : LabelResolver.decode("", 90, 9), 318) + tenthSlotChoice + StringDecoder.decode(labelSeed * 3 % labelSeed != 0 ? LabelResolver.decode("", 101, 126) : "", 85) + tenthKeyName);
            }

        } else {
            clearButton.setVisibility(View.VISIBLE);

            int seed = StringDecoder.seed();
            infoText.setText(infoText.getText() + StringDecoder.decode(seed * 2 % seed != 0 ? TextDecoder.decode("", 94) : "", 135) + defaultNoneStr);
        }

        RadioGroup keyActionGroup = dialogView.findViewById(R.id.radioGroup);
        keyActionGroup.requestFocus();
        // no function checked from the previous key, so that any choice raises the listener
        keyActionGroup.setOnCheckedChangeListener(null);
        keyActionGroup.clearCheck();

        // set listener
        keyActionGroup.setOnCheckedChangeListener((group, checkedId) -> {
            saveButtonMapping(keyActionGroup, defaultNoneStr,
                    dialogView, group, checkedId);
        });

        clearButton.setOnClickListener((v) -> {
            saveMiddleStorageSettings(defaultNoneStr, dialogView, v);
        });

        try {
            ImageView logoView = dialogView.findViewById(R.id.logoView);
            AppUtils.loadLogo(logoView, AppSettings.logoUrl, context);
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
        Dialog d = DialogFactory.createSizedDialog(context, 1000, 200);

        LayoutInflater inflater = activity.getLayoutInflater();

        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.key_dialog, null);

        try {
            ImageView logoView = dialogView.findViewById(R.id.logoView);
            AppUtils.loadLogo(logoView, AppSettings.logoUrl, context);
        } catch (Exception ignore) {
        }

        d.setContentView(dialogView);

        d.setOnKeyListener((dInterface, keyCode, event) -> onMappingKeyEvent(parentView, dInterface, keyCode, event));

        d.show();
    }

    private void resetFlags() {
        String guard = "0";
        String pendingGuard;
        int step;
        if (Integer.parseInt("0") != 0) {
            pendingGuard = "0";
            step = 10;
        } else {
            autoSaveEnabled = false;
            animationEnabled = false;
            step = 15;
            pendingGuard = "0";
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
        RadioButton selected = group.findViewById(checkedId);
        int index = group.indexOfChild(selected);
        String guard = "0";
        int seed = 1;

        switch (index) {
            case 0 -> {
                int key;
                if (Integer.parseInt("0") != 0) {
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
                if (Integer.parseInt("0") != 0) {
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
                if (Integer.parseInt("0") != 0) {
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
        int guardValue = Integer.parseInt("0");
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
        if (Integer.parseInt("0") != 0) {
            stage = 6;
            pendingGuard = "0";
            root = null;
        } else {
            editor.putString(prefKey, AppSettings.fontSize).apply();
            root = rootView;
            pendingGuard = "0";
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
            adapter.notifyItemChanged(9);
        }
    }

    private void saveButtonMapping(RadioGroup verticalRadioGroup2, String pref2, View dialogView, RadioGroup horizontalRadioGroup1, int checkedRadioButton) {
        RadioButton selectedButton = verticalRadioGroup2.findViewById(checkedRadioButton);
        String fallbackText = "0";
        if (selectedButton != null) {
            CharSequence selectedKey = selectedButton.getText();
            String selectedKeyValue;
            String action;
            if (Integer.parseInt("0") != 0) {
                selectedKeyValue = null;
                action = null;
            } else {
                selectedKeyValue = selectedKey.toString();
                action = "";
            }
            int tenthLongBase = 109;
            int seventhIndexShift = 54;
            int seventhIndexBase = 112;
            int secondIndexShift = 72;
            int step;
            // Resolve the stored action value for the chosen label
            action = resolveAction(context, selectedKeyValue);
            step = 6;
            boolean empty = pref2.isEmpty();
            int applyFlag = 2;
            if (empty) {
                boolean editingFirst = this.awaitingFuncKey;
                String blank = "0";
                if (editingFirst) {
                    SharedPreferences.Editor editor = prefs.edit();
                    int seed = LabelResolver.seed();
                    String encodedKey = seed * 4 % seed == 0 ? "" : StringTable.decode(63, "");
                    (Integer.parseInt("0") == 0 ? editor.putString(LabelResolver.decode(encodedKey, 177, 63), action) : editor).apply();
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
                    if (Integer.parseInt("0") != 0) {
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
                    firstKeyCode = firstSlotChoice;
                } else if (awaitingLongKey) {
                    SharedPreferences.Editor editor = prefs.edit();
                    int seed = LabelResolver.seed();
                    String encodedKey = seed * 3 % seed == 0 ? ""
                            : LabelResolver.decode("",
                            91, 43);
                    (Integer.parseInt("0") == 0 ? editor.putString(LabelResolver.decode(encodedKey, 2091, 74), action) : editor).apply();
                    SharedPreferences.Editor indexEditor = prefs.edit();
                    int seed2 = LabelResolver.seed();
                    String encodedIndexKey = seed2 * 3 % seed2 == 0 ? ""
                            : FirebaseStorage$2.b(41, "");
                    int base;
                    int check;
                    if (Integer.parseInt("0") != 0) {
                        base = 1;
                        secondIndexShift = 0;
                        check = 14;
                    } else {
                        base = 150;
                        check = 5;
                    }
                    (check != 0 ? indexEditor.putInt(LabelResolver.decode(encodedIndexKey, base, secondIndexShift), secondSlotChoice) : indexEditor).apply();
                    secondSlotKey = action;
                    secondKeyCode = secondSlotChoice;
                } else if (this.awaitingUpKey) {
                    SharedPreferences.Editor editor = prefs.edit();
                    int seed = LabelResolver.seed();
                    String encodedKey = seed * 3 % seed != 0 ? StringTable.decode(35, "") : "";
                    String number;
                    int base;
                    int check;
                    if (Integer.parseInt("0") != 0) {
                        number = "0";
                        base = 1;
                        check = 9;
                    } else {
                        base = 60;
                        check = 15;
                        number = "0";
                    }
                    if (check != 0) {
                        editor = editor.putString(LabelResolver.decode(encodedKey, base, 43), action);
                        number = "0";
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
                    if (Integer.parseInt("0") != 0) {
                        owner = null;
                    } else {
                        encodedIndexKey = LabelResolver.decode(encodedIndexKey, 186, 78);
                        owner = this;
                    }
                    editor.putInt(encodedIndexKey, owner.thirdSlotChoice).apply();
                    thirdSlotKey = action;
                    thirdKeyCode = this.thirdSlotChoice;
                } else if (autoSaveEnabled) {
                    SharedPreferences.Editor editor = prefs.edit();
                    int seed = LabelResolver.seed();
                    String encodedKey = seed * 4 % seed == 0 ? "" : LabelResolver.decode("", 62, 107);
                    String number;
                    int base;
                    if (Integer.parseInt("0") != 0) {
                        number = "0";
                        base = 1;
                        step = 5;
                    } else {
                        base = 110;
                        number = "0";
                    }
                    if (step != 0) {
                        editor = editor.putString(LabelResolver.decode(encodedKey, base, 80), action);
                        number = "0";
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
                    if (Integer.parseInt("0") != 0) {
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
                    fourthKeyCode = fourthSlotChoice;
                } else {
                    boolean editingFifth = this.awaitingLeftKey;
                    int stage = 7;
                    if (editingFifth) {
                        SharedPreferences.Editor editor = prefs.edit();
                        int seed = LabelResolver.seed();
                        String encodedKey = seed * 2 % seed != 0 ? LabelResolver.decode("", 116, 119)
                                : "";
                        int check;
                        if (Integer.parseInt("0") != 0) {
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
                        if (Integer.parseInt("0") != 0) {
                            owner = null;
                        } else {
                            encodedIndexKey = LabelResolver.decode(encodedIndexKey, 5, 22);
                            owner = this;
                        }
                        editor.putInt(encodedIndexKey, owner.fifthSlotChoice).apply();
                        fifthSlotKey = action;
                        fifthKeyCode = fifthSlotChoice;
                    } else if (awaitingRightKey) {
                        SharedPreferences.Editor editor = prefs.edit();
                        int seed = LabelResolver.seed();
                        String encodedKey = seed * 5 % seed == 0 ? "" : LabelResolver.decode("", 112, 73);
                        int base;
                        String number;
                        int delta;
                        int check;
                        if (Integer.parseInt("0") != 0) {
                            base = 37;
                            number = "0";
                            delta = 1;
                            check = 15;
                        } else {
                            base = 67;
                            delta = 141;
                            number = "0";
                            check = 5;
                        }
                        if (check != 0) {
                            editor = editor.putString(LabelResolver.decode(encodedKey, base + delta, 79), action);
                            number = "0";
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
                        if (Integer.parseInt("0") != 0) {
                            indexBase = 1;
                            shift = 0;
                        } else {
                            indexBase = 264;
                            shift = 84;
                            stage = 13;
                        }
                        (stage != 0 ? editor.putInt(LabelResolver.decode(encodedIndexKey, indexBase, shift), sixthSlotChoice) : editor).apply();
                        sixthSlotKey = action;
                        sixthKeyCode = sixthSlotChoice;
                    } else if (animationEnabled) {
                        SharedPreferences.Editor editor = prefs.edit();
                        int seed = LabelResolver.seed();
                        String encodedKey = seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 91);
                        String number;
                        int base;
                        int check;
                        if (Integer.parseInt("0") != 0) {
                            number = "0";
                            base = 1;
                            check = 12;
                        } else {
                            base = 254;
                            number = "0";
                            check = 9;
                        }
                        if (check != 0) {
                            editor = editor.putString(LabelResolver.decode(encodedKey, base, 83), action);
                            number = "0";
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
                        if (Integer.parseInt("0") != 0) {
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
                        seventhKeyCode = seventhSlotChoice;
                    } else if (awaitingBackKey) {
                        SharedPreferences.Editor editor = prefs.edit();
                        int seed = LabelResolver.seed();
                        String encodedKey = seed * 5 % seed == 0 ? ""
                                : LabelResolver.decode("", 23, 124);
                        int base;
                        int shift;
                        int check;
                        if (Integer.parseInt("0") != 0) {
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
                        if (Integer.parseInt("0") != 0) {
                            owner = null;
                        } else {
                            encodedIndexKey = LabelResolver.decode(encodedIndexKey, 174, 61);
                            owner = this;
                        }
                        indexEditor.putInt(encodedIndexKey, owner.eighthSlotChoice).apply();
                        eighthSlotKey = action;
                        eighthKeyCode = eighthSlotChoice;
                    } else if (awaitingMenuKey) {
                        SharedPreferences.Editor editor = prefs.edit();
                        int seed = LabelResolver.seed();
                        String encodedKey = seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b(18, "");
                        String number;
                        int delta;
                        if (Integer.parseInt("0") != 0) {
                            stage = 52;
                            number = "0";
                            delta = 1;
                        } else {
                            delta = 111;
                            number = "0";
                            step = 3;
                        }
                        if (step != 0) {
                            editor = editor.putString(LabelResolver.decode(encodedKey, stage + delta, 54), action);
                            number = "0";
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
                        if (Integer.parseInt("0") != 0) {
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
                        ninthKeyCode = ninthSlotChoice;
                    } else if (awaitingSearchKey) {
                        SharedPreferences.Editor editor = prefs.edit();
                        int seed = LabelResolver.seed();
                        String encodedKey = seed * 3 % seed != 0 ? TextDecoder.decode("", 89) : "";
                        if (Integer.parseInt("0") != 0) {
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
                        if (Integer.parseInt("0") != 0) {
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
                        tenthKeyCode = tenthSlotChoice;
                    }
                }
                selectedButton.setOnCheckedChangeListener(null);
                // Return from the function list to the short press mapping layout
                ViewGroup mainNumberDialogLayout;
                int layoutStep;
                if (Integer.parseInt("0") != 0) {
                    mainNumberDialogLayout = null;
                    blank = "0";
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
                    firstLongPressMapping = action;
                } else {
                    int seed1 = LabelResolver.seed();
                    if (pref2.equalsIgnoreCase(LabelResolver.decode(seed1 * 4 % seed1 != 0 ? StringTable.decode(18, "") : "",
                            196, 12))) {
                        SharedPreferences.Editor editor = prefs.edit();
                        int seed2 = LabelResolver.seed();
                        editor.putString(LabelResolver.decode(seed2 * 4 % seed2 != 0 ? StringDecoder.decode("", 76)
                                : "", 142, 19), action).apply();
                        secondLongPressMapping = action;
                    } else {
                        int seed2 = LabelResolver.seed();
                        if (pref2.equalsIgnoreCase(LabelResolver.decode(seed2 * 2 % seed2 == 0 ? "" : StringTable.decode(111, ""), 262, 2))) {
                            SharedPreferences.Editor editor = prefs.edit();
                            int seed3 = LabelResolver.seed();
                            editor.putString(LabelResolver.decode(seed3 * 4 % seed3 == 0 ? ""
                                    : StringDecoder.decode("", 118),
                                    Integer.parseInt("0") != 0 ? 1 : 246, 74), action).apply();
                            thirdLongPressMapping = action;
                        } else {
                            int seed3 = LabelResolver.seed();
                            if (pref2.equalsIgnoreCase(LabelResolver.decode(seed3 * 2 % seed3 == 0 ? "" : TextDecoder.decode("", 9),
                                    168, 51))) {
                                SharedPreferences.Editor editor = prefs.edit();
                                int seed4 = LabelResolver.seed();
                                editor.putString(LabelResolver.decode(seed4 * 3 % seed4 != 0
                                        ? FirebaseStorage$2.b(14, "")
                                        : "", Integer.parseInt("0") != 0 ? 1 : 272, 92), action).apply();
                                fourthLongPressMapping = action;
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
                                    if (Integer.parseInt("0") != 0) {
                                        delta = 0;
                                        base = 1;
                                    } else {
                                        delta = 47;
                                        base = 203;
                                    }
                                    editor.putString(LabelResolver.decode(encodedKey, base + delta, 118), action).apply();
                                    fifthLongPressMapping = action;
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
                                        if (Integer.parseInt("0") != 0) {
                                            delta = 0;
                                            base = 1;
                                        } else {
                                            delta = 83;
                                            base = 191;
                                        }
                                        editor.putString(LabelResolver.decode(encodedKey, base + delta, 75), action).apply();
                                        sixthLongPressMapping = action;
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
                                            if (Integer.parseInt("0") != 0) {
                                                base = 1;
                                                shift = 1;
                                            } else {
                                                base = 304;
                                                shift = 4;
                                            }
                                            editor.putString(LabelResolver.decode(encodedKey, base, shift), action).apply();
                                            seventhLongPressMapping = action;
                                        } else {
                                            int seed7 = LabelResolver.seed();
                                            if (pref2.equalsIgnoreCase(LabelResolver.decode(seed7 * 4 % seed7 != 0
                                                    ? FirebaseStorage$2.b(35, "") : "", 54, 41))) {
                                                SharedPreferences.Editor editor = prefs.edit();
                                                int seed8 = LabelResolver.seed();
                                                editor.putString(LabelResolver.decode(seed8 * 3 % seed8 != 0 ? StringTable.decode(1, "")
                                                        : "", Integer.parseInt("0") != 0 ? 1 : 314, 90), action)
                                                        .apply();
                                                ninthLongPressMapping = action;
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
                                                    if (Integer.parseInt("0") != 0) {
                                                        delta = 22;
                                                        check = 9;
                                                        tenthLongBase = 1;
                                                    } else {
                                                        delta = 65;
                                                        check = 3;
                                                    }
                                                    editor.putString(check != 0 ? LabelResolver.decode(encodedKey, tenthLongBase + delta, 37) : encodedKey, action).apply();
                                                    tenthLongPressMapping = action;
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
                                                        if (Integer.parseInt("0") != 0) {
                                                            delta = 0;
                                                            base = 1;
                                                        } else {
                                                            delta = 64;
                                                            base = 130;
                                                        }
                                                        editor.putString(LabelResolver.decode(encodedKey, base + delta, 109), action).apply();
                                                        eighthLongPressMapping = action;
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
                if (Integer.parseInt("0") == 0) {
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
                    : "", Integer.parseInt("0") != 0 ? 1 : 310, 113),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /** The stored action value of a function label (one of funcLayout's RadioButton texts); empty for none. */
    static String resolveAction(Context context, String selectedKeyValue) {
        boolean isMainEpg = context.getString(R.string.open_main_epg).equals(selectedKeyValue);
        String action = "";
        int step;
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
            } else if (context.getString(R.string.multiView_fun).equals(selectedKeyValue)) {
                int seed = LabelResolver.seed();
                action = LabelResolver.decode(seed * 2 % seed == 0 ? ""
                        : StringTable.decode(100, ""), 6, 42);
            } else if (context.getString(R.string.open_catch_up_for_channel).equals(selectedKeyValue)) {
                int seed = LabelResolver.seed();
                String encoded = seed * 2 % seed != 0 ? StringTable.decode(110, "")
                        : "";
                int flag = Integer.parseInt("0");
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
                if (Integer.parseInt("0") != 0) {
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
                        if (Integer.parseInt("0") != 0) {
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
                        if (Integer.parseInt("0") != 0) {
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
                        if (Integer.parseInt("0") != 0) {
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
                        if (Integer.parseInt("0") != 0) {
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
                        if (Integer.parseInt("0") != 0) {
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
        return action;
    }

    // buttons: what the main activity needs to act on the saved short-press mapping
    /** The functions a key can be mapped to: the labels resolveAction knows, as funcLayout lists them. */
    public static final int[] FUNCTIONS = {R.string.open_main_epg, R.string.open_groups_layout, R.string.go_full_screen,
            R.string.recent_channels, R.string.open_channels_layout, R.string.previous_channel,
            R.string.open_advanced_settings, R.string.open_customization_settings,
            R.string.show_channel_info_at_full_screen, R.string.multiView_fun, R.string.open_catch_up_for_channel,
            R.string.record_button, R.string.open_vod, R.string.open_series, R.string.open_live_tv,
            R.string.add_to_favorites, R.string.sleep_timer, R.string.zap_channel_up, R.string.zap_channel_down,
            R.string.epg_layout_page_down, R.string.epg_layout_page_up, R.string.voice_search, R.string.open_menu,
            R.string.open_catch_up_mode, R.string.open_settings_menu, R.string.blue_button, R.string.green_button,
            R.string.yellow_button, R.string.red_button};

    /** The function label (an R.string id) whose stored action value this is; 0 for none. */
    public static int functionOf(Context context, String action) {
        for (int label : FUNCTIONS) {
            if (!action.isEmpty() && resolveAction(context, context.getString(label)).equals(action)) {
                return label;
            }
        }
        return 0;
    }

    /**
     * At the start: the short-press mapping as saveButtonMapping stored it (each slot's action and key code, under
     * the keys it writes them under); a slot never mapped keeps no key.
     */
    public static void loadMapping(SharedPreferences prefs) {
        String[] actions = new String[10];
        int[] codes = new int[10];
        String[][] keys = {
                {LabelResolver.decode("", 177, 63), LabelResolver.decode("", 134, 73)},
                {LabelResolver.decode("", 2091, 74), LabelResolver.decode("", 150, 72)},
                {LabelResolver.decode("", 60, 43), LabelResolver.decode("", 186, 78)},
                {LabelResolver.decode("", 110, 80), LabelResolver.decode("", 160, 5)},
                {LabelResolver.decode("", 105, 10), LabelResolver.decode("", 5, 22)},
                {LabelResolver.decode("", 208, 79), LabelResolver.decode("", 264, 84)},
                {LabelResolver.decode("", 254, 83), LabelResolver.decode("", 166, 103)},
                {LabelResolver.decode("", 214, 111), LabelResolver.decode("", 174, 61)},
                {LabelResolver.decode("", 118, 54), LabelResolver.decode("", 38, 43)},
                {LabelResolver.decode("", -23, 56), LabelResolver.decode("", 260, 28)}};
        for (int i = 0; i < keys.length; i++) {
            Object action = prefs.getAll().get(keys[i][0]);
            Object code = prefs.getAll().get(keys[i][1]);
            actions[i] = action instanceof String ? (String) action : "";
            codes[i] = code instanceof Integer ? (Integer) code : -1;
        }
        firstSlotKey = actions[0];
        secondSlotKey = actions[1];
        thirdSlotKey = actions[2];
        fourthSlotKey = actions[3];
        fifthSlotKey = actions[4];
        sixthSlotKey = actions[5];
        seventhSlotKey = actions[6];
        eighthSlotKey = actions[7];
        ninthSlotKey = actions[8];
        tenthSlotKey = actions[9];
        firstKeyCode = codes[0];
        secondKeyCode = codes[1];
        thirdKeyCode = codes[2];
        fourthKeyCode = codes[3];
        fifthKeyCode = codes[4];
        sixthKeyCode = codes[5];
        seventhKeyCode = codes[6];
        eighthKeyCode = codes[7];
        ninthKeyCode = codes[8];
        tenthKeyCode = codes[9];
    }

    /** The saved action of the short-press slot the key is mapped to; null when no slot has that key. */
    public static String actionOfKey(int keyCode) {
        int[] codes = {firstKeyCode, secondKeyCode, thirdKeyCode, fourthKeyCode, fifthKeyCode, sixthKeyCode,
                seventhKeyCode, eighthKeyCode, ninthKeyCode, tenthKeyCode};
        String[] actions = {firstSlotKey, secondSlotKey, thirdSlotKey, fourthSlotKey, fifthSlotKey, sixthSlotKey,
                seventhSlotKey, eighthSlotKey, ninthSlotKey, tenthSlotKey};
        for (int i = 0; i < codes.length; i++) {
            if (keyCode != -1 && codes[i] == keyCode) {
                return actions[i];
            }
        }
        return null;
    }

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
            if (Integer.parseInt("0") == 0) {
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
                if (Integer.parseInt("0") != 0) {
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
                    if (Integer.parseInt("0") == 0) {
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
                        if (Integer.parseInt("0") == 0) {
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
                            if (Integer.parseInt("0") != 0) {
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
                                if (Integer.parseInt("0") != 0) {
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
                                    if (Integer.parseInt("0") != 0) {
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
                                        if (Integer.parseInt("0") != 0) {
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
                                            if (Integer.parseInt("0") != 0) {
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
                                                if (Integer.parseInt("0") != 0) {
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
        if (Integer.parseInt("0") == 0) {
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
            if (awaitingFuncKey) {
                if (isAllowedKey(event.getKeyCode()) && event.getKeyCode() != 19 && event.getKeyCode() != 20
                        && event.getKeyCode() != 109 && event.getKeyCode() != 23) {
                    int pressedCode = event.getKeyCode();
                    char label;
                    if (Integer.parseInt("0") != 0) {
                        label = '\u0001';
                    } else {
                        firstSlotChoice = pressedCode;
                        label = (char) event.getUnicodeChar();
                    }
                    firstKeyName = Character.toString(label);
                    firstKeyName = AppUtils.getKeyCodeName(event.getKeyCode());
                }
            } else if (awaitingLongKey) {
                if (isAllowedKey(event.getKeyCode()) && event.getKeyCode() != 19 && event.getKeyCode() != 20
                        && event.getKeyCode() != 109 && event.getKeyCode() != 23) {
                    int pressedCode = event.getKeyCode();
                    char label;
                    if (Integer.parseInt("0") != 0) {
                        label = '\u0001';
                    } else {
                        secondSlotChoice = pressedCode;
                        label = (char) event.getUnicodeChar();
                    }
                    secondKeyName = Character.toString(label);
                    secondKeyName = AppUtils.getKeyCodeName(event.getKeyCode());
                }
            } else if (awaitingUpKey) {
                if (isAllowedKey(event.getKeyCode()) && event.getKeyCode() != 19 && event.getKeyCode() != 20
                        && event.getKeyCode() != 109 && event.getKeyCode() != 23) {
                    int pressedCode = event.getKeyCode();
                    char label;
                    if (Integer.parseInt("0") != 0) {
                        label = '\u0001';
                    } else {
                        thirdSlotChoice = pressedCode;
                        label = (char) event.getUnicodeChar();
                    }
                    thirdKeyName = Character.toString(label);
                    thirdKeyName = AppUtils.getKeyCodeName(event.getKeyCode());
                }
            } else if (autoSaveEnabled) {
                if (isAllowedKey(event.getKeyCode()) && event.getKeyCode() != 19 && event.getKeyCode() != 20
                        && event.getKeyCode() != 109 && event.getKeyCode() != 23) {
                    int pressedCode = event.getKeyCode();
                    char label;
                    if (Integer.parseInt("0") != 0) {
                        label = '\u0001';
                    } else {
                        fourthSlotChoice = pressedCode;
                        label = (char) event.getUnicodeChar();
                    }
                    fourthKeyName = Character.toString(label);
                    fourthKeyName = AppUtils.getKeyCodeName(event.getKeyCode());
                }
            } else if (awaitingLeftKey) {
                if (isAllowedKey(event.getKeyCode()) && event.getKeyCode() != 19 && event.getKeyCode() != 20
                        && event.getKeyCode() != 109 && event.getKeyCode() != 23) {
                    int pressedCode = event.getKeyCode();
                    char label;
                    if (Integer.parseInt("0") != 0) {
                        label = '\u0001';
                    } else {
                        fifthSlotChoice = pressedCode;
                        label = (char) event.getUnicodeChar();
                    }
                    fifthKeyName = Character.toString(label);
                    fifthKeyName = AppUtils.getKeyCodeName(event.getKeyCode());
                }
            } else if (awaitingRightKey) {
                if (isAllowedKey(event.getKeyCode()) && event.getKeyCode() != 19 && event.getKeyCode() != 20
                        && event.getKeyCode() != 109 && event.getKeyCode() != 23) {
                    int pressedCode = event.getKeyCode();
                    char label;
                    if (Integer.parseInt("0") != 0) {
                        label = '\u0001';
                    } else {
                        sixthSlotChoice = pressedCode;
                        label = (char) event.getUnicodeChar();
                    }
                    sixthKeyName = Character.toString(label);
                    sixthKeyName = AppUtils.getKeyCodeName(event.getKeyCode());
                }
            } else if (animationEnabled) {
                if (isAllowedKey(event.getKeyCode()) && event.getKeyCode() != 19 && event.getKeyCode() != 20
                        && event.getKeyCode() != 109 && event.getKeyCode() != 23) {
                    int pressedCode = event.getKeyCode();
                    char label;
                    if (Integer.parseInt("0") != 0) {
                        label = '\u0001';
                    } else {
                        seventhSlotChoice = pressedCode;
                        label = (char) event.getUnicodeChar();
                    }
                    seventhKeyName = Character.toString(label);
                    seventhKeyName = AppUtils.getKeyCodeName(event.getKeyCode());
                }
            } else if (awaitingBackKey) {
                if (isAllowedKey(event.getKeyCode()) && event.getKeyCode() != 19 && event.getKeyCode() != 20
                        && event.getKeyCode() != 109 && event.getKeyCode() != 23) {
                    int pressedCode = event.getKeyCode();
                    char label;
                    if (Integer.parseInt("0") != 0) {
                        label = '\u0001';
                    } else {
                        eighthSlotChoice = pressedCode;
                        label = (char) event.getUnicodeChar();
                    }
                    eighthKeyName = Character.toString(label);
                    eighthKeyName = AppUtils.getKeyCodeName(event.getKeyCode());
                }
            } else if (awaitingMenuKey) {
                if (isAllowedKey(event.getKeyCode()) && event.getKeyCode() != 19 && event.getKeyCode() != 20
                        && event.getKeyCode() != 109 && event.getKeyCode() != 23) {
                    int pressedCode = event.getKeyCode();
                    char label;
                    if (Integer.parseInt("0") != 0) {
                        label = '\u0001';
                    } else {
                        ninthSlotChoice = pressedCode;
                        label = (char) event.getUnicodeChar();
                    }
                    ninthKeyName = Character.toString(label);
                    ninthKeyName = AppUtils.getKeyCodeName(event.getKeyCode());
                }
            } else if (awaitingSearchKey && isAllowedKey(event.getKeyCode()) && event.getKeyCode() != 19
                    && event.getKeyCode() != 20 && event.getKeyCode() != 109 && event.getKeyCode() != 23) {
                int pressedCode = event.getKeyCode();
                char label;
                if (Integer.parseInt("0") != 0) {
                    label = '\u0001';
                } else {
                    tenthSlotChoice = pressedCode;
                    label = (char) event.getUnicodeChar();
                }
                tenthKeyName = Character.toString(label);
                tenthKeyName = AppUtils.getKeyCodeName(event.getKeyCode());
            }

            // dismiss the key prompt, restore the list
            dialog.cancel();
            int parsed = Integer.parseInt("0");
            View mappingLayout = null;
            int guard;
            ViewGroup root;
            if (parsed != 0) {
                guard = 14;
                root = null;
                animate = false;
            } else {
                root = rootView.findViewById(R.id.mainButtonsDialogLayout);
                guard = 4;
            }
            if (guard != 0) {
                AppUtils.beginSharedAxisTransition(root, animate);
                mappingLayout = rootView.findViewById(R.id.buttonsMappingLayout);
            }
            mappingLayout.setVisibility(View.GONE);
            bindKeyFuncView("", rootView);
        } else if (action == KeyEvent.ACTION_DOWN) {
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
        int parsed = Integer.parseInt("0");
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
        (Integer.parseInt("0") == 0 ? editor.putString(TextDecoder.decode(prefKey, 357), selected) : editor).apply();
        applyClockGravity();
    }

    /** Reads the stored clock position and moves the clock view to it (on a choice, and at the start). */
    public void applyClockGravity() {
        SharedPreferences preferences = null;

        // Apply immediately
        AppCompatActivity host = this.activity;
        int layoutGuard;
        View clock;
        ViewGroup.LayoutParams params;
        if (Integer.parseInt("0") != 0) {
            layoutGuard = 13;
            clock = null;
            params = null;
        } else {
            clock = host.findViewById(R.id.alwaysClockTextView);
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
                        : "", Integer.parseInt("0") != 0 ? 1 : 156));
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

    private void onFontSizeSelected(RadioGroup radioGroup, int id) {
        int size = Integer.parseInt(((RadioButton) radioGroup.findViewById(id)).getText().toString());
        SharedPreferences.Editor editor = prefs.edit();
        String t = StringTable.decode(285, "wgm:;\u0018-<6&");
        editor.putInt(t, size).apply();
        ((TextView) activity.findViewById(com.gardario.im.maxxonline.R.id.alwaysClockTextView)).setTextSize(size);
    }

    private void showGroupsQuickMenu(ImSettingsButton wrapLayout, View view) {
        try {
            VerticalGridView visibleGridView = rootView.findViewById(com.gardario.im.maxxonline.R.id.groupsQuickMenuVisibleGridView);
            List<String> listItems = adapter.getSelectedItems();
                itemListener = new ItemListener(listItems, activity);
            AppUtils.beginSharedAxisTransition(rootView.findViewById(com.gardario.im.maxxonline.R.id.layout), true);
            wrapLayout.setVisibility(View.GONE);
            rootView.findViewById(com.gardario.im.maxxonline.R.id.text3).setVisibility(View.VISIBLE);
            visibleGridView.setAdapter(itemListener);
            visibleGridView.requestFocus();
            adapter = null;

        } catch (ButtonsCustModule$NullPointerException ignored) {
        }
    }

    private void showPopUpGrid(ImSettingsButton wrapLayout, View view) {
            VerticalGridView popUpGridView = rootView.findViewById(com.gardario.im.maxxonline.R.id.popUpGridView);
            List<String> listItems = adapter.getSelectedItems();
                itemListener = new ItemListener(listItems, activity);
            AppUtils.beginSharedAxisTransition(rootView.findViewById(com.gardario.im.maxxonline.R.id.layout), true);
            wrapLayout.setVisibility(View.GONE);
            rootView.findViewById(com.gardario.im.maxxonline.R.id.text4).setVisibility(View.VISIBLE);
            popUpGridView.setAdapter(itemListener);
            popUpGridView.requestFocus();
            adapter = null;
    }

    private void onFirstDialogDismissed(DialogInterface dialogInterface) {
        try {
            activity.applyScreenMode(AppSettings.screenMode);
            updateManager.showStatus(2);
            clearViewReferences();
        } catch (ButtonsCustModule$NullPointerException ignored) {

        }
    }

    private boolean onBackPressed(ViewGroup viewGroup, LinearLayout funcLayout, LinearLayout quickMenuLayout,
                                  LinearLayout visibleGridViewLayout, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MEDIA_CLOSE) {
            if (keyEvent.getAction() == 0) {
                AppUtils.beginSharedAxisTransition(viewGroup, false);
                if (funcLayout.getVisibility() == 0) {
                    funcLayout.setVisibility(View.GONE);
                    verticalList.setVisibility(View.VISIBLE);
                    verticalList.setSelectedPosition(1);
                    verticalList.requestFocus();
                    return true;
                }

                if (quickMenuLayout.getVisibility() == 0) {
                    quickMenuLayout.setVisibility(View.GONE);
                    verticalList.setVisibility(View.VISIBLE);
                    verticalList.setSelectedPosition(0);
                    verticalList.requestFocus();
                    return true;
                }

                if (visibleGridViewLayout.getVisibility() == 0) {
                    VerticalGridView visibleGridView = rootView.findViewById(com.gardario.im.maxxonline.R.id.popUpGridView);
                    if (adapter != null) {
                        List<String> groupsTitles = adapter.getSelectedItems();
                        if (groupsTitles.isEmpty()) {
                            Toast.makeText(activity,
                                    activity.getString(com.gardario.im.maxxonline.R.string.make_sure_to_choose_at_least_one_button)
                                    , Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        visibleGridViewLayout.setVisibility(View.GONE);
                        verticalList.setVisibility(View.VISIBLE);
                        verticalList.setSelectedPosition(2);
                        verticalList.requestFocus();
                        SharedPreferences.Editor editor = prefs.edit();
                        String t = StringDecoder.decode("u)-9,(4\\gwb`E(553\u000e>rfig}m", 70);
                        editor.putString(t, AppUtils.joinList(groupsTitles)).apply();
                        visibleGridView.setAdapter(null);
                        AppSettings.popUpButtons = groupsTitles;
                        dataCache.updatePopUpButtons(groupsTitles, activity, false);
                        return true;
                    }
                    if (itemListener != null && !itemListener.isEmpty()) {
                        populateItems(itemListener.getItems());
                        return true;
                    }
                } else {
                    if (rootView.findViewById(com.gardario.im.maxxonline.R.id.funcLayout).getVisibility() == 0) {
                        rootView.findViewById(com.gardario.im.maxxonline.R.id.funcLayout).setVisibility(View.GONE);
                        verticalList.setVisibility(View.VISIBLE);
                        verticalList.requestFocus();
                        return true;
                    }

                    if (rootView.findViewById(com.gardario.im.maxxonline.R.id.groupsQuickMenuLayout).getVisibility() == 0) {
                        if (adapter != null) {
                            List<String> groupsTitles = adapter.getSelectedItems();
                            if (groupsTitles.isEmpty()) {
                                Toast.makeText(activity,
                                        activity.getString(com.gardario.im.maxxonline.R.string.make_sure_to_choose_at_least_one_button)
                                        , Toast.LENGTH_SHORT).show();
                                return true;
                            }
                            rootView.findViewById(com.gardario.im.maxxonline.R.id.groupsQuickMenuLayout).setVisibility(View.GONE);
                            verticalList.setVisibility(View.VISIBLE);
                            verticalList.setSelectedPosition(3);
                            verticalList.requestFocus();
                            SharedPreferences.Editor editor = prefs.edit();
                            String t = StringDecoder.decode("+%-8(pQhqfy.\u000f6#?)Xph|gq''", 92);
                            editor.putString(t, AppUtils.joinList(groupsTitles)).apply();
                            ((VerticalGridView) rootView.findViewById(com.gardario.im.maxxonline.R.id.groupsQuickMenuVisibleGridView)).setAdapter(null);
                            return true;
                        }
                        if (itemListener != null && !itemListener.isEmpty()) {
                            populateQuickMenu(itemListener.getItems());
                            return true;
                        }
                    }
                }
                return false;
            }
            // Other key actions are consumed while the first layout is shown
            if (funcLayout.getVisibility() == 0) {
                return true;
            }
        }
        return false;
    }

    private static boolean cancelDialogOnTouch(Dialog dialog, View view, MotionEvent motionEvent) {
        try {
            dialog.cancel();
        } catch (ButtonsCustModule$NullPointerException ignored) {

        }
        return false;
    }

    private void onSecondDialogDismissed(DialogInterface dialogInterface) {
        try {
            activity.applyScreenMode(AppSettings.screenMode);
            updateManager.showStatus(1);
            clearViewReferences();

        } catch (ButtonsCustModule$NullPointerException ignored) {

        }
    }

    private boolean onMenuKeyBack(SettingsAdapter3 settingsAdapter3, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MEDIA_CLOSE) && keyEvent.getAction() == 0) {
            AppUtils.beginSharedAxisTransition(rootGroup, false);
            if (rootView.findViewById(com.gardario.im.maxxonline.R.id.languagesLayout).getVisibility() == 0) {
                rootView.findViewById(com.gardario.im.maxxonline.R.id.languagesLayout).setVisibility(View.GONE);
                verticalList.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
                return true;
            }

            if (rootView.findViewById(com.gardario.im.maxxonline.R.id.clockSizeLayout).getVisibility() == 0) {
                rootView.findViewById(com.gardario.im.maxxonline.R.id.clockSizeLayout).setVisibility(View.GONE);
                verticalList.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
                settingsAdapter3.notifyItemChanged(7);
                return true;
            }

            if (rootView.findViewById(com.gardario.im.maxxonline.R.id.clockPosLayout).getVisibility() == 0) {
                rootView.findViewById(com.gardario.im.maxxonline.R.id.clockPosLayout).setVisibility(View.GONE);
                verticalList.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
                settingsAdapter3.notifyItemChanged(8);
                return true;
            }

            if (rootView.findViewById(com.gardario.im.maxxonline.R.id.fontSizeLayout).getVisibility() == View.VISIBLE) {
                rootView.findViewById(com.gardario.im.maxxonline.R.id.fontSizeLayout).setVisibility(View.GONE);
                verticalList.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
                settingsAdapter3.notifyItemChanged(9);
                return true;
            }
        }
        return false;
    }

    private void onFirstOptionClicked(View view) {
        try {
            resetFlags();
            autoSaveEnabled = true;
            showKeyDialog(rootView);
        } catch (ButtonsCustModule$NullPointerException ignored) {

        }
    }

    private void onSecondOptionClicked(View view) {
        try {
            resetFlags();
            awaitingLeftKey = true;
            showKeyDialog(rootView);
        } catch (ButtonsCustModule$NullPointerException ignored) {

        }
    }

    private void onThirdOptionClicked(View view) {
        try {
            resetFlags();
            awaitingRightKey = true;
            showKeyDialog(rootView);
        } catch (ButtonsCustModule$NullPointerException ignored) {

        }
    }

    private void onFourthOptionClicked(View view) {
        try {
            resetFlags();
            animationEnabled = true;
            showKeyDialog(rootView);
        } catch (ButtonsCustModule$NullPointerException ignored) {

        }
    }

    private void onFifthOptionClicked(View view) {
        try {
            resetFlags();
            showKeyDialog(rootView);
            awaitingBackKey = true;
        } catch (ButtonsCustModule$NullPointerException ignored) {

        }
    }

    private void onSixthOptionClicked(View view) {
        try {
            resetFlags();
            awaitingMenuKey = true;
            showKeyDialog(rootView);
        } catch (ButtonsCustModule$NullPointerException ignored) {

        }
    }

    private void onSeventhOptionClicked(View view) {
        try {
            resetFlags();
            awaitingSearchKey = true;
            showKeyDialog(rootView);
        } catch (ButtonsCustModule$NullPointerException ignored) {

        }

    }

    // Default-setting and button-selection handlers of the button mapping screen.

    // Writes the default value of every button mapping to the preferences, resets the cached
    // names and codes, then rebinds the buttons.
    private void setDefaults(View v) {
        SharedPreferences.Editor editor = prefs.edit();
        int seed = TextDecoder.seed();
        String key = TextDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 79),
                Integer.parseInt("0") != 0 ? 1 : 264);
        seed = TextDecoder.seed();
        String value = seed * 5 % seed != 0 ? StringTable.decode(47, "") : "";
        if (Integer.parseInt("0") == 0) {
            editor.putString(key, TextDecoder.decode(value, 102)).apply();
        }
        editor = prefs.edit();
        seed = TextDecoder.seed();
        key = seed * 3 % seed != 0 ? StringDecoder.decode("", 40) : "";
        int shift;
        int guard;
        if (Integer.parseInt("0") != 0) {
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
        if (Integer.parseInt("0") != 0) {
            shift = 1;
            guard = 8;
        } else {
            shift = 88;
            guard = 3;
        }
        if (guard != 0) {
            firstSlotKey = TextDecoder.decode(value, shift);
            firstKeyCode = -1;
        }
        editor = prefs.edit();
        seed = TextDecoder.seed();
        key = seed * 3 % seed != 0 ? StringDecoder.decode("", 112) : "";
        int parsed = Integer.parseInt("0");
        int thirdValueShift = 254;
        key = TextDecoder.decode(key, parsed != 0 ? 1 : 254);
        seed = TextDecoder.seed();
        value = seed * 4 % seed == 0 ? ""
                : StringDecoder.decode("", 50);
        if (Integer.parseInt("0") == 0) {
            editor.putString(key, TextDecoder.decode(value, 1247)).apply();
        }
        editor = prefs.edit();
        seed = TextDecoder.seed();
        key = seed * 2 % seed == 0 ? ""
                : StringTable.decode(18,
                "");
        int offset;
        if (Integer.parseInt("0") != 0) {
            shift = 1;
            offset = 51;
        } else {
            shift = 123;
            offset = 21;
        }
        editor.putInt(TextDecoder.decode(key, offset + shift), -1).apply();
        seed = TextDecoder.seed();
        value = seed * 4 % seed == 0 ? "" : TextDecoder.decode("", 82);
        if (Integer.parseInt("0") != 0) {
            guard = 13;
            shift = 1;
        } else {
            shift = 350;
            guard = 5;
        }
        if (guard != 0) {
            secondSlotKey = TextDecoder.decode(value, shift);
            secondKeyCode = -1;
        }
        editor = prefs.edit();
        seed = TextDecoder.seed();
        if (seed * 4 % seed != 0) {
            key = TextDecoder.decode("", 24);
        } else {
            key = "";
        }
        if (Integer.parseInt("0") == 0) {
            key = TextDecoder.decode(key, 106);
        }
        seed = TextDecoder.seed();
        value = seed * 3 % seed == 0 ? "" : StringTable.decode(17, "");
        if (Integer.parseInt("0") != 0) {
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
        if (Integer.parseInt("0") != 0) {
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
        thirdSlotKey = Integer.parseInt("0") == 0 ? TextDecoder.decode(value, 260) : value;
        thirdKeyCode = -1;
        editor = prefs.edit();
        seed = TextDecoder.seed();
        key = TextDecoder.decode(seed * 5 % seed == 0 ? "" : FirebaseStorage$2.b(51, ""),
                Integer.parseInt("0") != 0 ? 1 : 262);
        seed = TextDecoder.seed();
        value = seed * 5 % seed == 0 ? "" : TextDecoder.decode("", 3);
        if (Integer.parseInt("0") == 0) {
            editor.putString(key, TextDecoder.decode(value, 1881)).apply();
        }
        editor = prefs.edit();
        seed = TextDecoder.seed();
        if (seed * 2 % seed != 0) {
            key = FirebaseStorage$2.b(118, "");
        } else {
            key = "";
        }
        if (Integer.parseInt("0") != 0) {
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
        if (Integer.parseInt("0") != 0) {
            numberText = "0";
            offset = 0;
            shift = 1;
            guard = 5;
        } else {
            offset = 55;
            shift = 307;
            numberText = "0";
            guard = 9;
        }
        int code;
        if (guard != 0) {
            fourthSlotKey = TextDecoder.decode(value, shift + offset);
            numberText = "0";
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
        if (Integer.parseInt("0") != 0) {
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
        if (Integer.parseInt("0") != 0) {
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
        parsed = Integer.parseInt("0");
        int eighthGuard = 12;
        if (parsed != 0) {
            shift = 1;
            guard = 12;
        } else {
            shift = 304;
            guard = 14;
        }
        if (guard != 0) {
            fifthSlotKey = TextDecoder.decode(value, shift);
            fifthKeyCode = -1;
        }
        editor = prefs.edit();
        seed = TextDecoder.seed();
        if (seed * 4 % seed != 0) {
            key = FirebaseStorage$2.b(48, "");
        } else {
            key = "";
        }
        if (Integer.parseInt("0") != 0) {
            seed = 1;
        } else {
            key = TextDecoder.decode(key, 149);
            seed = TextDecoder.seed();
        }
        value = seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 18);
        parsed = Integer.parseInt("0");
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
        if (Integer.parseInt("0") != 0) {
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
        if (Integer.parseInt("0") != 0) {
            shift = 1;
            guard = 12;
        } else {
            shift = 106;
            guard = 8;
        }
        if (guard != 0) {
            sixthSlotKey = TextDecoder.decode(value, shift);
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
        if (Integer.parseInt("0") != 0) {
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
        if (Integer.parseInt("0") != 0) {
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
        if (Integer.parseInt("0") != 0) {
            guard = 11;
            code = 1;
        } else {
            seventhSlotKey = TextDecoder.decode(value, 3);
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
        if (Integer.parseInt("0") == 0) {
            editor.putString(key, TextDecoder.decode(value, 7)).apply();
        }
        editor = prefs.edit();
        seed = TextDecoder.seed();
        key = seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b(58, "");
        if (Integer.parseInt("0") != 0) {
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
        if (Integer.parseInt("0") != 0) {
            shift = 1;
        } else {
            shift = 186;
            eighthGuard = 9;
        }
        if (eighthGuard != 0) {
            eighthSlotKey = TextDecoder.decode(value, shift);
            eighthKeyCode = -1;
        }
        editor = prefs.edit();
        seed = TextDecoder.seed();
        key = TextDecoder.decode(seed * 3 % seed == 0 ? ""
                : StringTable.decode(102, ""), Integer.parseInt("0") != 0 ? 5 : 62);
        seed = TextDecoder.seed();
        if (seed * 3 % seed != 0) {
            value = FirebaseStorage$2.b(64, "");
        } else {
            value = "";
        }
        editor.putString(key, Integer.parseInt("0") == 0 ? TextDecoder.decode(value, 282) : value).apply();
        editor = prefs.edit();
        seed = TextDecoder.seed();
        key = seed * 3 % seed != 0 ? StringTable.decode(21, "") : "";
        (Integer.parseInt("0") == 0 ? editor.putInt(TextDecoder.decode(key, -53), -1) : editor).apply();
        seed = TextDecoder.seed();
        value = seed * 4 % seed != 0 ? FirebaseStorage$2.b(61, "") : "";
        if (Integer.parseInt("0") != 0) {
            shift = 1;
            guard = 14;
        } else {
            shift = 84;
            guard = 8;
        }
        if (guard != 0) {
            ninthSlotKey = TextDecoder.decode(value, shift);
            ninthKeyCode = -1;
        }
        editor = prefs.edit();
        seed = TextDecoder.seed();
        key = TextDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 74) : "",
                Integer.parseInt("0") != 0 ? 1 : 54);
        seed = TextDecoder.seed();
        value = seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 30);
        if (Integer.parseInt("0") != 0) {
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
        (Integer.parseInt("0") == 0 ? editor.putInt(TextDecoder.decode(key, 6), -1) : editor).apply();
        seed = TextDecoder.seed();
        tenthSlotKey = TextDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 82), 51);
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
        int parsed = Integer.parseInt("0");
        int shift = 1;
        int guard;
        if (parsed != 0) {
            guard = 9;
        } else {
            AppUtils.beginSharedAxisTransition(root.findViewById(R.id.mainButtonsDialogLayout), true);
            guard = 11;
        }
        (guard != 0 ? rootView.findViewById(R.id.longButtonsMappingLayout) : null).setVisibility(View.GONE);
        int seed = StringDecoder.seed();
        String label = seed * 2 % seed != 0 ? StringTable.decode(3, "")
                : "";
        int offset;
        if (Integer.parseInt("0") != 0) {
            offset = 58;
        } else {
            offset = 46;
            shift = 162;
        }
        bindKeyFuncView(StringDecoder.decode(label, offset + shift), rootView);
    }

    /** Settings panels for font size, language and clock position, and the button-mapping label. */
    public void bindFontSizeRadios() {
        String digits = "0";
        try {
            if (AppSettings.fontSizeEditable) {
                ViewGroup group = this.rootGroup;
                int flag = Integer.parseInt("0");
                View view = null;
                String nextDigits;
                View listView;
                int listVisibility;
                int step;
                if (flag != 0) {
                    nextDigits = "0";
                    listView = null;
                    listVisibility = 0;
                    step = 4;
                } else {
                    AppUtils.beginSharedAxisTransition(group, true);
                    listView = this.verticalList;
                    nextDigits = "0";
                    listVisibility = View.GONE;
                    step = 11;
                }
                if (step != 0) {
                    listView.setVisibility(listVisibility);
                    view = this.rootView.findViewById(R.id.fontSizeLayout);
                } else {
                    digits = nextDigits;
                }
                int groupId;
                if (Integer.parseInt(digits) != 0) {
                    groupId = 1;
                } else {
                    view.setVisibility(View.VISIBLE);
                    view = this.rootView;
                    groupId = R.id.fontSizeRadioGroup;
                }
                final RadioGroup fontSizeRadioGroup = view.findViewById(groupId);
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
                fontSizeRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> ButtonMappingDefaults.this.onRadioSelected(radioGroup, i));
            } else {
                this.activity.showFontSizeUnavailable();
            }
        } catch (ButtonsCustModule$NullPointerException unused) {
        }
    }

    public void updateMenuLabel(final ButtonsSettingsAdapter buttonsSettingsAdapter, int i) {
        Objects.requireNonNull(buttonsSettingsAdapter);
        if (i == 0) {
            this.infoText.setText(this.context.getString(R.string.map_remote));
        } else if (i == 1) {
            this.infoText.setText(this.activity.getString(R.string.map_long_presses_buttons));
        } else if (i == 2) {
            this.infoText.setText(this.activity.getString(R.string.modify_quick_menu));
        } else if (i == 4) {
            this.infoText.setText(this.context.getString(R.string.back_full));
        } else if (i == 6) {
            this.infoText.setText(this.context.getString(R.string.left_to_epg));
        } else if (i == 5) {
            this.infoText.setText(this.context.getString(R.string.left_epg));
        } else if (i == 7) {
            this.infoText.setText(this.context.getString(R.string.ch));
        } else if (i == 8) {
            this.infoText.setText(this.activity.getString(R.string.show_quick_menu_buttons));
        }
    }

    public void bindLanguageRadios() {
        ViewGroup group = this.rootGroup;
        int flag = Integer.parseInt("0");
        String digits = "0";
        SharedPreferences preferences = null;
        String nextDigits;
        View listView;
        int step;
        int listVisibility;
        if (flag != 0) {
            nextDigits = "0";
            listView = null;
            step = 4;
            listVisibility = 0;
        } else {
            AppUtils.beginSharedAxisTransition(group, true);
            listView = this.verticalList;
            nextDigits = "0";
            step = 13;
            listVisibility = View.GONE;
        }
        View layout;
        int layoutId;
        int groupStep;
        if (step != 0) {
            listView.setVisibility(listVisibility);
            layout = this.rootView;
            layoutId = R.id.languagesLayout;
            nextDigits = "0";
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
            layout = this.rootView;
            groupStep += 7;
        }
        RadioGroup languagesRadioGroup;
        int keyStep;
        if (groupStep != 0) {
            languagesRadioGroup = layout.findViewById(R.id.languageRadioGroup);
            digits = "0";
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
        if (Integer.parseInt("0") != 0) {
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
        ViewGroup group = this.rootGroup;
        int flag = Integer.parseInt("0");
        String digits = "0";
        SharedPreferences preferences = null;
        String nextDigits;
        View listView;
        int step;
        int listVisibility;
        if (flag != 0) {
            nextDigits = "0";
            listView = null;
            step = 8;
            listVisibility = 0;
        } else {
            AppUtils.beginSharedAxisTransition(group, true);
            listView = this.verticalList;
            nextDigits = "0";
            step = 4;
            listVisibility = View.GONE;
        }
        View layout;
        int groupStep;
        if (step != 0) {
            listView.setVisibility(listVisibility);
            layout = this.rootView.findViewById(R.id.clockPosLayout);
            nextDigits = "0";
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
            layout = this.rootView;
            groupStep += 8;
            groupId = R.id.clockPosRadioGroup;
        }
        RadioGroup clockPosRadioGroup;
        if (groupStep != 0) {
            clockPosRadioGroup = layout.findViewById(groupId);
            preferences = this.prefs;
            digits = "0";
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
        if (Integer.parseInt("0") != 0) {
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
        clockPosRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> ButtonMappingDefaults.this.setClockGravity(radioGroup, i));
    }

  /**
   * Stores the settings toggles and binds the clock size picker.
   */
  public void saveSettingValue(ButtonsSettingsAdapter adapter, boolean isEnabled, int position) {
    Objects.requireNonNull(adapter);
    int step = 4;
    if (position == 4) {
      SharedPreferences.Editor editor = this.prefs.edit();
      int seed = TextDecoder.seed();
      String encoded = seed * 4 % seed == 0 ? "" : FirebaseStorage$2.b(74, "");
      (Integer.parseInt("0") == 0
          ? editor.putBoolean(TextDecoder.decode(encoded, 70), isEnabled)
          : editor).apply();
      AppSettings.useBackButtonAtFullScreen = isEnabled;
      this.activity.useBackButtonAtFullScreen = isEnabled;
    } else if (position == 5) {
      SharedPreferences.Editor editor = this.prefs.edit();
      int seed = TextDecoder.seed();
      String encoded = seed * 4 % seed != 0 ? FirebaseStorage$2.b(100, "") : "";
      (Integer.parseInt("0") == 0
          ? editor.putBoolean(TextDecoder.decode(encoded, 6), isEnabled)
          : editor).apply();
      AppSettings.leftClickOpensGroups = isEnabled;
      this.activity.leftClickOpensGroups = isEnabled;
    } else {
      int keyShift = 1;
      if (position == 6) {
        if (AppSettings.isActivated) {
          SharedPreferences.Editor editor = this.prefs.edit();
          int seed = TextDecoder.seed();
          String encoded = seed * 3 % seed != 0 ? LocalizedTextResolver.decode(45, "") : "";
          if (Integer.parseInt("0") == 0) {
            keyShift = 152;
            step = 6;
          }
          if (step != 0) {
            editor.putBoolean(TextDecoder.decode(encoded, keyShift), isEnabled).apply();
          }
          AppSettings.leftClickOpensChannelsList = isEnabled;
          this.activity.leftClickOpensChannelsList = isEnabled;
        } else {
          this.activity.showActivationRequired();
        }
      } else {
        int counter = 8;
        if (position == 7) {
          if (AppSettings.isActivated) {
            SharedPreferences preferences = this.prefs;
            SharedPreferences.Editor editor;
            String key;
            if (Integer.parseInt("0") != 0) {
              editor = null;
              key = null;
            } else {
              editor = preferences.edit();
              key = context.getString(com.gardario.im.maxxonline.R.string.updown);
              counter = 11;
            }
            if (counter != 0) {
              editor.putBoolean(key, isEnabled).apply();
              AppSettings.upDownZapping = isEnabled;
            }
            this.activity.upDownZapping = isEnabled;
          } else {
            this.activity.showActivationRequired();
          }
        } else if (position == 8) {
          SharedPreferences.Editor editor = this.prefs.edit();
          int seed = TextDecoder.seed();
          String encoded = seed * 2 % seed == 0 ? "" : LabelResolver.decode("", 118, 88);
          int base;
          if (Integer.parseInt("0") != 0) {
            base = 57;
          } else {
            base = 43;
            keyShift = 157;
          }
          editor.putBoolean(TextDecoder.decode(encoded, base + keyShift), isEnabled).apply();
          autoShowQuickMenuButtons = isEnabled;
        }
      }
    }
  }

  public void bindClockSizeOptions() {
    try {
      ViewGroup group = rootGroup;
      int parsed = Integer.parseInt("0");
      ButtonMappingDefaults owner = null;
      String text;
      View view;
      int step;
      int visibility;
      if (parsed != 0) {
        text = "0";
        view = null;
        step = 4;
        visibility = View.VISIBLE;
      } else {
        AppUtils.beginSharedAxisTransition(group, true);
        view = verticalList;
        text = "0";
        step = 10;
        visibility = View.GONE;
      }
      View layoutRoot;
      int viewId;
      int offset;
      if (step != 0) {
        view.setVisibility(visibility);
        layoutRoot = rootView;
        text = "0";
        viewId = com.gardario.im.maxxonline.R.id.clockSizeLayout;
        offset = 0;
      } else {
        layoutRoot = null;
        offset = step + 5;
        viewId = 1;
      }
      int counter;
      if (Integer.parseInt(text) != 0) {
        counter = offset + 14;
      } else {
        layoutRoot.findViewById(viewId).setVisibility(View.VISIBLE);
        layoutRoot = rootView;
        counter = offset + 4;
      }
      RadioGroup radioGroup;
      if (counter != 0) {
        radioGroup = layoutRoot.findViewById(
            com.gardario.im.maxxonline.R.id.clockSizeRadioGroup);
        owner = this;
      } else {
        radioGroup = null;
      }

      SharedPreferences preferences = owner.prefs;
      int seed = LabelResolver.seed();
      String encoded = seed * 2 % seed != 0 ? StringDecoder.decode("", 73) : "";
      int base;
      int keyShift;
      if (Integer.parseInt("0") != 0) {
        base = 0;
        keyShift = 1;
      } else {
        base = 93;
        keyShift = 101;
      }
      int currentSize = preferences.getInt(LabelResolver.decode(encoded, base + keyShift, 80), 22);
      switch (currentSize) {
        case 10:
          ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
          radioGroup.getChildAt(0).requestFocus();
          break;
        case 12:
          ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
          radioGroup.getChildAt(1).requestFocus();
          break;
        case 14:
          ((RadioButton) radioGroup.getChildAt(2)).setChecked(true);
          radioGroup.getChildAt(2).requestFocus();
          break;
        case 16:
          ((RadioButton) radioGroup.getChildAt(3)).setChecked(true);
          radioGroup.getChildAt(3).requestFocus();
          break;
        case 18:
          ((RadioButton) radioGroup.getChildAt(4)).setChecked(true);
          radioGroup.getChildAt(4).requestFocus();
          break;
        case 20:
          ((RadioButton) radioGroup.getChildAt(5)).setChecked(true);
          radioGroup.getChildAt(5).requestFocus();
          break;
        case 22:
          ((RadioButton) radioGroup.getChildAt(6)).setChecked(true);
          radioGroup.getChildAt(6).requestFocus();
          break;
        case 24:
          ((RadioButton) radioGroup.getChildAt(7)).setChecked(true);
          radioGroup.getChildAt(7).requestFocus();
          break;
        case 26:
          ((RadioButton) radioGroup.getChildAt(8)).setChecked(true);
          radioGroup.getChildAt(8).requestFocus();
          break;
        case 28:
          ((RadioButton) radioGroup.getChildAt(9)).setChecked(true);
          radioGroup.getChildAt(9).requestFocus();
          break;
        case 30:
          ((RadioButton) radioGroup.getChildAt(10)).setChecked(true);
          radioGroup.getChildAt(10).requestFocus();
          break;
        case 32:
          ((RadioButton) radioGroup.getChildAt(11)).setChecked(true);
          radioGroup.getChildAt(11).requestFocus();
          break;
        case 34:
          ((RadioButton) radioGroup.getChildAt(12)).setChecked(true);
          radioGroup.getChildAt(12).requestFocus();
          break;
        case 36:
          ((RadioButton) radioGroup.getChildAt(13)).setChecked(true);
          radioGroup.getChildAt(13).requestFocus();
          break;
        case 38:
          ((RadioButton) radioGroup.getChildAt(14)).setChecked(true);
          radioGroup.getChildAt(14).requestFocus();
          break;
        case 40:
          ((RadioButton) radioGroup.getChildAt(15)).setChecked(true);
          radioGroup.getChildAt(15).requestFocus();
          break;
        default:
          break;
      }

      radioGroup.setOnCheckedChangeListener(
          (rg, id) -> onFontSizeSelected(rg, id));
    } catch (ButtonsCustModule$NullPointerException e) {
    }
  }

  public void onSettingChanged(SettingsAdapter3 adapter, boolean isChecked, int id) {
    int flag = isChecked ? 1 : 0;
    StringBuilder builder = new StringBuilder();
    int seed = TextDecoder.seed();
    String encoded = seed * 4 % seed != 0 ? StringDecoder.decode("", 123) : "";
    String numberText = "0";
    int parsed = Integer.parseInt("0");
    int shift = 1;
    int action;
    if (parsed != 0) {
      action = 1;
    } else {
      builder.append(TextDecoder.decode(encoded, -14));
      action = id;
    }
    builder.append(action);
    int seed2 = TextDecoder.seed();
    String encoded2 = seed2 * 4 % seed2 == 0 ? "" : TextDecoder.decode("", 51);
    int parsed2 = Integer.parseInt("0");
    int guard = 14;
    int keyShift;
    int step;
    if (parsed2 != 0) {
      keyShift = 1;
      step = 14;
    } else {
      keyShift = 144;
      step = 2;
    }
    if (step != 0) {
      builder.append(TextDecoder.decode(encoded2, keyShift));
      builder.append(isChecked);
    }
    String message = builder.toString();
    int extra = 0;
    Logger.log(message);
    Objects.requireNonNull(adapter);
    int fallback = 3;
    if (id == 4) {
      SharedPreferences.Editor editor = prefs.edit();
      int seed3 = TextDecoder.seed();
      editor.putBoolean(TextDecoder.decode(seed3 * 3 % seed3 != 0
          ? LocalizedTextResolver.decode(98, "")
          : "", Integer.parseInt("0") == 0 ? 174 : fallback), isChecked).apply();
      AppSettings.epgBrightEnabled = isChecked;
      try {
        activity.updateChannelViews();
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    } else {
      int fallbackShift = 72;
      int guard2 = 13;
      if (id == 15) {
        SharedPreferences.Editor editor = prefs.edit();
        int seed3 = TextDecoder.seed();
        String key = seed3 * 5 % seed3 == 0 ? "" : LocalizedTextResolver.decode(93, "");
        int base;
        int offset;
        if (Integer.parseInt("0") != 0) {
          base = 1;
          offset = 31;
        } else {
          base = 113;
          guard = 13;
          offset = 51;
        }
        (guard != 0
            ? editor.putBoolean(TextDecoder.decode(key, offset + base), isChecked)
            : editor).apply();
        AppSettings.hideColoredButtons = isChecked;
        activity.hideColoredButtons = isChecked;
        if (isChecked) {
          String screen = AppSettings.currentScreen;
          int seed4 = TextDecoder.seed();
          if (screen.equals(TextDecoder.decode(
              seed4 * 5 % seed4 == 0 ? "" : StringDecoder.decode("", 107), 6))) {
            Fragment fragment = (Fragment) activity.getSupportFragmentManager().findFragmentById(com.gardario.im.maxxonline.R.id.main_browse_fragment);
            if (fragment instanceof LiveTvFragment) {
              ((LiveTvFragment) fragment).setEpgButtonsVisible(false);
            }
          }
        } else {
          String screen = AppSettings.currentScreen;
          int seed4 = TextDecoder.seed();
          if (screen.equals(TextDecoder.decode(
              seed4 * 4 % seed4 != 0 ? StringDecoder.decode("", 72) : "", 270))) {
            Fragment fragment = (Fragment) activity.getSupportFragmentManager().findFragmentById(com.gardario.im.maxxonline.R.id.main_browse_fragment);
            if (fragment instanceof LiveTvFragment) {
              ((LiveTvFragment) fragment).setEpgButtonsVisible(true);
            }
          }
        }
      } else if (id == 1) {
        SharedPreferences.Editor editor = prefs.edit();
        int seed3 = TextDecoder.seed();
        String key = seed3 * 5 % seed3 == 0 ? "" : LabelResolver.decode("", 56, 124);
        if (Integer.parseInt("0") != 0) {
          fallbackShift = 1;
        } else {
          guard = 2;
        }
        if (guard != 0) {
          editor.putBoolean(TextDecoder.decode(key, fallbackShift), isChecked).apply();
        }
        Context toastContext = context;
        int seed4 = TextDecoder.seed();
        String toastText;
        if (seed4 * 2 % seed4 == 0) {
          toastText = "";
        } else {
          toastText = StringDecoder.decode("", 96);
        }
        Toast.makeText(toastContext,
                Integer.parseInt("0") == 0 ? TextDecoder.decode(toastText, 262) : toastText,
                Toast.LENGTH_LONG)
            .show();
        AppSettings.scalingEnabled = isChecked;
      } else {
        int counter = 12;
        if (id == 6) {
          SharedPreferences.Editor editor = prefs.edit();
          int seed3 = TextDecoder.seed();
          String key = seed3 * 3 % seed3 != 0 ? TextDecoder.decode("", 70) : "";
          String nextText;
          if (Integer.parseInt("0") != 0) {
            nextText = "0";
          } else {
            editor = editor.putBoolean(TextDecoder.decode(key, 27), isChecked);
            nextText = "0";
            counter = 5;
          }
          AppSettings target;
          if (counter != 0) {
            editor.apply();
            AppSettings.alwaysShowClock = isChecked;
            target = activity;
          } else {
            target = null;
            numberText = nextText;
          }
          if (Integer.parseInt(numberText) == 0) {
            target.alwaysShowClock = isChecked;
            target = activity;
          }
          TextView alwaysClockTextView = target.findViewById(
              com.gardario.im.maxxonline.R.id.alwaysClockTextView);
          if (isChecked) {
            alwaysClockTextView.setVisibility(View.VISIBLE);
          } else {
            alwaysClockTextView.setVisibility(View.GONE);
          }
        } else if (id == 11) {
          SharedPreferences.Editor editor = prefs.edit();
          int seed3 = TextDecoder.seed();
          String key = seed3 * 4 % seed3 != 0 ? LocalizedTextResolver.decode(122, "") : "";
          (Integer.parseInt("0") == 0
              ? editor.putBoolean(TextDecoder.decode(key, 64), isChecked)
              : editor).apply();
          AppSettings.vodHidden = isChecked;
          activity.vodHidden = isChecked;
        } else if (id == 12) {
          SharedPreferences.Editor editor = prefs.edit();
          int seed3 = TextDecoder.seed();
          String key = seed3 * 3 % seed3 != 0 ? LabelResolver.decode("", 78, 98) : "";
          if (Integer.parseInt("0") != 0) {
            guard2 = 6;
          } else {
            shift = 102;
            extra = 40;
          }
          (guard2 != 0
              ? editor.putBoolean(TextDecoder.decode(key, shift + extra), isChecked)
              : editor).apply();
          AppSettings.catchupHidden = isChecked;
          activity.catchupHidden = isChecked;
        } else if (id == 13) {
          SharedPreferences.Editor editor = prefs.edit();
          int seed3 = TextDecoder.seed();
          String key = seed3 * 3 % seed3 != 0 ? FirebaseStorage$2.b(125, "") : "";
          (Integer.parseInt("0") == 0
              ? editor.putBoolean(TextDecoder.decode(key, 5), isChecked)
              : editor).apply();
          AppSettings.recordingRemindersHidden = isChecked;
          activity.recordingRemindersHidden = isChecked;
        } else if (id == 14) {
          SharedPreferences.Editor editor = prefs.edit();
          int seed3 = TextDecoder.seed();
          String key = seed3 * 3 % seed3 != 0 ? LocalizedTextResolver.decode(86, "") : "";
          (Integer.parseInt("0") == 0
              ? editor.putBoolean(TextDecoder.decode(key, -18), isChecked)
              : editor).apply();
          AppSettings.multiviewHidden = isChecked;
          activity.multiviewHidden = isChecked;
        } else if (id == 10) {
          SharedPreferences.Editor editor = prefs.edit();
          int seed3 = TextDecoder.seed();
          String key = seed3 * 5 % seed3 == 0 ? "" : FirebaseStorage$2.b(83, "");
          (Integer.parseInt("0") == 0
              ? editor.putBoolean(TextDecoder.decode(key, -32), isChecked)
              : editor).apply();
          AppSettings.sportsHidden = isChecked;
          activity.sportsHidden = isChecked;
        } else if (id == 16) {
          SharedPreferences.Editor editor = defaultPrefs.edit();
          int seed3 = TextDecoder.seed();
          String key = seed3 * 4 % seed3 == 0 ? "" : LocalizedTextResolver.decode(107, "");
          int offset;
          if (Integer.parseInt("0") != 0) {
            offset = 61;
          } else {
            shift = 218;
            offset = 96;
          }
          editor.putBoolean(TextDecoder.decode(key, offset + shift), isChecked).apply();
          AppSettings.recordingLogoHidden = isChecked;
          activity.recordingLogoHidden = isChecked;
        } else if (id == 99) {
          if (isChecked) {
            SharedPreferences.Editor editor = prefs.edit();
            int seed3 = TextDecoder.seed();
            String key;
            if (seed3 * 2 % seed3 != 0) {
              key = LabelResolver.decode("", 40, 34);
            } else {
              key = "";
            }
            int offset;
            int stage;
            int base;
            if (Integer.parseInt("0") != 0) {
              offset = 41;
              stage = 6;
              base = 1;
            } else {
              offset = 55;
              stage = 8;
              base = 137;
            }
            int seed4;
            if (stage != 0) {
              key = TextDecoder.decode(key, base + offset);
              seed4 = TextDecoder.seed();
            } else {
              seed4 = 1;
            }
            String value = seed4 * 5 % seed4 != 0 ? LabelResolver.decode("", 13, 81) : "";
            int valueShift;
            if (Integer.parseInt("0") != 0) {
              valueShift = 0;
            } else {
              valueShift = 120;
              shift = 152;
            }
            editor.putString(key, TextDecoder.decode(value, shift + valueShift)).apply();
          } else {
            SharedPreferences.Editor editor = prefs.edit();
            int seed3 = TextDecoder.seed();
            String key = TextDecoder.decode(seed3 * 2 % seed3 != 0
                ? LocalizedTextResolver.decode(48, "")
                : "", Integer.parseInt("0") == 0 ? 268 : shift);
            int seed4 = TextDecoder.seed();
            editor.putString(key,
                TextDecoder.decode(seed4 * 5 % seed4 == 0 ? "" : StringDecoder.decode("", 4),
                    328)).apply();
          }
          dataCache.refresh(AppSettings.cacheSource, activity, false);
        } else if (id == 3) {
          SharedPreferences.Editor editor = prefs.edit();
          int seed3 = TextDecoder.seed();
          String key;
          if (seed3 * 5 % seed3 != 0) {
            key = TextDecoder.decode("", 1);
          } else {
            key = "";
          }
          if (Integer.parseInt("0") == 0) {
            key = TextDecoder.decode(key, 1449);
            shift = flag;
          }
          editor.putBoolean(key, shift != 0).apply();
          AppSettings.notificationsDisabled = isChecked;
          activity.notificationsDisabled = isChecked;
        } else if (id == 5) {
          SharedPreferences.Editor editor = prefs.edit();
          int seed3 = TextDecoder.seed();
          String key = seed3 * 5 % seed3 != 0 ? FirebaseStorage$2.b(67, "") : "";
          int stage;
          if (Integer.parseInt("0") != 0) {
            stage = 10;
          } else {
            extra = 18;
            shift = 118;
            stage = 11;
          }
          (stage != 0
              ? editor.putBoolean(TextDecoder.decode(key, shift + extra), isChecked)
              : editor).apply();
          AppSettings.oneLineEpg = isChecked;
          activity.oneLineEpg = isChecked;
          try {
            activity.updateChannelViews();
          } catch (Exception e) {
            throw new RuntimeException(e);
          }
        }
      }
    }
  }

    public void setOptionText(SettingsAdapter3 adapter, int position) {

        // Positions are tested out of numeric order. Any position without a branch, such as 8 or
        // anything above 16 other than 99, leaves the previous info text unchanged.
        if (position == 0) {
            infoText.setText(context.getString(R.string.all_translations_are_made));
        } else if (position == 1) {
            infoText.setText(context.getString(R.string.scale_s1) + context.getString(R.string.scale_s2));
        } else if (position == 2) {
            infoText.setText(context.getString(R.string.ssdaa));
        } else if (position == 99) {
            infoText.setText(activity.getString(R.string.change_popup_style));
        } else if (position == 4) {
            infoText.setText(context.getString(R.string.on_epg_bright) + activity.getString(R.string.note_group_change_is_needed));
        } else if (position == 6) {
            infoText.setText(context.getString(R.string.allow_clock));
        } else if (position == 7) {
            infoText.setText(activity.getString(R.string.change_always_on_clock_size));
        } else if (position == 9) {
            infoText.setText(context.getString(R.string.font));
        } else if (position == 10) {
            infoText.setText(activity.getString(R.string.hide_unhide_sports_menu));
        } else if (position == 11) {
            infoText.setText(context.getString(R.string.hide_vod));
        } else if (position == 12) {
            infoText.setText(activity.getString(R.string.hide_catchup_mode_menu));
        } else if (position == 13) {
            infoText.setText(activity.getString(R.string.hide_recording_reminders_from_menu));
        } else if (position == 14) {
            infoText.setText(activity.getString(R.string.hide_multiview_from_menu));
        } else if (position == 15) {
            infoText.setText(activity.getString(R.string.on_off_colored_buttons));
        }  else if (position == 16) {
            infoText.setText(ResourceText.getString(R.string.hide_rec_logo));
        } else if (position == 3) {
            infoText.setText(activity.getString(R.string.disable_app_notifications));
        } else if (position == 5) {
            // This uses the resource-id overload of setText, so the view resolves the string
            // itself.
            infoText.setText(R.string.one_line_epg_titles);
        }
    }

    /**
     * The start applies the theme the mode dialog stored, with that theme's own code: each is known by the value it
     * stores (the dark theme, which stores none, by its flag), looked for in the dialog's order.
     */
    public void applyStoredTheme() {
        ViewGroup main = activity.findViewById(R.id.main_browse_fragment);
        ViewGroup appLayout = activity.findViewById(R.id.appLayout);
        Dialog stored = new Dialog(context);
        if (StringDecoder.decode("", 286).equals(prefs.getString(StringDecoder.decode("", 50), null))) {
            resetPreferences(main, appLayout, stored, null);
        } else if (prefs.getBoolean(LabelResolver.decode("", 5, 43), false)) {
            applyDarkTheme(main, appLayout, stored, null);
        } else if (FirebaseStorage$2.b(100, "").equals(prefs.getString(FirebaseStorage$2.b(196, ""), null))) {
            applyBlueGradientTheme(main, appLayout, stored, null);
        } else if (TextDecoder.decode("", 6).equals(prefs.getString(TextDecoder.decode("", 73), null))) {
            applyWaveTheme(main, appLayout, stored, null);
        } else if (FirebaseStorage$2.b(943, "").equals(prefs.getString(FirebaseStorage$2.b(148, ""), null))) {
            applyBlackTheme(main, appLayout, stored, null);
        } else if (TextDecoder.decode("", 328).equals(prefs.getString(TextDecoder.decode("", 130), null))) {
            applyAppleSeriesTheme(main, appLayout, stored, null);
        }
    }

    public void showModeDialog() {

        Dialog modeDialog = new Dialog(context, R.style.DialogBlack);
        LayoutInflater li = activity.getLayoutInflater();
        View dialogLayout = li.inflate(R.layout.mode_dialog, null);
        // In touch mode the touch layout replaces the one just inflated, so every id looked up
        // below must exist in both layouts.
        if (AppSettings.touchMode) {
            dialogLayout = li.inflate(R.layout.mode_dialog_touch, null);
        }
        ImageView themeImageView =  dialogLayout.findViewById(R.id.imageView);

        View decor = activity.getWindow().getDecorView();
        LinearLayout lightLayout = dialogLayout.findViewById(R.id.lightLayout);
        LinearLayout darkLayout = dialogLayout.findViewById(R.id.darkLayout);
        LinearLayout blueLayout = dialogLayout.findViewById(R.id.blueLayout);
        LinearLayout blackLayout = dialogLayout.findViewById(R.id.blackLayout);
        LinearLayout waveLayout = dialogLayout.findViewById(R.id.waveLayout);
        LinearLayout appleLayout = dialogLayout.findViewById(R.id.appleLayout);
        ViewGroup appLayout = activity.findViewById(R.id.appLayout);

        ImageView appleImageView = dialogLayout.findViewById(R.id.appleThemeImageView);
        ImageView epgBlueImageView = dialogLayout.findViewById(R.id.epgBlueImageView);
        ImageView epgBlackImageView = dialogLayout.findViewById(R.id.epgBlackImageView);
        ImageView darkModeImageView = dialogLayout.findViewById(R.id.darkModeImageView);
        ImageView lightModeImageView = dialogLayout.findViewById(R.id.lightModeImageView);
        ImageView waveImageView = dialogLayout.findViewById(R.id.waveImageView);

        Glide.with(context)
                .load(R.drawable.apple_theme_screenshot)
                .into(appleImageView);

        Glide.with(context)
                .load(R.drawable.epg_blue_background)
                .into(epgBlueImageView);

        Glide.with(context)
                .load(R.drawable.epg_black_background)
                .into(epgBlackImageView);

        Glide.with(context)
                .load(R.drawable.dark_mode)
                .into(darkModeImageView);

        Glide.with(context)
                .load(R.drawable.light_mode)
                .into(lightModeImageView);

        Glide.with(context)
                .load(R.drawable.wave_background_example)
                .into(waveImageView);


        // Blurred copy of the current screen as the dialog's backdrop
        try {
            // The blur is optional: any exception is swallowed and the dialog still opens, just
            // without the blurred backdrop in themeImageView.
            Blurry.with(context)
                    .radius(10)
                    .sampling(5)
                    .capture(decor)
                    .into(themeImageView);
        } catch (Exception ignored) {
        }



        modeDialog.setContentView(dialogLayout);
        modeDialog.show();

        // The lambdas below can only capture effectively final locals. dialogLayout is reassigned
        // above, so the views these listeners need are passed as parameters instead.
        ViewGroup mainCopy = activity.findViewById(R.id.main_browse_fragment);
        ViewGroup appLayoutCopy = appLayout;
        Dialog modeDialogCopy = modeDialog;

        // Each theme option gets the main fragment, the app layout, the dialog and the clicked
        // view. mainCopy is looked up after show and may be null if the activity has no such view.
        lightLayout.setOnClickListener(v -> resetPreferences(mainCopy, appLayoutCopy, modeDialogCopy, v));
        darkLayout.setOnClickListener(v -> applyDarkTheme(mainCopy, appLayoutCopy, modeDialogCopy, v));
        blueLayout.setOnClickListener(v -> applyBlueGradientTheme(mainCopy, appLayoutCopy, modeDialogCopy, v));
        waveLayout.setOnClickListener(v -> applyWaveTheme(mainCopy, appLayoutCopy, modeDialogCopy, v));
        blackLayout.setOnClickListener(v -> applyBlackTheme(mainCopy, appLayoutCopy, modeDialogCopy, v)
        );
        appleLayout.setOnClickListener(v -> applyAppleSeriesTheme(mainCopy, appLayoutCopy, modeDialogCopy, v)
        );
    }

    public void showButtonsDialog(boolean showCustomization) {

        //create dialog with buttons layout
        activity.prepareForDialog();
        Dialog builder = DialogFactory.createPauseDialog(context, false);
        AppSettings.activeDialog = builder;


        final Dialog builderCopy = builder;
        LayoutInflater li = activity.getLayoutInflater();
        rootView = li.inflate(R.layout.buttons_layout, null);
        // Customization mode replaces the buttons layout, so rootView and the ids below come from
        // whichever layout was inflated last.
        if (showCustomization) {
            rootView = li.inflate(R.layout.customization_layout, null);
        }
        final View rootViewCopy = rootView;
        final ViewGroup layout = rootView.findViewById(R.id.layout);
        verticalList = rootView.findViewById(R.id.verticalList);
        // The content view is set before show so the dialog opens with its layout in place.
        builder.setContentView(rootView);

        // A failed show is only logged; setup continues, so the handlers below are attached even
        // if the dialog never appeared.
        try {
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The info text view id depends on the layout, and setOptionText later writes to whichever
        // one is chosen here.
        infoText = rootView.findViewById(R.id.buttonsText);
        if (showCustomization) {
            infoText = rootView.findViewById(R.id.customizationText);
        }

        if (!showCustomization) {
            ButtonsSettingsAdapter settingsAdapter = new ButtonsSettingsAdapter(this, prefs, context);
            verticalList.setAdapter(settingsAdapter);

            infoText.setText(context.getString(R.string.map_remote));

            final LinearLayout popUpButtonsLayout = rootView.findViewById(R.id.popUpButtonsLayout);
            final LinearLayout longButtonsLayout = rootView.findViewById(R.id.longButtonsMappingLayout);

            final LinearLayout buttonsLayout = rootView.findViewById(R.id.buttonsMappingLayout);
            final View rootViewCopy2 = rootViewCopy;

            final ImSettingsButton groupsButton =  rootViewCopy2.findViewById(R.id.groupsQuickMenuReorderButton);
            groupsButton.setOnClickListener(v -> showGroupsQuickMenu(groupsButton, v));

            final ImSettingsButton popUpButton =  rootViewCopy2.findViewById(R.id.popUpMenuReorderButton);
            popUpButton.setOnClickListener(v -> showPopUpGrid(popUpButton, v));

            // Cancel and key handling differ by mode. This branch passes the four layouts to
            // onBackPressed, while the customization branch passes its adapter to onMenuKeyBack.
            builder.setOnCancelListener(dialog -> onFirstDialogDismissed(dialog));

            final ViewGroup layoutCopy = layout;
            final LinearLayout longButtonsLayoutCopy = longButtonsLayout;
            final LinearLayout buttonsLayoutCopy = buttonsLayout;
            final LinearLayout popUpButtonsLayoutCopy = popUpButtonsLayout;
            builder.setOnKeyListener((dlg, keyCode, event) ->
                    onBackPressed(layoutCopy, longButtonsLayoutCopy, buttonsLayoutCopy, popUpButtonsLayoutCopy, dlg, keyCode, event));

            // Focus is requested first so that selecting position 0 lands on a list that already
            // holds focus.
            verticalList.requestFocus();
            verticalList.setSelectedPosition(0);
        }else {
            // Everything in this branch sits in one try, so a failure part-way leaves the dialog
            // showing without the handlers that follow, and the exception is only logged.
            try {
                SettingsAdapter3 settingsAdapter = new SettingsAdapter3(this, prefs, context);
                verticalList.setAdapter(settingsAdapter);

                infoText.setText(context.getString(R.string.all_translations_are_made));

                rootGroup = rootView.findViewById(R.id.main);
                // Both lookups resolve the same view, because rootViewCopy holds the same
                // reference as rootView.
                rootGroup = rootViewCopy.findViewById(R.id.main);
                final LinearLayout customizationLayout = rootView.findViewById(R.id.customizationMainLayout);
                customizationLayout.setOnTouchListener((v, event) -> cancelDialogOnTouch(builderCopy, v, event));
                builder.setOnCancelListener(dialog -> onSecondDialogDismissed(dialog));
                SettingsAdapter3 settingsAdapterCopy = settingsAdapter;
                builder.setOnKeyListener((dlg, keyCode, event) ->
                        onMenuKeyBack(settingsAdapterCopy, dlg, keyCode, event));
                verticalList.requestFocus();
                verticalList.setSelectedPosition(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void bindButtons(final boolean shouldTransition) {

        if (AppSettings.buttonMappingSupported) {
            if (!shouldTransition) {
                ViewGroup viewGroup = this.rootView.findViewById(R.id.layout);
                // begin shared axis transition
                AppUtils.beginSharedAxisTransition(viewGroup,true);
                verticalList.setVisibility(View.GONE);
            }
            // now show the layout
           rootView.findViewById(R.id.buttonsMappingLayout).setVisibility(View.VISIBLE);
            ImMenuItem firstButtonLayout = rootView.findViewById(R.id.firstButtonLayout);
            ImMenuItem secondButton = rootView.findViewById(R.id.secondButtonLayout);
            ImMenuItem thirdButton = rootView.findViewById(R.id.thirdButtonLayout);
            ImMenuItem forthButton = rootView.findViewById(R.id.forthButtonLayout);
            ImMenuItem fifthButton = rootView.findViewById(R.id.fifthButtonLayout);
            ImMenuItem sixthButton = rootView.findViewById(R.id.sixthButtonLayout);
            ImMenuItem seventhButton = rootView.findViewById(R.id.seventhButtonLayout);
            ImMenuItem eightButton = rootView.findViewById(R.id.eightButtonLayout);
            ImMenuItem nineButton = rootView.findViewById(R.id.nineButtonLayout);
            ImMenuItem tenButton = rootView.findViewById(R.id.tenButtonLayout);

            firstButtonLayout.requestFocus();
            // labels are encoded and decoded at runtime
            if (ButtonMappingDefaults.firstKeyCode != -1) {

                int seed = StringDecoder.seed();
                firstButtonLayout.setTitle(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 16) : "", 96) + AppUtils.getKeyCodeName(ButtonMappingDefaults.firstKeyCode));
                int subSeed = StringDecoder.seed();
                firstButtonLayout.setSubTitle(StringDecoder.decode(subSeed * 4 % subSeed == 0 ? "" : StringTable.decode(34, ""), 88) + ButtonMappingDefaults.firstSlotKey);

            } else {
                int seed = StringDecoder.seed();
                firstButtonLayout.setTitle(StringDecoder.decode(seed * 5 % seed != 0 ? FirebaseStorage$2.b(88, "") : "", 184));
                firstButtonLayout.setSubTitle("");

            }

            if (ButtonMappingDefaults.secondKeyCode != -1) {

                int seed = StringDecoder.seed();
                secondButton.setTitle(StringDecoder.decode(seed * 2 % seed != 0 ? LabelResolver.decode("", 26, 25) : "", 298) + AppUtils.getKeyCodeName(ButtonMappingDefaults.secondKeyCode));
                int subSeed = StringDecoder.seed();
                secondButton.setSubTitle(StringDecoder.decode(subSeed * 5 % subSeed != 0 ? StringTable.decode(103, "") : "", 114) + ButtonMappingDefaults.secondSlotKey);

            } else {
                int seed = StringDecoder.seed();
                secondButton.setTitle(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 104), 3));
                secondButton.setSubTitle("");

            }

            if (ButtonMappingDefaults.thirdKeyCode != -1) {

                int seed = StringDecoder.seed();
                thirdButton.setTitle(StringDecoder.decode(seed * 2 % seed == 0 ? "" : LabelResolver.decode("", 39, 39), 6) + AppUtils.getKeyCodeName(ButtonMappingDefaults.thirdKeyCode));
                int subSeed = StringDecoder.seed();
                thirdButton.setSubTitle(StringDecoder.decode(subSeed * 3 % subSeed != 0 ? StringTable.decode(70, "") : "", 43) + ButtonMappingDefaults.thirdSlotKey);

            } else {
                int seed = StringDecoder.seed();
                thirdButton.setTitle(StringDecoder.decode(seed * 4 % seed != 0 ? StringTable.decode(94, "") : "", 286));
                thirdButton.setSubTitle("");

            }

            if (ButtonMappingDefaults.fourthKeyCode != -1) {

                int seed = StringDecoder.seed();
                forthButton.setTitle(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 17), 312) + AppUtils.getKeyCodeName(ButtonMappingDefaults.fourthKeyCode));
                int subSeed = StringDecoder.seed();
                forthButton.setSubTitle(StringDecoder.decode(subSeed * 3 % subSeed == 0 ? "" : LabelResolver.decode("", 80, 102), 13) + ButtonMappingDefaults.fourthSlotKey);

            } else {
                int seed = StringDecoder.seed();
                forthButton.setTitle(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 124), 136));
                forthButton.setSubTitle("");

            }

            if (ButtonMappingDefaults.fifthKeyCode != -1) {

                int seed = StringDecoder.seed();
                fifthButton.setTitle(StringDecoder.decode(seed * 5 % seed != 0 ? StringTable.decode(44, "") : "", 104) + AppUtils.getKeyCodeName(ButtonMappingDefaults.fifthKeyCode));
                int subSeed = StringDecoder.seed();
                fifthButton.setSubTitle(StringDecoder.decode(subSeed * 4 % subSeed != 0 ? TextDecoder.decode("", 2) : "", -86) + ButtonMappingDefaults.fifthSlotKey);

            } else {
                int seed = StringDecoder.seed();
                fifthButton.setTitle(StringDecoder.decode(seed * 4 % seed != 0 ? FirebaseStorage$2.b(78, "") : "", 561));
                fifthButton.setSubTitle("");

            }


            if (ButtonMappingDefaults.sixthKeyCode != -1) {

                int seed = StringDecoder.seed();
                sixthButton.setTitle(StringDecoder.decode(seed * 5 % seed != 0 ? FirebaseStorage$2.b(19, "") : "", 216) + AppUtils.getKeyCodeName(ButtonMappingDefaults.sixthKeyCode));
                int subSeed = StringDecoder.seed();
                sixthButton.setSubTitle(StringDecoder.decode(subSeed * 2 % subSeed == 0 ? "" : TextDecoder.decode("", 28), 76) + ButtonMappingDefaults.sixthSlotKey);

            } else {
                int seed = StringDecoder.seed();
                sixthButton.setTitle(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringTable.decode(45, ""), 292));
                sixthButton.setSubTitle("");

            }


            if (ButtonMappingDefaults.seventhKeyCode != -1) {

                int seed = StringDecoder.seed();
                seventhButton.setTitle(StringDecoder.decode(seed * 3 % seed != 0 ? LabelResolver.decode("", 86, 19) : "", 609) + AppUtils.getKeyCodeName(ButtonMappingDefaults.seventhKeyCode));
                int subSeed = StringDecoder.seed();
                seventhButton.setSubTitle(StringDecoder.decode(subSeed * 5 % subSeed == 0 ? "" : FirebaseStorage$2.b(113, ""), 186) + ButtonMappingDefaults.seventhSlotKey);

            } else {
                int seed = StringDecoder.seed();
                seventhButton.setTitle(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 104), 176));
                seventhButton.setSubTitle("");

            }

            if (ButtonMappingDefaults.eighthKeyCode != -1) {

                int seed = StringDecoder.seed();
                eightButton.setTitle(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringTable.decode(14, ""), 250) + AppUtils.getKeyCodeName(ButtonMappingDefaults.eighthKeyCode));
                int subSeed = StringDecoder.seed();
                eightButton.setSubTitle(StringDecoder.decode(subSeed * 4 % subSeed == 0 ? "" : StringTable.decode(51, ""), 1519) + ButtonMappingDefaults.eighthSlotKey);

            } else {
                int seed = StringDecoder.seed();
                eightButton.setTitle(StringDecoder.decode(seed * 4 % seed != 0 ? LabelResolver.decode("", 66, 59) : "", 95));
                eightButton.setSubTitle("");

            }

            if (ButtonMappingDefaults.ninthKeyCode != -1) {

                int seed = StringDecoder.seed();
                nineButton.setTitle(StringDecoder.decode(seed * 4 % seed != 0 ? StringTable.decode(31, "") : "", 144) + AppUtils.getKeyCodeName(ButtonMappingDefaults.ninthKeyCode));
                int subSeed = StringDecoder.seed();
                nineButton.setSubTitle(StringDecoder.decode(subSeed * 4 % subSeed == 0 ? "" : StringTable.decode(87, ""), 272) + ButtonMappingDefaults.ninthSlotKey);

            } else {
                int seed = StringDecoder.seed();
                nineButton.setTitle(StringDecoder.decode(seed * 2 % seed != 0 ? FirebaseStorage$2.b(113, "") : "", 561));
                nineButton.setSubTitle("");

            }

            if (ButtonMappingDefaults.tenthKeyCode != -1) {

                int seed = StringDecoder.seed();
                tenButton.setTitle(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 94) : "", 280) + AppUtils.getKeyCodeName(ButtonMappingDefaults.tenthKeyCode));
                int subSeed = StringDecoder.seed();
                tenButton.setSubTitle(StringDecoder.decode(subSeed * 3 % subSeed == 0 ? "" : LabelResolver.decode("", 83, 55), 174) + ButtonMappingDefaults.tenthSlotKey);

            } else {
                int seed = StringDecoder.seed();
                tenButton.setTitle(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 102), 79));
                tenButton.setSubTitle("");

            }

            Button reset_view = rootView.findViewById(R.id.buttonsMapReset);

            firstButtonLayout.setOnClickListener(v -> {
                onFirstButtonSelected(v);

            });

            secondButton.setOnClickListener(v -> {
                onSecondButtonSelected(v);

            });

            thirdButton.setOnClickListener(v -> {
                onThirdButtonSelected(v);

            });

            forthButton.setOnClickListener(v -> {
                onFirstOptionClicked(v);
            });

            fifthButton.setOnClickListener(v -> {
                onSecondOptionClicked(v);
            });

            sixthButton.setOnClickListener(v -> {
                onThirdOptionClicked(v);
            });

            seventhButton.setOnClickListener(v -> {
                onFourthOptionClicked(v);
            });

            eightButton.setOnClickListener(v -> {
                onFifthOptionClicked(v);
            });

            nineButton.setOnClickListener(v -> {
                onSixthOptionClicked(v);
            });

            tenButton.setOnClickListener(v -> {
                onSeventhOptionClicked(v);
            });

            reset_view.setOnClickListener(v -> {
                setDefaults(v);
            });



        } else {
            this.activity.onButtonMappingUnavailable();
        }

    }

    public void populateQuickMenu(List<String> savedOrder) {
        ViewGroup layout = rootView.findViewById(R.id.layout);
        AppUtils.beginSharedAxisTransition(layout, true);
        rootView.findViewById(R.id.groupsQuickMenuReorderButton).setVisibility(View.VISIBLE);
        verticalList.setVisibility(View.GONE);
        rootView.findViewById(R.id.text3).setVisibility(View.GONE);
        rootView.findViewById(R.id.groupsQuickMenuLayout).setVisibility(View.VISIBLE);

        VerticalGridView visibleGridView = rootView.findViewById(R.id.groupsQuickMenuVisibleGridView);
        if (AppSettings.useLinearLayout) visibleGridView.setLayoutManager(new LinearLayoutManager(context));

        if (savedOrder == null) {
            int seed = TextDecoder.nextSeed();
            String key;
            if (seed * 4 % seed != 0) {
                key = LabelResolver.decode("", 115, 27);
            } else {
                key = "";
            }
            savedOrder = AppUtils.splitCsv(prefs.getString(TextDecoder.decode(key, 300), GroupsQuickMenu.create(activity, activity.viewModel).buildLabel()));
        }

        // Every quick-menu entry; those not in savedOrder end up under the invisible header
        List<String> allMenuItems = new ArrayList<>();
        int seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 4 % seed != 0 ? TextDecoder.decode("", 60) : "", 203));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 45) : "", 288));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 5 % seed != 0 ? LabelResolver.decode("", 121, 4) : "", 36));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 3 % seed != 0 ? FirebaseStorage$2.b(57, "") : "", 264));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 5 % seed != 0 ? TextDecoder.decode("", 24) : "", 258));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 2 % seed != 0 ? LabelResolver.decode("", 50, 31) : "", 298));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 3 % seed != 0 ? FirebaseStorage$2.b(91, "") : "", 5));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 4 % seed != 0 ? TextDecoder.decode("", 123) : "", 234));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 4 % seed != 0 ? TextDecoder.decode("", 82) : "", 385));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 3 % seed != 0 ? LabelResolver.decode("", 53, 93) : "", 166));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 3 % seed != 0 ? FirebaseStorage$2.b(62, "") : "", 292));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 5 % seed != 0 ? StringTable.decode(112, "") : "", 92));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 5 % seed != 0 ? TextDecoder.decode("", 80) : "", 284));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 2 % seed != 0 ? StringTable.decode(11, "") : "", 136));

        List<GroupListItem> items = new ArrayList<>();

        for (String item : savedOrder) {
            allMenuItems.remove(item);
        }

        items.add(new GroupHeaderItem(activity.getString(R.string.visible_items)));
        for (String item : savedOrder) {
            items.add(new GroupEntryItem(item, true));
        }
        items.add(new GroupHeaderItem(activity.getString(R.string.invisible_items)));
        for (String item : allMenuItems) {
            items.add(new GroupEntryItem(item, false));
        }

        adapter = new GroupsAdapter(items, activity);
        visibleGridView.setAdapter(adapter);
        itemListener = null;
    }

    // Shows the long-press mapping items with their current actions (stored overrides win over
    // the defaults) and attaches their click handlers.
    public void updateLayout(boolean isClickedFromClickOrInitiate) {
        if (AppSettings.longPressMappingEnabled) {
            if (!isClickedFromClickOrInitiate) {
                AppUtils.beginSharedAxisTransition(rootView.findViewById(R.id.layout), true);
                verticalList.setVisibility(View.GONE);
                rootView.findViewById(R.id.longButtonsMappingLayout).setVisibility(View.VISIBLE);

            }

            ImMenuItem buttonItem = rootView.findViewById(R.id.centerLongPressLayout);
            ImMenuItem fsLayout = rootView.findViewById(R.id.leftLongPressLayout);
            ImMenuItem playLayout = rootView.findViewById(R.id.rightLongPressLayout);
            ImMenuItem subtitleLayout = rootView.findViewById(R.id.backLongPressLayout);
            ImMenuItem ttsLayout = rootView.findViewById(R.id.menuLongPressLayout);
            ImMenuItem fwLayout = rootView.findViewById(R.id.playLongPressLayout);
            ImMenuItem pauseLayout = rootView.findViewById(R.id.pauseLongPressLayout);
            ImMenuItem btLayout = rootView.findViewById(R.id.playPauseLongPressLayout);
            ImMenuItem rwLayout = rootView.findViewById(R.id.rwLongPressLayout);
            ImMenuItem refreshLayout = rootView.findViewById(R.id.fwLongPressLayout);
            buttonItem.requestFocus();


            String centerTitle = TextDecoder.decode("", -53);
            String centerSubTitle = TextDecoder.decode("", 294);
            String leftTitle = TextDecoder.decode("", 935);
            String leftSubTitle = TextDecoder.decode("", -19);
            String rightTitle = TextDecoder.decode("", 150);
            String rightSubTitle = TextDecoder.decode("", 6);
            String backTitle = TextDecoder.decode("", -56);
            String backSubTitle = TextDecoder.decode("", 312);
            String menuTitle = TextDecoder.decode("", 32);
            String menuSubTitle = TextDecoder.decode("", 76);
            String playTitle = TextDecoder.decode("", 56);
            String playSubTitle = TextDecoder.decode("", 260);
            String pauseTitle = TextDecoder.decode("", 110);
            String pauseSubTitle = TextDecoder.decode("", 184);
            String playPauseTitle = TextDecoder.decode("", 234);
            String playPauseSubTitle = TextDecoder.decode("", 170);
            String rwTitle = TextDecoder.decode("", 176);
            String rwSubTitle = TextDecoder.decode("", 284);
            String fwTitle = TextDecoder.decode("", 98);
            String fwSubTitle = TextDecoder.decode("", 134);

            if (!firstLongPressMapping.isEmpty()) centerSubTitle = firstLongPressMapping;
            if (!secondLongPressMapping.isEmpty()) leftSubTitle = secondLongPressMapping;
            if (!thirdLongPressMapping.isEmpty()) rightSubTitle = thirdLongPressMapping;
            if (!fourthLongPressMapping.isEmpty()) backSubTitle = fourthLongPressMapping;
            if (!fifthLongPressMapping.isEmpty()) menuSubTitle = fifthLongPressMapping;
            if (!sixthLongPressMapping.isEmpty()) playSubTitle = sixthLongPressMapping;
            if (!seventhLongPressMapping.isEmpty()) pauseSubTitle = seventhLongPressMapping;
            if (!eighthLongPressMapping.isEmpty()) playPauseSubTitle = eighthLongPressMapping;
            if (!ninthLongPressMapping.isEmpty()) rwSubTitle = ninthLongPressMapping;
            if (!tenthLongPressMapping.isEmpty()) fwSubTitle = tenthLongPressMapping;
            if (!centerSubtitleOverride.isEmpty()) centerSubTitle = centerSubtitleOverride;
            if (!leftSubtitleOverride.isEmpty()) leftSubTitle = leftSubtitleOverride;
            if (!rightSubtitleOverride.isEmpty()) rightSubTitle = rightSubtitleOverride;
            if (!backSubtitleOverride.isEmpty()) backSubTitle = backSubtitleOverride;
            if (!playSubtitleOverride.isEmpty()) playSubTitle = playSubtitleOverride;
            if (!pauseSubtitleOverride.isEmpty()) pauseSubTitle = pauseSubtitleOverride;
            if (!playPauseSubtitleOverride.isEmpty()) playPauseSubTitle = playPauseSubtitleOverride;
            if (!rwSubtitleOverride.isEmpty()) rwSubTitle = rwSubtitleOverride;
            if (!forwardSubtitleOverride.isEmpty()) fwSubTitle = forwardSubtitleOverride;
            if (!menuSubtitleOverride.isEmpty()) menuSubTitle = menuSubtitleOverride;

            buttonItem.setSubTitle(centerTitle + centerSubTitle);
            fsLayout.setSubTitle(leftTitle + leftSubTitle);
            playLayout.setSubTitle(rightTitle + rightSubTitle);
            subtitleLayout.setSubTitle(backTitle + backSubTitle);
            ttsLayout.setSubTitle(menuTitle + menuSubTitle);
            fwLayout.setSubTitle(playTitle + playSubTitle);
            pauseLayout.setSubTitle(pauseTitle + pauseSubTitle);
            btLayout.setSubTitle(playPauseTitle + playPauseSubTitle);
            rwLayout.setSubTitle(rwTitle + rwSubTitle);
            refreshLayout.setSubTitle(fwTitle + fwSubTitle);


            buttonItem.setOnClickListener(this::showMainButtonsLayout);
            fsLayout.setOnClickListener(this::showFirstPanel);
            playLayout.setOnClickListener(this::showSecondPanel);
            subtitleLayout.setOnClickListener(this::showThirdPanel);
            fwLayout.setOnClickListener(this::showFourthPanel);
            pauseLayout.setOnClickListener(this::showFifthPanel);
            btLayout.setOnClickListener(this::showSixthPanel);
            rwLayout.setOnClickListener(this::showSeventhPanel);
            refreshLayout.setOnClickListener(this::showEighthPanel);
            ttsLayout.setOnClickListener(this::showNinthPanel);
        } else {
            activity.onLongPressMappingUnavailable();
        }

    }

    public void populateItems(List<String> currentItems) {
        AppUtils.beginSharedAxisTransition(rootView.findViewById(R.id.layout), true);
        rootView.findViewById(R.id.popUpMenuReorderButton).setVisibility(View.VISIBLE);
        verticalList.setVisibility(View.GONE);
        rootView.findViewById(R.id.text4).setVisibility(View.GONE);
        rootView.findViewById(R.id.popUpButtonsLayout).setVisibility(View.VISIBLE);

        VerticalGridView gridView = rootView.findViewById(R.id.popUpGridView);
        if (AppSettings.useLinearLayout) {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            gridView.setLayoutManager(layoutManager);
        }

        if (currentItems == null) {
            currentItems = AppUtils.splitCsv(
                    prefs.getString(LabelResolver.resolve("", 326, 71),
                            DataCache.getInstance(activity, false).getDefaultItems()));
        }

        List<String> inVisibleItems = new ArrayList<>();
        inVisibleItems.add(LabelResolver.resolve("", 1155, 126));
        inVisibleItems.add(LabelResolver.resolve("", 204, 115));
        inVisibleItems.add(LabelResolver.resolve("", 254, 57));
        inVisibleItems.add(LabelResolver.resolve("", 344, 42));
        inVisibleItems.add(LabelResolver.resolve("", 84, 8));
        inVisibleItems.add(LabelResolver.resolve("", 182, 25));
        inVisibleItems.add(LabelResolver.resolve("", 258, 94));
        inVisibleItems.add(LabelResolver.resolve("", 114, 30));
        inVisibleItems.add(LabelResolver.resolve("", 178, 74));
        inVisibleItems.add(LabelResolver.resolve("", 134, 101));
        inVisibleItems.add(LabelResolver.resolve("", 190, 21));
        inVisibleItems.add(LabelResolver.resolve("", 166, 88));
        inVisibleItems.add(LabelResolver.resolve("", 4, 15));
        inVisibleItems.add(LabelResolver.resolve("", 174, 10));
        inVisibleItems.add(LabelResolver.resolve("", 493, 121));
        inVisibleItems.add(LabelResolver.resolve("", 4, 20));
        inVisibleItems.add(LabelResolver.resolve("", 340, 109));
        inVisibleItems.add(LabelResolver.resolve("", 248, 56));
        inVisibleItems.add(LabelResolver.resolve("", 202, 22));
        inVisibleItems.add(LabelResolver.resolve("", 90, 21));

        List<listitems.GroupListItem> items = new ArrayList<>();

        // Remove currentItems from inVisibleItems to avoid duplicates
        for (String itemValue : currentItems) {
            inVisibleItems.remove(itemValue);
        }

        items.add(new listitems.GroupHeaderItem(activity.getString(R.string.visible_items)));
        for (String itemValue : currentItems) {
            items.add(new listitems.GroupEntryItem(itemValue, true));
        }

        items.add(new listitems.GroupHeaderItem(activity.getString(R.string.invisible_items)));
        for (String itemValue : inVisibleItems) {
            items.add(new listitems.GroupEntryItem(itemValue, false));
        }
        adapter = new GroupsAdapter(items, activity);

        gridView.setAdapter(adapter);
        itemListener = null;

    }
}
