/*
 * Drives a fixed eight-row settings menu for channel and group options. getItemViewType gives each
 * row one of three layouts, createSettingsViewHolder inflates the matching one, and
 * bindSettingsViewHolder casts the shared container to the widget that layout holds, so these
 * three mappings must change together. Navigation rows hand clicks to the dialog's show methods,
 * and the two switch rows report their checked state through setBooleanOption. Focus gains are
 * forwarded so the dialog knows which row is highlighted.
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

import app.settings.GroupsChannelsDialog;

import com.gardario.im.maxxonline.R;
import com.gardario.im.modules.settings.adapters.ChannelsGroupsSettingsAdapter$ArrayOutOfBoundsException;

import main.AppSettings;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSettingsButton;
import tv.implayer.styles.ImSwitch;

import codec.StringDecoder;

public class SettingsAdapter2 extends RecyclerView.Adapter {
    /**
     * Receives every click outcome and focus gain; the adapter passes itself as the first argument
     * to setBooleanOption and onItemSelected.
     */
    private final GroupsChannelsDialog callback;
    private final SharedPreferences prefs;
    private final Context context;

    /**
     * Row positions, matching the fixed count in getItemCount. bindDescription,
     * bindSettingsViewHolder and getItemViewType also test some rows by raw number, so renumbering
     * must update those literals as well.
     */
    public final int ROW_GROUPS = 0;
    public final int ROW_HIDE_GROUPS = 1;
    public final int ROW_FAVORITES = 2;

    public final int ROW_PREFIXES = 3;

    public final int ROW_EPG_LOGOS = 4;
    public final int ROW_ORDER = 5;
    public final int ROW_WATCH_TIME = 6;
    public final int ROW_HIDE_CHANNELS = 7;

    public SettingsAdapter2(GroupsChannelsDialog activity, SharedPreferences prefs, Context context){
        this.callback = activity;
        this.prefs = prefs;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Must stay equal to the number of row constants, 0 through 7.
        return 8;
    }

    private String getRowTitle(int position){
        try {
            String result = "";
            // A position outside 0 to 7 matches no case and yields an empty title.
            switch (position) {
                case ROW_GROUPS:
                    result = context.getString(R.string.change_groups_names_and_positions);
                    break;
                case ROW_WATCH_TIME:
                    result = context.getString(R.string.disable_channel_watch_time_count);
                    break;
                case ROW_FAVORITES:
                    result = context.getString(R.string.change_favorites_positions);
                    break;
                case ROW_PREFIXES:
                    result = context.getString(R.string.remove_prefixes_from_channel_name);
                    break;
                case ROW_ORDER:
                    result = context.getString(R.string.set_channels_order);
                    break;
                case ROW_HIDE_GROUPS:
                    result = context.getString(R.string.hide_groups);
                    break;
                case ROW_HIDE_CHANNELS:
                    result = context.getString(R.string.hide_channels);
                    break;
                case ROW_EPG_LOGOS:
                    result = context.getString(R.string.use_channels_logos_from_epg_file);
                    break;
            }
            return result;
        } catch (ChannelsGroupsSettingsAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    private void onItemClick(int position, SettingsViewHolder holder, View v) {
        try {
            if (position == ROW_FAVORITES) {
                callback.showFavoritesManager();
            } else {
                if (position == ROW_GROUPS) {
                    callback.showGroupsManager();
                } else {
                    if (position == ROW_ORDER) {
                        callback.showChannelsOrder();
                    } else {
                        if (position == ROW_HIDE_GROUPS) {
                            callback.showGroupsHide();
                        } else if (position == ROW_PREFIXES) {
                            callback.showPrefixes();
                        } else if (position == ROW_HIDE_CHANNELS) {
                            callback.showHiddenChannels();
                        } else {
                            // Only rows 4 (EPG logos) and 6 (watch time) reach this branch; both
                            // hold switches, and the switch's current checked state is sent along
                            // with the position.
                            callback.setBooleanOption(this, ((ImSwitch) holder.container).getSwitch().isChecked(), position);
                        }
                    }
                }
            }
        } catch (ChannelsGroupsSettingsAdapter$ArrayOutOfBoundsException e) {
        }
    }

    private void onItemFocusChanged(int position, View v, boolean hasFocus) {
        // Focus loss is ignored, so the dialog only hears about the row that became highlighted.
        if (hasFocus) {
            callback.onItemSelected(this, position);
        }
    }

    private void setSwitchState(LinearLayout holder, int position) {
        // Row 4 mirrors AppSettings.epgLogosEnabled and row 6 mirrors
        // GroupsChannelsDialog.sortingEnabled; any other position leaves the switch untouched.
        if(position == ROW_EPG_LOGOS){
            ((ImSwitch) holder).getSwitch().setChecked(AppSettings.epgLogosEnabled);
        } else if(position == ROW_WATCH_TIME) {
            ((ImSwitch) holder).getSwitch().setChecked(GroupsChannelsDialog.sortingEnabled);
        }
    }

    private void bindDescription(TextView textView, int position){
        // Only the groups row and the favorites row carry a header. Every other row sets GONE
        // explicitly, so a recycled view that showed a header at another position does not keep
        // it.
        if(position == 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(context.getString(R.string.groups_modification));
        } else if(position == 2){
            textView.setVisibility(View.VISIBLE);
            textView.setText(context.getString(R.string.channels_modification));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public void bindSettingsViewHolder(final SettingsViewHolder holder, final int position) {
        // Each branch casts container to the widget its view type inflated: positions 0, 1, 2, 3
        // and 7 are buttons, 5 is a menu item, and 4 and 6 are switches. A mismatch with
        // getItemViewType throws ClassCastException.
        if(position != 0){
            if(position != 1){
                if(position != 2) {
                    if(position != 3 && position != 7) {
                        if (position != 5) {
                            // Reached only for positions 4 and 6, which are exactly the rows
                            // setSwitchState handles.
                            setSwitchState((ImSwitch) holder.container, position);
                            ((ImSwitch) holder.container).setText(getRowTitle(position));
                        } else {
                            ((ImMenuItem) holder.container).setTitle(getRowTitle(position));
                            // Subtitle: decoded prefix followed by the current order
                            String orderName = StringDecoder.decode("Ob0?=-:c$", 126 + 190) + GroupsChannelsDialog.sortOrder;
                            ((ImMenuItem) holder.container).setSubTitle(orderName);
                        }
                    } else {
                        ((ImSettingsButton) holder.container).setText(getRowTitle(position));
                    }
                } else {
                    ((ImSettingsButton) holder.container).setText(getRowTitle(position));
                }
            } else {
                ((ImSettingsButton) holder.container).setText(getRowTitle(position));
            }
        } else {
            ((ImSettingsButton) holder.container).setText(getRowTitle(position));
        }
        // The listeners capture position at bind time, which stays correct because the row list
        // never changes.
        holder.container.setOnClickListener((v) -> onItemClick(position, holder, v));
        // Runs on every bind so the header visibility is reset for recycled views.
        bindDescription(holder.description, position);
        holder.container.setOnFocusChangeListener((v, focused)-> onItemFocusChanged(position, v, focused));
    }

    public SettingsViewHolder createSettingsViewHolder(ViewGroup parent, int viewType) {
        try{
            View row;
            // View type 0 gets the switch layout and type 2 the buttons row; type 1, used only by
            // row 5, falls to the sub layout, which bindSettingsViewHolder treats as an
            // ImMenuItem.
            if(viewType == 0) {
                row = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_switch_layout, parent, false);
            }  else if(viewType == 2) {
                row = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_buttons_row, parent, false);
            } else {
                row = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_sub_layout, parent, false);
            }

            return new SettingsViewHolder(row);
        } catch (ChannelsGroupsSettingsAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 5 returns 1, positions 0, 1, 2, 3 and 7 return 2, and positions 4 and
        // 6 fall through to 0.
        if(position == ROW_ORDER){
            return 1;
        }
        if(position == 0 || position == 1 || position == 2 || position == 3 || position == 7){
            return 2;
        } else {
            return 0;
        }
    }

    public class SettingsViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView description;

        public SettingsViewHolder(final View itemView) {
            super(itemView);
            // Every layout is searched with the same ids, layout and text, so one holder class
            // serves all three view types.
            container = itemView.findViewById(R.id.layout);
            description = itemView.findViewById(R.id.text);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindSettingsViewHolder((SettingsViewHolder) holder, position);
        } catch (ChannelsGroupsSettingsAdapter$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createSettingsViewHolder(parent, viewType);
        } catch (ChannelsGroupsSettingsAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }
}
