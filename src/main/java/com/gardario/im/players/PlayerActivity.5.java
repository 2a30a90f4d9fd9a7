package com.gardario.im.players;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.TrackSelectionDialogBuilder;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;

import e3.o_2;
import e3.u_2;
import app.dialogs.AppDialogs;

import player.controls.VlcControlsOverlay;

import gj.e0_2;
import h2.v_2;

import io.realm.n0_2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import config.AppSettings;

import k2.o0_2;

import strings.StringTable;

import m2.i_2;
import m2.j_2;
import o2.k_2;
import org.videolan.libvlc.MediaPlayer;
import model.SourceEntry;

import codec.StringDecoder;

import labels.LabelResolver;

import api.ContentRepository;
import api.PlaybackListener;

import zl.b_2;

import logging.Logger;
import text.TextDecoder;
import settings.BuildConfigFlags;

public class PlayerActivity extends Activity implements PlaybackListener, AdapterView.OnItemSelectedListener {
    private static ExoPlayer exoPlayer;
    private static MediaPlayer mediaPlayer;
    private MediaSource mediaSource;
    b_2<e0_2> pendingSubtitles;
    private Spinner spinner;
    ContentRepository loader;
    String mediaTitle;
    boolean useCustomHeaders;
    private long lastPosition;
    private o_2 renderersFactory;
    private j_2.b_2 dataSourceFactory;
    VlcControlsOverlay playbackControl;
    private TextView progressTextView;
    PlayerView playerView;
    private SharedPreferences preferences;
    private TextView sizeText;
    private TextView audioTrackTextView;
    private ImageButton controlButton;
    private n0_2 realm;
    private CountDownTimer controlsHideTimer;
    private String mediaUrl2;
    private boolean isInfoShowing;
    private ImageView bufferingImage;
    String host;
    private ProgressBar progressBar;
    private b_2<e0_2> pendingMediaItems;
    private i_2 dataSourceFactory2;
    b_2<e0_2> pendingAudioTracks;
    private boolean isFullscreen = false;
    private boolean isMuted = false;
    private boolean isLoading = false;
    private String videoTitle;
    private String contentUrl;
    private boolean isPaused;
    private boolean controlsVisible2;
    private String posterUrl;
    private int selectedEpisodeIndex;
    private boolean isChannelMenuVisible;
    private String channelName;
    private boolean isCasting;
    private String categoryName;
    private String externalPlayerPackage;
    private String audioTrackLabel;
    private SourceEntry movieInfo;
    private String lastPlayedTitle;
    private long lastPositionMs;
    private boolean controlsEnabled;
    private int bufferPercent;
    String logoUrl;
    String mediaId;
    String epgUrl;
    String channelId;
    String cacheKey;
    String streamId;

    private void setupChannelMenu() {
        try {
            LinearLayout channelMenuLayout = findViewById(R.id.channelMenuLayout);
            TextView channelMenu = findViewById(R.id.channelMenuChannelName);
            Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
            channelMenuLayout.startAnimation(slideIn);
            isChannelMenuVisible = true;
            if (mediaPlayer != null) playbackControl.hideControls();
            else {
                playerView.w();
                playerView.setUseController(false);
            }

            channelMenu.setText(channelName);
            channelMenuLayout.setVisibility(View.VISIBLE);
            LinearLayout channelMenuClosedCaptionLayout_atLast = findViewById(R.id.channelMenuClosedCaptionLayout);
            LinearLayout channelMenuVideoLayout_atLast = findViewById(R.id.channelMenuVideoLayout);
            LinearLayout channelMenuAudioLayout_atLast = findViewById(R.id.channelMenuAudioLayout);
            LinearLayout externalPlayerLayout = findViewById(R.id.externalPlayerLayout);
            channelMenuClosedCaptionLayout_atLast.requestFocus();
            channelMenuVideoLayout_atLast.setOnClickListener(this::onRewindClick);
            channelMenuAudioLayout_atLast.setOnClickListener(this::onForwardClick);
            channelMenuClosedCaptionLayout_atLast.setOnClickListener(this::onSkipClick);
            externalPlayerLayout.setOnClickListener(this::onResetClick);
        } catch (Exception e) { e.printStackTrace(); }
    }

    final void checkVersion(boolean showServerConfig, boolean silentCheck, PackageInfo packageInfo) {
        StringBuilder sb;
        String versionCode, versionName, versionDate, channelIdLabel;
        int seed;
        // Cancel any pending requests
        if (pendingMediaItems != null) {
            pendingMediaItems.cancel();
        }
        if (pendingSubtitles != null) pendingSubtitles.cancel();
        if (pendingAudioTracks != null) pendingAudioTracks.cancel();

        sb = new StringBuilder();
        seed = FirebaseStorage$2.a();
        versionCode = FirebaseStorage$2.b(41 + (43 + 84), seed * 5 % seed == 0 ? "" : LabelResolver.resolve("", 53, 114));
        Logger.log(sb.append(versionCode).append(epgUrl).toString());

        sb = new StringBuilder();
        seed = FirebaseStorage$2.a();
        versionName = FirebaseStorage$2.b(-0x26, seed * 4 % seed == 0 ? "" : StringTable.lookup(86, ""));
        Logger.log(sb.append(versionName).append(logoUrl).toString());

        sb = new StringBuilder();
        seed = FirebaseStorage$2.a();
        versionDate = FirebaseStorage$2.b(-0x28, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 110));
        Logger.log(sb.append(versionDate).append(host).toString());

        sb = new StringBuilder();
        seed = FirebaseStorage$2.a();
        channelIdLabel = FirebaseStorage$2.b(833, seed * 3 % seed == 0 ? "" : StringTable.lookup(89, ""));
        Logger.log(sb.append(channelIdLabel).append(channelId).toString());

        pendingMediaItems = loader.fetch(channelId, host, logoUrl,
                AppSettings.REQUEST_KEY);
        pendingMediaItems.m0(new VersionCheckCallback(this, silentCheck, packageInfo, showServerConfig));
    }

    private void prepareMedia(String mediaUrl) {
        // Create the track selector and update its parameters
        renderersFactory = new o_2(this);
        renderersFactory.m(renderersFactory.c().a()
                .p0(2, true)
                .D());

        // Set up the factory handed to the player builder
        k_2 trackselector = new k_2(this);
        if (isLoading) {
            trackselector.k(1);
        }

        // Create the ExoPlayer instance with both configured factories
        exoPlayer = new ExoPlayer.Builder(this).x(trackselector).A(renderersFactory).y(lastPosition).z(lastPosition).k();
        exoPlayer.Z(2);
        playerView.setPlayer(exoPlayer);

        // Determine the URI for the media to be played
        Uri mediauri;
        if (isCasting) {
            try {
                mediauri = Uri.parse(mediaUrl2);
            } catch (Exception ex) {
                mediauri = Uri.parse("");
                ex.printStackTrace();
            }
        } else if (isInfoShowing) {
            mediauri = Uri.fromFile(new File(mediaUrl2));
        } else {
            mediauri = Uri.parse(mediaUrl);
        }
        int seed = FirebaseStorage$2.a();
        Logger.log(FirebaseStorage$2.b(0x271, seed * 2 % seed == 0 ? "" : TextDecoder.decode("", 106)) + mediaUrl);

        // Build the MediaItem to be played
        if (mediaUrl == null) mediaUrl = "";
        v_2.c_2 mediaItemBuilder = new v_2.c_2()
                .h(mediauri);
        int motion = o0_2.D0(mediauri);
        if (mediaUrl.contains(FirebaseStorage$2.b(79, (seed = FirebaseStorage$2.a()) * 5 % seed == 0 ? "" : StringDecoder.decode("", 115)))) {
            seed = FirebaseStorage$2.a();
            mediaItemBuilder.e(FirebaseStorage$2.b(168, seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 100)));
        } else if (mediaUrl.contains(FirebaseStorage$2.b(264, (seed = FirebaseStorage$2.a()) * 3 % seed == 0 ? "" : StringTable.lookup(31, "")))) {
            seed = FirebaseStorage$2.a();
            mediaItemBuilder.e(FirebaseStorage$2.b(168, seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 100)));
        } else if (mediaUrl.contains(FirebaseStorage$2.b(184, (seed = FirebaseStorage$2.a()) * 2 % seed == 0 ? "" : StringTable.lookup(21, ""))) || motion == 2) {
            seed = FirebaseStorage$2.a();
            mediaItemBuilder.e(FirebaseStorage$2.b(168, seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 100)));
        }

        // Configure the media source based on whether the media is being cast, played with custom headers, or played without headers
        if (isCasting) {
            i_2 dataSourceFactory = new i_2(this, BuildConfigFlags.userAgent);
            ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
            mediaSource = mediaSourceFactory.d(new v_2.c_2().h(mediauri).a());
        } else if (posterUrl != null && !posterUrl.isEmpty()) {
            dataSourceFactory = new j_2.b_2()
                    .e(BuildConfigFlags.userAgent)
                    .c(true);
            Map<String, String> headers = new HashMap<>();
            headers.put(FirebaseStorage$2.b(214, (seed = FirebaseStorage$2.a()) * 3 % seed == 0 ? "" : StringDecoder.decode("", 83)), FirebaseStorage$2.b(0x05, (seed = FirebaseStorage$2.a()) * 4 % seed == 0 ? "" : StringDecoder.decode("", 22)));
            headers.put(FirebaseStorage$2.b(0xE4, (seed = FirebaseStorage$2.a()) * 3 % seed == 0 ? "" : FirebaseStorage$2.b(0x78, "")), posterUrl);
            dataSourceFactory.d(headers);
            ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
            mediaSource = mediaSourceFactory.d(mediaItemBuilder.a());
        } else {
            j_2.b_2 dataSourceFactory = new j_2.b_2()
                    .e(BuildConfigFlags.userAgent)
                    .c(true);
            i_2 dataSourceFactory2 = new i_2(this, dataSourceFactory);
            this.dataSourceFactory2 = dataSourceFactory2;
            ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory2);
            mediaSource = mediaSourceFactory.d(mediaItemBuilder.a());
            if (!isInfoShowing) {
                if (mediaUrl.contains(FirebaseStorage$2.b(266, (seed = FirebaseStorage$2.a()) * 2 % seed == 0 ? "" : StringTable.lookup(68, "")))) {
                    HlsMediaSource.Factory hlsMediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory2);
                    mediaSource = hlsMediaSourceFactory.d(mediaItemBuilder.a());
                }
            }
        }
        if (lastPlayedTitle != null && !lastPlayedTitle.isEmpty()) {
            ProgressiveMediaSource.Factory sf = new ProgressiveMediaSource.Factory(dataSourceFactory2);
            ProgressiveMediaSource mf = sf.d(new v_2.c_2().i(lastPlayedTitle).a());
            MergingMediaSource mediaSource = new MergingMediaSource(this.mediaSource, mf);
            exoPlayer.V(mediaSource);
        } else {
            exoPlayer.V(this.mediaSource);
        }

        exoPlayer.a();
        exoPlayer.p(true);
        playerView.setUseController(false);
        seed = FirebaseStorage$2.a();
        Logger.log(FirebaseStorage$2.b(34 + (109 + 34) + 109, seed * 3 % seed == 0 ? "" : LabelResolver.resolve("", 47, 68)));
    }

    private void showTrackSelector(int type) {
        try {
            if (mediaPlayer != null) AppDialogs.showTrackDialog(this, this, type, mediaPlayer);
            else {
                renderersFactory.c();
                u_2.a_2 trackInfo = renderersFactory.o();
                if (trackInfo != null) {
                    int seed = LabelResolver.seed();
                    String title = type == 0 ? LabelResolver.resolve(seed * 2 % seed == 0 ? "" : TextDecoder.decode("", 76), 216, 75) : type == 1 ? LabelResolver.resolve(seed * 5 % seed == 0 ? "" : StringTable.lookup(52, ""), 5, 49) : LabelResolver.resolve(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 83), 5, 9);
                    int rendererType = trackInfo.f(type);
                    boolean allowAdaption = rendererType == 2 || rendererType == 1 && trackInfo.i(2) == 0;
                    TrackSelectionDialogBuilder dialog = new TrackSelectionDialogBuilder(this, title, exoPlayer, type);
                    dialog.h(allowAdaption);
                    dialog.i(true);
                    dialog.c().show();
                } else Toast.makeText(this, getString(R.string.no_track), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) { e.printStackTrace(); }
    }
}
