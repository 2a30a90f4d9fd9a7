/*
 * Supplies the eight rows of the movies and series settings list. Rows 0 to 5 are button rows, row
 * 6 is the only switch row, and row 7 is a menu item whose subtitle shows a value read from
 * SharedPreferences. Clicking a button row calls the matching MenuController setup method. The
 * exception is row 4, which writes an empty string under a preference key and shows a toast. The
 * switch state goes to saveBooleanSetting, and gaining focus calls updateTitle. View types, the
 * casts in bind and the branches of every helper are keyed by the same position constants.
 */
package app.settings.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.MenuController;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.modules.settings.adapters.VodAdapterException;

import strings.StringTable;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSettingsButton;
import tv.implayer.styles.ImSwitch;

import codec.StringDecoder;
import text.TextDecoder;
import labels.LabelResolver;

/**
 * getItemCount fixes the positions at 0 to 7, matching the constants below.
 */
public class VodSettingsAdapter extends RecyclerView.Adapter {
    private final Context context;                       // android context

    private final MenuController callbacks;             // settings callbacks
    private final SharedPreferences prefs;

    // items
    public final int SECTION_SOURCES = 0;
    /**
     * Positions 1 and 2 are button rows that open the server setup screens through MenuController.
     */
    public final int ITEM_PLEX_SERVER = 1;
    public final int ITEM_EMBY_SERVER = 2;
    public final int ITEM_VOD_PLAYER = 3;
    public final int ITEM_CLEAR_VOD_PLAYER = 4;
    public final int ITEM_PREFIXES = 5;
    /**
     * This is the only switch row; when no value is stored, its switch defaults to checked.
     */
    public final int ITEM_SORT = 6;
    /**
     * This is the only position with view type 1, which inflates the sub layout; bind casts that
     * row to ImMenuItem.
     */
    public final int ITEM_SOURCE = 7;

    /**
     * bind casts rowView to ImSettingsButton, ImSwitch or ImMenuItem, so each layout must place a
     * view of the matching class under the layout id.
     */
    public class VodRowHolder extends RecyclerView.ViewHolder {  // recyclable view holder object

        public  LinearLayout rowView;                               // row view object
        public  TextView label;                                     // section header

        public VodRowHolder(View row) {
            super(row);
            this.rowView = row.findViewById(com.gardario.im.maxxonline.R.id.layout);  // rowView
            this.label = row.findViewById(R.id.text);
        }
    }

    /**
     * prefs is read when binding rows 6 and 7 and written when row 4 is clicked.
     */
    public VodSettingsAdapter(MenuController callbacks, SharedPreferences preferences, Context context) {
        this.callbacks = callbacks;
        this.prefs = preferences;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return 8;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 7 returns 1, position 3 returns 2 (buttons row), and position 6
        // falls through to 0 (switch layout).
        if (position == ITEM_SOURCE) {
            return 1;
        }
        if (position == SECTION_SOURCES || position == ITEM_PLEX_SERVER || position == ITEM_EMBY_SERVER || position == ITEM_VOD_PLAYER || position == ITEM_CLEAR_VOD_PLAYER || position == ITEM_PREFIXES) {
            return 2;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent, final int viewType) {
        // If createHolder returns null or throws VodAdapterException, RecyclerView gets null
        // instead of a holder.
        try {
            return createHolder(parent, viewType);
        } catch (VodAdapterException e) {
            return null;
        }
    }

    public VodRowHolder createHolder(ViewGroup parent, int viewType) {
        // A VodAdapterException while inflating is already caught here and also yields null.
        try {
            final View v;
            // Type 0 gives the switch layout, type 2 the buttons row, and any other value, which
            // here is only type 1, the sub layout.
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
            return new VodRowHolder(v);                        // return view holder
        } catch (VodAdapterException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // A VodAdapterException from bind is swallowed, which can leave the row only partly
            // bound.
            bind((VodRowHolder) holder, position);
        } catch (VodAdapterException e) {}
    }

    public void bind(final VodRowHolder holder, final int position) {
        // Rows 0 to 5 are all cast to ImSettingsButton and given their label. Row 7 is handled as
        // a menu item, and only row 6 reaches the final switch branch.
        if (position == SECTION_SOURCES) {
            ((ImSettingsButton) holder.rowView).setText(getLabel(position));
        } else if (position == ITEM_PLEX_SERVER || position == ITEM_EMBY_SERVER || position == ITEM_VOD_PLAYER || position == ITEM_CLEAR_VOD_PLAYER || position == ITEM_PREFIXES) {
            ((ImSettingsButton) holder.rowView).setText(getLabel(position));
        } else if (position == ITEM_SOURCE) {
            ((ImMenuItem) holder.rowView).setTitle(getLabel(position));
            ImMenuItem imMenuItem = (ImMenuItem) holder.rowView;
            // subtitle: "current" label followed by the stored source
            StringBuilder sb = new StringBuilder();
            // The stored string is appended straight after the current label, with no separator
            // added here. The preference key and its fallback value both come from
            // FirebaseStorage$2.b.
            sb.append(this.context.getString(R.string.current));
            SharedPreferences sharedPreferences = this.prefs;
            int a2 = FirebaseStorage$2.a();
            String b = FirebaseStorage$2.b(16, a2 * 3 % a2 != 0 ? LabelResolver.b("", 78, 6) : "");
            int a3 = FirebaseStorage$2.a();
            // If nothing is stored under the key, the second argument to getString is appended
            // instead.
            sb.append(sharedPreferences.getString(b, FirebaseStorage$2.b(296, a3 * 3 % a3 == 0 ? "" : StringTable.b(65, ""))));
            imMenuItem.setSubTitle(sb.toString());
        } else {
            // The checked state is applied before the label on this switch row.
            bindSwitchValue((ImSwitch) holder.rowView, position);
            ((ImSwitch) holder.rowView).setText(getLabel(position));
        }
        // The lambda captures the bound position, which stays valid because the list has a fixed
        // size.
        holder.rowView.setOnClickListener(view -> onItemClick(position, holder, view));
        bindSubtitle(holder.label, position);
        holder.rowView.setOnFocusChangeListener((view, hasFocus) -> onItemFocus(position, view, hasFocus));
    }

    /**
     * Each position from 0 to 7 maps to a string resource and any other gives an empty string; a
     * VodAdapterException makes this return null, which bind then passes on as the label.
     */
    private String getLabel(int position) {
        try {
            if (position == SECTION_SOURCES) {
                return this.context.getString(R.string.manage_movies_and_series_sources);
            }
            if (position == ITEM_PLEX_SERVER) {
                return this.context.getString(R.string.add_a_plex_server);
            }
            if (position == ITEM_EMBY_SERVER) {
                return this.context.getString(R.string.add_a_emby_server);
            }
            if (position == ITEM_VOD_PLAYER) {
                return this.context.getString(R.string.change_default_vod_series_player);
            }
            if (position == ITEM_CLEAR_VOD_PLAYER) {
                return this.context.getString(R.string.clear_default_movies_and_series_player);
            }
            if (position == ITEM_PREFIXES) {
                return this.context.getString(R.string.remove_prefixes_suffixes);
            }
            if (position == ITEM_SORT) {
                return this.context.getString(R.string.sort_emby_content);
            }
            return position == ITEM_SOURCE ? this.context.getString(R.string.change_default_movies_and_series_source) : "";
        } catch (VodAdapterException unused) {
            return null;
        }
    }

    /**
     * Only rows 0, 3 and 5 show a header; every other row sets it to GONE, so a recycled holder
     * does not keep a header from an earlier row.
     */
    private void bindSubtitle(TextView textView, int i) {
        try {
            if (i == SECTION_SOURCES) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(this.context.getString(R.string.sources));
            } else if (i == ITEM_VOD_PLAYER) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(this.context.getString(R.string.media_player));
            } else if (i != ITEM_PREFIXES) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(this.context.getString(R.string.modifications));
            }
        } catch (VodAdapterException unused) {
        }
    }

    /**
     * Rows 0, 1, 2, 3, 5 and 7 open MenuController screens, and row 4 rewrites a stored value in
     * prefs. Any other position, which here is only row 6, saves the switch state with its
     * position. A VodAdapterException raised on any path is ignored.
     */
    private void onItemClick(int i, VodRowHolder viewHolder, View view) {
        try {
            if (i == SECTION_SOURCES) {
                this.callbacks.setupVodSourceList();
            } else if (i == ITEM_PLEX_SERVER) {
                this.callbacks.setupPlexView();
            } else if (i == ITEM_EMBY_SERVER) {
                this.callbacks.setupEmbyView();
            } else if (i == ITEM_VOD_PLAYER) {
                this.callbacks.initSourceFactory();
            } else if (i == ITEM_CLEAR_VOD_PLAYER) {
                // clear the stored default player and confirm with a toast
                SharedPreferences.Editor edit = this.prefs.edit();
                int a = TextDecoder.a();
                String b = TextDecoder.b(a * 5 % a != 0 ? TextDecoder.b("", 96) : "", 171);
                // The empty string overwrites the stored value instead of removing the key; apply
                // commits the change in memory at once and writes it to disk in the background.
                edit.putString(b, "").apply();
                int a2 = TextDecoder.a();
                String message = TextDecoder.b(a2 * 3 % a2 == 0 ? "" : TextDecoder.b("", 11), 264);
                // The toast is shown as soon as apply returns, without waiting for the disk write.
                Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
            } else if (i == ITEM_PREFIXES) {
                this.callbacks.setupPrefixes();
            } else if (i == ITEM_SOURCE) {
                this.callbacks.setupDefaultSourcePicker();
            } else {
                // The cast to ImSwitch is valid only because row 6 is the only position that
                // reaches this branch.
                this.callbacks.saveBooleanSetting(this, ((ImSwitch) viewHolder.rowView).getSwitch().isChecked(), i);
            }
        } catch (VodAdapterException unused) {
        }
    }

    /**
     * Losing focus is ignored; gaining focus passes the position to updateTitle.
     */
    private void onItemFocus(int i, View view, boolean hasFocus) {
        if (hasFocus) {
            this.callbacks.updateTitle(this, i);
        }
    }

    /**
     * Only row 6 has a switch. It reads a boolean from prefs that defaults to true when the key is
     * absent, and every other position is left unchanged.
     */
    private void bindSwitchValue(LinearLayout linearLayout, int i) {
        if (i == ITEM_SORT) {
            try {
                SwitchCompat aSwitch = ((ImSwitch) linearLayout).getSwitch();
                SharedPreferences sharedPreferences = this.prefs;
                int a = StringDecoder.a();
                aSwitch.setChecked(sharedPreferences.getBoolean(StringDecoder.b(a * 4 % a != 0 ? FirebaseStorage$2.b(98, "") : "", 3), true));
            } catch (VodAdapterException unused) {
            }
        }
    }
}
