/*
 * Carries the state of the cloud backups dialog into a click handler: its layouts, form fields,
 * storage root, progress and message views, button, backup list, password and settings. `onClick`
 * hands all of it, with the clicked view, to `DialogFactory.startPromptFlow`. The listener adds no
 * state of its own, so each click passes the same references it was built with.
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

import java.util.List;

import main.AppSettings;

/** The create-backup button of the cloud backups screen: opens the name and password form (DialogFactory.startPromptFlow). */
class BackupClickListener implements View.OnClickListener {

    private final Activity activity;
    private final SharedPreferences preferences;
    private final LinearLayout firstLayout;
    private final TextView descView;
    private final LinearLayout secondLayout;
    private final EditText nameEdit;
    private final View view;
    private final EditText passwordEdit;
    private final EditText password2Edit;
    private final Context context;
    private final String folderName;
    private final StorageReference rootReference;
    private final ProgressBar progressBar;
    private final TextView textView;
    private final Button createButton;
    private final Dialog dialog;
    private final String password;
    /**
     * A raw `List`, passed through unchanged; its element type is not fixed here.
     */
    private final List backups;
    private final AppSettings settings;

    /**
     * Views, preferences and the list are kept by reference, so whatever `startPromptFlow` does to
     * them shows in the same dialog and in any other holder of those objects.
     */
    BackupClickListener(Activity activity, SharedPreferences preferences, LinearLayout firstLayout, TextView descView,
                        LinearLayout secondLayout, EditText nameEdit, View view, EditText passwordEdit, EditText password2Edit,
                        Context context, String folderName, StorageReference rootReference, ProgressBar progressBar,
                        TextView textView, Button createButton, Dialog dialog, String password, List backups,
                        AppSettings settings) {
        this.activity = activity;
        this.preferences = preferences;
        this.firstLayout = firstLayout;
        this.descView = descView;
        this.secondLayout = secondLayout;
        this.nameEdit = nameEdit;
        this.view = view;
        this.passwordEdit = passwordEdit;
        this.password2Edit = password2Edit;
        this.context = context;
        this.folderName = folderName;
        this.rootReference = rootReference;
        this.progressBar = progressBar;
        this.textView = textView;
        this.createButton = createButton;
        this.dialog = dialog;
        this.password = password;
        this.backups = backups;
        this.settings = settings;
    }

    @Override
    public void onClick(View clicked) {
        // Arguments follow the constructor's order with the clicked view appended; several share a
        // type (three `EditText`s, two `LinearLayout`s, two `TextView`s), so a swap between them
        // would go unnoticed by the types.
        DialogFactory.startPromptFlow(activity, preferences, firstLayout, descView, secondLayout, nameEdit, view, passwordEdit,
                password2Edit, context, folderName, rootReference, progressBar, textView, createButton, dialog, password, backups,
                settings, clicked);
    }
}
