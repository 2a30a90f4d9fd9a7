/*
 * Turns libVLC player events into the player's busy and paused indicators. Each event is handed to
 * the UI thread, and `show` then sets three views: the progress bar for buffering, and the
 * buffering image and pause icon together for paused. The fourth constructor argument is not kept.
 */
package controls;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import org.videolan.libvlc.MediaPlayer;

/** The VLC engine's buffering and pause feedback in the player: the spinner while it buffers, the pause icon while paused. */
public class VlcEventListener implements MediaPlayer.EventListener {

    private final ImageView pauseIcon;
    private final ProgressBar progressBar;
    private final ImageView bufferingImage;
    private final Activity activity;

    public VlcEventListener(ImageView pauseIcon, ProgressBar progressBar, ImageView bufferingImage, View unused, Activity activity) {
        this.pauseIcon = pauseIcon;
        this.progressBar = progressBar;
        this.bufferingImage = bufferingImage;
        this.activity = activity;
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        // Views may only change on the UI thread, whatever thread the event arrives on.
        activity.runOnUiThread(() -> {
            switch (event.type) {
                case MediaPlayer.Event.Opening:
                    show(true, false);
                    break;
                case MediaPlayer.Event.Buffering:
                    // The event carries a percentage: at 42.5 the spinner stays, and at 100 it
                    // goes.
                    show(event.getBuffering() < 100f, false);
                    break;
                case MediaPlayer.Event.Paused:
                    show(false, true);
                    break;
                case MediaPlayer.Event.Playing:
                case MediaPlayer.Event.Stopped:
                case MediaPlayer.Event.EndReached:
                case MediaPlayer.Event.EncounteredError:
                    // Playback, stop, end and error all clear both indicators.
                    show(false, false);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * `onEvent` never passes both flags as true, so the spinner and pause icon never show
     * together.
     */
    private void show(boolean buffering, boolean paused) {
        progressBar.setVisibility(buffering ? View.VISIBLE : View.GONE);
        bufferingImage.setVisibility(paused ? View.VISIBLE : View.GONE);
        pauseIcon.setVisibility(paused ? View.VISIBLE : View.GONE);
    }
}
