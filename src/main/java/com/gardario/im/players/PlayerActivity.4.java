package com.gardario.im.players;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.media3.exoplayer.g_2;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import com.google.firebase.storage.FirebaseStorage$2;

import selection.TrackManager;
import dialogs.DialogFactory;

import media.MediaItem;

import io.realm.n0_2;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import details.DetailActivity;

import adapters.StringTable;
import adapters.ResultAdapter;
import org.videolan.libvlc.MediaPlayer;
import models.Episode;

import strings.StringDecoder;
import text.TextDecoder;

import labels.LabelResolver;

import playback.PlaybackListener;
import playback.PlaybackLoader;

import tasks.MediaScheduler;
import tasks.Queue;
import tracks.TrackGroupInfo;
import datasource.DataSourceFactory;
import captions.SubtitleStyle;

public class PlayerActivity extends Activity implements PlaybackListener, AdapterView.OnItemSelectedListener {

    private static g_2 exoPlayer;
    private static MediaPlayer mediaPlayer;
    Queue<MediaItem> pendingMediaItems;
    private MediaScheduler mediaScheduler;
    PlaybackLoader loader;
    private TrackManager renderersFactory;
    private boolean isLive;
    private TextView audioTrackTextView;
    private TextView resolutionField;
    PlayerView playerView;
    private SharedPreferences preferences;
    private Dialog dialog;
    private TextView errorView;
    private TextView progressTextView;
    private boolean boldSubtitles;
    private ImageButton rewindButton;
    private ImageButton closedCaptionButton;
    private ImageButton controlButton;
    private ImageButton audioTrackButton;
    private ImageButton externalPlayerButton;
    private n0_2 realm;
    private CountDownTimer controlsHideTimer;
    String host;
    private Queue<MediaItem> pendingAudioTracks;
    private DataSourceFactory dataSourceFactory;
    Queue<MediaItem> pendingSubtitles;
    private boolean isFullscreen = false;
    private boolean isLoading = false;
    private boolean isMuted = false;
    private String contentUrl;
    private boolean isBuffering;
    private int bufferPercent;
    private String channelName;
    private int episodeNumber;
    private String channelId;
    private String epgUrl;
    private boolean isControllerHidden;
    private String logoUrl;
    private int bufferSize;
    private long lastPositionMs;
    private boolean controlsEnabled;
    String audioTrackLabel;
    String selectedSource;
    String lastPlayedTitle;
    String sourceTitle;
    private String selectedQuality;
    CountDownTimer autoHideTimer;
    boolean controlsVisible;
    private boolean controlsLocked;

    // Offers to resume at lastPositionMs; when the countdown runs out, playback seeks there.
    private void showPlayerControls() {

        try {
            controlsEnabled = true;
            playerView.w();
            playerView.setUseController(false);

            Animation[] Show_Anim = new Animation[1];

            Show_Anim[0] = AnimationUtils.loadAnimation(
                    getApplicationContext(), com.gardario.im.maxxonline.R.anim.slide_down_fast);

            Animation Hide_Anim = AnimationUtils.loadAnimation(getApplicationContext(), com.gardario.im.maxxonline.R.anim.slide_up);
            final LinearLayout control_layout = (LinearLayout) findViewById(com.gardario.im.maxxonline.R.id.progressDialogLayout);
            final TextView timer_tv = (TextView) findViewById(com.gardario.im.maxxonline.R.id.progressDialogTextView);
            final Button end_btn = (Button) findViewById(com.gardario.im.maxxonline.R.id.progressDialogYes);
            final Button continue_btn = (Button) findViewById(com.gardario.im.maxxonline.R.id.progressDialogClose);
            int key = TextDecoder.seed();
            String pattern = TextDecoder.decode(key * 2 % key == 0 ? "" : StringDecoder.decode("", 82), 230);
            final String format = String.format(pattern, TimeUnit.MILLISECONDS.toHours(lastPositionMs), TimeUnit.MILLISECONDS.toMinutes(lastPositionMs) % TimeUnit.HOURS.toMinutes(1), TimeUnit.MILLISECONDS.toSeconds(lastPositionMs) % TimeUnit.MINUTES.toSeconds(1));

            controlsHideTimer = new CountDownTimer(10000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    try{
                    int prefixKey = FirebaseStorage$2.a();
                    String prefix = FirebaseStorage$2.b(156, prefixKey * 5 % prefixKey == 0 ? "" : TextDecoder.decode("", 50));
                    int suffixKey = FirebaseStorage$2.a();
                    String suffix = FirebaseStorage$2.b(340, suffixKey * 4 % suffixKey != 0 ? LabelResolver.decode("", 83, 16) : "");
                    timer_tv.setText(prefix + format + suffix + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + "");
                }catch (IOException e){}
                }

                @Override
                public void onFinish() {
                    control_layout.startAnimation(Hide_Anim);
                    if (mediaPlayer != null) {
                        mediaPlayer.setTime(lastPositionMs);

                    } else {
                        exoPlayer.seekTo(lastPositionMs);
                        playerView.setUseController(true);
                        playerView.G();
                    }
                    controlsEnabled = false;
                }
            };
            control_layout.startAnimation(Show_Anim[0]);
            controlsHideTimer.start();
            continue_btn.setOnClickListener(v -> hideControls(control_layout, Hide_Anim, v));

            end_btn.setOnClickListener(v -> hideControlsAndSeek(control_layout, Hide_Anim, v));
            end_btn.requestFocus();
        } catch (Exception e) {
            controlsEnabled = false;
            e.printStackTrace();
        }
    }


    public static void setVolume(int volume) {

        if (exoPlayer != null) {
            float floatValue = volume;
            try {
                exoPlayer.setVolume(floatValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume);
        }
    }


    private void applySubtitleStyle(boolean disabled) {
        if (mediaPlayer == null) {
            try {

                // renderer index 2 is the text renderer
                if (renderersFactory.getCurrentMappedTrackInfo() != null && renderersFactory.getCurrentMappedTrackInfo().getRendererCount() > 0) {

                    TrackGroupInfo s_group = renderersFactory.getCurrentMappedTrackInfo().getTrackGroups(2);
                    if (s_group.length > 0) {
                        TrackManager.Parameters.Builder manager = renderersFactory.buildUponParameters();
                        TrackManager.Options simpleOption =
                                new TrackManager.Options(0, 0);

                        manager.setRendererDisabled(2, disabled);
                        if (simpleOption != null)
                            manager.setSelectionOverride(2, s_group, simpleOption);
                        else {
                            manager.clearSelectionOverrides(2);
                        }
                        renderersFactory.setParameters(manager);
                    }
                }
            } catch (Exception e) {

                e.printStackTrace();
            }

            SubtitleStyle style = null;
            try {

                SubtitleView subtitleView = playerView.getSubtitleView();
                if (boldSubtitles) {
                    int key = TextDecoder.seed();
                    String fontPath = TextDecoder.decode(key * 5 % key == 0 ? "" : StringTable.decode(70, ""), 316);

                    Typeface monoSerif = Typeface.create(fontPath, Typeface.BOLD);
                    style = new SubtitleStyle(
                            Color.WHITE,
                            Color.BLACK,
                            Color.TRANSPARENT,
                            2,
                            Color.TRANSPARENT,
                            monoSerif
                    );


                } else {

                    int key = TextDecoder.seed();
                    String fontPath = TextDecoder.decode(key * 5 % key == 0 ? "" : FirebaseStorage$2.b(83, ""), 5);
                    Typeface monoSerif = Typeface.create(fontPath, Typeface.BOLD);
                    style = new SubtitleStyle(
                            Color.WHITE,
                            Color.TRANSPARENT,
                            Color.TRANSPARENT,
                            2,
                            Color.TRANSPARENT,
                            monoSerif
                    );


                }

                subtitleView.setApplyEmbeddedStyles(true);
                subtitleView.setStyle(style);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void showPlaybackDialog() {

        String url = (DetailActivity.streamUrlOverride.isEmpty()) ? contentUrl : DetailActivity.streamUrlOverride;


        ResultAdapter adapter = new ResultAdapter(new ArrayList<>(), url, getApplicationContext(), this, 0, null);

        dialog = DialogFactory.showSelectionDialog(this, this, url, preferences, adapter, true, null, -1, null);
    }

    private String buildItemLabel(Episode episode, int index) {
        if (isLive) {
            int key = StringTable.seed();
            String separator = StringTable.decode(35, key * 5 % key != 0 ? FirebaseStorage$2.b(48, "") : "");
            return channelName
                    + separator
                    + episode.getNumber()
                    + (index + 1);
        } else {
            int key = StringTable.seed();
            String separator = StringTable.decode(206, key * 5 % key == 0 ? "" : FirebaseStorage$2.b(42, ""));
            return channelName
                    + separator
                    + episodeNumber
                    + (index + 1);
        }

    }

    private void setupButtonListeners() {
        rewindButton.setOnClickListener(this::onTrackClickZero);
        rewindButton.setOnFocusChangeListener(this::setBufferingVisible);

        closedCaptionButton.setOnClickListener(this::onTrackClickTwo);
        closedCaptionButton.setOnFocusChangeListener(this::setLoadingVisible);

        controlButton.setOnClickListener(this::onTrackClickOne);
        controlButton.setOnFocusChangeListener(this::setOverlayVisible);

        audioTrackButton.setOnClickListener(this::stopAndReset);
        audioTrackButton.setOnFocusChangeListener(this::setSubtitlesVisibility);

        externalPlayerButton.setOnClickListener(view -> selectSubtitleTrack(view));
        externalPlayerButton.setOnFocusChangeListener(this::setExternalPlayerVisibility);
    }
}
