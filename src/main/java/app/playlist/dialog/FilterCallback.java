/*
 * Holds the add dialog's form views and flag arrays, and on click passes them all, with the
 * clicked view, to PlaylistAddDialog.submitForm, which does the checking and loading. Nothing is
 * read at construction: the text and switch state submitted are whatever the views hold at click
 * time. The boolean arrays are shared with whoever builds this listener, so flag changes made
 * after construction are also seen at click time.
 */
package app.playlist.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.List;

import playlists.Playlist;

/** The add dialog's Add button: checks the form and loads the playlist. */
public class FilterCallback implements View.OnClickListener {

    private final PlaylistAddDialog addDialog;
    private final View root;
    private final List<Playlist> existingPortals;
    private final Dialog dialog;
    private final LinearLayout stalkerLayout;
    private final EditText stalkerNicknameEdit;
    private final EditText macPortalEdit;
    private final EditText macAddressEdit;
    private final EditText nicknameEdit;
    private final EditText m3uEdit;
    /**
     * These are arrays rather than plain booleans so that the creator's later changes to the flags
     * reach this listener.
     */
    private final boolean[] isXtream;
    private final boolean[] usesPlaylistName;
    private final EditText playlistNameEdit;
    private final EditText epgEdit;
    private final EditText serialNumberEdit;
    private final SwitchMaterial switchIgnoreVod;

    /**
     * The constructor parameters must be assigned to the matching fields. Many are EditTexts, so a
     * swapped pair still compiles but submits the wrong field.
     */
    public FilterCallback(PlaylistAddDialog addDialog, View root, List<Playlist> existingPortals, Dialog dialog,
                          LinearLayout stalkerLayout, EditText stalkerNicknameEdit, EditText macPortalEdit,
                          EditText macAddressEdit, EditText nicknameEdit, EditText m3uEdit, boolean[] isXtream,
                          boolean[] usesPlaylistName, EditText playlistNameEdit, EditText epgEdit,
                          EditText serialNumberEdit, SwitchMaterial switchIgnoreVod) {
        this.addDialog = addDialog;
        this.root = root;
        this.existingPortals = existingPortals;
        this.dialog = dialog;
        this.stalkerLayout = stalkerLayout;
        this.stalkerNicknameEdit = stalkerNicknameEdit;
        this.macPortalEdit = macPortalEdit;
        this.macAddressEdit = macAddressEdit;
        this.nicknameEdit = nicknameEdit;
        this.m3uEdit = m3uEdit;
        this.isXtream = isXtream;
        this.usesPlaylistName = usesPlaylistName;
        this.playlistNameEdit = playlistNameEdit;
        this.epgEdit = epgEdit;
        this.serialNumberEdit = serialNumberEdit;
        this.switchIgnoreVod = switchIgnoreVod;
    }

    @Override
    public void onClick(View v) {
        // The arguments must follow submitForm's parameter order exactly, with the clicked view
        // passed last. As in the constructor, same-typed EditTexts in the wrong order compile but
        // mix up the form's values.
        PlaylistAddDialog.submitForm(addDialog, root, existingPortals, dialog, stalkerLayout, stalkerNicknameEdit,
                macPortalEdit, macAddressEdit, nicknameEdit, m3uEdit, isXtream, usesPlaylistName, playlistNameEdit,
                epgEdit, serialNumberEdit, switchIgnoreVod, v);
    }
}
