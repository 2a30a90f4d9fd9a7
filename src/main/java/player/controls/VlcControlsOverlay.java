/*
 * Drives an on-screen control bar for a VLC MediaPlayer: play/pause, seek by a fixed step, and a
 * seek bar that works as a percentage of the media length. Two java.util.Timer tasks share state
 * with the UI listeners: ProgressTask refreshes the time labels and seek bar every second, and
 * AutoHideTask counts ticks in seekCounter and hides the bar after about seven. Focus changes on
 * the controls subtract from that counter, and seek bar moves reset it, so using the controls
 * postpones hiding. The seeking flag decides who drives the seek bar: the user (moves change the
 * playback time) or the progress timer (the bar follows the playback time).
 */
package player.controls;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gardario.im.maxxonline.R;
import com.gardario.im.players.VLCCustomController$IOException;

import app.dialogs.AppUtils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.videolan.libvlc.MediaPlayer;

import codec.StringDecoder;

/**
 * VlcControlsOverlay for controlling a VLC Player
 * from a fixed UI layer
 */
public class VlcControlsOverlay {

    private final Activity activity;
    private final MediaPlayer mediaPlayer;
    private final SeekBar seekBar;
    private final TextView positionText;
    private final TextView durationText;
    private final ImageButton playButton;
    private final ImageButton forwardButton;
    private final ImageButton rewindButton;
    private Timer progressTimer;
    private Timer hideTimer;
    private Handler handler;
    /**
     * Set by show and hide; isVisible reads the layout's actual visibility instead.
     */
    private boolean controlsVisible = false;
    /**
     * True while the seek bar is touched or focused; it stops the progress timer from overwriting
     * the bar and lets bar moves change the playback time.
     */
    private boolean seeking = false;
    /**
     * Cached times in milliseconds, overwritten from the player on each progress tick while the
     * bar is visible.
     */
    private long position = 0;
    private long duration = 0;
    private final long seekStep;
    /**
     * Auto-hide tick count: +1 per second, −2 per control focus, reset to 0 by seeking and by
     * stopAutoHide.
     */
    private int seekCounter = 0;

    /**
     *
     * @param activity The Context/Activity
     * @param player A VLC Player instance
     * @param seekStep The step by which the position changes on pressing fast forward or rewind
     */
    public VlcControlsOverlay(Activity activity, MediaPlayer player, long seekStep) {

        this.seekBar = activity.findViewById(R.id.vlc_seakbar);
        this.positionText = activity.findViewById(R.id.vlc_position);
        this.durationText = activity.findViewById(R.id.vlc_duration);
        this.playButton = activity.findViewById(R.id.vlc_play);
        this.forwardButton = activity.findViewById(R.id.vlc_ffwd);
        this.rewindButton = activity.findViewById(R.id.vlc_rew);
        this.activity = activity;
        this.mediaPlayer = player;
        this.seekStep = seekStep;
        // Listeners are attached here, so all six views must exist in the activity's layout when
        // the overlay is built.
        setupListeners();
        this.handler = new Handler();
        this.progressTimer = new Timer();
        this.hideTimer = new Timer();
    }

    private void setupListeners() {
        try {
            playButton.setOnClickListener(this::togglePlayback);
            playButton.setOnFocusChangeListener(this::onPlayFocusChange);
            rewindButton.setOnClickListener(this::onRewindClick);
            rewindButton.setOnFocusChangeListener(this::onRewindFocusChange);
            forwardButton.setOnClickListener(this::onForwardClick);
            forwardButton.setOnFocusChangeListener(this::onForwardFocusChange);
            seekBar.setOnFocusChangeListener(this::onSeekBarFocusChange);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress is read as a percentage: at progress 25 with a length of 200,000 ms
                    // the player jumps to 50,000 ms.
                    if (seeking) {
                        // Each user seek restarts the auto-hide countdown.
                        seekCounter = 0;
                        float duration = mediaPlayer.getLength();
                        float seekRatio = progress / (float) 100;
                        long laidTime = (long) (duration * seekRatio);
                        mediaPlayer.setTime(laidTime);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    try {
                        seeking = true;
                    } catch (VLCCustomController$IOException ignored) {
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    try {
                        seeking = false;
                    } catch (VLCCustomController$IOException ignored) {
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPlayFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            reduceSeekCounter();
        }
    }

    private void onRewindClick(View view) {
        try {
            // Time moves by seekStep from the player's current time; this code does not clamp it
            // at 0 or at the end of the media.
            mediaPlayer.setTime(mediaPlayer.getTime() - seekStep);
        } catch (VLCCustomController$IOException ignored) {
        }
    }

    private void onRewindFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            reduceSeekCounter();
        }
    }

    private void onForwardClick(View view) {
        try {
            mediaPlayer.setTime(mediaPlayer.getTime() + seekStep);
        } catch (VLCCustomController$IOException ignored) {
        }
    }

    private void onForwardFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            reduceSeekCounter();
        }
    }

    private void onSeekBarFocusChange(View v, boolean hasFocus) {
        // Focusing the seek bar counts as seeking, so key-driven progress changes also move
        // playback.
        seeking = hasFocus;
        if (hasFocus) {
            reduceSeekCounter();
        }
    }

    private void togglePlayback(View view) {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                // The icon shows the action the next click will take: play after pausing, pause
                // after starting.
                playButton.setImageResource(R.drawable.exo_icon_play);
            } else {
                mediaPlayer.play();
                playButton.setImageResource(R.drawable.exo_icon_pause);
            }
        } catch (VLCCustomController$IOException ignored) {
        }
    }

    public void startProgressUpdates() {
        try {
            // A cancelled Timer cannot schedule again, so a new Timer replaces it; this also stops
            // a task left over from an earlier call. Ticks start at once and repeat every 1000 ms.
            progressTimer.cancel();
            progressTimer = new Timer();
            progressTimer.schedule(new ProgressTask(), 0, 1000);
        } catch (VLCCustomController$IOException ignored) {
        }
    }

    public void setPosition(long position) {
        try {
            // Values set here last only until the next progress tick while the bar is visible,
            // which reloads both from the player.
            this.position = position;
        } catch (VLCCustomController$IOException ignored) {
        }
    }

    public void setDuration(long duration) {
        try {
            this.duration = duration;
        } catch (VLCCustomController$IOException ignored) {
        }
    }

    /**
     * Displays the fixed view with the buttons and starts AutoHideTask to hide the view
     */
    public void show() {
        activity.findViewById(R.id.vlc_controller_layout).setVisibility(View.VISIBLE);
        controlsVisible = true;
        // The play button takes focus, which also triggers reduceSeekCounter through its focus
        // listener.
        this.playButton.requestFocus();
        if (mediaPlayer.isPlaying()) {
            playButton.setImageResource(R.drawable.exo_icon_pause);
        } else {
            playButton.setImageResource(R.drawable.exo_icon_play);
        }
        startAutoHide();
    }

    public void startAutoHide() {
        try {
            hideTimer.cancel();
            this.hideTimer = new Timer();
            // The first tick runs at once, so with the counter at 0 the seventh tick (about 6 s
            // later) pushes it past 6 and hides the bar.
            hideTimer.schedule(new AutoHideTask(), 0, 1000);
        } catch (VLCCustomController$IOException ignored) {
        }
    }

    public void stopAutoHide() {
        try {
            hideTimer.cancel();
            // Resetting here means the next show starts a full countdown.
            seekCounter = 0;
        } catch (VLCCustomController$IOException ignored) {
        }
    }

    public void reduceSeekCounter() {
        try {
            // Each focus change buys two extra ticks, about two seconds, before auto-hide.
            seekCounter -= 2;
        } catch (VLCCustomController$IOException ignored) {
        }
    }

    public void stopProgressUpdates() {
        try {
            progressTimer.cancel();
        } catch (VLCCustomController$IOException ignored) {
        }
    }

    /**
     * Get the position
     * @return The current position in ms
     */
    public long getPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Hides the view and stops AutoHideTask
     */
    public void hide() {
        controlsVisible = false;
        stopAutoHide();
        // The transition is started on the main layout before the bar is set to GONE, so the
        // change can be animated.
        AppUtils.beginTransition(activity.findViewById(R.id.mainLayout));
        activity.findViewById(R.id.vlc_controller_layout).setVisibility(View.GONE);
    }

    /**
     * Check if the view is visible
     * @return A boolean value based on whether the view is visible or not.
     */
    public boolean isVisible() {
        return activity.findViewById(R.id.vlc_controller_layout).getVisibility() == View.VISIBLE;
    }

    private class ProgressTask extends TimerTask {
        @Override
        public void run() {
            try {
                // The timer runs on its own thread, so the view update is posted to the UI thread.
                activity.runOnUiThread(this::updateDisplay);
            } catch (VLCCustomController$IOException ignored) {
            }
        }

        private void updateDisplay() {
            try {
                updateTimeDisplay();
            } catch (Exception ignored) {
            }

        }

    }

    private class AutoHideTask extends TimerTask {
        @Override
        public void run() {
            // A counter pushed below −6 by many focus changes is reset to 0 first, which caps how
            // far hiding can be postponed.
            if (seekCounter < -6) {
                seekCounter = 0;
            }
            seekCounter += 1;
            if (seekCounter > 6) {
                activity.runOnUiThread(VlcControlsOverlay.this::hide);
            }
        }
    }

    private void updateTimeDisplay() {
        if (activity.findViewById(R.id.vlc_controller_layout).getVisibility() == View.VISIBLE) {
            position = mediaPlayer.getTime();
            duration = mediaPlayer.getLength();
            // Skipped while the user seeks, so the bar does not jump under their finger, and while
            // the length is unknown (0 or less), which avoids dividing by zero. Example: 30,000 of
            // 120,000 ms gives progress 25.
            if (!seeking && duration > 0) {
                int seekbarProgress = (int) (100 * position / duration);
                seekBar.setProgress(seekbarProgress);
            }
            @SuppressLint("DefaultLocale") String pattern = StringDecoder.decode("", 134);
            // Arguments are whole hours, minutes within the hour and seconds within the minute:
            // 3,725,000 ms gives 1, 2, 5.
            String formattedTime = (String.format(pattern, TimeUnit.MILLISECONDS.toHours(position),
                    TimeUnit.MILLISECONDS.toMinutes(position) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(position)),
                    TimeUnit.MILLISECONDS.toSeconds(position) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(position))));
            positionText.setText(formattedTime);
            @SuppressLint("DefaultLocale") String pattern2 = StringDecoder.decode("", 284);
            String formattedTime2 = (String.format(pattern2, TimeUnit.MILLISECONDS.toHours(duration),
                    TimeUnit.MILLISECONDS.toMinutes(duration) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                    TimeUnit.MILLISECONDS.toSeconds(duration) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))));
            durationText.setText(formattedTime2);
        }
    }
}
