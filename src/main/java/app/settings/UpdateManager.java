package app.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;
import com.gardario.im.util.views.ImVerticalList;

import app.dialogs.AppUtils;
import app.playlist.dialog.PlaylistAddDialog;
import app.settings.adapter.AndroidTvSettingsAdapter;
import dialogs.DialogFactory;
import main.AppSettings;
import playlists.Playlist;
import tv.implayer.styles.ImSettingsButton;

/**
 * The settings main menu (the hub): one row per settings page. A row closes the hub and opens its page; a page
 * that closes comes back through showStatus(row), which shows the hub again on that row. Row 8, the Android TV
 * page, is shown inside the hub itself.
 */
public class UpdateManager {

    public static final String ANDROID_TV_MAIN_KEY = "android_tv_main_switch";
    public static final String ANDROID_TV_SUB_KEY = "android_tv_sub_switch";
    private static final int[] ROWS = {R.string.settings_hub_playlists, R.string.settings_hub_customization,
            R.string.settings_hub_buttons, R.string.settings_hub_playback, R.string.settings_hub_app,
            R.string.settings_hub_epg, R.string.settings_hub_groups_channels, R.string.settings_hub_vod,
            R.string.settings_hub_android_tv, R.string.settings_hub_timeshift, R.string.settings_hub_backups};
    private static final int ANDROID_TV_ROW = 8;

    private final AppSettings activity;
    private Dialog dialog;
    private ImVerticalList list;
    private ImVerticalList androidTvList;
    private TextView text;

    public UpdateManager(AppSettings activity) {
        this.activity = activity;
    }

    /** Shows the hub with that row focused (the row of the page that just closed). */
    public void showStatus(int position) {
        dialog = DialogFactory.createPauseDialog(activity, false);
        View rootView = activity.getLayoutInflater().inflate(R.layout.settings_hub, null);
        dialog.setContentView(rootView);
        dialog.show();
        list = rootView.findViewById(R.id.verticalList);
        androidTvList = rootView.findViewById(R.id.androidTvList);
        text = rootView.findViewById(R.id.settingsHubText);
        list.setAdapter(new HubAdapter());
        dialog.setOnKeyListener(this::onKey);
        list.setSelectedPosition(position);
        list.requestFocus();
        AppSettings.currentDialog = dialog;
    }

    private void openPage(int position) {
        if (position == ANDROID_TV_ROW) {
            showAndroidTvPage();
            return;
        }
        if (position == 0) {
            dialog.dismiss();
            new PlaylistAddDialog(activity, activity).show(activity.realm.where(Playlist.class).findAll());
        } else if (position == 5) {
            dialog.dismiss();
            new EpgSettingsDialog(activity, activity, AppSettings.preferences, this, AppSettings.firestore, null,
                    activity.realm).showEpgDialog();
        } else if (position == 6) {
            // The page closes the hub itself (prepareDialog); its groups' settings go to the app's preferences too.
            new GroupsChannelsDialog(activity, activity, AppSettings.preferences, AppSettings.preferences, this, null,
                    activity.realm).show();
        } else if (position == 7) {
            new MenuController(activity, activity, AppSettings.preferences, this, AppSettings.firestore, null,
                    activity.realm).showSeriesDialog();
        } else if (position == 1 || position == 2) {
            dialog.dismiss();
            new ButtonMappingDefaults(activity, activity, AppSettings.preferences, AppSettings.preferences,
                    app.catchup.DataCache.getInstance(activity, false), this).showButtonsDialog(position == 1);
        } else if (position == 9) {
            // the time shift settings
            dialog.dismiss();
            app.timeshift.TimeShiftManager.getInstance(activity).showSettings(this);
        } else if (position == 3 || position == 4) {
            // row 3 the playback settings, row 4 the app behaviour (they come back to rows 3 and 4)
            dialog.dismiss();
            AppSettings.savedPlaybackState = AppSettings.currentChannel != null;
            new PlaybackSettingsDialog(activity, activity, AppSettings.preferences, AppSettings.preferences, this,
                    AppSettings.firestore, null).show(position == 3);
        } else if (position == 10) {
            // The settings' encrypted cloud backups (they stop at their hidden bucket, which Storage refuses)
            DialogFactory.showCloudBackups(activity, activity, (View) list.getParent(), dialog, AppSettings.password,
                    new java.util.ArrayList<>(), AppSettings.preferences, activity);
        }
    }

    private void showAndroidTvPage() {
        AppUtils.beginSharedAxisTransition((ViewGroup) list.getParent(), true);
        list.setVisibility(View.GONE);
        androidTvList.setVisibility(View.VISIBLE);
        androidTvList.setAdapter(new AndroidTvSettingsAdapter(this, AppSettings.preferences, activity));
        androidTvList.requestFocus();
    }

    private boolean onKey(DialogInterface di, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && androidTvList.getVisibility() == View.VISIBLE) {
            AppUtils.beginSharedAxisTransition((ViewGroup) list.getParent(), false);
            androidTvList.setVisibility(View.GONE);
            androidTvList.setAdapter(null);
            text.setText("");
            list.setVisibility(View.VISIBLE);
            list.setSelectedPosition(ANDROID_TV_ROW);
            list.requestFocus();
            return true;
        }
        return false;
    }

    /** The Android TV page's button: both of its switches off. */
    public void clearFavorites(AndroidTvSettingsAdapter adapter) {
        AppSettings.androidTvMainSwitch = false;
        AppSettings.androidTvSubSwitch = false;
        AppSettings.preferences.edit().putBoolean(ANDROID_TV_MAIN_KEY, false).putBoolean(ANDROID_TV_SUB_KEY, false).apply();
        adapter.notifyDataSetChanged();
        text.setText(R.string.android_tv_cleared);
    }

    /** One of the Android TV page's switches (0 main, 1 sub) was flipped. */
    public void updateFavorites(AndroidTvSettingsAdapter adapter, boolean checked, int position) {
        if (position == 0) {
            AppSettings.androidTvMainSwitch = checked;
            AppSettings.preferences.edit().putBoolean(ANDROID_TV_MAIN_KEY, checked).apply();
        } else if (position == 1) {
            AppSettings.androidTvSubSwitch = checked;
            AppSettings.preferences.edit().putBoolean(ANDROID_TV_SUB_KEY, checked).apply();
        }
    }

    /** The help text of the Android TV page's focused row. */
    public void setDialogMessage(AndroidTvSettingsAdapter adapter, int position) {
        text.setText(position == 0 ? R.string.android_tv_main_help
                : position == 1 ? R.string.android_tv_sub_help : R.string.android_tv_clear_help);
    }

    /** The hub's rows: one button per settings page. */
    private class HubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_buttons_row, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImSettingsButton button = holder.itemView.findViewById(R.id.layout);
            button.setText(activity.getString(ROWS[position]));
            button.setOnClickListener(v -> openPage(holder.getBindingAdapterPosition()));
            holder.itemView.findViewById(R.id.text).setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return ROWS.length;
        }
    }
}
