package com.gardario.im.players;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.media3.ui.PlayerView;

import collections.ItemList;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;

import config.BuildConfigFlags;
import player.controls.VlcControlsOverlay;
import controls.VlcEventListener;
import decoding.StringDecoder;

import io.realm.n0_2;
import java.util.ArrayList;

import labels.LabelResolver;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

import playback.PlaybackListener;
import selection.PlayerTrackSelector;
import strings.StringTable;
import text.TextDecoder;
import tracks.TrackFormat;

public class PlayerActivity extends Activity implements PlaybackListener, AdapterView.OnItemSelectedListener {


    private ImageButton controlButton;
    VlcControlsOverlay playbackControl;
    private LibVLC libVlc;
    private VLCVideoLayout videoLayout;

    private ImageView bufferingImage;
    private ProgressBar progressBar;

    private boolean isPlaying;
    private boolean isBuffering;
    private PlayerTrackSelector renderersFactory;
    PlayerView playerView;

    private Spinner spinner;
    private boolean autoAdvance;
    private boolean isChannelMenuVisible;
    ItemList<TrackFormat> pendingAudioTracks;
    private ItemList<TrackFormat> pendingSubtitles;
    private String lastKey;

    private boolean fullscreen;
    private boolean isFullscreen = false;
    private boolean isMuted = false;

    private static MediaPlayer mediaPlayer;
    private ImageButton externalPlayerButton;
    private ImageButton audioTrackButton;
    private ImageButton closedCaptionButton;
    private ImageButton rewindButton;
    private TextView durationText;
    private TextView videoTrackTextView;
    private TextView closedCaptionsTextView;
    private TextView audioTrackTextView;
    private TextView durationView;
    private boolean isCasting;
    private TextView progressTextView;
    private TextView infoTextView;

    private String mediaKey;
    private long lastPosition;
    private TextView errorView;
    String apiKey;
    String categoryName;
    String host;

    private n0_2 realm;


    private void startPlayback2(String videoUrl) {
        Uri uri = Uri.parse(videoUrl == null ? "" : videoUrl);

        if (libVlc == null) {

            ArrayList<String> options = new ArrayList<>();
            int seed = TextDecoder.key();
            options.add(TextDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 21) : "", 274));
            libVlc = new LibVLC(this, options);

        }

        final Media media = new Media(libVlc, uri);

        media.setHWDecoderEnabled(true, false);


        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer(libVlc);
            mediaPlayer.setEventListener(new VlcEventListener(bufferingImage, progressBar, bufferingImage, null, this));

        }

        if (!mediaPlayer.getVLCVout().areViewsAttached()) {
            mediaPlayer.attachViews(videoLayout, null, autoAdvance, false);
        }


        if (playbackControl== null) {
            playbackControl =new VlcControlsOverlay(this,mediaPlayer,lastPosition);

        }



        // caching length depends on the configured profile
        int length = 10000;

        if (BuildConfigFlags.bufferProfile != null) {
            int defaultSeed = TextDecoder.key();
            if (!BuildConfigFlags.bufferProfile.equals(TextDecoder.decode(defaultSeed * 2 % defaultSeed == 0 ? "" : FirebaseStorage$2.b(97, ""), 23))) {
                int longSeed = TextDecoder.key();
                if (BuildConfigFlags.bufferProfile.equalsIgnoreCase(TextDecoder.decode(longSeed * 5 % longSeed != 0 ? StringDecoder.decode("", 36) : "", 4))) {
                    length = 30 * 1000;
                } else {
                    int shortSeed = TextDecoder.key();
                    if (BuildConfigFlags.bufferProfile.equalsIgnoreCase(TextDecoder.decode(shortSeed * 3 % shortSeed != 0 ? LabelResolver.decode("", 38, 92) : "", 196))) {
                        length = 5 * 1000;
                    } else {
                        int maxSeed = TextDecoder.key();
                        if (BuildConfigFlags.bufferProfile.equalsIgnoreCase(TextDecoder.decode(maxSeed * 2 % maxSeed == 0 ? "" : StringTable.decode(3, ""), 192))) {
                            length = 60 * 1000;
                        } else {
                            length = 300;
                            int optionSeed = TextDecoder.key();
                            media.addOption(TextDecoder.decode(optionSeed * 2 % optionSeed != 0 ? TextDecoder.decode("", 69) : "", 78));
                            optionSeed = TextDecoder.key();
                            media.addOption(TextDecoder.decode(optionSeed * 3 % optionSeed != 0 ? TextDecoder.decode("", 47) : "", 110));
                            optionSeed = TextDecoder.key();
                            media.addOption(TextDecoder.decode(optionSeed * 4 % optionSeed == 0 ? "" : FirebaseStorage$2.b(56, ""), 1961));
                        }
                    }
                }
            }
        }

        int cachingSeed = TextDecoder.key();
        media.addOption(TextDecoder.decode(cachingSeed * 4 % cachingSeed != 0 ? FirebaseStorage$2.b(109, "") : "", 150) + length);

        try {

            mediaPlayer.setMedia(media);
        } catch (Exception e) {
            e.printStackTrace();

            int errorSeed = TextDecoder.key();
            if (e.getMessage().contains(TextDecoder.decode(errorSeed * 2 % errorSeed == 0 ? "" : LabelResolver.decode("", 8, 5), 168))){

                mediaPlayer=null;
                playbackControl.stopProgressUpdates();
                playbackControl=null;

                startPlayback2(videoUrl);
                return;
            }
            e.printStackTrace();
        }

        media.release();

        mediaPlayer.play();

        playbackControl.startProgressUpdates();



    }

    private void bindViews() {
        int seed = StringTable.key();
        if (mediaKey.equalsIgnoreCase(StringTable.decode(138, seed * 2 % seed != 0 ? TextDecoder.decode("", 46) : ""))) {
            infoTextView = findViewById(R.id.name);
            durationView =  findViewById(R.id.secondName);
            rewindButton = findViewById(R.id.subtitleButton);
            closedCaptionButton = (ImageButton) findViewById(R.id.closedCaptionButton);
            controlButton = (ImageButton) findViewById(R.id.videoTrackButton);
            audioTrackButton = (ImageButton) findViewById(R.id.audioTrackButton);
            externalPlayerButton = findViewById(R.id.externalPlayerButton);
            progressTextView = (TextView) findViewById(R.id.subtitlesTextView);
            closedCaptionsTextView = (TextView) findViewById(R.id.closedCaptionsTextView);
            videoTrackTextView = (TextView) findViewById(R.id.videoTrackTextView);
            audioTrackTextView = findViewById(R.id.audioTrackTextView);
            durationText =findViewById(R.id.externalPlayerTextView);
        } else {
            infoTextView = findViewById(R.id.vlc_name);
            durationView =  findViewById(R.id.vlc_secondName);
            rewindButton = findViewById(R.id.vlc_subtitleButton);
            closedCaptionButton = (ImageButton) findViewById(R.id.vlc_closedCaptionButton);
            controlButton = (ImageButton) findViewById(R.id.vlc_videoTrackButton);
            audioTrackButton = (ImageButton) findViewById(R.id.vlc_audioTrackButton);
            externalPlayerButton = (ImageButton) findViewById(R.id.vlc_externalPlayerButton);
            progressTextView = findViewById(R.id.vlc_subtitlesTextView);
            errorView = (TextView) findViewById(R.id.vlc_softwareTextView);
            closedCaptionsTextView = (TextView) findViewById(R.id.vlc_closedCaptionsTextView);
            videoTrackTextView = findViewById(R.id.vlc_videoTrackTextView);
            audioTrackTextView = findViewById(R.id.vlc_audioTrackTextView);
            durationText = findViewById(R.id.vlc_externalPlayerTextView);
        }
    }




    private void selectSubtitleTrack(View view) {
        int seed = StringTable.key();
        if (progressTextView.getText().toString().contains(StringTable.decode(292, seed * 4 % seed != 0 ? FirebaseStorage$2.b(115, "") : ""))) {


            try {

                if (mediaPlayer!= null) {
                    mediaPlayer.setSpuTrack(mediaPlayer.getSpuTracks()[0].id);

                } else {
                    renderersFactory.setParameters(renderersFactory.getParameters().buildUpon().setRendererDisabled(0,true).build());

                    int labelSeed = StringTable.key();
                    progressTextView.setText(StringTable.decode(4, labelSeed * 5 % labelSeed != 0 ? FirebaseStorage$2.b(50, "") : ""));
                }
            } catch (Exception e) {
                // switching the subtitle track is best-effort
            }
        } else {

            isChannelMenuVisible = true;
        }
    }



    private void setExternalPlayerVisibility(View videoLayout, boolean isVisible) {
        if (isVisible) {
            durationText.setVisibility(View.VISIBLE);
        } else {
            durationText.setVisibility(View.GONE);
        }

    }

    private void setSubtitlesVisibility(View videoLayout, boolean isVisible) {
        if (isVisible) {
            if (mediaPlayer!=null){

                playbackControl.reduceSeekCounter();
            }
            progressTextView.setVisibility(View.VISIBLE);

        } else {
            progressTextView.setVisibility(View.GONE);

        }

    }


}
