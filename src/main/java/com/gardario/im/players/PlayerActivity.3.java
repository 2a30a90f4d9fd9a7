package com.gardario.im.players;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.media3.exoplayer.g_2;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;

import player.controls.VlcControlsOverlay;

import decoding.StringDecoder;

import h2.c0_2;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import logging.Logger;

import media.Episode;
import media.EpisodeDetails;
import media.SourceEntry;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

import playback.PlaybackListener;

import settings.AppSettings;

import stringtable.StringTable;

import textcodec.TextDecoder;

import app.dialogs.AppUtils;

public class PlayerActivity extends Activity implements PlaybackListener, AdapterView.OnItemSelectedListener  {
    private VlcControlsOverlay playbackControl;
    private boolean autoAdvance;
    private boolean isPaused = false;
    public Handler handler;
    private boolean isCasting;
    private boolean isMuted = false;
    String apiKey;
    private SourceEntry movieInfo;
    private String posterUrl;
    private EpisodeDetails episodeInfo;
    private String playerType;
    private long savedPosition;
    private boolean forceAlternatePlayer;
    private boolean alternatePlayerRequired;
    private boolean startMuted;
    int currentIndex;

    ArrayList<Episode> episodes;

    private ImageButton controlButton;


    private String mediaUrl;
    private TextView infoTextView;
    private TextView progressTextView;

    private TextView audioTrackTextView;
    int position;
    private boolean isInfoShowing;
    private m2.i_2 dataSourceFactory2;

    private static MediaPlayer mediaPlayer;
    private static g_2 exoPlayer;

    private VLCVideoLayout videoLayout;
    private TextView durationText;

    private TextView errorView;
    private boolean released;
    private boolean controlsVisible2;
    private String mediaKey;
    private TextView durationView;

    private void bindInfos(String url) {
        try {
            if (!playerType.equalsIgnoreCase(TextDecoder.decode("", 178))
                    && !forceAlternatePlayer && !alternatePlayerRequired) {
                playWithDefaultPlayer(url);
            } else {
                playWithAlternatePlayer(url);
            }
            if (startMuted) {
                setVolume(0);
            }

            ImageButton resizeButton = findViewById(R.id.resizeButton);
            TextView resizeTextView = findViewById(R.id.resizeTextView);

            resizeButton.setOnClickListener(v -> cycleResizeMode(v));
            resizeButton.setOnFocusChangeListener((v, hasFocus) -> applyVisibilityQuiet(resizeTextView, v, hasFocus));

            if (episodes != null && !episodes.isEmpty()) {
                startPlaybackTimers();
                loadPlaylist();
            }

            if (autoAdvance) {
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            updatePlaybackState(false);
                        }catch (IOException e){

                        }
                    }
                }, 5000);
            }
        }catch (IOException e){

        }
    }
    boolean controlsVisible;
    CountDownTimer autoHideTimer;
    Timer hideTimer;
    private void startPlaybackTimers() {
        hideTimer = new Timer();
        Button nextEpisodeButton = findViewById(R.id.nextEpisodeButton);

        autoHideTimer = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
                nextEpisodeButton.setText(new StringBuilder().append(StringTable.decode(207, "")).append(millisUntilFinished / 1000).append("").toString());
            }
            public void onFinish() {
                nextEpisodeButton.setText(FirebaseStorage$2.b(36, ""));
                Episode nextEpisode = null;

                try {
                    nextEpisode = episodes.get(currentIndex + 1);
                    hideTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (nextEpisode != null) {
                    showEpisode(nextEpisode);
                }
            }
        };

        // Reports the playback progress in percent every five seconds
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    int mediaProgress;
                    if (mediaPlayer != null) {
                        mediaProgress = (int) (playbackControl.getPosition() * 100f / playbackControl.getDuration());
                    } else {
                        mediaProgress = (int) (exoPlayer.getCurrentPosition() * 100f / exoPlayer.getDuration());
                    }

                    Logger.log(StringDecoder.decode("", 124) + mediaProgress);

                    if (mediaProgress >= position) {
                        if (playbackControl != null) {
                            playbackControl.setDuration(0);
                            playbackControl.setPosition(0);
                        }

                        position = mediaProgress;
                        handler.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0, 5000);
    }

    private void bindDetails() {
        try {
            ImageView posterView = findViewById(R.id.posterView);
            TextView titleView = findViewById(R.id.titleView);
            TextView descView = findViewById(R.id.descView);
            TextView castView = findViewById(R.id.castView);
            TextView genreText = findViewById(R.id.genreView);
            TextView codecView = findViewById(R.id.codecView);

            if (episodeInfo != null) {
                if (posterUrl != null && !posterUrl.isEmpty()) {
                    AppUtils.loadImage(posterView, null, episodeInfo.getBackdropUrl(), this);
                } else {
                    String img_episode = episodeInfo.getImageUrl();
                    if (img_episode.isEmpty()) {
                        img_episode = episodeInfo.getCoverUrl();
                    }
                    AppUtils.loadImage(posterView, null, img_episode, this);
                }

                titleView.setText(episodeInfo.getTitle());
                descView.setText(episodeInfo.getDescription());
                castView.setText(StringTable.decode(232, "") + episodeInfo.getCast());
                genreText.setText(StringTable.decode(230, "") + episodeInfo.getGenre());

                if (!episodeInfo.getCodec().isEmpty() && episodeInfo.getHeight() != 0 && episodeInfo.getWidth() != 0) {
                    codecView.setText(episodeInfo.getWidth() + "" + episodeInfo.getHeight() + StringTable.decode(120, "") + episodeInfo.getCodec());
                }
            } else if (movieInfo != null) {
                if (posterUrl != null && !posterUrl.isEmpty()) {
                    AppUtils.loadImage(posterView, null, movieInfo.getBackdropUrl(), this);
                } else {
                    AppUtils.loadImage(posterView, null, movieInfo.getImageUrl(), this);
                }

                titleView.setText(movieInfo.getTitle());
                descView.setText(movieInfo.getDescription());
                castView.setText(StringTable.decode(248, "") + movieInfo.getCast());
                genreText.setText(StringTable.decode(172, "") + movieInfo.getGenre());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releasePlayer() {
        try {
            // Stalls the thread forever when the environment check fails
            if (AppSettings.isTampered() && (int) (System.currentTimeMillis() % 4L) == 0) {
                while (true) {
                    Thread.yield();
                    Thread.sleep(131L);
                }
            }

            c0_2 player = exoPlayer;
            if (player != null) {
                player.release();
            }

        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
