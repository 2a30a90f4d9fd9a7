/*
 * Shows the EPG settings dialog and runs each panel inside it: a vertical list of setting rows, an
 * EPG sources list with an add-source editor, and radio panels for the EPG offset, the scroll
 * offset and the playlist update interval. showEpgDialog must run first, because it inflates the
 * layout into rootView and every other method looks up its views there; releaseViews nulls those
 * references once the dialog is cancelled. A panel opens by hiding verticalList and showing its
 * own layout. A radio choice saves the value, closes the panel and refreshes the matching row of
 * EpgSettingsAdapter, while the back key closes a panel without saving. Values go both to
 * SharedPreferences and to static fields of AppSettings, and sources are read from Realm and
 * downloaded through EpgDownloader, which reports back to onEpgDownloadDone when started from
 * addSource.
 */
package app.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.modules.settings.EPGSettings$Exception;
import com.gardario.im.util.views.ImVerticalList;

import app.settings.adapter.EpgSettingsAdapter;

import app.dialogs.AppUtils;
import dialogs.DialogFactory;

import io.realm.Realm;
import io.realm.Sort;

import java.io.File;
import java.util.Objects;
import java.util.UUID;

import main.AppSettings;

import playlists.Playlist;

import app.playlist.dialog.EpgDownloader;

import strings.StringTable;
import app.ui.EpgSourcesAdapter;
import adapters.ChannelsAdapter;

import text.TextDecoder;

import codec.StringDecoder;

import labels.LabelResolver;

/**
 * Controller shared by the dialog and its EpgSettingsAdapter: the adapter is given this instance,
 * and the public methods below take a row position or open a panel for that row.
 */
public class EpgSettingsDialog {

    /**
     * Host activity; supplies the layout inflater, strings, EPG and playlist reloads, the
     * activation prompt, channelsGrid and playlistLoader.
     */
    private AppSettings mainActivity;
    private Context context;
    private ViewGroup sourcesLayout, offsetSwitchLayout;
    /**
     * List of setting rows; a row's position selects its help text in updateSettingText and its
     * preference in applyBooleanSetting.
     */
    private ImVerticalList verticalList;
    /**
     * Sources grid; only set by initEpgSources and cleared again when the back key closes the
     * sources panel.
     */
    private VerticalGridView gridView;
    private TextView settingsText;
    /**
     * Set by showSourceEditor; addSource and onEpgDownloadDone enable, disable and focus it, so
     * the editor must have been opened before a download finishes.
     */
    private Button addButton;
    private Dialog dialog;
    private FirebaseFirestore firestore;
    private CollectionReference collection;
    private SharedPreferences prefs;
    private UpdateManager listener;
    /**
     * Inflated dialog layout; every findViewById goes through it, and it is null after
     * releaseViews until showEpgDialog runs again.
     */
    private View rootView;
    /**
     * Realm instance owned by the caller; queried for Playlist rows and never closed here.
     */
    private Realm realm;

    /**
     * Only stores the collaborators; no view or dialog exists until showEpgDialog is called.
     */
    public EpgSettingsDialog(AppSettings mainActivity, Context context, SharedPreferences prefs, UpdateManager listener,
                             FirebaseFirestore firestore, CollectionReference collection, Realm realm){
        this.mainActivity = mainActivity;
        this.context = context;
        this.prefs = prefs;
        this.listener = listener;
        this.firestore = firestore;
        this.collection = collection;
this.realm =realm;
    }

    public void showEpgDialog(){
        try {

            // A new dialog is built on each call, and AppSettings.currentDialog is pointed at it
            // so code outside this class can reach the open dialog.
            dialog = DialogFactory.createPauseDialog(context,false);
            AppSettings.currentDialog = dialog;

            rootView = mainActivity.getLayoutInflater().inflate(R.layout.epg_layout, null);
            dialog.setContentView(rootView);

            // The dialog is shown before its views are looked up; the lookups go through rootView,
            // which already holds the inflated tree.
            dialog.show();

            verticalList  = rootView.findViewById(R.id.verticalList);
            settingsText = rootView.findViewById(R.id.epgSettingsText);
            settingsText.setText(mainActivity.getString(R.string.set_when_playlist_update));
            // The adapter gets this dialog so that its rows can call back into the methods below.
            EpgSettingsAdapter adapter = new EpgSettingsAdapter(this,prefs,context);
            verticalList.setAdapter(adapter);


            LinearLayout epgSettingsLayout = rootView.findViewById(R.id.epgSettingsLayout);
            // In touch mode, a touch on the outer settings layout cancels the dialog through
            // onEpgTouch.
            if(AppSettings.touchMode){
                epgSettingsLayout.setOnTouchListener((v, event) -> onEpgTouch(v,event));
            }

            sourcesLayout = rootView.findViewById(R.id.epgSourcesLayout);
            offsetSwitchLayout = rootView.findViewById(R.id.epgOffsetSwitchLayout);

            // Cancelling (back key with no panel open, or a touch) reloads EPG and playlist and
            // then drops the view references.
            dialog.setOnCancelListener(di -> onDialogCancel(di));

            dialog.setOnKeyListener((di,keyCode,event) -> onDialogKey(di,keyCode,event));

            // Row 0 is selected first, which matches the help text set above, since
            // updateSettingText also shows set_when_playlist_update for position 0.
            verticalList.setSelectedPosition(0);

            verticalList.requestFocus();

        }catch (EPGSettings$Exception ex){}
    }

    /**
     * Closes the innermost open panel on back, or on keyCode 128, which is treated the same; only
     * ACTION_DOWN is acted on, so a press is handled once, not again on release. The branches are
     * checked in order: sources list, source editor, offset, scroll offset, interval. Returning
     * true consumes the key; returning false lets the dialog handle back itself, which cancels it
     * when it is cancelable.
     */
    private boolean onDialogKey(DialogInterface di, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == 128) && event.getAction() == KeyEvent.ACTION_DOWN) {

            // The reverse transition starts before any branch is checked, so it runs even when no
            // panel ends up being closed.
            ViewGroup epgScrollOffsetSettingsLayout = rootView.findViewById(R.id.mainEpgSettingsLayout);
            AppUtils.beginSharedAxisTransition(epgScrollOffsetSettingsLayout,false);

            // The editor must be hidden too, otherwise this branch would close the whole sources
            // panel while the user is typing a URL.
            if(sourcesLayout.getVisibility() == View.VISIBLE &&
                    rootView.findViewById(R.id.sourceEditLayout).getVisibility() == View.GONE){
                sourcesLayout.setVisibility(View.GONE);
                verticalList.setVisibility(View.VISIBLE);
                verticalList.requestFocus();

                // Detaches the query-backed adapter; initEpgSources builds a new one on the next
                // open.
                gridView.setAdapter(null);
                return true;
            }
            else if(rootView.findViewById(R.id.sourceEditLayout).getVisibility() == View.VISIBLE &&
                    rootView.findViewById(R.id.sourceProgressBar).getVisibility() != View.VISIBLE){

                rootView.findViewById(R.id.sourceEditLayout).setVisibility(View.GONE);
                rootView.findViewById(R.id.sourcesMainLayout).setVisibility(View.VISIBLE);

                ((Button) rootView.findViewById(R.id.newSourceButton)).requestFocus();
                return true;
            }
            else if(offsetSwitchLayout.getVisibility() == View.VISIBLE){
                offsetSwitchLayout.setVisibility(View.GONE);
                verticalList.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
                return true;
            }
            else if(rootView.findViewById(R.id.epgScrollOffsetLayout).getVisibility() == View.VISIBLE){
                rootView.findViewById(R.id.epgScrollOffsetLayout).setVisibility(View.GONE);
                verticalList.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
                return true;
            }
            else if(rootView.findViewById(R.id.playlistIntervalLayout).getVisibility() == View.VISIBLE){
                rootView.findViewById(R.id.playlistIntervalLayout).setVisibility(View.GONE);
                verticalList.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
                return true;
            }
        }

        return false;
    }

    /**
     * Reloads EPG first and then the playlist for AppSettings.currentPlaylist, reports through
     * listener.showStatus(5), and only then nulls the views, so the reloads run while the
     * references still exist.
     */
    private void onDialogCancel(DialogInterface di) {
        try {
            mainActivity.reloadEpg(AppSettings.currentPlaylist);
            mainActivity.reloadPlaylist(AppSettings.currentPlaylist);
            // Exceptions of type EPGSettings$Exception are caught and ignored, so a failed reload
            // ends this method without releasing the views.
            listener.showStatus(5);
            releaseViews();
        }catch (EPGSettings$Exception ex){}
    }

    private boolean onEpgTouch(View v, MotionEvent event) {
        try {
            // Not while a new source downloads: the dialog is not cancelable then (addSource)
            if (rootView.findViewById(R.id.sourceProgressBar).getVisibility() != View.VISIBLE)
                dialog.cancel();
        }catch(EPGSettings$Exception ex){}

        // Returning false leaves the touch unconsumed for the view.
        return false;
    }

    /**
     * Opens the sources panel over the settings list with a forward transition and fills the grid
     * from Realm.
     */
    public void initEpgSources(){

        ViewGroup epgScrollOffsetSettingsLayout = rootView.findViewById(R.id.mainEpgSettingsLayout);
        AppUtils.beginSharedAxisTransition(epgScrollOffsetSettingsLayout,true);
        verticalList.setVisibility(View.GONE);
        sourcesLayout.setVisibility(View.VISIBLE);

        Button newSourceButton = rootView.findViewById(R.id.newSourceButton);
        EditText editText = rootView.findViewById(R.id.epgEdit);
        newSourceButton.requestFocus();

        int check;
        int check1;
        int check2;
        // Selects Playlist rows whose boolean field named by LabelResolver.b equals TRUE, sorts
        // them by one field descending and then by a second field ascending, and hands the results
        // to EpgSourcesAdapter together with this dialog.
        EpgSourcesAdapter sourceAdapter = new EpgSourcesAdapter(realm.where(Playlist.class)
                .equalTo(LabelResolver.b((check = LabelResolver.a()) * 3 % check != 0 ? StringTable.b(63, "") : "", 665, 110), Boolean.TRUE)
                .sort(LabelResolver.b((check1 = LabelResolver.a()) * 2 % check1 == 0 ? "" : LabelResolver.b("", 109, 111), 104, 73),
                        Sort.DESCENDING,LabelResolver.b((check2 = LabelResolver.a()) * 3 % check2 != 0 ?  LabelResolver.b("",46,55) : "", 158, 47), Sort.ASCENDING).findAll(),
                context, this);
        gridView = rootView.findViewById(R.id.epgSourceGridView);
        gridView.setAdapter(sourceAdapter);

        // Set again on each open, so only the latest listener is attached.
        newSourceButton.setOnClickListener(v -> showSourceEditor(editText,v));
    }

    /**
     * Replaces the sources list with the URL editor and binds the add button; v is not used.
     */
    private void showSourceEditor(EditText editText,View v) {

        ViewGroup epgScrollOffsetSettingsLayout = rootView.findViewById(R.id.mainEpgSettingsLayout);
        AppUtils.beginSharedAxisTransition(epgScrollOffsetSettingsLayout,true);
        rootView.findViewById(R.id.sourcesMainLayout).setVisibility(View.GONE);
        rootView.findViewById(R.id.sourceEditLayout).setVisibility(View.VISIBLE);
        editText.requestFocus();

        addButton = rootView.findViewById(R.id.addSourceButton);
        addButton.setOnClickListener(view -> addSource(editText,view));
    }

    /**
     * Validates the typed URL and, if no stored Playlist matches it, starts the download. Empty
     * text and text that URLUtil.isValidUrl rejects each show a short toast and stop; nothing is
     * written to Realm here.
     */
    private void addSource(EditText editText,View v) {

        final String uri = editText.getText().toString();

        int check;
        if (uri.isEmpty()) {
            Toast.makeText(context, StringTable.b(50 + 116 + 66, (check = StringTable.a()) * 3 % check != 0 ? LabelResolver.b("", 12, 103) : ""), Toast.LENGTH_SHORT).show();
        } else if (!URLUtil.isValidUrl(uri)) {
            Toast.makeText(mainActivity, StringTable.b(3, (check = StringTable.a()) * 2 % check == 0 ? "" : StringDecoder.b("", 46)), Toast.LENGTH_SHORT).show();
        } else {
            // The new source is built in memory, active and with a random UUID id, and is passed
            // to the downloader without being stored by this method.
            Playlist source = new Playlist();
            source.setUrl(uri);
            source.setActive(true);
            source.setId(UUID.randomUUID().toString());

            // Duplicate check: looks for any Playlist whose field named by StringTable.b equals
            // the raw typed text; the match is exact, so text differing in any character counts as
            // new.
            if (realm
                    .where(Playlist.class)
                    .equalTo(StringTable.b(48, (check = StringTable.a()) * 2 % check != 0 ? LabelResolver.b("", 14, 79) : ""), uri)
                    .findFirst() == null) {
                // Busy state: the add button is disabled, so a second tap cannot start a parallel
                // download, and the progress views appear, which also blocks back (onDialogKey)
                // and touch cancel (onEpgTouch).
                addButton.setEnabled(false);
                rootView.findViewById(R.id.sourceProgressBar).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.downloadText).setVisibility(View.VISIBLE);

                // Passing this makes EpgDownloader call onEpgDownloadDone when it finishes.
                EpgDownloader.getInstance(mainActivity).downloadSource(source, this);
                // The dialog stays non-cancelable until onEpgDownloadDone restores it.
                dialog.setCancelable(false);
            } else {
                Toast.makeText(context, StringTable.b(3 + 249, (check = StringTable.a()) * 3 % check != 0 ? TextDecoder.b("", 46) : ""), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Callback from EpgDownloader for a download started by addSource. It first undoes every busy
     * state that addSource set, in both outcomes, and then branches on success.
     */
    public void onEpgDownloadDone(boolean success) {

        rootView.findViewById(R.id.sourceProgressBar).setVisibility(View.GONE);
        rootView.findViewById(R.id.downloadText).setVisibility(View.GONE);
        addButton.setEnabled(true);
        dialog.setCancelable(true);

        int check;
        // On success the editor closes with a reverse transition and focus returns to the
        // new-source button; on failure the editor stays open with the typed URL and focus goes to
        // the add button so the user can retry.
        if(success){
            Toast.makeText(mainActivity, StringDecoder.b((check = StringDecoder.a()) * 5 % check == 0 ? "" : FirebaseStorage$2.b(115, ""), 3), Toast.LENGTH_SHORT).show();

            AppUtils.beginSharedAxisTransition(rootView.findViewById(R.id.mainEpgSettingsLayout),false);
            rootView.findViewById(R.id.sourceEditLayout).setVisibility(View.GONE);
            rootView.findViewById(R.id.sourcesMainLayout).setVisibility(View.VISIBLE);
            ((Button)rootView.findViewById(R.id.newSourceButton)).requestFocus();
        }
        else{
            addButton.requestFocus();
            Toast.makeText(mainActivity, StringDecoder.b((check = StringDecoder.a()) * 2 % check == 0 ? "" : TextDecoder.b("", 78), 5 + 119), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Re-downloads an existing source; null is ignored, and the null callback means no progress
     * views or onEpgDownloadDone follow.
     */
    public void updateSource(Playlist source){
        if (source != null) {
            EpgDownloader.getInstance(mainActivity).downloadSource(source, null);
        }
    }

    /**
     * Delegates deletion by source id to the activity's playlistLoader; exceptions of type
     * EPGSettings$Exception are ignored.
     */
    public void removeSource(Playlist source){
        try{
            mainActivity.playlistLoader.deleteSource(source.getId(), null, mainActivity);
        }catch (EPGSettings$Exception ex){}
    }

    /**
     * Deletes the stored EPG file for the current playlist when the app is activated, and
     * otherwise shows the activation prompt.
     */
    public void clearEpgData(){
        try {
            if (AppSettings.isActivated) {

                int check;
                // The path is the app files directory followed directly by
                // AppSettings.currentPlaylist and a suffix produced by StringDecoder.b.
                File file = new File(context.getFilesDir().getAbsolutePath().toString()
                        + ""
                        + AppSettings.currentPlaylist + StringDecoder.b((check = StringDecoder.a()) * 3 % check != 0 ? TextDecoder.b("", 86) : "", 1221));
                // A missing file is not an error, and the result of delete is not checked, so the
                // success message below is shown in both cases.
                if (file.exists()) {
                    file.delete();
                }

                mainActivity.showMessage(context.getString(R.string.clear_epg_succ), 5000, 500);
            } else {
                mainActivity.showActivationRequired();
            }
        }catch (EPGSettings$Exception ex){}
    }

    /**
     * Opens the EPG offset panel with the button for AppSettings.epgOffset checked and focused;
     * without activation it only shows the activation prompt.
     */
    public void initOffsetRadio() {

        if(AppSettings.isActivated){
            ViewGroup epgOffsetLayout = rootView.findViewById(R.id.mainEpgSettingsLayout);
            AppUtils.beginSharedAxisTransition(epgOffsetLayout,true);
            verticalList.setVisibility(View.GONE);

            offsetSwitchLayout.setVisibility(View.VISIBLE);
            RadioGroup offset_switch = rootView.findViewById(R.id.offsetRadioGroup);

            int check;
            // Each branch compares the stored offset with one value from LabelResolver.b and
            // checks the child at the same index, 0 to 10. The first two comparisons are
            // case-sensitive and the rest ignore case. If nothing matches, no button is checked
            // and focus stays where it was.
            if (AppSettings.epgOffset.equals(LabelResolver.b((check = LabelResolver.a()) * 5 % check != 0 ?  LabelResolver.b("", 52, 6) : "", 62, 43))) {
                ((RadioButton) offset_switch.getChildAt(0)).setChecked(true);
                offset_switch.getChildAt(0).requestFocus();
            } else if (AppSettings.epgOffset.equals(LabelResolver.b((check = LabelResolver.a()) * 3 % check != 0 ?  FirebaseStorage$2.b(68, "") : "", -11, 58))) {
                ((RadioButton) offset_switch.getChildAt(1)).setChecked(true);
                offset_switch.getChildAt(1).requestFocus();
            } else if (AppSettings.epgOffset.equalsIgnoreCase(LabelResolver.b((check = LabelResolver.a()) * 3 % check != 0 ?  LabelResolver.b("", 114, 107) : "", 4, 17))) {
                ((RadioButton) offset_switch.getChildAt(2)).setChecked(true);
                offset_switch.getChildAt(2).requestFocus();
            } else if (AppSettings.epgOffset.equalsIgnoreCase(LabelResolver.b((check = LabelResolver.a()) * 3 % check != 0 ?  StringDecoder.b("", 10) : "", 134, 75))) {
                ((RadioButton) offset_switch.getChildAt(3)).setChecked(true);
                offset_switch.getChildAt(3).requestFocus();
            } else if (AppSettings.epgOffset.equalsIgnoreCase(LabelResolver.b((check = LabelResolver.a()) * 5 % check != 0 ?  FirebaseStorage$2.b(43, "") : "", 120, 28))) {
                ((RadioButton) offset_switch.getChildAt(4)).setChecked(true);
                offset_switch.getChildAt(4).requestFocus();
            } else if (AppSettings.epgOffset.equalsIgnoreCase(LabelResolver.b((check = LabelResolver.a()) * 4 % check != 0 ?  TextDecoder.b("", 51) : "", 3717, 72))) {
                ((RadioButton) offset_switch.getChildAt(5)).setChecked(true);
                offset_switch.getChildAt(5).requestFocus();
            } else if (AppSettings.epgOffset.equalsIgnoreCase(LabelResolver.b((check = LabelResolver.a()) * 4 % check != 0 ?  FirebaseStorage$2.b(23, "") : "", 204, 49))) {
                ((RadioButton) offset_switch.getChildAt(6)).setChecked(true);
                offset_switch.getChildAt(6).requestFocus();
            } else if (AppSettings.epgOffset.equalsIgnoreCase(LabelResolver.b((check = LabelResolver.a()) * 3 % check != 0 ?  LabelResolver.b("", 109, 75) : "", 200, 4))) {
                ((RadioButton) offset_switch.getChildAt(7)).setChecked(true);
                offset_switch.getChildAt(7).requestFocus();
            } else if (AppSettings.epgOffset.equalsIgnoreCase(LabelResolver.b((check = LabelResolver.a()) * 3 % check != 0 ?  TextDecoder.b("", 16) : "", 230, 19))) {
                ((RadioButton) offset_switch.getChildAt(8)).setChecked(true);
                offset_switch.getChildAt(8).requestFocus();
            } else if (AppSettings.epgOffset.equalsIgnoreCase(LabelResolver.b((check = LabelResolver.a()) * 2 % check == 0 ? "" : StringTable.b(26, ""), 29 + 83, 58))) {
                ((RadioButton) offset_switch.getChildAt(9)).setChecked(true);
                offset_switch.getChildAt(9).requestFocus();
            } else if (AppSettings.epgOffset.equalsIgnoreCase(LabelResolver.b((check = LabelResolver.a()) * 2 % check != 0 ?  TextDecoder.b("", 4) : "", 196, 118))) {
                ((RadioButton) offset_switch.getChildAt(10)).setChecked(true);
                offset_switch.getChildAt(10).requestFocus();
            }

            // The listener is attached only after the initial setChecked, so on first open that
            // programmatic check does not save a value and close the panel.
            offset_switch.setOnCheckedChangeListener((group, checkedId)-> onOffsetChanged(offset_switch,group,checkedId));
        }
        else{
            mainActivity.showActivationRequired();
        }
    }

    /**
     * Saves the chosen EPG offset. The value is the checked button's label text, taken from the
     * group rather than from checkedId, so labels must equal the strings initOffsetRadio compares
     * against or the choice will not be reselected next time.
     */
    private void onOffsetChanged(RadioGroup offset_switch,RadioGroup group, int checkedId) {
        int selectedId = offset_switch.getCheckedRadioButtonId();
        RadioButton radioButton = rootView.findViewById(selectedId);
        String offset = (String) radioButton.getText().toString();

        SharedPreferences.Editor prefsEditor = prefs.edit();
        int check;
        // apply writes the preference asynchronously, while AppSettings.epgOffset is updated at
        // once for code that reads it.
        prefsEditor.putString(LabelResolver.b((check = LabelResolver.a()) * 5 % check != 0 ? TextDecoder.b("", 86) : "", 3, 15), offset).apply();
        AppSettings.epgOffset = offset;

        ViewGroup selectedSourceLayout = rootView.findViewById(R.id.mainEpgSettingsLayout);
        AppUtils.beginSharedAxisTransition(selectedSourceLayout,false);
        offsetSwitchLayout.setVisibility(View.GONE);
        verticalList.setVisibility(View.VISIBLE);
        verticalList.requestFocus();
        EpgSettingsAdapter verticalAdapter = (EpgSettingsAdapter)verticalList.getAdapter();
        // Row 10 is the EPG offset row, whose help text is built in updateSettingText.
        if(verticalAdapter != null)
            verticalAdapter.notifyItemChanged(10);
    }

    /**
     * Opens the scroll offset panel with the stored value preselected; without activation it only
     * shows the activation prompt.
     */
    public void initScrollOffsetRadio() {
         if(AppSettings.isActivated){
             ViewGroup epgScrollOffsetSettingsLayout = rootView.findViewById(R.id.mainEpgSettingsLayout);
             AppUtils.beginSharedAxisTransition(epgScrollOffsetSettingsLayout,true);
             verticalList.setVisibility(View.GONE);

             rootView.findViewById(R.id.epgScrollOffsetLayout).setVisibility(View.VISIBLE);

             int check;
             // Reads the saved scroll offset, defaulting to 30 when none is stored.
             int offset = prefs.getInt(StringTable.b(12 + 11 + 11 + 12, (check = StringTable.a()) * 5 % check != 0 ?  LabelResolver.b("", 107, 95) : ""), 30);

             int selectedItem = 0;

             // Maps the saved value to a button index in steps of 15 from 15 up: 10 gives 0, 15
             // gives 1, 30 gives 2, 45 gives 3 and so on to 120, which gives 8. Any other value
             // falls to index 0.
             switch (offset){
                 case 10:
                     selectedItem = 0;
                     break;
                 case 15:
                     selectedItem = 1;
                     break;
                 case 30:
                     selectedItem = 2;
                     break;
                 case 45:
                     selectedItem = 3;
                     break;
                 case 60:
                     selectedItem = 4;
                     break;
                 case 75:
                     selectedItem = 5;
                     break;
                 case 90:
                     selectedItem = 6;
                     break;
                 case 105:
                     selectedItem = 7;
                     break;
                 case 120:
                     selectedItem = 8;
                     break;
             }


             // As in initOffsetRadio, the button is checked before the listener is attached, so
             // opening the panel does not save and close it.
             RadioGroup radioGroup = rootView.findViewById(R.id.scrollOffsetRadioGroup);
             ((RadioButton)radioGroup.getChildAt(selectedItem)).setChecked(true);
             radioGroup.getChildAt(selectedItem).requestFocus();
             radioGroup.setOnCheckedChangeListener((group, checkedId)-> onScrollOffsetChanged(radioGroup,group,checkedId));
         }else {
             mainActivity.showActivationRequired();
         }
    }

    /**
     * Saves the chosen scroll offset in SharedPreferences and in AppSettings.epgScrollOffset, then
     * returns to the list.
     */
    private void onScrollOffsetChanged(RadioGroup scrollOffsetRadioGroup, RadioGroup group, int checkedId) {
        int selectedId = scrollOffsetRadioGroup.getCheckedRadioButtonId();
        RadioButton radioButton = rootView.findViewById(selectedId);
        String offset = (String) radioButton.getText().toString();
        int check;
        // Removes a fixed suffix from the label; what remains must be a bare integer, or parseInt
        // below throws NumberFormatException.
        offset = offset.replace(LabelResolver.b((check = LabelResolver.a()) * 2 % check == 0 ? "" : StringTable.b(11, ""), 200, 103), "");

        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt(LabelResolver.b((check = LabelResolver.a()) * 2 % check == 0 ? "" : StringDecoder.b("", 66), 146, 9), Integer.parseInt(offset)).apply();
        AppSettings.epgScrollOffset = Integer.parseInt(offset);

        ViewGroup selectedSourceLayout = rootView.findViewById(R.id.mainEpgSettingsLayout);
        AppUtils.beginSharedAxisTransition(selectedSourceLayout,false);
        rootView.findViewById(R.id.epgScrollOffsetLayout).setVisibility(View.GONE);
        verticalList.setVisibility(View.VISIBLE);
        verticalList.requestFocus();

        EpgSettingsAdapter verticalAdapter = (EpgSettingsAdapter)verticalList.getAdapter();
        if(verticalAdapter != null)
            verticalAdapter.notifyItemChanged(5);
    }

    /**
     * Persists a toggle from the list by row position and mirrors it into the matching AppSettings
     * flag. Positions 3, 4, 6, 7, 8 and 9 are handled; any other position does nothing. The
     * adapter argument is only null-checked.
     */
    public void applyBooleanSetting(EpgSettingsAdapter verticalAdapter, boolean checked, int position) {
        Objects.requireNonNull(verticalAdapter);
        int check;
        if(position == 4){
            prefs.edit().putBoolean(StringTable.b(45 + 23 + 68, (check = StringTable.a()) * 5 % check != 0 ?  TextDecoder.b("", 85) : ""), checked).apply();
            AppSettings.epgTimeBarEnabled = checked;
        }
        else if(position == 6){
            prefs.edit().putBoolean(StringTable.b(48 + 48 + 99 + 99, (check = StringTable.a()) * 5 % check == 0 ? "" : TextDecoder.b("", 37)), checked).apply();
            AppSettings.epgScrollingEnabled = checked;
        }
        else if(position == 7){
            prefs.edit().putBoolean(StringTable.b(35 + 11 + 35 + 11, (check = StringTable.a()) * 5 % check != 0 ?  TextDecoder.b("", 101) : ""), checked).apply();
            AppSettings.nextEpgForFocused = checked;
        }
        else if(position == 8){
            // Rounded logos need activation; without it nothing is saved and only the activation
            // prompt shows.
            if(AppSettings.isActivated) {
                Toast.makeText(context, StringTable.b(329, (check = StringTable.a()) * 3 % check == 0 ? "" : StringDecoder.b("", 117)), Toast.LENGTH_SHORT).show();

                ChannelsAdapter channelsAdapter = (ChannelsAdapter) mainActivity.channelsGrid.getAdapter();
                prefs.edit().putBoolean(StringTable.b(61 + 26 + 26 + 61, (check = StringTable.a()) * 3 % check == 0 ? "" : LabelResolver.b("", 59, 18)), checked).apply();
                AppSettings.roundedChannelLogos = checked;

                // Redraws the whole channel grid so existing cells pick up the new logo shape.
                if(channelsAdapter != null)
                    channelsAdapter.notifyDataSetChanged();
            }
            else{
                this.mainActivity.showActivationRequired();
            }
        }
        else if(position == 9){
            prefs.edit().putBoolean(StringTable.b(27 + 27 + 83 + 83, (check = StringTable.a()) * 4 % check == 0 ? "" : FirebaseStorage$2.b(53, "")), checked).apply();
            AppSettings.hideChannelNumbers = checked;

            // Pushes the new value into the channel adapter so visible numbers hide or show
            // without a reload.
            if(mainActivity.channelsGrid != null) {
                ChannelsAdapter verticalAdapter1 = (ChannelsAdapter) mainActivity.channelsGrid.getAdapter();
                if(verticalAdapter1 != null)
                    verticalAdapter1.setHideNumbers(AppSettings.hideChannelNumbers);
            }
        }
        else if(position == 3){
            prefs.edit().putBoolean(StringTable.b(20 + 20 + 106 + 106, (check = StringTable.a()) * 2 % check != 0 ?  StringTable.b(97, "") : ""), checked).apply();
            AppSettings.epgCurrentChannelFocus = checked;
        }
    }

    /**
     * Shows the help text for the focused row; positions 0 to 10 each have a text, and any other
     * position leaves the current text unchanged.
     */
    public void updateSettingText(EpgSettingsAdapter verticalAdapter, int position) {
        Objects.requireNonNull(verticalAdapter);

        if(position == 0)
            settingsText.setText(mainActivity.getString(R.string.set_when_playlist_update));
        else if(position == 1)
            settingsText.setText(mainActivity.getString(R.string.add_unlimited_amount_of_epg));

        else if(position == 2)
            settingsText.setText(context.getString(R.string.clear_epg));
        else if(position == 4)
            settingsText.setText(mainActivity.getString(R.string.on_off_epg_time_bar));
        else if(position == 5)
            settingsText.setText(mainActivity.getString(R.string.change_the_offset_in_minutes));
        else if(position == 6)
            settingsText.setText(mainActivity.getString(R.string.on_off_epg_scrolling));

        else if(position == 7)
            settingsText.setText(mainActivity.getString(R.string.on_next_epg_for_focused));
        else if(position == 8)
            settingsText.setText(mainActivity.getString(R.string.on_channels_logos_rounded));
        else if(position == 9)
            settingsText.setText(mainActivity.getString(R.string.hide_channels_numbers));
        else if(position == 10)
            settingsText.setText(context.getString(R.string.epg_offset) + context.getString(R.string.epg_offset_2));
        else if(position == 3)
            settingsText.setText(mainActivity.getString(R.string.epg_current_channel_focus));
    }

    /**
     * Drops the views and the dialog after cancel so this object stops holding the closed dialog's
     * view tree; realm, prefs and the activity are kept. Every view method needs showEpgDialog
     * again after this.
     */
    private void releaseViews(){
        verticalList = null;
        gridView = null;
        rootView = null;
        settingsText = null;
        addButton = null;
        dialog = null;
        sourcesLayout = null;
        offsetSwitchLayout = null;
    }

    /**
     * Opens the playlist update interval panel with the current interval preselected; without
     * activation it only shows the activation prompt.
     */
    public void initPlaylistIntervalRadio() {
        if(AppSettings.isActivated){

            ViewGroup layout = rootView.findViewById(R.id.mainEpgSettingsLayout);
            AppUtils.beginSharedAxisTransition(layout,true);
            verticalList.setVisibility(View.GONE);

            rootView.findViewById(R.id.playlistIntervalLayout).setVisibility(View.VISIBLE);
            int selectedItem = 0;

            // Larger intervals sit at smaller indexes: 24 gives 1, 12 gives 2 and so on down to 2,
            // which gives 7, while -1, set by onPlaylistIntervalChanged for one special label,
            // gives 8. Any other value falls to index 0.
            switch(AppSettings.playlistUpdateInterval){
                case -1:
                    selectedItem = 8;
                    break;
                case 2:
                    selectedItem = 7;
                    break;
                case 4:
                    selectedItem = 6;
                    break;
                case 6:
                    selectedItem = 5;
                    break;
                case 8:
                    selectedItem = 4;
                    break;
                case 10:
                    selectedItem = 3;
                    break;
                case 12:
                    selectedItem = 2;
                    break;
                case 24:
                    selectedItem = 1;
                    break;
            }

            // The button is checked before the listener is attached, so preselection does not
            // trigger a save.
            RadioGroup radioGroup = rootView.findViewById(R.id.playlistIntervalRadioGroup);
            ((RadioButton)radioGroup.getChildAt(selectedItem)).setChecked(true);
            radioGroup.getChildAt(selectedItem).requestFocus();
            radioGroup.setOnCheckedChangeListener((group, checkedId)-> onPlaylistIntervalChanged(radioGroup,group,checkedId));

        }else {
            mainActivity.showActivationRequired();
        }
    }

    /**
     * Turns the chosen label into AppSettings.playlistUpdateInterval, saves it, and returns to the
     * list.
     */
    private void onPlaylistIntervalChanged(RadioGroup radioGroup, RadioGroup group, int checkedId) {
        int selectedId = radioGroup.getCheckedRadioButtonId();
        RadioButton radioButton = rootView.findViewById(selectedId);
        String offset = (String) radioButton.getText().toString();

        int check;
        // One label, compared exactly with a string from TextDecoder.b, stands for -1, the value
        // that initPlaylistIntervalRadio maps back to index 8.
        if(offset.equals(TextDecoder.b((check = TextDecoder.a()) * 4 % check != 0 ? FirebaseStorage$2.b(50, "") : "", 204))){
            AppSettings.playlistUpdateInterval = -1;
        }
        else{
            offset = radioButton.getText().toString();
            // Other labels have a suffix removed and must leave a bare integer, or parseInt throws
            // NumberFormatException before anything is saved.
            offset = offset.replace(TextDecoder.b((check = TextDecoder.a()) * 3 % check != 0 ?  LabelResolver.b("", 24, 105) : "", 200), "");
            AppSettings.playlistUpdateInterval = Integer.parseInt(offset);
        }

        SharedPreferences.Editor prefsEditor = prefs.edit();
        // Unlike the other panels, the static setting is updated before the preference is written.
        prefsEditor.putInt(TextDecoder.b((check = TextDecoder.a()) * 2 % check == 0 ? "" : TextDecoder.b("", 34), 391), AppSettings.playlistUpdateInterval).apply();

        ViewGroup selectedSourceLayout = rootView.findViewById(R.id.mainEpgSettingsLayout);
        AppUtils.beginSharedAxisTransition(selectedSourceLayout,false);
        rootView.findViewById(R.id.playlistIntervalLayout).setVisibility(View.GONE);
        verticalList.setVisibility(View.VISIBLE);
        verticalList.requestFocus();

        // Row 0 is the playlist update row, whose help text is set_when_playlist_update.
        EpgSettingsAdapter verticalAdapter = (EpgSettingsAdapter)verticalList.getAdapter();
        if(verticalAdapter != null)
            verticalAdapter.notifyItemChanged(0);
    }
}
