/*
 * Feeds a RecyclerView with a fixed list of thirteen playback settings rows, where each list
 * position stands for one setting. getItemViewType sorts positions into switch rows (type 0) and
 * menu rows (type 1), and inflateView picks the matching layout. bindItem then fills each row:
 * menu rows get a title and a subtitle made of the localized "current" prefix plus a value read
 * from BuildConfigFlags, the shared preferences or LabelResolver, while switch rows are checked
 * from global flags in BuildConfigFlags and AppSettings. Clicks and focus gains go back to the
 * PlaybackSettingsDialog, which opens option dialogs or receives toggled values. Positions, view
 * types and the casts in bindItem must agree, or the casts throw ClassCastException.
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

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.modules.settings.adapters.PlaybackException;

import main.AppSettings;

import strings.StringTable;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSwitch;

import config.BuildConfigFlags;

import codec.StringDecoder;

import text.TextDecoder;

import labels.LabelResolver;

/**
 * Extends the raw RecyclerView.Adapter, so the framework callbacks take plain
 * RecyclerView.ViewHolder objects and onBindViewHolder casts each one to SettingsViewHolder before
 * binding.
 */
public class SettingsAdapter4 extends RecyclerView.Adapter {


    /**
     * Receives every menu click, switch change and focus gain. The adapter passes itself along
     * with the position, so the dialog can tell which adapter raised the event.
     */
    private final PlaybackSettingsDialog listener;
    /**
     * Read only by the media player row, which shows the stored player choice in its subtitle.
     */
    private final SharedPreferences preferences;
    /**
     * Source of every title, section header and "current" prefix, all fetched through getString.
     */
    private final Context context;
    /**
     * Each ITEM constant is a list position and also the key used by getTitle, bindItem,
     * bindSwitch, getItemViewType and onItemClicked. The values 0 to 12 are each used once and
     * match getItemCount. ITEM_AUDIO_PASSTHROUGH is declared early but has the value 10, so it
     * shows after freeze image (9). Because these are final fields with constant initializers,
     * they are constant variables and can serve as case labels.
     */
    public final int ITEM_MEDIA_PLAYER = 0;
    public final int ITEM_BUFFER = 1;
    public final int ITEM_AUDIO_DECODER = 2;
    public final int ITEM_AFR = 3;
    public final int ITEM_AUDIO_PASSTHROUGH = 10;
    public final int ITEM_USER_AGENT = 4;
    public final int ITEM_AUTO_RECONNECT = 5;
    public final int ITEM_RECONNECT_INTERVAL = 6;
    public final int ITEM_FFRW_SPEED = 7;
    public final int ITEM_PREVIEW_MODE = 8;
    public final int ITEM_FREEZE_IMAGE = 9;
    public final int ITEM_RESIZE = 11;
    public final int ITEM_DISPLAY_MODES = 12;

    /**
     * Only stores the three references. All view work happens later, in the RecyclerView
     * callbacks.
     */
    public SettingsAdapter4(PlaybackSettingsDialog listener, SharedPreferences preferences, Context context) {
        this.listener = listener;
        this.preferences = preferences;
        this.context = context;
    }

    /**
     * Maps a position to its localized title. Positions without a case return an empty string. A
     * PlaybackException thrown while fetching returns null, and that null then goes straight to
     * setTitle or setText in bindItem.
     */
    private String getTitle(int item) {
        try {
            switch (item) {
                case ITEM_MEDIA_PLAYER:
                    return context.getString(R.string.set_media_player);
                case ITEM_BUFFER:
                    return context.getString(R.string.set_player_buffer_settings);
                case ITEM_AUDIO_DECODER:
                    return context.getString(R.string.use_audio_software_decoder);
                case ITEM_AFR:
                    return context.getString(R.string.enable_afr);
                case ITEM_AUDIO_PASSTHROUGH:
                    return context.getString(R.string.enable_audio_passthrough);
                case ITEM_USER_AGENT:
                    return context.getString(R.string.choose_a_user_agent);
                case ITEM_AUTO_RECONNECT:
                    return context.getString(R.string.enable_automatically_stream_reconnection);
                case ITEM_RECONNECT_INTERVAL:
                    return context.getString(R.string.set_stream_reconnection_interval);
                case ITEM_FFRW_SPEED:
                    return context.getString(R.string.set_ffrw_speed);
                case ITEM_PREVIEW_MODE:
                    return context.getString(R.string.play_channels_at_preview_mode);
                case ITEM_FREEZE_IMAGE:
                    return context.getString(R.string.on_channel_change_freeze_image);
                case ITEM_RESIZE:
                    return context.getString(R.string.resize_stream);
                case ITEM_DISPLAY_MODES:
                    return context.getString(R.string.display_modes);
                default:
                    return "";
            }
        }
        catch (PlaybackException ex){
            return null;
        }
    }

    /**
     * Seven positions are menu rows, and each one asks the listener to open its own dialog. Every
     * other position is treated as a switch, and its current checked state is read at click time
     * and reported with the position. A new menu position must be added here. Otherwise it falls
     * into the switch branch, and the ImSwitch cast throws on its ImMenuItem row.
     */
    private void onItemClicked(final int item, SettingsViewHolder vh, View view) {
        if (item == ITEM_MEDIA_PLAYER) {
            listener.showExternalPlayers();
        } else if (item == ITEM_BUFFER) {
            listener.showBufferOptions();
        } else if (item == ITEM_RECONNECT_INTERVAL) {
            listener.showReconnectionTime();
        } else if (item == ITEM_USER_AGENT) {
            listener.showNicknameDialog();
        } else if (item == ITEM_FFRW_SPEED) {
            listener.showFwRwOptions();
        } else if (item == ITEM_RESIZE) {
            listener.showResizeOptions();
        } else if (item == ITEM_DISPLAY_MODES) {
            listener.showDisplayModes();
        } else {
            // The cast holds only for rows inflated from the switch layout, which getItemViewType
            // assigns through type 0.
            ImSwitch switchCompat = (ImSwitch) vh.switchView;
            boolean isChecked = switchCompat.getSwitch().isChecked();
            listener.onBooleanOptionChanged(this, isChecked, item);
        }
    }

    /**
     * Reacts only to gaining focus, not to losing it. The listener then updates the description
     * for the newly focused position.
     */
    private void onFocusChanged(final int item, View view, boolean hasFocus) {
        if (hasFocus) {
            listener.setDescriptionFor(this, item);
        }
    }

    /**
     * Sets each switch from a static flag. Positions 2, 3, 5, 8, 9 and 10 each have a case here,
     * and these are exactly the positions getItemViewType gives type 0. A position with no case
     * leaves the switch as the recycled view had it, as does a swallowed PlaybackException.
     */
    private void bindSwitch(LinearLayout layout, int item) {
        try {
            switch (item) {
                case ITEM_AUDIO_DECODER:
                    ((ImSwitch) layout).getSwitch().setChecked(BuildConfigFlags.audioOption);
                    break;
                case ITEM_AFR:
                    ((ImSwitch) layout).getSwitch().setChecked(BuildConfigFlags.tvModeSwitch);
                    break;
                case ITEM_AUDIO_PASSTHROUGH:
                    ((ImSwitch) layout).getSwitch().setChecked(BuildConfigFlags.hiddenOption);
                    break;
                case ITEM_AUTO_RECONNECT:
                    ((ImSwitch) layout).getSwitch().setChecked(BuildConfigFlags.reconnectEnabled);
                    break;
                case ITEM_FREEZE_IMAGE:
                    ((ImSwitch) layout).getSwitch().setChecked(AppSettings.keepContentOnReset);
                    break;
                case ITEM_PREVIEW_MODE:
                    ((ImSwitch) layout).getSwitch().setChecked(AppSettings.previewEnabled);
                    break;
            }
        }
        catch (PlaybackException ex){}
    }

    /**
     * Positions 0 and 5 open the "media player" and "player behavior" sections, so only they show
     * the header. Every other row sets it to GONE, because a recycled holder may still be showing
     * a header from an earlier position.
     */
    private void bindHeader(TextView header, int type) {
        try {
            switch (type) {
                case ITEM_MEDIA_PLAYER:
                    header.setVisibility(View.VISIBLE);
                    header.setText(context.getString(R.string.media_player));
                    break;
                case ITEM_AUTO_RECONNECT:
                    header.setVisibility(View.VISIBLE);
                    header.setText(context.getString(R.string.player_behavior));
                    break;
                default:
                    header.setVisibility(View.GONE);
                    break;
            }
        }
        catch (PlaybackException ex){}

    }

    // Menu items show their current value as subtitle; all other rows are switches.
    public void bindItem(SettingsViewHolder vh, int item) {
        // number starts as "0" so the ternaries below pick the "current" string and not null.
        // state, guard, counter, step and limit begin nonzero, and in each branch that runs the
        // value tested before appending the prefix stays or becomes nonzero, so the prefix is
        // always added. keyBase and keyExtra feed the numeric arguments of LabelResolver.decode.
        String number = "0";
        int state = 6;
        int keyBase = 1;
        int guard = 8;
        int keyExtra = 0;
        int counter = 10;
        int step = 5;
        int limit = 4;
        switch (item) {
            case ITEM_MEDIA_PLAYER: {
                LinearLayout layout = vh.switchView;
                // Integer.parseInt("0") evaluates to 0, so the else side runs: the row is cast to
                // ImMenuItem and titled, and state becomes 12. Every branch below follows the same
                // shape, where a != 0 test on that parse is false and the side holding the real
                // assignments executes.
                if (Integer.parseInt("0") != 0) {
                    number = "";
                } else {
                    ((ImMenuItem) layout).setTitle(getTitle(item));
                    state = 12;
                }
                StringBuilder builder;
                ImMenuItem menuItem;
                // With state at 12, menuItem is the row and builder is a fresh StringBuilder.
                // number is reset to "0" for the ternary that follows.
                if (state != 0) {
                    menuItem = (ImMenuItem) vh.switchView;
                    builder = new StringBuilder();
                    number = "0";
                } else {
                    menuItem = null;
                    builder = null;
                }
                // Integer.parseInt("0") is 0, so the localized "current" string is appended, and
                // current refers to the same builder.
                StringBuilder current = builder.append(Integer.parseInt(number) != 0 ? null : context.getString(R.string.current));
                SharedPreferences prefs = preferences;
                // The preference key comes from LabelResolver: a test on the seed chooses the
                // input string, and decode then transforms it with 175 and 123.
                int seed = LabelResolver.seed();
                String key;
                if (seed * 2 % seed != 0) {
                    key = FirebaseStorage$2.b(15, "");
                } else {
                    key = "";
                }
                int keySeed;
                if (Integer.parseInt("0") != 0) {
                    keySeed = 1;
                } else {
                    key = LabelResolver.decode(key, 175, 123);
                    keySeed = LabelResolver.seed();
                }
                // SharedPreferences.getString returns the stored value for the key, or the decoded
                // default when the key is absent. Either result is appended after the prefix.
                // Since parseInt("0") is 0, decode receives 262 and 17 for the default.
                menuItem.setSubTitle(current.append(prefs.getString(key,
                        LabelResolver.decode(keySeed * 4 % keySeed == 0 ? "" : StringDecoder.decode("", 37),
                                Integer.parseInt("0") == 0 ? 262 : keyBase, 17))).toString());
                break;
            }
            // The title is always set. The subtitle is set only when bufferProfile is non-null and
            // non-empty, and that check also ensures substring(0, 1) below has a character to
            // take.
            case ITEM_BUFFER: {
                ((ImMenuItem) vh.switchView).setTitle(getTitle(item));
                String bufferSize = BuildConfigFlags.bufferProfile;
                if (bufferSize != null && !bufferSize.isEmpty()) {
                    LinearLayout layout = vh.switchView;
                    ImMenuItem menuItem;
                    StringBuilder builder;
                    SettingsAdapter4 adapter;
                    if (Integer.parseInt("0") != 0) {
                        number = "";
                        menuItem = null;
                        builder = null;
                        guard = 11;
                        adapter = null;
                    } else {
                        menuItem = (ImMenuItem) layout;
                        builder = new StringBuilder();
                        adapter = this;
                    }
                    if (guard != 0) {
                        builder.append(adapter.context.getString(R.string.current));
                        number = "0";
                    }
                    // Capitalizes the first letter of the profile. For example, "medium" becomes
                    // "M" plus "edium", so the subtitle is the prefix followed by "Medium".
                    menuItem.setSubTitle(builder.append(Integer.parseInt(number) != 0 ? null
                            : BuildConfigFlags.bufferProfile.substring(0, 1).toUpperCase()).append(BuildConfigFlags.bufferProfile.substring(1)).toString());
                }
                break;
            }
            // reconnectionDelay must equal one of six values exactly, 5000 to 10000 in steps of
            // 1000. For any other value, this bind sets a title but no subtitle.
            case ITEM_RECONNECT_INTERVAL: {
                ((ImMenuItem) vh.switchView).setTitle(getTitle(item));
                long interval = BuildConfigFlags.reconnectionDelay;
                if (interval == 5000L) {
                    LinearLayout layout = vh.switchView;
                    int marker;
                    SettingsAdapter4 adapter;
                    StringBuilder builder;
                    ImMenuItem menuItem;
                    if (Integer.parseInt("0") != 0) {
                        marker = 9;
                        adapter = null;
                        builder = null;
                        menuItem = null;
                    } else {
                        menuItem = (ImMenuItem) layout;
                        builder = new StringBuilder();
                        marker = 12;
                        adapter = this;
                    }
                    // marker is 12 on the path that runs, so the "current" prefix is appended.
                    if (marker != 0) {
                        builder.append(adapter.context.getString(R.string.current));
                    }
                    int seed = LabelResolver.seed();
                    String encoded = seed * 4 % seed == 0 ? "" : LabelResolver.decode("", 98, 115);
                    int keyPart;
                    if (Integer.parseInt("0") != 0) {
                        keyPart = 15;
                    } else {
                        keyBase = 65;
                        keyPart = 35;
                    }
                    // keyBase becomes 65 and keyPart 35, so decode receives 100 and 100 as its
                    // numeric arguments.
                    menuItem.setSubTitle(builder.append(LabelResolver.decode(encoded, keyPart + keyBase, 100)).toString());
                } else if (interval == 6000L) {
                    LinearLayout layout = vh.switchView;
                    StringBuilder builder;
                    int marker;
                    ImMenuItem menuItem;
                    SettingsAdapter4 adapter;
                    if (Integer.parseInt("0") != 0) {
                        builder = null;
                        marker = 11;
                        menuItem = null;
                        adapter = null;
                    } else {
                        menuItem = (ImMenuItem) layout;
                        builder = new StringBuilder();
                        marker = 15;
                        adapter = this;
                    }
                    if (marker != 0) {
                        builder.append(adapter.context.getString(R.string.current));
                    }
                    int seed = LabelResolver.seed();
                    // The 6000 case passes 208 and 26 to decode, because parseInt("0") is 0.
                    menuItem.setSubTitle(builder.append(LabelResolver.decode(seed * 4 % seed != 0
                            ? LabelResolver.decode("", 1, 121) : "",
                            Integer.parseInt("0") == 0 ? 208 : keyBase, 26)).toString());
                } else if (interval == 7000L) {
                    LinearLayout layout = vh.switchView;
                    ImMenuItem menuItem;
                    StringBuilder builder;
                    SettingsAdapter4 adapter;
                    if (Integer.parseInt("0") != 0) {
                        menuItem = null;
                        builder = null;
                        adapter = null;
                    } else {
                        menuItem = (ImMenuItem) layout;
                        builder = new StringBuilder();
                        counter = 2;
                        adapter = this;
                    }
                    // counter was set to 2 above, so the prefix is appended.
                    if (counter != 0) {
                        builder.append(adapter.context.getString(R.string.current));
                    }
                    int seed = LabelResolver.seed();
                    // The 7000 case passes 90 and 79.
                    menuItem.setSubTitle(builder.append(LabelResolver.decode(seed * 5 % seed == 0 ? ""
                            : StringTable.decode(58, ""),
                            Integer.parseInt("0") == 0 ? 90 : limit, 79)).toString());
                } else if (interval == 8000L) {
                    LinearLayout layout = vh.switchView;
                    StringBuilder builder;
                    ImMenuItem menuItem;
                    SettingsAdapter4 adapter;
                    if (Integer.parseInt("0") != 0) {
                        builder = null;
                        menuItem = null;
                        adapter = null;
                        step = 7;
                    } else {
                        menuItem = (ImMenuItem) layout;
                        builder = new StringBuilder();
                        adapter = this;
                    }
                    if (step != 0) {
                        builder.append(adapter.context.getString(R.string.current));
                    }
                    int seed = LabelResolver.seed();
                    String encoded = seed * 4 % seed == 0 ? "" : FirebaseStorage$2.b(84, "");
                    if (Integer.parseInt("0") == 0) {
                        keyExtra = 43;
                        keyBase = 63;
                    }
                    // keyBase 63 plus keyExtra 43 gives 106, passed with 8.
                    menuItem.setSubTitle(builder.append(LabelResolver.decode(encoded, keyBase + keyExtra, 8)).toString());
                } else if (interval == 9000L) {
                    LinearLayout layout = vh.switchView;
                    ImMenuItem menuItem;
                    StringBuilder builder;
                    SettingsAdapter4 adapter;
                    int marker;
                    if (Integer.parseInt("0") != 0) {
                        menuItem = null;
                        builder = null;
                        adapter = null;
                        marker = 11;
                    } else {
                        menuItem = (ImMenuItem) layout;
                        builder = new StringBuilder();
                        marker = 2;
                        adapter = this;
                    }
                    if (marker != 0) {
                        builder.append(adapter.context.getString(R.string.current));
                    }
                    int seed = LabelResolver.seed();
                    // The 9000 case passes 125 and 53 directly.
                    menuItem.setSubTitle(builder.append(LabelResolver.decode(seed * 5 % seed == 0 ? ""
                            : StringDecoder.decode("", 44), 125, 53)).toString());
                } else if (interval == 10000L) {
                    LinearLayout layout = vh.switchView;
                    StringBuilder builder;
                    int marker;
                    ImMenuItem menuItem;
                    SettingsAdapter4 adapter;
                    if (Integer.parseInt("0") != 0) {
                        builder = null;
                        marker = 12;
                        menuItem = null;
                        adapter = null;
                    } else {
                        menuItem = (ImMenuItem) layout;
                        builder = new StringBuilder();
                        marker = 13;
                        adapter = this;
                    }
                    if (marker != 0) {
                        builder.append(adapter.context.getString(R.string.current));
                    }
                    int seed = LabelResolver.seed();
                    String encoded = seed * 2 % seed != 0 ? FirebaseStorage$2.b(47, "") : "";
                    if (Integer.parseInt("0") == 0) {
                        keyBase = 114;
                        keyExtra = 29;
                    }
                    // The 10000 case passes keyBase 114 and keyExtra 29 as separate arguments.
                    menuItem.setSubTitle(builder.append(LabelResolver.decode(encoded, keyBase, keyExtra)).toString());
                }
                break;
            }
            // seekInterval is matched against eleven exact values: 5000, 10000, 15000, 30000,
            // 45000, 60000, 75000, 90000, 105000, 120000 and 130000. Any other value leaves the
            // subtitle unset in this bind.
            case ITEM_FFRW_SPEED: {
                ((ImMenuItem) vh.switchView).setTitle(getTitle(item));
                long speed = BuildConfigFlags.seekInterval;
                if (speed == 5000L) {
                    LinearLayout layout = vh.switchView;
                    SettingsAdapter4 adapter;
                    int marker;
                    StringBuilder builder;
                    ImMenuItem menuItem;
                    if (Integer.parseInt("0") != 0) {
                        adapter = null;
                        marker = 5;
                        builder = null;
                        menuItem = null;
                    } else {
                        menuItem = (ImMenuItem) layout;
                        builder = new StringBuilder();
                        marker = 15;
                        adapter = this;
                    }
                    if (marker != 0) {
                        builder.append(adapter.context.getString(R.string.current));
                    }
                    int seed = LabelResolver.seed();
                    // The 5000 case passes 30 and 45 to decode.
                    menuItem.setSubTitle(builder.append(LabelResolver.decode(seed * 2 % seed != 0
                            ? StringTable.decode(35, "") : "", 30,
                            45)).toString());
                } else if (speed == 10000L) {
                    LinearLayout layout = vh.switchView;
                    int marker;
                    StringBuilder builder;
                    ImMenuItem menuItem;
                    SettingsAdapter4 adapter;
                    if (Integer.parseInt("0") != 0) {
                        marker = 14;
                        builder = null;
                        menuItem = null;
                        adapter = null;
                    } else {
                        menuItem = (ImMenuItem) layout;
                        builder = new StringBuilder();
                        marker = 6;
                        adapter = this;
                    }
                    if (marker != 0) {
                        builder.append(adapter.context.getString(R.string.current));
                    }
                    int seed = LabelResolver.seed();
                    // The 10000 case passes 3465 and 77.
                    menuItem.setSubTitle(builder.append(LabelResolver.decode(seed * 5 % seed != 0
                            ? LabelResolver.decode("", 16, 84) : "", 3465, 77)).toString());
                } else if (speed == 15000L) {
                    LinearLayout layout = vh.switchView;
                    StringBuilder builder;
                    ImMenuItem menuItem;
                    SettingsAdapter4 adapter;
                    if (Integer.parseInt("0") != 0) {
                        guard = 13;
                        builder = null;
                        menuItem = null;
                        adapter = null;
                    } else {
                        menuItem = (ImMenuItem) layout;
                        builder = new StringBuilder();
                        adapter = this;
                    }
                    // guard keeps its starting 8 here, so the prefix is appended.
                    if (guard != 0) {
                        builder.append(adapter.context.getString(R.string.current));
                    }
                    int seed = LabelResolver.seed();
                    String encoded = seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 79);
                    if (Integer.parseInt("0") == 0) {
                        keyBase = 334;
                        keyExtra = 69;
                    }
                    // The 15000 case passes 334 and 69.
                    menuItem.setSubTitle(builder.append(LabelResolver.decode(encoded, keyBase, keyExtra)).toString());
                } else if (speed == 30000L) {
                    LinearLayout layout = vh.switchView;
                    StringBuilder builder;
                    ImMenuItem menuItem;
                    SettingsAdapter4 adapter;
                    int marker;
                    if (Integer.parseInt("0") != 0) {
                        builder = null;
                        menuItem = null;
                        adapter = null;
                        marker = 11;
                    } else {
                        menuItem = (ImMenuItem) layout;
                        builder = new StringBuilder();
                        marker = 10;
                        adapter = this;
                    }
                    if (marker != 0) {
                        builder.append(adapter.context.getString(R.string.current));
                    }
                    int seed = LabelResolver.seed();
                    String encoded = seed * 4 % seed != 0 ? StringTable.decode(78, "")
                            : "";
                    if (Integer.parseInt("0") == 0) {
                        keyBase = 224;
                        keyExtra = 82;
                    }
                    // The 30000 case passes 224 and 82.
                    menuItem.setSubTitle(builder.append(LabelResolver.decode(encoded, keyBase, keyExtra)).toString());
                } else if (speed == 45000L) {
                    LinearLayout layout = vh.switchView;
                    SettingsAdapter4 adapter;
                    StringBuilder builder;
                    ImMenuItem menuItem;
                    if (Integer.parseInt("0") != 0) {
                        step = 14;
                        adapter = null;
                        builder = null;
                        menuItem = null;
                    } else {
                        menuItem = (ImMenuItem) layout;
                        builder = new StringBuilder();
                        adapter = this;
                    }
                    // step keeps its starting 5, so the prefix is appended.
                    if (step != 0) {
                        builder.append(adapter.context.getString(R.string.current));
                    }
                    int seed = LabelResolver.seed();
                    String encoded = seed * 2 % seed == 0 ? ""
                            : FirebaseStorage$2.b(35, "");
                    if (Integer.parseInt("0") == 0) {
                        keyBase = 254;
                        keyExtra = 30;
                    }
                    // The 45000 case passes 254 and 30.
                    menuItem.setSubTitle(builder.append(LabelResolver.decode(encoded, keyBase, keyExtra)).toString());
                } else if (speed == 60000L) {
                    LinearLayout layout = vh.switchView;
                    StringBuilder builder;
                    ImMenuItem menuItem;
                    SettingsAdapter4 adapter;
                    if (Integer.parseInt("0") != 0) {
                        builder = null;
                        menuItem = null;
                        adapter = null;
                        guard = 5;
                    } else {
                        menuItem = (ImMenuItem) layout;
                        builder = new StringBuilder();
                        adapter = this;
                    }
                    if (guard != 0) {
                        builder.append(adapter.context.getString(R.string.current));
                    }
                    int seed = LabelResolver.seed();
                    // The 60000 case passes 169 and 48, and guard still holds 8 above.
                    menuItem.setSubTitle(builder.append(LabelResolver.decode(seed * 3 % seed != 0
                            ? StringTable.decode(112,
                            "")
                            : "", 169, 48)).toString());
                } else if (speed == 75000L) {
                    LinearLayout layout = vh.switchView;
                    StringBuilder builder;
                    ImMenuItem menuItem;
                    SettingsAdapter4 adapter;
                    if (Integer.parseInt("0") != 0) {
                        builder = null;
                        menuItem = null;
                        adapter = null;
                        limit = 12;
                    } else {
                        menuItem = (ImMenuItem) layout;
                        builder = new StringBuilder();
                        adapter = this;
                    }
                    // limit keeps its starting 4 on this path, so the prefix is appended.
                    if (limit != 0) {
                        builder.append(adapter.context.getString(R.string.current));
                    }
                    int seed = LabelResolver.seed();
                    String encoded = seed * 5 % seed == 0 ? "" : StringTable.decode(64, "");
                    if (Integer.parseInt("0") == 0) {
                        keyBase = 286;
                        keyExtra = 6;
                    }
                    // The 75000 case passes 286 and 6.
                    menuItem.setSubTitle(builder.append(LabelResolver.decode(encoded, keyBase, keyExtra)).toString());
                } else if (speed == 90000L) {
                    LinearLayout layout = vh.switchView;
                    StringBuilder builder;
                    ImMenuItem menuItem;
                    SettingsAdapter4 adapter;
                    if (Integer.parseInt("0") != 0) {
                        builder = null;
                        menuItem = null;
                        adapter = null;
                    } else {
                        menuItem = (ImMenuItem) layout;
                        builder = new StringBuilder();
                        limit = 7;
                        adapter = this;
                    }
                    if (limit != 0) {
                        builder.append(adapter.context.getString(R.string.current));
                    }
                    int seed = LabelResolver.seed();
                    String encoded = seed * 4 % seed != 0 ? LabelResolver.decode("", 81, 84) : "";
                    if (Integer.parseInt("0") == 0) {
                        keyExtra = 113;
                        keyBase = 145;
                    }
                    // keyBase 145 plus keyExtra 113 gives 258, passed with 64.
                    menuItem.setSubTitle(builder.append(LabelResolver.decode(encoded, keyBase + keyExtra, 64)).toString());
                } else if (speed == 105000L) {
                    LinearLayout layout = vh.switchView;
                    StringBuilder builder;
                    ImMenuItem menuItem;
                    SettingsAdapter4 adapter;
                    if (Integer.parseInt("0") != 0) {
                        builder = null;
                        menuItem = null;
                        adapter = null;
                        counter = 7;
                    } else {
                        menuItem = (ImMenuItem) layout;
                        builder = new StringBuilder();
                        adapter = this;
                    }
                    // counter keeps its starting 10, so the prefix is appended.
                    if (counter != 0) {
                        builder.append(adapter.context.getString(R.string.current));
                    }
                    int seed = LabelResolver.seed();
                    // The 105000 case passes 74 and 79.
                    menuItem.setSubTitle(builder.append(LabelResolver.decode(seed * 3 % seed == 0 ? ""
                            : TextDecoder.decode("", 83), 74, 79)).toString());
                } else if (speed == 120000L) {
                    LinearLayout layout = vh.switchView;
                    StringBuilder builder;
                    int marker;
                    ImMenuItem menuItem;
                    SettingsAdapter4 adapter;
                    if (Integer.parseInt("0") != 0) {
                        builder = null;
                        marker = 6;
                        menuItem = null;
                        adapter = null;
                    } else {
                        menuItem = (ImMenuItem) layout;
                        builder = new StringBuilder();
                        marker = 7;
                        adapter = this;
                    }
                    if (marker != 0) {
                        builder.append(adapter.context.getString(R.string.current));
                    }
                    int seed = LabelResolver.seed();
                    // The 120000 case passes 45 and 110.
                    menuItem.setSubTitle(builder.append(LabelResolver.decode(seed * 5 % seed != 0
                            ? FirebaseStorage$2.b(64, "")
                            : "", 45, 110)).toString());
                } else if (speed == 130000L) {
                    LinearLayout layout = vh.switchView;
                    int marker;
                    StringBuilder builder;
                    ImMenuItem menuItem;
                    SettingsAdapter4 adapter;
                    if (Integer.parseInt("0") != 0) {
                        marker = 9;
                        builder = null;
                        menuItem = null;
                        adapter = null;
                    } else {
                        menuItem = (ImMenuItem) layout;
                        builder = new StringBuilder();
                        marker = 11;
                        adapter = this;
                    }
                    if (marker != 0) {
                        builder.append(adapter.context.getString(R.string.current));
                    }
                    int seed = LabelResolver.seed();
                    String encoded = seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 36);
                    if (Integer.parseInt("0") == 0) {
                        keyBase = 80;
                        keyExtra = 61;
                    }
                    // The 130000 case passes 80 and 61.
                    menuItem.setSubTitle(builder.append(LabelResolver.decode(encoded, keyBase, keyExtra)).toString());
                }
                break;
            }
            // The title is set and limit becomes 12. The subtitle is then the "current" prefix
            // followed by BuildConfigFlags.userAgent.
            case ITEM_USER_AGENT: {
                LinearLayout layout = vh.switchView;
                if (Integer.parseInt("0") != 0) {
                    number = "";
                } else {
                    ((ImMenuItem) layout).setTitle(getTitle(item));
                    limit = 12;
                }
                StringBuilder builder;
                ImMenuItem menuItem;
                if (limit != 0) {
                    menuItem = (ImMenuItem) vh.switchView;
                    builder = new StringBuilder();
                    number = "0";
                } else {
                    menuItem = null;
                    builder = null;
                }
                menuItem.setSubTitle(builder.append(Integer.parseInt(number) != 0 ? null : context.getString(R.string.current))
                        .append(BuildConfigFlags.userAgent).toString());
                break;
            }
            // These two rows show only a title. Their values are picked in the dialogs that
            // onItemClicked opens.
            case ITEM_RESIZE:
            case ITEM_DISPLAY_MODES:
                ((ImMenuItem) vh.switchView).setTitle(getTitle(item));
                break;
            // Every position that getItemViewType marks as type 0 lands here. The switch state is
            // set through bindSwitch before its label text.
            default:
                bindSwitch((ImSwitch) vh.switchView, item);
                ((ImSwitch) vh.switchView).setText(getTitle(item));
                break;
        }
        // Listeners are set on every bind, replacing those left by an earlier position on a
        // recycled view. The lambdas capture this bind's item and holder. phase becomes 12 on the
        // path that runs, so the header is always bound.
        View row = vh.switchView;
        int phase;
        if (Integer.parseInt("0") != 0) {
            phase = 7;
        } else {
            row.setOnClickListener(view -> onItemClicked(item, vh, view));
            phase = 12;
        }
        if (phase != 0) {
            bindHeader(vh.labelView, item);
        }
        // The focus listener is also replaced on every bind, so focus reports the row's current
        // position.
        vh.switchView.setOnFocusChangeListener((view, hasFocus) -> onFocusChanged(item, view, hasFocus));
    }

    /**
     * View type 0 inflates the switch layout, and type 2 inflates the buttons row. Any other type,
     * including the 1 given to menu rows, inflates the sub layout. Passing false for attachToRoot
     * leaves attaching to the RecyclerView.
     */
    public SettingsViewHolder inflateView(ViewGroup viewGroup, int i) {
        View inflate = i == 0
                ? LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.settings_switch_layout, viewGroup, false) :
                i == 2 ? LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.settings_buttons_row, viewGroup, false) :
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.settings_sub_layout, viewGroup, false);
        return new SettingsViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // Fixed at thirteen, matching the positions 0 to 12 that the ITEM constants cover.
        return 13;
    }

    @Override
    public int getItemViewType(int i) {
        switch (i) {
            case ITEM_MEDIA_PLAYER:
                return 1;
            case ITEM_BUFFER:
                return 1;
            case ITEM_USER_AGENT:
                return 1;
            case ITEM_RECONNECT_INTERVAL:
                return 1;
            case ITEM_FFRW_SPEED:
                return 1;
            case ITEM_RESIZE:
            case ITEM_DISPLAY_MODES:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        try {
            bindItem((SettingsViewHolder) holder, i);
        }
        catch (PlaybackException ex){}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
         return inflateView(viewGroup, i);
        }
        catch (PlaybackException ex){ return null; }
    }

    /**
     * labelView is the section header, and switchView is the row body, cast by bindItem to
     * ImSwitch or ImMenuItem according to the view type. Being a non-static inner class, each
     * holder keeps a reference to its adapter.
     */
    public class SettingsViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView;
        public LinearLayout switchView;

        public SettingsViewHolder(View view) {
            super(view);
            labelView = view.findViewById(R.id.text);
            switchView = view.findViewById(R.id.layout);
        }
    }
}
