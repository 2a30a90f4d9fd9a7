/*
 * Lists VLC track descriptions by name; a click switches the player to the chosen track and
 * cancels the dialog. The type picks which kind of track is set: 0 video, 1 audio, and any other
 * value subtitles (SPU).
 */
package adapters;

import android.app.Dialog;
import android.content.Context;

import org.videolan.libvlc.MediaPlayer;

import java.util.Arrays;

/** The VLC player's video (type 0), audio (1) or subtitle tracks; the chosen one plays and the dialog closes. */
public class TrackListAdapter extends TextRowAdapter<MediaPlayer.TrackDescription> {

    private final int type;
    private final MediaPlayer mediaPlayer;
    private final Dialog dialog;

    public TrackListAdapter(MediaPlayer.TrackDescription[] tracks, int type, MediaPlayer mediaPlayer, int currentTrack,
                            Dialog dialog, Context context) {
        super(Arrays.asList(tracks), context);
        this.type = type;
        this.mediaPlayer = mediaPlayer;
        this.dialog = dialog;
        // The row whose id matches currentTrack starts selected. If ids repeat, the last match
        // wins, and with no match, selected stays -1.
        for (int i = 0; i < tracks.length; i++) {
            if (tracks[i].id == currentTrack) {
                selected = i;
            }
        }
    }

    @Override
    String text(MediaPlayer.TrackDescription track) {
        return track.name;
    }

    @Override
    void onClick(MediaPlayer.TrackDescription track, int position) {
        if (type == 0) {
            mediaPlayer.setVideoTrack(track.id);
        } else if (type == 1) {
            mediaPlayer.setAudioTrack(track.id);
        } else {
            mediaPlayer.setSpuTrack(track.id);
        }
        dialog.cancel();
    }
}
