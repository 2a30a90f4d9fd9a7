package app.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.gardario.im.maxxonline.R;
import com.gardario.im.util.views.ImVerticalList;

import app.AppSettings;

import text.TextDecoder;

import tv.implayer.styles.ImMenuItem;

import app.dialogs.AppUtils;

public class ButtonMappingDefaults {


    public static int selectedIndex = -1;
    private AppSettings activity;
    private ImVerticalList verticalList;
    private View rootView;
    private int selectedIndex2;
    private Context context;
    private boolean awaitingUpKey;
    public static String lastValue = "";
    public static String defaultValue = "";


    public static String centerSubtitleOverride = "";
    public static String leftSubtitleOverride = "";
    public static String rightSubtitleOverride = "";
    public static String backSubtitleOverride = "";
    public static String playSubtitleOverride = "";
    public static String pauseSubtitleOverride = "";
    public static String playPauseSubtitleOverride = "";
    public static String menuSubtitleOverride = "";
    public static String rwSubtitleOverride = "";
    public static String forwardSubtitleOverride = "";


    // Shows the long-press mapping items with their current actions (stored overrides win over
    // the defaults) and attaches their click handlers.
    public void updateLayout(boolean isClickedFromClickOrInitiate) {
        if (AppSettings.longPressMappingEnabled) {
            if (!isClickedFromClickOrInitiate) {
                AppUtils.beginSharedAxisTransition((ViewGroup) rootView.findViewById(R.id.layout), true);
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


}
