/*
 * Drives an eleven-row RecyclerView of EPG settings with three row kinds picked by position. Menu
 * rows (0, 5, 10) show a title and the current value, button rows (1, 2) show a title, and the
 * rest are switch rows showing a title and a flag from AppSettings. Clicks and focus go back to
 * EpgSettingsDialog: menu and button rows call its matching open or clear method, switch rows pass
 * their checked state to applyBooleanSetting, and a focused row asks updateSettingText for its
 * text. getItemViewType, onCreateViewHolder and bindRow must agree on each position's kind,
 * because bindRow casts the row view to that kind's widget.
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

import app.settings.EpgSettingsDialog;

import com.gardario.im.maxxonline.R;

import main.AppSettings;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSettingsButton;
import tv.implayer.styles.ImSwitch;

/**
 * The EPG settings list: 0 playlist update interval, 1 EPG sources, 2 clear the EPG cache, 3 current channel
 * focus, 4 time bar, 5 scroll offset, 6 scrolling, 7 next programme for the focused channel, 8 rounded logos,
 * 9 hide channel numbers, 10 EPG time offset. Menu rows show the current value, switch rows the stored state.
 */
public class EpgSettingsAdapter extends RecyclerView.Adapter {

    /**
     * These positions select the menu and button kinds; the switch positions appear only as
     * literals in isChecked and getRowTitle.
     */
    public final int rowInterval = 0;
    public final int rowSources = 1;
    public final int rowClearEpg = 2;
    public final int rowScrollOffset = 5;
    public final int rowOffset = 10;
    private final EpgSettingsDialog listener;
    private final Context context;

    public EpgSettingsAdapter(EpgSettingsDialog listener, SharedPreferences prefs, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Any position outside 0–10 gets an empty title.
     */
    private String getRowTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.epg_row_playlist_interval);
            case 1:
                return context.getString(R.string.epg_row_sources);
            case 2:
                return context.getString(R.string.epg_row_clear);
            case 3:
                return context.getString(R.string.epg_row_current_channel_focus);
            case 4:
                return context.getString(R.string.epg_row_time_bar);
            case 5:
                return context.getString(R.string.epg_row_scroll_offset);
            case 6:
                return context.getString(R.string.epg_row_scrolling);
            case 7:
                return context.getString(R.string.epg_row_next_epg);
            case 8:
                return context.getString(R.string.epg_row_rounded_logos);
            case 9:
                return context.getString(R.string.epg_row_hide_numbers);
            case 10:
                return context.getString(R.string.epg_row_offset);
            default:
                return "";
        }
    }

    /**
     * The position is the one captured when the row was bound.
     */
    private void onRowClick(int position, RowHolder holder, View v) {
        if (position == rowInterval) {
            listener.initPlaylistIntervalRadio();
        } else if (position == rowSources) {
            listener.initEpgSources();
        } else if (position == rowClearEpg) {
            listener.clearEpgData();
        } else if (position == rowScrollOffset) {
            listener.initScrollOffsetRadio();
        } else if (position == rowOffset) {
            listener.initOffsetRadio();
        } else {
            // Every position not matched above is a switch row. Its current checked state and
            // position tell the dialog which flag to store.
            listener.applyBooleanSetting(this, ((ImSwitch) holder.layoutView).getSwitch().isChecked(), position);
        }
    }

    /**
     * Only gaining focus updates the text; losing focus leaves it as it is.
     */
    private void onRowFocusChange(int position, View v, boolean hasFocus) {
        if (hasFocus) {
            listener.updateSettingText(this, position);
        }
    }

    /**
     * Called only for switch rows, so the default branch serves row 9.
     */
    private boolean isChecked(int position) {
        switch (position) {
            case 3:
                return AppSettings.epgCurrentChannelFocus;
            case 4:
                return AppSettings.epgTimeBarEnabled;
            case 6:
                return AppSettings.epgScrollingEnabled;
            case 7:
                return AppSettings.nextEpgForFocused;
            case 8:
                return AppSettings.roundedChannelLogos;
            default:
                return AppSettings.hideChannelNumbers;
        }
    }

    /**
     * Returns the "current" label followed by the raw value, and row 10 falls through to
     * epgOffset. With playlistUpdateInterval 12, row 0 shows the label then 12.
     */
    private String getSubTitle(int position) {
        String current = context.getString(R.string.current);
        if (position == rowInterval) {
            return current + AppSettings.playlistUpdateInterval;
        } else if (position == rowScrollOffset) {
            return current + AppSettings.epgScrollOffset;
        }
        return current + AppSettings.epgOffset;
    }

    /**
     * The casts depend on the row kind here matching getItemViewType, because the view under
     * R.id.layout differs per inflated layout.
     */
    public void bindRow(RowHolder holder, int position) {
        if (position == rowInterval || position == rowScrollOffset || position == rowOffset) {
            ((ImMenuItem) holder.layoutView).setTitle(getRowTitle(position));
            ((ImMenuItem) holder.layoutView).setSubTitle(getSubTitle(position));
        } else if (position == rowSources || position == rowClearEpg) {
            ((ImSettingsButton) holder.layoutView).setText(getRowTitle(position));
        } else {
            ((ImSwitch) holder.layoutView).getSwitch().setChecked(isChecked(position));
            ((ImSwitch) holder.layoutView).setText(getRowTitle(position));
        }
        holder.layoutView.setOnClickListener(v -> onRowClick(position, holder, v));
        // Only rows 0 and 3 show a header, opening the guide and display groups. Visibility and
        // text are set on every bind, so a recycled view never keeps a stale header.
        holder.textView.setVisibility(position == rowInterval || position == 3 ? View.VISIBLE : View.GONE);
        // Row 3 gets the display header because it is not rowInterval.
        holder.textView.setText(position == rowInterval ? R.string.epg_header_guide : R.string.epg_header_display);
        // Click and focus listeners are replaced on each bind, so a recycled view acts for its new
        // position.
        holder.layoutView.setOnFocusChangeListener((v, hasFocus) -> onRowFocusChange(position, v, hasFocus));
    }

    public class RowHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up by the same id in all three layouts and cast per kind in bindRow.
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
        // Must stay equal to the number of positions that getRowTitle and the row-kind checks
        // cover.
        return 11;
    }

    // 1: menu item rows, 2: button rows, 0: switch rows
    @Override
    public int getItemViewType(int position) {
        if (position == rowInterval || position == rowScrollOffset || position == rowOffset) {
            return 1;
        } else if (position == rowSources || position == rowClearEpg) {
            return 2;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRow((RowHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Kind 1, the menu rows, falls through to the last branch and gets the sub layout.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_switch_layout, parent, false);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_buttons_row, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_sub_layout, parent, false);
        }
        return new RowHolder(view);
    }
}
