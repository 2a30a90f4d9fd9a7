package app.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gardario.im.maxxonline.R;
import com.gardario.im.util.views.ImVerticalList;

import app.settings.adapter.ButtonsSettingsAdapter;
import adapters.CustomizationAdapter;

import blur.Blur;
import app.dialogs.AppDialogs;

import settings.AppSettings;
import strings.AppStrings;
import tv.implayer.styles.ImSettingsButton;

public class ButtonMappingDefaults {
    /**
     * These are static, so their values are shared by every instance and last as long as the class
     * stays loaded. Keys start empty and indices start at -1.
     */
    public static String firstSlotKey = "";
    public static String sixthSlotKey = "";
    public static String seventhSlotKey = "";
    public static int eighthSlotIndex = -1;
    public static int ninthSlotIndex = -1;
    public static int tenthSlotIndex = -1;
    public static String backSubtitleOverride = "";
    public static String centerSubtitleOverride = "";
    public static String thirdSubtitleOverride = "";
    public static String fourthSubtitleOverride = "";

    private ImVerticalList verticalList;
    private ViewGroup rootGroup;
    private View rootView;
    private TextView infoText;
    private int counter;
    private int secondCounter;
    private AppSettings activity;
    private Context context;
    private SharedPreferences appPrefs;
    private SharedPreferences prefs;

    public void setOptionText(CustomizationAdapter adapter, int position) {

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
            infoText.setText(AppStrings.get(R.string.hide_rec_logo));
        } else if (position == 3) {
            infoText.setText(activity.getString(R.string.disable_app_notifications));
        } else if (position == 5) {
            // This uses the resource-id overload of setText, so the view resolves the string
            // itself.
            infoText.setText(R.string.one_line_epg_titles);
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
            Blur.with(context)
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
        Dialog builder = AppDialogs.createPauseDialog(context, false);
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
                CustomizationAdapter settingsAdapter = new CustomizationAdapter(this, prefs, context);
                verticalList.setAdapter(settingsAdapter);

                infoText.setText(context.getString(R.string.all_translations_are_made));

                rootGroup = rootView.findViewById(R.id.main);
                // Both lookups resolve the same view, because rootViewCopy holds the same
                // reference as rootView.
                rootGroup = rootViewCopy.findViewById(R.id.main);
                final LinearLayout customizationLayout = rootView.findViewById(R.id.customizationMainLayout);
                customizationLayout.setOnTouchListener((v, event) -> onCustomizationTouch(builderCopy, v, event));
                builder.setOnCancelListener(dialog -> onSecondDialogDismissed(dialog));
                CustomizationAdapter settingsAdapterCopy = settingsAdapter;
                builder.setOnKeyListener((dlg, keyCode, event) ->
                        onMenuKeyBack(settingsAdapterCopy, dlg, keyCode, event));
                verticalList.requestFocus();
                verticalList.setSelectedPosition(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
