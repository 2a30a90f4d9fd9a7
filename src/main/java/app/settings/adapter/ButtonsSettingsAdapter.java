/*
 * Supplies the ten rows of the remote-button settings list. Rows 0, 1, 2, 3 and 9 are button rows
 * (view type 1) that open further screens or a guide activity. Rows 4 to 8 are switch rows (view
 * type 0) whose checked state comes from static flags in AppSettings and ButtonMappingDefaults.
 * bind sets the label, an optional header and the listeners. A click either calls a
 * ButtonMappingDefaults method, starts RemoteGuideActivity, or saves the switch state through
 * saveSettingValue, and gaining focus calls updateMenuLabel. getItemViewType, bind, getLabel,
 * bindSubtitle, onItemClick and bindSwitchValue all match on the same position numbers, so they
 * must change together.
 */
package app.settings.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.ButtonMappingDefaults;

import com.gardario.im.guides.RemoteGuideActivity;
import com.gardario.im.maxxonline.R;
import com.gardario.im.modules.settings.adapters.ButtonsAdapterException;

import main.AppSettings;

import tv.implayer.styles.ImSettingsButton;
import tv.implayer.styles.ImSwitch;

import codec.StringDecoder;
import labels.LabelResolver;

/**
 * getItemCount fixes the positions at 0 to 9. The ROW_ constants name them, but several methods
 * compare against raw numbers instead, so renumbering a constant alone does not move a row.
 */
public class ButtonsSettingsAdapter extends RecyclerView.Adapter {
    private final Context context;                       // android context

    private final ButtonMappingDefaults callbacks;                  // settings callbacks
    private SharedPreferences prefs;

    // items
    public final int ROW_MAP_BUTTONS = 0;
    public final int ROW_LONG_PRESS = 1;
    public final int ROW_QUICK_MENU = 2;
    public final int ROW_GROUPS_MENU = 3;
    public final int ROW_BACK_BUTTON = 4;
    public final int ROW_SHORT_CLICK = 5;
    public final int ROW_FULLSCREEN_LIST = 6;
    public final int ROW_ZAPPING = 7;
    public final int ROW_AUTO_SHOW = 8;
    /**
     * The last position is a button row even though it comes after the switch rows 4 to 8.
     */
    public final int ROW_GUIDE = 9;
    
    /**
     * rowView is cast in bind to ImSettingsButton or ImSwitch, so both inflated layouts must put a
     * view of the matching class under R.id.layout, next to an R.id.text TextView.
     */
    public class ButtonsRowHolder extends RecyclerView.ViewHolder {  // recyclable view holder object

        public  LinearLayout rowView;                               // row view object
        public  TextView label;                                     // section header

        public ButtonsRowHolder(View row) {
            super(row);
            this.rowView = row.findViewById(R.id.layout);  // rowView
            this.label = row.findViewById(R.id.text);
        }
    }

    /**
     * callbacks receives every button click, every switch save and every focus gain from the rows.
     */
    public ButtonsSettingsAdapter(ButtonMappingDefaults callbacks, SharedPreferences preferences, Context context) {
        this.callbacks = callbacks;
        this.prefs = preferences;
        this.context = context;
    }
    
    @Override
    public int getItemCount() {
        // Ten rows, positions 0 to 9, matching the ROW_ constants.
        return 10;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 3 (ROW_GROUPS_MENU) returns 1 and gets the buttons layout, while
        // position 7 (ROW_ZAPPING) returns 0 and gets the switch layout.
        if (position == ROW_MAP_BUTTONS || position == ROW_LONG_PRESS || position == ROW_QUICK_MENU || position == ROW_GUIDE || position == ROW_GROUPS_MENU) {
            return 1;
        }
        return 0;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent, final int viewType) {
        // If createHolder throws ButtonsAdapterException, RecyclerView gets null instead of a
        // holder.
        try {
            return createHolder(parent, viewType);
        } catch (ButtonsAdapterException e) {
            return null;
        }
    }

    public ButtonsRowHolder createHolder(ViewGroup parent, int viewType) {
        final View v;
        // There are only two layouts here: type 0 gives the switch layout and any other type gives
        // the buttons row.
        if (viewType == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.settings_switch_layout, parent, false);    // inflate layout view
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.settings_buttons_row, parent, false);    // inflate layout view
        }
        return new ButtonsRowHolder(v);                        // return view holder
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // A ButtonsAdapterException from bind is swallowed, which can leave the row only
            // partly bound.
            bind((ButtonsRowHolder) holder, position);
        } catch (ButtonsAdapterException e) {
        }
    }
    
    public void bind(final ButtonsRowHolder holder, final int position) {
        // This is the same set of positions as in getItemViewType, so a button row is always cast
        // to ImSettingsButton and a switch row to ImSwitch; the two lists must stay identical.
        if (position == ROW_MAP_BUTTONS || position == ROW_LONG_PRESS || position == ROW_QUICK_MENU || position == ROW_GUIDE || position == ROW_GROUPS_MENU) {
            ((ImSettingsButton) holder.rowView).setText(getLabel(position));
        } else {
            ((ImSwitch) holder.rowView).setText(getLabel(position));
            // The checked state is applied after the label; each of the rows 4 to 8 has a matching
            // case in bindSwitchValue.
            bindSwitchValue((ImSwitch) holder.rowView, position);
        }
        // The lambda captures the bound position, which stays valid because the list has a fixed
        // size.
        holder.rowView.setOnClickListener(view -> this.onItemClick(position, holder, view));
        bindSubtitle(holder.label, position);
        holder.rowView.setOnFocusChangeListener((view, hasFocus) -> this.onItemFocus(position, view, hasFocus));
    }
    
    /**
     * Positions 0 to 8 map to string resources, position 9 is built through StringDecoder, and any
     * other position gives an empty string. A ButtonsAdapterException makes this return null, and
     * that null is what bind passes to setText.
     */
    private String getLabel(int position) {
        try {
            if (position == 0) {
                return this.context.getString(R.string.map_your_remote_buttons);
            } else if (position == 1) {
                return this.context.getString(R.string.map_long_presses_buttons);
            } else if (position == 2) {
                return this.context.getString(R.string.customize_quick_menu_buttons);
            } else if (position == 3) {
                return this.context.getString(R.string.customize_groups_quick_menu);
            } else if (position == 4) {
                return this.context.getString(R.string.use_back_button_at_full_screen);
            } else if (position == 5) {
                return this.context.getString(R.string.enable_short_click_on_left_button_while_on_main_epg_to_bring_groups);
            } else if (position == 6) {
                return this.context.getString(R.string.change_left_click_at_full_screen_to_channels_list_layout);
            } else if (position == 7) {
                return this.context.getString(R.string.switch_up_down_buttons_to_channels_zapping);
            } else if (position == 8) {
                return this.context.getString(R.string.auto_show_quick_menu_buttons);
            } else if (position != 9) {
                return "";
            } else {
                int a = StringDecoder.a();
                return StringDecoder.b((a * 3) % a != 0 ? LabelResolver.b("", 98, 2) : "", 176);
            }
        } catch (ButtonsAdapterException e) {
            return null;
        }
    }
    
    /**
     * Only rows 0, 2, 4 and 9 show a header, each taken from a string resource; every other row
     * sets it to GONE, so a recycled holder does not keep a header from an earlier row. A
     * ButtonsAdapterException here is ignored.
     */
    private void bindSubtitle(TextView textView, int i) {
        try {
            if (i != 0) {
                if (i != 2) {
                    if (i != 4) {
                        if (i != 9) {
                            textView.setVisibility(View.GONE);
                        } else {
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(this.context.getString(R.string.walk_though_guide));
                        }
                    } else {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(this.context.getString(R.string.buttons_behaviour));
                    }
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(this.context.getString(R.string.menus));
                }
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(this.context.getString(R.string.buttons_mapping));
            }
        } catch (ButtonsAdapterException e) {
        }
    }
    
    /**
     * Button rows dispatch by position: 0 calls bindButtons(false), 1 calls updateLayout(false), 2
     * calls populateItems(null), 3 calls populateQuickMenu(null) and 9 starts RemoteGuideActivity.
     * Every other position, which means the switch rows 4 to 8, reads the switch and passes its
     * state with the position to saveSettingValue.
     */
    private void onItemClick(int i, ButtonsRowHolder viewHolder, View view) {
        if (i == 0) {
            this.callbacks.bindButtons(false);
        } else if (i == 1) {
            this.callbacks.updateLayout(false);
        } else if (i == 2) {
            this.callbacks.populateItems(null);
        } else if (i == 9) {
            // The guide screen is started from the context that was passed to the constructor.
            this.context.startActivity(new Intent(this.context, RemoteGuideActivity.class));
        } else if (i == 3) {
            this.callbacks.populateQuickMenu(null);
        } else {
            // The cast to ImSwitch holds only for rows 4 to 8; the branches above catch every
            // button row first.
            this.callbacks.saveSettingValue(this, ((ImSwitch) viewHolder.rowView).getSwitch().isChecked(), i);
        }
    }
    
    /**
     * Losing focus is ignored; gaining focus passes the position to updateMenuLabel.
     */
    private void onItemFocus(int i, View view, boolean hasFocus) {
        if (hasFocus) {
            this.callbacks.updateMenuLabel(this, i);
        }
    }
    
    /**
     * Maps each switch row to its flag: 4 to useBackButtonAtFullScreen, 5 to leftClickOpensGroups,
     * 6 to leftClickOpensChannelsList, 7 to upDownZapping and 8 to autoShowQuickMenuButtons.
     * Button positions fall to default and are left untouched. Every case returns whether or not
     * ButtonsAdapterException is thrown, so no case falls through into the next.
     */
    private void bindSwitchValue(LinearLayout linearLayout, int i) {
        switch (i) {
            case 4:
                try {
                    ((ImSwitch) linearLayout).getSwitch().setChecked(AppSettings.useBackButtonAtFullScreen);
                    return;
                } catch (ButtonsAdapterException ignored) {
                    return;
                }
            case 5:
                try {
                    ((ImSwitch) linearLayout).getSwitch().setChecked(AppSettings.leftClickOpensGroups);
                    return;
                } catch (ButtonsAdapterException ignored) {
                    return;
                }
            case 6:
                try {
                    ((ImSwitch) linearLayout).getSwitch().setChecked(AppSettings.leftClickOpensChannelsList);
                    return;
                } catch (ButtonsAdapterException ignored) {
                    return;
                }
            case 7:
                try {
                    ((ImSwitch) linearLayout).getSwitch().setChecked(AppSettings.upDownZapping);
                    return;
                } catch (ButtonsAdapterException ignored) {
                    return;
                }
            case 8:
                try {
                    ((ImSwitch) linearLayout).getSwitch().setChecked(ButtonMappingDefaults.autoShowQuickMenuButtons);
                    return;
                } catch (ButtonsAdapterException ignored) {
                    return;
                }
            default:
            return;
        }
    }
}
