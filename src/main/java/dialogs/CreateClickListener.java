/*
 * Carries everything `DialogFactory.submitRegistration` needs for the backup form's create button:
 * the name and two password fields, the create and backup buttons, the settings JSON, the storage
 * root, the progress and message views, both layouts, the backup list, preferences and settings.
 * `onClick` passes them all, with the clicked view last. Nothing is computed here, so the form's
 * checks and the upload live wholly in the factory method.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.storage.StorageReference;

import org.json.JSONObject;

import java.util.List;

import main.AppSettings;

/** The create button of the encrypted cloud-backup form (DialogFactory.submitRegistration). */
class CreateClickListener implements View.OnClickListener {

    private final EditText nameEdit;
    private final EditText passwordEdit;
    private final EditText password2Edit;
    private final Button createButton;
    private final Context context;
    private final String folderName;
    /**
     * Held by reference: a click submits this object's contents as they are at click time,
     * including any changes made to it after the listener was built.
     */
    private final JSONObject settingsJson;
    private final StorageReference rootReference;
    private final ProgressBar progressBar;
    private final TextView textView;
    private final TextView descView;
    private final LinearLayout secondLayout;
    private final LinearLayout firstLayout;
    private final Button backupButton;
    private final Activity activity;
    private final View view;
    private final Dialog dialog;
    private final String password;
    private final List backups;
    private final SharedPreferences preferences;
    private final AppSettings settings;

    /**
     * The parameter order differs from `BackupClickListener`'s even where the same objects are
     * passed, so each call site must follow this constructor's own order.
     */
    CreateClickListener(EditText nameEdit, EditText passwordEdit, EditText password2Edit, Button createButton, Context context,
                        String folderName, JSONObject settingsJson, StorageReference rootReference, ProgressBar progressBar,
                        TextView textView, TextView descView, LinearLayout secondLayout, LinearLayout firstLayout,
                        Button backupButton, Activity activity, View view, Dialog dialog, String password, List backups,
                        SharedPreferences preferences, AppSettings settings) {
        this.nameEdit = nameEdit;
        this.passwordEdit = passwordEdit;
        this.password2Edit = password2Edit;
        this.createButton = createButton;
        this.context = context;
        this.folderName = folderName;
        this.settingsJson = settingsJson;
        this.rootReference = rootReference;
        this.progressBar = progressBar;
        this.textView = textView;
        this.descView = descView;
        this.secondLayout = secondLayout;
        this.firstLayout = firstLayout;
        this.backupButton = backupButton;
        this.activity = activity;
        this.view = view;
        this.dialog = dialog;
        this.password = password;
        this.backups = backups;
        this.preferences = preferences;
        this.settings = settings;
    }

    @Override
    public void onClick(View clicked) {
        // Same order as the constructor, with the clicked view last; the same-typed neighbours
        // (`EditText`, `TextView`, `LinearLayout`, `Button`) would swap without a type error.
        DialogFactory.submitRegistration(nameEdit, passwordEdit, password2Edit, createButton, context, folderName, settingsJson,
                rootReference, progressBar, textView, descView, secondLayout, firstLayout, backupButton, activity, view, dialog,
                password, backups, preferences, settings, clicked);
    }
}
