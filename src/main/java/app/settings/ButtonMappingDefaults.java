package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.catchup.DataCache;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.modules.settings.ButtonsCustModule$NullPointerException;
import com.gardario.im.util.views.ImVerticalList;

import groups.GroupsAdapter;
import groups.ItemListener;

import app.dialogs.AppUtils;

import activities.AppSettings;

import strings.StringTable;

import codec.StringDecoder;

import cipher.TextDecoder;

import labels.LabelResolver;

public class ButtonMappingDefaults {
    public static boolean isActive;
    public static String firstSlotKey = "";
    public static String secondSlotKey = "";
    public static String fifthSlotKey = "";
    public static String sixthSlotKey = "";
    public static String seventhSlotKey = "";
    public static String eighthSlotKey = "";
    public static String ninthSlotKey = "";
    public static String clockPosKey = "";
    public static String clockSizeKey = "";
    public static String backKeyMapping = "";
    public static int defaultIndex = -1;
    public static int secondSlotIndex = -1;
    public static int thirdSlotIndex = -1;
    public static int fourthSlotIndex = -1;
    public static int fifthSlotIndex = -1;
    public static int sixthSlotIndex = -1;
    public static int selectedIndex = -1;
    public static int eighthSlotIndex = -1;
    public static int ninthSlotIndex = -1;
    public static int tenthSlotIndex = -1;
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
    private String keyFuncTitle;
    private String keyFuncInfo;
    private String keyFuncHint;
    private String keyFuncTip;
    private String keyFuncExtra;
    private String defaultOrder;
    private String fourthKeyLabel;
    private String fifthKeyLabel;
    private String eighthKeyLabel;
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
    private int counter;
    private int arrowIndex;
    private int pendingCount;
    private int selectedPosition;
    private int repeatCount;
    private int holdCount;
    private int backIndex;
    private int pressCount;
    private int releaseCount;
    private int backKeyCode;
    private AppSettings activity;
    private Context context;
    private SharedPreferences defaultPrefs;
    private SharedPreferences prefs;
    private DataCache dataCache;
    private UpdateManager navigator;

    public ButtonMappingDefaults(AppSettings activity, Context context, SharedPreferences defaultPrefs,
            SharedPreferences prefs, DataCache dataCache, UpdateManager navigator) {
        this.activity = activity;
        this.context = context;
        this.defaultPrefs = defaultPrefs;
        this.prefs = prefs;
        this.dataCache = dataCache;
        this.navigator = navigator;
    }

    // Each handler below closes the long-press mapping layout and opens the mapping dialog for one button.
    private void showFirstPanel(View view) {
        View root = rootView;
        int flag = Integer.parseInt("0");
        int offset = 1;
        if (flag == 0) {
            AppUtils.beginSharedAxisTransition((ViewGroup) root.findViewById(com.gardario.im.maxxonline.R.id.mainButtonsDialogLayout), true);
        }
        rootView.findViewById(com.gardario.im.maxxonline.R.id.longButtonsMappingLayout).setVisibility(8);
        int seed = LabelResolver.seed();
        String encoded = seed * 5 % seed == 0 ? "\u000b`e5" : StringTable.decode(17, "9ox~wuc|n%>=");
        int base;
        if (Integer.parseInt("0") != 0) {
            base = 49;
        } else {
            base = 72;
            offset = 170;
        }
        showDialog(LabelResolver.decode(encoded, offset + base, 30), rootView);
    }

    private void showSecondPanel(View view) {
        View root = rootView;
        int flag = Integer.parseInt("0");
        int offset = 1;
        if (flag == 0) {
            AppUtils.beginSharedAxisTransition((ViewGroup) root.findViewById(com.gardario.im.maxxonline.R.id.mainButtonsDialogLayout), true);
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
            mappingLayout.setVisibility(8);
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
        target.showDialog(FirebaseStorage$2.b(key, seed * 3 % seed == 0 ? "Ks|ti" : StringDecoder.decode("$wyxpuy;=61=", 69)), rootView);
    }

    private void showThirdPanel(View view) {
        View root = rootView;
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 5;
        } else {
            AppUtils.beginSharedAxisTransition((ViewGroup) root.findViewById(com.gardario.im.maxxonline.R.id.mainButtonsDialogLayout), true);
            step = 11;
        }
        (step != 0 ? rootView.findViewById(com.gardario.im.maxxonline.R.id.longButtonsMappingLayout) : null).setVisibility(8);
        int seed = TextDecoder.seed();
        showDialog(TextDecoder.decode(seed * 2 % seed != 0 ? FirebaseStorage$2.b(52, "on>n7?9s&(v%!&-zz+}&+&zx{wrq$|#+}+qx)~~") : "\f2;6", 192),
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
            AppUtils.beginSharedAxisTransition((ViewGroup) root.findViewById(com.gardario.im.maxxonline.R.id.mainButtonsDialogLayout), true);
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
            mappingLayout.setVisibility(8);
            step += 13;
            first = 31;
            second = 80;
            target = this;
        }
        int key = step != 0 ? first + (second + (second + first)) : 1;
        int seed = StringTable.seed();
        target.showDialog(StringTable.decode(key, seed * 2 % seed != 0 ? FirebaseStorage$2.b(1, "gnjwkmdson2/300") : "\u0005 \"c"), rootView);
    }

    private void showFifthPanel(View view) {
        View root = rootView;
        int flag = Integer.parseInt("0");
        int fallback = 1;
        int step;
        if (flag != 0) {
            step = 9;
        } else {
            AppUtils.beginSharedAxisTransition((ViewGroup) root.findViewById(com.gardario.im.maxxonline.R.id.mainButtonsDialogLayout), true);
            step = 5;
        }
        (step != 0 ? rootView.findViewById(com.gardario.im.maxxonline.R.id.longButtonsMappingLayout) : null).setVisibility(8);
        int seed = StringDecoder.seed();
        showDialog(StringDecoder.decode(seed * 5 % seed != 0 ? StringTable.decode(48, "\ud83a\udeb7") : "Ztuxs", Integer.parseInt("0") == 0 ? 282 : fallback), rootView);
    }

    private void showSixthPanel(View view) {
        View root = rootView;
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 14;
        } else {
            AppUtils.beginSharedAxisTransition((ViewGroup) root.findViewById(com.gardario.im.maxxonline.R.id.mainButtonsDialogLayout), true);
            step = 7;
        }
        (step != 0 ? rootView.findViewById(com.gardario.im.maxxonline.R.id.longButtonsMappingLayout) : null).setVisibility(8);
        int seed = LabelResolver.seed();
        showDialog(LabelResolver.decode(seed * 3 % seed != 0 ? TextDecoder.decode("mq$\u007f53kf(lj$/37ko!:~$p(}1>gq*-dkn115", 79) : "*~+{\ns?q\u007f", 5, 56),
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
                AppUtils.beginSharedAxisTransition((ViewGroup) root.findViewById(com.gardario.im.maxxonline.R.id.mainButtonsDialogLayout), true);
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
                mappingLayout.setVisibility(8);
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
            target.showDialog(FirebaseStorage$2.b(key,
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
            AppUtils.beginSharedAxisTransition((ViewGroup) root.findViewById(com.gardario.im.maxxonline.R.id.mainButtonsDialogLayout), true);
            step = 6;
        }
        (step != 0 ? rootView.findViewById(com.gardario.im.maxxonline.R.id.longButtonsMappingLayout) : null).setVisibility(8);
        int seed = TextDecoder.seed();
        String encoded = seed * 5 % seed != 0 ? TextDecoder.decode("r}{72i%\"\u007f{${6f`<&*{i`8316\"\"+1?9kv!$&p~3", 6) : "|h";
        int base;
        if (Integer.parseInt("0") != 0) {
            base = 19;
        } else {
            base = 67;
            offset = 105;
        }
        showDialog(TextDecoder.decode(encoded, base + offset), rootView);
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
            AppUtils.beginSharedAxisTransition((ViewGroup) root.findViewById(com.gardario.im.maxxonline.R.id.mainButtonsDialogLayout), true);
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
            mappingLayout.setVisibility(8);
            step += 2;
            first = 53;
            second = 125;
            target = this;
        }
        int key = step != 0 ? first + (second + (second + first)) : fallback;
        int seed = StringTable.seed();
        target.showDialog(StringTable.decode(key, seed * 5 % seed == 0 ? "67'5" : LabelResolver.decode("_`$6?=5z3?8x'76\u007f26f2,#dk&.yz?qcq", 54, 93)), rootView);
    }
}
