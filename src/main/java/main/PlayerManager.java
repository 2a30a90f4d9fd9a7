package main;

import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.gardario.im.vod.VodSession;

import model.Channel;

/** The main screen's preview player: plays the chosen channel in the small player window. */
public class PlayerManager {

    private final PlayerView view;
    private ExoPlayer player;
    private VodSession session;

    public PlayerManager(PlayerView view) {
        this.view = view;
    }

    public void play(Channel channel) {
        if (player == null) {
            player = new ExoPlayer.Builder(view.getContext()).build();
            view.setPlayer(player);
        }
        player.setMediaItem(MediaItem.fromUri(channel.getUrl()));
        player.prepare();
        player.play();
    }

    public void setSession(VodSession session) {
        this.session = session;
    }

    /** Shows or hides the preview window. */
    public void toggle() {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    // player2: the preview player's controls, shown again after a dialog opened from the player
    public void showControls() {
        view.showController();
    }
}
