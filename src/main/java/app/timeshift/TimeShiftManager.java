/*
 * Drives delayed channel playback through libVLC. play() points a lazily built player at a channel
 * URL, adding a media option that carries a file path under the given directory. After bufferDelay
 * milliseconds, a posted runnable asks the activity to play its current channel. getInstance keeps
 * one instance per activity. The handler, player and library are shared by play, stopPlayback,
 * cancelScheduledStart and release. The delay and the storage switch are loaded from preferences
 * at construction and saved by the settings dialog; the switch also steers getStoragePath and
 * hasUsableStorage. A second dialog shows two pass or fail marks over a blurred copy of the
 * screen.
 */
package app.timeshift;

import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.dialogs.AppUtils;
import dialogs.DialogFactory;
import app.settings.UpdateManager;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.timeshift.TimeShiftModule$ArrayOutOfBoundsException;

import logging.Logger;

import java.io.File;
import java.util.ArrayList;

import main.AppSettings;

import jp.wasabeef.blurry.Blurry;

import strings.StringTable;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSwitch;

import text.TextDecoder;

import labels.LabelResolver;

public class TimeShiftManager {
    /**
     * Static, so it stays true after the first instance is built, even when later instances
     * replace it.
     */
    public static boolean initialized = false;

    /**
     * Volatile makes a replaced instance visible to other threads. The check-then-create in
     * getInstance is not locked, though.
     */
    private static volatile TimeShiftManager instance;
    /**
     * Source of the activity's storage directories, window, inflater and playChannel. getInstance
     * compares it by identity.
     */
    private final AppSettings activity;

    // VLC
    private LibVLC libVlc = null;
    /**
     * Built on first play() with libVlc. It is reused for later channels and dropped only by
     * release().
     */
    private MediaPlayer mediaPlayer = null;

    // Timeshift settings
    public long bufferDelay = 5000; // Default 5 seconds
    /**
     * True selects the first external media dir in getStoragePath, and lets hasUsableStorage pass
     * without a second dir.
     */
    public boolean useExternalStorage;
    /**
     * Rebuilt on every play() from the channel source plus a fixed suffix. Before that call it is
     * empty.
     */
    public String filePath = "";

    // Handler for delayed start
    private Handler handler;

    /**
     * Reads the saved delay and storage switch before anything uses them. Constructing sets the
     * static initialized flag.
     */
    public TimeShiftManager(AppSettings activity) {
        this.activity = activity;
        loadPreferences();
        initialized = true;
    }

    public static TimeShiftManager getInstance(AppSettings activity) {
        // A different activity object replaces the cached instance. The old instance is not
        // released here, so its player and pending start stay as they were.
        if (instance == null || instance.activity != activity) instance = new TimeShiftManager(activity);
        return instance;
    }

    /**
     * Release all resources
     */
    public void release() {
        // The pending start is cancelled first, so the runnable cannot call back into the activity
        // after teardown. The player is released before the library it was created from.
        cancelScheduledStart();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (libVlc != null) {
            libVlc.release();
            libVlc = null;
        }
    }

    /**
     * Schedule a start after the configured buffer delay
     */
    public void scheduleStart() {
        // The handler is made lazily because cancelScheduledStart sets it to null. A no-argument
        // Handler binds to the calling thread's Looper, so the start runs on that thread.
        if (handler == null) handler = new Handler();
        // Each call posts another copy of the same runnable. A single removeCallbacks in
        // cancelScheduledStart clears all of them.
        handler.postDelayed(startRunnable, bufferDelay);
    }

    private final Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            // Replays AppSettings.currentChannel at the activity's stored position once the delay
            // has passed, with a fixed set of flags.
            activity.playChannel(AppSettings.currentChannel, activity.channelPosition, false, false, null, null, false, true, true, false);
        }
    };

    /**
     * Play time shifted channel by url
     */
    public void play(String channelUrl, String channelSrc) {
        // An empty URL shows a short toast and returns before any player is created or any pending
        // start is cancelled.
        if (channelUrl.isEmpty()) {
            Toast.makeText(activity, LabelResolver.decode("", 106, 63), Toast.LENGTH_SHORT).show();
            return;
        }

        // Cancel any pending scheduled start
        cancelScheduledStart();

        // The library is created once with a single option. Later plays reuse it, so changing that
        // option needs a release() first.
        if (libVlc == null) {
            ArrayList<String> options = new ArrayList<>();

            options.add(LabelResolver.decode("", -44, 103));
            libVlc = new LibVLC(activity, options);
        }

        if (mediaPlayer == null) mediaPlayer = new MediaPlayer(libVlc);
        try {
            // Stops the previous stream before new media is set. A failure here is logged and
            // playback still goes on.
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
        } catch (Exception x) {
            x.printStackTrace();
            String.valueOf(x.getMessage()).contains(LabelResolver.decode("", 148, 60));
        }

        Uri uri = Uri.parse(channelUrl);
        // Example: a source of "/storage/x" gives "/storage/x" followed by the decoded suffix. The
        // file at that path is then deleted so a stale copy is not reused.
        filePath = channelSrc + LabelResolver.decode("", 142, 79);
        File file = new File(filePath);

        // The log line includes the result of file.delete(), which is false when no file existed.
        Logger.log(LabelResolver.decode("", 164, 96) + file.getAbsolutePath() + LabelResolver.decode("", 5, 121) + file.delete());

        // Create a media and add it to the mediaPlayer
        final Media media = new Media(libVlc, uri);
        // The media gets the file path as an option, so filePath must be set before this line.
        media.addOption(LabelResolver.decode("", -42, 30) + filePath + "");
        libVlc.setUserAgent(LabelResolver.decode("", 6, 43), LabelResolver.decode("", 268, 55));
        media.addOption(LabelResolver.decode("", 68, 95));
        media.addOption(LabelResolver.decode("", 4, 62));
        media.addOption(LabelResolver.decode("", 72, 27));
        media.addOption(LabelResolver.decode("", -18, 21));

        // If setMedia or play throws, scheduleStart is skipped and no delayed replay happens.
        try {
            mediaPlayer.setMedia(media);
            // The local Media reference is released right after setMedia, as libVLC's reference
            // counting expects. The player keeps its own reference.
            media.release();
            mediaPlayer.play();
            scheduleStart();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }


    /**
     * Stop playback current channel
     */
    public void stopPlayback() {
        // Cancel scheduled start
        cancelScheduledStart();

        try {
            // Views are detached only when the player reports it is playing. A paused or unset
            // player keeps whatever views it had.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.detachViews();
            }
            // Only reached if the calls above did not throw. On an exception, the activity's flag
            // keeps its old value.
            activity.timeShiftPlaying = false;
        } catch (Exception ignored) {

        }
    }

    /**
     * Setting handler to null after removing the callbacks makes the next scheduleStart build a
     * fresh one.
     */
    public void cancelScheduledStart() {
        if (handler != null) {
            handler.removeCallbacks(startRunnable);
            handler = null;
        }
    }

    public String getStoragePath() {
        File storage;
        File[] macs = activity.getExternalMediaDirs();
        String result;
        // With no external media dirs the result is an empty string. Callers must handle that
        // instead of getting an exception.
        if (macs.length == 0) {
            result = "";
        } else {
            // Example: with dirs [A, B], the switch off returns B and the switch on returns A.
            // With only [A], A is returned either way.
            storage = macs[0];
            // The second media dir is used unless the switch is on
            if (!useExternalStorage && macs.length > 1)
                storage = macs[1];
            result = storage.getAbsolutePath();
        }
        return result;
    }

    public void showSettings(final UpdateManager myRjManager) {
        try {
            // Any failure while building the dialog is caught at the end and only printed, so the
            // settings simply do not appear.
            Dialog settingsDialog = DialogFactory.createPauseDialog(activity, false);

            // In immersive mode, the dialog copies the fullscreen flags so the bars stay hidden
            // while it is open.
            if (AppSettings.immersiveMode) {
                settingsDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            final View v = activity.getLayoutInflater().inflate(R.layout.timeshift_settings, null);
            settingsDialog.setContentView(v);


            settingsDialog.show();

            // One listener is shared by the three items. It switches the help text on focus gain
            // and leaves it alone on focus loss.
            final View.OnFocusChangeListener onFocusChangeListener = (view, b) -> {
                TextView androidTvSettingsText = v.findViewById(R.id.androidTvSettingsText);
                switch (view.getId()) {
                    case R.id.override:
                        if (b)
                            androidTvSettingsText.setText(R.string.on_timeshift_external_storage);
                        break;
                    case R.id.auto:
                        if (b)
                            androidTvSettingsText.setText(R.string.on_auto_timeshift);
                        break;
                    case R.id.playbackOffset:
                        if (b) {
                            androidTvSettingsText.setText(activity.getString(R.string.choose_for_how_long_the_app_will_buffer_the_timeshift_stream));
                            break;
                        }
                        break;
                }
            };

            // The main list and offsetLayout swap visibility to act as two pages inside one
            // dialog.
            ViewGroup view = v.findViewById(R.id.mainLayout);
            RadioGroup radioGroup = v.findViewById(R.id.radioGroup);
            ImSwitch enableExternalStorage = v.findViewById(R.id.override);
            ImSwitch enableAutoTs = v.findViewById(R.id.auto);

            ImMenuItem bufferItem = v.findViewById(R.id.playbackOffset);

            // The subtitle shows whole seconds. Example: 5000 ms shows as "5" plus a suffix, and
            // 2500 ms would show as "2".
            bufferItem.setSubTitle(activity.getString(R.string.current) + (bufferDelay / 1000) + FirebaseStorage$2.b(268, ""));

            enableExternalStorage.getSwitch().setChecked(useExternalStorage);
            enableAutoTs.getSwitch().setChecked(AppSettings.autoTimeShift);

            enableExternalStorage.setOnFocusChangeListener(onFocusChangeListener);
            // Each toggle is saved at once and mirrored into the field, so getStoragePath sees it
            // without a reload.
            enableExternalStorage.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    AppSettings.preferences
                            .edit()
                            .putBoolean(FirebaseStorage$2.b(5, ""), true)
                            .apply();
                    useExternalStorage = true;
                } else {
                    AppSettings.preferences
                            .edit()
                            .putBoolean(FirebaseStorage$2.b(5, ""), false)
                            .apply();
                    useExternalStorage = false;
                }
            });
            enableAutoTs.setOnFocusChangeListener(onFocusChangeListener);
            // Updates both the saved preference and the static AppSettings.autoTimeShift flag.
            enableAutoTs.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    AppSettings.preferences
                            .edit()
                            .putBoolean(StringTable.decode(87, ""), true)
                            .apply();
                    AppSettings.autoTimeShift = true;
                } else {
                    AppSettings.preferences
                            .edit()
                            .putBoolean(StringTable.decode(138, ""), false)
                            .apply();
                    AppSettings.autoTimeShift = false;
                }
            });
            bufferItem.setOnFocusChangeListener(onFocusChangeListener);
            bufferItem.setOnClickListener(clickedItem -> {
                AppUtils.beginSharedAxisTransition(v.findViewById(R.id.firstLayout), true);
                view.setVisibility(View.GONE);
                v.findViewById(R.id.offsetLayout).setVisibility(View.VISIBLE);

                // Set current delay as default selection
                int selectedId = 0;
                // Maps the current delay to a radio child index from 1 to 8. Any other value, such
                // as 7000, leaves index 0.
                if (bufferDelay == 3000) selectedId = 1;
                else if (bufferDelay == 4000) selectedId = 2;
                else if (bufferDelay == 5000) selectedId = 3;
                else if (bufferDelay == 10000) selectedId = 4;
                else if (bufferDelay == 15000) selectedId = 5;
                else if (bufferDelay == 20000) selectedId = 6;
                else if (bufferDelay == 25000) selectedId = 7;
                else if (bufferDelay == 30000) selectedId = 8;

                // Checking the button before the listener is attached keeps this preselection from
                // saving a value or closing the page. A child that is not a RadioButton is
                // ignored.
                try {
                    ((RadioButton) radioGroup.getChildAt(selectedId)).setChecked(true);
                    ((RadioButton) radioGroup.getChildAt(selectedId)).requestFocus();
                } catch (Exception x) {
                }

                // Registered anew on every open of the page. It is removed after a pick or on
                // back, so stray check changes do nothing.
                radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
                    RadioButton radioButton = radioGroup.findViewById(i);
                    String selectedText = radioButton.getText().toString();
                    selectedText = selectedText.replace(FirebaseStorage$2.b(74, ""), "");
                    // The button text, with its suffix removed, must parse as whole seconds or the
                    // parse throws. Example: "10" becomes 10000 ms.
                    long delayValue = Integer.parseInt(selectedText) * 1000;

                    String KEY_DELAY = FirebaseStorage$2.b(312, "");
                    AppSettings.preferences
                            .edit()
                            .putLong(KEY_DELAY, delayValue)
                            .apply();
                    bufferDelay = delayValue;
                    // Refreshes the subtitle right away, so the main page shows the new value
                    // without reopening the dialog.
                    bufferItem.setSubTitle(bufferDelay / 1000 + FirebaseStorage$2.b(110, ""));

                    // Go back to main settings
                    AppUtils.beginSharedAxisTransition(v.findViewById(R.id.firstLayout), false);
                    v.findViewById(R.id.offsetLayout).setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    bufferItem.requestFocus();
                    radioGroup.setOnCheckedChangeListener(null);
                });
            });
            // Initial focus lands on the delay item, which also shows its help text through the
            // focus listener.
            bufferItem.requestFocus();

            settingsDialog.setOnKeyListener((dialogInterface, keyCode, keyEvents) -> {
                // Back on the delay page returns to the main list and consumes the key. On the
                // main list it returns false, so the dialog's own back handling cancels it.
                if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MEDIA_CLOSE) {
                    if (keyEvents.getAction() == KeyEvent.ACTION_DOWN) {
                        AppUtils.beginSharedAxisTransition(v.findViewById(R.id.firstLayout), false);
                        if (v.findViewById(R.id.offsetLayout).getVisibility() == View.VISIBLE) {
                            v.findViewById(R.id.offsetLayout).setVisibility(View.GONE);
                            view.setVisibility(View.VISIBLE);
                            bufferItem.requestFocus();
                            radioGroup.setOnCheckedChangeListener(null);
                            return true;
                        }
                    }
                }
                return false;
            });

            // Runs on cancel, including back from the main list. It reports status 9 through
            // myRjManager when given, otherwise it tells the activity the dialog closed.
            settingsDialog.setOnCancelListener(dialogInterface -> {
                try {
                    if (myRjManager != null) {
                        myRjManager.showStatus(9);
                    } else {
                        activity.onSettingsDialogClosed();
                    }
                } catch (TimeShiftModule$ArrayOutOfBoundsException ignored) {

                }
            });
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public void showInfoDialog(boolean firstOk, boolean secondOk) {
        // This dialog is built directly, not through DialogFactory, with a black style. Its
        // blurred image stands in for the screen behind it.
        Dialog dialog = new Dialog(activity, R.style.DialogBlack);
        LayoutInflater inflater = activity.getLayoutInflater();

        View view = inflater.inflate(R.layout.timeshift_info_dialog, null);

        ImageView resultImage = view.findViewById(R.id.imageView);
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        Button close = view.findViewById(R.id.cancel);
        try {
            // Captures the activity's current window and blurs it into the dialog's image. A
            // failed capture is ignored and leaves the image as laid out.
            Blurry.with(activity)
                    .radius(10)
                    .sampling(5)
                    .capture(decor)
                    .into(resultImage);
        } catch (Exception ignored) {

        }


        // Each flag makes one view of a pair visible. Example: true and false shows firstOk and
        // secondNotOk.
        if (firstOk) {
            View ok = view.findViewById(R.id.firstOk);
            ok.setVisibility(View.VISIBLE);
        } else {
            View ok = view.findViewById(R.id.firstNotOk);
            ok.setVisibility(View.VISIBLE);
        }

        if (secondOk) {
            View ok = view.findViewById(R.id.secondOk);
            ok.setVisibility(View.VISIBLE);
        } else {
            View ok = view.findViewById(R.id.secondNotOk);
            ok.setVisibility(View.VISIBLE);
        }

        try {
            // A logo load failure is swallowed, so the dialog still opens without it.
            AppUtils.loadLogo(view.findViewById(R.id.logoView), AppSettings.logoUrl, activity);
        } catch (Exception ignored) {

        }

        // Cancel, not dismiss, is used here; this dialog sets no cancel listener.
        close.setOnClickListener(view1 -> {
            dialog.cancel();
        });

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * The constructor calls this, and it can be called again to pick up changes made elsewhere.
     */
    public void loadPreferences() {
        try {
            // If reading the delay fails, for example because the value was stored with another
            // type, it falls back to 5000 ms.
            bufferDelay = AppSettings.preferences.getLong(TextDecoder.decode("", 220), 5000L);
        } catch (Exception x) {
            bufferDelay = 5000L;
            x.printStackTrace();
        }

        // Unlike the delay, this read is not guarded, so a failure here propagates to the caller.
        useExternalStorage = AppSettings.preferences.getBoolean(TextDecoder.decode("", 184), false);
    }

    /**
     * Any exception, such as a null preferences object or mode, is printed and treated as unusable
     * storage.
     */
    public boolean hasUsableStorage() {
        try {
            File[] macs = activity.getExternalMediaDirs();
            boolean onlyOneStorage = macs.length <= 1;
            boolean modeMatches = AppSettings.selectedMode
                    .equalsIgnoreCase(LabelResolver.decode("", 280, 117));
            // When there is at most one dir, the short-circuit skips macs[1], so a one-element
            // array cannot be indexed out of range.
            boolean s2StorageNull = onlyOneStorage || macs[1] == null;
            // Without a second media dir storage is only usable when the switch is on
            return modeMatches && (!s2StorageNull || useExternalStorage);
        } catch (Exception x) {
            x.printStackTrace();
            return false;
        }
    }
}
