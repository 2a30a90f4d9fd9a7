/*
 * Builds and shows the source-picker dialog, one full-width button per source, and turns a pick
 * into either an activity launch or a navigation back home. Both menu builders show the dialog
 * first, then add buttons, then look for the source whose title matches a value in
 * SharedPreferences and open that one without a click. Every launch goes through
 * startActivityForResult with request code 5452. The launch and navigation paths also cancel the
 * dialog and set the static AppSettings.launchPending flag. Source details flow from NoteRecord,
 * ItemRecord, Playlist and static AppSettings fields into intent extras, and a separate helper
 * counts a remote list off the main thread.
 */
package app.sources;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.CatchupActivity;
import com.gardario.im.LiveTvFragment;
import com.gardario.im.SeriesActivityApple;
import com.gardario.im.maxxonline.R;
import com.gardario.im.util.sources.SourcesException;

import dialogs.DialogFactory;
import app.dialogs.AppUtils;

import logging.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import main.MenuState;
import home.NavigationTarget;
import main.AppSettings;

import playlists.Playlist;
import app.playlist.dialog.SourceRepository;

import records.ItemRecord;
import records.NoteRecord;

import tv.implayer.styles.ImSettingsButton;

import codec.StringDecoder;

import network.HttpClient;

import text.TextDecoder;

import labels.LabelResolver;

import io.reactivex.schedulers.Schedulers;

import resources.ResourceText;

/**
 * Holds only static helpers; the state they share lives in static AppSettings fields and in the
 * Dialog passed between them.
 */
public class SourcesMenuDialogs {
    /**
     * Builds the menu for NoteRecord sources. In view mode the main-source button is left out, so
     * the first note button takes focus; otherwise the main source comes first. The stored title
     * read from the preferences decides which source, if any, opens at once.
     */
    public static void showSourcesMenu(boolean viewMode, SharedPreferences sharedPreferences, List<NoteRecord> sortedNotes, Context context, Activity activity) {
        try {
            Dialog dialog = DialogFactory.createPauseDialog(context, false);
            View inflate = activity.getLayoutInflater().inflate(R.layout.sources_menu, (ViewGroup) null);
            // Logo failures are caught and dropped, so a bad logo URL or view does not stop the
            // menu from opening.
            try { AppUtils.loadLogo(inflate.findViewById(R.id.logoView), AppSettings.logoUrl, context); } catch (Exception unused) { }
            LinearLayout linearLayout = inflate.findViewById(R.id.layout);
            TextView textView = inflate.findViewById(R.id.title);
            TextView textView2 = inflate.findViewById(R.id.dialogTitleTextView);
            textView.setText(FirebaseStorage$2.b(6, ""));
            textView2.setText(FirebaseStorage$2.b(99, ""));
            // -1 is MATCH_PARENT, so buttons span the width at a fixed 100-pixel height. This one
            // params object is shared by every button in this dialog.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 100);
            layoutParams.setMargins(0, 0, 0, 0);
            // Title of the last chosen source, or the looked-up default when none is stored; it is
            // compared with the main source name and with each note title below.
            String string = sharedPreferences.getString(FirebaseStorage$2.b(168, ""), FirebaseStorage$2.b(270, ""));
            // Keeps the buttons in display order so that the first one can take focus.
            ArrayList arrayList = new ArrayList();
            ImSettingsButton imSettingsButton = new ImSettingsButton((Context) activity);
            // The dialog is shown before any button exists; buttons added to the inflated layout
            // afterwards still appear in it.
            dialog.setContentView(inflate);
            dialog.show();
            if (!viewMode) {
                imSettingsButton.setText(AppSettings.mainSourceName + FirebaseStorage$2.b(246, ""));
                imSettingsButton.setLayoutParams(layoutParams);
                // Main-source click: logs the default key, then opens CatchupActivity with the
                // main-source keys, names and live flag from AppSettings.
                imSettingsButton.setOnClickListener(view -> {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode("", 94));
                    sb.append(AppSettings.defaultSourceKey);
                    Logger.log(sb.toString());
                    Intent intent = new Intent(context, CatchupActivity.class);
                    intent.putExtra(StringDecoder.decode("", 230), AppSettings.catchupSourceKey);
                    intent.putExtra(StringDecoder.decode("", 262), AppSettings.liveSourceKey);
                    intent.putExtra(StringDecoder.decode("", 202), AppSettings.seriesSourceKey);
                    intent.putExtra(StringDecoder.decode("", 186), AppSettings.mainSourceName);
                    intent.putExtra(StringDecoder.decode("", 226), AppSettings.playerName);
                    intent.putExtra(StringDecoder.decode("", 316), AppSettings.liveEnabled);
                    intent.putExtra(StringDecoder.decode("", 90), AppSettings.catchupSourceKey);
                    intent.putExtra(StringDecoder.decode("", 3), AppSettings.defaultSourceKey);
                    AppSettings.launchPending = true;
                    dialog.cancel();
                    // 5452 is the request code used by every launch in this class, so one result
                    // handler sees all of them.
                    activity.startActivityForResult(intent, 5452);
                });
                arrayList.add(imSettingsButton);
                linearLayout.addView(imSettingsButton);
                // The main source was the last choice: open it right away
                if (string.equals(AppSettings.mainSourceName)) {
                    // Same extras as the click handler, but under keys from the other string
                    // lookup. This launch happens while the menu is still being built, so note
                    // buttons are still added afterwards.
                    Intent intent = new Intent(context, CatchupActivity.class);
                    intent.putExtra(FirebaseStorage$2.b(144, ""), AppSettings.catchupSourceKey);
                    intent.putExtra(FirebaseStorage$2.b(216, ""), AppSettings.liveSourceKey);
                    intent.putExtra(FirebaseStorage$2.b(145, ""), AppSettings.seriesSourceKey);
                    intent.putExtra(FirebaseStorage$2.b(-66, ""), AppSettings.mainSourceName);
                    intent.putExtra(FirebaseStorage$2.b(160, ""), AppSettings.playerName);
                    intent.putExtra(FirebaseStorage$2.b(80, ""), AppSettings.liveEnabled);
                    intent.putExtra(FirebaseStorage$2.b(70, ""), AppSettings.catchupSourceKey);
                    intent.putExtra(FirebaseStorage$2.b(4, ""), AppSettings.defaultSourceKey);
                    dialog.cancel();
                    AppSettings.launchPending = true;
                    activity.startActivityForResult(intent, 5452);
                }
            }
            // One button per note, in list order; an active note gets a suffix appended to its
            // title.
            for (NoteRecord noteRecord : sortedNotes) {
                ImSettingsButton imSettingsButton2 = new ImSettingsButton(context);
                imSettingsButton2.setText(noteRecord.getTitle());
                if (noteRecord.isActive()) {
                    imSettingsButton2.setText(noteRecord.getTitle() + FirebaseStorage$2.b(39, ""));
                }
                imSettingsButton2.setLayoutParams(layoutParams);
                arrayList.add(imSettingsButton2);
                noteRecord.getTitle();
                // If buildSourceIntent throws SourcesException, the exception is dropped before
                // cancel runs, so the dialog stays open and nothing launches.
                imSettingsButton2.setOnClickListener(view -> {
                    try {
                        Intent buildIntent = SourcesMenuDialogs.buildSourceIntent(noteRecord, context);
                        dialog.cancel();
                        AppSettings.launchPending = true;
                        activity.startActivityForResult(buildIntent, 5452);
                    } catch (SourcesException e) {}
                });
                linearLayout.addView(imSettingsButton2);
            }
            ((ImSettingsButton) arrayList.get(0)).requestFocus();
            // Reopen the source that was chosen last time
            for (NoteRecord noteRecord2 : sortedNotes) {
                // Each note whose title equals the stored title triggers a launch; the loop does
                // not stop at the first match.
                if (noteRecord2.getTitle().equals(string)) {
                    Intent intent2 = buildSourceIntent(noteRecord2, context);
                    dialog.cancel();
                    AppSettings.launchPending = true;
                    activity.startActivityForResult(intent2, 5452);
                }
            }
        } catch (Exception e2) {
            // Any failure while building the menu ends here with only a printed stack trace. For
            // example, in view mode with an empty note list, get(0) on the empty button list
            // throws.
            e2.printStackTrace();
        }
    }
    /**
     * Realm-backed variant: lists the main source, then the stored playlists, then the active
     * ItemRecords. It needs a valid AppSettings.currentPlaylist; otherwise it shows a toast and
     * returns before any dialog is made. The AppSettings activity supplies the layout inflater,
     * navController and the channel-list visibility setter.
     */
    public static void showSourcesMenuRealm(boolean viewMode, SharedPreferences sharedPreferences, List<ItemRecord> sortedSows, MenuState menuState, Context context, AppSettings activity, Realm realm) {
        Playlist playbackSession2 = AppSettings.currentPlaylist;
        if (playbackSession2 == null || !playbackSession2.isValid()) {
            Toast.makeText(context, TextDecoder.decode("", 262), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Dialog dialog = DialogFactory.createPauseDialog(context, false);
            // Playlists are sorted by two looked-up field names, the first descending and the
            // second ascending, which fixes the button order below.
            List<Playlist> findAll = realm.where(Playlist.class).sort(TextDecoder.decode("", 6), Sort.DESCENDING, TextDecoder.decode("", 645), Sort.ASCENDING).findAll();
            // Stored in the static AppSettings.pendingDialog before the view is built, which makes
            // it reachable outside this method.
            AppSettings.pendingDialog = dialog;
            View inflate = activity.getLayoutInflater().inflate(R.layout.sources_menu, (ViewGroup) null);
            try { AppUtils.loadLogo(inflate.findViewById(R.id.logoView), AppSettings.logoUrl, context); } catch (Exception unused) { }
            LinearLayout linearLayout = inflate.findViewById(R.id.layout);
            View findViewById = inflate.findViewById(R.id.mainLayout);
            // With touch dismissal on, any touch on the main layout cancels the dialog. Returning
            // false leaves the touch unconsumed.
            if (AppSettings.touchDismissEnabled) {
                findViewById.setOnTouchListener((view, motionEvent) -> {
                    try {
                        dialog.cancel();
                        return false;
                    } catch (SourcesException unused2) {
                        return false;
                    }
                });
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 100);
            layoutParams.setMargins(0, 0, 0, 0);
            String string = sharedPreferences.getString(TextDecoder.decode("", -63), TextDecoder.decode("", 2295));
            ArrayList arrayList = new ArrayList();
            ImSettingsButton imSettingsButton = new ImSettingsButton(context);
            dialog.setContentView(inflate);
            dialog.show();
            imSettingsButton.setLayoutParams(layoutParams);
            imSettingsButton.setText(AppSettings.mainSourceName + TextDecoder.decode("", 304));
            // The main-source click goes through handleSourceClick, which chooses between a player
            // launch and navigation home.
            imSettingsButton.setOnClickListener(view -> SourcesMenuDialogs.handleSourceClick(context, viewMode, activity, menuState, dialog, view));
            arrayList.add(imSettingsButton);
            linearLayout.addView(imSettingsButton);
            // Auto-open of the main source needs both a stored-title match and an available
            // current playlist. With live enabled it launches a player; otherwise it navigates
            // home unless the repository is still loading.
            if (string.equals(AppSettings.mainSourceName) && AppSettings.currentPlaylist.isAvailable()) {
                if (AppSettings.liveEnabled) {
                    // The primary player is used normally; in view mode SeriesActivityApple
                    // replaces it.
                    Intent intent = createPlayerIntent(true, AppSettings.primaryPlayerName, context);
                    if (viewMode) {
                        intent = createPlayerIntent(false, AppSettings.secondaryPlayerName, context);
                    }
                    // The link is empty for the main source, and the who3 and id slots carry the
                    // live and series keys instead of credentials.
                    intent.putExtra(ResourceText.getString(R.string.link), "");
                    intent.putExtra(ResourceText.getString(R.string.who3), AppSettings.liveSourceKey);
                    intent.putExtra(ResourceText.getString(R.string.id), AppSettings.seriesSourceKey);
                    intent.putExtra(TextDecoder.decode("", 270), AppSettings.mainSourceName);
                    intent.putExtra(TextDecoder.decode("", -29), AppSettings.liveEnabled);
                    intent.putExtra(TextDecoder.decode("", 56), AppSettings.catchupSourceKey);
                    intent.putExtra(TextDecoder.decode("", 116), AppSettings.defaultSourceKey);
                    activity.startActivityForResult(intent, 5452);
                } else if (SourceRepository.getInstance(activity).loading) {
                    Toast.makeText(activity, TextDecoder.decode("", 246), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // keepPosition takes the view-mode flag, and the current playlist name becomes
                    // the menu state's current name before navigating.
                    menuState.keepPosition = viewMode;
                    menuState.setCurrentName(AppSettings.currentPlaylist.getName());
                    if (!AppSettings.isTablet) {
                        // 0 is View.VISIBLE. On phones a visible channel list is hidden first, and
                        // the move home waits 600 ms and happens only if the current screen still
                        // equals a looked-up name. With the list already hidden, navigation is
                        // immediate.
                        if (activity.findViewById(R.id.channelsLayout).getVisibility() == 0) {
                            activity.findViewById(R.id.channelsLayout).setVisibility(View.GONE);
                            activity.setChannelsVisible(false);
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                if (AppSettings.currentScreen.equals(TextDecoder.decode("", 66))) {
                                    activity.navController.navigate(NavigationTarget.home());
                                }
                            }, 600);
                        } else {
                            activity.navController.navigate(NavigationTarget.home());
                        }
                    } else {
                        // On tablets navigation waits 500 ms and happens only if the first
                        // fragment is a LiveTvFragment. Errors such as an empty fragment list are
                        // ignored.
                        activity.setChannelsVisible(false);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            try {
                                if ((Fragment) activity.getSupportFragmentManager().getFragments().get(0) instanceof LiveTvFragment) {
                                    activity.navController.navigate(NavigationTarget.home());
                                }
                            } catch (Exception unused2) {
                            }
                        }, 500);
                    }
                }
                // Reached after either the live launch or the navigation branch, so both cancel
                // the dialog and set the flag.
                dialog.cancel();
                AppSettings.launchPending = true;
            }
            if (findAll != null) {
                for (Playlist playlist : findAll) {
                    // A playlist gets a button if it is available or has more than three groups.
                    // The main source is skipped by a case-insensitive name match so that it is
                    // not listed twice.
                    if (playlist.isAvailable() || playlist.getGroups().size() > 3) {
                        if (!AppSettings.mainSourceName.equalsIgnoreCase(playlist.getName())) {
                            ImSettingsButton imSettingsButton2 = createButton(playlist.getName(), context);
                            arrayList.add(imSettingsButton2);
                            imSettingsButton2.setOnClickListener(view -> handleProviderClick(playlist, activity, menuState, viewMode, dialog, view));
                            linearLayout.addView(imSettingsButton2);
                        }
                    }
                }
            }
            // Only active items get buttons. Each later setText replaces the earlier label, so the
            // category with a suffix shows instead of the plain title.
            for (ItemRecord sow : sortedSows) {
                if (sow.isActive()) {
                    ImSettingsButton imSettingsButton3 = new ImSettingsButton(context);
                    imSettingsButton3.setText(sow.getTitle());
                    if (sow.isDefault()) {
                        imSettingsButton3.setText(sow.getCategory() + TextDecoder.decode("", 4));
                    }
                    if (sow.isActive()) {
                        imSettingsButton3.setText(sow.getCategory() + TextDecoder.decode("", 3));
                    }
                    imSettingsButton3.setLayoutParams(layoutParams);
                    arrayList.add(imSettingsButton3);
                    // Click handling goes to SeriesClickListener, with the item's title passed as
                    // its own argument.
                    imSettingsButton3.setOnClickListener(new SeriesClickListener(sow, menuState, viewMode, activity, dialog, context, sow.getTitle()));
                    linearLayout.addView(imSettingsButton3);
                }
            }
            ((ImSettingsButton) arrayList.get(0)).requestFocus();
            // Reopen the source that was chosen last time
            for (ItemRecord sow2 : sortedSows) {
                // An active matching item launches a player with its connection details; an
                // inactive match only navigates home.
                String title = sow2.getTitle();
                if (title.equals(string)) {
                    if (sow2.isActive()) {
                        String url = sow2.getUrl();
                        String user = sow2.getUser();
                        String password = sow2.getPassword();
                        boolean isDefault = sow2.isDefault();
                        String host = sow2.getHost();
                        String port = sow2.getPort();
                        String path = sow2.getPath();
                        String proxy = sow2.getProxy();
                        boolean isActive = sow2.isActive();
                        String referer = sow2.getReferer();
                        // The same player choice as the main source: the primary player normally,
                        // SeriesActivityApple in view mode.
                        Intent intent2 = createPlayerIntent(true, AppSettings.primaryPlayerName, context);
                        if (viewMode) {
                            intent2 = createPlayerIntent(false, AppSettings.secondaryPlayerName, context);
                        }
                        // The link is the item URL with a resource string appended; user and
                        // password go in the who3 and id slots.
                        intent2.putExtra(ResourceText.getString(R.string.link), url + ResourceText.getString(R.string.testing2));
                        intent2.putExtra(ResourceText.getString(R.string.who3), user);
                        intent2.putExtra(ResourceText.getString(R.string.id), password);
                        intent2.putExtra(TextDecoder.decode("", -41), title);
                        intent2.putExtra(TextDecoder.decode("", 110), AppSettings.liveEnabled);
                        intent2.putExtra(TextDecoder.decode("", 6), AppSettings.catchupSourceKey);
                        intent2.putExtra(TextDecoder.decode("", 340), AppSettings.defaultSourceKey);
                        // Default items add host, port, path and proxy; other active items add
                        // host, path and referer instead.
                        if (isDefault) {
                            intent2.putExtra(TextDecoder.decode("", 252), isDefault);
                            intent2.putExtra(TextDecoder.decode("", 178), host);
                            intent2.putExtra(TextDecoder.decode("", 2379), port);
                            intent2.putExtra(TextDecoder.decode("", 176), path);
                            intent2.putExtra(TextDecoder.decode("", 332), proxy);
                        } else if (isActive) {
                            intent2.putExtra(TextDecoder.decode("", 90), isActive);
                            intent2.putExtra(TextDecoder.decode("", 206), host);
                            intent2.putExtra(TextDecoder.decode("", 3717), path);
                            intent2.putExtra(TextDecoder.decode("", 158), referer);
                        }
                        // The dialog is cancelled before the player check, so a name mismatch
                        // below shows a toast and leaves no dialog open.
                        dialog.cancel();
                        AppSettings.launchPending = true;
                        // An active item launches only when the chosen player's name matches a
                        // looked-up value, the secondary player in view mode and the primary one
                        // otherwise; on a mismatch a toast is shown instead.
                        if (isActive) {
                            if (viewMode) {
                                if (!AppSettings.secondaryPlayerName.equalsIgnoreCase(TextDecoder.decode("", 204))) {
                                    Toast.makeText(context, TextDecoder.decode("", 189), Toast.LENGTH_LONG).show();
                                } else {
                                    activity.startActivityForResult(intent2, 5452);
                                }
                            } else if (!AppSettings.primaryPlayerName.equalsIgnoreCase(TextDecoder.decode("", 278))) {
                                Toast.makeText(context, TextDecoder.decode("", 326), Toast.LENGTH_LONG).show();
                            } else {
                                activity.startActivityForResult(intent2, 5452);
                            }
                        } else {
                            activity.startActivityForResult(intent2, 5452);
                        }
                    } else {
                        // The inactive match moves home: phones with a visible channel list wait
                        // 600 ms, phones without it move at once only when a LiveTvFragment is
                        // first, and tablets wait 500 ms.
                        menuState.keepPosition = viewMode;
                        menuState.setCurrentName(sow2.getTitle());
                        if (!AppSettings.isTablet) {
                            if (activity.findViewById(R.id.channelsLayout).getVisibility() == 0) {
                                activity.findViewById(R.id.channelsLayout).setVisibility(View.GONE);
                                activity.setChannelsVisible(false);
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    try {
                                        activity.navController.navigate(NavigationTarget.home());
                                    } catch (SourcesException unused2) {
                                    }
                                }, 600);
                            } else {
                                try {
                                    if ((Fragment) activity.getSupportFragmentManager().getFragments().get(0) instanceof LiveTvFragment) {
                                        activity.navController.navigate(NavigationTarget.home());
                                    }
                                } catch (Exception unused2) {
                                }
                            }
                        } else {
                            activity.setChannelsVisible(false);
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                try {
                                    activity.navController.navigate(NavigationTarget.home());
                                } catch (SourcesException unused2) {
                                }
                            }, 500);
                        }
                        dialog.cancel();
                        AppSettings.launchPending = true;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure during construction or auto-open ends here, leaving whatever dialog
            // state was already reached.
            e.printStackTrace();
        }
    }
    /**
     * Picking a playlist launches nothing. It records the playlist name in menuState and returns
     * to home. While the repository is loading it only shows a toast and returns, leaving the
     * dialog open.
     */
    private static void handleProviderClick(Playlist playlist, AppSettings activity, MenuState menuState, boolean viewMode, Dialog dialog, View view) {
        if (SourceRepository.getInstance(activity).loading) {
            Toast.makeText(activity, StringDecoder.decode("", 260), Toast.LENGTH_LONG).show();
            return;
        }
        menuState.keepPosition = viewMode;
        menuState.setCurrentName(playlist.getName());
        if (!AppSettings.isTablet) {
            if (activity.findViewById(R.id.channelsLayout).getVisibility() == 0) {
                activity.findViewById(R.id.channelsLayout).setVisibility(View.GONE);
                activity.setChannelsVisible(false);
                // The phone delay is 600 ms after hiding the channel list; when the list is
                // already hidden, navigation is immediate.
                new Handler(Looper.getMainLooper()).postDelayed(() -> resumeMain(activity), 600);
            } else {
                activity.navController.navigate(NavigationTarget.home());
            }
        } else {
            activity.setChannelsVisible(false);
            // Tablets always wait 500 ms and navigate without checking which fragment is showing.
            new Handler(Looper.getMainLooper()).postDelayed(() -> resumeSecondary(activity), 500);
        }
        dialog.cancel();
        AppSettings.launchPending = true;
    }
    /**
     * Deferred navigation home; a SourcesException from the controller is dropped.
     */
    private static void resumeMain(AppSettings activity) {
        try {
            activity.navController.navigate(NavigationTarget.home());
        } catch (SourcesException unused) {
        }
    }
    /**
     * Same deferred navigation home as resumeMain, used on the tablet paths.
     */
    private static void resumeSecondary(AppSettings activity) {
        try {
            activity.navController.navigate(NavigationTarget.home());
        } catch (SourcesException unused) {
        }
    }
    /**
     * Main-source click. With live enabled it launches a player with the main-source keys.
     * Otherwise it needs an available current playlist and an idle repository before navigating
     * home. Only the loading case returns early; the unavailable case shows a toast and still
     * cancels the dialog.
     */
    private static void handleSourceClick(Context context, boolean viewMode, AppSettings activity, MenuState menuState, Dialog dialog, View view) {
        if (AppSettings.liveEnabled) {
            Intent intent = createPlayerIntent(true, AppSettings.primaryPlayerName, context);
            if (viewMode) {
                intent = createPlayerIntent(false, AppSettings.secondaryPlayerName, context);
            }
            StringBuilder sb = new StringBuilder();
            // Logs a looked-up prefix followed by the default source key before launching.
            sb.append(FirebaseStorage$2.b(52, ""));
            sb.append(AppSettings.defaultSourceKey);
            Logger.log(sb.toString());
            // The extras match the auto-open path in showSourcesMenuRealm, but the key strings
            // come from a different lookup.
            intent.putExtra(ResourceText.getString(R.string.link), "");
            intent.putExtra(ResourceText.getString(R.string.who3), AppSettings.liveSourceKey);
            intent.putExtra(ResourceText.getString(R.string.id), AppSettings.seriesSourceKey);
            intent.putExtra(FirebaseStorage$2.b(1113, ""), AppSettings.mainSourceName);
            intent.putExtra(FirebaseStorage$2.b(3, ""), AppSettings.liveEnabled);
            intent.putExtra(FirebaseStorage$2.b(6, ""), AppSettings.catchupSourceKey);
            intent.putExtra(FirebaseStorage$2.b(122, ""), AppSettings.defaultSourceKey);
            activity.startActivityForResult(intent, 5452);
        } else {
            Playlist playbackSession = AppSettings.currentPlaylist;
            if (!playbackSession.isAvailable()) {
                Toast.makeText(context, FirebaseStorage$2.b(178, ""), Toast.LENGTH_LONG).show();
            } else if (SourceRepository.getInstance(activity).loading) {
                Toast.makeText(activity, FirebaseStorage$2.b(164, ""), Toast.LENGTH_LONG).show();
                return;
            } else {
                menuState.keepPosition = viewMode;
                menuState.setCurrentName(AppSettings.currentPlaylist.getName());
                if (!AppSettings.isTablet) {
                    if (activity.findViewById(R.id.channelsLayout).getVisibility() == 0) {
                        activity.findViewById(R.id.channelsLayout).setVisibility(View.GONE);
                        activity.setChannelsVisible(false);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> resumeChannel(activity), 600);
                    } else {
                        activity.navController.navigate(NavigationTarget.home());
                    }
                } else {
                    activity.setChannelsVisible(false);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> resumeLive(activity), 500);
                }
            }
        }
        dialog.cancel();
        AppSettings.launchPending = true;
    }
    /**
     * Deferred navigation home for the phone path of a main-source click; SourcesException is
     * dropped.
     */
    private static void resumeChannel(AppSettings activity) {
        try {
            activity.navController.navigate(NavigationTarget.home());
        } catch (SourcesException unused) {
        }
    }
    /**
     * Deferred navigation home for the tablet path of a main-source click; SourcesException is
     * dropped.
     */
    private static void resumeLive(AppSettings activity) {
        try {
            activity.navController.navigate(NavigationTarget.home());
        } catch (SourcesException unused) {
        }
    }
    /**
     * For a default item it first takes the same navigate-home steps as a playlist pick. Then, for
     * every item, it builds and launches the player intent, so a default item both navigates and
     * launches. The dialog is cancelled and the flag is set on each of those steps.
     */
    private static void handleSeriesItemClick(ItemRecord sow, MenuState menuState, boolean viewMode, AppSettings activity, Dialog dialog, Context context, String sowTitle, View view) {
        boolean isDefault = sow.isDefault();
        if (isDefault) {
            menuState.keepPosition = viewMode;
            menuState.setCurrentName(sow.getTitle());
            if (!AppSettings.isTablet) {
                if (activity.findViewById(R.id.channelsLayout).getVisibility() == 0) {
                    activity.findViewById(R.id.channelsLayout).setVisibility(View.GONE);
                    activity.setChannelsVisible(false);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> resumeDefault(activity), 600);
                } else {
                    // A phone with a hidden channel list navigates only when the first fragment is
                    // a LiveTvFragment. Any exception, for example from an empty fragment list, is
                    // ignored.
                    try {
                        if ((Fragment) activity.getSupportFragmentManager().getFragments().get(0) instanceof LiveTvFragment) {
                            activity.navController.navigate(NavigationTarget.home());
                        }
                    } catch (Exception unused) {
                    }
                }
            } else {
                activity.setChannelsVisible(false);
                new Handler(Looper.getMainLooper()).postDelayed(() -> resumeSecondary(activity), 500);
            }
            dialog.cancel();
            AppSettings.launchPending = true;
        }
        // Connection fields are read up front; which of them end up as extras depends on isDefault
        // and isActive below.
        String url = sow.getUrl();
        String user = sow.getUser();
        String password = sow.getPassword();
        String host = sow.getHost();
        String port = sow.getPort();
        String path = sow.getPath();
        String proxy = sow.getProxy();
        boolean isActive = sow.isActive();
        String referer = sow.getReferer();
        Intent intent = createPlayerIntent(true, AppSettings.primaryPlayerName, context);
        if (viewMode) {
            intent = createPlayerIntent(false, AppSettings.secondaryPlayerName, context);
        }
        // The URL gets a resource suffix, and the user and password fill the who3 and id slots, as
        // in the auto-open path.
        intent.putExtra(ResourceText.getString(R.string.link), url + ResourceText.getString(R.string.testing2));
        intent.putExtra(ResourceText.getString(R.string.who3), user);
        intent.putExtra(ResourceText.getString(R.string.id), password);
        intent.putExtra(StringDecoder.decode("", 202), sowTitle);
        intent.putExtra(StringDecoder.decode("", 248), AppSettings.liveEnabled);
        intent.putExtra(StringDecoder.decode("", 4), AppSettings.catchupSourceKey);
        intent.putExtra(StringDecoder.decode("", 37), AppSettings.defaultSourceKey);
        // isDefault wins over isActive, so a default item that is also active gets port and proxy
        // but no referer.
        if (isDefault) {
            intent.putExtra(StringDecoder.decode("", 166), isDefault);
            intent.putExtra(StringDecoder.decode("", 254), host);
            intent.putExtra(StringDecoder.decode("", 266), port);
            intent.putExtra(StringDecoder.decode("", 14), path);
            intent.putExtra(StringDecoder.decode("", 68), proxy);
        } else if (isActive) {
            intent.putExtra(StringDecoder.decode("", 110), isActive);
            intent.putExtra(StringDecoder.decode("", 88), host);
            intent.putExtra(StringDecoder.decode("", 67), path);
            intent.putExtra(StringDecoder.decode("", 795), referer);
        }
        dialog.cancel();
        AppSettings.launchPending = true;
        activity.startActivityForResult(intent, 5452);
    }
    /**
     * Deferred navigation home for the phone path of a default item; SourcesException is dropped.
     */
    private static void resumeDefault(AppSettings activity) {
        try {
            activity.navController.navigate(NavigationTarget.home());
        } catch (SourcesException unused) {
        }
    }
    /**
     * Builds the same full-width, 100-pixel-high button as the inline ones, with its own params
     * object instead of the shared one.
     */
    private static ImSettingsButton createButton(String text, Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 100);
        layoutParams.setMargins(0, 0, 0, 0);
        ImSettingsButton imSettingsButton = new ImSettingsButton(context);
        imSettingsButton.setText(text);
        imSettingsButton.setLayoutParams(layoutParams);
        return imSettingsButton;
    }
    /**
     * Maps a NoteRecord onto CatchupActivity extras, with keys from LabelResolver lookups. The
     * note URL is stored under two keys, and the global player name and the note's active flag are
     * added.
     */
    public static Intent buildSourceIntent(NoteRecord noteRecord, Context context) {
        Intent intent = new Intent(context, CatchupActivity.class);
        intent.putExtra(LabelResolver.resolve("", 9, 103), noteRecord.getUrl());
        intent.putExtra(LabelResolver.resolve("", 5, 33), noteRecord.getUser());
        intent.putExtra(LabelResolver.resolve("", 332, 83), noteRecord.getPassword());
        intent.putExtra(LabelResolver.resolve("", 181, 36), noteRecord.getTitle());
        intent.putExtra(LabelResolver.resolve("", 206, 39), AppSettings.playerName);
        intent.putExtra(LabelResolver.resolve("", 188, 77), noteRecord.isActive());
        intent.putExtra(LabelResolver.resolve("", 7, 18), noteRecord.getUrl());
        intent.putExtra(LabelResolver.resolve("", 364, 118), noteRecord.getHost());
        return intent;
    }
    /**
     * The flag alone picks the target: true names the player activity by class-name string, false
     * uses SeriesActivityApple. On SourcesException it returns null.
     */
    public static Intent createPlayerIntent(boolean useDefaultPlayer, String playerName, Context context) {
        try {
            return useDefaultPlayer ? new Intent().setClassName(context, "com.gardario.im.players.PlayerActivity") : new Intent(context, SeriesActivityApple.class);
        } catch (SourcesException unused) {
            return null;
        }

    }
    /**
     * Public entry for item clicks; it forwards every argument unchanged to handleSeriesItemClick.
     */
    public static void onSeriesItemClick(ItemRecord sow, MenuState menuState, boolean viewMode, AppSettings activity, Dialog dialog, Context context, String sowTitle, View view) {
        handleSeriesItemClick( sow,  menuState,  viewMode,  activity,  dialog,  context,  sowTitle,   view);
    }

    /**
     * Makes v visible, counts a remote list on the io scheduler, then on the main thread hides v
     * and shows the count in a toast. A failed fetch counts as 0, so the toast still appears and v
     * is still hidden.
     */
    public static void loadEpisodeCountAsync(NoteRecord note, View v, Context context) {
        try {
            v.setVisibility(View.VISIBLE);
            Observable.fromCallable(() -> {
                try {
                    // The client is built from the note's URL and credentials. The list comes from
                    // a URL built with one looked-up path, and only its size is kept.
                    HttpClient client = new HttpClient(note.getUrl(), note.getUser(), note.getPassword(), context);
                    return client.fetchList(client.buildUrl(FirebaseStorage$2.b(4, ""))).size();
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(c -> {
                try {
                    v.setVisibility(View.GONE);
                    Toast.makeText(context, StringDecoder.decode("", 284) + c + StringDecoder.decode("", 1813), Toast.LENGTH_LONG).show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
        } catch (SourcesException e) {
        }
    }
}
