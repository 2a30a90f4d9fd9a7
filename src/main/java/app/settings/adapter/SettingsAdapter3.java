/*
 * Shows a fixed list of 17 settings rows in a RecyclerView and sends the user's actions on them to
 * a ButtonMappingDefaults controller. getItemViewType sorts each position into one of three kinds:
 * a switch row, a button row for the theme, or a sub-menu row that shows the current value for
 * language, clock size, clock position or font size. createHolder inflates the matching layout,
 * and bindItem fills in the title, subtitle or switch state, the section header and the click and
 * focus listeners. Switch states come from static AppSettings fields, and some subtitles come from
 * the SharedPreferences given to the constructor. Most binding methods catch
 * CustomizationSettingsAdapter$NullPointerException and ignore it, which leaves that row only
 * partly bound.
 */
package app.settings.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.ButtonMappingDefaults;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.modules.settings.adapters.CustomizationSettingsAdapter$NullPointerException;

import main.AppSettings;

import strings.StringTable;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSettingsButton;
import tv.implayer.styles.ImSwitch;

import codec.StringDecoder;

import text.TextDecoder;

import labels.LabelResolver;

/**
 * Adapter positions and row identities are the same numbers here: positions 0 to 16 are bound, and
 * each is compared against the row fields below.
 */
public class SettingsAdapter3 extends RecyclerView.Adapter {
    private final Context context;

    public final int rowLanguage = 0;
    /**
     * Each row constant is the previous one plus one, giving rowScaling 1, rowTheme 2,
     * rowNotifications 3, up to rowRecordingLogo 16. getTitle, bindHeader and setSwitchState
     * switch on literal numbers rather than these fields, so adding or moving a row means
     * renumbering those switches too.
     */
    public final int rowScaling         = rowLanguage + 1;
    public final int rowTheme           = rowScaling + 1;
    public final int rowHowToSwap = 99;
    public final int rowNotifications   = rowTheme + 1;
    public final int rowEpgBright       = rowNotifications + 1;
    public final int rowOneLineEpg      = rowEpgBright + 1;
    public final int rowClock           = rowOneLineEpg + 1;
    public final int rowClockSize       = rowClock + 1;
    public final int rowClockPosition   = rowClockSize + 1;
    public final int rowFontSize        = rowClockPosition + 1;
    public final int rowSports          = rowFontSize + 1;
    public final int rowVod             = rowSports + 1;
    public final int rowCatchup         = rowVod + 1;
    public final int rowRecordingReminders = rowCatchup + 1;
    public final int rowMultiview        = rowRecordingReminders + 1;
    public final int rowColoredButtons   = rowMultiview + 1;
    public final int rowRecordingLogo    = rowColoredButtons + 1;

    /**
     * Read in bindItem for the language and clock position subtitles (string values) and the clock
     * size subtitle (an int value).
     */
    private SharedPreferences prefs;
    /**
     * Receives every click and focus-gain event from the rows. It opens the option pickers,
     * records switch changes and updates the option text.
     */
    private final ButtonMappingDefaults controller;

    public SettingsAdapter3(ButtonMappingDefaults controller,SharedPreferences prefs, Context context) {
        this.controller = controller;
        this.prefs = prefs;
        this.context = context;
    }

    /**
     * Shows a section header above three rows: position 0 (language), 1 (themes and skins, above
     * the scaling switch) and 10 (app menu, above the sports switch). Every other position sets
     * the label to GONE, because view holders are recycled; without that, a reused holder would
     * keep the header of the row it showed before.
     */
    private void bindHeader(TextView label, int position) {
        try {
            switch (position) {
                case 10:
                    label.setVisibility(View.VISIBLE);
                    label.setText(context.getString(R.string.app_menu));
                    break;
                case 1:
                    label.setVisibility(View.VISIBLE);
                    label.setText(context.getString(R.string.themes_skins));
                    break;
                case rowLanguage:
                    String customized = context.getString(R.string.app_language);
                    label.setVisibility(View.VISIBLE);
                    label.setText(customized);
                    break;
                default:
                    label.setVisibility(View.GONE);
                    break;
            }

        } catch (CustomizationSettingsAdapter$NullPointerException e) {

        }
    }

    /**
     * Maps a position to its row title through literal cases that match the row constants, for
     * example case 9 is rowFontSize and case 8 is rowClockPosition even though they are listed in
     * the other order. A position with no case returns the empty string. null is returned only
     * when the caught exception is thrown.
     */
    private String getTitle(int position) {
        try {
            String customized = "";
            switch (position) {
                case 1:
                    customized = context.getString(R.string.use_app_scaling_mode);
                    break;
                case rowLanguage:
                    customized = context.getString(R.string.choose_language);
                    break;
                case 2:
                    customized = context.getString(R.string.change_theme);
                    break;
                case 3:
                    customized = context.getString(R.string.disable_app_notification);
                    break;
                case 4:
                    customized = context.getString(R.string.keep_epg_lines_bright_all_time);
                    break;
                case 5:
                    customized = context.getString(R.string.use_one_line_epg);
                    break;
                case 6:
                    customized = context.getString(R.string.always_show_clock_on_screen);
                    break;
                case 7:
                    customized = context.getString(R.string.change_clock_size);
                    break;
                case 9:
                    customized = context.getString(R.string.change_the_app_font_size);
                    break;
                case 8:
                    customized = context.getString(R.string.set_onscreen_clock_position);
                    break;
                case 10:
                    customized = context.getString(R.string.hide_sports_schedules);
                    break;
                case 11:
                    customized = context.getString(R.string.hide_vod_and_series_from_the_menu);
                    break;
                case 12:
                    customized = context.getString(R.string.hide_catchup_mode_menu);
                    break;
                case 13:
                    customized = context.getString(R.string.hide_recording_reminders_from_menu);
                    break;
                case 14:
                    customized = context.getString(R.string.hide_multiview);
                    break;
                case 15:
                    customized = context.getString(R.string.hide_colored_buttons);
                    break;
                case 16:
                    customized = context.getString(R.string.hide_recording_logo_when_live_recording);
                    break;

            }
            return customized;
        } catch (CustomizationSettingsAdapter$NullPointerException e) {

        }
        return null;
    }

    /**
     * Picker rows go first: language, clock size, clock position, font size and theme each call
     * their own controller method and return. Only the remaining positions reach the ImSwitch
     * cast. That cast holds because getItemViewType gives those positions type 0, which inflates
     * the switch layout.
     */
    private void onItemClick(int position, SettingsViewHolder holder, View view) {
        try {
            if (position != rowLanguage) {
                if (position == rowClockSize) {
                    controller.bindClockSizeOptions();
                    return;
                } else if (position == rowClockPosition) {
                    controller.bindClockPositionRadios();
                    return;
                } else if (position == rowFontSize) {
                    controller.bindFontSizeRadios();
                    return;
                } else if (position == rowTheme) {
                    controller.showModeDialog();
                    return;
                }

                // The switch's checked state is read at click time and passed along with this
                // adapter and the position, so the controller can tell which setting changed and
                // to what value.
                boolean checkStateChange = ((ImSwitch)holder.row).getSwitch().isChecked();
                controller.onSettingChanged(this, checkStateChange, position);

                return;
            }
            controller.bindLanguageRadios();
        } catch (CustomizationSettingsAdapter$NullPointerException e) {

        }
    }

    /**
     * Only gaining focus updates the option text; losing focus does nothing.
     */
    private void onFocusChanged(int position, View view, boolean hasFocus) {
        if (hasFocus) {
            controller.setOptionText(this, position);
        }
    }

    /**
     * Copies one static AppSettings flag into the row's switch. There are cases for 1, 3 to 6 and
     * 10 to 16, which is exactly the set of positions bindItem sends here. A position outside that
     * set falls to the empty default and leaves the switch as it was.
     */
    private void setSwitchState(LinearLayout view, int position) {
        switch (position) {
            // Case 1 ends with break rather than return, but since nothing follows the switch,
            // both leave the method the same way.
            case 1:
                try {
                    ((ImSwitch)view).getSwitch().setChecked(AppSettings.scalingEnabled);
                    break;
                } catch (CustomizationSettingsAdapter$NullPointerException ignored) {

                    return;
                }
            case 3:
                try {
                    ((ImSwitch)view).getSwitch().setChecked(AppSettings.notificationsDisabled);
                    return;
                } catch (CustomizationSettingsAdapter$NullPointerException ignored) {

                    return;
                }
            case 4:
                try {
                    ((ImSwitch)view).getSwitch().setChecked(AppSettings.epgBrightEnabled);
                    return;
                } catch (CustomizationSettingsAdapter$NullPointerException e2) {

                    return;
                }
            case 5:
                try {
                    ((ImSwitch)view).getSwitch().setChecked(AppSettings.oneLineEpg);
                    return;
                } catch (CustomizationSettingsAdapter$NullPointerException e3) {

                    return;
                }
            case 6:
                try {
                    ((ImSwitch)view).getSwitch().setChecked(AppSettings.alwaysShowClock);
                    return;
                } catch (CustomizationSettingsAdapter$NullPointerException e4) {

                    return;
                }
            case 10:
                try {
                    ((ImSwitch)view).getSwitch().setChecked(AppSettings.sportsHidden);
                    return;
                } catch (CustomizationSettingsAdapter$NullPointerException e5) {

                    return;
                }
            case 11:
                try {
                    ((ImSwitch)view).getSwitch().setChecked(AppSettings.vodHidden);
                    return;
                } catch (CustomizationSettingsAdapter$NullPointerException e6) {

                    return;
                }
            case 12:
                try {
                    ((ImSwitch)view).getSwitch().setChecked(AppSettings.catchupHidden);
                    return;
                } catch (CustomizationSettingsAdapter$NullPointerException e7) {

                    return;
                }
            case 13:
                try {
                    ((ImSwitch)view).getSwitch().setChecked(AppSettings.recordingRemindersHidden);
                    return;
                } catch (CustomizationSettingsAdapter$NullPointerException e8) {

                    return;
                }
            case 14:
                try {
                    ((ImSwitch)view).getSwitch().setChecked(AppSettings.multiviewHidden);
                    return;
                } catch (CustomizationSettingsAdapter$NullPointerException e9) {

                    return;
                }
            case 15:
                try {
                    ((ImSwitch)view).getSwitch().setChecked(AppSettings.hideColoredButtons);
                    return;
                } catch (CustomizationSettingsAdapter$NullPointerException ex) {

                    return;
                }
            case 16:
                try {
                    ((ImSwitch)view).getSwitch().setChecked(AppSettings.recordingLogoHidden);
                    return;
                } catch (CustomizationSettingsAdapter$NullPointerException e10) {

                    return;
                }
            default:

        }
    }

    /**
     * Binds one row along one of five paths: language, clock size, clock position and font size
     * (title plus a "current" subtitle), theme (button text only), and every other position
     * (switch state plus title). After any path it attaches the click listener, the header and the
     * focus listener. The locals set before the try are defaults that the branches below read or
     * overwrite.
     */
    public void bindItem(SettingsViewHolder viewHolder, int position) {
        String selected = "";
        int headerStep = 14;
        String digits = "0";
        int keyStep = 9;
        int languageIndex = 4;
        String fallback = null;
        try {
            // Language row: reads the stored language value, turns it into languageIndex, and
            // shows the matching label after the "current" text.
            if (position == rowLanguage) {
                SharedPreferences preferences = this.prefs;
                int seed = LabelResolver.seed();
                // The key and the default value for the language preference are both built with
                // LabelResolver.decode. Which input string goes to the outer decode call depends
                // on the result of the seed check.
                String prefKey = LabelResolver.decode(seed * 4 % seed != 0 ? LabelResolver.decode("", 11, 126) : "",
                        Integer.parseInt("0") != 0 ? 1 : 222, 68);
                int seed1 = LabelResolver.seed();
                String defaultValue = seed1 * 3 % seed1 == 0 ? "" : StringTable.decode(111, "");
                int offset;
                int key;
                // Integer.parseInt("0") is always 0, so the else branch runs and the default is
                // decoded with offset 326 and key 36.
                if (Integer.parseInt("0") != 0) {
                    offset = 1;
                    key = 0;
                } else {
                    offset = 326;
                    key = 36;
                }
                // If nothing is stored under the key, getString returns the decoded default. That
                // default then goes through the same matching below as a stored value would.
                String language = preferences.getString(prefKey, LabelResolver.decode(defaultValue, offset, key));
                // Maps the stored language value to an index into the label switch below
                switch (language.hashCode()) {
                    case -887328209: {
                        int check = LabelResolver.seed();
                        if (language.equals(LabelResolver.decode(check * 2 % check == 0 ? "" : StringTable.decode(122, ""), 4, 53))) {
                            languageIndex = 0;
                            break;
                        }
                        languageIndex = -1;
                        break;
                    }
                    case 3121: {
                        int check = LabelResolver.seed();
                        if (language.equals(LabelResolver.decode(check * 4 % check == 0 ? ""
                                : LabelResolver.decode("", 64, 14), 154, 29))) {
                            languageIndex = 10;
                            break;
                        }
                        languageIndex = -1;
                        break;
                    }
                    // A match here breaks without assigning, so languageIndex keeps its initial 4.
                    // Index 4 selects the deutsch_german resource below.
                    case 3201: {
                        int check = LabelResolver.seed();
                        if (language.equals(LabelResolver.decode(check * 3 % check == 0 ? ""
                                : StringDecoder.decode("", 65), 1435, 13))) {
                            break;
                        }
                        languageIndex = -1;
                        break;
                    }
                    case 3241: {
                        int check = LabelResolver.seed();
                        if (language.equals(LabelResolver.decode(check * 4 % check == 0 ? ""
                                : FirebaseStorage$2.b(63, ""), 190, 31))) {
                            languageIndex = 1;
                            break;
                        }
                        languageIndex = -1;
                        break;
                    }
                    case 3246: {
                        int check = LabelResolver.seed();
                        if (language.equals(LabelResolver.decode(check * 4 % check == 0 ? "" : TextDecoder.decode("", 126), 224, 60))) {
                            languageIndex = 2;
                            break;
                        }
                        languageIndex = -1;
                        break;
                    }
                    case 3276: {
                        int check = LabelResolver.seed();
                        if (language.equals(LabelResolver.decode(check * 4 % check == 0 ? ""
                                : FirebaseStorage$2.b(113, ""), 120, 9))) {
                            languageIndex = 3;
                            break;
                        }
                        languageIndex = -1;
                        break;
                    }
                    case 3371: {
                        int check = LabelResolver.seed();
                        if (language.equals(LabelResolver.decode(check * 5 % check != 0
                                ? FirebaseStorage$2.b(32, "") : "", 62, 113))) {
                            languageIndex = 7;
                            break;
                        }
                        languageIndex = -1;
                        break;
                    }
                    case 3518: {
                        int check = LabelResolver.seed();
                        if (language.equals(LabelResolver.decode(check * 3 % check == 0 ? "" : TextDecoder.decode("", 104), 198, 80))) {
                            languageIndex = 5;
                            break;
                        }
                        languageIndex = -1;
                        break;
                    }
                    case 3580: {
                        int check = LabelResolver.seed();
                        if (language.equals(LabelResolver.decode(check * 5 % check != 0
                                ? TextDecoder.decode("", 111) : "", 148, 42))) {
                            languageIndex = 9;
                            break;
                        }
                        languageIndex = -1;
                        break;
                    }
                    case 3588: {
                        int check = LabelResolver.seed();
                        if (language.equals(LabelResolver.decode(check * 3 % check != 0
                                ? StringDecoder.decode("", 39) : "", 180, 126))) {
                            languageIndex = 12;
                            break;
                        }
                        languageIndex = -1;
                        break;
                    }
                    case 3651: {
                        int check = LabelResolver.seed();
                        if (language.equals(LabelResolver.decode(check * 4 % check == 0 ? ""
                                : FirebaseStorage$2.b(53, ""), 195, 16))) {
                            languageIndex = 6;
                            break;
                        }
                        languageIndex = -1;
                        break;
                    }
                    case 3683: {
                        int check = LabelResolver.seed();
                        if (language.equals(LabelResolver.decode(check * 2 % check == 0 ? "" : StringDecoder.decode("", 43), 217, 112))) {
                            languageIndex = 11;
                            break;
                        }
                        languageIndex = -1;
                        break;
                    }
                    case 3710: {
                        int check = LabelResolver.seed();
                        if (language.equals(LabelResolver.decode(check * 3 % check == 0 ? "" : StringTable.decode(33, ""), 202, 120))) {
                            languageIndex = 8;
                            break;
                        }
                        languageIndex = -1;
                        break;
                    }
                    default:
                        languageIndex = -1;
                        break;
                }
                // Turns the index into a display label. Index 0 takes a label from
                // LabelResolver.decode, and 1 to 12 take string resources. For -1, selected stays
                // "" and the subtitle shows only the "current" text.
                switch (languageIndex) {
                    case 0: {
                        int check = LabelResolver.seed();
                        selected = LabelResolver.decode(check * 3 % check != 0
                                ? LabelResolver.decode("", 125, 98) : "", 182, 49);
                        break;
                    }
                    case 1:
                        selected = context.getString(R.string.english);
                        break;
                    case 2:
                        selected = context.getString(R.string.espa_ol_spanish);
                        break;
                    case 3:
                        selected = context.getString(R.string.fran_ais_french);
                        break;
                    case 4:
                        selected = context.getString(R.string.deutsch_german);
                        break;
                    case 5:
                        selected = context.getString(R.string.nederlands_dutch);
                        break;
                    case 6:
                        selected = context.getString(R.string.russian);
                        break;
                    case 7:
                        selected = context.getString(R.string.italiano_italian);
                        break;
                    case 8:
                        selected = context.getString(R.string.t_rk_e_turkish);
                        break;
                    case 9:
                        selected = context.getString(R.string.j_zyk_polski_polish);
                        break;
                    case 10:
                        selected = context.getString(R.string.arabic);
                        break;
                    case 11:
                        selected = context.getString(R.string.swedish_svenska);
                        break;
                    case 12:
                        selected = context.getString(R.string.português_portuguese);
                        break;
                    default:
                        break;
                }
                LinearLayout layout = viewHolder.row;
                int step;
                // The parseInt test is always false, so the title is always set and step is 7.
                // Because step is nonzero, item and builder are always created, and digits stays
                // "0".
                if (Integer.parseInt("0") != 0) {
                    digits = "0";
                    step = 15;
                } else {
                    ((ImMenuItem) layout).setTitle(getTitle(position));
                    step = 7;
                }
                ImMenuItem item;
                StringBuilder builder;
                if (step != 0) {
                    item = (ImMenuItem) viewHolder.row;
                    builder = new StringBuilder();
                    digits = "0";
                } else {
                    item = null;
                    builder = null;
                }
                // digits is "0", so the prefix is always R.string.current and the null fallback is
                // never appended. For example, a matched index 1 gives the current text followed
                // by the english resource.
                item.setSubTitle(builder.append(Integer.parseInt(digits) == 0 ? context.getString(R.string.current) : fallback)
                        .append(selected).toString());
            } else {
                // base is used only by the font size branch, which replaces it with 109 before
                // use.
                int base = 22;
                // Clock size row: its subtitle is the "current" text followed by the int stored
                // under a decoded key. If nothing is stored, the default 22 is shown, so the
                // subtitle ends in "22".
                if (position == rowClockSize) {
                    LinearLayout layout = viewHolder.row;
                    int step;
                    if (Integer.parseInt("0") != 0) {
                        digits = "0";
                        step = 6;
                    } else {
                        ((ImMenuItem) layout).setTitle(getTitle(position));
                        step = 13;
                    }
                    ImMenuItem item;
                    StringBuilder builder;
                    if (step != 0) {
                        item = (ImMenuItem) viewHolder.row;
                        builder = new StringBuilder();
                        digits = "0";
                    } else {
                        item = null;
                        builder = null;
                    }
                    StringBuilder prefix = builder.append(Integer.parseInt(digits) == 0
                            ? context.getString(R.string.current) : fallback);
                    SharedPreferences preferences = this.prefs;
                    int seed = LabelResolver.seed();
                    item.setSubTitle(prefix.append(preferences.getInt(LabelResolver.decode(seed * 5 % seed != 0
                            ? StringTable.decode(13, "") : "", 6, 59), 22)).toString());
                } else if (position == rowClockPosition) {
                    // Clock position row: same title and prefix steps as above, then the stored
                    // string value is appended.
                    LinearLayout layout = viewHolder.row;
                    int step;
                    if (Integer.parseInt("0") != 0) {
                        digits = "0";
                        step = 8;
                    } else {
                        ((ImMenuItem) layout).setTitle(getTitle(position));
                        step = 15;
                    }
                    ImMenuItem item;
                    StringBuilder builder;
                    if (step != 0) {
                        item = (ImMenuItem) viewHolder.row;
                        builder = new StringBuilder();
                        digits = "0";
                    } else {
                        item = null;
                        builder = null;
                    }
                    StringBuilder prefix = builder.append(Integer.parseInt(digits) == 0
                            ? context.getString(R.string.current) : fallback);
                    SharedPreferences preferences = this.prefs;
                    int seed = LabelResolver.seed();
                    String prefKey;
                    if (seed * 4 % seed != 0) {
                        prefKey = StringTable.decode(103, "");
                    } else {
                        prefKey = "";
                    }
                    int offsetHead;
                    int offsetTail;
                    // Since parseInt("0") is 0, the else branch sets offsetHead 18, offsetTail 42
                    // and keyStep 11. The next check then always decodes the key, with offset 18 +
                    // 42 = 60 and key 64.
                    if (Integer.parseInt("0") != 0) {
                        offsetHead = 12;
                        offsetTail = 1;
                    } else {
                        offsetHead = 18;
                        offsetTail = 42;
                        keyStep = 11;
                    }
                    int seed1;
                    if (keyStep != 0) {
                        prefKey = LabelResolver.decode(prefKey, offsetHead + offsetTail, 64);
                        seed1 = LabelResolver.seed();
                    } else {
                        seed1 = 1;
                    }
                    String defaultValue = seed1 * 5 % seed1 == 0 ? "" : FirebaseStorage$2.b(4, "");
                    int offset;
                    int key;
                    // If nothing is stored under the key, the decoded default (offset 158, key 23)
                    // is shown instead.
                    if (Integer.parseInt("0") != 0) {
                        offset = 1;
                        key = 0;
                    } else {
                        offset = 158;
                        key = 23;
                    }
                    item.setSubTitle(prefix.append(preferences.getString(prefKey, LabelResolver.decode(defaultValue, offset, key))).toString());
                } else if (position == rowFontSize) {
                    // Font size row: AppSettings.fontSize is compared against four decoded values
                    // in turn, and the first match picks the label, from default down to extra
                    // small. If none match, selected stays "" and only the "current" text is
                    // shown.
                    String fontSize = AppSettings.fontSize;
                    int seed = LabelResolver.seed();
                    String encoded = seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 21);
                    int extra;
                    // The else branch always runs, so the first comparison decodes with offset 109
                    // + 153 = 262 and key 1.
                    if (Integer.parseInt("0") != 0) {
                        extra = 1;
                    } else {
                        base = 109;
                        extra = 153;
                    }
                    if (fontSize.equals(LabelResolver.decode(encoded, base + extra, 1))) {
                        selected = context.getString(R.string.default_buffer);
                    } else {
                        String largeCheck = AppSettings.fontSize;
                        int seed1 = LabelResolver.seed();
                        if (largeCheck.equals(LabelResolver.decode(seed1 * 2 % seed1 == 0 ? ""
                                : FirebaseStorage$2.b(91, ""), 264, 43))) {
                            selected = context.getString(R.string.large);
                        } else {
                            String extraLargeCheck = AppSettings.fontSize;
                            int seed2 = LabelResolver.seed();
                            if (extraLargeCheck.equals(LabelResolver.decode(seed2 * 3 % seed2 == 0 ? ""
                                    : StringTable.decode(106, ""), 78, 114))) {
                                selected = context.getString(R.string.extra_large);
                            } else {
                                String extraSmallCheck = AppSettings.fontSize;
                                int seed3 = LabelResolver.seed();
                                if (extraSmallCheck.equals(LabelResolver.decode(seed3 * 3 % seed3 != 0
                                        ? StringTable.decode(97, "") : "", 219, 28))) {
                                    selected = context.getString(R.string.extra_small);
                                }
                            }
                        }
                    }
                    LinearLayout layout = viewHolder.row;
                    int step;
                    if (Integer.parseInt("0") != 0) {
                        digits = "0";
                        step = 14;
                    } else {
                        ((ImMenuItem) layout).setTitle(getTitle(position));
                        step = 10;
                    }
                    ImMenuItem item;
                    StringBuilder builder;
                    if (step != 0) {
                        item = (ImMenuItem) viewHolder.row;
                        builder = new StringBuilder();
                        digits = "0";
                    } else {
                        item = null;
                        builder = null;
                    }
                    item.setSubTitle(builder.append(Integer.parseInt(digits) == 0 ? context.getString(R.string.current) : fallback)
                            .append(selected).toString());
                } else if (position == rowTheme) {
                    ((ImSettingsButton)viewHolder.row).setText(getTitle(position));
                } else {
                    // Every remaining position uses the switch layout. Its checked state is set
                    // from AppSettings before the title text is applied.
                    setSwitchState((ImSwitch)viewHolder.row, position);
                    ((ImSwitch)viewHolder.row).setText(getTitle(position));
                }
            }
            View rowView = viewHolder.row;
            // parseInt("0") == 0 is always true, so every row gets a click listener and headerStep
            // becomes 13, which means the header is always bound. The lambda captures the position
            // at bind time. Rebinding a recycled holder replaces the listener, so it never keeps
            // an earlier row's position.
            if (Integer.parseInt("0") == 0) {
                rowView.setOnClickListener(view -> onItemClick(position, viewHolder, view));
                headerStep = 13;
            }
            if (headerStep != 0) {
                bindHeader(viewHolder.label, position);
            }
            // Set on every bind, for the same reason as the click listener.
            viewHolder.row.setOnFocusChangeListener((view, hasFocus) -> onFocusChanged(position, view, hasFocus));
        } catch (CustomizationSettingsAdapter$NullPointerException e) {

        }
    }

    /**
     * Holds the row view (R.id.layout) and its header label (R.id.text). Each of the three
     * inflated layouts needs both ids, because row is cast to ImSwitch, ImMenuItem or
     * ImSettingsButton depending on the view type.
     */
    public class SettingsViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout row;
        public TextView label;

        public SettingsViewHolder(View itemView) {
            super(itemView);
            row = itemView.findViewById(R.id.layout);
            label = itemView.findViewById(R.id.text);
        }


    }

    /**
     * View type 0 inflates the switch layout and 2 the buttons row. Any other type, in practice 1,
     * inflates the sub-menu layout.
     */
    public SettingsViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = viewType == 0 ? LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_switch_layout, parent, false) : viewType == 2 ? LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_buttons_row, parent, false) : LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_sub_layout, parent, false);
        return new SettingsViewHolder(view);
    }

    /**
     * Returns 1 for the four sub-menu rows, 2 for the theme row and 0 for the rest. These types
     * must match the casts in bindItem and onItemClick, or binding would cast a row to the wrong
     * widget class.
     */
    @Override
    public int getItemViewType(int position) {
        if (!(position == rowLanguage || position == rowClockSize || position == rowFontSize || position == rowClockPosition)) {
            if (position == rowTheme) {
                return 2;
            }
            return 0;
        }
        return 1;
    }

    /**
     * Fixed at 17, which is rowRecordingLogo + 1, so positions 0 to 16 are shown.
     */
    @Override
    public int getItemCount() {
        return 17;
    }

    /**
     * RecyclerView calls this for each visible position. If the caught exception is thrown, the
     * holder keeps whatever it showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindItem((SettingsViewHolder)holder, position);
        } catch (CustomizationSettingsAdapter$NullPointerException e) {

        }
    }

    /**
     * Returns null when the caught exception is thrown during inflation. Otherwise it returns the
     * holder for the given view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createHolder(parent, viewType);
        } catch (CustomizationSettingsAdapter$NullPointerException e) {
            return null;
        }
    }
}
