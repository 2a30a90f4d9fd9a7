package com.gardario.im.players;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.media3.exoplayer.g_2;
import androidx.media3.exoplayer.source.r_2;
import androidx.media3.ui.PlayerView;

import com.gardario.im.maxxonline.R;

import io.realm.n0_2;
import java.util.ArrayList;

import app.ItemLoader;
import app.AppSettings;
import app.DetailActivity;

import config.PlayerConfig;

import converter.ResponseConverter;

import logging.Logger;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.util.VLCVideoLayout;

import model.EpisodeInfo;
import model.Episode;
import model.SourceEntry;

import text.PlaylistSummary;

import service.PlaybackListener;
import service.MediaLoader;

import network.MediaScheduler;

public class PlayerActivity extends Activity implements PlaybackListener, AdapterView.OnItemSelectedListener {

    private static g_2 player;
    public static Activity activeActivity;
    PlayerView playerView;
    int currentIndex;
    private CountDownTimer controlsHideTimer;
    private LibVLC libVlc;
    private VLCVideoLayout videoLayout;
    private String contentUrl;
    private int selectedEpisodeIndex;
    ArrayList<Episode> episodes;
    int startIndex;
    private n0_2 realm;
    private boolean controlsVisible2;
    private SourceEntry movieInfo;
    private EpisodeInfo episodeInfo;
    private int episodeCount;
    private int bufferSize;
    private String currentUrl;
    private String baseUrl;
    private ItemLoader itemLoader;
    private boolean isFullscreen = false;
    private boolean isMuted = false;
    private boolean isPlaying;
    private boolean isCasting;
    private boolean isLive;
    private boolean isBuffering;
    private boolean isInfoShowing;
    private String mediaUrl2;
    private long lastPositionMs;
    private boolean autoAdvance;
    private boolean boldSubtitles;
    private SharedPreferences preferences;
    private String lastPlayedTitle;
    private boolean isLoading = false;
    private int episodeNumber;
    private String selectedQuality;
    private String channelName;
    private TextView durationView;
    private ProgressBar progressBar;
    private boolean isPaused;
    private String token;
    private String cookie;
    private String videoTitle;
    private String description;
    private String fileName;
    private String language;
    private String sourceTitle;
    private String category;
    private String series;
    private String subtitle;
    private long lastPosition;
    private String mediaKey;
    private String posterUrl;
    private String mediaUrl;
    String audioTrackLabel;
    String channelId;
    boolean useCustomHeaders;
    String userAgent;
    String origin;
    String referer;
    String epgUrl;
    String logoUrl;
    boolean followRedirects;
    private String cacheKey;
    private r_2 mediaSource;
    private MediaScheduler mediaScheduler;
    private ImageView bufferingImage;
    private TextView infoTextView;
    MediaLoader loader;
    String selectedResolution;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_player);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (AppSettings.immersiveMode) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
        Intent intent = getIntent();
        playerView = findViewById(R.id.playerView);
        videoLayout  = findViewById(R.id.vlcPlayerView);
        preferences = getSharedPreferences(PlaylistSummary.decode("", -36, 114), MODE_PRIVATE);
        contentUrl = intent.getStringExtra(PlaylistSummary.decode("", 162, 96));
        lastPlayedTitle = intent.getStringExtra(PlaylistSummary.decode("", 1739, 124));
        controlsVisible2 = intent.getBooleanExtra(PlaylistSummary.decode("", 85, 29), false);
        mediaUrl2 = intent.getStringExtra(PlaylistSummary.decode("", 126, 15));
        isInfoShowing = intent.getBooleanExtra(PlaylistSummary.decode("", 106, 79), false);
        isCasting = intent.getBooleanExtra(PlaylistSummary.decode("", 188, 67), false);
        isLive = intent.getBooleanExtra(PlaylistSummary.decode("", 2, 98), false);
        isFullscreen = intent.getBooleanExtra(PlaylistSummary.decode("", 58, 105), false);
        isMuted = intent.getBooleanExtra(PlaylistSummary.decode("", 67, 38), false);
        isPlaying = intent.getBooleanExtra(PlaylistSummary.decode("", 104, 121), false);
        useCustomHeaders = intent.getBooleanExtra(PlaylistSummary.decode("", 268, 31), false);
        followRedirects = intent.getBooleanExtra(PlaylistSummary.decode("", 156, 15), false);
        isBuffering = intent.getBooleanExtra(PlaylistSummary.decode("", 174, 77), false);
        bufferSize = intent.getIntExtra(PlaylistSummary.decode("", -77, 1), 0);
        lastPositionMs = intent.getLongExtra(PlaylistSummary.decode("", 325, 101), 0);
        posterUrl = intent.getStringExtra(PlaylistSummary.decode("", 208, 52));
        episodeNumber = intent.getIntExtra(PlaylistSummary.decode("", 274, 116), -1);
        currentIndex = intent.getIntExtra(PlaylistSummary.decode("", 242, 35), -1);
        selectedEpisodeIndex = currentIndex;
        episodes = intent.getParcelableArrayListExtra(PlaylistSummary.decode("", 104, 104));
        cookie = intent.getStringExtra(PlaylistSummary.decode("", 86, 20));
        token = intent.getStringExtra(PlaylistSummary.decode("", 196, 112));
        currentUrl = intent.getStringExtra(PlaylistSummary.decode("", 286, 48));
        baseUrl = intent.getStringExtra(PlaylistSummary.decode("", 391, 71));
        startIndex = intent.getIntExtra(PlaylistSummary.decode("", 198, 89), 95);
        episodeCount = intent.getIntExtra(PlaylistSummary.decode("", 350, 32), 95);
        episodeInfo = intent.getParcelableExtra(PlaylistSummary.decode("", 118, 29));
        movieInfo = intent.getParcelableExtra(PlaylistSummary.decode("", 73, 5));
        channelName = intent.getStringExtra(PlaylistSummary.decode("", 84, 74));
        String duration = intent.getStringExtra(PlaylistSummary.decode("", -44, 39));
        progressBar = findViewById(R.id.progressBar);
        bufferingImage = findViewById(R.id.pauseIcon);

        mediaUrl = preferences.getString(PlaylistSummary.decode("", 220, 48), PlaylistSummary.decode("", 188, 13));
        isLoading = preferences.getBoolean(PlaylistSummary.decode("", 3, 117), false);
        boldSubtitles = preferences.getBoolean(PlaylistSummary.decode("", 274, 22), false);
        autoAdvance = preferences.getBoolean(PlaylistSummary.decode("", 176, 43), false);
        lastPosition = preferences.getLong(PlaylistSummary.decode("", 15, 45), 10000);
        mediaKey = preferences.getString(PlaylistSummary.decode("", 206, 102), PlaylistSummary.decode("", 246, 17));
        if (isInfoShowing || isCasting) {
            mediaKey = PlaylistSummary.decode("", 75, 105);
        }

        // Any engine other than the default one plays through the VLC layout
        if (!mediaKey.equalsIgnoreCase(PlaylistSummary.decode("", 222, 5))) {
            videoLayout.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
        }

        bindViews();
        if (isLoading) {
            videoTitle = PlaylistSummary.decode("", 58, 36);
        }
        if (channelName != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(PlaylistSummary.decode("", 88, 32));
            sb.append(channelName);
            Logger.log(sb.toString());
            infoTextView.setText(channelName);
        }
        if (duration != null) {
            durationView.setText(duration);
        } else if (currentIndex != -1 && episodeNumber != -1) {
            StringBuilder sb = new StringBuilder();
            durationView.setText(sb.append("").append(episodeNumber).append(PlaylistSummary.decode("", 80, 81)).append(currentIndex + 1).toString());
        }
        if (isCasting) {
            subtitle = intent.getStringExtra(PlaylistSummary.decode("", 228, 17));
            category = intent.getStringExtra(PlaylistSummary.decode("", 57, 99));
            series = intent.getStringExtra(PlaylistSummary.decode("", 242, 117));
            language = intent.getStringExtra(PlaylistSummary.decode("", 36, 10));
            sourceTitle = intent.getStringExtra(PlaylistSummary.decode("", 57, 29));
            fileName = intent.getStringExtra(PlaylistSummary.decode("", -51, 9));
            description = intent.getStringExtra(PlaylistSummary.decode("", 158, 95));
            try {
                itemLoader = ItemLoader.getInstance();
                itemLoader.prepare(subtitle, sourceTitle, language, fileName, description, series, category);
                mediaUrl2 = itemLoader.resolve(null).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (controlsVisible2 || isInfoShowing) {
            isPaused = false;
        }
        if (isPlaying) {
            referer = intent.getStringExtra(PlaylistSummary.decode("", 282, 77));
            logoUrl = intent.getStringExtra(PlaylistSummary.decode("", 292, 14));
            channelId = intent.getStringExtra(PlaylistSummary.decode("", 146, 61));
            audioTrackLabel = intent.getStringExtra(PlaylistSummary.decode("", 274, 17));
            origin = intent.getStringExtra(PlaylistSummary.decode("", 68, 8));
            epgUrl = intent.getStringExtra(PlaylistSummary.decode("", 4, 92));
            userAgent = intent.getStringExtra(PlaylistSummary.decode("", 288, 68));
            selectedResolution = intent.getStringExtra(PlaylistSummary.decode("", 94, 4));
            mediaScheduler = new MediaScheduler.SchedulerBuilder()
                    .baseUrl(audioTrackLabel)
                    .addConverterFactory(ResponseConverter.create()).build();
            loader = mediaScheduler.create(MediaLoader.class);
            if (DetailActivity.pendingQuality.isEmpty()) {
                checkVersion(false, false, null);
            } else {
                startPlayback(DetailActivity.pendingQuality);
                selectedQuality = DetailActivity.pendingQuality;
                DetailActivity.pendingQuality = "";
            }
        } else {
            if(contentUrl != null || isInfoShowing || isCasting)
                applyStatus(contentUrl);
        }
        activeActivity = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !controlsVisible2 && !isInfoShowing && contentUrl != null) {
            enterPictureInPictureMode();
            isPaused = false;
        }
        if (controlsVisible2 || isInfoShowing) {
            playerView.setUseController(true);
        }
        playerView.G();
        playerView.setUseController(true);
        n0_2.L1(this);
        reopenRealm();
        if (isFullscreen || isMuted) {
            final PlayerConfig config = new PlayerConfig();
            config.setChannelName(channelName);
            config.setUrl(currentUrl);
            realm.n1(c -> applyConfig(config, c));
        }
        setupButtonListeners();
        if (lastPositionMs != 0 && bufferSize != 0) {
            showPlayerControls();
        }
    }
}
