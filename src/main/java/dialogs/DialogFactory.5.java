package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.leanback.widget.VerticalGridView;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import io.realm.n0_2;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import settings.AppSettings;
import strings.StringTable;
import org.videolan.libvlc.MediaPlayer;

import search.SearchState;
import adapters.TrackListAdapter;
import blur.DialogBuilder;
import codec.StringDecoder;
import text.TextDecoder;
import labels.LabelResolver;

public class DialogFactory {


    public static int fourthCode = 4;
    public static int delayStep = 5;

    /**
     * Shows the touch dialog over a blurred copy of the activity, with close and disable buttons
     *
     * @param context    Creating the dialog's context
     * @param activity   Creating the dialog's activity
     * @param sharedPref Shared preferences handed to the disable button
     */
    public static void showTouchDialog(final Context context, final Activity activity, final SharedPreferences sharedPref) {

        Dialog dialog = new Dialog(context, R.style.DialogBlack);

        LayoutInflater factory = activity.getLayoutInflater();
        final View dialogView = factory.inflate(R.layout.touch_dialog, null);


        ImageView myImage = dialogView.findViewById(R.id.imageView);

        View decorView = activity.getWindow().getDecorView();

        try {

            ImageView imageView = dialogView.findViewById(R.id.logoView);
            AppUtils.loadLogo(imageView, AppSettings.logo, context);


            DialogBuilder
                    .with(context)
                    .radius(10)
                    .sampling(5)
                    .capture(decorView)
                    .into(myImage);

        } catch (Exception e) {
        }

        Button closeButton = dialogView.findViewById(R.id.close);
        Button disableButton = dialogView.findViewById(R.id.disable);
        TextView textView = dialogView.findViewById(R.id.descTextView);
        dialog.setContentView(dialogView);
        dialog.show();

        // Count down shown in the description text
        CountDownTimer countDownTimer = new TouchCountDownTimer(5000L, 1000L, textView, dialog, context, activity);

        closeButton.setOnClickListener((View view) -> onCloseClicked(dialog, context, activity, view));
        disableButton.setOnClickListener((View view) -> onDisableClicked(dialog, sharedPref, countDownTimer, view));
    }



    private static void exitOnError(Exception e) {
        System.exit(1);
    }

    /**
     * Show tracks dialog function to show tracks names to choose their index
     *
     * @param context     Context
     * @param activity    Activity
     * @param trackType   Track type: 0 video, 1 audio, anything else subtitles
     * @param mediaPlayer Media Player instance
     */
    public static void showTrackDialog(Context context, Activity activity,
                                       int trackType, MediaPlayer mediaPlayer) {

        MediaPlayer.TrackDescription[] tracks;
        Dialog dialog = createSizedDialog(context, 700, 200);
        LayoutInflater factory = activity.getLayoutInflater();
        final View dialogView = factory.inflate(R.layout.tracks_dialog, null);
        TextView textView = dialogView.findViewById(R.id.title);
        VerticalGridView verticalGridView = dialogView.findViewById(R.id.verticalGridView);

        AppUtils.loadLogo((ImageView) dialogView.findViewById(R.id.logoView), AppSettings.logo, context);

        int currentTrack;
        if (trackType == 0){
            int seed = TextDecoder.key();
            String seedStr = (((seed * 3) % seed==0) ? "" : TextDecoder.decode("", 27));
            textView.setText(TextDecoder.decode(seedStr, 236));
            tracks = mediaPlayer.getVideoTracks();
            currentTrack = mediaPlayer.getVideoTrack();
        }else if(trackType == 1){
            int seed = TextDecoder.key();
            String seedStr = (((seed * 4) % seed == 0) ? "" : LabelResolver.decode("", 49, 68));
            textView.setText(TextDecoder.decode(seedStr, 154));
            tracks = mediaPlayer.getAudioTracks();
            currentTrack = mediaPlayer.getAudioTrack();
        }
        else {
            int seed = TextDecoder.key();
            String seedStr = (((seed * 2) % seed == 0) ? "" : LabelResolver.decode("", 52, 95));
            textView.setText(TextDecoder.decode(seedStr, 230));
            tracks = mediaPlayer.getSpuTracks();
            currentTrack = mediaPlayer.getSpuTrack();
        }
        if (tracks == null){
            Toast.makeText(context, activity.getString(R.string.no_track), Toast.LENGTH_LONG).show();
            return;
        }

        TrackListAdapter trackListAdapter = new TrackListAdapter(tracks, trackType, mediaPlayer, currentTrack, dialog, context);
        verticalGridView.setAdapter(trackListAdapter);

        dialog.setContentView(dialogView);
        dialog.show();

        verticalGridView.setSelectedPosition(0);
        verticalGridView.requestFocus();

    }


    public static void fillOptionList(int[] firstIndexes, String[] firstValues, final TextView firstView, AppSettings appSettings, int[] secondIndexes, String[] secondValues, final TextView secondView, String[] thirdValues, final TextView thirdView, String[] fourthValues, final TextView fourthView, final SearchState showIds, int n, boolean[] flags, n0_2 realm, Dialog dialog, final View view) {
        navigateFocusQuaternary(firstIndexes, firstValues, firstView, appSettings, secondIndexes, secondValues, secondView, thirdValues, thirdView, fourthValues, fourthView, showIds, n, flags, realm, dialog, view);
    }

    /**
     * Fills the two text views from the snapshot, then calls a cloud function;
     * the app exits when that call fails.
     */
    private static void applySnapshotInfo(AppSettings appSettings, TextView textView, TextView messageView, Dialog dialog, ProgressBar progressBar, DocumentSnapshot documentSnapshot) {
        appSettings.refresh();
        appSettings.update(false, false);
        int seed = TextDecoder.key();
        String seedStr = (((seed * 3) % seed) == 0 ? "" : LabelResolver.decode("", 96, 118));
        String title = documentSnapshot.getString(TextDecoder.decode(seedStr, 102));
        int seed2 = TextDecoder.key();
        String seed2Str = (((seed2 * 2) % seed2) == 0 ? "" : StringDecoder.decode("", 114));
        String message = documentSnapshot.getString(TextDecoder.decode(seed2Str, 6));
        textView.setText(title);
        messageView.setText(message);
        Map<String, Object> map = new HashMap<>();
        int seed3 = TextDecoder.key();
        String seed3Str = (((seed3 * 4) % seed3) == 0 ? "" : FirebaseStorage$2.b(38, ""));
        map.put(TextDecoder.decode(seed3Str, 164), AppUtils.buildInfoPayload(appSettings, AppSettings.accountId, null, null));
        FirebaseFunctions functions = FirebaseFunctions.getInstance();
        int seed4 = TextDecoder.key();
        String seed4Str = (((seed4 * 2) % seed4) != 0 ? StringTable.decode(104, "") : "");
        functions.getHttpsCallable(TextDecoder.decode(seed4Str, 232)).call(map)
                .addOnSuccessListener(result -> checkMaintenance(dialog, appSettings, progressBar, result))
                .addOnFailureListener(e -> exitOnError(e));

    }

    /**
     * Shows a dialog that counts down what is left of 24 hours since runtimeStart,
     * or a fixed message instead of the count down
     *
     * @param context      Context
     * @param activity     Activity
     * @param isFail       Show the fixed message instead of the count down
     * @param runtimeStart Time in milliseconds the count down is measured from
     */
    public static void showCountdownDialog(final Context context, final Activity activity,
                                           boolean isFail, long runtimeStart) {

        Dialog dialog = new Dialog(context, R.style.DialogBlack);

        LayoutInflater factory = activity.getLayoutInflater();
        final View dialogView = factory.inflate(R.layout.general_dialog, null);

        ImageView myImage = dialogView.findViewById(R.id.imageView);
        View decorView = activity.getWindow().getDecorView();

        TextView title = dialogView.findViewById(R.id.title);
        TextView label = dialogView.findViewById(R.id.descTextView);

        int seed = StringTable.key();
        String seedStr1 = ((seed * 3) % seed == 0) ? "" : StringTable.decode(98, "");
        title.setText(StringTable.decode(6, seedStr1));

        try {

            ImageView imageView = dialogView.findViewById(R.id.logoView);
            AppUtils.loadLogo(imageView, AppSettings.logo, context);

        } catch (Exception e) {
        }


        CountDownTimer countDownTimer = null;
        if (isFail) {
            int seed2 = StringTable.key();
            String seedStr3 = ((seed2 * 3) % seed2 != 0) ? StringTable.decode(72, "") : "";
            label.setText(StringTable.decode(147, seedStr3));
        } else {
            countDownTimer = new CountDownTimer(TimeUnit.HOURS.toMillis(24), 1000) {


                @Override
                public void onFinish() {
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    Date currentTime = new Date();

                    long currentMilis = currentTime.getTime() - runtimeStart;
                    long waitSessionMillis = TimeUnit.HOURS.toMillis(24) - currentMilis;

                    int seed4 = FirebaseStorage$2.a();
                    String seedStr5 = ((seed4 * 5) % seed4) == 0 ? "" : FirebaseStorage$2.b(58, "");

                    String format = FirebaseStorage$2.b(238, seedStr5);

                    // Remaining hours, minutes and seconds
                    String remaining = String.format(format, TimeUnit.MILLISECONDS.toHours(waitSessionMillis),
                            TimeUnit.MILLISECONDS.toMinutes(waitSessionMillis) % TimeUnit.HOURS.toMinutes(1),
                            TimeUnit.MILLISECONDS.toSeconds(waitSessionMillis) % TimeUnit.MINUTES.toSeconds(1));
                    StringBuilder builder = new StringBuilder();
                    int seed5 = FirebaseStorage$2.a();
                    String seedStr6 = ((seed5 * 4) % seed5) == 0 ? "" : StringDecoder.decode("", 49);
                    builder.append(FirebaseStorage$2.b(268, seedStr6));
                    builder.append(remaining);
                    int seed6 = FirebaseStorage$2.a();
                    String seedStr7 = ((seed6 * 5) % seed6) == 0 ? "" : TextDecoder.decode("", 93);
                    label.setText(builder.append(FirebaseStorage$2.b(130, seedStr7)).toString());


                }
            };
            countDownTimer.start();
        }
        Button cancel = dialogView.findViewById(R.id.cancel);
        Button yes = dialogView.findViewById(R.id.yes);
        yes.setVisibility(View.GONE);

        try {

            DialogBuilder
                    .with(context)
                    .radius(10)
                    .sampling(5)
                    .capture(decorView)
                    .into(myImage);
        } catch (Exception e) {
        }

        dialog.setContentView(dialogView);
        dialog.show();

        CountDownTimer finalCountDownTimer = countDownTimer;
        cancel.setOnClickListener(view -> cancelTimerAndDismiss(finalCountDownTimer, dialog, isFail, activity, view));
        int seed4 = StringTable.key();
        String seedStr5 = ((seed4 * 4) % seed4 == 0) ? "" : LabelResolver.decode("", 97, 26);

        cancel.setText(StringTable.decode(32, seedStr5));

        dialog.setOnCancelListener(d -> cancelTimerOnClose(finalCountDownTimer, isFail, activity, d));

        cancel.requestFocus();
        yes.setVisibility(View.GONE);

    }

    public static void fillOptionGrid(int[] firstIndexes, String[] firstValues, final TextView firstView, AppSettings appSettings, int[] secondIndexes, String[] secondValues, final TextView secondView, String[] thirdValues, final TextView thirdView, String[] fourthValues, final TextView fourthView, final SearchState showIds, int n, boolean[] flags, n0_2 realm, Dialog dialog, final View view) {

        navigateFocusOctonary(firstIndexes, firstValues, firstView, appSettings, secondIndexes, secondValues, secondView, thirdValues, thirdView, fourthValues, fourthView, showIds, n, flags, realm, dialog, view);

    }

    /**
     * Loads the account's document from Firestore and shows its fields in the dialog
     */
    private static void fetchDocument(ProgressBar progressBar, FirebaseFirestore firebaseFirestore, AppSettings appSettings, TextView titleView, TextView messageView, Dialog dialog, View view) {
        progressBar.setVisibility(View.VISIBLE);
        int seed = StringTable.key();
        String seedStr = ((((seed * 5) % seed) != 0) ? LabelResolver.decode("", 89, 68) : "");

        CollectionReference documentCollection = firebaseFirestore.collection(StringTable.decode(150, seedStr));

        int v16 = 108;
        int v18 = 94;
        int v23 = 14;
        int k216 = v16 + v18 + v23;
        int seed2 = StringTable.key();
        String seedStr2 = ((seed2 * 3) % seed2 != 0) ? FirebaseStorage$2.b(54, "") : "";

        DocumentReference document = documentCollection.document(StringTable.decode(k216, seedStr2));
        int seed3 = StringTable.key();
        String seedStr3 = ((seed3 * 3) % seed3 == 0) ? "" : LabelResolver.decode("", 101, 18);

        document = document.collection(StringTable.decode(-24, seedStr3)).document(AppSettings.accountId);
        int k6 = 1222 / 180;
        int seed4 = StringTable.key();
        String seedStr4 = ((seed4 * 2) % seed4 == 0) ? "" : TextDecoder.decode("", 75);
        CollectionReference collection = document.collection(StringTable.decode(k6, seedStr4));
        int seed5 = StringTable.key();
        String seedStr5 = ((seed5 * 2) % seed5 != 0) ? FirebaseStorage$2.b(21, "") : "";
        collection.document(StringTable.decode(297, seedStr5)).get()
                .addOnSuccessListener(documentSnapshot -> applySnapshotInfo(appSettings, titleView, messageView, dialog, progressBar, documentSnapshot));


    }
    
}
