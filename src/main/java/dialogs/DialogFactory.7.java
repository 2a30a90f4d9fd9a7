package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.leanback.widget.VerticalGridView;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;
import com.gardario.im.maxxonline.R;
import com.gardario.im.util.DialogHelper$IOException;
import java.util.List;
import java.util.UUID;
import settings.AppSettings;
import strings.StringTable;
import backup.BackupEntry;
import player.controls.AppManager;
import decoding.StringDecoder;
import text.TextDecoder;
import labels.LabelResolver;

public class DialogFactory {

    // ==================================================================================
    // PAUSE DIALOG
    // ==================================================================================
    public static Dialog createPauseDialog(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.PauseDialog);
        if (AppSettings.hideSystemUi) {
            // hide navigation and status bars in immersive mode
            dialog.getWindow().getDecorView().setSystemUiVisibility(4612);
        }
        return dialog;
    }

    private static void dismissDialog2(Dialog dialog, View view) {
        dialog.cancel();
    }

    // ==================================================================================
    // STORAGE MODE CALLBACKS
    // ==================================================================================
    private static void saveDefaultStorageState(boolean[] remember, SharedPreferences preferences, Activity activity,
            View view) {
        AppManager.getInstance().setMode(0);
        if (remember[0]) {
            SharedPreferences.Editor editor = preferences.edit();
            int step;
            int first;
            int second;
            int third;
            int fourth;
            if (Integer.parseInt("") != 0) {
                step = 10;
                first = 0;
                second = 0;
                third = 0;
                fourth = 0;
            } else {
                step = 3;
                first = 17;
                second = 17;
                third = 91;
                fourth = 91;
            }
            int keySeed;
            int base;
            if (step != 0) {
                keySeed = second + (first + third) + fourth;
                base = FirebaseStorage$2.a();
            } else {
                base = 1;
                keySeed = 1;
            }
            String key = FirebaseStorage$2.b(keySeed, base * 5 % base != 0 ? StringTable.decode(117, "") : "");
            if (Integer.parseInt("") == 0) {
                editor.putInt(key, 0).apply();
                editor = preferences.edit();
            }
            int flagBase = FirebaseStorage$2.a();
            editor.putBoolean(FirebaseStorage$2.b(6,
                    flagBase * 2 % flagBase != 0
                    ? LabelResolver.decode("",
                    122, 25) : ""), true).apply();
        }
        int base = FirebaseStorage$2.a();
        Toast.makeText(activity,
                FirebaseStorage$2.b(-38,
                base * 4 % base != 0 ? StringTable.decode(5, "")
                : ""), 0).show();
    }

    private static void saveCloudSetupState(boolean[] remember, SharedPreferences preferences, Activity activity,
            View view) {
        AppManager manager = AppManager.getInstance();
        int mode = 3;
        manager.setMode(3);
        if (remember[0]) {
            SharedPreferences.Editor editor = preferences.edit();
            int base = LabelResolver.base();
            String key;
            if (base * 5 % base != 0) {
                key = TextDecoder.decode("", 102);
            } else {
                key = "";
            }
            String zero = "";
            int step;
            String pending;
            int first;
            int second;
            if (Integer.parseInt("") != 0) {
                step = 10;
                pending = "";
                first = 1;
                second = 0;
            } else {
                step = 5;
                first = 97;
                pending = "";
                second = 73;
            }
            if (step != 0) {
                key = LabelResolver.decode(key, first + second, 73);
            } else {
                mode = first;
                zero = pending;
            }
            int flagBase;
            if (Integer.parseInt(zero) != 0) {
                flagBase = 1;
            } else {
                editor.putInt(key, mode).apply();
                editor = preferences.edit();
                flagBase = LabelResolver.base();
            }
            editor.putBoolean(LabelResolver.decode(flagBase * 3 % flagBase != 0 ? StringDecoder.decode("", 31)
                    : "", 53, 88), true).apply();
        }
        int base = LabelResolver.base();
        Toast.makeText(activity,
                LabelResolver.decode(base * 5 % base == 0 ? "" : StringTable.decode(115, ""), 186, 31), 0)
                .show();
    }

    private static void saveLocalBackupState(boolean[] remember, SharedPreferences preferences, Activity activity,
            View view) {
        AppManager.getInstance().setMode(4);
        if (remember[0]) {
            SharedPreferences.Editor editor = preferences.edit();
            int base = StringDecoder.base();
            String keyPrefix = base * 2 % base != 0 ? StringDecoder.decode("", 47) : "";
            (Integer.parseInt("") == 0 ? editor.putInt(StringDecoder.decode(keyPrefix, 32), 4) : editor).apply();
            SharedPreferences.Editor flagEditor = preferences.edit();
            int flagBase = StringDecoder.base();
            String flagPrefix = flagBase * 5 % flagBase == 0 ? "" : StringDecoder.decode("", 11);
            int shift;
            if (Integer.parseInt("") != 0) {
                shift = 1;
            } else {
                shift = 217;
            }
            shift += 37;
            flagEditor.putBoolean(StringDecoder.decode(flagPrefix, shift), true).apply();
        }
        int base = StringDecoder.base();
        Toast.makeText(activity,
                StringDecoder.decode(base * 4 % base != 0
                ? StringDecoder.decode("",
                34) : "", 14), 0).show();
    }

    // ==================================================================================
    // CLOUD BACKUPS
    // ==================================================================================
    public static void showCloudBackups(Context context, Activity activity, View view, Dialog dialog,
            String password, List<BackupEntry> backups, SharedPreferences preferences, AppSettings settings) {

        // ---- Firebase root ----
        int base = StringDecoder.base();
        String bucketUrl;
        if (base * 3 % base != 0) {
            bucketUrl = StringTable.decode(62, "");
        } else {
            bucketUrl = "";
        }
        int step;
        String zero;
        if (Integer.parseInt("") != 0) {
            zero = "";
            step = 9;
        } else {
            bucketUrl = StringDecoder.decode(bucketUrl, 180);
            zero = "";
            step = 10;
        }
        FirebaseStorage storage;
        View found;
        if (step != 0) {
            storage = FirebaseStorage.getInstance(bucketUrl);
            found = view.findViewById(R.id.cloudBackupLayout);
            zero = "";
            step = 0;
        } else {
            step += 6;
            storage = null;
            found = null;
        }

        // ---- find views ----
        View cloudBackupLayout;
        if (Integer.parseInt(zero) != 0) {
            step += 10;
            cloudBackupLayout = null;
        } else {
            cloudBackupLayout = (LinearLayout) found;
            found = view.findViewById(R.id.mainLayout);
            step += 3;
            zero = "";
        }

        // ---- animation ----
        Animation animation;
        if (step != 0) {
            LinearLayout mainLayout = (LinearLayout) found;
            animation = AnimationUtils.loadAnimation(activity, android.R.anim.slide_in_left);
            zero = "";
            step = 0;
        } else {
            step += 11;
            animation = null;
        }
        if (Integer.parseInt(zero) != 0) {
            step += 8;
        } else {
            cloudBackupLayout.startAnimation(animation);
            cloudBackupLayout.setVisibility(0);
            step += 2;
            zero = "";
        }

        // ---- get sub-views ----
        int step2;
        Button createBackupButton;
        if (step != 0) {
            createBackupButton = (Button) view.findViewById(R.id.createBackupCloud);
            zero = "";
            step2 = 0;
        } else {
            step2 = step + 13;
            createBackupButton = null;
        }
        View current;
        if (Integer.parseInt(zero) != 0) {
            step2 += 4;
            current = null;
            createBackupButton = null;
        } else {
            current = view.findViewById(R.id.cloudLoading);
            step2 += 8;
            zero = "";
        }
        ProgressBar cloudLoading;
        if (step2 != 0) {
            cloudLoading = (ProgressBar) current;
            current = view.findViewById(R.id.cloudFirstLayout);
            zero = "";
            step2 = 0;
        } else {
            step2 += 11;
            cloudLoading = null;
        }
        LinearLayout cloudFirstLayout;
        if (Integer.parseInt(zero) != 0) {
            step2 += 7;
            cloudFirstLayout = null;
        } else {
            cloudFirstLayout = (LinearLayout) current;
            current = view.findViewById(R.id.cloudSecondLayout);
            step2 += 5;
            zero = "";
        }
        LinearLayout cloudSecondLayout;
        int step3;
        if (step2 != 0) {
            cloudSecondLayout = (LinearLayout) current;
            current = view.findViewById(R.id.nameEdit);
            zero = "";
            step3 = 0;
        } else {
            step3 = step2 + 13;
            cloudSecondLayout = null;
        }
        EditText nameEdit;
        if (Integer.parseInt(zero) != 0) {
            step3 += 12;
            nameEdit = null;
        } else {
            nameEdit = (EditText) current;
            current = view.findViewById(R.id.passwordEdit);
            step3 += 4;
            zero = "";
        }
        EditText passwordEdit;
        int step4;
        if (step3 != 0) {
            passwordEdit = (EditText) current;
            current = view.findViewById(R.id.password2Edit);
            zero = "";
            step4 = 0;
        } else {
            step4 = step3 + 13;
            passwordEdit = null;
        }
        EditText password2Edit;
        if (Integer.parseInt(zero) != 0) {
            step4 += 15;
            password2Edit = null;
        } else {
            password2Edit = (EditText) current;
            current = view.findViewById(R.id.cloudTextView);
            step4 += 9;
            zero = "";
        }
        TextView cloudTextView;
        if (step4 != 0) {
            cloudTextView = (TextView) current;
            current = view.findViewById(R.id.cloudDesc);
            zero = "";
            step4 = 0;
        } else {
            step4 += 4;
            cloudTextView = null;
        }
        TextView cloudDesc;
        if (Integer.parseInt(zero) != 0) {
            step4 += 11;
            cloudDesc = null;
        } else {
            cloudDesc = (TextView) current;
            current = view.findViewById(R.id.backupsNumberTextView);
            step4 += 11;
            zero = "";
        }
        TextView backupsNumberTextView;
        if (step4 != 0) {
            backupsNumberTextView = (TextView) current;
            current = view.findViewById(R.id.cloudBackupsVerticalGrid);
            zero = "";
        } else {
            backupsNumberTextView = null;
        }

        // ---- folder name derived from the password ----
        UUID uuid;
        VerticalGridView backupsGrid;
        if (Integer.parseInt(zero) != 0) {
            uuid = null;
            backupsGrid = null;
        } else {
            backupsGrid = (VerticalGridView) current;
            uuid = UUID.nameUUIDFromBytes(password.getBytes());
        }
        String folderName = uuid.toString();

        // ---- list stored backups ----
        StorageReference rootReference = storage.getReference();
        StringBuilder builder = new StringBuilder();
        int pathBase = StringDecoder.base();
        StorageReference backupsReference = rootReference.child(builder.append(StringDecoder.decode(
                pathBase * 5 % pathBase == 0 ? "" : LabelResolver.decode("", 98, 88), 222)).append(folderName)
                .toString());
        Task<ListResult> listTask;
        int step5;
        if (Integer.parseInt("") != 0) {
            listTask = null;
            step5 = 13;
        } else {
            createBackupButton.setEnabled(false);
            listTask = backupsReference.list(5);
            step5 = 15;
        }
        OnSuccessListener<ListResult> listener;
        if (step5 != 0) {
            TextView numberView = backupsNumberTextView;
            Button button = createBackupButton;
            VerticalGridView grid = backupsGrid;
            ProgressBar loading = cloudLoading;
            listener = result -> populateStorageItems(context, settings, numberView, button, grid, loading, password,
                    result);
        } else {
            listener = null;
        }
        listTask.addOnSuccessListener(listener).addOnFailureListener(e -> logError(e));

        // ----------------- BUTTON CLICKS -----------------
        BackupClickListener clickListener = new BackupClickListener(activity, preferences, cloudFirstLayout,
                cloudDesc, cloudSecondLayout, nameEdit, view, passwordEdit, password2Edit, context, folderName,
                rootReference, cloudLoading, cloudTextView, createBackupButton, dialog, password, backups, settings);
        createBackupButton.setOnClickListener(clickListener);
    }

    public static Dialog createSizedDialog(Context context, int width, int height) {
        String zero = "";
        try {
            Dialog dialog = new Dialog(context, R.style.SlideDownDialog);
            int step;
            String pending;
            Window window;
            WindowManager.LayoutParams params;
            if (Integer.parseInt("") != 0) {
                step = 12;
                pending = "";
                window = null;
                dialog = null;
                params = null;
            } else {
                window = dialog.getWindow();
                params = window.getAttributes();
                pending = "";
                step = 5;
            }
            if (step != 0) {
                window.setLayout(width, height);
            } else {
                params = null;
                zero = pending;
            }
            if (Integer.parseInt(zero) == 0) {
                // place at the top of the screen
                params.gravity = 48;
                params.y = 20;
            }
            params.height = -2;
            params.width = -2;
            window.setAttributes(params);
            return dialog;
        } catch (DialogHelper$IOException e) {
            return null;
        }
    }

    private static void restartApp(Dialog dialog, Context context, Activity activity, View view) {
        String zero = "";
        try {
            dialog.cancel();
            int base = TextDecoder.base();
            Toast toast = Toast.makeText(context,
                    TextDecoder.decode(base * 2 % base != 0
                    ? FirebaseStorage$2.b(61,
                    "")
                    : "", 312), 0);
            int check = Integer.parseInt("");
            Intent intent = null;
            int step;
            String pending;
            PackageManager packageManager;
            Context baseContext;
            if (check != 0) {
                step = 15;
                pending = "";
                packageManager = null;
                baseContext = null;
            } else {
                toast.show();
                packageManager = activity.getBaseContext().getPackageManager();
                baseContext = activity.getBaseContext();
                pending = "";
                step = 11;
            }
            if (step != 0) {
                // relaunch the app's own launcher activity on top of a cleared stack
                intent = packageManager.getLaunchIntentForPackage(baseContext.getPackageName());
                intent.addFlags(67108864);
            } else {
                zero = pending;
            }
            if (Integer.parseInt(zero) == 0) {
                intent.addFlags(268435456);
            }
            activity.finish();
            activity.startActivity(intent);
        } catch (DialogHelper$IOException e) {}
    }
}
