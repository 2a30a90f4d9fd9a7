package app.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import app.dialogs.AppUtils;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.util.views.ImVerticalList;
import app.player.AppSettings;
import strings.StringTable;
import tv.implayer.styles.ImMenuItem;
import decoding.StringDecoder;
import text.TextDecoder;
import labels.LabelResolver;

public class ButtonMappingDefaults {

    private Context context;
    private AppSettings activity;
    private View rootView;
    private boolean awaitingUpKey;
    private int selectedIndex2, counter;
    public static String firstActionName = "";
    public static String secondActionName = "";
    public static String thirdActionName = "";
    public static String fourthActionName = "";
    public static String fifthActionName = "";
    public static String sixthActionName = "";
    public static String seventhActionName = "";
    public static String eighthActionName = "";
    public static String ninthActionName = "";
    public static String tenthActionName = "";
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


    public static String mappingLabelOne = "";
    public static String mappingLabelTwo = "";
    public static String mappingLabelThree = "";
    public static String mappingLabelFour = "";
    public static String mappingLabelFive = "";
    public static String mappingLabelSix = "";
    private ImVerticalList verticalList;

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
                firstButtonLayout.setTitle(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 16) : "", 96) + AppUtils.getKeyName(ButtonMappingDefaults.firstKeyCode));
                int subSeed = StringDecoder.seed();
                firstButtonLayout.setSubTitle(StringDecoder.decode(subSeed * 4 % subSeed == 0 ? "" : StringTable.decode(34, ""), 88) + ButtonMappingDefaults.firstActionName);

            } else {
                int seed = StringDecoder.seed();
                firstButtonLayout.setTitle(StringDecoder.decode(seed * 5 % seed != 0 ? FirebaseStorage$2.b(88, "") : "", 184));
                firstButtonLayout.setSubTitle("");

            }

            if (ButtonMappingDefaults.secondKeyCode != -1) {

                int seed = StringDecoder.seed();
                secondButton.setTitle(StringDecoder.decode(seed * 2 % seed != 0 ? LabelResolver.decode("", 26, 25) : "", 298) + AppUtils.getKeyName(ButtonMappingDefaults.secondKeyCode));
                int subSeed = StringDecoder.seed();
                secondButton.setSubTitle(StringDecoder.decode(subSeed * 5 % subSeed != 0 ? StringTable.decode(103, "") : "", 114) + ButtonMappingDefaults.secondActionName);

            } else {
                int seed = StringDecoder.seed();
                secondButton.setTitle(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 104), 3));
                secondButton.setSubTitle("");

            }

            if (ButtonMappingDefaults.thirdKeyCode != -1) {

                int seed = StringDecoder.seed();
                thirdButton.setTitle(StringDecoder.decode(seed * 2 % seed == 0 ? "" : LabelResolver.decode("", 39, 39), 6) + AppUtils.getKeyName(ButtonMappingDefaults.thirdKeyCode));
                int subSeed = StringDecoder.seed();
                thirdButton.setSubTitle(StringDecoder.decode(subSeed * 3 % subSeed != 0 ? StringTable.decode(70, "") : "", 43) + ButtonMappingDefaults.thirdActionName);

            } else {
                int seed = StringDecoder.seed();
                thirdButton.setTitle(StringDecoder.decode(seed * 4 % seed != 0 ? StringTable.decode(94, "") : "", 286));
                thirdButton.setSubTitle("");

            }

            if (ButtonMappingDefaults.fourthKeyCode != -1) {

                int seed = StringDecoder.seed();
                forthButton.setTitle(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 17), 312) + AppUtils.getKeyName(ButtonMappingDefaults.fourthKeyCode));
                int subSeed = StringDecoder.seed();
                forthButton.setSubTitle(StringDecoder.decode(subSeed * 3 % subSeed == 0 ? "" : LabelResolver.decode("", 80, 102), 13) + ButtonMappingDefaults.fourthActionName);

            } else {
                int seed = StringDecoder.seed();
                forthButton.setTitle(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 124), 136));
                forthButton.setSubTitle("");

            }

            if (ButtonMappingDefaults.fifthKeyCode != -1) {

                int seed = StringDecoder.seed();
                fifthButton.setTitle(StringDecoder.decode(seed * 5 % seed != 0 ? StringTable.decode(44, "") : "", 104) + AppUtils.getKeyName(ButtonMappingDefaults.fifthKeyCode));
                int subSeed = StringDecoder.seed();
                fifthButton.setSubTitle(StringDecoder.decode(subSeed * 4 % subSeed != 0 ? TextDecoder.decode("", 2) : "", -86) + ButtonMappingDefaults.fifthActionName);

            } else {
                int seed = StringDecoder.seed();
                fifthButton.setTitle(StringDecoder.decode(seed * 4 % seed != 0 ? FirebaseStorage$2.b(78, "") : "", 561));
                fifthButton.setSubTitle("");

            }


            if (ButtonMappingDefaults.sixthKeyCode != -1) {

                int seed = StringDecoder.seed();
                sixthButton.setTitle(StringDecoder.decode(seed * 5 % seed != 0 ? FirebaseStorage$2.b(19, "") : "", 216) + AppUtils.getKeyName(ButtonMappingDefaults.sixthKeyCode));
                int subSeed = StringDecoder.seed();
                sixthButton.setSubTitle(StringDecoder.decode(subSeed * 2 % subSeed == 0 ? "" : TextDecoder.decode("", 28), 76) + ButtonMappingDefaults.sixthActionName);

            } else {
                int seed = StringDecoder.seed();
                sixthButton.setTitle(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringTable.decode(45, ""), 292));
                sixthButton.setSubTitle("");

            }


            if (ButtonMappingDefaults.seventhKeyCode != -1) {

                int seed = StringDecoder.seed();
                seventhButton.setTitle(StringDecoder.decode(seed * 3 % seed != 0 ? LabelResolver.decode("", 86, 19) : "", 609) + AppUtils.getKeyName(ButtonMappingDefaults.seventhKeyCode));
                int subSeed = StringDecoder.seed();
                seventhButton.setSubTitle(StringDecoder.decode(subSeed * 5 % subSeed == 0 ? "" : FirebaseStorage$2.b(113, ""), 186) + ButtonMappingDefaults.seventhActionName);

            } else {
                int seed = StringDecoder.seed();
                seventhButton.setTitle(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 104), 176));
                seventhButton.setSubTitle("");

            }

            if (ButtonMappingDefaults.eighthKeyCode != -1) {

                int seed = StringDecoder.seed();
                eightButton.setTitle(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringTable.decode(14, ""), 250) + AppUtils.getKeyName(ButtonMappingDefaults.eighthKeyCode));
                int subSeed = StringDecoder.seed();
                eightButton.setSubTitle(StringDecoder.decode(subSeed * 4 % subSeed == 0 ? "" : StringTable.decode(51, ""), 1519) + ButtonMappingDefaults.eighthActionName);

            } else {
                int seed = StringDecoder.seed();
                eightButton.setTitle(StringDecoder.decode(seed * 4 % seed != 0 ? LabelResolver.decode("", 66, 59) : "", 95));
                eightButton.setSubTitle("");

            }

            if (ButtonMappingDefaults.ninthKeyCode != -1) {

                int seed = StringDecoder.seed();
                nineButton.setTitle(StringDecoder.decode(seed * 4 % seed != 0 ? StringTable.decode(31, "") : "", 144) + AppUtils.getKeyName(ButtonMappingDefaults.ninthKeyCode));
                int subSeed = StringDecoder.seed();
                nineButton.setSubTitle(StringDecoder.decode(subSeed * 4 % subSeed == 0 ? "" : StringTable.decode(87, ""), 272) + ButtonMappingDefaults.ninthActionName);

            } else {
                int seed = StringDecoder.seed();
                nineButton.setTitle(StringDecoder.decode(seed * 2 % seed != 0 ? FirebaseStorage$2.b(113, "") : "", 561));
                nineButton.setSubTitle("");

            }

            if (ButtonMappingDefaults.tenthKeyCode != -1) {

                int seed = StringDecoder.seed();
                tenButton.setTitle(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 94) : "", 280) + AppUtils.getKeyName(ButtonMappingDefaults.tenthKeyCode));
                int subSeed = StringDecoder.seed();
                tenButton.setSubTitle(StringDecoder.decode(subSeed * 3 % subSeed == 0 ? "" : LabelResolver.decode("", 83, 55), 174) + ButtonMappingDefaults.tenthActionName);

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



}
