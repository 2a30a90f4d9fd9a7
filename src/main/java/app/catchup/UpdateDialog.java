/*
 * Shows an update dialog that lists change notes, downloads a package file when asked, and then
 * launches a system install activity for it. showUpdateDialog inflates the layout, stores the
 * status text, progress bar and root view in fields, and wires the update button to startDownload,
 * which runs a DownloadTask. The task streams the URL into the path from activity.apkFile and
 * pushes percentages to the shared progress bar. It records the outcome in downloadSucceeded,
 * which onDownloadFinished reads to either swap the buttons and start the install intent or show a
 * status message. dialogOpen keeps a second dialog from opening until the current one is
 * cancelled.
 */
package app.catchup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.modules.UpdaterModule$ParseException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import main.AppSettings;

import strings.StringTable;

import codec.StringDecoder;

import text.TextDecoder;

import labels.LabelResolver;

public class UpdateDialog
{
    /**
     * Cached instance handed out by getInstance; it is replaced whenever a different AppSettings
     * object is passed in.
     */
    private static volatile UpdateDialog uDialog;
    private final AppSettings activity;
    private final Context context;
    /**
     * Set by showUpdateDialog and read later by DownloadTask, so the task relies on the dialog
     * having been built first.
     */
    private TextView statusText;
    private ProgressBar progressBar;
    private View updateView;
    /**
     * Written at the end of downloadFile and read in onDownloadFinished; it is the only success
     * signal, because downloadFile returns the path whether or not the download worked.
     */
    private boolean downloadSucceeded;
    /**
     * Set to true when a dialog is shown and cleared only by the cancel listener, so repeated
     * showUpdateDialog calls do nothing while one is open.
     */
    private boolean dialogOpen = false;

    public UpdateDialog(Context context, AppSettings activity)
    {
        this.context = context;
        this.activity = activity;
    }

    public static UpdateDialog getInstance(Context context, AppSettings activity)
    {
        // Compares activities by reference, so a recreated activity gets a fresh instance bound to
        // its own context and views.
        if (uDialog == null || uDialog.activity != activity) uDialog = new UpdateDialog(context, activity);
        return uDialog;
    }

    /**
     * Inner class so it can reach the enclosing instance's views, context and downloadSucceeded;
     * doInBackground runs downloadFile on a worker thread, then onPostExecute runs on the main
     * thread.
     */
    public class DownloadTask extends AsyncTask<String, Integer, String>
    {
        /**
         * Starts empty and is set only by downloadFile's catch block, to the message of the
         * failing exception.
         */
        String errorMessage = "";

        @Override
        protected String doInBackground(String... strings)
        {
            try
            {
                // downloadFile catches Exception itself and still returns the path, so null comes
                // back only through this catch.
                return downloadFile(strings);
            } catch (UpdaterModule$ParseException ignored)
            {
                return null;
            }
        }

        /**
         * Attached to the install button by onDownloadFinished so the user can start the install
         * activity again for the same file.
         */
        private void installApk(String localFileLoc, Button button, View v)
        {
            if (Build.VERSION.SDK_INT >= 23)
            {
                Intent installIntent = new Intent();
                // Lets the receiving activity read the content URI built below.
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                int seed = TextDecoder.seed();
                installIntent.setAction(TextDecoder.decode(seed * 2 % seed != 0 ? LabelResolver.decode("", 20, 56) : "", 174));
                // NEW_TASK is needed because context is not guaranteed to be an Activity.
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String packageName = context.getPackageName();
                String providerName = context.getString(R.string.packageid);
                File f = new File(localFileLoc);
                // The authority is the package name followed by the packageid resource; it must
                // match a provider declared for the app, and getUriForFile throws if the file is
                // outside that provider's configured paths.
                Uri u = FileProvider.getUriForFile(context, packageName + providerName, f);
                installIntent.setDataAndType(u, context.getString(R.string.packageid2));
                context.startActivity(installIntent);
            } else
            {
                int seed = TextDecoder.seed();
                Intent installIntent = new Intent(TextDecoder.decode(seed * 4 % seed != 0 ? TextDecoder.decode("", 76) : "", 244));
                Uri apkUri = Uri.fromFile(new File(localFileLoc));
                int typeSeed = TextDecoder.seed();
                installIntent.setDataAndType(apkUri, TextDecoder.decode(typeSeed * 3 % typeSeed == 0 ? "" : StringDecoder.decode("", 91), 60));
                // setFlags replaces every flag rather than adding one; a plain file URI needs no
                // read grant.
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(installIntent);
            }
            // Returns focus to the install button after the activity is launched.
            button.requestFocus();
        }

        protected String downloadFile(String... params)
        {
            // The target path comes from the activity's apkFile and is returned even on failure.
            String fileLoc = activity.apkFile.getAbsolutePath();

            try
            {
                URL url = new URL(params[0]);
                // This connection is used only to read the content length; the body is read
                // through a second url.openStream call below.
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                int lenghtOfFile = connection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream());
                // Overwrites any earlier file at the same path.
                OutputStream output = new FileOutputStream(fileLoc);

                // Each read may return fewer than 1024 bytes, so count, not the buffer size,
                // drives both the total and the write.
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1)
                {
                    // total is a long so total * 100 does not overflow on large files; with a
                    // content length of 2048, the first 1024-byte read gives 1024 * 100 / 2048 =
                    // 50 percent.
                    total += count;
                    // publishing the progress....
                    updateProgress(new int[]{(int) (total * 100 / lenghtOfFile)});

                    output.write(data, 0, count);
                }

                // The file is flushed and closed before the success flag is set, so the install
                // step sees a complete file.
                output.flush();
                output.close();
                input.close();
                downloadSucceeded = true;
            } catch (Exception e)
            {
                e.printStackTrace();
                // String.valueOf turns a null message into the text "null" instead of storing
                // null.
                errorMessage = String.valueOf(e.getMessage());
                downloadSucceeded = false;
            }

            return fileLoc;
        }

        /**
         * Sets the shared progress bar to values[0]; API 24 and later use the animated overload.
         */
        protected final void updateProgress(int... values)
        {
            try
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) progressBar.setProgress(values[0], true);
                else progressBar.setProgress(values[0]);
            } catch (UpdaterModule$ParseException ignored)
            {
            }
        }

        @Override
        protected void onPreExecute()
        {
            try
            {
                // Runs on the main thread before the download starts and switches the status text
                // to the updating string.
                statusText.setText(context.getString(R.string.updating));
            } catch (UpdaterModule$ParseException ignored)
            {
            }
        }

        @Override
        protected void onPostExecute(String s)
        {
            try
            {
                // s is the file path returned by downloadFile.
                onDownloadFinished(s);
            } catch (UpdaterModule$ParseException ignored)
            {
            }
        }

        /**
         * On success it hides the update and close buttons, shows the install button, marks the
         * download complete at 100 percent, and launches the install activity straight away. On
         * failure it only writes a message into statusText. Anything that escapes is logged by the
         * outer catch.
         */
        protected void onDownloadFinished(String result)
        {
            try
            {
                if (downloadSucceeded)
                {
                    try
                    {
                        final Button installBtn = updateView.findViewById(R.id.installUpdateButton);
                        Button updateButton = updateView.findViewById(R.id.update);
                        Button closeButton = updateView.findViewById(R.id.updateCloseButton);

                        updateButton.setVisibility(View.GONE);
                        closeButton.setVisibility(View.GONE);
                        installBtn.setVisibility(View.VISIBLE);
                        installBtn.requestFocus();

                        // result is captured so a later click reinstalls the same file.
                        installBtn.setOnClickListener(v -> installApk(result, installBtn, v));
                        statusText.setText(context.getString(R.string.complete));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            progressBar.setProgress(100, true);
                        else
                            progressBar.setProgress(100);

                        // Same two-way launch as installApk: a FileProvider content URI with a
                        // read grant from API 23, a plain file URI before that.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            final Intent installIntent = new Intent();
                            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            int seed = StringTable.seed();
                            installIntent.setAction(StringTable.decode(262, seed * 2 % seed != 0 ? StringTable.decode(81, "") : ""));
                            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            final String packageName = context.getPackageName();
                            String prefix = context.getString(R.string.packageid);
                            File f = new File(result);
                            Uri u = FileProvider.getUriForFile(context, packageName + prefix, f);
                            installIntent.setDataAndType(u, context.getString(R.string.packageid2));
                            context.startActivity(installIntent);
                        } else
                        {
                            int seed = StringTable.seed();
                            final Intent installIntent = new Intent(StringTable.decode(1357, seed * 3 % seed != 0 ? TextDecoder.decode("", 38) : ""));
                            final Uri apkUri = Uri.fromFile(new File(result));
                            int typeSeed = StringTable.seed();
                            installIntent.setDataAndType(apkUri, StringTable.decode(90, typeSeed * 2 % typeSeed == 0 ? "" : StringDecoder.decode("", 93)));
                            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(installIntent);
                        }
                    } catch (Exception e)
                    {
                        // If the launch above throws, one more attempt is made with a FileProvider
                        // URI and the packageid4 type string, without the read grant or the
                        // NEW_TASK flag.
                        e.printStackTrace();
                        // Fall back to opening the file through the FileProvider
                        try
                        {
                            int seed = StringTable.seed();
                            final Intent installIntent = new Intent(StringTable.decode(292, seed * 5 % seed == 0 ? "" : StringTable.decode(75, "")));
                            final Uri u = FileProvider.getUriForFile(context, context.getPackageName() + context.getString(R.string.packageid), new File(result));
                            installIntent.setDataAndType(u, context.getString(R.string.packageid4));
                            context.startActivity(installIntent);
                        } catch (Exception e1)
                        {
                            // Integer.parseInt("0") is always 0, so the context and the cant
                            // string are always passed, and the toast is the last fallback when
                            // neither launch works.
                            Toast.makeText(Integer.parseInt("0") == 0 ? context : null, Integer.parseInt("0") == 0 ? context.getString(R.string.cant) : null, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else
                {
                    // Integer.parseInt("0") is 0, so key is always 46.
                    int key = Integer.parseInt("0") != 0 ? 2 : 46;
                    int seed = StringTable.seed();
                    statusText.setText(StringTable.decode(key, seed * 2 % seed != 0 ? FirebaseStorage$2.b(91, "") : ""));
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * When AppSettings.forceUpdate is set, AppSettings.updateUrl replaces the URL passed in. The
     * button passed here is the update button from showUpdateDialog, and disabling it blocks a
     * second concurrent task.
     */
    private void startDownload(String url, final Button installBtn, View view)
    {
        String tempurl = url;
        if (AppSettings.forceUpdate) tempurl = AppSettings.updateUrl;
        new DownloadTask().execute(tempurl);
        installBtn.setEnabled(false);
    }

    private static void dismissDialog(Dialog dialog, View v)
    {
        try
        {
            // Dialog.cancel also fires the cancel listener, which resets dialogOpen.
            dialog.cancel();
            AppSettings.dialogVisible = false;
        } catch (UpdaterModule$ParseException ignored)
        {
        }
    }

    private void onDialogCancel(DialogInterface dialogInterface)
    {
        try
        {
            // Only clears the guard so a later showUpdateDialog call can open a new dialog.
            dialogOpen = false;
        } catch (UpdaterModule$ParseException ignored)
        {
        }
    }

    /**
     * Does nothing when desc is null or a dialog is already open. Every Integer.parseInt("0") == 0
     * check below is true, so each branch always takes its first arm.
     */
    public void showUpdateDialog(List<String> desc, final String url, final boolean optional, final Boolean force, SharedPreferences forcePref)
    {
        try
        {
            if (desc != null && !dialogOpen)
            {
                AppSettings.updateAvailable = false;
                final Dialog updateDialog = Integer.parseInt("0") == 0 ? new Dialog(context, R.style.DialogBlack) : null;
                dialogOpen = true;
                // Back presses and outside touches do not close the dialog; only the close button
                // or the install flow moves on.
                updateDialog.setCancelable(false);
                final LayoutInflater inflater = activity.getLayoutInflater();
                // touchLayout picks the layout variant; both layouts must contain every view id
                // looked up below.
                updateView = AppSettings.touchLayout ? inflater.inflate(R.layout.update_layout_touch, null) : inflater.inflate(R.layout.update_layout, null);
                final ImageView imageView = Integer.parseInt("0") == 0 ? (ImageView) updateView.findViewById(R.id.imageView) : null;
                View view = activity.getWindow().getDecorView();
                try
                {
                    // Blurs a capture of the activity's decor view into the background ImageView;
                    // any failure is ignored so the dialog still opens.
                    Blurry.with(context).radius(10).sampling(5).capture(view).into(imageView);
                } catch (Exception ignored)
                {
                }
                updateDialog.setContentView(updateView);
                final View updateButton;
                final Button button;
                final Button installBtn;
                if (Integer.parseInt("0") == 0)
                {
                    updateDialog.show();
                    updateButton = updateView.findViewById(R.id.update);
                }else{
                    updateButton = null;
                }
                if (Integer.parseInt("0") == 0)
                {
                    button = (Button) updateButton;
                    // installBtn here holds the close button (updateCloseButton), and closeButton
                    // below is the same object.
                    installBtn = updateView.findViewById(R.id.updateCloseButton);
                } else {
                    button = null;
                    installBtn = null;
                }
                final Button closeButton;
                final TextView optionalTextView;
                final TextView mDescView;
                if (Integer.parseInt("0") == 0)
                {
                    closeButton = (Button) installBtn;
                    // Stored in fields, with progressBar below, so DownloadTask can update them.
                    statusText = updateView.findViewById(R.id.downloadText);
                }else{
                    closeButton = null;
                }
                if (Integer.parseInt("0") == 0)
                {
                    progressBar = updateView.findViewById(R.id.downloadProgressBar);
                    mDescView = updateView.findViewById(R.id.descTextView);
                }else{
                    mDescView = null;
                }
                if (Integer.parseInt("0") == 0)
                {
                    optionalTextView = updateView.findViewById(R.id.optionalTextView);
                }else{
                    optionalTextView = null;
                }
                StringBuilder descText = new StringBuilder();
                // Each note goes on a new line, prefixed with its 1-based index and the string
                // returned by TextDecoder.decode; for ["A", "B"] the text is newline, 1,
                // separator, A, newline, 2, separator, B, so it starts with a newline.
                for (int i = 0; i < desc.size(); i++)
                {
                    int seed = TextDecoder.seed();
                    descText.append("\n").append(i + 1).append(TextDecoder.decode(seed * 3 % seed != 0 ? StringTable.decode(103, "") : "", 80)).append(desc.get(i));
                }
                mDescView.setText(descText.toString());
                button.requestFocus();
                // The update button starts the download and passes itself as the button to
                // disable.
                button.setOnClickListener(v -> startDownload(url, button, v));

                // The close button is shown only for an optional update that is not forced;
                // otherwise the user cannot leave the dialog.
                if (optional && !force)
                {
                    closeButton.setVisibility(View.VISIBLE);
                    closeButton.setOnClickListener(v -> dismissDialog(updateDialog, v));
                }
                updateDialog.setOnCancelListener(dialog -> onDialogCancel(dialog));
            }
        } catch (Exception e)
        {
            int seed = TextDecoder.seed();
            String encoded = seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 95);
            // Any exception while building the dialog shows a short toast, using the string
            // returned by TextDecoder.decode, and logs the stack trace.
            Toast.makeText(context, TextDecoder.decode(encoded, Integer.parseInt("0") != 0 ? 1 : 280), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
