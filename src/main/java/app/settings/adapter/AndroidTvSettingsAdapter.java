/*
 * Feeds a fixed three-row settings list: rows 0 and 1 are switch rows whose checked state comes
 * from AppSettings, and row 2 is a button row. onCreateViewHolder inflates a layout by view type,
 * and bind then sets the label, the header for row 0, the switch state and the click and focus
 * listeners. A click on row 2 calls clearFavorites on the UpdateManager given to the constructor.
 * A click on a switch row sends that switch's checked state and its position to updateFavorites.
 * Gaining focus passes the position to setDialogMessage.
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

import app.settings.UpdateManager;

import com.gardario.im.maxxonline.R;
import com.gardario.im.modules.settings.adapters.AndroidTvAdapterException;

import main.AppSettings;

import strings.StringTable;

import tv.implayer.styles.ImSettingsButton;
import tv.implayer.styles.ImSwitch;

import codec.StringDecoder;
import text.TextDecoder;

/**
 * The row count is fixed at three, so bind and the listeners only ever see positions 0 to 2.
 */
public class AndroidTvSettingsAdapter extends RecyclerView.Adapter {
    private final Context context;                       // android context

    private final UpdateManager callbacks;                  // settings callbacks
    private final SharedPreferences prefs;

    // items
    public final int TYPE_SWITCH = 0;
    public final int TYPE_SWITCH_SUB = 1;
    /**
     * Used both as a position and as a value to compare positions against in getItemViewType and
     * bind.
     */
    public final int TYPE_BUTTONS = 2;
    
    /**
     * Both views are looked up by id in the inflated row, so every layout createHolder inflates
     * must contain R.id.layout and R.id.text; bind later casts rowView to ImSwitch or
     * ImSettingsButton depending on the position.
     */
    public class AndroidTvRowHolder extends RecyclerView.ViewHolder {  // recyclable view holder object

        public  LinearLayout rowView;                               // row view object
        public  TextView label;                                     // section header

        public AndroidTvRowHolder(View row) {
            super(row);
            this.rowView = row.findViewById(R.id.layout);  // rowView
            this.label = row.findViewById(R.id.text);
        }
    }

    /**
     * callbacks receives every click and focus event raised by the rows.
     */
    public AndroidTvSettingsAdapter(UpdateManager callbacks, SharedPreferences preferences, Context context) {
        this.callbacks = callbacks;
        this.prefs = preferences;
        this.context = context;
    }
    
    @Override
    public int getItemCount() {
        // Changing this count needs matching branches in getItemViewType, getLabel, bindSubtitle
        // and bindSwitchValue.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 2 maps to view type 2 (buttons row); positions 0 and 1 map to type 0. For
        // example, position 1 returns 0, so it is inflated from settings_switch_layout.
        if (position == TYPE_BUTTONS) {
            return 2;
        }
        return 0;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent, final int viewType) {
        // If createHolder throws AndroidTvAdapterException, RecyclerView gets null instead of a
        // holder.
        try {
            return createHolder(parent, viewType);
        } catch (AndroidTvAdapterException e) {
            return null;
        }
    }

    public AndroidTvRowHolder createHolder(ViewGroup parent, int viewType) {
        final View v;
        // Type 0 gives the switch layout, type 2 the buttons row, and any other value the sub
        // layout.
        if (viewType == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.settings_switch_layout, parent, false);    // inflate layout view
        } else if (viewType == 2) {
            v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.settings_buttons_row, parent, false);    // inflate layout view
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.settings_sub_layout, parent, false);    // inflate layout view
        }
        return new AndroidTvRowHolder(v);                        // return view holder
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder was built by createHolder; an AndroidTvAdapterException
        // from bind is swallowed, which can leave the row only partly bound.
        try {
            bind((AndroidTvRowHolder) holder, position);
        } catch (AndroidTvAdapterException e) {
        }
    }
    
    public void bind(final AndroidTvRowHolder holder, final int position) {
        // The position decides which view class rowView is cast to, so it must agree with the
        // layout getItemViewType chose for that same position.
        if (position == TYPE_BUTTONS) {
            ((ImSettingsButton) holder.rowView).setText(getLabel(position));
        } else {
            // The checked state is applied before the text, and it is read from AppSettings rather
            // than from prefs.
            bindSwitchValue((ImSwitch) holder.rowView, position);
            ((ImSwitch) holder.rowView).setText(getLabel(position));
        }
        // The lambda captures the bound position; the list has a fixed size, so positions do not
        // shift after binding.
        holder.rowView.setOnClickListener(view -> this.onItemClick(position, holder, view));
        bindSubtitle(holder.label, position);
        holder.rowView.setOnFocusChangeListener((view, hasFocus) -> this.onItemFocus(position, view, hasFocus));
    }
    
    /**
     * Gives the label for each of the three rows; any other position yields an empty string.
     */
    private String getLabel(int position) {
        if (position == 0) {
            int a = StringDecoder.a();
            return StringDecoder.b((a * 5) % a != 0 ? StringTable.b(105, "") : "", 5);
        } else if (position == 1) {
            int a2 = StringDecoder.a();
            return StringDecoder.b((a2 * 3) % a2 != 0 ? TextDecoder.b("", 91) : "", 168);
        } else if (position != 2) {
            return "";
        } else {
            int a3 = StringDecoder.a();
            return StringDecoder.b((a3 * 5) % a3 != 0 ? TextDecoder.b("", 44) : "", -36);
        }
    }
    
    /**
     * Only row 0 shows the header; every other row sets it to GONE, so a recycled holder does not
     * keep a header from an earlier row.
     */
    private void bindSubtitle(TextView textView, int i) {
        if (i != 0) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        int a = TextDecoder.a();
        textView.setText(TextDecoder.b((a * 5) % a != 0 ? StringDecoder.b("", 27) : "", 45));
    }
    
    /**
     * On row 2 this calls clearFavorites. On rows 0 and 1 it reads the switch state at click time
     * and passes it with the position to updateFavorites. An AndroidTvAdapterException raised here
     * is ignored.
     */
    private void onItemClick(int position, AndroidTvRowHolder holder, View view) {
        try {
            if (position == 2) {
                this.callbacks.clearFavorites(this);
            } else {
                this.callbacks.updateFavorites(this, ((ImSwitch) holder.rowView).getSwitch().isChecked(), position);
            }
        } catch (AndroidTvAdapterException unused) {
        }
    }
    
    /**
     * Losing focus is ignored; gaining focus passes the position to setDialogMessage.
     */
    private void onItemFocus(int i, View view, boolean hasFocus) {
        if (hasFocus) {
            this.callbacks.setDialogMessage(this, i);
        }
    }
    
    /**
     * Position 0 reads AppSettings.androidTvMainSwitch and position 1 reads androidTvSubSwitch;
     * any other position leaves the switch as it is. AndroidTvAdapterException is ignored on both
     * paths.
     */
    private void bindSwitchValue(LinearLayout linearLayout, int i) {
        if (i != 0) {
            if (i == 1) {
                try {
                    ((ImSwitch) linearLayout).getSwitch().setChecked(AppSettings.androidTvSubSwitch);
                    return;
                } catch (AndroidTvAdapterException ignored) {
                }
            }
            return;
        }
        try {
            ((ImSwitch) linearLayout).getSwitch().setChecked(AppSettings.androidTvMainSwitch);
        } catch (AndroidTvAdapterException ignored) {
        }
    }
}
