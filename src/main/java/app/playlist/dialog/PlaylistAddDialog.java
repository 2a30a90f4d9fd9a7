/*
 * Runs a full-screen dialog that adds a playlist source in one of several ways: an M3U link, a
 * local M3U file, a portal login with username and password, a MAC-address portal, a preconfigured
 * portal chosen from a list when a managed build flag is set, or a playlist entered elsewhere and
 * delivered through a Firestore document. show inflates the layout and calls bindViews, which
 * wires the type buttons and the add button and asks a Firebase callable function for a code that
 * is shown as text and as a QR image. Each path builds a Playlist, rejects duplicate or
 * pattern-matching names, and passes it to loadPlaylists. loadPlaylists starts a SourceRepository
 * load and locks the dialog until onSaveResult reports the outcome. The fields rootView, dialog
 * and portals, set in show, are shared by every later callback, so show must run before any other
 * public method.
 */
package app.playlist.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;

import adapters.ManagedPortal;
import adapters.ManagedPortalAdapter;
import adapters.PlaylistAdapter;

import main.AppSettings;

import cipher.TextCipher;

import codec.StringCodec;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.core.InfaHandler;
import com.gardario.im.maxxonline.R;
import com.gardario.im.playlists.AddPlaylistModule$IOException;
import com.gardario.im.util.views.ImVerticalList;

import config.BuildFlags;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import logging.Logger;

import managed.ManagedPortalStore;

import playlists.Playlist;

import qrcode.QrCodeGenerator;

import resources.ResourceText;

import scramble.Scrambler;

import codec.StringDecoder;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSwitch;

import app.dialogs.AppUtils;
import util.DisplayUtils;
import util.SessionUtils;

public class PlaylistAddDialog {

    /**
     * Set only in loadPlaylists, so onSaveResult must not run before a load has started.
     */
    private VerticalGridView playlistGrid;
    private PlaylistAdapter adapter;
    /**
     * Backing list of the progress grid's adapter. A fresh list is created on each loadPlaylists
     * call, and addName needs that call to have happened first.
     */
    private List<String> names;
    /**
     * Layout inflated by show. It is read by the asynchronous code and snapshot callbacks and by
     * the public entry points.
     */
    private View rootView;
    private Dialog dialog;
    /**
     * The list of existing playlists given to show. addLocalFile and the snapshot path use it for
     * duplicate checks, and onSaveResult uses it to choose between a first-time default load and a
     * reload.
     */
    private List<Playlist> portals;
    private AccountSwitcher accountSwitcher;
    /**
     * Base URL of the portal picked in onManagedPortalSelected. It stays empty until a pick is
     * made, and both managed branches of saveForm copy it into the new Playlist.
     */
    private String url = "";
    /**
     * Listener on the Firestore document of the code currently shown. showCode replaces it, and
     * onDialogCancel removes it.
     */
    private ListenerRegistration registration = null;
    /**
     * Set to true when the code document reports the waiting status in onPortalSnapshot.
     */
    private boolean pending = false;
    private final Context context;
    private final Activity activity;
    private Realm realm;

    public PlaylistAddDialog(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        // The activity must be an AppSettings, or this cast throws ClassCastException. Many later
        // methods repeat the same cast.
        this.realm = ((AppSettings) activity).realm;
    }

    /**
     * Detaches the code-document listener, so later snapshots no longer change the views of a
     * dialog that has been closed. The account switcher is refreshed only if the type chooser was
     * showing at the moment of cancel.
     */
    private void onDialogCancel(View root, DialogInterface dialog) {
        if (registration != null) {
            registration.remove();
        }
        // The type chooser is visible when the user has not yet opened one of the entry forms.
        View layout = root.findViewById(R.id.playlistTypeScrollView);
        if (layout.getVisibility() == View.VISIBLE) {
            if (accountSwitcher != null)
                accountSwitcher.refresh();
        }
    }

    /**
     * Shared checks for playlists that do not come from the typed form: local files in
     * addLocalFile and portals delivered by the code document. Adding is allowed only when no
     * playlists exist yet or AppSettings.unlimitedPlaylists is set. With one existing playlist and
     * the flag off, the upgrade prompt is shown instead. Every rejection shows a toast and calls
     * showTypeButtons to restore the code screen.
     */
    private void validateAndSave(Playlist playlist, View root, List<Playlist> existingPortals, Dialog dialog) {
        if (existingPortals.isEmpty() ||
                AppSettings.unlimitedPlaylists ||
                (!existingPortals.isEmpty() && AppSettings.unlimitedPlaylists)) {
            boolean exists = false;

            // Duplicate names are matched case-insensitively. A new playlist named "Sports" is
            // rejected when "sports" already exists.
            for (Playlist p : existingPortals) {
                if (p.getName().equalsIgnoreCase(playlist.getName())) {
                    exists = true;
                    break;
                }
            }

            if (!exists) {

                if (playlist.getUrl() != null) {

                    if (!playlist.getUrl().substring(playlist.getUrl().length() - 1).equals("")) {

                        playlist.setUrl(playlist.getUrl() + "");
                    }
                }

                // find searches anywhere in the name, not the whole name, and ignores case. Any
                // match rejects the playlist before anything is loaded.
                Pattern pattern = Pattern.compile(TextCipher.decode("", 1311), Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(playlist.getName());

                if (matcher.find()) {
                    Toast.makeText(context, TextCipher.decode("", 132), Toast.LENGTH_LONG).show();

                    showTypeButtons();

                } else {

                    // A null or empty EPG URL is accepted. Only a non-empty value has to satisfy
                    // Android's Patterns.WEB_URL.
                    if (playlist.getEpgUrl() != null && !playlist.getEpgUrl().isEmpty()) {

                        if (!Patterns.WEB_URL.matcher(playlist.getEpgUrl()).matches()) {

                            Toast.makeText(context, TextCipher.decode("", 214), Toast.LENGTH_LONG).show();

                            showTypeButtons();

                            // Returning here skips loadPlaylists, so nothing is saved when the EPG
                            // URL is not a web URL.
                            return;
                        }
                    }

                    // These paths have no ignore-VOD switch, so the flag is always cleared.
                    playlist.setIgnoreVod(false);
                    loadPlaylists(playlist, root, dialog);
                }

            } else {
                showTypeButtons();
                Toast.makeText(context, TextCipher.decode("", 322), Toast.LENGTH_SHORT).show();
            }

        } else {
            ((AppSettings) activity).showUpgradePrompt();
        }
    }

    /**
     * Shows a code received from requestCode. It hides both spinners, sets the code text and a
     * 300dp-square QR image of a fixed prefix followed by the code, then observes the Firestore
     * document with that code as its id. An empty code returns at once and leaves the spinners
     * running.
     */
    private void showCode(String code) {
        if (code.isEmpty()) {
            return;
        }

        rootView.findViewById(R.id.qrProgressBar).setVisibility(View.GONE);
        rootView.findViewById(R.id.codeProgressBar).setVisibility(View.GONE);

        ImageView qrImageView = rootView.findViewById(R.id.qrImageView);
        TextView codeTextView = rootView.findViewById(R.id.codeTextView);

        String qrContent = FirebaseStorage$2.b(324, "") + code;
        // dpToPx turns the 300dp size into pixels for this screen, so the QR image is the same
        // physical size across densities.
        int size = DisplayUtils.dpToPx(300, context);

        Bitmap bitmap = QrCodeGenerator.from(qrContent)
                .withSize(size, DisplayUtils.dpToPx(300, context))
                .toBitmap();

        qrImageView.setImageBitmap(bitmap);
        codeTextView.setText(code);

        FirebaseFirestore firestore = AppSettings.firestore;
        DocumentReference docRef = firestore.collection(FirebaseStorage$2.b(190, "")).document(code);

        // The previous listener is removed before the new one is stored, so at most one code
        // document is observed at a time.
        if (registration != null) {
            registration.remove();
        }

        // Each snapshot of the document, including the first one delivered on attach, goes to
        // onPortalSnapshot together with the views and reference it needs.
        registration = docRef.addSnapshotListener(
                (snapshot, e) -> onPortalSnapshot(qrImageView, codeTextView, docRef, snapshot, e));
    }

    /**
     * Undoes the waiting state set in onPortalSnapshot. It brings back the type buttons, labels,
     * QR image and code text, and hides the progress bar and its caption. The add paths call it
     * after a rejection, and onSaveResult calls it after a failed load.
     */
    private void showTypeButtons() {
        rootView.findViewById(R.id.stalkerTypeButton).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.m3uTypeButton).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.xcTypeButton).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.divider10).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.textView46).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.textView47).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.textView48).setVisibility(View.VISIBLE);

        rootView.findViewById(R.id.textView45).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.textView40).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.qrImageView).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.codeTextView).setVisibility(View.VISIBLE);

        rootView.findViewById(R.id.progressBar).setVisibility(View.GONE);
        rootView.findViewById(R.id.textView52).setVisibility(View.GONE);
    }

    /**
     * Static entry that lets code outside the class, given an instance, open the portal-login
     * form. It forwards every argument unchanged to the private showPortalLayout.
     */
    public static void openPortalLayout(PlaylistAddDialog addDialog, LinearLayout stalkerLayout, LinearLayout xcLayout,
                                        View root, TextInputLayout portalInputLayout,
                                        TextInputLayout usernameInputLayout, TextInputLayout passwordInputLayout,
                                        boolean[] usesPlaylistName, boolean[] isXtream, EditText nicknameEdit, View v) {
        addDialog.showPortalLayout(stalkerLayout, xcLayout, root, portalInputLayout, usernameInputLayout,
                passwordInputLayout, usesPlaylistName, isXtream, nicknameEdit, v);
    }

    /**
     * Static entry to the private saveForm. The raw existingPortals list must hold only Playlist
     * elements, because saveForm iterates over it as Playlist.
     */
    public static void submitForm(PlaylistAddDialog addDialog, View root, List existingPortals, Dialog dialog,
                                  LinearLayout stalkerLayout, EditText stalkerNicknameEdit, EditText macPortalEdit,
                                  EditText macAddressEdit, EditText nicknameEdit, EditText m3uEdit,
                                  boolean[] isXtream, boolean[] usesPlaylistName, EditText playlistNameEdit,
                                  EditText epgEdit, EditText serialNumberEdit, SwitchMaterial switchIgnoreVod,
                                  View v) {
        addDialog.saveForm(root, existingPortals, dialog, stalkerLayout, stalkerNicknameEdit, macPortalEdit,
                macAddressEdit, nicknameEdit, m3uEdit, isXtream, usesPlaylistName, playlistNameEdit, epgEdit,
                serialNumberEdit, switchIgnoreVod, v);
    }

    /**
     * Finds the form views and attaches listeners. usesPlaylistName and isXtream are one-element
     * arrays because lambdas can capture only effectively final locals, and the arrays let every
     * listener read and change the same flags. Any exception is printed and ends binding early, so
     * requestCode is not reached and no code is shown.
     */
    private void bindViews(View root, List<Playlist> existingPortals, final Dialog dialog, final Context context) {
        boolean[] usesPlaylistName = {false};
        boolean[] isXtream = {false};

        try {

            SwitchMaterial switchIgnoreVod = ((ImSwitch) root.findViewById(R.id.ignoreVodSwitch)).getSwitch();

            ImVerticalList verticalList = root.findViewById(R.id.playlistPortalsVerticalGridView);

            // In managed builds the preconfigured portal list replaces both the chooser and the
            // form. When both flags are set, the list is built from the Xtream portals.
            if (BuildFlags.xtreamManaged || BuildFlags.stalkerManaged) {
                verticalList.setVisibility(View.VISIBLE);

                root.findViewById(R.id.managedPortalsLayout).setVisibility(View.VISIBLE);
                root.findViewById(R.id.mainScrollView).setVisibility(View.GONE);
                root.findViewById(R.id.playlistTypeScrollView).setVisibility(View.GONE);

                // The adapter receives this instance, which is how a selected row can come back
                // into onManagedPortalSelected.
                verticalList.setAdapter(new ManagedPortalAdapter(BuildFlags.xtreamManaged
                        ? ManagedPortalStore.getInstance().xtreamPortals
                        : ManagedPortalStore.getInstance().stalkerPortals, context, PlaylistAddDialog.this));
                verticalList.requestFocus();
                verticalList.setSelectedPosition(0);
            }

            final TextInputLayout portalInputLayout = root.findViewById(R.id.playlistPortalTextInputLayout);
            final TextInputLayout usernameInputLayout = root.findViewById(R.id.playlistTextUsernameTextInputLayout);
            final TextInputLayout passwordInputLayout = root.findViewById(R.id.playlistTextPasswordTextInputLayout);

            final EditText macPortalEdit = root.findViewById(R.id.macPortalTextEdit);
            final EditText macAddressEdit = root.findViewById(R.id.macAddressTextEdit);

            final EditText stalkerNicknameEdit = root.findViewById(R.id.stalkerNickNameEdit);

            final EditText serialNumberEdit = root.findViewById(R.id.serialNumberTextEdit);

            final EditText localNicknameEdit = root.findViewById(R.id.localNicknameEdit);

            EditText localEpgEdit = root.findViewById(R.id.localEpgEdit);

            final ImMenuItem m3uTypeButton = root.findViewById(R.id.m3uTypeButton);
            final ImMenuItem m3uLocalTypeButton = root.findViewById(R.id.m3uLocalTypeButton);
            final ImMenuItem xcTypeButton = root.findViewById(R.id.xcTypeButton);
            final ImMenuItem stalkerTypeButton = root.findViewById(R.id.stalkerTypeButton);

            final ImMenuItem chooseFileButton = root.findViewById(R.id.chooseFileButton);

            final LinearLayout stalkerLayout = root.findViewById(R.id.stalkerPlaylistLayout);
            final LinearLayout xcLayout = root.findViewById(R.id.xcPlaylistLayout);
            final LinearLayout m3uLocalLayout = root.findViewById(R.id.m3uLocalLayout);

            final EditText nicknameEdit = root.findViewById(R.id.nicknameEdit);
            final EditText m3uEdit = root.findViewById(R.id.m3uEdit);
            final EditText epgEdit = root.findViewById(R.id.epgEdit);
            final EditText playlistNameEdit = root.findViewById(R.id.playlistNameEdit);

            // The serial number field is filled in advance from AppSettings.serialNumber. The
            // Stalker branch of saveForm reads it back from this field.
            serialNumberEdit.setText(AppSettings.serialNumber);
            final Button addButton = root.findViewById(R.id.addButton);

            // The SeriesItem listener object receives this instance and the same views and flag
            // arrays that openPortalLayout takes.
            xcTypeButton.setOnClickListener(new SeriesItem(this, stalkerLayout, xcLayout, root, portalInputLayout, usernameInputLayout, passwordInputLayout, usesPlaylistName, isXtream, nicknameEdit));

            // The M3U-link button reuses the same xcLayout fields as the portal login.
            // showXtreamLayout only changes their hints and clears isXtream.
            m3uTypeButton.setOnClickListener(view -> showXtreamLayout(stalkerLayout, xcLayout, root, portalInputLayout, usernameInputLayout, passwordInputLayout, isXtream, nicknameEdit, view));

            m3uLocalTypeButton.setOnClickListener(view -> showM3uLayout(stalkerLayout, xcLayout, m3uLocalLayout, root, isXtream, localNicknameEdit, view));

            stalkerTypeButton.setOnClickListener(view -> {
                showStalkerLayout(stalkerLayout, xcLayout, usesPlaylistName, isXtream, switchIgnoreVod, root, stalkerNicknameEdit, view);
            });

            chooseFileButton.setOnClickListener(v -> pickFile(v));

            // The FilterCallback listener receives the full set of views and flags that submitForm
            // forwards to saveForm.
            addButton.setOnClickListener((new FilterCallback(this, root, existingPortals, dialog, stalkerLayout, stalkerNicknameEdit, macPortalEdit, macAddressEdit, nicknameEdit, m3uEdit, isXtream, usesPlaylistName, playlistNameEdit, epgEdit, serialNumberEdit, switchIgnoreVod)));

            // A new code is requested each time views are bound, which means once per show.
            requestCode();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The callable's result data, converted with toString, is used as the code. Any exception, for
     * example when the data is null, is swallowed, so no code appears and the spinners keep
     * turning.
     */
    private void onCodeResult(HttpsCallableResult result) {
        try {
            String code = result.getData().toString();
            showCode(code);
        } catch (Exception e) {
        }
    }

    private static void onError(Exception e) {
        e.printStackTrace();
    }

    /**
     * Puts the shared xcLayout into portal-login mode. It shows the playlist-name row and the
     * ignore-VOD switch, and sets the portal, username and password hints. It sets isXtream to
     * true, which makes saveForm read these three fields as server URL, username and password, and
     * require a playlist name. Finally it swaps the chooser for the form and moves focus to the
     * name row.
     */
    private void showPortalLayout(LinearLayout stalkerLayout, LinearLayout xcLayout, View root,
                                  TextInputLayout portalInputLayout, TextInputLayout usernameInputLayout,
                                  TextInputLayout passwordInputLayout, boolean[] usesPlaylistName, boolean[] isXtream,
                                  EditText nicknameEdit, View v) {

        Logger.log(StringCodec.decode("", 322));
        stalkerLayout.setVisibility(View.GONE);
        xcLayout.setVisibility(View.VISIBLE);
        root.findViewById(R.id.portalPlaylistNameLayout).setVisibility(View.VISIBLE);
        root.findViewById(R.id.ignoreVodSwitch).setVisibility(View.VISIBLE);
        portalInputLayout.setHint(context.getString(R.string.k));
        usernameInputLayout.setHint(ResourceText.getString(R.string.xz));
        passwordInputLayout.setHint(context.getString(R.string.x));
        usesPlaylistName[0] = false;
        isXtream[0] = true;
        // Moving up from the first field leads to the playlist-name row, which sits above it only
        // in this mode.
        nicknameEdit.setNextFocusUpId(R.id.portalPlaylistNameLayout);
        AppUtils.setChildrenFocusable(root.findViewById(R.id.linearLayout2), true);
        root.findViewById(R.id.playlistTypeScrollView).setVisibility(View.GONE);
        root.findViewById(R.id.mainScrollView).setVisibility(View.VISIBLE);
        ((LinearLayout) root.findViewById(R.id.portalPlaylistNameLayout)).requestFocus();
    }

    /**
     * M3U-link mode of the same xcLayout. The playlist-name row is hidden and isXtream is cleared,
     * so saveForm reads nickname, M3U URL and EPG URL from the same three fields. usesPlaylistName
     * is left as it was.
     */
    private void showXtreamLayout(LinearLayout stalkerLayout, LinearLayout xcLayout, View root,
                                  TextInputLayout portalInputLayout, TextInputLayout usernameInputLayout,
                                  TextInputLayout passwordInputLayout, boolean[] isXtream, EditText nicknameEdit, View v) {

        stalkerLayout.setVisibility(View.GONE);
        xcLayout.setVisibility(View.VISIBLE);
        root.findViewById(R.id.portalPlaylistNameLayout).setVisibility(View.GONE);
        root.findViewById(R.id.ignoreVodSwitch).setVisibility(View.VISIBLE);
        portalInputLayout.setHint(context.getString(R.string.ax));
        usernameInputLayout.setHint(context.getString(R.string.za));
        passwordInputLayout.setHint(context.getString(R.string.hgj));
        isXtream[0] = false;
        AppUtils.setChildrenFocusable(root.findViewById(R.id.linearLayout2), true);
        root.findViewById(R.id.playlistTypeScrollView).setVisibility(View.GONE);
        root.findViewById(R.id.mainScrollView).setVisibility(View.VISIBLE);
        nicknameEdit.requestFocus();
    }

    /**
     * Local-file mode. The ignore-VOD switch is hidden because addLocalFile goes through
     * validateAndSave, which always clears that flag.
     */
    private static void showM3uLayout(LinearLayout stalkerLayout, LinearLayout xcLayout, LinearLayout m3uLocalLayout,
                                      View root, boolean[] isXtream, EditText localNicknameEdit, View v) {
        stalkerLayout.setVisibility(View.GONE);
        xcLayout.setVisibility(View.GONE);
        m3uLocalLayout.setVisibility(View.VISIBLE);
        root.findViewById(R.id.ignoreVodSwitch).setVisibility(View.GONE);
        isXtream[0] = false;
        ViewGroup layout = root.findViewById(R.id.linearLayout2);
        AppUtils.setChildrenFocusable(layout, true);
        root.findViewById(R.id.playlistTypeScrollView).setVisibility(View.GONE);
        root.findViewById(R.id.mainScrollView).setVisibility(View.VISIBLE);
        localNicknameEdit.requestFocus();
    }

    /**
     * Stalker mode. The ignore-VOD switch is unchecked and hidden, so saveForm always stores
     * ignoreVod as false for this type.
     */
    private static void showStalkerLayout(LinearLayout stalkerLayout, LinearLayout xcLayout, boolean[] usesPlaylistName,
                                          boolean[] isXtream, SwitchMaterial switchIgnoreVod, View root,
                                          EditText stalkerNicknameEdit, View v) {
        stalkerLayout.setVisibility(View.VISIBLE);
        xcLayout.setVisibility(View.GONE);

        usesPlaylistName[0] = false;
        isXtream[0] = false;
        switchIgnoreVod.setChecked(false);
        root.findViewById(R.id.ignoreVodSwitch).setVisibility(View.GONE);
        AppUtils.setChildrenFocusable(root.findViewById(R.id.linearLayout2), true);
        root.findViewById(R.id.playlistTypeScrollView).setVisibility(View.GONE);
        root.findViewById(R.id.mainScrollView).setVisibility(View.VISIBLE);
        stalkerNicknameEdit.requestFocus();
    }

    /**
     * Registers this instance on the activity before the chooser starts, so the result for request
     * code 10 can be routed back to addLocalFile. The intent's action and MIME type both come from
     * the b helper.
     */
    private void pickFile(View v) {
        Intent chooseFile = new Intent(FirebaseStorage$2.b(270, ""));
        chooseFile.setType(FirebaseStorage$2.b(166, ""));
        ((AppSettings) activity).playlistAddDialog = this;
        activity.startActivityForResult(chooseFile, 10);
    }

    /** The file pickFile asked for (request 10): added as a local playlist with the local form's name and EPG. */
    public void addLocalFile(Uri file) {
        // The file's URI string becomes the M3U URL, so loadPlaylists treats it like a link,
        // because neither the Xtream flag nor the Stalker flag is set.
        Playlist tmpPlaylist = new Playlist();
        tmpPlaylist.setName(((EditText) rootView.findViewById(R.id.localNicknameEdit)).getText().toString());
        tmpPlaylist.setEpgUrl(((EditText) rootView.findViewById(R.id.localEpgEdit)).getText().toString());
        tmpPlaylist.setM3uUrl(file.toString());
        validateAndSave(tmpPlaylist, rootView, portals, dialog);
    }

    /**
     * Handles the add button, with one branch per build mode. The managed Xtream branch needs
     * username, password and nickname, and takes its URL from the selected portal. The managed
     * Stalker branch needs nickname and MAC, and takes its serial from AppSettings. The unmanaged
     * branch decides the playlist type from which layout is visible and from isXtream. Every
     * branch rejects a duplicate or pattern-matching name with a toast and otherwise hands the
     * playlist to loadPlaylists.
     */
    private void saveForm(View root, List<Playlist> existingPortals,
                          Dialog dialog, LinearLayout stalkerLayout,
                          EditText stalkerNicknameEdit, EditText macPortalEdit, EditText macAddressEdit,
                          EditText nicknameEdit, EditText m3uEdit, boolean[] isXtream, boolean[] usesPlaylistName,
                          EditText playlistNameEdit, EditText epgEdit, EditText serialNumberEdit,
                          SwitchMaterial switchIgnoreVod,
                          View v) {

        if (BuildFlags.xtreamManaged) {
            final EditText managedUsernameEdit = root.findViewById(R.id.xcManagedUsernameEdit);
            final EditText managedPasswordEdit = root.findViewById(R.id.xcManagedPasswordEdit);
            final EditText managedNicknameEdit = root.findViewById(R.id.xcManagedNicknameEdit);
            String username = managedUsernameEdit.getText().toString();
            String password = managedPasswordEdit.getText().toString();
            String nickname = managedNicknameEdit.getText().toString();

            // An empty field ends the method with a toast, and nothing is saved.
            if (username.isEmpty() || password.isEmpty() || nickname.isEmpty()) {
                Toast.makeText(context, Scrambler.decode("", 178, 119), Toast.LENGTH_SHORT).show();
                return;
            }

            // The managed branches compare names exactly, with case, unlike the unmanaged branch.
            // Here "Home" can be added next to an existing "home".
            boolean exists = false;

            for (Playlist p : existingPortals) {
                if (p.getName().equals(nickname)) {
                    exists = true;
                    break;
                }
            }

            if (!exists) {

                Playlist tmpPlaylist = new Playlist();
                tmpPlaylist.setName(nickname);
                tmpPlaylist.setXtream(true);
                tmpPlaylist.setUsername(username);
                tmpPlaylist.setPassword(password);
                // url is still empty if no managed portal has been selected.
                tmpPlaylist.setUrl(url);

                Pattern pattern = Pattern.compile(Scrambler.decode("", 5, 106), Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(tmpPlaylist.getName());

                if (matcher.find()) {
                    Toast.makeText(context, Scrambler.decode("", -37, 87), Toast.LENGTH_LONG).show();
                } else {
                    loadPlaylists(tmpPlaylist, root, dialog);
                }

            } else {
                Toast.makeText(context, Scrambler.decode("", 136, 63), Toast.LENGTH_SHORT).show();
            }

        } else if (BuildFlags.stalkerManaged) {
            final EditText stalkerManagedNicknameEdit = root.findViewById(R.id.stalkerManagedNicknameEdit);
            final EditText stalkerManagedMacEdit = root.findViewById(R.id.stalkerManagedMacEdit);
            String mac = stalkerManagedMacEdit.getText().toString();
            String nickname = stalkerManagedNicknameEdit.getText().toString();

            // Both the nickname and the MAC must be non-empty. The serial number is not checked
            // because it is read from settings.
            if (nickname.isEmpty() || mac.isEmpty()) {
                Toast.makeText(context, Scrambler.decode("", 94, 49), Toast.LENGTH_SHORT).show();
                return;
            }

            boolean exists = false;

            for (Playlist p : existingPortals) {
                if (p.getName().equals(nickname)) {
                    exists = true;
                    break;
                }
            }

            if (!exists) {

                Playlist tmpPlaylist = new Playlist();
                tmpPlaylist.setName(nickname);
                tmpPlaylist.setStalker(true);
                tmpPlaylist.setUrl(url);
                tmpPlaylist.setMac(mac);
                // The serial comes from AppSettings, not from the form's serial field.
                tmpPlaylist.setSerialNumber(AppSettings.serialNumber);

                Pattern pattern = Pattern.compile(Scrambler.decode("", 120, 68), Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(tmpPlaylist.getName());

                if (matcher.find()) {
                    Toast.makeText(context, Scrambler.decode("", 244, 108), Toast.LENGTH_LONG).show();
                } else {
                    loadPlaylists(tmpPlaylist, root, dialog);
                }

            } else {

                Toast.makeText(context, Scrambler.decode("", 216, 27), Toast.LENGTH_SHORT).show();
            }

        } else {

            // Required fields depend on the visible form. With the Stalker layout visible, the
            // nickname, portal URL and MAC are required. Otherwise the nickname and M3U fields are
            // required, plus the playlist-name field when isXtream or usesPlaylistName is set. In
            // portal-login mode those first two fields hold the server URL and the username.
            if ((stalkerLayout.getVisibility() == View.VISIBLE &&
                    (stalkerNicknameEdit.getText().toString().isEmpty() ||
                            macPortalEdit.getText().toString().isEmpty() ||
                            macAddressEdit.getText().toString().isEmpty())) ||
                    (stalkerLayout.getVisibility() == View.GONE &&
                            (nicknameEdit.getText().toString().isEmpty() ||
                                    m3uEdit.getText().toString().isEmpty() ||
                                    ((isXtream[0] || usesPlaylistName[0]) && playlistNameEdit.getText().toString().isEmpty())))) {
                final Toast toast = Toast.makeText(context, Scrambler.decode("", 268, 63), Toast.LENGTH_SHORT);
                toast.show();
                return;
            }

            // Same allowance as in validateAndSave: either no playlists exist yet or unlimited
            // playlists is on, otherwise the upgrade prompt is shown.
            if (existingPortals.isEmpty() ||
                    AppSettings.unlimitedPlaylists ||
                    (!existingPortals.isEmpty() && AppSettings.unlimitedPlaylists)) {

                String nickname = nicknameEdit.getText().toString();
                String m3uUrl = m3uEdit.getText().toString();
                String epgUrl = epgEdit.getText().toString();
                String playlistName = "";
                String portalUrl = macPortalEdit.getText().toString();
                String mac = macAddressEdit.getText().toString();
                String serialNumber = serialNumberEdit.getText().toString();

                // The Stalker form has its own nickname field, which replaces the shared one.
                if (stalkerLayout.getVisibility() == View.VISIBLE) {
                    nickname = stalkerNicknameEdit.getText().toString();
                }

                if (usesPlaylistName[0] || isXtream[0]) {
                    playlistName = playlistNameEdit.getText().toString();
                }

                boolean exists = false;

                for (Playlist p : existingPortals) {

                    // The name checked for duplicates is the nickname in M3U and Stalker modes and
                    // the playlist-name field in portal-login mode. A portal named "TV" is
                    // rejected when "tv" already exists.
                    String name = !isXtream[0] && !usesPlaylistName[0] ? nickname : playlistName;

                    if (p.getName().equalsIgnoreCase(name)) {
                        exists = true;
                        break;
                    }
                }

                if (!exists) {

                    if (isXtream[0]) {

                        if (!nickname.substring(nickname.length() - 1).equals("")) {

                            nickname = nickname + "";
                        }
                    } else if (stalkerLayout.getVisibility() == View.VISIBLE &&
                            !portalUrl.substring(portalUrl.length() - 1).equals("")) {

                        portalUrl = portalUrl + "";
                    }

                    Playlist tmpPlaylist = new Playlist();

                    // In portal-login mode the three shared fields map to URL, username and
                    // password, matching the hints set in showPortalLayout. The EPG field
                    // therefore carries the password.
                    if (isXtream[0]) {

                        tmpPlaylist = new Playlist();
                        tmpPlaylist.setXtream(true);
                        tmpPlaylist.setName(playlistName);
                        tmpPlaylist.setUsername(m3uUrl);
                        tmpPlaylist.setPassword(epgUrl);
                        tmpPlaylist.setUrl(nickname);

                    } else if (stalkerLayout.getVisibility() == View.VISIBLE) {

                        tmpPlaylist.setStalker(true);
                        tmpPlaylist.setMac(mac);
                        tmpPlaylist.setSerialNumber(serialNumber);
                        tmpPlaylist.setName(nickname);
                        tmpPlaylist.setUrl(portalUrl);

                    } else {

                        tmpPlaylist.setXtream(false);
                        tmpPlaylist.setName(nickname);
                        tmpPlaylist.setM3uUrl(m3uUrl);
                        tmpPlaylist.setEpgUrl(epgUrl);
                    }

                    // Same name pattern test as the other paths. It runs on the already-built
                    // playlist's name, so in every mode it checks the name that will actually be
                    // saved.
                    Pattern pattern = Pattern.compile(Scrambler.decode("", 93, 116), Pattern.CASE_INSENSITIVE);
                    Matcher matcher = pattern.matcher(tmpPlaylist.getName());

                    if (matcher.find()) {

                        Toast.makeText(context, Scrambler.decode("", 88, 108), Toast.LENGTH_LONG).show();

                    } else {

                        // Only the M3U-link mode validates the EPG value. In portal-login mode
                        // that field holds a password, and the Stalker form has no EPG field.
                        if (stalkerLayout.getVisibility() == View.GONE &&
                                !isXtream[0] &&
                                !epgUrl.isEmpty() &&
                                !Patterns.WEB_URL.matcher(epgUrl).matches()) {

                            Toast.makeText(context, Scrambler.decode("", 208, 79), Toast.LENGTH_LONG).show();

                            return;
                        }

                        // The switch value is used as is. Stalker mode has already forced it off.
                        tmpPlaylist.setIgnoreVod(switchIgnoreVod.isChecked());

                        loadPlaylists(tmpPlaylist, root, dialog);

                    }
                } else {
                    Toast.makeText(context, Scrambler.decode("", 115, 99), Toast.LENGTH_SHORT).show();
                }
            } else {
                ((AppSettings) activity).showUpgradePrompt();
            }
        }
    }

    // Reacts to changes of the document keyed by the displayed code.
    private void onPortalSnapshot(ImageView qrImageView, TextView codeTextView, DocumentReference docRef,
                                  DocumentSnapshot snapshot, FirebaseFirestoreException e) {
        // Errors are printed and the snapshot ignored, while the listener stays registered for
        // later updates.
        if (e != null) {
            e.printStackTrace();
            return;
        }

        String source;
        // The source label only changes the log line. It tells whether the snapshot reflects local
        // writes that are not yet confirmed.
        if (snapshot != null && snapshot.getMetadata().hasPendingWrites()) {
            source = StringDecoder.decode(214, "");
        } else {
            source = StringDecoder.decode(362, "");
        }

        if (snapshot != null && snapshot.exists()) {

            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(204, ""));
            builder.append(source);
            Logger.log(builder.append(StringDecoder.decode(262, "")).append(snapshot.getData()).toString());

            String status = snapshot.getString(StringDecoder.decode(130, ""));

            // The first status value puts the dialog into a waiting state. Chooser, QR image and
            // code are hidden and a progress bar with caption is shown. The early return leaves
            // nothing else to handle until a later snapshot arrives.
            if (status != null && status.equals(StringDecoder.decode(196, ""))) {

                pending = true;

                rootView.findViewById(R.id.stalkerTypeButton).setVisibility(View.GONE);
                rootView.findViewById(R.id.m3uLocalTypeButton).setVisibility(View.GONE);
                rootView.findViewById(R.id.m3uTypeButton).setVisibility(View.GONE);
                rootView.findViewById(R.id.xcTypeButton).setVisibility(View.GONE);
                rootView.findViewById(R.id.divider10).setVisibility(View.GONE);
                rootView.findViewById(R.id.textView46).setVisibility(View.GONE);
                rootView.findViewById(R.id.textView47).setVisibility(View.GONE);
                rootView.findViewById(R.id.textView48).setVisibility(View.GONE);

                rootView.findViewById(R.id.textView45).setVisibility(View.GONE);
                rootView.findViewById(R.id.textView40).setVisibility(View.GONE);
                qrImageView.setVisibility(View.GONE);
                codeTextView.setVisibility(View.GONE);

                rootView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.textView52).setVisibility(View.VISIBLE);

                return;
            }

            // The second status value carries a nested map describing the added portal. A type
            // field selects which keys are read: M3U and EPG URLs, or URL, username and password
            // with the Xtream flag, or URL, MAC and serial with the Stalker flag. Any other type
            // leaves only the name set, and the playlist is loaded as M3U. Every key read must be
            // present, because toString is called on each value.
            if (status != null && status.equals(StringDecoder.decode(65, ""))) {

                Map<String, Object> data = snapshot.getData();
                Map<String, Object> addedPortal = (Map<String, Object>) data.get(StringDecoder.decode(164, ""));
                Playlist tmpPlaylist = new Playlist();
                tmpPlaylist.setName(addedPortal.get(StringDecoder.decode(206, "")).toString());

                String type = addedPortal.get(StringDecoder.decode(2065, "")).toString();

                if (type.equals(StringDecoder.decode(282, ""))) {
                    tmpPlaylist.setM3uUrl(addedPortal.get(StringDecoder.decode(84, "")).toString());
                    tmpPlaylist.setEpgUrl(addedPortal.get(StringDecoder.decode(308, "")).toString());
                } else if (type.equals(StringDecoder.decode(139, ""))) {
                    tmpPlaylist.setUrl(addedPortal.get(StringDecoder.decode(72, "")).toString());
                    tmpPlaylist.setUsername(addedPortal.get(StringDecoder.decode(5, "")).toString());
                    tmpPlaylist.setPassword(addedPortal.get(StringDecoder.decode(196, "")).toString());
                    tmpPlaylist.setXtream(true);
                } else if (type.equals(StringDecoder.decode(238, ""))) {
                    tmpPlaylist.setUrl(addedPortal.get(StringDecoder.decode(174, "")).toString());
                    tmpPlaylist.setMac(addedPortal.get(StringDecoder.decode(5, "")).toString());
                    tmpPlaylist.setSerialNumber(addedPortal.get(StringDecoder.decode(12, "")).toString());
                    tmpPlaylist.setStalker(true);
                }

                // Before the local save, one field is deleted and another is set to a fixed value.
                // The update is sent without waiting for its result.
                Map<String, Object> updates = new HashMap<>();
                updates.put(StringDecoder.decode(294, ""), FieldValue.delete());
                String statusKey = StringDecoder.decode(34, "");
                updates.put(statusKey, StringDecoder.decode(172, ""));

                docRef.update(updates);

                // From here the portal goes through the same limit, duplicate, pattern and EPG
                // checks as a local file.
                validateAndSave(tmpPlaylist, rootView, portals, dialog);
            }
        } else {
            // A missing document is only logged. This is the case before anything has been written
            // under the code.
            Logger.log(StringDecoder.decode(134, ""));
        }
    }

    /**
     * Handles Back and media-close on key down only, and disables focus inside linearLayout2 on
     * every such press. When the entry form is showing and no load is in progress, it returns to
     * the type chooser, or to the managed portal list in managed builds, and consumes the key. In
     * every other case it returns false, so the dialog's default handling, such as cancel, runs.
     */
    private static boolean onBackKey(View root, DialogInterface dialog, int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MEDIA_CLOSE) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {

                AppUtils.setChildrenFocusable(root.findViewById(R.id.linearLayout2), false);

                // A visible playlist grid means loadPlaylists is running. Back then is not
                // consumed here, and while the load runs the dialog is not cancelable.
                if (root.findViewById(R.id.mainScrollView).getVisibility() == View.VISIBLE &&
                        root.findViewById(R.id.playlistRecyclerView).getVisibility() == View.GONE) {
                    if (!BuildFlags.xtreamManaged && !BuildFlags.stalkerManaged) {
                        root.findViewById(R.id.mainScrollView).setVisibility(View.GONE);
                        root.findViewById(R.id.playlistTypeScrollView).setVisibility(View.VISIBLE);
                        root.findViewById(R.id.m3uTypeButton).requestFocus();
                    } else {
                        root.findViewById(R.id.mainScrollView).setVisibility(View.GONE);
                        root.findViewById(R.id.playlistTypeScrollView).setVisibility(View.GONE);
                        root.findViewById(R.id.managedPortalsLayout).setVisibility(View.VISIBLE);
                        ((ImVerticalList) root.findViewById(R.id.playlistPortalsVerticalGridView)).requestFocus();
                    }
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Called with a row chosen from the managed list, and stores its URL for saveForm. For an
     * Xtream portal the list is replaced by the managed login form, which takes focus. Otherwise
     * only the managed Stalker layout is made visible, and the other views keep their visibility.
     */
    public void onManagedPortalSelected(ManagedPortal portal) {

        boolean xtream = portal.isXtream();

        ((TextView) rootView.findViewById(R.id.textView6)).setText(context.getString(R.string.add_your_account_details_to_proceed));
        url = portal.getUrl();
        AppUtils.setChildrenFocusable(rootView.findViewById(R.id.linearLayout2), true);

        if (xtream) {
            (rootView.findViewById(R.id.playlistChoiceLinearLayout)).setVisibility(View.GONE);
            rootView.findViewById(R.id.xcPlaylistLayout).setVisibility(View.GONE);
            rootView.findViewById(R.id.managedPortalsLayout).setVisibility(View.GONE);
            rootView.findViewById(R.id.mainScrollView).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.xcManagedLayout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.xcManagedNicknameEdit).requestFocus();
        } else {
            rootView.findViewById(R.id.stalkerManagedLayout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the switcher that is refreshed after a cancel from the chooser and after a successful
     * save.
     */
    public void setAccountSwitcher(AccountSwitcher accountSwitcher) {
        try {
            this.accountSwitcher = accountSwitcher;
        } catch (AddPlaylistModule$IOException iOException) {
        }
    }

    /**
     * Builds and shows the dialog. rootView and portals are set before bindViews, because
     * bindViews starts the asynchronous code request whose callbacks read rootView. The dialog
     * field is set after show() and is used later by the snapshot path and onSaveResult.
     */
    public void show(List<Playlist> existingPortals) {
        Context context = this.context;

        if (Integer.parseInt("0") == 0) {

            Activity inflaterActivity = activity;
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

            View root = inflaterActivity.getLayoutInflater().inflate(R.layout.playlist_add_dialog, null);

            rootView = root;
            this.portals = existingPortals;

            bindViews(root, existingPortals, dialog, this.context);

            // Managed builds hide the chooser and the shared form and show the managed form that
            // matches the flag. Xtream wins when both flags are set.
            if (BuildFlags.xtreamManaged || BuildFlags.stalkerManaged) {
                (root.findViewById(R.id.playlistChoiceLinearLayout)).setVisibility(View.GONE);
                root.findViewById(R.id.xcPlaylistLayout).setVisibility(View.GONE);
                if (BuildFlags.xtreamManaged) {
                    root.findViewById(R.id.xcManagedLayout).setVisibility(View.VISIBLE);
                } else {
                    root.findViewById(R.id.stalkerManagedLayout).setVisibility(View.VISIBLE);
                }
            }

            dialog.setContentView(root);
            dialog.show();
            this.dialog = dialog;

            // A failure to load the logo is ignored, and the dialog still works without it.
            try {
                AppUtils.loadImage((ImageView) root.findViewById(R.id.logoView), AppSettings.logoUrl, this.context);
            } catch (Exception e) {
            }

            root.findViewById(R.id.m3uTypeButton).requestFocus();

            // Key and cancel listeners capture root, so they always act on this dialog's own
            // views.
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> PlaylistAddDialog.onBackKey(root, dialogInterface, keyCode, event));
            dialog.setOnCancelListener((dialogInterface) -> onDialogCancel(root, dialogInterface));

            // Initial focus goes to the M3U button in normal builds and to the first managed
            // portal otherwise.
            if (!BuildFlags.stalkerManaged && !BuildFlags.xtreamManaged) {
                root.findViewById(R.id.m3uTypeButton).requestFocus();
            } else {
                ImVerticalList verticalList = root.findViewById(R.id.playlistPortalsVerticalGridView);
                verticalList.requestFocus();
                verticalList.setSelectedPosition(0);
            }
            return;
        }

        // Reached only when the check above fails. It marks the session as logged out and sets up
        // the login button on the activity.
        SessionUtils.setLoggedIn(context, false);
        InfaHandler.initLoginBtn(activity);
    }

    /**
     * Sends the device id under a single key to a named Firebase callable. Success shows the
     * returned code through onCodeResult, and failure only prints the exception.
     */
    private void requestCode() {
        Map<String, Object> data = new HashMap<>();
        data.put(FirebaseStorage$2.b(278, ""), AppUtils.getDeviceId());
        FirebaseFunctions functions = FirebaseFunctions.getInstance();
        functions
                .getHttpsCallable(FirebaseStorage$2.b(258, ""))
                .call(data)
                .addOnSuccessListener(this::onCodeResult)
                .addOnFailureListener(PlaylistAddDialog::onError);
    }

    /**
     * Appends a name to the progress list and notifies the adapter. It needs loadPlaylists to have
     * created names and adapter.
     */
    public void addName(String name) {
        try {
            names.add(name);
            adapter.notifyItemInserted(names.size());
        } catch (AddPlaylistModule$IOException iOException) {
        }
    }

    /**
     * Takes the outcome of a load started by loadPlaylists and first restores the cancelability
     * that loadPlaylists removed. On failure the grid is cleared and hidden and the form and
     * chooser come back. On success the new playlist may be selected automatically, and the dialog
     * is cancelled, which also runs onDialogCancel and removes the code listener.
     */
    public void onSaveResult(boolean failed, String portalName, Playlist playlist) {
        dialog.setCancelable(true);

        if (failed) {
            playlistGrid.setAdapter(null);
            Toast.makeText(context, FirebaseStorage$2.b(252, ""), Toast.LENGTH_SHORT).show();
            AppUtils.setChildrenFocusable(rootView.findViewById(R.id.linearLayout2), true);
            rootView.findViewById(R.id.mainLayout).setVisibility(View.VISIBLE);
            playlistGrid.setVisibility(View.GONE);
            showTypeButtons();
        } else {

            if (AppSettings.autoSelectNewPlaylist || AppSettings.autoSelectAnyPlaylist) {

                ((AppSettings) activity).selectPlaylist(playlist, false);
            }

            dialog.cancel();

            // An empty portals list means this is the first playlist. Its name is stored in
            // preferences and the default load runs. Otherwise the existing playlists are reloaded
            // and the account switcher refreshed.
            if (portals.isEmpty()) {

                AppSettings.preferences.edit().putString(FirebaseStorage$2.b(252, ""), portalName).apply();

                ((AppSettings) activity).playlistLoader.loadDefault();

            } else {

                ((AppSettings) activity).playlistLoader.reload(false);

                if (accountSwitcher != null)
                    accountSwitcher.refresh();
            }
        }
    }

    /**
     * Starts loading a playlist only when the repository reports no load in progress, and
     * otherwise shows a toast and does nothing. The dialog is made non-cancelable until
     * onSaveResult, and a new names list and adapter are shown in place of mainLayout. The Xtream
     * flag is tested first, then the Stalker flag, and a playlist with neither, such as a link or
     * a local file URI, is loaded as M3U.
     */
    private void loadPlaylists(Playlist portal, View root, Dialog dialog) {

        if (!SourceRepository.getInstance((AppSettings) activity).loading) {

            dialog.setCancelable(false);

            playlistGrid = root.findViewById(R.id.playlistRecyclerView);
            playlistGrid.setVisibility(View.VISIBLE);

            names = new ArrayList<>();
            adapter = new PlaylistAdapter(names, context);

            playlistGrid.setAdapter(adapter);
            ViewGroup layout = root.findViewById(R.id.linearLayout2);

            AppUtils.setChildrenFocusable(layout, true);
            playlistGrid.setVisibility(View.VISIBLE);
            root.findViewById(R.id.mainLayout).setVisibility(View.GONE);

            if (portal.isXtream()) {
                SourceRepository.getInstance((AppSettings) activity).loadXtream(portal, PlaylistAddDialog.this, ((AppSettings) activity).playlistLoader);
            } else if (portal.isStalker()) {
                SourceRepository.getInstance((AppSettings) activity).loadStalker(portal, PlaylistAddDialog.this, ((AppSettings) activity).playlistLoader);
            } else {
                SourceRepository.getInstance((AppSettings) activity).loadM3u(portal, PlaylistAddDialog.this, ((AppSettings) activity).playlistLoader);
            }
        } else {
            Toast.makeText(context, FirebaseStorage$2.b(3, ""), Toast.LENGTH_LONG).show();
        }
    }
}
