/*
 * Runs a settings dialog for groups and channels as one main list of rows plus six sub-pages
 * (group order, hidden groups, favourites, prefixes, channel order, hidden channels) that are
 * swapped in and out by visibility inside a single inflated view. show() builds the dialog and
 * wires the key, touch and cancel listeners. The show* methods each open one sub-page, but only
 * when AppSettings.isActivated is true. Back presses go through onBackKey, which persists that
 * sub-page's edits and returns to the main list. Most state lives in static AppSettings fields,
 * preferences, JSON files under the app's files directory and Realm, and cancelling the dialog
 * reloads the current playlist and drops every view reference.
 */
package app.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.modules.settings.ChannelsGroupsSettings$NullPointerException;
import com.gardario.im.util.views.ImVerticalList;

import app.settings.adapter.ChannelHiderAdapter;
import app.settings.adapter.HiddenChannelsAdapter;
import app.settings.adapter.SettingsAdapter2;

import dialogs.DialogFactory;
import app.dialogs.AppUtils;
import app.dialogs.DataExporter;
import app.dialogs.RealmConfigProvider;

import logging.Logger;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import main.AppSettings;

import kb.FavoritesAdapter;
import kb.GroupsAdapter;
import kb.GroupsEditAdapter;
import adapters.PrefixAdapter;
import strings.StringTable;

import playlists.Playlist;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Channel;

import tv.implayer.styles.ImSettingsButton;

import text.TextDecoder;

import cipher.StringCipher;

import yb.SettingsContract;

public class GroupsChannelsDialog implements SettingsContract {
    private AppSettings presenter;
    private Context context;
    private View dialogView;
    private ViewGroup mainLayout;
    private VerticalGridView favGrid;
    private CollectionReference collection;
    private TextView titleText;
    private ImVerticalList verticalList;
    private GroupsAdapter groupsAdapter;
    private PrefixAdapter prefixesAdapter;
    private UpdateManager updateManager;
    /**
     * Realm instance on the calling thread, used for synchronous queries. Background edits open
     * their own instances instead.
     */
    private final Realm realm;
    private SharedPreferences preferences;
    private SharedPreferences groupPreferences;
    /**
     * Static, so every instance sees it. It is written only by setBooleanOption for row 6.
     */
    public static boolean sortingEnabled;
    /**
     * Static text of the chosen channel order. It holds a checked radio button's label and is
     * compared against three decoded labels in showChannelsOrder.
     */
    public static String sortOrder = StringTable.decode(15, "");

    public GroupsChannelsDialog(AppSettings presenter, Context context, SharedPreferences preferences, SharedPreferences groupPreferences, UpdateManager updateManager, CollectionReference collection, Realm realm) {
        this.presenter = presenter;
        this.context = context;
        this.preferences = preferences;
        this.groupPreferences = groupPreferences;
        this.updateManager = updateManager;
        this.collection = collection;
        this.realm = realm;
    }

    /**
     * Persists the checked button's label under a decoded key and also keeps it in sortOrder, so
     * the next showChannelsOrder can restore the matching button. It then closes the order page
     * the same way the back key does.
     */
    private void onSortOrderChecked(RadioGroup channelsOrderRadioGroup, RadioGroup group, int i) {
        RadioButton viewById = channelsOrderRadioGroup.findViewById(i);
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString(StringCipher.decode("", 296, 100), viewById.getText().toString()).apply();
        sortOrder = viewById.getText().toString();
        // Uses false when returning to the main list and true when entering a sub-page, matching
        // the show* methods.
        AppUtils.beginSharedAxisTransition(this.mainLayout, false);
        this.dialogView.findViewById(R.id.channelsOrderLayout).setVisibility(View.GONE);
        this.verticalList.setVisibility(View.VISIBLE);
        this.verticalList.requestFocus();
        // The cast assumes verticalList still holds the adapter set in show(). The null check
        // covers an adapter that has been removed.
        RecyclerView.Adapter settingsAdapter = (SettingsAdapter2) this.verticalList.getAdapter();
        if (settingsAdapter != null) {
            // refresh the row that shows the channels order
            settingsAdapter.notifyItemChanged(5);
        }
    }

    /**
     * Copies the favourites as edited in the adapter into the static list, then saves and
     * refreshes them through the presenter. Any exception is only printed, and the page closes
     * either way.
     */
    private void onFavBackClicked(LinearLayout linearLayout, View view) {
        try {
            RecyclerView recyclerView = this.favGrid;
            if (recyclerView != null) {
                FavoritesAdapter favoritesAdapter = (FavoritesAdapter) recyclerView.getAdapter();
                if (favoritesAdapter != null) {
                    AppSettings.favoritesList = favoritesAdapter.getFavorites();
                    this.presenter.saveFavorites();
                    this.presenter.updateFavorites(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.beginSharedAxisTransition(this.mainLayout, false);
        linearLayout.setVisibility(View.GONE);
        this.verticalList.setVisibility(View.VISIBLE);
        this.verticalList.requestFocus();
    }

    /**
     * Installed only in touch mode. Any touch on the settings root cancels the dialog, and
     * returning false leaves the touch event unconsumed.
     */
    private static boolean onDialogTouched(Dialog dialog, View view, MotionEvent motionEvent) {
        try {
            dialog.cancel();
            return false;
        } catch (ChannelsGroupsSettings$NullPointerException unused) {
            return false;
        }
    }

    /**
     * Cancelling is the only path here that ends the dialog's work. It reloads
     * AppSettings.currentPlaylist and refreshes the presenter's UI so edits from the sub-pages
     * take effect.
     */
    private void onDialogCancelled(DialogInterface dialogInterface) {
        this.updateManager.showStatus(6);
        this.presenter.reloadPlaylist(AppSettings.currentPlaylist);
        this.presenter.refreshUi();
        // After this, dialogView, verticalList and mainLayout are null, so show() must run again
        // before any show* method or onBackKey is used.
        clearViews();
    }

    /**
     * Despite its name, this strips every prefix still in AppSettings.prefixes from the names of
     * channels whose decoded field contains it. String.replace removes every occurrence, so prefix
     * "UK: " turns "UK: News" into "News".
     */
    private static void removeDeletedPrefixes(Realm realm) {
        for (String str : AppSettings.prefixes) {
            for (Channel channel : realm.where(Channel.class).contains(StringTable.decode(3, ""), str).findAll()) {
                // Runs inside the async Realm transaction on a background instance, so the name
                // changes are committed together with the transaction.
                channel.setName(channel.getName().replace(str, ""));
            }
        }
    }

    /**
     * Success callback of the prefix transaction. It closes the instance opened just for that
     * transaction.
     */
    private static void closeRealm(Realm realm) {
        realm.close();
    }

    /**
     * Background work for the hidden-channels page. group is the playlist id taken from the
     * adapter title, list holds channel ids and list1 holds channel names.
     */
    private void saveHiddenGroups(String group, List list, List list1, Realm bgRealm) {
        RealmResults<Channel> channels = bgRealm.where(Channel.class).equalTo(TextDecoder.decode("", 3), group).findAll();
        // Resets the decoded boolean column on every channel of that playlist first, so only the
        // ids still selected end up hidden afterwards.
        if (!channels.isEmpty()) {
            channels.setBoolean(TextDecoder.decode("", 38), false);
        }
        // Each id is looked up with findFirst, and ids with no matching channel are skipped.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Channel channel = (Channel) bgRealm.where(Channel.class).equalTo(TextDecoder.decode("", 220), (String) it.next()).findFirst();
            if (channel != null) {
                channel.setHidden(true);
            }
        }
        // Also saves the selected names for this playlist through DataExporter. This happens
        // inside the transaction callback.
        DataExporter.saveHiddenChannels(list1, group, this.presenter);
    }

    /**
     * Success callback of the hide transaction. It closes the per-transaction Realm before the
     * playlist is reloaded.
     */
    private static void closeRealmAfterHide(Realm realm) {
        realm.close();
    }

    /**
     * The five layouts are, in order, the group manager, hidden groups, favourites, prefixes and
     * hidden channels pages. The channel order page is looked up inside the method instead. The
     * pages are tested in a fixed order and only the first visible one is handled.
     */
    private boolean onBackKey(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Only key codes 4 and 128 are handled here. Any other key returns false so the dialog
        // processes it normally.
        if (i != 4 && i != 128) {
            return false;
        }
        // This runs for both key down and key up, before the action is checked.
        AppUtils.beginSharedAxisTransition(this.mainLayout, false);
        // Action 0 is key down. Only key down closes pages and saves, so each press acts once.
        if (keyEvent.getAction() == 0) {
            // close the open sub-page and return to the settings list
            if (linearLayout.getVisibility() == View.VISIBLE) {
                linearLayout.setVisibility(View.GONE);
                this.verticalList.setVisibility(View.VISIBLE);
                ((VerticalGridView) this.dialogView.findViewById(R.id.groupsEditGridView)).setAdapter(null);
                this.verticalList.requestFocus();
                return true;
            } else if (linearLayout2.getVisibility() == View.VISIBLE) {
                linearLayout2.setVisibility(View.GONE);
                this.verticalList.setVisibility(View.VISIBLE);
                if (this.groupsAdapter != null) {
                    AppSettings.hiddenGroups = this.groupsAdapter.getHiddenGroups();
                }
                // This runs even when groupsAdapter is null, in which case the current static
                // hidden groups are saved unchanged.
                DataExporter.saveHiddenGroups(AppSettings.hiddenGroups, this.groupPreferences);
                ((VerticalGridView) this.dialogView.findViewById(R.id.settingsGroupManagerGrid)).setAdapter(null);
                if (this.presenter.viewModel.selectedGroup != null) {
                    this.presenter.openGroup(this.presenter.viewModel.selectedGroup, true);
                }
                this.verticalList.requestFocus();
                return true;
            } else if (linearLayout3.getVisibility() == View.VISIBLE) {
                linearLayout3.setVisibility(View.GONE);
                this.verticalList.setVisibility(View.VISIBLE);
                this.favGrid.setAdapter(null);
                this.verticalList.requestFocus();
                return true;
            } else if (this.dialogView.findViewById(R.id.channelsOrderLayout).getVisibility() == View.VISIBLE) {
                this.dialogView.findViewById(R.id.channelsOrderLayout).setVisibility(View.GONE);
                this.verticalList.setVisibility(View.VISIBLE);
                this.verticalList.requestFocus();
                return true;
            } else if (linearLayout4.getVisibility() == View.VISIBLE) {
                this.verticalList.setVisibility(View.VISIBLE);
                if (AppSettings.prefixesEnabled) {
                    AppSettings.prefixes = this.prefixesAdapter.getPrefixes();
                    JSONObject jSONObject = new JSONObject();
                    JSONArray jSONArray = new JSONArray(AppSettings.prefixes);
                    try {
                        jSONObject.put(FirebaseStorage$2.b(276, ""), jSONArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append(this.context.getFilesDir());
                    sb.append(FirebaseStorage$2.b(224, ""));
                    AppUtils.writeJsonFile(sb.toString(), jSONObject);
                    // A separate Realm instance is opened for the async transaction and closed in
                    // its success callback by closeRealm.
                    Realm prefixRealm = Realm.getInstance(RealmConfigProvider.getConfiguration());
                    prefixRealm.executeTransactionAsync(bgRealm -> removeDeletedPrefixes(bgRealm), () -> closeRealm(prefixRealm));
                }
                linearLayout4.setVisibility(View.GONE);
                ((VerticalGridView) this.dialogView.findViewById(R.id.prefixesGridView)).setAdapter(null);
                this.verticalList.requestFocus();
                return true;
            } else if (linearLayout5.getVisibility() != View.VISIBLE) {
                return false;
            } else {
                // The hidden-channels page has two stages that share one grid. The
                // HiddenChannelsAdapter stage lists playlists, and the ChannelHiderAdapter stage
                // lists one playlist's channels.
                RecyclerView recyclerView2 = this.dialogView.findViewById(R.id.channelsHideGrid);
                RecyclerView.Adapter adapter = recyclerView2.getAdapter();
                if (adapter != null) {
                    // On the playlist stage, back leaves the page entirely.
                    if (adapter instanceof HiddenChannelsAdapter) {
                        linearLayout5.setVisibility(View.GONE);
                        this.verticalList.setVisibility(View.VISIBLE);
                        recyclerView2.setAdapter(null);
                        this.verticalList.requestFocus();
                    } else {
                        // On the channel stage, back saves the selection and returns to the
                        // playlist stage instead of the main list.
                        ChannelHiderAdapter channelHiderAdapter = (ChannelHiderAdapter) adapter;
                        List<Channel> channels = channelHiderAdapter.getSelected();
                        // Managed Realm objects belong to the thread that read them, so names and
                        // ids are copied into plain lists before the background transaction runs.
                        ArrayList arrayList = new ArrayList();
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it = channels.iterator();
                        while (it.hasNext()) {
                            Channel channel = (Channel) it.next();
                            arrayList2.add(channel.getChannelId());
                            arrayList.add(channel.getName());
                        }
                        String playlistId = channelHiderAdapter.getTitle();
                        Realm hideRealm = Realm.getInstance(RealmConfigProvider.getConfiguration());
                        // The playlist is reloaded only after the transaction succeeds and its
                        // Realm is closed, so the reload sees the new hidden flags.
                        hideRealm.executeTransactionAsync(bgRealm -> saveHiddenGroups(playlistId, arrayList2, arrayList, bgRealm), () -> {
                            closeRealmAfterHide(hideRealm);
                            this.presenter.reloadPlaylist(playlistId);
                        });
                        // Called right away, without waiting for the transaction, to rebuild the
                        // playlist stage.
                        showHiddenChannels();
                    }
                }
                // This returns true even if the grid has no adapter, so back is still consumed on
                // that page.
                return true;
            }
        } else if (linearLayout4.getVisibility() == View.VISIBLE || linearLayout2.getVisibility() == View.VISIBLE || linearLayout.getVisibility() == View.VISIBLE || linearLayout3.getVisibility() == View.VISIBLE) {
            // On key up, back is consumed while four of the pages are visible, so the release does
            // not reach the dialog. The channel order and hidden-channels pages are not in this
            // check.
            return true;
        } else {
            return false;
        }
    }

    /**
     * The "show all" button. It passes an empty hidden list to the adapter.
     */
    private static void clearGroupsSelection(GroupsAdapter groupsAdapter, View view) {
        try {
            groupsAdapter.setHiddenGroups(new ArrayList<>());
        } catch (ChannelsGroupsSettings$NullPointerException unused) {
        }
    }

    /**
     * The "hide all" button. It passes the full copied group list as hidden.
     */
    private static void applyGroupsSelection(GroupsAdapter groupsAdapter, List list, View view) {
        try {
            groupsAdapter.setHiddenGroups(list);
        } catch (ChannelsGroupsSettings$NullPointerException unused) {
        }
    }

    /**
     * Switch handler on the group manager page. Turning it on attaches the edit adapter, stores
     * true under a decoded key, enables Save and sets AppSettings.customGroupOrder.
     */
    private void onGroupsManagerToggled(VerticalGridView verticalGridView, GroupsEditAdapter groupsEditAdapter, Button button, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            verticalGridView.setAdapter(groupsEditAdapter);
            SharedPreferences.Editor edit = this.groupPreferences.edit();
            edit.putBoolean(StringCipher.decode("", 182, 83), true).apply();
            button.setEnabled(true);
            AppSettings.customGroupOrder = true;
            return;
        }
        // Turning it off stores false, detaches the list, disables Save, clears the in-memory
        // order and deletes the current playlist's saved order file.
        SharedPreferences.Editor edit2 = this.groupPreferences.edit();
        edit2.putBoolean(StringCipher.decode("", 334, 43), false).apply();
        verticalGridView.setAdapter(null);
        button.setEnabled(false);
        AppSettings.customGroupOrder = false;
        try {
            AppSettings.orderedGroups = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            sb.append(this.context.getFilesDir().getAbsolutePath().toString());
            sb.append("");
            sb.append(AppSettings.currentPlaylist);
            sb.append(StringCipher.decode("", 222, 1));
            // The path is the files directory plus the current playlist id plus a decoded suffix,
            // and saveGroupsManager builds its path the same way. Failures are only printed.
            File file = new File(sb.toString());
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Save button on the group manager page. The page closes first, and the order is written only
     * while custom order is enabled.
     */
    private void saveGroupsManager(LinearLayout linearLayout, GroupsEditAdapter groupsEditAdapter, View view) {
        AppUtils.beginSharedAxisTransition(this.mainLayout, false);
        linearLayout.setVisibility(View.GONE);
        this.verticalList.setVisibility(View.VISIBLE);
        this.verticalList.requestFocus();
        if (AppSettings.customGroupOrder) {
            try {
                // The edited order becomes AppSettings.orderedGroups. It is then written as a JSON
                // array under a decoded key, and its size is logged.
                List<String> groups = groupsEditAdapter.getGroups();
                AppSettings.orderedGroups = groups;
                StringBuilder sb = new StringBuilder();
                sb.append(TextDecoder.decode("", 170));
                sb.append(AppSettings.orderedGroups.size());
                Logger.log(sb.toString());
                JSONArray jSONArray = new JSONArray(AppSettings.orderedGroups);
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(TextDecoder.decode("", -60), jSONArray);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(this.context.getFilesDir().getAbsolutePath());
                sb2.append("");
                sb2.append(AppSettings.currentPlaylist);
                sb2.append(TextDecoder.decode("", 158));
                AppUtils.writeJsonFile(sb2.toString(), jSONObject);
                // Reopens the selected group so the new order shows. This is inside the try block,
                // so a failure to write the file skips the reopen.
                this.presenter.openGroup(this.presenter.viewModel.selectedGroup, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Negative button of the add-prefix dialog.
     */
    private static void cancelDialog(DialogInterface dialogInterface, int i) {
        try {
            dialogInterface.cancel();
        } catch (ChannelsGroupsSettings$NullPointerException unused) {
        }
    }

    /**
     * Asks for one prefix in a full-size EditText. The positive button passes the typed text to
     * addPrefix.
     */
    private void showAddPrefixDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(this.context.getString(R.string.add_pre));
        builder.setMessage(this.context.getString(R.string.add_prefix));
        final EditText editText = new EditText(this.context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        editText.setLayoutParams(layoutParams);
        builder.setView(editText);
        builder.setIcon(R.drawable.edit_icon);
        editText.setHint(FirebaseStorage$2.b(244, ""));
        builder.setPositiveButton(this.context.getString(R.string.add2), (dialogInterface, i) -> addPrefix(editText, dialogInterface, i));
        builder.setNegativeButton(this.context.getString(R.string.cancel), (dialogInterface, i) -> cancelDialog(dialogInterface, i));
        builder.show();
    }

    /**
     * Switch handler on the prefixes page. The flag is persisted under a decoded key and mirrored
     * in AppSettings.prefixesEnabled.
     */
    private void onPrefixesToggled(VerticalGridView verticalGridView, Button button, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            AppSettings.prefixesEnabled = true;
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putBoolean(FirebaseStorage$2.b(324, ""), true).apply();
            verticalGridView.setAdapter(this.prefixesAdapter);
            button.setEnabled(true);
            return;
        }
        AppSettings.prefixesEnabled = false;
        SharedPreferences.Editor edit2 = this.preferences.edit();
        edit2.putBoolean(FirebaseStorage$2.b(29, ""), false).apply();
        // When disabled, an empty adapter is shown rather than clearing AppSettings.prefixes, so
        // the saved list comes back when the switch is turned on again.
        verticalGridView.setAdapter(new PrefixAdapter(new ArrayList<>(), this.context, this.presenter));
        button.setEnabled(false);
    }

    /**
     * Adds the text as typed to AppSettings.prefixes and notifies prefixesAdapter, which was built
     * from that list.
     */
    private void addPrefix(EditText editText, DialogInterface dialogInterface, int i) {
        try {
            // Only the empty string is rejected. Text is not trimmed, so whitespace-only input is
            // added.
            if (!editText.getText().toString().isEmpty()) {
                AppSettings.prefixes.add(editText.getText().toString());
                this.prefixesAdapter.notifyDataSetChanged();
                return;
            }
            Toast.makeText(this.context, this.context.getString(R.string.prefix_empty), Toast.LENGTH_SHORT).show();
        } catch (ChannelsGroupsSettings$NullPointerException unused) {
        }
    }

    /**
     * Drops all view and adapter references held by this object once the dialog is cancelled.
     */
    private void clearViews() {
        this.verticalList = null;
        this.dialogView = null;
        this.groupsAdapter = null;
        this.titleText = null;
        this.favGrid = null;
        this.prefixesAdapter = null;
        this.mainLayout = null;
    }

    /**
     * Callback for the main list's switch rows. Row 4 controls EPG logos and also shows a toast,
     * row 6 controls sorting, and any other row index is ignored.
     */
    public void setBooleanOption(SettingsAdapter2 settingsAdapter, boolean isChecked, int i) {
        if (i == 4) {
            Context toastContext = this.context;
            Toast.makeText(toastContext, StringTable.decode(244, ""), Toast.LENGTH_SHORT).show();
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putBoolean(StringTable.decode(3, ""), isChecked).apply();
            AppSettings.epgLogosEnabled = isChecked;
            return;
        }
        if (i == 6) {
            SharedPreferences.Editor edit2 = this.preferences.edit();
            edit2.putBoolean(StringTable.decode(252, ""), isChecked).apply();
            sortingEnabled = isChecked;
        }
    }

    /**
     * Opens the first stage of the hidden-channels page, which lists playlists. It is also called
     * from onBackKey to return to this stage after saving.
     */
    public void showHiddenChannels() {
        if (AppSettings.isActivated) {
            // Keeps playlists whose three decoded boolean fields are false. The list is sorted
            // descending on one decoded field, and ties are broken ascending on another.
            RealmResults<Playlist> playlists = this.realm.where(Playlist.class).equalTo(StringCipher.decode("", 212, 10), false).equalTo(StringCipher.decode("", 4, 73), false).equalTo(StringCipher.decode("", 91, 94), false).sort(StringCipher.decode("", 308, 16), Sort.DESCENDING, StringCipher.decode("", 140, 33), Sort.ASCENDING).findAll();
            AppUtils.beginSharedAxisTransition(this.mainLayout, true);
            VerticalGridView verticalGridView = this.dialogView.findViewById(R.id.channelsHideGrid);
            LinearLayout linearLayout = this.dialogView.findViewById(R.id.channelsHideLayout);
            ((TextView) this.dialogView.findViewById(R.id.channelsHideText)).setText(this.presenter.getString(R.string.first_chose_playlist_dots));
            this.verticalList.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            // This object is passed as the adapter's callback.
            verticalGridView.setAdapter(new HiddenChannelsAdapter(playlists, this));
            verticalGridView.requestFocus();
            return;
        }
        this.presenter.showActivationRequired();
    }

    /**
     * Opens the channel order page and checks the radio button matching sortOrder.
     */
    public void showChannelsOrder() {
        if (AppSettings.isActivated) {
            AppUtils.beginSharedAxisTransition(this.mainLayout, true);
            this.verticalList.setVisibility(View.GONE);
            this.dialogView.findViewById(R.id.channelsOrderLayout).setVisibility(View.VISIBLE);
            RadioGroup radioGroup = this.dialogView.findViewById(R.id.channelsOrderRadioGroup);
            String str = sortOrder;
            // Buttons at child indexes 0, 1 and 2 match three decoded labels. If sortOrder matches
            // none of them, no button is checked or focused.
            if (str.equals(TextDecoder.decode("", 1353))) {
                ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
                ((RadioButton) radioGroup.getChildAt(0)).requestFocus();
            } else if (str.equals(TextDecoder.decode("", 220))) {
                ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
                ((RadioButton) radioGroup.getChildAt(1)).requestFocus();
            } else if (str.equals(TextDecoder.decode("", 264))) {
                ((RadioButton) radioGroup.getChildAt(2)).setChecked(true);
                ((RadioButton) radioGroup.getChildAt(2)).requestFocus();
            }
            // Attached after the initial check, so restoring the stored value on first open does
            // not save it or close the page.
            radioGroup.setOnCheckedChangeListener((group, i) -> onSortOrderChecked(radioGroup, group, i));
            return;
        }
        this.presenter.showActivationRequired();
    }

    /**
     * Opens the favourites editor over AppSettings.favoritesList. The back button inside the page
     * saves the result through onFavBackClicked.
     */
    public void showFavoritesManager() {
        if (AppSettings.isActivated) {
            AppUtils.beginSharedAxisTransition(this.mainLayout, true);
            this.favGrid = this.dialogView.findViewById(R.id.favManagerGrid);
            LinearLayout linearLayout = this.dialogView.findViewById(R.id.favEditLayout);
            this.verticalList.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            FavoritesAdapter favoritesAdapter = new FavoritesAdapter(AppSettings.favoritesList, this.context, this);
            this.favGrid.setAdapter(favoritesAdapter);
            Button button = this.dialogView.findViewById(R.id.favManagerBackButton);
            button.requestFocus();
            // This button is the page's own save-and-return path. The dialog-level back key closes
            // the page without saving favourites.
            button.setOnClickListener(view -> onFavBackClicked(linearLayout, view));
            return;
        }
        this.presenter.showActivationRequired();
    }

    /**
     * Builds and shows the dialog. The dialog is also stored in the static
     * AppSettings.settingsDialog. This must be called before any show* method, because those
     * methods read dialogView, verticalList and mainLayout.
     */
    public void show() {
        AppSettings presenter2 = this.presenter;
        presenter2.prepareDialog();
        AppSettings.settingsDialog = DialogFactory.createPauseDialog(this.context, false);
        Dialog dialog = AppSettings.settingsDialog;
        AppSettings presenter3 = this.presenter;
        this.dialogView = presenter3.getLayoutInflater().inflate(R.layout.groups_channels_layout, null);
        this.verticalList = this.dialogView.findViewById(R.id.verticalList);
        SettingsAdapter2 settingsAdapter = new SettingsAdapter2(this, this.preferences, this.context);
        this.verticalList.setAdapter(settingsAdapter);
        this.titleText = this.dialogView.findViewById(R.id.groupsChannelsText);
        this.titleText.setText(this.context.getString(R.string.change_group));
        // Content is set and the dialog shown before the sub-page layouts are looked up.
        // findViewById here only needs the inflated view.
        dialog.setContentView(this.dialogView);
        dialog.show();
        LinearLayout linearLayout = this.dialogView.findViewById(R.id.groupsManagerLayout);
        LinearLayout linearLayout2 = this.dialogView.findViewById(R.id.groupsHideLayout);
        LinearLayout linearLayout3 = this.dialogView.findViewById(R.id.favEditLayout);
        LinearLayout linearLayout4 = this.dialogView.findViewById(R.id.prefixesLayout);
        LinearLayout linearLayout5 = this.dialogView.findViewById(R.id.channelsHideLayout);
        this.mainLayout = this.dialogView.findViewById(R.id.mainLayout);
        // In touch mode, touching the settings root dismisses the dialog through onDialogTouched.
        if (AppSettings.touchMode) {
            ((LinearLayout) this.dialogView.findViewById(R.id.groupsChannelsSettingsLayout)).setOnTouchListener((view, motionEvent) -> onDialogTouched(dialog, view, motionEvent));
        }
        // Final copies of the layouts for the key-listener lambda.
        final LinearLayout linearLayout6 = linearLayout;
        final LinearLayout linearLayout7 = linearLayout2;
        final LinearLayout linearLayout8 = linearLayout3;
        final LinearLayout linearLayout9 = linearLayout4;
        final LinearLayout linearLayout10 = linearLayout5;
        dialog.setOnCancelListener(dialogInterface -> onDialogCancelled(dialogInterface));
        // Every key reaches onBackKey, which acts only on key codes 4 and 128.
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> onBackKey(linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, dialogInterface, i, keyEvent));
        // Opens with the first row selected, which matches the title set above.
        this.verticalList.setSelectedPosition(0);
        this.verticalList.requestFocus();
    }

    /**
     * Opens the hidden-groups page over a copy of AppSettings.groups. A null group list is first
     * replaced with an empty one.
     */
    public void showGroupsHide() {
        if (AppSettings.isActivated) {
            AppUtils.beginSharedAxisTransition(this.mainLayout, true);
            ImVerticalList imVerticalList = this.dialogView.findViewById(R.id.settingsGroupManagerGrid);
            imVerticalList.setUpScrollDisable(true);
            LinearLayout linearLayout = this.dialogView.findViewById(R.id.groupsHideLayout);
            ImSettingsButton imSettingsButton = this.dialogView.findViewById(R.id.showAll);
            ImSettingsButton imSettingsButton2 = this.dialogView.findViewById(R.id.hideAll);
            this.verticalList.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            if (AppSettings.groups == null) {
                AppSettings.groups = new ArrayList<>();
            }
            List<String> arrayList = new ArrayList<>(AppSettings.groups);
            this.groupsAdapter = new GroupsAdapter(arrayList, AppSettings.hiddenGroups, this.context, this);
            imVerticalList.setAdapter(this.groupsAdapter);
            imSettingsButton.requestFocus();
            final GroupsAdapter groupsAdapter = this.groupsAdapter;
            // Each button holds the adapter created for this opening, so a later opening does not
            // change which adapter an earlier listener updates.
            imSettingsButton.setOnClickListener(view -> clearGroupsSelection(groupsAdapter, view));
            final GroupsAdapter groupsAdapter2 = this.groupsAdapter;
            final List list = arrayList;
            imSettingsButton2.setOnClickListener(view -> applyGroupsSelection(groupsAdapter2, list, view));
            return;
        }
        this.presenter.showActivationRequired();
    }

    /**
     * Opens the group manager page. The switch starts at the current custom-order flag and the
     * Save button is enabled to match.
     */
    public void showGroupsManager() {
        if (AppSettings.isActivated) {
            AppUtils.beginSharedAxisTransition(this.mainLayout, true);
            Switch switchR = this.dialogView.findViewById(R.id.enableGroupsManager);
            switchR.requestFocus();
            // Set before the listener is attached, so setting the initial state does not run
            // onGroupsManagerToggled on first open.
            switchR.setChecked(AppSettings.customGroupOrder);
            LinearLayout linearLayout = this.dialogView.findViewById(R.id.groupsManagerLayout);
            ViewGroup viewGroup = this.dialogView.findViewById(R.id.optionsLayout);
            this.verticalList.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            Button button = this.dialogView.findViewById(R.id.groupsEditSaveButton);
            VerticalGridView verticalGridView = this.dialogView.findViewById(R.id.groupsEditGridView);
            // By default the page shows the groups in their current order.
            List<String> arrayList = new ArrayList<>(AppSettings.groups);
            if (AppSettings.customGroupOrder) {
                button.setEnabled(true);
                if (!AppSettings.orderedGroups.isEmpty()) {
                    // keep the saved order in sync with the current groups
                    Iterator<String> orderIterator = AppSettings.orderedGroups.iterator();
                    // Removes saved entries that are no longer groups, then appends new groups at
                    // the end. Saved [A,B,C] with groups [C,D,A] becomes [A,C] and then [A,C,D].
                    // This changes AppSettings.orderedGroups in place.
                    while (orderIterator.hasNext()) {
                        if (!AppSettings.groups.contains(orderIterator.next())) {
                            orderIterator.remove();
                        }
                    }
                    for (String group : AppSettings.groups) {
                        if (!AppSettings.orderedGroups.contains(group)) {
                            AppSettings.orderedGroups.add(group);
                        }
                    }
                    arrayList = new ArrayList<>(AppSettings.orderedGroups);
                }
            } else {
                button.setEnabled(false);
            }
            // Built in every case, so turning the switch on later can attach this same adapter.
            final GroupsEditAdapter groupsEditAdapter = new GroupsEditAdapter(arrayList, this.context, this);
            if (AppSettings.customGroupOrder) {
                verticalGridView.setAdapter(groupsEditAdapter);
            }
            final VerticalGridView verticalGridView2 = verticalGridView;
            final Button button2 = button;
            switchR.setOnCheckedChangeListener((compoundButton, isChecked) -> onGroupsManagerToggled(verticalGridView2, groupsEditAdapter, button2, compoundButton, isChecked));
            final LinearLayout linearLayout2 = linearLayout;
            // Save reads the order from this adapter.
            button.setOnClickListener(view -> saveGroupsManager(linearLayout2, groupsEditAdapter, view));
            return;
        }
        this.presenter.showActivationRequired();
    }

    /**
     * Opens the prefixes page. The prefixesAdapter created here is also the one onBackKey later
     * reads the edited prefixes from.
     */
    public void showPrefixes() {
        if (AppSettings.isActivated) {
            AppUtils.beginSharedAxisTransition(this.mainLayout, true);
            LinearLayout linearLayout = this.dialogView.findViewById(R.id.prefixesLayout);
            this.verticalList.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            Switch switchR = this.dialogView.findViewById(R.id.prefixesEnable);
            switchR.requestFocus();
            VerticalGridView verticalGridView = this.dialogView.findViewById(R.id.prefixesGridView);
            Button button = this.dialogView.findViewById(R.id.addPrefixes);
            this.prefixesAdapter = new PrefixAdapter(AppSettings.prefixes, this.context, this.presenter);
            // When disabled, an empty adapter is shown and Add is disabled, but the stored
            // prefixes are kept.
            if (AppSettings.prefixesEnabled) {
                verticalGridView.setAdapter(this.prefixesAdapter);
                button.setEnabled(true);
            } else {
                verticalGridView.setAdapter(new PrefixAdapter(new ArrayList<>(), this.context, this.presenter));
                button.setEnabled(false);
            }
            // Set before the listener is attached, so restoring the state does not run
            // onPrefixesToggled on first open.
            switchR.setChecked(AppSettings.prefixesEnabled);
            final VerticalGridView verticalGridView2 = verticalGridView;
            final Button button2 = button;
            switchR.setOnCheckedChangeListener((compoundButton, isChecked) -> onPrefixesToggled(verticalGridView2, button2, compoundButton, isChecked));
            button.setOnClickListener(view -> showAddPrefixDialog(view));
            return;
        }
        this.presenter.showActivationRequired();
    }

    /**
     * Changes the title to describe the focused row of the main list. Row 6 and any other index
     * leave the title unchanged.
     */
    public void onItemSelected(SettingsAdapter2 settingsAdapter, int i) {
        if (i == 0) {
            this.titleText.setText(this.context.getString(R.string.change_group));
        } else if (i == 1) {
            this.titleText.setText(this.context.getString(R.string.groups_hide));
        } else if (i == 2) {
            this.titleText.setText(this.context.getString(R.string.dddd));
        } else if (i == 3) {
            this.titleText.setText(this.context.getString(R.string.prefixes));
        } else if (i == 4) {
            this.titleText.setText(this.presenter.getString(R.string.on_off_epg_logos));
        } else if (i == 5) {
            this.titleText.setText(this.presenter.getString(R.string.set_your_channels_order));
        } else if (i == 7) {
            this.titleText.setText(this.presenter.getString(R.string.manage_your_hidden_channels));
        }
    }

    /**
     * Second stage of the hidden-channels page. It loads the chosen playlist's channels whose
     * decoded flag is true into a ChannelHiderAdapter.
     */
    public void onPlaylistSelected(Playlist playlist) {
        String playlistId = playlist.getId();
        Realm realm2 = this.realm;
        RealmQuery<Channel> query = realm2.where(Channel.class);
        RealmResults<Channel> hiddenChannels = query.equalTo(StringCipher.decode("", 122, 31), playlistId).equalTo(StringCipher.decode("", 7, 75), Boolean.TRUE).findAll();
        // With no matching channels, a toast is shown and the playlist list stays on screen.
        if (hiddenChannels == null || hiddenChannels.isEmpty()) {
            Context toastContext = this.presenter;
            Toast.makeText(toastContext, StringCipher.decode("", 697, 66), Toast.LENGTH_SHORT).show();
            return;
        }
        ((TextView) this.dialogView.findViewById(R.id.channelsHideText)).setText(this.presenter.getString(R.string.unselect_channels_you_would_like_to_unhide));
        ArrayList arrayList = new ArrayList();
        Iterator it = hiddenChannels.iterator();
        while (it.hasNext()) {
            arrayList.add(((Channel) it.next()).getName());
        }
        // The adapter works on the live Realm results. onBackKey then reads its selection and
        // title when saving.
        ChannelHiderAdapter channelHiderAdapter = new ChannelHiderAdapter(hiddenChannels);
        VerticalGridView verticalGridView = this.dialogView.findViewById(R.id.channelsHideGrid);
        // The transition here is scoped to the grid only, because the page itself stays visible.
        AppUtils.beginSharedAxisTransition(verticalGridView, true);
        verticalGridView.setAdapter(channelHiderAdapter);
    }
}
