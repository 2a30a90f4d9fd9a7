/*
 * Hands a click on the source dialog's Add button to PlaybackSettingsDialog.invokeSaveSource,
 * along with the form's fields, the dialog and the clicked view.
 */
package app.settings;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import lists.SourceAdapter;

/** The catch-up source dialog's Add button: saves the source the form describes. */
public class AddSourceClickListener implements View.OnClickListener {

    private final PlaybackSettingsDialog settingsDialog;
    /**
     * The listener keeps the EditText views, not their text, so the save reads what is typed at
     * click time.
     */
    private final EditText nicknameEdit;
    private final EditText portalEdit;
    private final EditText usernameEdit;
    private final EditText passwordEdit;
    private final EditText macEdit;
    /**
     * These arrays are kept by reference, so the save sees any value stored into them after this
     * listener was built.
     */
    private final boolean[] isStalker;
    private final SourceAdapter[] sourceAdapter;
    private final Dialog dialog;

    public AddSourceClickListener(PlaybackSettingsDialog settingsDialog, EditText nicknameEdit, EditText portalEdit,
                                  EditText usernameEdit, EditText passwordEdit, EditText macEdit, boolean[] isStalker,
                                  SourceAdapter[] sourceAdapter, Dialog dialog) {
        this.settingsDialog = settingsDialog;
        this.nicknameEdit = nicknameEdit;
        this.portalEdit = portalEdit;
        this.usernameEdit = usernameEdit;
        this.passwordEdit = passwordEdit;
        this.macEdit = macEdit;
        this.isStalker = isStalker;
        this.sourceAdapter = sourceAdapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PlaybackSettingsDialog.invokeSaveSource(settingsDialog, nicknameEdit, portalEdit, usernameEdit, passwordEdit,
                macEdit, isStalker, sourceAdapter, dialog, v);
    }
}
