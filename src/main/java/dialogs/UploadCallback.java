/*
 * Receives the end of an `Encryption` call for one backup. On success it logs the folder, the name
 * and the result's length; on error it shows the exception's message in a toast. Both paths give
 * the form back on the UI thread by hiding the progress bar and enabling the create button. Of the
 * constructor's many arguments, only six are kept.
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
import android.widget.Toast;

import com.google.firebase.storage.StorageReference;

import java.util.List;

import logging.Logger;
import main.AppSettings;
import se.simbio.encryption.Encryption;

/**
 * The end of the encryption of a cloud backup; it gives the form back. From the app it is never reached: the backups
 * screen stops earlier, at its hidden bucket URL, which Storage refuses.
 */
class UploadCallback implements Encryption.Callback {

    private final String folderName;
    private final String name;
    private final Context context;
    private final ProgressBar progressBar;
    private final Button createButton;
    private final Activity activity;

    /**
     * Unkept arguments (storage root, message views, fields, layouts, dialog, password, list,
     * preferences, settings) have no effect here.
     */
    UploadCallback(StorageReference rootReference, String folderName, String name, Context context, ProgressBar progressBar,
                   TextView errorText, TextView hintText, EditText nameEdit, EditText passwordEdit, EditText password2Edit,
                   Button createButton, LinearLayout secondLayout, LinearLayout firstLayout, Button backupButton,
                   Activity activity, View view, Dialog dialog, String password, List backups, SharedPreferences preferences,
                   AppSettings settings) {
        this.folderName = folderName;
        this.name = name;
        this.context = context;
        this.progressBar = progressBar;
        this.createButton = createButton;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // Only the length of the result is logged, not its contents.
        Logger.log(folderName + "/" + name + ": " + result.length());
        // The callback may run off the UI thread, so the view changes go through `runOnUiThread`.
        activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            // Enabling the button again lets the user retry after either outcome.
            createButton.setEnabled(true);
        });
    }

    @Override
    public void onError(Exception exception) {
        activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            createButton.setEnabled(true);
            Toast.makeText(context, exception.getMessage(), Toast.LENGTH_SHORT).show();
        });
    }
}
