package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.LiveTvFragment;
import com.gardario.im.maxxonline.R;
import com.gardario.im.util.DialogHelper$IOException;

import io.realm.d1_2;
import io.realm.n0_2;
import java.util.HashMap;
import java.util.Map;

import alerts.Alerter;
import model.Channel;
import model.FavoriteEntity;
import strings.LabelResolver;
import text.StringDecoder;
import ui.AppSettings;

public class DialogFactory {

    // Dialog type codes
    public static int firstCode = 1;
    public static int optionTwo = 2;
    public static int optionThree = 3;
    public static int fourthCode = 4;
    public static int delayStep = 5;
    public static int optionSix = 6;

    private static void sendFeedback(EditText etFeedback, Context context, ProgressBar progressBar, Button btnSend, View view) {
        String message = etFeedback.getText().toString();

        if (AppUtils.containsMatch(message)) {
            Toast.makeText(context, LabelResolver.b("", 90, 95), 0).show();
            return;
        }

        if (message.isEmpty()) {
            Toast.makeText(context, LabelResolver.b("", 208, 126), 0).show();
            return;
        }

        // Prepare data for the Cloud Function
        Map<String, Object> data = new HashMap<>();
        data.put(LabelResolver.b("", 320, 29), AppUtils.getDeviceMacAddress());
        data.put(LabelResolver.b("", -1, 25), Build.MANUFACTURER + LabelResolver.b("", 3, 111) + Build.MODEL);
        data.put(LabelResolver.b("", 5, 114), message);

        // Show loading indicator and disable button
        progressBar.setVisibility(View.VISIBLE);
        btnSend.setEnabled(false);

        // Call Firebase Cloud Function
        FirebaseFunctions.getInstance()
                .getHttpsCallable(LabelResolver.b("", 246, 68))
                .call(data)
                .addOnCompleteListener(task -> onTaskComplete(progressBar, btnSend, task))
                .addOnFailureListener(e -> showErrorToast(context, progressBar, btnSend, e));
    }

    private static void onDialogDismissed(int finalDialogType, AppSettings activity, DialogInterface dialogInterface) {
        try{
            LiveTvFragment.skipNextReload = true;

            if (finalDialogType != DialogFactory.delayStep) {
                boolean isChannelListVisible = activity.findViewById(R.id.channelsLayout).getVisibility() == View.VISIBLE;
                activity.applyChannelListVisibility(isChannelListVisible);
            }

            if (finalDialogType == DialogFactory.firstCode
                    || finalDialogType == DialogFactory.optionTwo
                    || finalDialogType == DialogFactory.optionThree
                    || finalDialogType == DialogFactory.fourthCode) {
                // No reload action

            } else if (finalDialogType == DialogFactory.optionSix) {
                if (activity.needsReload()) {
                    // Reload after a short delay
                    new Handler(Looper.getMainLooper()).postDelayed(activity::reloadContent, 500);
                }
            }
        } catch (DialogHelper$IOException ignored) {
            return;
        }
    }

    private static void markItemInactive(String productId,  n0_2 realmListener) {
        d1_2 favoriteItem = (FavoriteEntity) realmListener.l2(FavoriteEntity.class)
                .k(FirebaseStorage$2.b(46, ""), productId)
                .o();
        if (favoriteItem != null) {
            favoriteItem.A6();

            // Clear the flag on the matching channel
            Channel product = (Channel) realmListener.l2(Channel.class)
                    .k(FirebaseStorage$2.b(33, ""), AppSettings.currentFilterValue)
                    .k(FirebaseStorage$2.b(75, ""), productId)
                    .o();
            if (product != null) {
                product.setFavorite(false);
            }
        }
    }

    private static void closeRealm(n0_2 realmListener) {
        realmListener.close();
    }

    private static void onRadioSelected(RadioGroup groupType, String[] milageOrHour, String[] serviceType, EditText etDistance, Context context, RadioGroup radioGroup, int i) {
        RadioButton radioButton = groupType.findViewById(i);
        milageOrHour[0] = radioButton.getText().toString();

        if (milageOrHour[0].equalsIgnoreCase(FirebaseStorage$2.b(158, ""))) {
            serviceType[0] = "";

            if (etDistance.getText().toString().isEmpty()) {
                Toast.makeText(context, FirebaseStorage$2.b(154, ""), Toast.LENGTH_SHORT).show();
            } else {
                serviceType[0] = FirebaseStorage$2.b(196, "") + etDistance.getText().toString();
            }
        } else {
            serviceType[0] = milageOrHour[0];
        }
    }

    private static void onSaveComplete(ProgressBar progressBar, Context context, Dialog dialog, Task<Void> task) {
        progressBar.setVisibility(View.GONE);
        if (task.isSuccessful()) {
            Toast.makeText(context, LabelResolver.b("", 298, 47), Toast.LENGTH_SHORT).show();
            dialog.cancel();
        } else {
            Toast.makeText(context, LabelResolver.b("", 3135, 34), Toast.LENGTH_SHORT).show();
        }
    }

    private static void onSaveFailed(ProgressBar progressBar, Context context, Exception e) {
        try{
            progressBar.setVisibility(View.GONE);
            Toast.makeText(context, LabelResolver.b("", 312, 48), Toast.LENGTH_SHORT).show();
        } catch (DialogHelper$IOException ignored) {

        }
    }

    private static void onQueryResult(ProgressBar progressBar, Context context, String productId, Activity activity, Dialog dialog, FirebaseFirestore db,  String revisionUsage,  HashMap<String, Object> revData, QuerySnapshot querySnapshot) {

        if (!querySnapshot.isEmpty()) {

            progressBar.setVisibility(View.GONE);

            // Matching entry already exists
            Toast.makeText(context, StringDecoder.b("", 164), Toast.LENGTH_LONG).show();

            if (productId != null && !productId.isEmpty()) {
                Alerter.Companion.show(activity, StringDecoder.b("", 312), productId, 5000);
            }

            dialog.dismiss();

        } else {

            db.collection(StringDecoder.b("", 258))
                    .document(StringDecoder.b("", 16))
                    .collection(StringDecoder.b("", 1377))
                    .document(revisionUsage)
                    .collection(StringDecoder.b("", 246))
                    .document()
                    .w(revData)
                    .addOnCompleteListener(task -> onSaveComplete(progressBar, context, dialog, task))
                    .addOnFailureListener(e -> onSaveFailed(progressBar, context, e));

        }
    }

    private static void onError(ProgressBar progressBar, Context context, Exception e) {
        e.printStackTrace();
        progressBar.setVisibility(View.GONE);
        Toast.makeText(context, LabelResolver.b("", 5, 79), Toast.LENGTH_SHORT).show();
    }

    public static void showCloseDialog(Context context, Activity activity, boolean installApp) {
        Dialog dialog = new Dialog(context, R.style.SlideDownDialog);

        LayoutInflater inflater = activity.getLayoutInflater();

        View view = inflater.inflate(R.layout.close_dialog, null);

        // Initialize buttons
        Button noButton = view.findViewById(R.id.no);

        Button yesButton = view.findViewById(R.id.yes);

        dialog.setContentView(view);

        dialog.show();

        ImageView logoView = view.findViewById(R.id.logoView);
        AppUtils.loadLogo(logoView, AppSettings.logoSource, context);

        // Set button listeners
        noButton.setOnClickListener(newView -> dismissDialog2(dialog, newView));

        yesButton.setOnClickListener(newView -> exitApp(dialog, installApp, activity, newView));
    }

}
