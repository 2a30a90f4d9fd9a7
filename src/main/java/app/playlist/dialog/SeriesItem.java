/*
 * Forwards a click on the add dialog's type button to PlaylistAddDialog.openPortalLayout. It hands
 * on the dialog, both form layouts, the root view, the three input layouts, the nickname field and
 * the clicked view. It also passes two boolean arrays held by reference, so a flag written through
 * them is seen by everyone who holds the same array.
 */
package app.playlist.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

/** The add dialog's Xtream type button: opens the Xtream form. */
public class SeriesItem implements View.OnClickListener {

    private final PlaylistAddDialog addDialog;
    private final LinearLayout stalkerLayout;
    private final LinearLayout xcLayout;
    private final View root;
    private final TextInputLayout portalInputLayout;
    private final TextInputLayout usernameInputLayout;
    private final TextInputLayout passwordInputLayout;
    /**
     * Arrays rather than plain booleans, so that a write made inside openPortalLayout reaches the
     * same flag the dialog reads; this listener itself never reads or writes them.
     */
    private final boolean[] usesPlaylistName;
    private final boolean[] isXtream;
    private final EditText nicknameEdit;

    public SeriesItem(PlaylistAddDialog addDialog, LinearLayout stalkerLayout, LinearLayout xcLayout, View root,
                      TextInputLayout portalInputLayout, TextInputLayout usernameInputLayout,
                      TextInputLayout passwordInputLayout, boolean[] usesPlaylistName, boolean[] isXtream,
                      EditText nicknameEdit) {
        this.addDialog = addDialog;
        this.stalkerLayout = stalkerLayout;
        this.xcLayout = xcLayout;
        this.root = root;
        this.portalInputLayout = portalInputLayout;
        this.usernameInputLayout = usernameInputLayout;
        this.passwordInputLayout = passwordInputLayout;
        this.usesPlaylistName = usesPlaylistName;
        this.isXtream = isXtream;
        this.nicknameEdit = nicknameEdit;
    }

    @Override
    public void onClick(View v) {
        PlaylistAddDialog.openPortalLayout(addDialog, stalkerLayout, xcLayout, root, portalInputLayout, usernameInputLayout,
                passwordInputLayout, usesPlaylistName, isXtream, nicknameEdit, v);
    }
}
