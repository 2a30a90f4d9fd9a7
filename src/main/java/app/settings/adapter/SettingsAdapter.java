/*
 * Drives a fixed list of thirteen settings rows in a RecyclerView. getItemViewType maps each
 * position to one of three layouts, onCreateViewHolder inflates it through inflateRow, and
 * onBindViewHolder hands the position to bindRow. bindRow fills the title, subtitle or switch
 * state from SharedPreferences, AppSettings, BuildConfigFlags and PlaybackSettingsDialog statics,
 * then attaches click and focus listeners that call back into the PlaybackSettingsDialog listener.
 * Position numbers are the shared key: the row constants, the literal cases in each switch and the
 * view-type mapping must agree, or a cast to ImMenuItem, ImSettingsButton or ImSwitch throws
 * ClassCastException, which none of the catch blocks handle.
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

import app.settings.PlaybackSettingsDialog;

import com.gardario.im.maxxonline.R;
import com.gardario.im.modules.settings.adapters.AdvancedSettingsAdapter$NullPointerException;

import main.AppSettings;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSettingsButton;
import tv.implayer.styles.ImSwitch;

import config.BuildConfigFlags;

import text.TextDecoder;

/**
 * Extends the raw RecyclerView.Adapter, so the framework callbacks receive plain
 * RecyclerView.ViewHolder and must cast to RowHolder.
 */
public class SettingsAdapter extends RecyclerView.Adapter {

    /**
     * getItemViewType and onRowClick compare positions against these constants, while getRowTitle,
     * setSwitchState, updateHeader and bindRow repeat the same numbers as literals, so renumbering
     * a row means changing both places.
     */
    public final int rowPlaylistLoad = 0;
    public final int rowLaunchAtBoot = 1;
    public final int rowReduceAnim = 2;
    public final int rowAlwaysShowCc = 3;
    public final int rowClosedCaptions = 4;
    public final int rowFullScreenTimer = 5;
    public final int rowInfoPanelTimeout = 6;
    public final int rowCatchupType = 7;
    public final int rowAdditionalCatchup = 8;
    public final int rowAmPmClock = 9;
    public final int rowDisableTouch = 10;
    public final int rowConnQuality = 11;
    public final int rowVpnStatus = 12;
    /**
     * Receives every click and focus callback; the adapter passes itself to onSwitchChanged and
     * setDescription so the dialog knows the source.
     */
    private final PlaybackSettingsDialog listener;
    /**
     * Read only by setSwitchState, for rows 1 and 10; the adapter never writes to it.
     */
    private final SharedPreferences prefs;
    /**
     * Used for string resources only; inflation takes its context from the parent ViewGroup
     * instead.
     */
    private final Context context;

    public SettingsAdapter(PlaybackSettingsDialog listener, SharedPreferences prefs, Context context) {
        this.listener = listener;
        this.prefs = prefs;
        this.context = context;
    }

    /**
     * Maps positions 0 to 12 to string resources and any other position to an empty string; if the
     * catch fires it returns null, which callers pass straight to setTitle or setText.
     */
    private String getRowTitle(int position) {
        try {
            switch (position) {
                case 0:
                    return context.getString(R.string.on_playlist_load_do);
                case 1:
                    return context.getString(R.string.launch_app_at_device_boot);
                case 2:
                    return context.getString(R.string.reduce_app_anim);
                case 3:
                    return context.getString(R.string.always_show_cc);
                case 4:
                    return context.getString(R.string.closed_captions_configurations);
                case 5:
                    return context.getString(R.string.set_full_screen_timer);
                case 6:
                    return context.getString(R.string.set_info_panel_timeout);
                case 7:
                    return context.getString(R.string.set_catchup_type);
                case 8:
                    return context.getString(R.string.add_additional_catchup);
                case 9:
                    return context.getString(R.string.use_am_pm_style_clock);
                case 10:
                    return context.getString(R.string.force_disable_touch_screen_mode);
                case 11:
                    return context.getString(R.string.display_conn_quality_data);
                case 12:
                    return context.getString(R.string.show_vpn_status_at_channel_popup);
                default:
                    return "";
            }
        } catch (AdvancedSettingsAdapter$NullPointerException e) {
            return null;
        }

    }

    /**
     * Six positions open a dialog through the listener. Any other position is treated as a switch
     * and reports its current checked state, so position 2 matches no branch and ends in
     * onSwitchChanged(this, checked, 2). Button rows 4 and 8 are handled by their own branches
     * before the else.
     */
    private void onRowClick(int position, RowHolder holder, View v) {
        try {
            if (position == rowPlaylistLoad) {
                listener.showPlaylistChooser();
            } else if (position == rowCatchupType) {
                listener.showCatchupType();
            } else if (position == rowAdditionalCatchup) {
                listener.showSources();
            } else if (position == rowClosedCaptions) {
                listener.showInfoDialog();
            } else if (position == rowFullScreenTimer) {
                listener.showAutoFullScreen();
            } else if (position == rowInfoPanelTimeout) {
                listener.showPopUpTimer();
            } else {
                // The ImSwitch cast holds because every position from 0 to 12 that reaches this
                // branch gets view type 0 from getItemViewType.
                listener.onSwitchChanged(this, ((ImSwitch) holder.layoutView).getSwitch().isChecked(), position);
            }
        } catch (AdvancedSettingsAdapter$NullPointerException e) {

        }

    }

    /**
     * Acts only when focus is gained, so the description shown stays that of the row most recently
     * focused.
     */
    private void onRowFocusChange(int position, View v, boolean hasFocus) {
        if (hasFocus) {
            listener.setDescription(this, position);
        }
    }

    /**
     * Each switch row (1, 2, 3, 9, 10, 11, 12) has a case here, so every switch gets its state set
     * on every bind. Row 9 is inverted: it is checked when hideAmPm is false.
     */
    private void setSwitchState(LinearLayout layout, int position) {
        switch (position) {
            case 1:
                ((ImSwitch) layout).getSwitch().setChecked(prefs.getBoolean(TextDecoder.decode("", 52), false));
                break;
            case 2:
                ((ImSwitch) layout).getSwitch().setChecked(AppSettings.disableAnimations);
                break;
            case 3:
                ((ImSwitch) layout).getSwitch().setChecked(BuildConfigFlags.alwaysCaptions);
                break;
            case 9:
                ((ImSwitch) layout).getSwitch().setChecked(!AppSettings.hideAmPm);
                break;
            case 10:
                ((ImSwitch) layout).getSwitch().setChecked(prefs.getInt(TextDecoder.decode("", 144), -1) == 0);
                break;
            case 11:
                ((ImSwitch) layout).getSwitch().setChecked(AppSettings.showConnectionQuality);
                break;
            case 12:
                ((ImSwitch) layout).getSwitch().setChecked(AppSettings.showVpnIcon);
                break;
        }
    }

    /**
     * Section headers appear only above positions 0, 7 and 9. The GONE branch matters because
     * holders are recycled: a holder that showed the header at position 0 must hide it when
     * rebound to position 1.
     */
    private void updateHeader(TextView textView, int position) {
        switch (position) {
            case 0:
                textView.setVisibility(View.VISIBLE);
                textView.setText(context.getString(R.string.app_behavior));
                break;
            case 7:
                textView.setVisibility(View.VISIBLE);
                textView.setText(TextDecoder.decode("", 6));
                break;
            case 9:
                textView.setVisibility(View.VISIBLE);
                textView.setText(context.getString(R.string.additional_customizations));
                break;
            default:
                textView.setVisibility(View.GONE);
        }
    }

    /**
     * Menu-item rows 0, 5, 6 and 7 get a title plus a subtitle built as the "current" string
     * followed by the setting's value; rows 4 and 8 are buttons with text only; every remaining
     * position is a switch. For rows 0, 5 and 6, a value that matches no branch leaves setSubTitle
     * uncalled, so the view keeps whatever subtitle its layout or an earlier bind left.
     */
    public void bindRow(RowHolder holder, int position) {
        if (position == 0) {
            ((ImMenuItem) holder.layoutView).setTitle(getRowTitle(position));
            // Options 1 to 4 each append a different string resource; for example option 3 yields
            // current followed by show_main_epg.
            if (PlaybackSettingsDialog.playlistChooserOption == 1) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(context.getString(R.string.play_last_watch)).toString());
            } else if (PlaybackSettingsDialog.playlistChooserOption == 2) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(context.getString(R.string.play_last_watched)).toString());
            } else if (PlaybackSettingsDialog.playlistChooserOption == 3) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(context.getString(R.string.show_main_epg)).toString());
            } else if (PlaybackSettingsDialog.playlistChooserOption == 4) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(context.getString(R.string.show_channel_list)).toString());
            }
        } else if (position == 5) {
            ((ImMenuItem) holder.layoutView).setTitle(getRowTitle(position));
            // Compared against exact values only: -1, 4000 to 10000 in steps of 1000, 15000,
            // 20000, 25000 and 30000. A delay of 12000 matches none and sets no subtitle.
            if (AppSettings.autoFullScreenDelay == -1) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(TextDecoder.decode("", 260)).toString());
            } else if (AppSettings.autoFullScreenDelay == 4000) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(TextDecoder.decode("", 132)).toString());
            } else if (AppSettings.autoFullScreenDelay == 5000) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(TextDecoder.decode("", 168)).toString());
            } else if (AppSettings.autoFullScreenDelay == 6000) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(TextDecoder.decode("", 310)).toString());
            } else if (AppSettings.autoFullScreenDelay == 7000) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(TextDecoder.decode("", 148)).toString());
            } else if (AppSettings.autoFullScreenDelay == 8000) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(TextDecoder.decode("", 172)).toString());
            } else if (AppSettings.autoFullScreenDelay == 9000) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(TextDecoder.decode("", 112)).toString());
            } else if (AppSettings.autoFullScreenDelay == 10000) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(TextDecoder.decode("", 234)).toString());
            } else if (AppSettings.autoFullScreenDelay == 15000) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(TextDecoder.decode("", 252)).toString());
            } else if (AppSettings.autoFullScreenDelay == 20000) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(TextDecoder.decode("", 316)).toString());
            } else if (AppSettings.autoFullScreenDelay == 25000) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(TextDecoder.decode("", 110)).toString());
            } else if (AppSettings.autoFullScreenDelay == 30000) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(TextDecoder.decode("", 90)).toString());
            }
        } else if (position == 7) {
            ((ImMenuItem) holder.layoutView).setTitle(getRowTitle(position));
            ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(AppSettings.catchupType).toString());
        } else if (position == 6) {
            ((ImMenuItem) holder.layoutView).setTitle(getRowTitle(position));
            // Matches exact values 0, 5000 to 10000 in steps of 1000, 15000 and 20000; any other
            // delay sets no subtitle.
            if (BuildConfigFlags.popUpHideDelay == 0) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(TextDecoder.decode("", 134)).toString());
            } else if (BuildConfigFlags.popUpHideDelay == 5000) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(TextDecoder.decode("", 210)).toString());
            } else if (BuildConfigFlags.popUpHideDelay == 6000) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(TextDecoder.decode("", 56)).toString());
            } else if (BuildConfigFlags.popUpHideDelay == 7000) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(TextDecoder.decode("", 282)).toString());
            } else if (BuildConfigFlags.popUpHideDelay == 8000) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(TextDecoder.decode("", 52)).toString());
            } else if (BuildConfigFlags.popUpHideDelay == 9000) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(TextDecoder.decode("", 195)).toString());
            } else if (BuildConfigFlags.popUpHideDelay == 10000) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(TextDecoder.decode("", 308)).toString());
            } else if (BuildConfigFlags.popUpHideDelay == 15000) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(TextDecoder.decode("", 152)).toString());
            } else if (BuildConfigFlags.popUpHideDelay == 20000) {
                ((ImMenuItem) holder.layoutView).setSubTitle(new StringBuilder().append(context.getString(R.string.current)).append(TextDecoder.decode("", 212)).toString());
            }
        } else if (position == 4 || position == 8) {
            ((ImSettingsButton) holder.layoutView).setText(getRowTitle(position));
        } else {
            // setSwitchState takes a LinearLayout, so this compiles only because ImSwitch is a
            // LinearLayout subtype; the checked state is applied before the title text.
            setSwitchState((ImSwitch) holder.layoutView, position);
            ((ImSwitch) holder.layoutView).setText(getRowTitle(position));
        }
        // Both listeners capture the position given to this bind. Because the list is fixed and
        // never reordered, each rebind replaces them with lambdas for the new position.
        holder.layoutView.setOnClickListener(v -> onRowClick(position, holder, v));
        // Runs for every row type, so the header TextView of every layout is shown or hidden on
        // each bind.
        updateHeader(holder.textView, position);
        holder.layoutView.setOnFocusChangeListener((v, hasFocus) -> onRowFocusChange(position, v, hasFocus));
    }

    /**
     * View type 0 inflates the switch layout, 2 the buttons row, and any other value, including 1,
     * the sub layout. attachToRoot is false because RecyclerView attaches item views itself.
     */
    public RowHolder inflateRow(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_switch_layout, parent, false);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_buttons_row, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_sub_layout, parent, false);
        }
        return new RowHolder(view);
    }

    /**
     * Looks up R.id.layout and R.id.text in whichever layout was inflated. bindRow uses both
     * fields for every row, and findViewById returns null when an id is absent, so each of the
     * three layouts is relied on to supply both ids.
     */
    public class RowHolder extends RecyclerView.ViewHolder {

        /**
         * Its runtime class follows the inflated layout and is cast to ImSwitch, ImSettingsButton
         * or ImMenuItem in bindRow according to position.
         */
        public LinearLayout layoutView;
        public TextView textView;

        public RowHolder(View itemView) {
            super(itemView);
            layoutView = itemView.findViewById(R.id.layout);
            textView = itemView.findViewById(R.id.text);
        }
    }

    @Override
    public int getItemCount() {
        // Covers positions 0 through 12, matching the row constants; a new row needs this count
        // raised along with every position switch.
        return 13;
    }

    // 1: menu item rows, 2: button rows, 0: switch rows
    @Override
    public int getItemViewType(int position) {
        // For example rowCatchupType (7) returns 1, inflateRow then picks settings_sub_layout, and
        // bindRow casts its layoutView to ImMenuItem.
        if (position == rowPlaylistLoad || position == rowCatchupType || position == rowInfoPanelTimeout || position == rowFullScreenTimer) {
            return 1;
        } else if (position == rowClosedCaptions || position == rowAdditionalCatchup) {
            return 2;
        }
        // Every remaining position from 0 to 12, namely 1, 2, 3, 9, 10, 11 and 12, falls through
        // to the switch type.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because onCreateViewHolder only ever returns RowHolder instances or
            // null.
            bindRow((RowHolder) holder, position);
        } catch (AdvancedSettingsAdapter$NullPointerException e) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // On the caught exception the method returns null in place of a holder.
            return inflateRow(parent, viewType);
        } catch (AdvancedSettingsAdapter$NullPointerException e) {
            return null;
        }

    }
}
