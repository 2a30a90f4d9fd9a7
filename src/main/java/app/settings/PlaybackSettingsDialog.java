/*
 * Builds and drives two settings dialogs over the player: a general page backed by SettingsAdapter
 * rows and a playback page backed by SettingsAdapter4 rows, chosen by the flag passed to show.
 * Each row either toggles a boolean through onSwitchChanged or onBooleanOptionChanged, or opens a
 * sub-panel through a show* method. That method hides the vertical list, checks the radio button
 * matching the current static value, then attaches a change handler. Each handler maps the chosen
 * radio index to a value, writes it to SharedPreferences and to static fields in AppSettings or
 * BuildConfigFlags, closes the panel and rebinds the matching list row. show must run first
 * because it inflates every view the other methods use; cancelling the dialog restores playback
 * and nulls those views. Catchup sources are added through a separate form dialog, exported
 * locally and, on removal, also removed from a cloud collection.
 */
package app.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import main.AppSettings;

import app.settings.adapter.SettingsAdapter;
import app.settings.adapter.SettingsAdapter4;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import cloud.CloudSync;

import codec.StringDecoder;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.listener.LayoutManager;
import com.gardario.im.maxxonline.R;
import com.gardario.im.modules.settings.AdvancedPlaybackSettings$ParseException;
import com.gardario.im.util.views.ImVerticalList;

import config.BuildConfigFlags;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import labels.LabelResolver;

import listeners.SearchState;

import lists.ExternalPlayerAdapter;
import lists.SourceAdapter;
import strings.StringTable;

import logging.Logger;

import model.Channel;
import records.NoteRecord;

import player.controls.AppManager;

import io.reactivex.schedulers.Schedulers;

import app.sources.SourcesMenuDialogs;

import app.subtitles.SubtitlesSettingsDialog;

import text.TextDecoder;

import app.timeshift.TimeShiftManager;

import constants.DialogTypes;

import io.reactivex.android.schedulers.AndroidSchedulers;

import dialogs.DialogFactory;
import app.dialogs.AppUtils;
import app.dialogs.DataExporter;

/**
 * Keeps the view references found in show and shares them across all handlers.
 * ExternalPlayerAdapter and SourceAdapter are both constructed with this instance, and the
 * SearchState callbacks onAppSelected and onSourceRemoved are implemented here.
 */
public class PlaybackSettingsDialog implements SearchState {
    /**
     * Holds the playlist-chooser choice as radio index plus one, so values 1 to 4 correspond to
     * the first four buttons in showPlaylistChooser. Being static, it keeps its value across
     * dialog instances.
     */
    public static int playlistChooserOption;
    /**
     * Root of the inflated page, set by show and nulled by clearViews. The general-page panels are
     * looked up through it on every use, so those methods need show to have run on the same
     * instance.
     */
    private View settingsView;
    private final AppSettings playerActivity;
    private final Context context;
    /**
     * Preference store for every option written here except the user agent, which
     * onNicknameConfirmed writes to appPrefs.
     */
    private final SharedPreferences playbackPrefs;
    private final SharedPreferences appPrefs;
    /**
     * Receives a status code when the dialog is cancelled: 3 from the playback page, 4 from the
     * general page.
     */
    private final UpdateManager navigator;
    private final FirebaseFirestore firestore;
    /**
     * Cloud collection that onSourceRemoved uses when cloudSyncEnabled is set but
     * firestoreSyncEnabled is not; with firestoreSyncEnabled a path is built from firestore
     * instead.
     */
    private final CollectionReference sourcesCollection;
    /**
     * Set by showInfoDialog just before it cancels the dialog, so onSettingsCancel skips restoring
     * playback and clearing views during that handoff; show resets it for each new dialog.
     */
    private boolean cancelled = false;
    private ImVerticalList verticalList;
    private TextView descriptionText;
    /**
     * Grid of catchup sources, assigned only when show builds the general page. saveSource and
     * onSourceRemoved give it a freshly built adapter after every change.
     */
    private VerticalGridView sourceGridView;
    /**
     * Playback-page sub-panels, assigned only when show is called with true. Each is toggled
     * against verticalList so that either the list or one panel is visible, and onBackKey closes
     * whichever is open.
     */
    private ViewGroup reconnectionTimeLayout,  mainLayout, bufferLayout, fwRwLayout, externalPlayerLayout;
    /**
     * Panel shared by the resize and display-mode rows; showDisplayOptions opens it and onBackKey
     * closes it.
     */
    private ViewGroup displayOptionsLayout;

    /**
     * Only stores its collaborators; no views exist until show runs, so no other method can be
     * used before that.
     */
    public PlaybackSettingsDialog(AppSettings playerActivity, Context context,
                                  SharedPreferences appPrefs, SharedPreferences playbackPrefs,
                                  UpdateManager navigator,
                                  FirebaseFirestore firestore, CollectionReference sourcesCollection) {
        this.playerActivity = playerActivity;
        this.context = context;
        this.playbackPrefs = playbackPrefs;
        this.appPrefs = appPrefs;
        this.navigator = navigator;
        this.firestore = firestore;
        this.sourcesCollection = sourcesCollection;
    }

    /**
     * Mirrors the stalker switch into isStalker[0] and swaps which fields are visible. As called
     * from showAddSourceDialog, the stalker argument is the MAC field and the other two are the
     * password and username fields, so a checked switch leaves only the MAC visible. The flag sits
     * in a one-element array so the switch lambda, AddSourceClickListener and checkSource all read
     * the same value at click time.
     */
    private static void onStalkerChecked(boolean[] isStalker, EditText stalker, EditText typeC, EditText macc,
                                         CompoundButton buttonView, boolean isChecked) {
        try {
            if (isChecked) {
                isStalker[0] = true;
                stalker.setVisibility(View.VISIBLE);
                typeC.setVisibility(View.GONE);
                macc.setVisibility(View.GONE);
            } else {
                isStalker[0] = false;
                stalker.setVisibility(View.GONE);
                typeC.setVisibility(View.VISIBLE);
                macc.setVisibility(View.VISIBLE);
            }
        } catch (AdvancedPlaybackSettings$ParseException ignored) {
        }
    }

    /**
     * Opens the add-source form as its own dialog on top of the settings dialog. The one-element
     * adapter array is passed through so a successful save can put the rebuilt SourceAdapter back
     * in the slot showSources created. Check validates and probes a source without saving it; Add
     * goes through AddSourceClickListener.
     */
    private void showAddSourceDialog(SourceAdapter[] sourceAdapter, View v) {
        // Integer.parseInt("0") is zero, so the sized dialog is always created; 400 and 700 go to
        // DialogFactory.createSizedDialog as its size arguments.
        Dialog sourceDialog = Integer.parseInt("0") != 0 ? null : DialogFactory.createSizedDialog(context, 400, 700);

        LayoutInflater inflater = playerActivity.getLayoutInflater();

        View customSourceLayout = inflater.inflate(R.layout.catchup_source_dialog, null);
        Button addSourceBtn = customSourceLayout.findViewById(R.id.add), checkBtn =
                customSourceLayout.findViewById(R.id.check);

        Switch stalkerSwitch = customSourceLayout.findViewById(R.id.stalkerSwitch);
        // Content is set before show so the dialog opens with the form in place; the fields below
        // are read from customSourceLayout directly rather than through the dialog.
        sourceDialog.setContentView(customSourceLayout);

        sourceDialog.show();

        ImageView logoView = customSourceLayout.findViewById(R.id.logoView);
        // The logo comes from the static AppSettings.logoUrl, so every add-source form shows the
        // same image.
        AppUtils.loadLogo(logoView, AppSettings.logoUrl, context);

        final EditText nicknameEditText = customSourceLayout.findViewById(R.id.nickname);
        final EditText portalEditText = customSourceLayout.findViewById(R.id.portal);
        final EditText usernameEditText = customSourceLayout.findViewById(R.id.username);
        final EditText passwordEditText = customSourceLayout.findViewById(R.id.password);
        final EditText macEditText = customSourceLayout.findViewById(R.id.mac);
        // Loading view handed to checkSource, which passes it on with the record being probed.
        final View loadingView = customSourceLayout.findViewById(R.id.loading);

        // Starts false until the switch listener first fires; Add and Check both read the element
        // when clicked, not when their listeners are attached.
        final boolean[] isStalker = new boolean[1];
        isStalker[0] = false;

        // A stalker portal needs only the MAC address; other portals need username and password
        stalkerSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                onStalkerChecked(isStalker, macEditText, passwordEditText, usernameEditText, buttonView, isChecked));
        // AddSourceClickListener gets the form fields, the shared flag, the adapter slot and this
        // form dialog; invokeSaveSource is the public route to the private saveSource with the
        // same argument list.
        addSourceBtn.setOnClickListener(new AddSourceClickListener(this, nicknameEditText, portalEditText,
                usernameEditText, passwordEditText, macEditText, isStalker, sourceAdapter, sourceDialog));

        // Check passes the same fields and flag plus the loading view, so validation and the probe
        // see exactly what Add would save.
        checkBtn.setOnClickListener(p1 -> checkSource(nicknameEditText, portalEditText, usernameEditText, passwordEditText,
                macEditText, isStalker, loadingView, p1));
    }

    /**
     * Maps the checked radio index 0 to 4 to a buffer profile string; any other index leaves
     * BuildConfigFlags.bufferProfile unchanged, but that value is still saved. The profile is
     * persisted first, then bufferSizeMs and bufferTimeout are derived from it through AppUtils,
     * so the sizing fields follow the stored profile. Finally the buffer panel closes and row 1 of
     * the playback list is rebound. The index order must match showBufferOptions, which checks
     * index 2, 3, 1, 4 or 0 depending on the stored profile.
     */
    private void onBufferChecked(RadioGroup buffer, int checkedId) {
        try {
            // indexOfChild of the view with checkedId gives the button's position in the group;
            // the position, not the view id, selects the profile, so reordering buttons in the
            // layout changes the mapping.
            int which = buffer.indexOfChild(buffer.findViewById(checkedId));
            if (which == 0) {
                int modeKey = Integer.parseInt("0") != 0 ? 1 : 102;
                int seed = FirebaseStorage$2.a();
                BuildConfigFlags.bufferProfile = FirebaseStorage$2.b(modeKey, seed * 3 % seed == 0 ? "" :
                        LabelResolver.decode("", 120, 125));
            } else if (which == 1) {
                int parseInt = Integer.parseInt("0");
                int seed = parseInt != 0 ? 1 : FirebaseStorage$2.a();
                BuildConfigFlags.bufferProfile = FirebaseStorage$2.b(parseInt != 0 ? 1 : 96,
                        seed * 4 % seed != 0 ? TextDecoder.decode("", 72) : "");
            } else if (which == 2) {
                int modeKey = Integer.parseInt("0") != 0 ? 1 + 20 : 33 + 20 + 13;
                int seed = FirebaseStorage$2.a();
                BuildConfigFlags.bufferProfile = FirebaseStorage$2.b(modeKey, seed * 5 % seed != 0 ?
                        LabelResolver.decode("", 28, 32) : "");
            } else if (which == 3) {
                int modeKey = Integer.parseInt("0") != 0 ? 1 : 134;
                int seed = FirebaseStorage$2.a();
                BuildConfigFlags.bufferProfile = FirebaseStorage$2.b(modeKey, seed * 3 % seed != 0 ?
                        TextDecoder.decode("", 23) : "");
            } else if (which == 4) {
                int modeKey = Integer.parseInt("0") != 0 ? 1 : 226;
                int seed = FirebaseStorage$2.a();
                BuildConfigFlags.bufferProfile = FirebaseStorage$2.b(modeKey, seed * 2 % seed != 0 ?
                        TextDecoder.decode("", 86) : "");
            }

            // Reached for every index, so an index outside 0 to 4 still rewrites the current
            // profile under the same key.
            int parseInt = Integer.parseInt("0");
            SharedPreferences.Editor bufferPrefs = parseInt != 0 ? null : playbackPrefs.edit();
            int seed = FirebaseStorage$2.a();
            String key = FirebaseStorage$2.b(parseInt != 0 ? 0 : 36 + 36 + 55 + 55,
                    seed * 3 % seed == 0 ? "" : StringTable.decode(35, ""));

            // Starts at 1 and is replaced by the size AppUtils.getBufferSizeMs derives from the
            // profile, because the zero parse in the guard makes the branch run.
            int bufferSize = 1;
            if (Integer.parseInt("0") == 0) {
                bufferPrefs.putString(key, BuildConfigFlags.bufferProfile).apply();
                bufferSize = AppUtils.getBufferSizeMs(BuildConfigFlags.bufferProfile);
            }
            BuildConfigFlags.bufferSizeMs = bufferSize;
            // Derived from the same profile right after the size, so one selection updates both
            // buffer fields together.
            BuildConfigFlags.bufferTimeout = AppUtils.getTimeoutByMode(BuildConfigFlags.bufferProfile);

            // Starts the backward transition before the panel is hidden so the swap back to the
            // list is animated.
            AppUtils.beginSharedAxisTransition(mainLayout, false);
            bufferLayout.setVisibility(View.GONE);
            verticalList.setVisibility(View.VISIBLE);
            verticalList.requestFocus();
            // The buffer panel exists only on the playback page, whose list holds a
            // SettingsAdapter4; row 1 is the row that setDescriptionFor describes for index 1.
            SettingsAdapter4 adapter = (SettingsAdapter4) verticalList.getAdapter();
            if (adapter != null) adapter.notifyItemChanged(1);
        } catch (AdvancedPlaybackSettings$ParseException ignored) {
        }
    }

    /**
     * Treats index 0 as one catchup type and every other index as the second. Each branch persists
     * a value under a preference key and sets AppSettings.catchupType from a separate lookup, then
     * the catchup panel closes and row 7 of the general list is rebound. showCatchupType checks
     * index 0 or 1 by comparing catchupType, so both methods must agree on which value belongs to
     * which button.
     */
    private void onCatchupTypeChecked(RadioGroup catchupType, RadioGroup catchupType1, int checkedId) {
        int which = catchupType.indexOfChild((RadioButton) catchupType.findViewById(checkedId));
        if (which == 0) {
            int parseInt = Integer.parseInt("0");
            // The editor is created because the parse of "0" yields zero; the same guard form
            // decides whether the write below runs.
            SharedPreferences.Editor editor = parseInt != 0 ? null : playbackPrefs.edit();
            int keySeed = parseInt != 0 ? 1 : FirebaseStorage$2.a();
            String key = FirebaseStorage$2.b(parseInt != 0 ? 1 : 1891,
                    keySeed * 5 % keySeed != 0 ? TextDecoder.decode("", 7) : "");
            int valueKey = Integer.parseInt("0") != 0 ? 1 : 34 + 119 + 85;
            int valueSeed = FirebaseStorage$2.a();
            String value = FirebaseStorage$2.b(valueKey,
                    valueSeed * 2 % valueSeed == 0 ? "" : StringTable.decode(10, ""));
            int typeKey = 26;
            if (Integer.parseInt("0") != 0) {
                typeKey = 1;
            } else {
                editor.putString(key, value).apply();
            }
            int typeSeed = FirebaseStorage$2.a();
            AppSettings.catchupType = FirebaseStorage$2.b(typeKey,
                    typeSeed * 3 % typeSeed != 0 ? LabelResolver.decode("", 98, 27) : "");
        } else {
            int parseInt = Integer.parseInt("0");
            SharedPreferences.Editor editor = parseInt != 0 ? null : playbackPrefs.edit();
            int keySeed = FirebaseStorage$2.a();
            String key = FirebaseStorage$2.b(parseInt != 0 ? 0 : 53 + 53 + 95 + 95,
                    keySeed * 4 % keySeed != 0 ? FirebaseStorage$2.b(117, "") : "");
            int valueSeed = FirebaseStorage$2.a();
            String value = FirebaseStorage$2.b(5,
                    valueSeed * 5 % valueSeed != 0 ? LabelResolver.decode("", 86, 65) : "");
            int typeKey = 0;
            if (Integer.parseInt("0") == 0) {
                editor.putString(key, value).apply();
                typeKey = 56 + 56 + 26 + 26;
            }
            int typeSeed = FirebaseStorage$2.a();
            AppSettings.catchupType = FirebaseStorage$2.b(typeKey,
                    typeSeed * 4 % typeSeed != 0 ? FirebaseStorage$2.b(118, "") : "");
        }
        if (Integer.parseInt("0") == 0) {
            AppUtils.beginSharedAxisTransition(mainLayout, false);
            // The catchup panel is looked up through settingsView on each call; only the
            // playback-page panels are cached in fields.
            settingsView.findViewById(R.id.catchUpTypeLayout).setVisibility(View.GONE);
        }
        verticalList.setVisibility(View.VISIBLE);
        verticalList.requestFocus();

        // The general page's list holds a SettingsAdapter; row 7 is the catchup-source row
        // described by setDescription index 7.
        SettingsAdapter adapter = (SettingsAdapter) verticalList.getAdapter();

        if (adapter != null) {
            adapter.notifyItemChanged(7);
        }
    }

    /**
     * Maps the radio index to a seek interval in milliseconds: 0 to 5000, 1 to 10000, 2 to 15000,
     * then 30000, 45000, 60000, 75000, 90000, 105000, 120000 and 130000 for indexes 3 to 10. Each
     * case writes the long to preferences and the same value to BuildConfigFlags.seekInterval. An
     * index outside 0 to 10 writes nothing but still closes the panel. showFwRwOptions holds the
     * inverse table, so adding a button means editing both.
     */
    private void onFwRwTimeChecked(RadioGroup fwRwTime, int checkedId) {
        int i = fwRwTime.indexOfChild(fwRwTime.findViewById(checkedId));
        // Computed once and reused by every case; being zero, each case creates its editor.
        int parseInt = Integer.parseInt("0");

        // Persist the selected seek interval
        switch (i) {
            case 0: {
                SharedPreferences.Editor editor = parseInt != 0 ? null : playbackPrefs.edit();
                int seed = FirebaseStorage$2.a();
                editor.putLong(FirebaseStorage$2.b(parseInt != 0 ? 1 : 57 + 15 + 72,
                        seed * 5 % seed == 0 ? "" : StringTable.decode(123, "")), 5000L).apply();
                BuildConfigFlags.seekInterval = 5000L;
                break;
            }
            case 1: {
                SharedPreferences.Editor editor = parseInt != 0 ? null : playbackPrefs.edit();
                int seed = FirebaseStorage$2.a();
                editor.putLong(FirebaseStorage$2.b(parseInt != 0 ? 0 : 22 + 67 + 67 + 22,
                        seed * 5 % seed != 0 ? StringDecoder.decode("", 40) : ""), 10_000L).apply();
                BuildConfigFlags.seekInterval = 10000L;
                break;
            }
            case 2: {
                SharedPreferences.Editor editor = parseInt != 0 ? null : playbackPrefs.edit();
                int seed = FirebaseStorage$2.a();
                editor.putLong(FirebaseStorage$2.b(parseInt != 0 ? 0 : 66 + 25 + 25 + 66,
                        seed * 4 % seed == 0 ? "" : FirebaseStorage$2.b(70, "")), 15_000L).apply();
                BuildConfigFlags.seekInterval = 15000L;
                break;
            }
            case 3: {
                SharedPreferences.Editor editor = parseInt != 0 ? null : playbackPrefs.edit();
                int seed = FirebaseStorage$2.a();
                editor.putLong(FirebaseStorage$2.b(parseInt != 0 ? 0 : 30 + 30 + 38 + 38,
                        seed * 3 % seed != 0 ? StringDecoder.decode("", 91) : ""), 30_000L).apply();
                BuildConfigFlags.seekInterval = 30000L;
                break;
            }
            case 4: {
                SharedPreferences.Editor editor = parseInt != 0 ? null : playbackPrefs.edit();
                int seed = FirebaseStorage$2.a();
                // Example: picking the fifth button gives index 4, so 45000 is stored and kept in
                // seekInterval; showFwRwOptions later maps 45000 back to index 4 and reopens with
                // that button checked.
                editor.putLong(FirebaseStorage$2.b(parseInt != 0 ? 1 + 1 : 3 + 22 + 19,
                        seed * 3 % seed != 0 ? StringTable.decode(73, "") : ""), 45_000L).apply();
                BuildConfigFlags.seekInterval = 45000L;
                break;
            }
            case 5: {
                SharedPreferences.Editor editor = parseInt != 0 ? null : playbackPrefs.edit();
                int seed = parseInt != 0 ? 1 : FirebaseStorage$2.a();
                editor.putLong(FirebaseStorage$2.b(parseInt != 0 ? 1 : 108,
                        seed * 3 % seed == 0 ? "" : StringTable.decode(26, "")), 60_000L).apply();
                BuildConfigFlags.seekInterval = 60000L;
                break;
            }
            case 6: {
                SharedPreferences.Editor editor = parseInt != 0 ? null : playbackPrefs.edit();
                int seed = parseInt != 0 ? 1 : FirebaseStorage$2.a();
                editor.putLong(FirebaseStorage$2.b(parseInt != 0 ? 1 : 6,
                        seed * 4 % seed == 0 ? "" : FirebaseStorage$2.b(52, "")), 75_000L).apply();
                BuildConfigFlags.seekInterval = 75000L;
                break;
            }
            case 7: {
                SharedPreferences.Editor editor = parseInt != 0 ? null : playbackPrefs.edit();
                int seed = parseInt != 0 ? 1 : FirebaseStorage$2.a();
                editor.putLong(FirebaseStorage$2.b(parseInt != 0 ? 1 : 2183,
                        seed * 3 % seed == 0 ? "" : StringTable.decode(68, "")), 90_000L).apply();
                BuildConfigFlags.seekInterval = 90000L;
                break;
            }
            case 8: {
                SharedPreferences.Editor editor = parseInt != 0 ? null : playbackPrefs.edit();
                int seed = FirebaseStorage$2.a();
                editor.putLong(FirebaseStorage$2.b(parseInt != 0 ? 0 : 76 + 21 + 76 + 21,
                        seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 91)), 105_000L).apply();
                BuildConfigFlags.seekInterval = 105000L;
                break;
            }
            case 9: {
                SharedPreferences.Editor editor = parseInt != 0 ? null : playbackPrefs.edit();
                int seed = parseInt != 0 ? 1 : FirebaseStorage$2.a();
                editor.putLong(FirebaseStorage$2.b(parseInt != 0 ? 1 : 3,
                        seed * 5 % seed != 0 ? FirebaseStorage$2.b(97, "") : ""), 120_000L).apply();
                BuildConfigFlags.seekInterval = 120000L;
                break;
            }
            case 10: {
                SharedPreferences.Editor editor = parseInt != 0 ? null : playbackPrefs.edit();
                int seed = FirebaseStorage$2.a();
                editor.putLong(FirebaseStorage$2.b(parseInt != 0 ? 1 : 201,
                        seed * 3 % seed != 0 ? StringTable.decode(2, "") : ""), 130_000L).apply();
                BuildConfigFlags.seekInterval = 130000L;
                break;
            }
            default:
                break;
        }

        // The transition guard uses the same zero value, so the animation starts before the panel
        // is hidden.
        if (parseInt == 0) {
            AppUtils.beginSharedAxisTransition(mainLayout, false);
        }
        fwRwLayout.setVisibility(View.GONE);
        verticalList.setVisibility(View.VISIBLE);
        verticalList.requestFocus();
        // Row 7 of the playback list is the seek-interval row that setDescriptionFor describes for
        // index 7.
        SettingsAdapter4 adapter = (SettingsAdapter4) verticalList.getAdapter();

        if (adapter != null) adapter.notifyItemChanged(7);

    }

    /**
     * Maps index 0 to a delay of 0, indexes 1 to 6 to 5000 through 10000 in 1000 ms steps, 7 to
     * 15000 and 8 to 20000. An index above 8 keeps the current delay, which is still written back.
     * The delay is stored with putLong, so readers of that preference must read a long. After
     * saving, the popUpHideTimerLayout panel closes and row 6, described by setDescription index
     * 6, is rebound.
     */
    private void onPopUpTimerChecked(RadioGroup popUpTimer, RadioGroup popUpTimer1, int checkedId) {
        int which = popUpTimer.indexOfChild((RadioButton) popUpTimer.findViewById(checkedId));
        if (which == 0) {
            BuildConfigFlags.popUpHideDelay = 0;
        } else if (which == 1) {
            BuildConfigFlags.popUpHideDelay = 5000;
        } else if (which == 2) {
            BuildConfigFlags.popUpHideDelay = 6000;
        } else if (which == 3) {
            BuildConfigFlags.popUpHideDelay = 7000;
        } else if (which == 4) {
            BuildConfigFlags.popUpHideDelay = 8000;
        } else if (which == 5) {
            BuildConfigFlags.popUpHideDelay = 9000;
        } else if (which == 6) {
            BuildConfigFlags.popUpHideDelay = 10000;
        } else if (which == 7) {
            BuildConfigFlags.popUpHideDelay = 15000;
        } else if (which == 8) {
            BuildConfigFlags.popUpHideDelay = 20000;
        }

        // The preference key comes from StringTable rather than FirebaseStorage$2, unlike most
        // handlers here; only the code that reads the delay back needs to use the same key.
        int parseInt = Integer.parseInt("0");
        SharedPreferences.Editor popUpPrefs = parseInt != 0 ? null : playbackPrefs.edit();
        int seed = StringTable.seed();
        String key = StringTable.decode(parseInt != 0 ? 1 : 45 + 35 + 80,
                seed * 2 % seed != 0 ? StringTable.decode(46, "") : "");
        if (Integer.parseInt("0") == 0) {
            popUpPrefs.putLong(key, BuildConfigFlags.popUpHideDelay).apply();
        }

        AppUtils.beginSharedAxisTransition(mainLayout, false);
        settingsView.findViewById(R.id.popUpHideTimerLayout).setVisibility(View.GONE);
        verticalList.setVisibility(View.VISIBLE);
        verticalList.requestFocus();
        SettingsAdapter adapter = (SettingsAdapter) verticalList.getAdapter();
        if (adapter != null) adapter.notifyItemChanged(6);
    }

    /**
     * Stores the chosen index plus one, so the first button gives 1 and the fourth gives 4;
     * showPlaylistChooser checks button option minus one. The value goes to the static field
     * first, then to preferences with putInt, and row 0 of the general list is rebound.
     */
    private void onPlaylistChooserChecked(RadioGroup radioGroup, RadioGroup radioGroup1, int checkedId) {
        View checked = radioGroup.findViewById(checkedId);
        int parseInt = Integer.parseInt("0");
        // Example: checking the third button gives indexOfChild 2, so the option becomes 2 + 1 =
        // 3.
        playlistChooserOption = (parseInt != 0 ? 1 : radioGroup.indexOfChild((RadioButton) checked)) + 1;

        SharedPreferences.Editor playlistPrefs = parseInt != 0 ? null : playbackPrefs.edit();
        int seed = FirebaseStorage$2.a();
        String key = FirebaseStorage$2.b(parseInt != 0 ? 0 : 25 + 61 + 61 + 25,
                seed * 3 % seed == 0 ? "" : StringTable.decode(44, ""));
        if (Integer.parseInt("0") == 0) {
            playlistPrefs.putInt(key, playlistChooserOption).apply();
        }

        AppUtils.beginSharedAxisTransition(mainLayout, false);
        settingsView.findViewById(R.id.onPlaylistDoChooserLayout).setVisibility(View.GONE);
        verticalList.setVisibility(View.VISIBLE);
        verticalList.requestFocus();
        SettingsAdapter adapter = (SettingsAdapter) verticalList.getAdapter();
        if (adapter != null) adapter.notifyItemChanged(0);
    }

    /**
     * Validates the add-source form and, on success, appends a NoteRecord to
     * AppSettings.catchupSources. Nickname and portal are checked first; a stalker source then
     * needs a MAC, any other source needs both username and password. Each failure shows a toast
     * and leaves the form open for correction. Text is taken as typed, without trimming, so a
     * field holding only spaces passes the empty checks.
     */
    private void saveSource(EditText nicknameEditText, EditText portalEditText,
                            EditText usernameEditText, EditText passwordEditText,
                            EditText macEditText, boolean[] isStalker,
                            SourceAdapter[] catchupSourcesAdapter, Dialog sourceDialog, View v) {
        Editable nicknameText = nicknameEditText.getText();
        int parseInt = Integer.parseInt("0");
        String nickname = parseInt != 0 ? null : nicknameText.toString();
        String portal = parseInt != 0 ? null : portalEditText.getText().toString();
        String username = usernameEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        String mac = macEditText.getText().toString();

        // Example: nickname "Home", a portal filled in, stalker off and password empty pass this
        // test, then fail the next one on the password and show the second toast.
        if (nickname.isEmpty() || portal.isEmpty()) {
            int seed = StringDecoder.seed();
            Toast.makeText(context, StringDecoder.decode(seed * 4 % seed == 0 ? "" :
                    FirebaseStorage$2.b(7, ""), 31), Toast.LENGTH_SHORT)
                    .show();
        } else if ((isStalker[0] && mac.isEmpty()) || (!isStalker[0] && (username.isEmpty() || password.isEmpty()))) {
            int seed = StringDecoder.seed();
            Toast.makeText(context, StringDecoder.decode(seed * 3 % seed != 0 ?
                    LabelResolver.decode("", 76, 74) : "", 3), Toast.LENGTH_SHORT)
                    .show();
        } else {
            String source;
            if (portal.endsWith("")) {
                source = portal;
            } else source = portal + "";

            // The record keeps all five strings whatever the stalker flag, so text left in hidden
            // fields is saved too.
            NoteRecord noteRecord = new NoteRecord(source, username, password, mac,
                    nickname, isStalker[0]);
            if (Integer.parseInt("0") == 0) {
                // Added before the export so the exported records include the new source.
                AppSettings.catchupSources.add(noteRecord);
            }
            // Exports the whole list each time, not just the new record, so the stored copy always
            // mirrors catchupSources.
            DataExporter.exportRecords(AppSettings.catchupSources, context);
            // A new adapter replaces the old one instead of notifying it, and goes back into the
            // shared slot so the next save and the add button's listener see the current adapter.
            catchupSourcesAdapter[0] = new SourceAdapter(AppSettings.catchupSources, context, this);

            sourceGridView.setAdapter(catchupSourcesAdapter[0]);
            // cancel closes only the add-source form; the settings dialog underneath stays open
            // with the refreshed grid.
            sourceDialog.cancel();
        }
    }

    /**
     * Runs the same checks as saveSource except that the nickname may be empty, then builds a
     * NoteRecord without saving it and hands it, with the loading view, to
     * SourcesMenuDialogs.loadEpisodeCountAsync. Nothing is added to the source list or exported
     * here.
     */
    private void checkSource(EditText nicknameEditText, EditText portalEditText,
                             EditText usernameEditText, EditText passwordEditText,
                             EditText macEditText, boolean[] isStalker, View loadingView, View view) {
        Editable nicknameText = nicknameEditText.getText();
        int parseInt = Integer.parseInt("0");
        String nickname = parseInt != 0 ? null : nicknameText.toString();
        String portal = parseInt != 0 ? null : portalEditText.getText().toString();
        String username = usernameEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        String mac = macEditText.getText().toString();

        if (portal.isEmpty() || (isStalker[0] && mac.isEmpty()) || (!isStalker[0] && (username.isEmpty() || password.isEmpty()))) {
            int seed = TextDecoder.seed();
            Toast.makeText(context, TextDecoder.decode(seed * 3 % seed != 0 ? StringTable.decode(104, "") : "",
                    Integer.parseInt("0") != 0 ? 34 + 1 : 13 + 81), Toast.LENGTH_SHORT)
                    .show();
        } else {
            NoteRecord record = new NoteRecord(portal, username, password, mac, nickname, isStalker[0]);
            SourcesMenuDialogs.loadEpisodeCountAsync(record, loadingView, context);
        }
    }

    /**
     * Maps index 0 to -1, indexes 1 to 7 to 4000 through 10000 ms in 1000 ms steps, 8 to 15000, 9
     * to 20000, 10 to 25000 and 11 to 30000. showAutoFullScreen maps -1 back to the first button.
     * An index above 11 keeps the current delay but still persists it; the value is stored as a
     * long, then the panel closes and row 5 of the general list is rebound.
     */
    private void onAutoFullScreenChecked(RadioGroup autoFullScreen, RadioGroup autoFullScreen1, int checkedId) {
        int which = autoFullScreen.indexOfChild((RadioButton) autoFullScreen.findViewById(checkedId));
        if (which == 0) {
            AppSettings.autoFullScreenDelay = -1;
        } else if (which == 1) {
            AppSettings.autoFullScreenDelay = 4000;
        } else if (which == 2) {
            AppSettings.autoFullScreenDelay = 5000;
        } else if (which == 3) {
            AppSettings.autoFullScreenDelay = 6000;
        } else if (which == 4) {
            AppSettings.autoFullScreenDelay = 7000;
        } else if (which == 5) {
            AppSettings.autoFullScreenDelay = 8000;
        } else if (which == 6) {
            AppSettings.autoFullScreenDelay = 9000;
        } else if (which == 7) {
            AppSettings.autoFullScreenDelay = 10000;
        } else if (which == 8) {
            AppSettings.autoFullScreenDelay = 15000;
        } else if (which == 9) {
            AppSettings.autoFullScreenDelay = 20000;
        } else if (which == 10) {
            AppSettings.autoFullScreenDelay = 25000;
        } else if (which == 11) {
            AppSettings.autoFullScreenDelay = 30000;
        }

        // The key lookup follows the same guard form as the other handlers; the put below runs
        // because the parse yields zero.
        int parseInt = Integer.parseInt("0");
        SharedPreferences.Editor autoFullScreenPrefs = parseInt != 0 ? null : playbackPrefs.edit();
        int seed = parseInt != 0 ? 1 : StringTable.seed();
        String key = StringTable.decode(parseInt != 0 ? 1 : 99, seed * 4 % seed != 0 ?
                LabelResolver.decode("", 64, 110) : "");
        if (Integer.parseInt("0") == 0) {
            autoFullScreenPrefs.putLong(key, AppSettings.autoFullScreenDelay).apply();
        }

        AppUtils.beginSharedAxisTransition(mainLayout, false);
        settingsView.findViewById(R.id.autoFullScreenLayout).setVisibility(View.GONE);
        verticalList.setVisibility(View.VISIBLE);
        verticalList.requestFocus();
        SettingsAdapter adapter = (SettingsAdapter) verticalList.getAdapter();
        if (adapter != null) adapter.notifyItemChanged(5);

    }


    /**
     * Maps index 0 to 5 to a reconnection delay of 5000 to 10000 ms in 1000 ms steps, logging the
     * index first; other indexes keep the current delay but still save it. showReconnectionTime
     * holds the inverse mapping and falls back to index 0 for a delay outside that set.
     */
    private void onReconnectionChecked(RadioGroup reconnectionTime, int checkedId) {
        View checked = reconnectionTime.findViewById(checkedId);
        int which = Integer.parseInt("0") != 0 ? 1 :
                reconnectionTime.indexOfChild(checked);
        int logSeed = TextDecoder.seed();
        String logPrefix = logSeed * 2 % logSeed == 0 ? "" : FirebaseStorage$2.b(36, "");
        Logger.log(TextDecoder.decode(logPrefix, Integer.parseInt("0") != 0 ? 1 : 228) + which);

        if (which == 0) {
            BuildConfigFlags.reconnectionDelay = 5000;
        } else if (which == 1) {
            BuildConfigFlags.reconnectionDelay = 6000;
        } else if (which == 2) {
            BuildConfigFlags.reconnectionDelay = 7000;
        } else if (which == 3) {
            BuildConfigFlags.reconnectionDelay = 8000;
        } else if (which == 4) {
            BuildConfigFlags.reconnectionDelay = 9000;
        } else if (which == 5) {
            BuildConfigFlags.reconnectionDelay = 10000;
        }
        // This editor is created without the zero-parse guard the other handlers use; apply is
        // called on it below in every case.
        SharedPreferences.Editor reconnectionPrefs = playbackPrefs.edit();
        int keySeed = TextDecoder.seed();
        String keyPrefix = keySeed * 5 % keySeed == 0 ? "" : TextDecoder.decode("", 124);
        if (Integer.parseInt("0") == 0) {
            // putLong returns the editor, so reassigning keeps the same pending edit for apply to
            // commit.
            reconnectionPrefs = reconnectionPrefs.putLong(TextDecoder.decode(keyPrefix, 71),
                    BuildConfigFlags.reconnectionDelay);
        }
        reconnectionPrefs.apply();
        AppUtils.beginSharedAxisTransition(mainLayout, false);
        if (Integer.parseInt("0") == 0) {
            reconnectionTimeLayout.setVisibility(View.GONE);
        }
        verticalList.setVisibility(View.VISIBLE);
        verticalList.requestFocus();
        SettingsAdapter4 adapter = (SettingsAdapter4) verticalList.getAdapter();
        // Row 6 of the playback list is the reconnection row that setDescriptionFor describes for
        // index 6.
        if (adapter != null) adapter.notifyItemChanged(6);

    }

    /**
     * Touch listener for the playback page in touch mode: any touch on the playback main layout
     * cancels the dialog, which then runs onDialogCancel. Returning false leaves the touch event
     * unconsumed.
     */
    private static boolean cancelOnTouch(Dialog d, View v, MotionEvent e) {
        try {
            d.cancel();
        } catch (AdvancedPlaybackSettings$ParseException ignored) {
        }
        return false;
    }

    /**
     * Cancel handler for the playback page: restores the saved playback state, reports status 3 to
     * the navigator and nulls the cached views. It runs whatever the cancelled flag holds, unlike
     * onSettingsCancel.
     */
    private void onDialogCancel(DialogInterface d) {
        try {
            playerActivity.restorePlaybackState(AppSettings.savedPlaybackState);
            navigator.showStatus(3);
            clearViews();
        } catch (AdvancedPlaybackSettings$ParseException ignored) {
        }

    }

    /**
     * Key handler for the playback page. Keycode 4 (KEYCODE_BACK) or 128 (KEYCODE_MEDIA_CLOSE) on
     * key-down closes the first visible sub-panel in the order external players, buffer,
     * reconnection, seek interval, display options, returns focus to the list and consumes the
     * key. With no panel open, or on key-up, it returns false and the dialog handles the key
     * itself. The transition starts on every matching key-down, even when no panel is open.
     */
    private boolean onBackKey(View v, DialogInterface d, int k, KeyEvent e) {
        if ((k == 4 || k == 128) && e.getAction() == KeyEvent.ACTION_DOWN) {
            AppUtils.beginSharedAxisTransition(mainLayout, false);
            if (externalPlayerLayout.getVisibility() == View.VISIBLE) {
                verticalList.setVisibility(Integer.parseInt("0") != 0 ? 1 : View.VISIBLE);
                externalPlayerLayout.setVisibility(View.GONE);
                verticalList.requestFocus();
                // The progress bar is made visible again and the list's adapter removed, so the
                // next showExternalPlayers starts from the loading state until
                // populateExternalPlayers swaps the widgets back.
                ProgressBar pb = v.findViewById(R.id.loading);

                pb.setVisibility(View.VISIBLE);
                LinearLayout ep = v.findViewById(R.id.exoplayer),
                        vlc = v.findViewById(R.id.vlc);

                RecyclerView externalPlayerRecyclerView = v.findViewById(R.id.externalPlayerRecyclerView);
                externalPlayerRecyclerView.setAdapter(null);
                ep.setVisibility(View.GONE);
                vlc.setVisibility(View.GONE);
                externalPlayerRecyclerView.setVisibility(View.GONE);
                return true;
            }
            if (bufferLayout.getVisibility() == View.VISIBLE) {
                bufferLayout.setVisibility(Integer.parseInt("0") != 0 ? 1 :
                        View.GONE);
                verticalList.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
                return true;
            }
            if (reconnectionTimeLayout.getVisibility() == View.VISIBLE) {
                reconnectionTimeLayout.setVisibility(Integer.parseInt("0") != 0 ? 1 : View.GONE);
                verticalList.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
                return true;
            }
            if (fwRwLayout.getVisibility() == View.VISIBLE) {
                fwRwLayout.setVisibility(Integer.parseInt("0") != 0 ? 1 : View.GONE);
                verticalList.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
                return true;
            }
            if (displayOptionsLayout.getVisibility() == View.VISIBLE) {
                displayOptionsLayout.setVisibility(View.GONE);
                verticalList.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * Same as cancelOnTouch for the general page's settingsLayout; the cancel there leads to
     * onSettingsCancel.
     */
    private static boolean dismissOnTouch(Dialog d, View v, MotionEvent e) {
        try {
            d.cancel();
        } catch (AdvancedPlaybackSettings$ParseException ignored) {
        }
        return false;
    }

    /**
     * Skipped when showInfoDialog cancelled the dialog to open the subtitle settings, so that
     * handoff neither restores playback nor drops the views; otherwise restores playback, reports
     * status 4 and clears the views.
     */
    private void onSettingsCancel(DialogInterface d) {
        if (!cancelled) {
            playerActivity.restorePlaybackState(AppSettings.savedPlaybackState);
            navigator.showStatus(4);
            clearViews();
        }

    }

    /**
     * Key handler for the general page. For keycode 4 or 128 the transition starts on both
     * key-down and key-up. On key-down it closes the first visible of the playlist chooser,
     * sources, auto full screen, pop-up timer and catchup type panels and consumes the key. On
     * key-up it consumes the event only while the playlist chooser or sources panel is still
     * visible; any other case returns false so the dialog processes the key.
     */
    private boolean onSettingsKey(LinearLayout playlistChooserLayout, LinearLayout sourceLayout, LinearLayout catchupTypeLayout,
                                  DialogInterface d, int k, KeyEvent e) {
        if (k == 4 || k == 128) {
            AppUtils.beginSharedAxisTransition(mainLayout, false);
            if (e.getAction() == KeyEvent.ACTION_DOWN) {
                if (playlistChooserLayout.getVisibility() == View.VISIBLE) {
                    playlistChooserLayout.setVisibility(View.GONE);
                    verticalList.setVisibility(View.VISIBLE);
                    verticalList.requestFocus();
                    return true;
                }
                if (sourceLayout.getVisibility() == View.VISIBLE) {
                    sourceLayout.setVisibility(View.GONE);
                    if (Integer.parseInt("0") == 0) {
                        verticalList.setVisibility(View.VISIBLE);
                    }
                    // Removing the grid's adapter drops the current SourceAdapter; showSources
                    // builds a new one when the panel is reopened.
                    sourceGridView.setAdapter(null);
                    verticalList.requestFocus();
                    return true;
                }
                if (settingsView.findViewById(R.id.autoFullScreenLayout).getVisibility() == View.VISIBLE) {
                    if (Integer.parseInt("0") == 0) {
                        settingsView.findViewById(R.id.autoFullScreenLayout).setVisibility(View.GONE);
                    }
                    verticalList.setVisibility(View.VISIBLE);
                    verticalList.requestFocus();
                    return true;
                }
                if (settingsView.findViewById(R.id.popUpHideTimerLayout).getVisibility() == View.VISIBLE) {
                    if (Integer.parseInt("0") == 0) {
                        settingsView.findViewById(R.id.popUpHideTimerLayout).setVisibility(View.GONE);
                    }
                    verticalList.setVisibility(View.VISIBLE);
                    verticalList.requestFocus();
                    return true;
                }
                if (catchupTypeLayout.getVisibility() == View.VISIBLE) {
                    catchupTypeLayout.setVisibility(View.GONE);
                    verticalList.setVisibility(View.VISIBLE);
                    verticalList.requestFocus();
                    return true;
                }

            } else {

                return playlistChooserLayout.getVisibility() == View.VISIBLE || sourceLayout.getVisibility() == View.VISIBLE;
            }

        }
        return false;
    }

    /**
     * Positive-button handler of showNicknameDialog. An empty entry falls back to a string from
     * TextDecoder; anything else is used as typed, so input of two spaces is saved as two spaces.
     * The value goes to BuildConfigFlags.userAgent and to appPrefs, then row 4 of the playback
     * list is rebound and the player controls are updated.
     */
    private void onNicknameConfirmed(EditText editText, DialogInterface p1, int p2) {
        if (editText.getText().toString().isEmpty()) {
            int seed = TextDecoder.seed();
            BuildConfigFlags.userAgent = TextDecoder.decode(seed * 4 % seed == 0 ? "" :
                    LabelResolver.decode("", 117, 111), 6);
        } else {
            BuildConfigFlags.userAgent = editText.getText().toString();
        }
        // Written to appPrefs, not playbackPrefs, so the reset paths in resetSettings do not touch
        // it.
        SharedPreferences.Editor editor = appPrefs.edit();
        int seed = TextDecoder.seed();
        String keyPrefix = seed * 5 % seed == 0 ? "" : TextDecoder.decode("", 126);
        editor.putString(TextDecoder.decode(keyPrefix, Integer.parseInt("0") != 0 ? 1 + 19 :
                        140 + 102), BuildConfigFlags.userAgent)
                .apply();

        // Row 4 of the playback list is the row setDescriptionFor describes with
        // R.string.use_diff_agent.
        SettingsAdapter4 adapter = (SettingsAdapter4) verticalList.getAdapter();
        if (adapter != null) adapter.notifyItemChanged(4);
        playerActivity.updateControls(false, false, false, false);
    }

    /**
     * Negative button of the user-agent prompt: cancels the prompt without changing the stored
     * value.
     */
    private static void cancelDialog(DialogInterface p1, int p2) {
        try {
            p1.cancel();
        } catch (AdvancedPlaybackSettings$ParseException ignored) {
        }
    }

    /**
     * Sets the help text for the focused row of the general page. Row 0 joins five strings with a
     * newline after each of the first four; rows 2 and 3 each join an on sentence and an off
     * sentence with no separator; rows 1 and 4 to 12 show a single string. A position outside 0 to
     * 12 leaves the previous text, and a null adapter throws from requireNonNull before any text
     * changes.
     */
    public void setDescription(SettingsAdapter settingsAdapter, int i) {
        Objects.requireNonNull(settingsAdapter);
        if (i == 0) {
            TextView description = descriptionText;
            StringBuilder builder = Integer.parseInt("0") != 0 ? null : new StringBuilder();
            builder.append(context.getString(R.string.we)).append("\n")
                    .append(context.getString(R.string.play_last_watch)).append("\n")
                    .append(context.getString(R.string.play_last_watched)).append("\n")
                    .append(context.getString(R.string.show_main_epg)).append("\n");
            description.setText(builder.append(context.getString(R.string.show_channel_list)).toString());
        } else if (i == 1) descriptionText.setText(context.getString(R.string.ssx));
        else if (i == 2) {
            TextView description = descriptionText;
            StringBuilder builder = Integer.parseInt("0") != 0 ? null : new StringBuilder();
            builder.append(playerActivity.getString(R.string.on_will_eliminate_the_new_applied_animations));
            description.setText(builder
                    .append(playerActivity.getString(R.string.off_will_use_the_new_applied_animations)).toString());
        } else if (i == 3) {
            TextView description = descriptionText;
            StringBuilder builder = Integer.parseInt("0") != 0 ? null : new StringBuilder();
            builder.append(playerActivity.getString(R.string.on_will_always_chose_cc));
            description.setText(builder
                    .append(playerActivity.getString(R.string.off_will_not_show_cc)).toString());
        } else if (i == 4)
            descriptionText.setText(playerActivity.getString(R.string.set_closed_captions_and_or_subtitles_configurations_such_as_text_color_background_color_font_size_etc));
        else if (i == 7)
            descriptionText.setText(playerActivity.getString(R.string.change_catchup_source));
        else if (i == 8)
            descriptionText.setText(playerActivity.getString(R.string.add_unlimited_amount_of_catchup));
        else if (i == 9)
            descriptionText.setText(playerActivity.getString(R.string.on_off_ampm));
        else if (i == 10)
            descriptionText.setText(playerActivity.getString(R.string.disable_touch_screen));
        else if (i == 11)
            descriptionText.setText(playerActivity.getString(R.string.on_display_channel_connection_quality));
        else if (i == 12)
            descriptionText.setText(playerActivity.getString(R.string.on_vpn_icon));
        else if (i == 5)
            descriptionText.setText(playerActivity.getString(R.string.on_fullscreen_timer));
        else if (i == 6)
            descriptionText.setText(playerActivity.getString(R.string.set_info_panel_timeout));
    }

    /**
     * Switches from the settings dialog to SubtitlesSettingsDialog. cancelled is set before cancel
     * so onSettingsCancel skips its restore-and-clear path during the switch.
     */
    public void showInfoDialog() {
        try {
            cancelled = true;
            AppSettings.settingsDialog.cancel();
            SubtitlesSettingsDialog dialog = new SubtitlesSettingsDialog(
                    playerActivity,
                    DialogTypes.SUBTITLES);
            dialog.show();
        } catch (AdvancedPlaybackSettings$ParseException ignored) {
        }
    }

    /**
     * Requires fullAccess, otherwise showAccessDenied runs. Hides the list, shows the sources
     * panel with focus on the add button and binds a SourceAdapter built over
     * AppSettings.catchupSources. The adapter sits in a one-element array so the add-source form
     * can swap in a rebuilt adapter and later adds see the swap.
     */
    public void showSources() {
        if (AppSettings.fullAccess) {
            if (Integer.parseInt("0") == 0) {
                AppUtils.beginSharedAxisTransition(mainLayout, true);
            }
            verticalList.setVisibility(View.GONE);
            settingsView.findViewById(R.id.sourcesLayout).setVisibility(View.VISIBLE);
            Button addSourceButton = settingsView.findViewById(R.id.addSourceButton);
            addSourceButton.requestFocus();
            SourceAdapter[] sourceAdapters = new SourceAdapter[1];

            sourceAdapters[0] = new SourceAdapter(AppSettings.catchupSources, context, this);

            sourceGridView.setAdapter(sourceAdapters[0]);

            // The listener is set on every call, replacing the previous one with a listener that
            // holds this call's adapter slot.
            addSourceButton.setOnClickListener(p1 -> showAddSourceDialog(sourceAdapters, p1));

        } else {
            playerActivity.showAccessDenied();
        }
    }

    /**
     * Opens the buffer panel and checks the button whose profile string equals
     * BuildConfigFlags.bufferProfile; the first two comparisons are case-sensitive and the last
     * three ignore case. If no comparison matches, nothing is checked. If the profile is null the
     * panel is shown with nothing checked and the method returns before attaching onBufferChecked
     * or updating the controls.
     */
    public void showBufferOptions() {
        if (Integer.parseInt("0") == 0) {
            AppUtils.beginSharedAxisTransition(mainLayout, true);
        }
        verticalList.setVisibility(View.GONE);
        bufferLayout.setVisibility(View.VISIBLE);
        if (BuildConfigFlags.bufferProfile == null) {
            return;
        }
        RadioGroup bufferRadioGroup = Integer.parseInt("0") != 0 ? null :
                settingsView.findViewById(R.id.bufferRadioGroup);

        // Check and focus the button matching the stored buffer mode
        String bufferMode = BuildConfigFlags.bufferProfile;
        int seed = StringTable.seed();
        if (bufferMode.equals(StringTable.decode(79, seed * 2 % seed != 0 ? StringTable.decode(62, "") : ""))) {
            ((RadioButton) bufferRadioGroup.getChildAt(2)).setChecked(true);
            bufferRadioGroup.getChildAt(2).requestFocus();
        } else {
            int seed1 = StringTable.seed();
            if (BuildConfigFlags.bufferProfile.equals(StringTable.decode(106,
                    seed1 * 5 % seed1 != 0 ? FirebaseStorage$2.b(83, "") : ""))) {
                ((RadioButton) bufferRadioGroup.getChildAt(3)).setChecked(true);
                bufferRadioGroup.getChildAt(3).requestFocus();
            } else {
                int key2 = Integer.parseInt("0") != 0 ? 44 + 1 : 100 + 188;
                int seed2 = StringTable.seed();
                if (BuildConfigFlags.bufferProfile.equalsIgnoreCase(StringTable.decode(key2,
                        seed2 * 2 % seed2 != 0 ? StringTable.decode(94, "") : ""))) {
                    ((RadioButton) bufferRadioGroup.getChildAt(1)).setChecked(true);
                    bufferRadioGroup.getChildAt(1).requestFocus();
                } else {
                    int key3 = Integer.parseInt("0") != 0 ? 8 + 1 : 7 + 23;
                    int seed3 = StringTable.seed();
                    if (BuildConfigFlags.bufferProfile.equalsIgnoreCase(StringTable.decode(key3,
                            seed3 * 5 % seed3 != 0 ? LabelResolver.decode("", 119, 26) : ""))) {
                        ((RadioButton) bufferRadioGroup.getChildAt(4)).setChecked(true);
                        bufferRadioGroup.getChildAt(4).requestFocus();
                    } else {
                        int key4 = Integer.parseInt("0") != 0 ? 1 + 0 + 7 : 93 + 86 + 7;
                        int seed4 = StringTable.seed();
                        if (BuildConfigFlags.bufferProfile.equalsIgnoreCase(StringTable.decode(key4,
                                seed4 * 2 % seed4 != 0 ? LabelResolver.decode("", 106, 18) : ""))) {
                            ((RadioButton) bufferRadioGroup.getChildAt(0)).setChecked(true);
                            bufferRadioGroup.getChildAt(0).requestFocus();
                        }
                    }
                }
            }
        }
        // Attached after the setChecked calls above, so this call's preselection does not run
        // onBufferChecked; a listener left from an earlier opening stays on the group, but
        // checking an already checked button fires no change.
        bufferRadioGroup.setOnCheckedChangeListener((p1, p2) -> onBufferChecked(p1, p2));
        playerActivity.updateControls(false, false, false, false);
    }

    /** The playback page's resize row: fit, fill or zoom, remembered if ticked (DialogFactory.showResizeOption). */
    public void showResizeOptions() {
        showDisplayOptions();
        DialogFactory.showResizeOption(playerActivity, settingsView);
    }

    /** The playback page's display-mode row: the TV's modes (DialogFactory.showDisplayModes). */
    public void showDisplayModes() {
        showDisplayOptions();
        DialogFactory.showDisplayModes(playerActivity, playerActivity, settingsView);
    }

    /**
     * Shared opener for the resize and display-mode rows; the DialogFactory calls fill the panel
     * after it is made visible.
     */
    private void showDisplayOptions() {
        AppUtils.beginSharedAxisTransition(mainLayout, true);
        verticalList.setVisibility(View.GONE);
        displayOptionsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Writes one of two pairs of external-player preferences chosen by p1: 0 from the ep button,
     * any other value from the vlc button after showConfirmDialog. Each branch puts two strings on
     * one editor and applies once, then shows a toast; branch 0 also stops TimeShiftManager
     * playback. Afterwards the package and name are read back into AppSettings, the external
     * player panel closes and the player is reloaded, refreshed and restarted. Any exception is
     * printed and the remaining steps are skipped.
     */
    public void resetSettings(int p1) {
        try {
            if (p1 == 0) {
                int parseInt = Integer.parseInt("0");
                SharedPreferences.Editor editor = parseInt != 0 ? null : playbackPrefs.edit();
                int keySeed = parseInt != 0 ? 1 : FirebaseStorage$2.a();
                String playerKey = FirebaseStorage$2.b(parseInt != 0 ? 1 : -21,
                        keySeed * 2 % keySeed != 0 ? TextDecoder.decode("", 81) : "");
                int valueKey = Integer.parseInt("0") != 0 ? 0 : 11 + 11 + 115 + 115;
                int valueSeed = FirebaseStorage$2.a();
                String playerValue = FirebaseStorage$2.b(valueKey,
                        valueSeed * 3 % valueSeed != 0 ? FirebaseStorage$2.b(81, "") : "");
                int parseInt1 = Integer.parseInt("0");
                if (parseInt1 == 0) {
                    // putString returns the same editor, so the name write below joins this edit
                    // and the single apply commits both values together.
                    editor = editor.putString(playerKey, playerValue);
                }
                int nameSeed = FirebaseStorage$2.a();
                String nameKey = FirebaseStorage$2.b(parseInt1 != 0 ? 1 + 1 : 4 + 126 + 130,
                        nameSeed * 2 % nameSeed != 0 ? StringDecoder.decode("", 33) : "");
                int nameValueSeed = FirebaseStorage$2.a();
                String nameValue = FirebaseStorage$2.b(5,
                        nameValueSeed * 3 % nameValueSeed == 0 ? "" : LabelResolver.decode("", 47, 32));
                int parseInt2 = Integer.parseInt("0");
                if (parseInt2 == 0) {
                    editor.putString(nameKey, nameValue).apply();
                }

                int resetMessage = parseInt2 != 0 ? 92 + 92 : 41 + 41 + 92 + 92;
                int messageSeed = FirebaseStorage$2.a();
                Toast.makeText(parseInt2 != 0 ? null : playerActivity, FirebaseStorage$2.b(resetMessage,
                        messageSeed * 4 % messageSeed == 0 ? "" : FirebaseStorage$2.b(83, "")),
                        Toast.LENGTH_SHORT).show();

                // Only the p1 == 0 branch stops time-shift playback; the confirmed reset leaves it
                // running.
                TimeShiftManager.getInstance(playerActivity).stopPlayback();

            } else {
                int parseInt = Integer.parseInt("0");
                SharedPreferences.Editor editor = parseInt != 0 ? null : playbackPrefs.edit();
                int keySeed = FirebaseStorage$2.a();
                String playerKey = FirebaseStorage$2.b(parseInt != 0 ? 1 : 60 + 75 + 135,
                        keySeed * 5 % keySeed == 0 ? "" : StringDecoder.decode("", 110));
                int valueKey = Integer.parseInt("0") != 0 ? 1 : 26 + 14 + 40;
                int valueSeed = FirebaseStorage$2.a();
                String playerValue = FirebaseStorage$2.b(valueKey,
                        valueSeed * 3 % valueSeed != 0 ? StringTable.decode(75, "") : "");
                int parseInt1 = Integer.parseInt("0");
                if (parseInt1 == 0) {
                    editor = editor.putString(playerKey, playerValue);
                }
                int nameSeed = FirebaseStorage$2.a();
                String nameKey = FirebaseStorage$2.b(parseInt1 != 0 ? 0 : 85 + 33 + 85 + 33,
                        nameSeed * 5 % nameSeed == 0 ? "" : FirebaseStorage$2.b(94, ""));
                int nameValueKey = Integer.parseInt("0") != 0 ? 1 : 124 + 53 + 177;
                int nameValueSeed = FirebaseStorage$2.a();
                String nameValue = FirebaseStorage$2.b(nameValueKey,
                        nameValueSeed * 5 % nameValueSeed != 0 ? StringTable.decode(4, "") : "");
                int parseInt2 = Integer.parseInt("0");
                if (parseInt2 == 0) {
                    editor.putString(nameKey, nameValue).apply();
                }

                int resetMessage = (parseInt2 != 0 ? 0 : -15) + 32;
                int messageSeed = FirebaseStorage$2.a();
                Toast.makeText(parseInt2 != 0 ? null : playerActivity, FirebaseStorage$2.b(resetMessage,
                        messageSeed * 3 % messageSeed != 0 ? StringTable.decode(105, "") : ""),
                        Toast.LENGTH_SHORT).show();
            }

            // Reload the stored external player selection
            int packageKeySeed = FirebaseStorage$2.a();
            String packageKey = FirebaseStorage$2.b(183,
                    packageKeySeed * 4 % packageKeySeed != 0 ? StringTable.decode(95, "") : "");
            int packageDefaultSeed = FirebaseStorage$2.a();
            String packageDefault = FirebaseStorage$2.b(17,
                    packageDefaultSeed * 2 % packageDefaultSeed == 0 ? "" : StringDecoder.decode("", 106));
            int parseInt = Integer.parseInt("0");
            if (parseInt == 0) {
                // SharedPreferences.apply updates the in-memory values at once, so this read sees
                // a value written above whenever the keys match.
                AppSettings.externalPlayerPackage = playbackPrefs.getString(packageKey, packageDefault);
            }
            int nameKeyBase = parseInt != 0 ? 0 : 10;
            int nameKeySeed = FirebaseStorage$2.a();
            String nameKey = FirebaseStorage$2.b(nameKeyBase + nameKeyBase + 74 + 74,
                    nameKeySeed * 3 % nameKeySeed != 0 ? TextDecoder.decode("", 109) : "");
            int nameDefaultKey = Integer.parseInt("0") != 0 ? 1 : 52 + 272;
            int nameDefaultSeed = FirebaseStorage$2.a();
            String nameDefault = FirebaseStorage$2.b(nameDefaultKey,
                    nameDefaultSeed * 5 % nameDefaultSeed != 0 ? StringDecoder.decode("", 13) : "");
            if (Integer.parseInt("0") == 0) {
                AppSettings.externalPlayerName = playbackPrefs.getString(nameKey, nameDefault);
            }

            // The panel closes only after both fields are reloaded, so a failure before this point
            // leaves the panel open.
            AppUtils.beginSharedAxisTransition(mainLayout, false);
            externalPlayerLayout.setVisibility(View.GONE);
            verticalList.setVisibility(View.VISIBLE);
            verticalList.requestFocus();

            playerActivity.reloadPlayer(false, false);
            playerActivity.refreshPlayer();
            playerActivity.restartPlayback();
            playerActivity.updateControls(false, false, false, false);

            // Row 0 of the playback list is the player row that setDescriptionFor describes for
            // index 0.
            SettingsAdapter4 adapter = (SettingsAdapter4) verticalList.getAdapter();
            if (adapter != null) adapter.notifyItemChanged(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires fullAccess. Shows a text prompt prefilled with the current user agent; the positive
     * button hands the EditText to onNicknameConfirmed and the negative button cancels the prompt.
     * The -1, -1 layout params are MATCH_PARENT in both directions.
     */
    public void showNicknameDialog() {
        if (AppSettings.fullAccess) {

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            if (Integer.parseInt("0") == 0) {
                builder.setTitle(context.getString(R.string.ch_user));
            }
            builder.setMessage(context.getString(R.string.choose_user2));

            EditText inputEditText = Integer.parseInt("0") != 0 ? null : new EditText(context);
            inputEditText.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            builder.setView(inputEditText);

            inputEditText.setText(BuildConfigFlags.userAgent);
            int positiveSeed = TextDecoder.seed();
            builder.setPositiveButton(TextDecoder.decode(positiveSeed * 5 % positiveSeed == 0 ? "" :
                    LabelResolver.decode("", 12, 20), 198), (p1, p2) -> onNicknameConfirmed(inputEditText, p1, p2));
            int negativeSeed = TextDecoder.seed();
            builder.setNegativeButton(TextDecoder.decode(negativeSeed * 5 % negativeSeed != 0 ? TextDecoder.decode("", 83) : "",
                    226), (p1, p2) -> cancelDialog(p1, p2));
            builder.show();
        } else playerActivity.showAccessDenied();
    }

    /**
     * Switch callback for the general page rows. Row 1 saves a boolean under the text of
     * R.string.start2; row 9 stores the inverse of the switch into hideAmPm, the activity and
     * preferences; rows 2, 3, 11 and 12 save the switch state and mirror it into their fields; row
     * 10 handles touch mode. Rows 9 and 3 need fullAccess and otherwise call showFeatureLocked
     * without saving. Other positions do nothing.
     */
    public void onSwitchChanged(SettingsAdapter settingsAdapter, boolean isChecked, int position) {
        Objects.requireNonNull(settingsAdapter);
        if (position == 1) {
            SharedPreferences.Editor settingsEditor = playbackPrefs.edit();
            settingsEditor.putBoolean(context.getString(R.string.start2), isChecked);
            settingsEditor.apply();
        } else if (position == 9) {
            if (AppSettings.fullAccess) {
                // Inverse on purpose of the stored field: switching on sets hideAmPm false, and
                // switching off sets it true.
                AppSettings.hideAmPm = !isChecked;
                playerActivity.amPmHidden = !isChecked;
                playbackPrefs.edit()
                        .putBoolean(context.getString(R.string.ddd),
                                !isChecked)
                        .apply();
            } else playerActivity.showFeatureLocked();
        } else if (position == 3) {
            if (AppSettings.fullAccess) {
                SharedPreferences.Editor editor = playbackPrefs.edit();
                int seed = LabelResolver.seed();
                String keyPrefix = seed * 5 % seed == 0 ? "" : FirebaseStorage$2.b(84, "");
                String key = LabelResolver.decode(keyPrefix, Integer.parseInt("0") != 0 ? 22 + 1 : 68 + 112, 114);
                if (Integer.parseInt("0") == 0) {
                    editor.putBoolean(key, isChecked).apply();
                    BuildConfigFlags.alwaysCaptions = isChecked;
                }
                // The activity copy and AppManager's caption update run only when fullAccess
                // allowed the save above.
                playerActivity.alwaysCaptions = isChecked;
                AppManager.getInstance().updateCaptions();
            } else playerActivity.showFeatureLocked();
        } else if (position == 2) {
            SharedPreferences.Editor editor = playbackPrefs.edit();
            int seed = LabelResolver.seed();
            String keyPrefix = seed * 3 % seed != 0 ? StringDecoder.decode("", 87) : "";
            int parseInt = Integer.parseInt("0");
            editor.putBoolean(LabelResolver.decode(keyPrefix, parseInt != 0 ? 1 : 212, parseInt != 0 ? 0 : 65), isChecked)
                    .apply();
            AppSettings.disableAnimations = isChecked;
        } else if (position == 11) {
            SharedPreferences.Editor editor = playbackPrefs.edit();
            int seed = LabelResolver.seed();
            String key = seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 114);
            // Starts true but is replaced by isChecked, because the zero-parse guard runs; the key
            // is decoded inside the same guard.
            boolean enabled = true;
            if (Integer.parseInt("0") == 0) {
                key = LabelResolver.decode(key, 6, 122);
                enabled = isChecked;
            }
            editor.putBoolean(key, enabled).apply();
            AppSettings.showConnectionQuality = isChecked;
            playerActivity.connectionQualityShown = isChecked;
        } else if (position == 12) {
            SharedPreferences.Editor editor = playbackPrefs.edit();
            int seed = LabelResolver.seed();
            editor.putBoolean(LabelResolver.decode(seed * 3 % seed == 0 ? "" :
                    StringTable.decode(102, ""), -23, 76), isChecked).apply();
            AppSettings.showVpnIcon = isChecked;
        } else if (position == 10) {

            // Switch on writes 0 and clears touchMode; switch off writes -1, sets touchMode and
            // opens DialogFactory.showTouchDialog. show reads touchMode to decide whether a touch
            // on the page cancels the dialog, and populateExternalPlayers reads it to choose the
            // layout manager.
            if (isChecked) {
                SharedPreferences.Editor editor = playbackPrefs.edit();
                int seed = LabelResolver.seed();
                editor.putInt(LabelResolver.decode(seed * 2 % seed != 0 ? TextDecoder.decode("", 62) : "",
                        -29, 46), 0).apply();
            } else {
                SharedPreferences.Editor editor = playbackPrefs.edit();
                int seed = LabelResolver.seed();
                editor.putInt(LabelResolver.decode(seed * 4 % seed == 0 ? "" : StringTable.decode(39, ""),
                        2255, 113), -1).apply();
                DialogFactory.showTouchDialog(context, playerActivity, playbackPrefs);
            }
            AppSettings.touchMode = !isChecked;

        }
    }

    /**
     * Stores the chosen package name and its label from the package manager, then reloads
     * AppSettings.externalPlayerPackage and externalPlayerName from preferences with defaults, so
     * those fields follow whatever the store holds under the read keys. The panel closes and row 0
     * is rebound. No fullAccess check is made here; showExternalPlayers checked it before listing
     * the packages.
     */
    @Override
    public void onAppSelected(PackageInfo packageInfo) {
        PackageItemInfo applicationInfo = packageInfo.applicationInfo;
        int parseInt = Integer.parseInt("0");
        String appName = parseInt != 0 ? null :
                applicationInfo.loadLabel(playerActivity.getPackageManager()).toString();
        String packageName = packageInfo.packageName;

        SharedPreferences.Editor editor = playbackPrefs.edit();
        int packageSeed = TextDecoder.seed();
        String packageKey = packageSeed * 2 % packageSeed != 0 ? LabelResolver.decode("", 82, 76) : "";
        // Both puts go on one editor chain and are committed by a single apply on the next line.
        SharedPreferences.Editor editor1 = editor.putString(Integer.parseInt("0") == 0 ?
                TextDecoder.decode(packageKey, 266) : packageKey, packageName);
        int nameSeed = TextDecoder.seed();
        String nameKey = nameSeed * 4 % nameSeed != 0 ? StringTable.decode(15, "") : "";
        editor1.putString(TextDecoder.decode(nameKey, Integer.parseInt("0") != 0 ? 1 : 198), appName).apply();

        int storedPackageSeed = TextDecoder.seed();
        String storedPackageKey = TextDecoder.decode(storedPackageSeed * 5 % storedPackageSeed != 0 ?
                StringDecoder.decode("", 100) : "", Integer.parseInt("0") != 0 ? 1 : 188);
        int packageDefaultSeed = TextDecoder.seed();
        String packageDefault = packageDefaultSeed * 3 % packageDefaultSeed != 0 ? TextDecoder.decode("", 53) : "";
        AppSettings.externalPlayerPackage = playbackPrefs.getString(storedPackageKey,
                TextDecoder.decode(packageDefault, Integer.parseInt("0") != 0 ? 1 : 102 + 36));

        int storedNameSeed = TextDecoder.seed();
        String storedNamePrefix = storedNameSeed * 4 % storedNameSeed == 0 ? "" : FirebaseStorage$2.b(86, "");
        String storedNameKey = TextDecoder.decode(storedNamePrefix, Integer.parseInt("0") != 0 ? 1 : 116 + 60);
        int nameDefaultSeed = TextDecoder.seed();
        String nameDefault = nameDefaultSeed * 3 % nameDefaultSeed == 0 ? "" : FirebaseStorage$2.b(81, "");
        AppSettings.externalPlayerName = Integer.parseInt("0") != 0 ? null :
                playbackPrefs.getString(storedNameKey, TextDecoder.decode(nameDefault, 41));

        AppUtils.beginSharedAxisTransition(mainLayout, false);
        if (Integer.parseInt("0") == 0) {
            externalPlayerLayout.setVisibility(View.GONE);
        }
        verticalList.setVisibility(View.VISIBLE);
        verticalList.requestFocus();
        SettingsAdapter4 adapter = (SettingsAdapter4) verticalList.getAdapter();
        if (adapter != null) adapter.notifyItemChanged(0);
    }

    /**
     * ep button in the external player panel: applies the p1 == 0 pair without asking for
     * confirmation.
     */
    private void onResetClick(View p1) {
        try {
            resetSettings(0);
        } catch (AdvancedPlaybackSettings$ParseException ignored) {
        }
    }

    /**
     * Positive button of showConfirmDialog: applies the p1 == 1 pair, then dismisses the
     * confirmation dialog.
     */
    private void onResetConfirm(DialogInterface p1, int p2) {
        try {
            resetSettings(1);
            p1.dismiss();
        } catch (AdvancedPlaybackSettings$ParseException ignored) {
        }
    }

    /**
     * Removes the source at position, re-exports the list and rebinds the grid, then, if either
     * sync flag is set, removes the same record from the cloud. The record is fetched before
     * removal so it can still be sent to CloudSync afterwards. An out-of-range position makes get
     * throw, which the outer catch prints, leaving the list, grid and cloud untouched.
     */
    @Override
    public void onSourceRemoved(int position) {
        try {
            NoteRecord sourceRecord = AppSettings.catchupSources.get(position);

            // A failing remove is printed but does not stop the export and rebind below, which
            // then run on the unchanged list.
            try {
                AppSettings.catchupSources.remove(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<NoteRecord> sources = AppSettings.catchupSources;
            SourceAdapter sourceAdapter = null;
            if (Integer.parseInt("0") == 0) {
                DataExporter.exportRecords(sources, context);
                sourceAdapter = new SourceAdapter(AppSettings.catchupSources, context, this);
            }

            // The grid gets a new adapter over the current list and is refocused after the rebind.
            sourceGridView.setAdapter(sourceAdapter);
            sourceGridView.requestFocus();

            // Either flag enables the cloud removal; firestoreSyncEnabled selects the built path
            // even when cloudSyncEnabled is set as well.
            if (AppSettings.cloudSyncEnabled || AppSettings.firestoreSyncEnabled) {
                CollectionReference collection;
                // The path is root collection, then a document, then a sub-collection, each named
                // through StringTable.
                if (AppSettings.firestoreSyncEnabled) {
                    int rootSeed = StringTable.seed();
                    String rootName = StringTable.decode(1107, rootSeed * 2 % rootSeed == 0 ? "" :
                            StringTable.decode(111, ""));
                    int parseInt = Integer.parseInt("0");
                    CollectionReference root = parseInt != 0 ? null : firestore.collection(rootName);
                    int documentSeed = StringTable.seed();
                    String documentName = StringTable.decode(parseInt != 0 ? 1 : 29 + 6 + 35,
                            documentSeed * 5 % documentSeed == 0 ? "" : FirebaseStorage$2.b(68, ""));
                    int parseInt1 = Integer.parseInt("0");
                    DocumentReference document = parseInt1 != 0 ? null : root.document(documentName);
                    int collectionSeed = StringTable.seed();
                    collection = document.collection(StringTable.decode(parseInt1 != 0 ? 0 : 79 + 79 + 34 + 34,
                            collectionSeed * 4 % collectionSeed != 0 ? TextDecoder.decode("", 90) : ""));
                } else {
                    collection = sourcesCollection;
                }
                // The sync user, device and the Firestore flag are passed along so CloudSync
                // receives the same mode used to pick the collection.
                CloudSync.removeSource(sourceRecord,
                        collection,
                        AppSettings.syncUser,
                        context,
                        AppSettings.firestoreSyncEnabled,
                        AppSettings.syncDevice);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the dialog and every cached view reference. b true inflates playback_layout with
     * SettingsAdapter4 and the buffer, reconnection, seek, external player and display panels;
     * false inflates settings_layout with SettingsAdapter, the source grid and the general panels.
     * The dialog is stored in AppSettings.settingsDialog so showInfoDialog can cancel it, and
     * cancelled is reset for the new dialog.
     */
    public void show(boolean b) {
        Dialog dialog = Integer.parseInt("0") != 0 ? null : DialogFactory.createPauseDialog(context,
                false);
        cancelled = false;
        AppSettings.settingsDialog = dialog;
        LayoutInflater layoutInflater = playerActivity.getLayoutInflater();
        // settings_layout is inflated even when b is true and then replaced; only the second view
        // is attached to the dialog.
        settingsView = layoutInflater.inflate(R.layout.settings_layout, null);
        if (b) {
            settingsView = layoutInflater.inflate(R.layout.playback_layout, null);
        }
        // Content is set and the dialog shown before the lookups; those query settingsView
        // directly, so they do not depend on the window.
        dialog.setContentView(settingsView);
        if (Integer.parseInt("0") == 0) {
            dialog.show();
        }
        descriptionText = settingsView.findViewById(R.id.settingsText);

        if (b) descriptionText = settingsView.findViewById(R.id.playbackText);
        // Captured for onBackKey, which looks up the external player widgets inside this root.
        View rootView = Integer.parseInt("0") != 0 ? null : settingsView;
        verticalList = settingsView.findViewById(R.id.verticalList);


        if (b) {
            // Constructed with this instance, which is passed as the object the rows report to;
            // onBooleanOptionChanged and setDescriptionFor take this adapter type.
            SettingsAdapter4 playbackSettingsAdapter = new SettingsAdapter4(
                    this, playbackPrefs,
                    context);
            if (Integer.parseInt("0") == 0) {
                verticalList.setAdapter(playbackSettingsAdapter);
            }
            descriptionText.setText(context.getString(R.string.change_the_internal_player));

            mainLayout = settingsView.findViewById(R.id.mainLayout);
            externalPlayerLayout = settingsView.findViewById(R.id.externalPlayerLayout);
            bufferLayout = settingsView.findViewById(R.id.bufferLayout);

            fwRwLayout = settingsView.findViewById(R.id.fwRwLayout);
            reconnectionTimeLayout = settingsView.findViewById(R.id.reconnectionTimeLayout);
            displayOptionsLayout = settingsView.findViewById(R.id.displayOptionsLayout);

            // In touch mode a touch on the playback main layout cancels the dialog through
            // cancelOnTouch.
            if (AppSettings.touchMode)
                ((LinearLayout) settingsView.findViewById(R.id.playbackMainLayout))
                        .setOnTouchListener((p1, p2) -> cancelOnTouch(dialog, p1, p2));

            // On this page cancelling restores playback with status 3, and back keys close open
            // sub-panels before the dialog sees them.
            dialog.setOnCancelListener(this::onDialogCancel);
            dialog.setOnKeyListener((p1, p2, p3) -> onBackKey(rootView, p1, p2, p3));

        } else {
            SettingsAdapter settingsAdapter = new SettingsAdapter(this,
                    playbackPrefs,
                    context);
            if (Integer.parseInt("0") == 0) {
                verticalList.setAdapter(settingsAdapter);
            }

            // Initial help text, shown until a row reports focus through setDescription.
            StringBuilder description = new StringBuilder()
                    .append(Integer.parseInt("0") != 0 ? null : context.getString(R.string.we));
            int seed = TextDecoder.seed();
            String suffix = seed * 3 % seed != 0 ? LabelResolver.decode("", 26, 53) : "";
            descriptionText.setText(description.append(TextDecoder.decode(suffix, 187)).toString());

            // These panels are captured by the key-listener lambda instead of fields; only
            // sourceGridView and mainLayout are kept in fields on this page.
            LinearLayout playlistChooserLayout = settingsView.findViewById(R.id.onPlaylistDoChooserLayout);
            LinearLayout sourceLayout = settingsView.findViewById(R.id.sourcesLayout);
            LinearLayout catchupTypeView = settingsView.findViewById(R.id.catchUpTypeLayout);

            sourceGridView = settingsView.findViewById(R.id.sourceGridView);

            mainLayout = settingsView.findViewById(R.id.mainLayout);

            // Same touch rule as the playback page, on the general page's settingsLayout through
            // dismissOnTouch.
            if (AppSettings.touchMode)
                ((LinearLayout) settingsView.findViewById(R.id.settingsLayout))
                        .setOnTouchListener((p1, p2) -> dismissOnTouch(dialog, p1, p2));

            dialog.setOnCancelListener(this::onSettingsCancel);
            dialog.setOnKeyListener((p1, p2, p3) -> onSettingsKey(playlistChooserLayout, sourceLayout, catchupTypeView, p1, p2, p3));
        }
        // Runs for both pages once the adapters and listeners are set: selects row 0 and gives the
        // list focus.
        verticalList.setSelectedPosition(0);
        verticalList.requestFocus();
    }

    /**
     * Nulls cached views after a cancel; methods that use these fields need show to run again
     * before they are called.
     */
    private void clearViews() {
        verticalList = Integer.parseInt("0") != 0 ? null : null;
        settingsView = Integer.parseInt("0") != 0 ? null : null;
        mainLayout = Integer.parseInt("0") != 0 ? null : null;
        reconnectionTimeLayout = Integer.parseInt("0") != 0 ? null : null;
        externalPlayerLayout = Integer.parseInt("0") != 0 ? null : null;
        bufferLayout = Integer.parseInt("0") != 0 ? null : null;
        descriptionText = Integer.parseInt("0") != 0 ? null : null;
        fwRwLayout = Integer.parseInt("0") != 0 ? null : null;
    }

    /**
     * Switch callback for playback page rows: 2 audioOption, 3 tvModeSwitch, 5 reconnectEnabled, 8
     * previewEnabled, 9 keepContentOnReset, 10 hiddenOption. Each writes a boolean preference and
     * mirrors it into a static field, some also into playerActivity. Rows 3, 5 and 8 need
     * fullAccess: 3 and 5 call showFeatureLocked and 8 calls showAccessDenied otherwise.
     * updateControls runs for every position, including those that match no branch.
     */
    public void onBooleanOptionChanged(SettingsAdapter4 playbackSettingsAdapter, boolean isEnabled, int position) {
        Objects.requireNonNull(playbackSettingsAdapter);
        String key;
        SharedPreferences.Editor editor;

        if (position == 2) {
            int parseInt = Integer.parseInt("0");
            editor = parseInt != 0 ? null : playbackPrefs.edit();
            int seed = parseInt != 0 ? 1 : FirebaseStorage$2.a();
            key = FirebaseStorage$2.b(parseInt != 0 ? 1 : 3,
                    seed * 5 % seed == 0 ? "" : FirebaseStorage$2.b(115, ""));
            if (Integer.parseInt("0") == 0) {
                editor.putBoolean(key, isEnabled).apply();
                BuildConfigFlags.audioOption = isEnabled;
            }
            playerActivity.audioOption = isEnabled;
        } else if (position == 3) {
            if (AppSettings.fullAccess) {
                int parseInt = Integer.parseInt("0");
                editor = parseInt != 0 ? null : playbackPrefs.edit();
                int seed = FirebaseStorage$2.a();
                key = FirebaseStorage$2.b(parseInt != 0 ? 1 + 1 + (1 + 1) : 3 + 5 + (5 + 3),
                        seed * 3 % seed != 0 ? LabelResolver.decode("", 62, 90) : "");
                editor.putBoolean(key, isEnabled).apply();
                BuildConfigFlags.tvModeSwitch = isEnabled;
            } else playerActivity.showFeatureLocked();
        } else if (position == 5) {
            if (AppSettings.fullAccess) {
                int parseInt = Integer.parseInt("0");
                editor = parseInt != 0 ? null : playbackPrefs.edit();
                int seed = FirebaseStorage$2.a();
                key = FirebaseStorage$2.b(parseInt != 0 ? 0 : 59 + 59 + 52 + 52,
                        seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 2));
                if (Integer.parseInt("0") == 0) {
                    editor.putBoolean(key, isEnabled).apply();
                    // reconnectEnabled gates showReconnectionTime: while it is false that row
                    // shows a toast instead of its panel.
                    BuildConfigFlags.reconnectEnabled = isEnabled;
                }
                playerActivity.autoReconnect = isEnabled;
            } else playerActivity.showFeatureLocked();
        } else if (position == 8) {
            if (AppSettings.fullAccess) {
                editor = Integer.parseInt("0") != 0 ? null : playbackPrefs.edit();
                // The key is the text of R.string.preview rather than a decoded string.
                key = context.getString(R.string.preview);
                editor.putBoolean(key, isEnabled).apply();
                AppSettings.previewEnabled = isEnabled;
            } else playerActivity.showAccessDenied();
        } else if (position == 9) {
            int parseInt = Integer.parseInt("0");
            editor = parseInt != 0 ? null : playbackPrefs.edit();
            int seed = FirebaseStorage$2.a();
            key = FirebaseStorage$2.b(parseInt != 0 ? 1 : 108 + 119 + 11,
                    seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 82));
            editor.putBoolean(key, isEnabled).apply();
            AppSettings.keepContentOnReset = isEnabled;
            // The player view call is wrapped separately; the preference and field are already
            // saved before it, and a failure is only printed.
            try {
                AppManager.getInstance().getPlayerView().setKeepContentOnPlayerReset(isEnabled);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (position == 10) {
            int parseInt = Integer.parseInt("0");
            editor = parseInt != 0 ? null : playbackPrefs.edit();
            int seed = FirebaseStorage$2.a();
            key = FirebaseStorage$2.b(parseInt != 0 ? 1 : 37 + 51 + 88,
                    seed * 3 % seed != 0 ? LabelResolver.decode("", 14, 82) : "");
            editor.putBoolean(key, isEnabled).apply();
            BuildConfigFlags.hiddenOption = isEnabled;
        }
        playerActivity.updateControls(false, false, false, false);
    }

    /**
     * Help text for the focused playback-page row 0 to 10; rows 5 and 6 show the same three joined
     * strings. Row 10's whole text and the last part of rows 2 and 3 come from StringTable.
     * Positions outside 0 to 10 leave the text unchanged, and a null adapter throws from
     * requireNonNull into the caller.
     */
    public void setDescriptionFor(SettingsAdapter4 playbackSettingsAdapter, int i) {
        try {
            Objects.requireNonNull(playbackSettingsAdapter);
            if (i == 0) descriptionText.setText(context.getString(R.string.change_the_internal_player));
            else if (i == 1) descriptionText.setText(context.getString(R.string.vf));
            else if (i == 2) {
                TextView description = descriptionText;
                StringBuilder builder = Integer.parseInt("0") != 0 ? null : new StringBuilder();
                builder.append(context.getString(R.string.audo1));
                if (Integer.parseInt("0") == 0) {
                    builder.append(context.getString(R.string.audio2));
                }
                String audio3 = context.getString(R.string.audio3);
                int parseInt = Integer.parseInt("0");
                if (parseInt == 0) {
                    builder.append(audio3);
                }
                int seed = StringTable.seed();
                description.setText(builder.append(StringTable.decode(parseInt != 0 ? 0 : 95 + 27 + 95 + 27,
                        seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 62))).toString());
            } else if (i == 3) {
                TextView description = descriptionText;
                StringBuilder builder = Integer.parseInt("0") != 0 ? null : new StringBuilder();
                builder.append(playerActivity.getString(R.string.if_eanbled_will_change_your_tv));
                int seed = StringTable.seed();
                description.setText(builder.append(StringTable.decode(-66 - 32,
                        seed * 4 % seed != 0 ? TextDecoder.decode("", 43) : "")).toString());
            } else if (i == 10) {
                int seed = StringTable.seed();
                descriptionText.setText(StringTable.decode(5, seed * 4 % seed != 0 ?
                        FirebaseStorage$2.b(111, "") : ""));
            } else if (i == 5) {
                TextView description = descriptionText;
                StringBuilder builder = Integer.parseInt("0") != 0 ? null : new StringBuilder();
                builder.append(context.getString(R.string.reconnect1));
                if (Integer.parseInt("0") == 0) {
                    builder.append(context.getString(R.string.reconnec2));
                }
                description.setText(builder.append(context.getString(R.string.reconnect2)).toString());
            } else if (i == 6) {
                TextView description = descriptionText;
                StringBuilder builder = Integer.parseInt("0") != 0 ? null : new StringBuilder();
                builder.append(context.getString(R.string.reconnect1));
                if (Integer.parseInt("0") == 0) {
                    builder.append(context.getString(R.string.reconnec2));
                }
                description.setText(builder.append(context.getString(R.string.reconnect2)).toString());
            } else if (i == 7)
                descriptionText.setText(playerActivity.getString(R.string.set_the_time_interval_for_ff));
            else if (i == 8)
                descriptionText.setText(context.getString(R.string.sss));
            else if (i == 4)
                descriptionText.setText(context.getString(R.string.use_diff_agent));
            else if (i == 9) {
                TextView description = descriptionText;
                StringBuilder builder = Integer.parseInt("0") != 0 ? null : new StringBuilder();
                builder.append(context.getString(R.string.keep_on));
                description.setText(builder.append(context.getString(R.string.keep_off)).toString());
            }
        } catch (AdvancedPlaybackSettings$ParseException ignored) {
        }
    }

    /**
     * Gated by featuresUnlocked rather than fullAccess. Checks index 0 or 1 by comparing
     * AppSettings.catchupType with two decoded strings; if neither matches, nothing is checked.
     * The listener is attached after the preselection, so opening the panel does not save
     * anything.
     */
    public void showCatchupType() {
        if (AppSettings.featuresUnlocked) {
            if (Integer.parseInt("0") == 0) {
                AppUtils.beginSharedAxisTransition(mainLayout, true);
            }
            verticalList.setVisibility(View.GONE);
            settingsView.findViewById(R.id.catchUpTypeLayout).setVisibility(View.VISIBLE);
            RadioGroup catchupTypeRadioGroup = settingsView.findViewById(R.id.catchupTypeRadioGroup);

            int seed = TextDecoder.seed();
            if (AppSettings.catchupType.equals(TextDecoder.decode(seed * 2 % seed != 0 ?
                    FirebaseStorage$2.b(37, "") : "", 146))) {
                ((RadioButton) catchupTypeRadioGroup.getChildAt(0)).setChecked(true);
                ((RadioButton) catchupTypeRadioGroup.getChildAt(0)).requestFocus();
            } else {
                int seed1 = TextDecoder.seed();
                if (AppSettings.catchupType.equals(TextDecoder.decode(seed1 * 3 % seed1 == 0 ? "" :
                        StringDecoder.decode("", 112), 208))) {
                    ((RadioButton) catchupTypeRadioGroup.getChildAt(1)).setChecked(true);
                    ((RadioButton) catchupTypeRadioGroup.getChildAt(1)).requestFocus();
                }
            }

            catchupTypeRadioGroup.setOnCheckedChangeListener((p1, p2) -> onCatchupTypeChecked(catchupTypeRadioGroup, p1, p2));
        } else playerActivity.showAccessDenied();

    }

    /**
     * Checks the button for AppSettings.autoFullScreenDelay using the inverse of
     * onAutoFullScreenChecked: -1 to index 0, 4000 to index 1, and so on up to 30000 at index 11;
     * other values check nothing. Example: a stored 15000 checks and focuses index 8. Returns
     * early with showAccessDenied when features are locked.
     */
    public void showAutoFullScreen() {
        try {
            if (!AppSettings.featuresUnlocked) {
                playerActivity.showAccessDenied();
                return;
            }
            if (Integer.parseInt("0") == 0) {
                AppUtils.beginSharedAxisTransition(mainLayout, true);
            }
            verticalList.setVisibility(View.GONE);
            settingsView.findViewById(R.id.autoFullScreenLayout).setVisibility(View.VISIBLE);
            RadioGroup autoFullRadioGroup = settingsView.findViewById(R.id.autoFullRadioGroup);

            if (AppSettings.autoFullScreenDelay == -1) {
                ((RadioButton) autoFullRadioGroup.getChildAt(0)).setChecked(true);
                ((RadioButton) autoFullRadioGroup.getChildAt(0)).requestFocus();
            } else if (AppSettings.autoFullScreenDelay == 4000) {
                ((RadioButton) autoFullRadioGroup.getChildAt(1)).setChecked(true);
                ((RadioButton) autoFullRadioGroup.getChildAt(1)).requestFocus();
            } else if (AppSettings.autoFullScreenDelay == 5000) {
                ((RadioButton) autoFullRadioGroup.getChildAt(2)).setChecked(true);
                ((RadioButton) autoFullRadioGroup.getChildAt(2)).requestFocus();
            } else if (AppSettings.autoFullScreenDelay == 6000) {
                ((RadioButton) autoFullRadioGroup.getChildAt(3)).setChecked(true);
                ((RadioButton) autoFullRadioGroup.getChildAt(3)).requestFocus();
            } else if (AppSettings.autoFullScreenDelay == 7000) {
                ((RadioButton) autoFullRadioGroup.getChildAt(4)).setChecked(true);
                ((RadioButton) autoFullRadioGroup.getChildAt(4)).requestFocus();
            } else if (AppSettings.autoFullScreenDelay == 8000) {
                ((RadioButton) autoFullRadioGroup.getChildAt(5)).setChecked(true);
                ((RadioButton) autoFullRadioGroup.getChildAt(5)).requestFocus();
            } else if (AppSettings.autoFullScreenDelay == 9000) {
                ((RadioButton) autoFullRadioGroup.getChildAt(6)).setChecked(true);
                ((RadioButton) autoFullRadioGroup.getChildAt(6)).requestFocus();
            } else if (AppSettings.autoFullScreenDelay == 10000) {
                ((RadioButton) autoFullRadioGroup.getChildAt(7)).setChecked(true);
                ((RadioButton) autoFullRadioGroup.getChildAt(7)).requestFocus();
            } else if (AppSettings.autoFullScreenDelay == 15000) {
                ((RadioButton) autoFullRadioGroup.getChildAt(8)).setChecked(true);
                ((RadioButton) autoFullRadioGroup.getChildAt(8)).requestFocus();
            } else if (AppSettings.autoFullScreenDelay == 20000) {
                ((RadioButton) autoFullRadioGroup.getChildAt(9)).setChecked(true);
                ((RadioButton) autoFullRadioGroup.getChildAt(9)).requestFocus();
            } else if (AppSettings.autoFullScreenDelay == 25000) {
                ((RadioButton) autoFullRadioGroup.getChildAt(10)).setChecked(true);
                ((RadioButton) autoFullRadioGroup.getChildAt(10)).requestFocus();
            } else if (AppSettings.autoFullScreenDelay == 30000) {
                ((RadioButton) autoFullRadioGroup.getChildAt(11)).setChecked(true);
                ((RadioButton) autoFullRadioGroup.getChildAt(11)).requestFocus();
            }
            autoFullRadioGroup.setOnCheckedChangeListener((p1, p2) -> onAutoFullScreenChecked(autoFullRadioGroup, p1, p2));

        } catch (AdvancedPlaybackSettings$ParseException ignored) {
        }
    }

    /**
     * Option 1 to 4 checks button 0 to 3; any other value, including 0, checks nothing. Requires
     * featuresUnlocked.
     */
    public void showPlaylistChooser() {
        if (AppSettings.featuresUnlocked) {
            if (Integer.parseInt("0") == 0) {
                AppUtils.beginSharedAxisTransition(mainLayout, true);
            }
            verticalList.setVisibility(View.GONE);
            settingsView.findViewById(R.id.onPlaylistDoChooserLayout).setVisibility(View.VISIBLE);
            RadioGroup radioGroup = settingsView.findViewById(R.id.radioGroup);

            if (playlistChooserOption == 1) {
                ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
                ((RadioButton) radioGroup.getChildAt(0)).requestFocus();
            } else if (playlistChooserOption == 2) {
                ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
                ((RadioButton) radioGroup.getChildAt(1)).requestFocus();
            } else if (playlistChooserOption == 3) {
                ((RadioButton) radioGroup.getChildAt(2)).setChecked(true);
                ((RadioButton) radioGroup.getChildAt(2)).requestFocus();
            } else if (playlistChooserOption == 4) {
                ((RadioButton) radioGroup.getChildAt(3)).setChecked(true);
                ((RadioButton) radioGroup.getChildAt(3)).requestFocus();
            }
            radioGroup.setOnCheckedChangeListener((p1, p2) -> onPlaylistChooserChecked(radioGroup, p1, p2));

        } else playerActivity.showAccessDenied();
    }

    /**
     * Checks the button for BuildConfigFlags.popUpHideDelay using the inverse of
     * onPopUpTimerChecked: 0 to index 0, 5000 to index 1, up to 20000 at index 8; other values
     * check nothing. Requires featuresUnlocked.
     */
    public void showPopUpTimer() {
        if (AppSettings.featuresUnlocked) {
            if (Integer.parseInt("0") == 0) {
                AppUtils.beginSharedAxisTransition(mainLayout, true);
            }
            verticalList.setVisibility(View.GONE);
            settingsView.findViewById(R.id.popUpHideTimerLayout).setVisibility(View.VISIBLE);
            RadioGroup popUpTimerRadioGroup = settingsView.findViewById(R.id.popUpTimerRadioGroup);

            if (BuildConfigFlags.popUpHideDelay == 0) {
                ((RadioButton) popUpTimerRadioGroup.getChildAt(0)).setChecked(true);
                ((RadioButton) popUpTimerRadioGroup.getChildAt(0)).requestFocus();
            } else if (BuildConfigFlags.popUpHideDelay == 5000) {
                ((RadioButton) popUpTimerRadioGroup.getChildAt(1)).setChecked(true);
                ((RadioButton) popUpTimerRadioGroup.getChildAt(1)).requestFocus();
            } else if (BuildConfigFlags.popUpHideDelay == 6000) {
                ((RadioButton) popUpTimerRadioGroup.getChildAt(2)).setChecked(true);
                ((RadioButton) popUpTimerRadioGroup.getChildAt(2)).requestFocus();
            } else if (BuildConfigFlags.popUpHideDelay == 7000) {
                ((RadioButton) popUpTimerRadioGroup.getChildAt(3)).setChecked(true);
                ((RadioButton) popUpTimerRadioGroup.getChildAt(3)).requestFocus();
            } else if (BuildConfigFlags.popUpHideDelay == 8000) {
                ((RadioButton) popUpTimerRadioGroup.getChildAt(4)).setChecked(true);
                ((RadioButton) popUpTimerRadioGroup.getChildAt(4)).requestFocus();
            } else if (BuildConfigFlags.popUpHideDelay == 9000) {
                ((RadioButton) popUpTimerRadioGroup.getChildAt(5)).setChecked(true);
                ((RadioButton) popUpTimerRadioGroup.getChildAt(5)).requestFocus();
            } else if (BuildConfigFlags.popUpHideDelay == 10000) {
                ((RadioButton) popUpTimerRadioGroup.getChildAt(6)).setChecked(true);
                ((RadioButton) popUpTimerRadioGroup.getChildAt(6)).requestFocus();
            } else if (BuildConfigFlags.popUpHideDelay == 15000) {
                ((RadioButton) popUpTimerRadioGroup.getChildAt(7)).setChecked(true);
                ((RadioButton) popUpTimerRadioGroup.getChildAt(7)).requestFocus();
            } else if (BuildConfigFlags.popUpHideDelay == 20000) {
                ((RadioButton) popUpTimerRadioGroup.getChildAt(8)).setChecked(true);
                ((RadioButton) popUpTimerRadioGroup.getChildAt(8)).requestFocus();
            }

            popUpTimerRadioGroup.setOnCheckedChangeListener((p1, p2) -> onPopUpTimerChecked(popUpTimerRadioGroup, p1, p2));
        } else playerActivity.showAccessDenied();

    }

    /**
     * Checks and focuses the button for the current seekInterval; an interval not in the table
     * falls back to index 0, which changes only the checked button, not the stored interval, until
     * a button is picked. Example: 90000 gives viewChoice 7.
     */
    public void showFwRwOptions() {
        if (Integer.parseInt("0") == 0) {
            AppUtils.beginSharedAxisTransition(mainLayout, true);
        }
        verticalList.setVisibility(View.GONE);
        fwRwLayout.setVisibility(View.VISIBLE);
        RadioGroup fwRwRadioGroup = Integer.parseInt("0") == 0 ?
                settingsView.findViewById(R.id.fwRwRadioGroup) : null;

        long seekInterval = BuildConfigFlags.seekInterval;
        int viewChoice;
        if (seekInterval == 5000) {
            viewChoice = 0;
        } else if (seekInterval == 10000) {
            viewChoice = 1;
        } else if (seekInterval == 15000) {
            viewChoice = 2;
        } else if (seekInterval == 30000) {
            viewChoice = 3;
        } else if (seekInterval == 45000) {
            viewChoice = 4;
        } else if (seekInterval == 60000) {
            viewChoice = 5;
        } else if (seekInterval == 75000) {
            viewChoice = 6;
        } else if (seekInterval == 90000) {
            viewChoice = 7;
        } else if (seekInterval == 105000) {
            viewChoice = 8;
        } else if (seekInterval == 120000) {
            viewChoice = 9;
        } else if (seekInterval == 130000) {
            viewChoice = 10;
        } else {
            viewChoice = 0;
        }

        // The child is fetched again after setChecked; it is the same view, so focus lands on the
        // checked button.
        View choice = fwRwRadioGroup.getChildAt(viewChoice);
        if (Integer.parseInt("0") == 0) {
            ((RadioButton) choice).setChecked(true);
            choice = fwRwRadioGroup.getChildAt(viewChoice);
        }
        choice.requestFocus();
        fwRwRadioGroup.setOnCheckedChangeListener((p1, p2) -> onFwRwTimeChecked(p1, p2));
        playerActivity.updateControls(false, false, false, false);
    }

    /**
     * Opens only while reconnectEnabled is set; otherwise a toast appears and the list stays
     * visible. 5000 to 10000 ms map to index 0 to 5, any other delay to index 0, and the chosen
     * index is logged before the button is checked.
     */
    public void showReconnectionTime() {
        try {
            if (BuildConfigFlags.reconnectEnabled) {
                if (Integer.parseInt("0") == 0) {
                    AppUtils.beginSharedAxisTransition(mainLayout, true);
                }
                verticalList.setVisibility(View.GONE);
                reconnectionTimeLayout.setVisibility(View.VISIBLE);

                RadioGroup reconnectionTimeRadioGroup = Integer.parseInt("0") != 0 ? null :
                        settingsView.findViewById(R.id.reconnectionTimeRadioGroup);

                int viewChoice;
                if (BuildConfigFlags.reconnectionDelay == 5000) {
                    viewChoice = 0;
                } else if (BuildConfigFlags.reconnectionDelay == 6000) {
                    viewChoice = 1;
                } else if (BuildConfigFlags.reconnectionDelay == 7000) {
                    viewChoice = 2;
                } else if (BuildConfigFlags.reconnectionDelay == 8000) {
                    viewChoice = 3;
                } else if (BuildConfigFlags.reconnectionDelay == 9000) {
                    viewChoice = 4;
                } else if (BuildConfigFlags.reconnectionDelay == 10000) {
                    viewChoice = 5;
                } else {
                    viewChoice = 0;
                }

                int parseInt = Integer.parseInt("0");
                int seed = FirebaseStorage$2.a();
                String logPrefix = FirebaseStorage$2.b(parseInt != 0 ? 1 : 17 + 257,
                        seed * 4 % seed != 0 ? TextDecoder.decode("", 110) : "");
                Logger.log(logPrefix + viewChoice);

                ((RadioButton) reconnectionTimeRadioGroup.getChildAt(viewChoice)).setChecked(true);

                reconnectionTimeRadioGroup.getChildAt(viewChoice).requestFocus();

                // Attached after the button is checked, so this call's preselection does not run
                // onReconnectionChecked.
                reconnectionTimeRadioGroup.setOnCheckedChangeListener((p1, p2) -> onReconnectionChecked(p1, p2));

                playerActivity.updateControls(false, false, false, false);
            } else {
                int seed = FirebaseStorage$2.a();
                Toast.makeText(playerActivity, FirebaseStorage$2.b(-54, seed * 5 % seed == 0 ? "" :
                        StringDecoder.decode("", 113)), Toast.LENGTH_SHORT).show();

            }
        } catch (AdvancedPlaybackSettings$ParseException ignored) {
        }
    }

    /**
     * Requires fullAccess. Opens the external player panel, filters installed packages on an IO
     * thread and fills the list on the main thread. Candidates come from
     * AppUtils.findVideoPlayerApps for the current channel's URL; with no current channel the
     * candidate list is empty, so the filtered list stays empty. The ep and vlc buttons are wired
     * to the two reset paths, and any exception during setup shows a toast.
     */
    public void showExternalPlayers() {
        try {
            if (AppSettings.fullAccess) {
                if (Integer.parseInt("0") == 0) {
                    AppUtils.beginSharedAxisTransition(mainLayout, true);
                }
                verticalList.setVisibility(View.GONE);
                externalPlayerLayout.setVisibility(View.VISIBLE);
                ProgressBar pb = settingsView.findViewById(R.id.loading);
                LinearLayout ep = settingsView.findViewById(R.id.exoplayer),
                        vlc = settingsView.findViewById(R.id.vlc);
                RecyclerView externalPlayerRecyclerView = settingsView.findViewById(R.id.externalPlayerRecyclerView);

                List allInstalledApps = context.getPackageManager().getInstalledPackages(0);

                final List filteredInstalledApps = new ArrayList<>();

                Channel currentChannel = AppSettings.currentChannel;
                List externalAppTargeting = currentChannel == null ? new ArrayList<>() :
                        AppUtils.findVideoPlayerApps(context, currentChannel.getUrl());

                // Filter the installed apps in the background, then list them on the main thread
                CompletableOnSubscribe filterTask = callback ->
                        collectInstalledApps(allInstalledApps, externalAppTargeting, filteredInstalledApps, callback);

                // subscribeOn moves collectInstalledApps to the IO scheduler; observeOn delivers
                // completion, and so populateExternalPlayers, on the main thread where views may
                // be changed.
                Completable task = Integer.parseInt("0") != 0 ? null :
                        Completable.create(filterTask).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());

                Action onSuccess = () -> populateExternalPlayers(pb, externalPlayerRecyclerView, vlc, ep, filteredInstalledApps);
                // filteredInstalledApps is filled by the IO-side task before onComplete and read
                // in onSuccess after it, so the two threads do not touch it at the same time.
                task.doOnComplete(onSuccess).subscribe();

                ep.setOnClickListener(this::onResetClick);
                // The vlc button goes through a confirmation dialog first, while the ep button
                // resets at once.
                vlc.setOnClickListener(this::showConfirmDialog);

            } else playerActivity.showAccessDenied();
        } catch (Exception ignored) {
            // Shown for any exception in the setup above; the panel may already be visible by
            // then, since the transition runs first.
            int parseInt = Integer.parseInt("0");
            Context toastContext = parseInt != 0 ? null : context;
            int seed = FirebaseStorage$2.a();
            Toast.makeText(toastContext, FirebaseStorage$2.b(parseInt != 0 ? 0 : 24 + 24 + 9 + 9,
                            seed * 2 % seed != 0 ? StringDecoder.decode("", 66) : ""),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps each non-system package whose label appears as a substring of any string in
     * externalAppTargeting; matching is case-sensitive and one match is enough. Example: label
     * "Media" against a target "Media Player Plus" is kept, while label "media" is not. A package
     * that throws while being read is skipped, and onComplete is signalled after the loop either
     * way.
     */
    private void collectInstalledApps(List installedApps, List externalAppTargeting, List filteredInstalledApps, CompletableEmitter callback) {
        for (int i = 0; i < installedApps.size(); i++) {
            try {
                PackageInfo installedApp = (PackageInfo) installedApps.get(i);
                String appName = installedApp.applicationInfo.loadLabel(context.getPackageManager()).toString();
                // FLAG_SYSTEM marks packages installed in the system image; those are never added,
                // even when their label matches.
                boolean isSystemApp = (installedApp.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;

                if (!isSystemApp) {
                    for (Object externalPackageName : externalAppTargeting) {
                        if (((String) externalPackageName).contains(appName)) {
                            filteredInstalledApps.add(installedApp);
                            break;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        callback.onComplete();
    }

    /**
     * Runs on the main thread after filtering: hides the progress bar, shows the list and both
     * reset buttons, and binds an ExternalPlayerAdapter over the filtered packages. onBackKey
     * reverses these visibility changes when the panel closes.
     */
    private void populateExternalPlayers(ProgressBar pb, RecyclerView externalPlayerRecyclerView, LinearLayout vlc, LinearLayout ep, List filteredInstalledApps) {
        pb.setVisibility(View.GONE);
        if (Integer.parseInt("0") == 0) {
            externalPlayerRecyclerView.setVisibility(View.VISIBLE);
            vlc.setVisibility(View.VISIBLE);
        }
        ep.setVisibility(View.VISIBLE);
        externalPlayerRecyclerView.setHasFixedSize(true);

        // In touch mode the custom LayoutManager is installed; otherwise no layout manager is set
        // here.
        if (AppSettings.touchMode)
            externalPlayerRecyclerView.setLayoutManager(new LayoutManager(context));

        ExternalPlayerAdapter adapter = new ExternalPlayerAdapter(filteredInstalledApps,
                context,
                this);

        externalPlayerRecyclerView.setAdapter(adapter);
        // Focus goes to the ep button rather than the list, so the first item under focus is the
        // reset option.
        ep.requestFocus();
    }

    /**
     * Static entry point to the private saveSource, taking the same arguments in the same order.
     */
    public static void invokeSaveSource(PlaybackSettingsDialog playbackSettingsDialog, EditText p1, EditText p2, EditText p3, EditText p4, EditText p5, boolean[] p6, SourceAdapter[] p7, Dialog p8, View p9) {
        playbackSettingsDialog.saveSource(p1, p2, p3, p4, p5, p6, p7, p8, p9);
    }


    /**
     * vlc button handler: asks for confirmation before resetSettings(1). The title, message and
     * both button labels come from StringTable, and the negative button only dismisses.
     */
    private void showConfirmDialog(View p1) {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        int parseInt = Integer.parseInt("0");

        int titleSeed = StringTable.seed();
        String title = StringTable.decode(parseInt != 0 ? 1 : 51 + 10 + 61,
                titleSeed * 4 % titleSeed != 0 ? StringTable.decode(63, "") : "");
        if (parseInt == 0) {
            builder = builder.setTitle(title);
        }

        int messageSeed = parseInt != 0 ? 1 : StringTable.seed();
        String message = StringTable.decode(parseInt != 0 ? 1 : 49,
                messageSeed * 2 % messageSeed != 0 ? TextDecoder.decode("", 107) : "");
        if (parseInt == 0) {
            builder = builder.setMessage(message);
        }

        int positiveSeed = StringTable.seed();
        String positive = StringTable.decode(parseInt != 0 ? 0 : 37 + 49 + 37 + 49,
                positiveSeed * 3 % positiveSeed != 0 ? StringTable.decode(41, "") : "");
        if (parseInt == 0) {
            builder = builder.setPositiveButton(positive, (p3, p4) -> onResetConfirm(p3, p4));
        }

        int negativeSeed = StringTable.seed();
        builder.setNegativeButton(StringTable.decode(parseInt != 0 ? 0 : 124 + 44 + 124 + 44,
                        negativeSeed * 2 % negativeSeed != 0 ? FirebaseStorage$2.b(73, "") : ""),
                (p3, p4) -> dismissDialog(p3, p4)).show();
    }

    /**
     * Negative button of the confirmation: closes it without changing any preference.
     */
    private static void dismissDialog(DialogInterface p1, int p2) {
        try {
            p1.dismiss();
        } catch (AdvancedPlaybackSettings$ParseException ignored) {
        }
    }

}
