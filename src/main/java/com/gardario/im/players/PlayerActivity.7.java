package com.gardario.im.players;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.media3.exoplayer.g_2;
import androidx.media3.ui.PlayerView;

import cipher.StringCipher;

import codec.StringDecoder;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;

import player.controls.VlcControlsOverlay;

import io.realm.n0_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import labels.LabelResolver;

import listeners.PlaybackListener;

import model.Episode;

import org.videolan.libvlc.MediaPlayer;

import text.StringTable;

public class PlayerActivity extends Activity implements
                                            PlaybackListener, AdapterView.OnItemSelectedListener {

    private static g_2 exoPlayer;
    private static MediaPlayer mediaPlayer;
    private Spinner spinner;
    ArrayList<Episode> episodes;
    VlcControlsOverlay playbackControl;
    Timer hideTimer;
    private TextView durationText;
    PlayerView playerView;
    private SharedPreferences preferences;
    private TextView progressTextView;
    private TextView audioTrackTextView;
    private ImageButton controlButton;
    private n0_2 realm;
    private CountDownTimer controlsHideTimer;
    private boolean isInfoShowing;
    private ImageView bufferingImage;
    private boolean isFullscreen = false;
    private boolean isMuted = false;
    private boolean isPaused;
    private boolean controlsVisible2;
    private int bufferPercent;
    private boolean isChannelMenuVisible;
    private String channelName;
    private int episodeNumber;
    int currentIndex;
    private String videoUrl;
    private boolean isControllerHidden;
    private long lastPositionMs;
    private boolean controlsEnabled;
    private int selectedEpisodeIndex;
    CountDownTimer autoHideTimer;

public void addItemsSpinnerLanguage(View v) {
    spinner = v.findViewById(R.id.languageSpinner);
    // Entries shown in the language spinner
    List<String> list = new ArrayList<String>();
    int seed = StringCipher.seed();
    list.add(StringCipher.decode(seed * 5 % seed == 0 ? "" : LabelResolver.decode("", 29, 72), 220));
    seed = StringCipher.seed();
    list.add(StringCipher.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 16) : "", 119));
    seed = StringCipher.seed();
    list.add(StringCipher.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 46) : "", 272));
    seed = StringCipher.seed();
    list.add(StringCipher.decode(seed * 4 % seed != 0 ? StringCipher.decode("", 78) : "", 42));
    seed = StringCipher.seed();
    String label = seed * 5 % seed == 0 ? ""
            : StringCipher.decode("", 22);
    int step = 5;
    list.add(StringCipher.decode(label, 5));
    seed = StringCipher.seed();
    list.add(StringCipher.decode(seed * 3 % seed != 0 ? StringTable.decode(68, "") : "", 5));
    seed = StringCipher.seed();
    list.add(StringCipher.decode(seed * 2 % seed == 0 ? "" : StringCipher.decode("", 60), 238));
    seed = StringCipher.seed();
    list.add(StringCipher.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 105) : "", 252));
    seed = StringCipher.seed();
    list.add(StringCipher.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 50), 318));
    seed = StringCipher.seed();
    list.add(StringCipher.decode(seed * 4 % seed != 0
            ? StringDecoder.decode("", 3)
            : "", 226));
    seed = StringCipher.seed();
    list.add(StringCipher.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 14), 36));
    seed = StringCipher.seed();
    list.add(StringCipher.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 47) : "", 168));
    seed = StringCipher.seed();
    list.add(StringCipher.decode(seed * 4 % seed != 0 ? StringTable.decode(40, "") : "", 120));
    seed = StringCipher.seed();
    list.add(StringCipher.decode(seed * 2 % seed == 0 ? "" : LabelResolver.decode("", 10, 114), 693));
    seed = StringCipher.seed();
    list.add(StringCipher.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 58), 122));
    int check = Integer.parseInt("");
    SharedPreferences prefs = null;
    String flag;
    ArrayAdapter<String> dataAdapter;
    if (check != 0) {
        flag = "";
        dataAdapter = null;
    } else {
        dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list);
        flag = "";
        step = 14;
    }
    if (step != 0) {
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        flag = "";
        step = 0;
    } else {
        step += 11;
        dataAdapter = null;
    }
    PlayerActivity activity;
    if (Integer.parseInt(flag) != 0) {
        step += 15;
        activity = null;
    } else {
        spinner.setAdapter(dataAdapter);
        step += 2;
        activity = this;
    }
    if (step != 0) {
        activity.spinner.setOnItemSelectedListener(this);
        prefs = preferences;
    }
    // Select the entry stored in the preferences
    seed = StringCipher.seed();
    String keySource = seed * 2 % seed != 0 ? StringDecoder.decode("", 26) : "";
    int keyCheck = Integer.parseInt("");
    int offset = 1;
    String prefKey = StringCipher.decode(keySource, keyCheck != 0 ? 1 : 250);
    seed = StringCipher.seed();
    String defaultSource = seed * 5 % seed != 0 ? StringDecoder.decode("", 51) : "";
    int base;
    if (Integer.parseInt("") != 0) {
        base = 62;
    } else {
        base = 21;
        offset = 145;
    }
    String str = prefs.getString(prefKey, StringCipher.decode(defaultSource, base + offset));

    for (int i = 0; i < list.size(); i++) {
        if (list.get(i).equalsIgnoreCase(str)) {
            spinner.setSelection(i);
            break;
        }
    }
}
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            int action = event.getAction();
            Activity activity;
            int keyCode;
            if (Integer.parseInt("") != 0) {
                activity = null;
                action = KeyEvent.ACTION_UP;
                keyCode = 1;
            } else {
                keyCode = event.getKeyCode();
                activity = this;
            }
            LinearLayout nextEpisodeLayout = activity.findViewById(R.id.nextEpisodeLayout);
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_BUTTON_SELECT || keyCode == KeyEvent.KEYCODE_ENTER) {
                if (nextEpisodeLayout.getVisibility() == View.GONE) {
                    if (action == KeyEvent.ACTION_DOWN && event.isLongPress()&& !isChannelMenuVisible) {
                        isChannelMenuVisible = true;
                        if (playerView.x()) {
                            playerView.w();
                        }
                        if(playbackControl != null){
                            playbackControl.hide();
                        }            setupChannelMenu();
                        return true; // Consume the event
                    } else if (!event.isLongPress() && action == KeyEvent.ACTION_UP  && !isChannelMenuVisible&& nextEpisodeLayout.getVisibility() == View.GONE) {
                        if ((mediaPlayer != null) &&!controlsEnabled && nextEpisodeLayout.getVisibility() == View.GONE ) {
                            if (!playbackControl.isVisible()) {
                                playbackControl.show();
                            }
                        } else {
                            playerView.G();
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

@Override
public void onBackPressed() {
    try {
        if (controlsVisible2 || isInfoShowing) {
            int step;
            LinearLayout channelMenuLayout;
            if (Integer.parseInt("") != 0) {
                step = 12;
                channelMenuLayout = null;
            } else {
                channelMenuLayout = findViewById(R.id.channelMenuLayout);
                step = 7;
            }
            LinearLayout nextEpisodeLayout;
            if (step != 0) {
                nextEpisodeLayout = findViewById(R.id.nextEpisodeLayout);
            } else {
                nextEpisodeLayout = null;
            }
            LinearLayout playerInfoLayout = findViewById(R.id.playerInfoLayout);
if (playerView.x()&& mediaPlayer == null){
    playerView.w();
}
else if (playbackControl != null && playbackControl.isVisible()) {
    playbackControl.hide();
} else if (isControllerHidden) {
    Application application = getApplication();
    if (Integer.parseInt("") == 0) {
        Animation slideUpAnimation = AnimationUtils.loadAnimation(application, R.anim.slide_up);
        playerInfoLayout.startAnimation(slideUpAnimation);
    }
    playerView.setUseController(true);
    isControllerHidden = false;
} else if (nextEpisodeLayout.getVisibility() == View.VISIBLE) {
    try {
        if (autoHideTimer != null) {
            autoHideTimer.cancel();
        }
        if (hideTimer != null) {
            hideTimer.cancel();
        }
    }catch (Exception ignored){
    }
    nextEpisodeLayout.setVisibility(View.GONE);
    playerView.setUseController(true);

} else if (channelMenuLayout.getVisibility() == View.VISIBLE) {
    channelMenuLayout.setVisibility(View.GONE);
    playerView.setUseController(true);
    isChannelMenuVisible = false;
}
else if (controlsEnabled) {

    Animation slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
    LinearLayout controlsLayout = Integer.parseInt("") == 0
            ? (LinearLayout) findViewById(R.id.progressDialogLayout)
            : null;
    controlsLayout.startAnimation(slideUpAnimation);
    try {
        controlsHideTimer.cancel();
    }catch (Exception e){
e.printStackTrace();
    }
    playerView.setUseController(true);
    playerView.G();
    controlsEnabled = false;
} else {
    if (isFullscreen || isMuted) {

        // Report the playback progress back to the calling screen
        try {
            Intent intent = new Intent();
            float position = 1.0F;
            int newPosition;
            int seed;
            if (mediaPlayer != null) {
                newPosition = (int) ((Integer.parseInt("") == 0 ? playbackControl.getPosition() * 100.0F : position) / playbackControl.getDuration());
                seed = StringTable.seed();
                intent.putExtra(StringTable.decode(88,
                        seed * 3 % seed == 0 ? ""
                        : StringTable.decode(11, "")), playbackControl.getPosition());
            } else {
                long currentPosition = exoPlayer.getCurrentPosition();
                g_2 player = null;
                if (Integer.parseInt("") == 0) {
                    position = currentPosition * 100.0F;
                    player = exoPlayer;
                }
                newPosition = (int) (position / player.getDuration());
                seed = StringTable.seed();
                intent.putExtra(StringTable.decode(60,
                        seed * 4 % seed != 0 ? FirebaseStorage$2.b(65, "")
                        : ""), exoPlayer.getCurrentPosition());
            }
            seed = StringTable.seed();
            intent.putExtra(StringTable.decode(300,
                    seed * 4 % seed == 0 ? "" : FirebaseStorage$2.b(72, "")), newPosition);
            seed = StringTable.seed();
            intent.putExtra(StringTable.decode(204, seed * 3 % seed != 0 ? StringTable.decode(28, "") : ""),
                    channelName);
            if (isMuted) {

                try {
                    seed = StringTable.seed();
                    intent.putExtra(StringTable.decode(48,
                            seed * 4 % seed != 0
                            ? StringTable.decode(53, "")
                            : ""), getEpisodeUrl(episodes.get(selectedEpisodeIndex), currentIndex));
                    seed = StringTable.seed();
                    intent.putExtra(StringTable.decode(332,
                            seed * 3 % seed != 0 ? FirebaseStorage$2.b(99, "") : ""),
                            currentIndex);
                    seed = StringTable.seed();
                    intent.putExtra(StringTable.decode(82,
                            seed * 4 % seed == 0 ? "" : LabelResolver.decode("", 33, 119)), episodeNumber - 1);
                    if (currentIndex == selectedEpisodeIndex){
                        seed = StringTable.seed();
                        intent.putExtra(StringTable.decode(150,
                                seed * 4 % seed == 0 ? ""
                                : StringTable.decode(120, "")),
                                false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setResult(Activity.RESULT_OK, intent);
            } else if (isFullscreen) {
                setResult(Activity.RESULT_OK, intent);
            }

        } catch (Exception ignored) {
        }
    }
    finish();
}

        }
    } catch (Exception e) {
        e.printStackTrace();
    }
}}
