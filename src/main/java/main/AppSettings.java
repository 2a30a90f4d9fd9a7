package main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProvider;

import com.gardario.im.LiveTvFragment;
import com.gardario.im.players.PlayerActivity;
import com.gardario.im.vod.MoviesFragment;
import com.gardario.im.recordings.RecordingsRemindersFragment;
import com.gardario.im.search.SearchFragment;

import com.gardario.im.maxxonline.R;
import com.google.firebase.firestore.FirebaseFirestore;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import adapters.GroupsManagerAdapter;
import app.channelmenu.ColoredMenuDialog;
import app.channels.ChannelItem;
import app.menu.MenuAdapter;
import groupsmenu.GroupsQuickMenu;
import model.ProgramSchedule;
import strings.StringTable;
import utils.UiUtils;
import app.dialogs.RealmConfigProvider;
import app.playlist.dialog.PlaylistAddDialog;
import app.playlist.dialog.SourceRepository;
import app.billing.BillingDialogController;
import container.AppContainer;
import app.recordings.schedule.RecordingScheduler;
import dialogs.DialogFactory;
import io.realm.Realm;
import model.Channel;
import model.PrefixEntry;
import model.SearchResult;
import playlists.Playlist;
import resources.ResourceText;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentNavigator;
import com.gardario.im.sports.SportsFragment;
import sportsdata.Fixture;

/**
 * The app's main activity (the launcher): it holds the static settings that the screens and
 * dialogs read, opens the database, restores the current playlist and hosts the screens in its
 * content area.
 */
public class AppSettings extends AppCompatActivity {

    static final String CURRENT_PLAYLIST_KEY = "current_playlist";

    public static SharedPreferences preferences;
    public static Playlist currentPlaylist;
    public static String playlistName;
    public static boolean unlimitedPlaylists;
    public static boolean autoSelectNewPlaylist;
    public static boolean autoSelectAnyPlaylist;
    public static String serialNumber;
    public static String logoUrl;
    public static FirebaseFirestore firestore;
    // Live TV screen settings and state
    public static Channel currentChannel;
    public static int displayMode;
    public static String timeFormat = "HH:mm";
    public static int channelViewMode;
    public static boolean showLogos = true;
    public static boolean favoritesSelected;
    public static boolean allChannelsSelected;
    public static boolean touchMode;
    public static boolean restoreLastChannel = true;
    public static boolean recordingDisabled;
    public static boolean showEpgInList = true;
    public static boolean hideColoredButtons;
    public static boolean customGroupOrder;
    public static boolean playFirstChannel;
    public static boolean playbackLocked;
    public static boolean restoreSelectionEnabled;
    public static List<String> groups = new ArrayList<>();
    public static List<String> hiddenGroups = new ArrayList<>();
    public static List<String> orderedGroups = new ArrayList<>();
    public static List<String> favoritesList = new ArrayList<>();
    public static List<Channel> channels;
    public static String currentSection;
    public static String clockText;
    public static String playlistLogo;
    public static Dialog lastViewedDialog;
    public static Dialog coloredMenuDialog;

    public Realm realm;
    public MenuState viewModel;
    public PlaylistLoader playlistLoader;
    public int primaryColor;
    public int secondaryColor;
    public int accentColor;
    public int highlightColor;
    public Channel selectedChannel;
    public int selectedChannelIndex;
    public VerticalGridView channelsGrid;
    public GroupsQuickMenu quickMenu;
    public PlayerManager playerManager;
    public ChannelState channelState;
    public Fragment contentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        ResourceText.init(this);
        readSettings();
        readSavedSources(this);
        firestore = FirebaseFirestore.getInstance();
        checkVersion();
        Realm.init(this);
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        viewModel = new ViewModelProvider(this).get(MenuState.class);
        setContentView(R.layout.activity_main);
        ((TextView) findViewById(R.id.alwaysClockTextView))
                .setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date()));
        readButtonSettings();
        primaryColor = getColor(R.color.livetv_primary);
        secondaryColor = getColor(R.color.livetv_secondary);
        accentColor = getColor(R.color.livetv_accent);
        highlightColor = getColor(R.color.livetv_highlight);
        channelState = new ChannelState(this);
        playerManager = new PlayerManager(findViewById(R.id.previewPlayerView));
        applyPlaybackSettings();
        if (GroupsQuickMenu.getInstance() != null) {
            GroupsQuickMenu.getInstance().release();
        }
        quickMenu = GroupsQuickMenu.create(this, viewModel);
        viewModel.playlist.observe(this, this::showGroups);
        playlistLoader = new PlaylistLoader(this);
        playlistLoader.loadDefault();
        if (currentPlaylist == null) {
            new PlaylistAddDialog(this, this).show(realm.where(Playlist.class).findAll());
        }
        navigator = createNavigator();
    }

    /** The side drawer's list of the playlist's channel groups. */
    private void showGroups(Playlist playlist) {
        List<String> playlistGroups = playlist != null && playlist.isValid() ? new ArrayList<>(playlist.getGroups()) : new ArrayList<>();
        ((VerticalGridView) findViewById(R.id.mainEpgGroupsRecyclerView)).setAdapter(new GroupsManagerAdapter(playlistGroups, this));
    }

    public void reopenRealm() {
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
    }

    public void refreshHeader() {
        ((TextView) findViewById(R.id.alwaysClockTextView)).setText(UiUtils.formatClock(new Date()));
    }

    public void updateChannelLayout() {
        if (channelsGrid != null) {
            channelsGrid.requestLayout();
        }
    }

    /** Plays the channel in the main screen's preview window. */
    public void previewChannel(Channel channel, int index) {
        currentChannel = channel;
        channelState.selectedIndex = index;
        playerManager.play(channel);
        updateChannelViews();
    }

    /** Plays the channel full screen in the player (com.gardario.im.players.PlayerActivity). */
    public void playChannel(Channel channel, int index, boolean fromQuickMenu, boolean fromSearch, String title, String url,
                            boolean unlocked, boolean timeShift, boolean timeShiftBuffer, boolean fromViewList) {
        if (channel != null && channel.isLocked() && !unlocked) {
            DialogFactory.showLockDialog(channel, index, this, realm);
            return;
        }
        if (channel != null) {
            currentChannel = channel;
        }
        channelState.selectedIndex = index;
        if (startTimeShift(channel, url, timeShift)) {
            return;
        }
        String stream = url != null ? url : channel != null ? channel.getUrl() : null;
        startActivity(PlayerActivity.intentFor(this, timeShift ? app.timeshift.TimeShiftManager.getInstance(this).filePath : stream,
                channel != null ? channel.getName() : title, false, timeShift));
    }

    /** The programme the Live TV screen shows: its channel becomes the selected one. */
    public void updateProgramInfo(String title, String subTitle, String description, String date, String time, String epgDate,
                                  int currentIndex, int selectedIndex, HorizontalGridView epgGrid, Calendar start, Calendar end,
                                  Channel channel) {
        selectedChannel = channel;
    }

    /** Records the programme at its time (stored, with an alarm); the recordings screen lists it. */
    public void scheduleRecording(ProgramSchedule schedule, int index, Channel channel) {
        RecordingScheduler.scheduleRecording(this, schedule, index, channel);
    }

    /** Reminds of the programme at its time (stored, with an alarm); the recordings screen lists it. */
    public void scheduleReminder(Channel channel, int index, ProgramSchedule schedule) {
        RecordingScheduler.scheduleReminder(this, channel, index, schedule);
    }

    /** Catch-up of a past programme: the channel's archived programmes, by day (openCatchup). */
    public void playCatchup(Channel channel, int currentIndex, int selectedIndex) {
        openCatchup(channel);
    }

    /** A movie or series entry of the channel list: nothing opens it from here. */
    public void openChannel(Channel channel) {
    }

    /** The channel list again (after a change of sort order). */
    public void reloadChannels(List<Channel> channels) {
        viewModel.selectGroup(viewModel.selectedGroup);
    }

    public void updateChannelViews() {
        for (VerticalGridView grid : new VerticalGridView[]{channelsGrid, findViewById(R.id.gridView)}) {
            if (grid != null && grid.getAdapter() != null) {
                grid.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * A section of the side drawer: Live TV (0), movies (1), series (2), recordings (3) and sports (4) in the content
     * area, the settings hub (5) over it; the drawer collapses first.
     */
    public void openSection(int section) {
        if (section == 0 && !(contentFragment instanceof LiveTvFragment && contentFragment.getView() != null
                && contentFragment.getView().getVisibility() == View.VISIBLE)) {
            navigator.navigate(R.id.home, null, new NavOptions.Builder().setPopUpTo(R.id.home, true).build());
        }
        if (section == 3 && !(contentFragment instanceof RecordingsRemindersFragment)) {
            openRecordings();
        }
        if (section == 4 && !(contentFragment instanceof SportsFragment)) {
            navigator.navigate(R.id.sports, null, new NavOptions.Builder().setPopUpTo(R.id.home, false).build());
        }
        if (section == 5) {
            setSidePanelVisible(false, false);
            openSettingsSection(0);
        }
        openVodSection(section);
    }

    /** The drawer's search entry, after the drawer collapsed: the search screen in the content area. */
    public void openOverlay() {
        // the drawer's search entry opens the search screen in the content area
        contentFragment = new SearchFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_browse_fragment, contentFragment).commit();
    }

    /** The drawer's playlists entry, after the drawer collapsed: the playlists dialog. */
    public void openPanel() {
        DialogFactory.showPlaylistDialog(this, this);
    }

    /** A drawer entry that opens the settings hub on that row. */
    public void openScreen(int screen) {
        openSettingsSection(screen);
    }

    public void openList() {
        app.sources.SourcesMenuDialogs.showSourcesMenu(false, preferences, catchupSources, this, this);
    }

    public void openDialog() {
        app.sources.SourcesMenuDialogs.showSourcesMenuRealm(false, preferences, selectedItems, viewModel, this, this, realm);
    }

    /**
     * The settings hub (the drawer's and the coloured menu's settings action), on that row; while the settings are
     * locked it asks for the password first.
     */
    public void openSettingsSection(int section) {
        ActionCallback open = success -> {
            if (success) {
                new app.settings.UpdateManager(this).showStatus(section);
            }
        };
        if (isFeatureLocked) {
            DialogFactory.showDialogOnUiThread(this, getString(android.R.string.ok), getString(android.R.string.cancel), true, open);
        } else {
            open.onResult(true);
        }
    }

    public void onColoredMenuShown() {
        View buttons = findViewById(R.id.epgColoredButtonsLayout);
        if (buttons != null) {
            buttons.setVisibility(View.INVISIBLE);
        }
    }

    public void onColoredMenuCancelled() {
        View buttons = findViewById(R.id.epgColoredButtonsLayout);
        if (buttons != null && !hideColoredButtons) {
            buttons.setVisibility(View.VISIBLE);
        }
    }

    public void onMenuItemAction(MenuAdapter adapter, int position, ChannelItem item, View view, ColoredMenuDialog dialog) {
        dialog.animateOut(view.getRootView());
        runColoredAction(position);
    }

    /** The coloured remote buttons: red favourite add/remove, green channel list, yellow last viewed, blue groups. */
    private void runColoredAction(int button) {
        if (!(contentFragment instanceof LiveTvFragment)) {
            return;
        }
        LiveTvFragment liveTv = (LiveTvFragment) contentFragment;
        Channel channel = selectedChannel != null ? selectedChannel : currentChannel;
        if (button == 0 && channel != null && channel.isValid()) {
            if (channel.isFavorite()) {
                liveTv.removeFavorite(channel);
            } else {
                liveTv.addFavorite(channel);
            }
        } else if (button == 1 || button == 3) {
            liveTv.showChannelDialog(button == 3);
        } else if (button == 2) {
            liveTv.showLastViewedDialog();
        } else if (button == 4 && channel != null && channel.isValid()) {
            DialogFactory.showLockDialog(channel, this, this);
        } else if (button == 5 && channel != null && channel.isValid()) {
            DialogFactory.showReportDialog(this, this, firestore, channel.getChannelId(), channel.getName(), channel.getGroup());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (runMappedKey(keyCode)) {
            return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_PROG_RED:
                runColoredAction(0);
                return true;
            case KeyEvent.KEYCODE_PROG_GREEN:
                runColoredAction(1);
                return true;
            case KeyEvent.KEYCODE_PROG_YELLOW:
                runColoredAction(2);
                return true;
            case KeyEvent.KEYCODE_PROG_BLUE:
                runColoredAction(3);
                return true;
            case KeyEvent.KEYCODE_MENU:
                new ColoredMenuDialog(this).show();
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (quickMenu.isCollapsed() && channelsGrid != null && channelsGrid.hasFocus()) {
                    quickMenu.show3();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_BACK:
                if (quickMenu.isCollapsed() && contentFragment instanceof SportsFragment) {
                    ((SportsFragment) contentFragment).handleBack();
                    return true;
                }
                if (!quickMenu.isCollapsed()) {
                    quickMenu.collapse();
                    if (channelsGrid != null) {
                        channelsGrid.requestFocus();
                    }
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Shows the playlist, fetching it from its provider first when {@code refresh} or when none of it is stored. */
    public void loadPlaylist(Playlist playlist, boolean refresh) {
        if (playlist == null || SourceRepository.getInstance(this).loading) {
            return;
        }
        if (!refresh && realm.where(Channel.class).equalTo("playlistId", playlist.getId()).findFirst() != null) {
            selectPlaylist(playlist, false);
        } else if (playlist.isXtream()) {
            SourceRepository.getInstance(this).loadXtream(playlist, null, playlistLoader);
        } else if (playlist.isStalker()) {
            SourceRepository.getInstance(this).loadStalker(playlist, null, playlistLoader);
        } else {
            SourceRepository.getInstance(this).loadM3u(playlist, null, playlistLoader);
        }
    }

    /** The playlist limit of the free version is reached: the purchase screen opens. */
    public void showUpgradePrompt() {
        if (!billingConnected) {
            connectBilling();
        }
        BillingDialogController.getInstance().showBuyDialog(this);
    }

    /** Makes the playlist the current one (remembered for the next start); {@code reload} is for the loaders. */
    public void selectPlaylist(Playlist playlist, boolean reload) {
        currentPlaylist = playlist;
        if (playlist == null) {
            return;
        }
        playlistName = playlist.getTitle();
        preferences.edit().putString(CURRENT_PLAYLIST_KEY, playlist.getId()).apply();
        viewModel.selectPlaylist(playlist.getId());
        if (contentFragment instanceof LiveTvFragment && contentFragment.getView() != null) {
            ((LiveTvFragment) contentFragment).showPlaylistName();
        }
    }

    /** The add-playlist dialog that asked for a local file (its pickFile, request 10). */
    public PlaylistAddDialog playlistAddDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            playlistAddDialog.addLocalFile(data.getData());
        }
    }

    @Override
    protected void onDestroy() {
        playerManager.release();
        quickMenu.release();
        realm.close();
        super.onDestroy();
    }

    // movies: sections 1 and 2 of the side drawer are the movies and the series screens
    private void openVodSection(int section) {
        if ((section == 1 || section == 2) && !(contentFragment instanceof MoviesFragment
                && ((MoviesFragment) contentFragment).isMovieMode == (section == 1))) {
            contentFragment = MoviesFragment.newInstance(section == 1);
            getSupportFragmentManager().beginTransaction().replace(R.id.main_browse_fragment, contentFragment).commit();
        }
        if ((section == 1 || section == 2) && !quickMenu.isCollapsed()) {
            quickMenu.collapse();
        }
    }

    // the recordings and reminders screen and the settings it reads
    public static String decodedValue;
    public static boolean listStyle;
    public static boolean immersiveMode;
    // the stream-link service's request key (this build has none) and the environment check the player keeps
    public static String REQUEST_KEY = "";

    /** True while a debugger is attached to the app: the player's anti-tamper trap then stalls it. */
    public static boolean isTampered() {
        return android.os.Debug.isDebuggerConnected();
    }
    public static String currentMenu = "";
    public static String remindersFileName = "";
    public static boolean cloudSyncEnabled;
    public static String cloudSyncKey = "";
    public static boolean useAltDateFormat;
    public static boolean useAltTimeFormat;
    public static boolean showDescription;
    public static long linkTimeout;

    /** Shows the recordings and reminders screen in the content area. */
    public void openRecordings() {
        navigator.navigate(R.id.recordings);
    }

    /** A screen opened from the side drawer is showing: the drawer closes. */
    public void onFragmentShown() {
        if (!quickMenu.isCollapsed()) {
            quickMenu.collapse();
        }
    }

    // the account, the password prompt and the dialogs' state
    public static String accountId;
    public static String accountName;
    public static String password;
    public static String currentFilterValue;
    public static boolean customLayoutManager;
    public static boolean hideSystemUi;
    public static Dialog activeDialog;
    public static Dialog currentDialog;
    public boolean reloadPending;

    /** The answer of a password prompt. */
    public interface ActionCallback {
        void onResult(boolean success);
    }

    /** Whether a playlist chosen in a playlist-change dialog still waits to be shown. */
    public boolean needsReload() {
        return reloadPending;
    }

    /** Shows the current playlist again: its channels, fetched from its provider first when none are stored. */
    public void reloadContent() {
        reloadPending = false;
        loadPlaylist(currentPlaylist, false);
    }

    /** Refreshes the header and the channel lists; {@code reload} shows the current playlist again, {@code focus} refocuses its channels. */
    public void update(boolean reload, boolean focus) {
        if (reload) {
            reloadContent();
        }
        refreshHeader();
        updateChannelViews();
        if (focus && channelsGrid != null) {
            channelsGrid.requestFocus();
        }
    }

    /** After a dialog: the channel list gets the focus back when it is on screen. */
    public void applyChannelListVisibility(boolean visible) {
        if (visible && channelsGrid != null) {
            channelsGrid.requestFocus();
        }
    }

    // the search screen's settings, the host state it reads and sets, and the way its screens navigate
    public static String currentScreen = "";
    public static boolean useGridLayoutManager;
    public static boolean hideTouchControls;
    public static boolean playingVod;
    public static boolean playingCatchup;
    public SearchResult pendingResult;
    public PrefixEntry currentSource;
    public long playbackPosition;
    public int selectedIndex;
    public String lastSearchKey;
    public View primaryPlayerView;
    public View primaryPlayerFrame;
    public View fallbackPlayerFrame;
    /** Leads to a screen: a direction is the drawer section it opens (see openSection). */
    public final Navigator navController = this::openSection;

    public interface Navigator {
        void navigate(int section);
    }

    /** Shows or hides the header above the content and the touch buttons. */
    public void setPlayerChromeVisible(boolean header, boolean touchButtons) {
        findViewById(R.id.relativeLayout3).setVisibility(header ? View.VISIBLE : View.GONE);
        findViewById(R.id.touchButtonsLayout).setVisibility(touchButtons ? View.VISIBLE : View.GONE);
    }
    // the Play Billing connection and the purchase screen
    public static boolean playStoreBuild;
    public static BillingClient billingClient;
    public static boolean purchaseInProgress;
    public static String lastSelectedKey;
    private boolean billingConnected;

    /** Connects this activity to Play Billing; the purchases it reports go to onPurchasesUpdated. */
    public void connectBilling() {
        billingConnected = true;
        billingClient = BillingClient.newBuilder(this).setListener(this::onPurchasesUpdated).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
                billingConnected = false;
            }
        });
    }

    /** A purchase flow ended: a bought (or pending) subscription goes to the purchase screen, which has the server validate it. */
    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            purchaseInProgress = false;
            return;
        }
        for (Purchase purchase : purchases) {
            for (ProductDetails product : AppContainer.getInstance(this).productList) {
                if (purchase.getProducts().contains(product.getProductId())) {
                    BillingDialogController.getInstance().startPurchaseFlow(product, "", purchase, this);
                }
            }
        }
    }

    /** Back with nothing left to close asks before closing the app (DialogFactory.showCloseDialog). */
    @Override
    public void onBackPressed() {
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            super.onBackPressed();
        } else {
            DialogFactory.showCloseDialog(this, this, true);
        }
    }

    // the settings pages' values (EPG settings, Android TV page), read at the start
    public static boolean isActivated;
    public static String epgOffset = "0";
    public static int epgScrollOffset = 30;
    public static int playlistUpdateInterval;
    public static boolean epgCurrentChannelFocus;
    public static boolean epgTimeBarEnabled;
    public static boolean epgScrollingEnabled;
    public static boolean nextEpgForFocused;
    public static boolean roundedChannelLogos;
    public static boolean hideChannelNumbers;
    public static boolean androidTvMainSwitch;
    public static boolean androidTvSubSwitch;

    /** Reads the settings under the keys the settings pages write them under. */
    private static void readSettings() {
        epgOffset = preferences.getString(labels.LabelResolver.b("", 3, 15), epgOffset);
        playlistUpdateInterval = preferences.getInt(text.TextDecoder.b("", 391), playlistUpdateInterval);
        epgScrollOffset = preferences.getInt(labels.LabelResolver.b("", 146, 9), epgScrollOffset);
        epgCurrentChannelFocus = preferences.getBoolean(StringTable.b(252, ""), false);
        epgTimeBarEnabled = preferences.getBoolean(StringTable.b(136, ""), false);
        epgScrollingEnabled = preferences.getBoolean(StringTable.b(294, ""), false);
        nextEpgForFocused = preferences.getBoolean(StringTable.b(92, ""), false);
        roundedChannelLogos = preferences.getBoolean(StringTable.b(174, ""), false);
        hideChannelNumbers = preferences.getBoolean(StringTable.b(220, ""), false);
        androidTvMainSwitch = preferences.getBoolean(app.settings.UpdateManager.ANDROID_TV_MAIN_KEY, false);
        androidTvSubSwitch = preferences.getBoolean(app.settings.UpdateManager.ANDROID_TV_SUB_KEY, false);
    }

    /** The EPG settings were closed: the lists show the programmes as stored now. */
    public void reloadEpg(Playlist playlist) {
        updateChannelViews();
    }

    /** Shows the playlist again as stored now. */
    public void reloadPlaylist(Playlist playlist) {
        if (playlist != null && playlist.isValid()) {
            selectPlaylist(playlist, false);
        }
    }

    /** Shows the text for {@code duration} ms after {@code delay} ms. */
    public void showMessage(String text, int duration, int delay) {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> android.widget.Toast.makeText(this,
                text, duration > 2000 ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show(), delay);
    }

    /** An option of the activated version was chosen in the free one. */
    public void showActivationRequired() {
        android.widget.Toast.makeText(this, R.string.activation_required, android.widget.Toast.LENGTH_LONG).show();
    }

    // data: the lists the settings keep as JSON files (DataExporter), read back at the start
    public static String FILE_NAME = "";
    public static List<records.NoteRecord> catchupSources = new ArrayList<>();
    public static List<records.ItemRecord> selectedItems = new ArrayList<>();

    /**
     * Reads back the movies and series sources from the file DataExporter.exportEntries writes, under
     * the same keys. The catch-up sources (exportRecords) are not read: two of their six keys are
     * hidden strings that stand here as the same token, so a record would not come back whole.
     */
    public static void readSavedSources(Context context) {
        selectedItems = new ArrayList<>();
        org.json.JSONObject items = app.dialogs.AppUtils.readJsonFile(context.getFilesDir().getAbsolutePath()
                + labels.LabelResolver.decode("", 103 + 129, 33));
        for (int i = 0; i < items.length(); i++) {
            org.json.JSONObject json = items.optJSONArray("" + i).optJSONObject(0);
            String user = json.optString(labels.LabelResolver.decode("", 6, 23));
            String password = json.optString(labels.LabelResolver.decode("", 188, 38));
            String url = json.optString(labels.LabelResolver.decode("", 228, 72));
            String serverId = json.optString(labels.LabelResolver.decode("", 176, 50));
            String token = json.optString(labels.LabelResolver.decode("", 154, 65));
            records.ItemRecord item = new records.ItemRecord(user, password, url, json.optString(labels.LabelResolver.decode("", 246, 50)));
            if (json.optBoolean(labels.LabelResolver.decode("", 199, 92))) {
                item.setPlex(serverId, user, token, json.optString(labels.LabelResolver.decode("", 250, 65)));
            } else if (json.optBoolean(labels.LabelResolver.decode("", 316, 25))) {
                item.setEmby(serverId, user, token, password, url);
            }
            item.setCreatedAt(json.optLong(labels.LabelResolver.decode("", 77, 81)));
            selectedItems.add(item);
        }
    }

    // data: the version check at the start offers a newer version (UpdateDialog)
    public static boolean updateAvailable;
    public static boolean forceUpdate;
    public static String updateUrl = "";
    public static boolean dialogVisible;
    public static boolean touchLayout;
    public java.io.File apkFile;

    /**
     * Asks the app's backend (Firestore document app/update: version, url, changes, optional, force) for the
     * latest version; one newer than the installed app is offered for download. The same document tells of a
     * maintenance (maintenance: true, the dialog checks its status itself) and of a notice (notice: its text).
     */
    public void checkVersion() {
        apkFile = new java.io.File(getFilesDir(), "update.apk");
        firestore.collection("app").document("update").get().addOnSuccessListener(this, snapshot -> {
            java.util.Map<String, Object> update = snapshot.exists() ? snapshot.getData() : null;
            if (update != null && Boolean.TRUE.equals(update.get("maintenance"))) {
                DialogFactory.showMaintenanceDialog(firestore, this);
            }
            if (update != null && update.get("notice") instanceof String) {
                DialogFactory.showNoticeDialog((String) update.get("notice"), this, this);
            }
            if (update == null || !(update.get("version") instanceof Number)
                    || ((Number) update.get("version")).longValue() <= installedVersion()) {
                return;
            }
            updateAvailable = true;
            updateUrl = String.valueOf(update.get("url"));
            forceUpdate = Boolean.TRUE.equals(update.get("force"));
            dialogVisible = true;
            List<String> changes = new ArrayList<>();
            if (update.get("changes") instanceof List) {
                ((List<?>) update.get("changes")).forEach(change -> changes.add(String.valueOf(change)));
            }
            app.catchup.UpdateDialog.getInstance(this, this).showUpdateDialog(changes, updateUrl,
                    Boolean.TRUE.equals(update.get("optional")), forceUpdate, preferences);
        });
    }

    private long installedVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).getLongVersionCode();
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    // data: the sources menu (the drawer's dialog entry) and the sources it opens
    public static String mainSourceName = "";
    public static String defaultSourceKey = "";
    public static String catchupSourceKey = "";
    public static String liveSourceKey = "";
    public static String seriesSourceKey = "";
    public static String playerName = "";
    public static String primaryPlayerName = "";
    public static String secondaryPlayerName = "";
    public static boolean liveEnabled;
    public static boolean launchPending;
    public static boolean touchDismissEnabled;
    public static boolean isTablet;
    public static Dialog pendingDialog;

    /** Shows or hides the channel list beside the content. */
    public void setChannelsVisible(boolean visible) {
        View list = findViewById(R.id.channelsLayout);
        if (list != null) {
            list.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // Sports
    public static String currentScreenTag = "";
    /** The app is managed by an administrator who locks some settings (nothing sets it in this build). */
    public static boolean isFeatureLocked;
    public static boolean isAdministered;
    public static boolean pendingResume;
    public static boolean pendingRestore;
    /** The content area's navigation: the screens are the destinations of R.xml.main_navigation. */
    public NavController navigator;

    /** Hosts the navigation graph in the content area and keeps {@code contentFragment} on the screen shown. */
    private NavController createNavigator() {
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                if (fragment.getId() == R.id.main_browse_fragment) {
                    contentFragment = fragment;
                }
            }
        }, false);
        NavHostController controller = new NavHostController(this);
        controller.setLifecycleOwner(this);
        controller.setOnBackPressedDispatcher(getOnBackPressedDispatcher());
        controller.setViewModelStore(getViewModelStore());
        controller.getNavigatorProvider().addNavigator(
                new FragmentNavigator(this, getSupportFragmentManager(), R.id.main_browse_fragment));
        controller.setGraph(R.xml.main_navigation);
        return controller;
    }

    /** Shows or closes the side drawer (the quick menu); the second flag is passed as false by its caller. */
    public void setSidePanelVisible(boolean visible, boolean animate) {
        if (visible) {
            quickMenu.show3();
        } else if (!quickMenu.isCollapsed()) {
            quickMenu.collapse();
        }
    }

    /** A fixture's menu entry whose title is a hidden string calls this; what it opens is not in the code. */
    public void openExternal(Channel channel, int index, Fixture fixture) {
    }

    // groups: the groups and channels settings and the movies and series sources settings
    public static Dialog settingsDialog;
    public static Dialog seriesDialog;
    public static Dialog externalPlayerDialog;
    public static boolean epgLogosEnabled;
    public static boolean prefixesEnabled;
    public static List<String> prefixes = new ArrayList<>();
    public static boolean syncEnabled;
    public static boolean useFirestore;
    public static String cloudUserId;
    public static boolean cloudMerge;
    public static String baseUrl;

    /** A settings page is about to open: the dialog on screen (the settings hub) closes. */
    public void prepareDialog() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
    }

    /** A settings page closed: the header and the channel lists show what it changed. */
    public void refreshUi() {
        refreshHeader();
        updateChannelViews();
    }

    /** Keeps the favourites in their order (DataExporter writes the list to its file). */
    public void saveFavorites() {
        app.dialogs.DataExporter.exportStringList(favoritesList, this);
    }

    /** The favourites were reordered: the lists show them again; {@code focus} gives the channel list the focus. */
    public void updateFavorites(boolean focus) {
        update(false, focus);
    }

    /** Shows the group's channels again (after the groups were reordered or hidden). */
    public void openGroup(String group, boolean refresh) {
        viewModel.selectGroup(group);
    }

    /** Shows the playlist with that id again as stored now. */
    public void reloadPlaylist(String playlistId) {
        reloadPlaylist(realm.where(Playlist.class).equalTo("id", playlistId).findFirst());
    }

    // buttons: the remote buttons and customization settings (ButtonMappingDefaults), read at the start, and the
    // keys the buttons settings mapped to functions
    public static boolean buttonMappingSupported = true;
    public static boolean longPressMappingEnabled = true;
    public static boolean fontSizeEditable = true;
    public static String fontSize = "";
    public static int screenMode;
    public static List<String> popUpButtons = new ArrayList<>();
    public static String cacheSource = "";
    public static boolean useLinearLayout;
    public static boolean useBackButtonAtFullScreen;
    public static boolean leftClickOpensGroups;
    public static boolean leftClickOpensChannelsList;
    public static boolean upDownZapping;
    public static boolean scalingEnabled;
    public static boolean notificationsDisabled;
    public static boolean epgBrightEnabled;
    public static boolean oneLineEpg;
    public static boolean alwaysShowClock = true;
    public static boolean sportsHidden;
    public static boolean vodHidden;
    public static boolean catchupHidden;
    public static boolean recordingRemindersHidden;
    public static boolean multiviewHidden;
    public static boolean recordingLogoHidden;

    /** Before a settings dialog: remembers the window's screen mode, which the dialog's close restores. */
    public void prepareForDialog() {
        screenMode = getWindow().getDecorView().getSystemUiVisibility();
    }

    public void applyScreenMode(int mode) {
        getWindow().getDecorView().setSystemUiVisibility(mode);
    }

    public void onButtonMappingUnavailable() {
        android.widget.Toast.makeText(this, R.string.feature_unavailable, android.widget.Toast.LENGTH_LONG).show();
    }

    public void onLongPressMappingUnavailable() {
        onButtonMappingUnavailable();
    }

    public void showFontSizeUnavailable() {
        onButtonMappingUnavailable();
    }

    /**
     * Reads the buttons and customization settings under the keys those dialogs write them under (a value of
     * another type under a key reads as the default) and shows the clock as they set it.
     */
    private void readButtonSettings() {
        app.settings.ButtonMappingDefaults.loadMapping(preferences);
        useBackButtonAtFullScreen = readSetting(text.TextDecoder.decode("", 70), false);
        leftClickOpensGroups = readSetting(text.TextDecoder.decode("", 6), false);
        leftClickOpensChannelsList = readSetting(text.TextDecoder.decode("", 152), false);
        upDownZapping = readSetting(getString(R.string.updown), false);
        app.settings.ButtonMappingDefaults.autoShowQuickMenuButtons = readSetting(text.TextDecoder.decode("", 200), false);
        scalingEnabled = readSetting(text.TextDecoder.decode("", 72), false);
        notificationsDisabled = readSetting(text.TextDecoder.decode("", 1449), false);
        epgBrightEnabled = readSetting(text.TextDecoder.decode("", 174), false);
        oneLineEpg = readSetting(text.TextDecoder.decode("", 136), false);
        alwaysShowClock = readSetting(text.TextDecoder.decode("", 27), true);
        sportsHidden = readSetting(text.TextDecoder.decode("", -32), false);
        vodHidden = readSetting(text.TextDecoder.decode("", 64), false);
        catchupHidden = readSetting(text.TextDecoder.decode("", 142), false);
        recordingRemindersHidden = readSetting(text.TextDecoder.decode("", 5), false);
        multiviewHidden = readSetting(text.TextDecoder.decode("", -18), false);
        hideColoredButtons = readSetting(text.TextDecoder.decode("", 164), false);
        recordingLogoHidden = readSetting(text.TextDecoder.decode("", 314), false);
        fontSize = readSetting(com.google.firebase.storage.FirebaseStorage$2.b(222, ""), "");
        TextView clock = findViewById(R.id.alwaysClockTextView);
        clock.setVisibility(alwaysShowClock ? View.VISIBLE : View.GONE);
        int clockSize = readSetting(StringTable.decode(285, "wgm:;\u0018-<6&"), 0);
        if (clockSize > 0) {
            clock.setTextSize(clockSize);
        }
        app.settings.ButtonMappingDefaults customization = customizationSettings();
        customization.applyStoredTheme();
        customization.applyClockGravity();
    }

    /** The buttons and customization settings, as the main activity opens and applies them. */
    private app.settings.ButtonMappingDefaults customizationSettings() {
        return new app.settings.ButtonMappingDefaults(this, this, preferences, preferences,
                app.catchup.DataCache.getInstance(this, false), new app.settings.UpdateManager(this));
    }

    @SuppressWarnings("unchecked")
    private static <T> T readSetting(String key, T fallback) {
        Object value = preferences.getAll().get(key);
        return fallback.getClass().isInstance(value) ? (T) value : fallback;
    }

    /** A key the buttons settings mapped to a function runs it (true); other keys go on as usual (false). */
    private boolean runMappedKey(int keyCode) {
        String action = app.settings.ButtonMappingDefaults.actionOfKey(keyCode);
        int function = action == null ? 0 : app.settings.ButtonMappingDefaults.functionOf(this, action);
        if (function == 0) {
            return false;
        }
        Channel channel = selectedChannel != null ? selectedChannel : currentChannel;
        if (function == R.string.open_live_tv || function == R.string.open_main_epg) {
            openSection(0);
        } else if (function == R.string.open_vod || function == R.string.open_series) {
            openSection(function == R.string.open_vod ? 1 : 2);
        } else if (function == R.string.voice_search) {
            openOverlay();
        } else if (function == R.string.open_settings_menu || function == R.string.open_advanced_settings) {
            openSettingsSection(function == R.string.open_settings_menu ? 0 : 4);
        } else if (function == R.string.open_customization_settings) {
            customizationSettings().showButtonsDialog(true);
        } else if (function == R.string.open_menu) {
            new ColoredMenuDialog(this).show();
        } else if (function == R.string.open_groups_layout) {
            quickMenu.show3();
        } else if (function == R.string.go_full_screen) {
            playChannel(channel, channelState.selectedIndex, false, false, null, null, false, false, false, false);
        } else if (function == R.string.add_to_favorites) {
            if (channel != null && channel.isValid() && !channel.isFavorite()) {
                runColoredAction(0);
            }
        } else if (function == R.string.red_button || function == R.string.green_button
                || function == R.string.yellow_button || function == R.string.blue_button) {
            runColoredAction(function == R.string.red_button ? 0 : function == R.string.green_button ? 1
                    : function == R.string.yellow_button ? 2 : 3);
        } else if (function == R.string.open_channels_layout || function == R.string.recent_channels) {
            runColoredAction(function == R.string.open_channels_layout ? 1 : 2);
        } else if (function == R.string.open_catch_up_for_channel && channel != null) {
            playCatchup(channel, channelState.selectedIndex, channelState.selectedIndex);
        } else if (function == R.string.record_button && channel != null) {
            scheduleRecording(null, channelState.selectedIndex, channel);
        }
        // Previous channel, channel info, multiview, sleep timer, zapping, EPG pages and catch-up mode belong to
        // the player and the EPG screens: here their keys do nothing.
        return true;
    }

    // catch-up and time shift
    public static boolean enabled;
    public static String streamPrefix = "";
    public static String streamSuffix = "";
    public static String username;
    public static boolean autoTimeShift;
    public static String selectedMode = "";
    public int channelPosition;
    public boolean timeShiftPlaying;

    /** The catch-up server is the current Xtream playlist's: its archived programmes of the channel, in a dialog by day. */
    private void openCatchup(Channel channel) {
        Playlist playlist = currentPlaylist;
        if (channel == null || playlist == null || !playlist.isValid() || !playlist.isXtream()) {
            return;
        }
        String server = playlist.getUrl().endsWith("/") ? playlist.getUrl() : playlist.getUrl() + "/";
        enabled = true;
        username = playlist.getUsername();
        password = playlist.getPassword();
        streamPrefix = server + "timeshift/";
        streamSuffix = ".ts";
        currentChannel = channel;
        new app.catchup.CatchupHelper(server, this, this).loadPrograms(new String[]{channel.getChannelId()});
    }

    /**
     * With auto time shift on, a live channel is first recorded to the time shift file (TimeShiftManager); the
     * manager plays the file after the buffer delay (playChannel with {@code timeShift}).
     */
    private boolean startTimeShift(Channel channel, String url, boolean timeShift) {
        if (timeShift) {
            timeShiftPlaying = true;
            return false;
        }
        app.timeshift.TimeShiftManager manager = app.timeshift.TimeShiftManager.getInstance(this);
        manager.stopPlayback();
        if (!autoTimeShift || url != null || channel == null || channel.getUrl() == null) {
            return false;
        }
        manager.play(channel.getUrl(), manager.getStoragePath());
        return true;
    }

    /** What the player plays instead of the channel: a catch-up programme's address, or the time shift file. */
    /** A settings page closed with no settings hub behind it: the channel list gets the focus back. */
    public void onSettingsDialogClosed() {
        applyChannelListVisibility(true);
    }

    // player2: the screen the activity shows again when a settings dialog closes (the content screen takes the focus back)
    public static int screenState;

    public void restoreScreen(int state) {
        if (contentFragment != null && contentFragment.getView() != null) {
            contentFragment.getView().requestFocus();
        }
    }

    // the playback and app-behaviour settings (PlaybackSettingsDialog), read at the start
    /** The activated version's gates of these pages, as isActivated is the EPG page's (billing answers unpaid: none is set). */
    public static boolean fullAccess;
    public static boolean featuresUnlocked;
    public static String catchupType = "";
    public static long autoFullScreenDelay = -1;
    public static boolean savedPlaybackState;
    public static String externalPlayerPackage;
    public static String externalPlayerName;
    public static boolean disableAnimations;
    public static boolean hideAmPm;
    public static boolean showConnectionQuality;
    public static boolean showVpnIcon;
    public static boolean previewEnabled;
    public static boolean keepContentOnReset;
    public static boolean firestoreSyncEnabled;
    public static String syncUser;
    public static String syncDevice;
    public boolean alwaysCaptions;
    public boolean amPmHidden;
    public boolean audioOption;
    public boolean autoReconnect;
    public boolean connectionQualityShown;

    /**
     * Reads the playback settings under the keys the playback settings write them under (a value of another type under
     * the same key counts as unset). The preview player is the player they act on here.
     */
    private void applyPlaybackSettings() {
        app.settings.PlaybackSettingsDialog.playlistChooserOption = storedValue(
                com.google.firebase.storage.FirebaseStorage$2.b(172, ""), Integer.class, 0);
        hideAmPm = storedValue(getString(R.string.ddd), Boolean.class, false);
        config.BuildConfigFlags.alwaysCaptions = storedValue(labels.LabelResolver.decode("", 180, 114), Boolean.class, false);
        disableAnimations = storedValue(labels.LabelResolver.decode("", 212, 65), Boolean.class, false);
        showConnectionQuality = storedValue(labels.LabelResolver.decode("", 6, 122), Boolean.class, false);
        showVpnIcon = storedValue(labels.LabelResolver.decode("", -23, 76), Boolean.class, false);
        autoFullScreenDelay = storedValue(StringTable.decode(99, ""), Long.class, autoFullScreenDelay);
        config.BuildConfigFlags.popUpHideDelay = storedValue(StringTable.decode(160, ""), Long.class,
                config.BuildConfigFlags.popUpHideDelay);
        config.BuildConfigFlags.bufferProfile = storedValue(com.google.firebase.storage.FirebaseStorage$2.b(182, ""),
                String.class, text.TextDecoder.decode("", 23));
        config.BuildConfigFlags.bufferSizeMs = app.dialogs.AppUtils.getBufferSizeMs(config.BuildConfigFlags.bufferProfile);
        config.BuildConfigFlags.bufferTimeout = app.dialogs.AppUtils.getTimeoutByMode(config.BuildConfigFlags.bufferProfile);
        config.BuildConfigFlags.reconnectionDelay = storedValue(text.TextDecoder.decode("", 71), Long.class,
                config.BuildConfigFlags.reconnectionDelay);
        config.BuildConfigFlags.userAgent = storedValue(text.TextDecoder.decode("", 242), String.class,
                text.TextDecoder.decode("", 6));
        config.BuildConfigFlags.audioOption = storedValue(com.google.firebase.storage.FirebaseStorage$2.b(3, ""),
                Boolean.class, false);
        config.BuildConfigFlags.tvModeSwitch = storedValue(com.google.firebase.storage.FirebaseStorage$2.b(16, ""),
                Boolean.class, false);
        config.BuildConfigFlags.reconnectEnabled = storedValue(com.google.firebase.storage.FirebaseStorage$2.b(222, ""),
                Boolean.class, false);
        previewEnabled = storedValue(getString(R.string.preview), Boolean.class, false);
        keepContentOnReset = storedValue(com.google.firebase.storage.FirebaseStorage$2.b(238, ""), Boolean.class, false);
        config.BuildConfigFlags.hiddenOption = storedValue(com.google.firebase.storage.FirebaseStorage$2.b(176, ""),
                Boolean.class, false);
        amPmHidden = hideAmPm;
        alwaysCaptions = config.BuildConfigFlags.alwaysCaptions;
        connectionQualityShown = showConnectionQuality;
        audioOption = config.BuildConfigFlags.audioOption;
        autoReconnect = config.BuildConfigFlags.reconnectEnabled;
        player.controls.AppManager.getInstance().setPlayerView(findViewById(R.id.previewPlayerView));
        refreshPlayer();
    }

    /** An option of the activated version was chosen in the free one (the playback pages' two gates). */
    public void showAccessDenied() {
        showActivationRequired();
    }

    public void showFeatureLocked() {
        DialogFactory.showGeneralDialog(getString(R.string.notice), getString(R.string.activation_required), this, this);
    }

    private static <T> T storedValue(String key, Class<T> type, T fallback) {
        Object value = preferences.getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : fallback;
    }

    /** Back from the playback settings: a preview that played when they opened plays again, with the settings now set. */
    public void restorePlaybackState(boolean playing) {
        if (playing) {
            reloadPlayer(true, true);
        }
    }

    /** Drops the preview player, so that it is built again with the player settings; the flags replay and show it. */
    public void reloadPlayer(boolean play, boolean show) {
        playerManager.release();
        if (play) {
            restartPlayback();
        }
        if (show) {
            findViewById(R.id.previewPlayerView).setVisibility(View.VISIBLE);
        }
    }

    /** The preview window takes the view settings: freeze frame on channel change, always-on captions. */
    public void refreshPlayer() {
        androidx.media3.ui.PlayerView view = player.controls.AppManager.getInstance().getPlayerView();
        if (view != null) {
            view.setKeepContentOnPlayerReset(keepContentOnReset);
        }
        player.controls.AppManager.getInstance().updateCaptions();
    }

    /** Plays the previewed channel again. */
    public void restartPlayback() {
        if (currentChannel != null && currentChannel.isValid()) {
            playerManager.play(currentChannel);
            refreshPlayer();
        }
    }

    /** The preview window's controls after a playback setting changed: each shows if its flag is set. */
    public void updateControls(boolean controller, boolean buffering, boolean subtitles, boolean seekButtons) {
        androidx.media3.ui.PlayerView view = findViewById(R.id.previewPlayerView);
        view.setUseController(controller);
        view.setShowBuffering(buffering ? androidx.media3.ui.PlayerView.SHOW_BUFFERING_ALWAYS
                : androidx.media3.ui.PlayerView.SHOW_BUFFERING_NEVER);
        view.setShowSubtitleButton(subtitles);
        view.setShowFastForwardButton(seekButtons);
        view.setShowRewindButton(seekButtons);
    }
}
