package com.gardario.im.players;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;
import androidx.media3.ui.TrackSelectionDialogBuilder;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;

import player.controls.VlcControlsOverlay;
import controls.VlcEventListener;

import codec.StringDecoder;
import cipher.StringCipher;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;

import androidx.media3.exoplayer.upstream.DefaultAllocator;

import okhttp3.ResponseBody;

import androidx.media3.common.Player;
import androidx.media3.common.MediaItem;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import androidx.media3.common.util.Util;

import labels.LabelResolver;

import logging.Logger;

import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import model.Episode;
import model.EpisodeInfo;
import model.SourceEntry;

import org.json.JSONArray;
import org.json.JSONObject;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

import playback.PlaybackListener;
import playback.PlaybackState;

import records.WatchRecord;

import strings.StringTable;

import text.TextDecoder;
import text.PlaylistSummary;

import app.ItemLoader;
import main.AppSettings;
import screens.DetailActivity;
import config.BuildConfigFlags;

import app.dialogs.AppUtils;
import app.dialogs.RealmConfigProvider;
import dialogs.DialogFactory;
import adapters.ResultAdapter;


import service.MediaLoader;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.ui.CaptionStyleCompat;

/**
 * The activity is the PlaybackListener whose launchPlayerPackage the external-player dialog calls
 * back into, and the item-selected listener for the language spinner built in
 * addItemsSpinnerLanguage.
 */
public class PlayerActivity extends Activity implements PlaybackListener, AdapterView.OnItemSelectedListener  {
    /**
     * Static, so the static setVolume can reach it without an instance; it is built in
     * startPlayback or prepareMedia and released in releasePlayer.
     */
    private static ExoPlayer exoPlayer;
    /**
     * Set at the end of onCreate; launchPlayerPackage uses it as the Toast context.
     */
    public static Activity activeActivity;
    /**
     * Static VLC player. A non-null value is the test nearly every key handler, focus listener and
     * dialog uses to choose the VLC branch over the ExoPlayer branch; forgetVlc clears it after a
     * teardown.
     */
    private static MediaPlayer mediaPlayer;
    private MediaSource mediaSource;
    /**
     * One of the three in-flight service calls that checkVersion cancels before it starts a new
     * request, so that a reply to an older request cannot arrive after a newer one.
     */
    Call<ResponseBody> pendingSubtitles;
    private Retrofit mediaScheduler;
    private Spinner spinner;
    private String streamName;
    /**
     * Typed state read by the playback classes; nothing in this class writes it.
     */
    PlaybackState playbackState;
    String serverResponse;
    boolean seriesMode;
    String seriesName;
    String seasonName;
    boolean autoPlay;
    /**
     * Created lazily in startPlayback2 with a single option and reused by later calls until onStop
     * or onNewIntent releases it and forgetVlc nulls it.
     */
    private LibVLC libVlc;
    /**
     * Episodes of the current season from putEpisodes; showEpisode and the countdown in
     * startPlaybackTimers index into it with currentIndex.
     */
    ArrayList<Episode> episodes;
    private String currentUrl;
    /**
     * Intent flag read in onCreate; when true, showEpisode plays episode.getUrl() as it is, and
     * buildItemLabel uses the episode's own number.
     */
    private boolean isLive;
    private TextView titleText;
    private TextView infoText;
    private TextView timeText;
    String baseUrl;
    private TextView statusText;
    PlayerView playerView;
    private SharedPreferences preferences;
    private Dialog dialog;
    private boolean paused;
    private boolean stopped;
    private ImageButton audioButton;
    private ImageButton subtitleButton;
    private ImageButton qualityButton;
    private ImageButton resizeButton;
    private ImageButton infoButton;
    private Realm realm;
    private String streamType;
    private boolean externalMode;
    private boolean catchupMode;
    private ImageView posterView;
    String episodeId;
    private ProgressBar progressBar;
    private boolean started = false;
    private boolean resumed = false;
    private boolean fullscreen = false;
    private String playerTag;
    private String contentId;
    private boolean isMuted = false;
    private boolean showControls;
    private boolean isLocked;
    /**
     * String extra read in onCreate. When it is non-empty, prepareMedia uses it as a request
     * header value, showEpisode plays episode.getUrl(), and bindDetails shows backdrops instead of
     * cover images.
     */
    private String posterUrl;
    private int resizeMode;
    /**
     * Intent flag. While it is true, onNewIntent swaps streams in place, onRestart resumes
     * ExoPlayer, and onStop pauses ExoPlayer instead of releasing it.
     */
    private boolean isBuffering;
    private String quality;
    private boolean subtitlesOn;
    /**
     * Index of the playing episode in episodes; starts from the intent, and showEpisode increments
     * it before each new episode.
     */
    int currentIndex;
    private boolean errorShown;
    String userAgent;
    private String token;
    String streamId;
    private String categoryId;
    private String title;
    private String description;
    private String genre;
    private String releaseDate;
    private String rating;
    private String resourceKey;
    private String lastUrl;
    private List<String> history;
    /**
     * Episode index the activity was opened with. onBackPressed compares it with currentIndex to
     * tell whether auto-advance moved on to another episode.
     */
    private int selectedEpisodeIndex;
    private String audioLanguage;
    private String subtitleLanguage;
    private String videoQuality;
    private String aspectRatio;
    private boolean infoLoaded;
    private String extension;
    private int retryCount;
    private int selectedTrack;
    String epgUrl;
    String logoUrl;
    private String categoryName;
    String channelName;
    String channelId;
    private String cacheKey;
    String responseBody;
    private boolean requestDone;
    private String pendingUrl;
    /**
     * Reset to false by showEpisode; nothing in this class sets it to true.
     */
    boolean autoNextTriggered;
    /**
     * Percent threshold that showEpisode restores into position before each new episode, so the
     * next episode starts with the original trigger point.
     */
    private int defaultPosition;
    private boolean isClosing;
    /**
     * UiHandler bound to this activity; startPlaybackTimers sends it message 0 when progress
     * crosses the threshold.
     */
    public Handler handler;
    boolean useCustomHeaders;
    private String mediaUrl;
    /**
     * Seek step in milliseconds from preferences (10000 by default). It becomes ExoPlayer's
     * seek-back and seek-forward increment and is handed to VlcControlsOverlay.
     */
    private long lastPosition;
    private ItemLoader itemLoader;
    private DefaultHttpDataSource.Factory dataSourceFactory;
    /**
     * Engine preference. bindViews, bindInfos and startPlayback each compare it case-insensitively
     * with a decoded value to choose between the ExoPlayer and VLC layouts; onCreate overrides it
     * for local files and casting.
     */
    private String mediaKey;
    private TextView infoTextView;
    /**
     * Timer from startPlaybackTimers that runs the five-second progress check; onDestroy and the
     * Back path for the next-episode panel cancel it.
     */
    Timer hideTimer;
    private TextView progressTextView;
    private TextView durationText;
    private TextView audioTrackTextView;
    private boolean autoAdvance;
    private TextView errorView;
    private ImageButton controlButton;
    private String contentUrl;
    /**
     * True for a local file (a recording or time-shift buffer); prepareMedia then plays mediaUrl2
     * through Uri.fromFile, and no HLS source is built.
     */
    private boolean isInfoShowing;
    private ImageView pauseIcon;
    String host;
    private DefaultDataSourceFactory dataSourceFactory2;
    private boolean isFullscreen = false;
    /**
     * Preference flag; when it is set, both ExoPlayer setups switch DefaultRenderersFactory to
     * extension renderer mode 1 (on), and onCreate sets a video title.
     */
    private boolean isLoading = false;
    /**
     * Path or address of the local file, or the address resolved by ItemLoader when casting;
     * prepareMedia plays it in place of the normal URL in those two modes.
     */
    private String mediaUrl2;
    private String fileName;
    /**
     * Stays false until the first onItemSelected call, so the spinner's initial programmatic
     * selection is not written back to preferences.
     */
    private boolean hasSavedState;
    private boolean isPaused;
    /**
     * Progress percent at which startPlaybackTimers fires; it comes from the intent with a default
     * of 95 and is raised to each reading that reaches it.
     */
    int position;
    /**
     * Set while the channel menu is open; dispatchKeyEvent refuses to reopen it, and onBackPressed
     * clears it when it closes the menu.
     */
    private boolean isChannelMenuVisible;
    private String episodeTitle;
    private int bufferPercent;
    private String category;
    private String language;
    private String lastError;
    private String movieId;
    int distance;
    String mediaId;
    /**
     * Episode details from the intent; bindDetails prefers them over movieInfo, and the info panel
     * needs one of the two to open.
     */
    private EpisodeInfo episodeInfo;
    private SourceEntry movieInfo;
    /**
     * Int extra that putResume sets to 1. The resume prompt appears only when this value and
     * lastPositionMs are both non-zero.
     */
    private int bufferSize;
    boolean premium;
    /**
     * Custom VLC controls. Built once in startPlayback2 with the VLC player and the seek step, and
     * dropped by forgetVlc.
     */
    VlcControlsOverlay playbackControl;
    /**
     * Cast mode. onCreate resolves mediaUrl2 through ItemLoader, mediaKey is forced to the VLC
     * value, and prepareMedia builds a plain progressive source.
     */
    private boolean isCasting;
    String apiKey;
    private String playerType;
    private long savedPosition;
    private boolean forceAlternatePlayer;
    private boolean alternatePlayerRequired;
    private boolean startMuted;
    /**
     * VLC render target. startPlayback2 attaches it to the player only when no views are attached
     * yet.
     */
    private VLCVideoLayout videoLayout;
    /**
     * The vod flag from intentFor. It enables the remote-key handling in onKeyUp and the layered
     * Back handling, and it stops onCreate from entering picture-in-picture.
     */
    private boolean controlsVisible2;
    private TextView durationView;
    /**
     * Five-second next-episode countdown built in startPlaybackTimers; Back cancels it while the
     * next-episode panel is visible.
     */
    CountDownTimer autoHideTimer;
    private TextView resolutionField;
    private boolean boldSubtitles;
    private ImageButton rewindButton;
    private ImageButton closedCaptionButton;
    private ImageButton audioTrackButton;
    private ImageButton externalPlayerButton;
    /**
     * Ten-second countdown behind the resume prompt; the prompt buttons and Back cancel it before
     * it can seek on its own.
     */
    private CountDownTimer controlsHideTimer;
    /**
     * True while the details panel opened by Up or Down is showing; Back slides the panel away and
     * turns the controller back on.
     */
    private boolean isControllerHidden;
    /**
     * Resume position in milliseconds from putResume; the prompt formats it and seeks to it.
     */
    private long lastPositionMs;
    /**
     * True while the resume prompt is on screen; onKeyUp skips every media key in that state, and
     * dispatchKeyEvent shows the stock controller instead of the VLC overlay.
     */
    private boolean controlsEnabled;
    private String audioTrackLabel;
    String selectedSource;
    /**
     * String extra; when it is non-empty, prepareMedia merges a second progressive source built
     * from it with the main source.
     */
    private String lastPlayedTitle;
    private String sourceTitle;
    private String selectedQuality;
    private boolean controlsLocked;
    String mediaTitle;
    /**
     * The ExoPlayer DefaultTrackSelector, despite the field name. Renderer index 2 is disabled on
     * creation; applySubtitleStyle, selectSubtitleTrack and showTrackSelector change or read its
     * parameters.
     */
    private DefaultTrackSelector renderersFactory;
    private TextView sizeText;
    /**
     * Current stream-link request from checkVersion, cancelled by the next checkVersion call.
     */
    private Call<ResponseBody> pendingMediaItems;
    Call<ResponseBody> pendingAudioTracks;
    private String videoTitle;
    private String externalPlayerPackage;
    /**
     * Intent flag that sends onCreate down the stream-link service path instead of playing
     * contentUrl directly.
     */
    private boolean isPlaying;
    private String lastKey;
    private TextView videoTrackTextView;
    private TextView closedCaptionsTextView;
    private String videoUrl;
    private int episodeCount;
    private String cookie;
    private String series;
    private String subtitle;
    String origin;
    String referer;
    boolean followRedirects;
    /**
     * Retrofit service built in onCreate only when isPlaying is true; checkVersion needs it to be
     * non-null.
     */
    MediaLoader loader;
    String selectedResolution;
    private String mediaUrlTo, pendingSource;
    private int episodeNumber, selectionIndex;

    /**
     * Sets every field to its starting value; the decoded labels are built the same way as
     * elsewhere in the class.
     */
    public PlayerActivity() {
        int seed = StringDecoder.seed();
        playerTag = StringDecoder.decode(seed * 5 % seed == 0 ? "" : LabelResolver.decode("", 63, 47), 254);
        contentId = "";
        isMuted = false;
        showControls = true;
        isLocked = false;
        posterUrl = "";
        resizeMode = 0;
        isBuffering = false;
        quality = "";
        subtitlesOn = false;
        episodeNumber = 0;
        currentIndex = 0;
        errorShown = false;
        userAgent = "";
        token = "";
        streamId = "";
        categoryId = "";
        title = "";
        description = "";
        genre = "";
        releaseDate = "";
        rating = "";
        int seed2 = StringDecoder.seed();
        resourceKey = StringDecoder.decode(seed2 * 2 % seed2 == 0 ? ""
                : StringDecoder.decode("",
                6), -39);
        lastUrl = "";
        history = new ArrayList<>();
        // Default progress trigger of 95 percent, which onCreate may replace with an intent value.
        position = 95;
        audioLanguage = "";
        subtitleLanguage = "";
        videoQuality = "";
        aspectRatio = "";
        episodeInfo = null;
        movieInfo = null;
        infoLoaded = false;
        extension = "";
        retryCount = 0;
        lastPositionMs = 0L;
        controlsEnabled = false;
        selectedTrack = 0;
        epgUrl = "";
        logoUrl = "";
        categoryName = "";
        channelName = "";
        channelId = "";
        cacheKey = "";
        responseBody = "";
        requestDone = false;
        pendingUrl = "";
        autoHideTimer = null;
        autoNextTriggered = false;
        defaultPosition = 95;
        isClosing = false;
        // Created in the constructor so the progress timer can post to it before any other setup.
        handler = new UiHandler(this);
    }

    /**
     * Static setter that lets other classes store a call in pendingAudioTracks, where checkVersion
     * can cancel it; it returns the same call so it can be used inline.
     */
    static Call<ResponseBody> setEpisodeCall(PlayerActivity activity, Call<ResponseBody> call) {
        try {
            activity.pendingAudioTracks = call;
            return call;
        } catch (IOException unused) {
            return null;
        }
    }

    /**
     * Click handler for closedCaptionButton: opens the track selector for renderer index 2.
     */
    private void onTrackClickTwo(View anchor) {
        try {
            showTrackSelector(2);
        } catch (IOException unused) {
        }
    }

    /**
     * Static setter for responseBody, for use by classes outside the activity; it returns the
     * value it stored.
     */
    static String setResponseBody(PlayerActivity activity, String body) {
        try {
            activity.responseBody = body;
            return body;
        } catch (IOException unused) {
            return null;
        }
    }

    /**
     * Focus listener for closedCaptionButton: shows its hint label while the button has focus and
     * calls reduceSeekCounter on the VLC overlay when VLC is playing.
     */
    private void setLoadingVisible(View rootView, boolean visible) {
        if (visible) {
            if (mediaPlayer != null) {
                playbackControl.reduceSeekCounter();
            }
            closedCaptionsTextView.setVisibility(View.VISIBLE);
        } else {
            closedCaptionsTextView.setVisibility(View.GONE);
        }

    }

    /**
     * Click handler for rewindButton: opens the track selector for renderer index 0.
     */
    private void onTrackClickZero(View anchor) {
        try {
            showTrackSelector(0);
        } catch (IOException unused) {
        }
    }

    /**
     * Static entry point that lets another class deliver the service's address to
     * onStreamResponse.
     */
    static void invokeStreamResponse(PlayerActivity activity, String response) {
        try {
            activity.onStreamResponse(response);
        } catch (IOException unused) {
        }
    }

    /**
     * Focus listener for rewindButton. It toggles progressTextView, and on the VLC path it calls
     * reduceSeekCounter only after checking that the overlay exists.
     */
    private void setBufferingVisible(View rootView, boolean visible) {
        if (visible) {
            if (mediaPlayer != null) {
                VlcControlsOverlay overlay = playbackControl;
                if (overlay != null) {
                    overlay.reduceSeekCounter();
                }
            }
            progressTextView.setVisibility(View.VISIBLE);
        } else {
            progressTextView.setVisibility(View.GONE);
        }

    }

    /**
     * Click handler for controlButton: opens the track selector for renderer index 1.
     */
    private void onTrackClickOne(View anchor) {
        try {
            showTrackSelector(1);
        } catch (IOException unused) {
        }
    }

    /**
     * Static setter for serverResponse; it returns the value it stored.
     */
    static String setServerResponse(PlayerActivity activity, String response) {
        try {
            activity.serverResponse = response;
            return response;
        } catch (IOException unused) {
            return null;
        }
    }

    /**
     * Focus listener for controlButton. It toggles videoTrackTextView, and it catches any
     * exception from the overlay so that focus changes still update the label.
     */
    private void setOverlayVisible(View unused, boolean visible) {
        if (visible) {
            if (mediaPlayer != null) {
                try {
                    playbackControl.reduceSeekCounter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            videoTrackTextView.setVisibility(View.VISIBLE);
        } else {
            videoTrackTextView.setVisibility(View.GONE);
        }

    }

    /**
     * Click handler for audioTrackButton, despite the field name: it notifies the VLC overlay when
     * VLC is playing, then opens the external-player dialog.
     */
    private void stopAndReset(View unused) {
        if (mediaPlayer != null) {
            playbackControl.reduceSeekCounter();
        }
        showPlaybackDialog();
    }

    /**
     * Channel-menu video row: opens the selector for renderer index 0.
     */
    private void onRewindClick(View v) {
        try {
            showTrackSelector(0);
        } catch (IOException unused) {
        }
    }

    /**
     * Channel-menu audio row: opens the selector for renderer index 1.
     */
    private void onForwardClick(View v) {
        try {
            showTrackSelector(1);
        } catch (IOException unused) {
        }
    }

    /**
     * Static hook that lets another class rerun checkVersion with its three arguments.
     */
    static void invokeCheckVersion(PlayerActivity activity, boolean first, boolean second, PackageInfo info) {
        try {
            activity.checkVersion(first, second, info);
        } catch (IOException unused) {
        }
    }

    /**
     * Channel-menu closed-caption row: opens the selector for renderer index 2.
     */
    private void onSkipClick(View v) {
        try {
            showTrackSelector(2);
        } catch (IOException unused) {
        }
    }

    /**
     * Channel-menu external-player row: opens the same dialog that audioTrackButton opens.
     */
    private void onResetClick(View v) {
        showPlaybackDialog();
    }

    /**
     * Runs inside realm.executeTransaction in onCreate. Because the exception is caught here, the
     * transaction sees a normal return and goes on to commit.
     */
    private static void saveRecord(WatchRecord record, Realm realm) {
        try {
            realm.insertOrUpdate(record);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps resizeMode through 0, 1, 2 and back to 0, setting the PlayerView resize modes 3
     * (fill), 0 (fit) and 4 (zoom), and shows a Toast for each mode. startPlayback binds it to
     * resizeButton.
     */
    private void toggleResizeMode(View unused) {
        int mode = this.resizeMode;
        int offset = 1;
        if (mode == 0) {
            PlayerView player = playerView;
            if (Integer.parseInt("0") == 0) {
                player.setResizeMode(3);
                this.resizeMode = 1;
            }
            int seed = LabelResolver.seed();
            Toast.makeText(this,
                    LabelResolver.decode(seed * 4 % seed != 0 ? LabelResolver.decode("", 47, 39) : "", 615, 28),
                    Toast.LENGTH_SHORT).show();
        } else if (mode == 1) {
            PlayerView player = playerView;
            if (Integer.parseInt("0") == 0) {
                player.setResizeMode(0);
                this.resizeMode = 2;
            }
            int seed = LabelResolver.seed();
            String str = seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 51);
            int parsed = Integer.parseInt("0");
            int middle = 36;
            int last;
            if (parsed != 0) {
                last = 36;
                middle = 0;
            } else {
                offset = 54;
                last = 18;
            }
            // The decode offset here adds up to 54 + 36 + 18 = 108.
            Toast.makeText(this, LabelResolver.decode(str, offset + middle + last, 65), Toast.LENGTH_SHORT).show();
        } else {
            PlayerView player = playerView;
            if (Integer.parseInt("0") == 0) {
                player.setResizeMode(4);
                this.resizeMode = 0;
            }
            int seed = LabelResolver.seed();
            String str = seed * 2 % seed != 0 ? TextDecoder.decode("", 98)
                    : "";
            int middle;
            if (Integer.parseInt("0") != 0) {
                middle = 17;
            } else {
                middle = 124;
                offset = 158;
            }
            // The decode offset here adds up to 158 + 124 = 282.
            Toast.makeText(this, LabelResolver.decode(str, offset + middle, 78), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Focus listener bound in bindInfos that shows resizeTextView while resizeButton has focus.
     */
    private static void toggleHintVisibility(TextView hint, View view, boolean visible) {
        try {
            if (visible) {
                hint.setVisibility(View.VISIBLE);
            } else {
                hint.setVisibility(View.GONE);
            }
        } catch (IOException unused) {
        }
    }

    /**
     * Static setter that lets the error listener and other classes mark the stream-link retry as
     * done; it returns the flag it stored.
     */
    static boolean setRequestDone(PlayerActivity activity, boolean done) {
        try {
            activity.requestDone = done;
            return done;
        } catch (IOException unused) {
            return false;
        }
    }

    /**
     * The same three-step resize cycle as toggleResizeMode, bound to resizeButton in bindInfos,
     * but its Toast text comes from FirebaseStorage$2.b.
     */
    private void cycleResizeMode(View unused) {
        int mode = this.resizeMode;
        int step = 10;
        PlayerActivity activity = null;
        int first = 4;
        int second = 1;
        if (mode == 0) {
            PlayerView player = playerView;
            if (Integer.parseInt("0") != 0) {
                step = 5;
            } else {
                player.setResizeMode(3);
                this.resizeMode = 1;
            }
            int third;
            if (step != 0) {
                third = 82;
                second = 86;
                activity = this;
            } else {
                third = 0;
                first = 1;
            }
            // Mode 0: the key is 4 + (82 + 86) = 172.
            int key = first + (third + second);
            int seed = FirebaseStorage$2.a();
            Toast.makeText(activity,
                    FirebaseStorage$2.b(key,
                    seed * 3 % seed != 0 ? LabelResolver.decode("", 120, 120) : ""), Toast.LENGTH_SHORT).show();
        } else if (mode == 1) {
            PlayerView player = playerView;
            int modeStep;
            if (Integer.parseInt("0") != 0) {
                modeStep = 9;
            } else {
                player.setResizeMode(0);
                modeStep = 2;
                this.resizeMode = 2;
            }
            int third;
            int fourth;
            if (modeStep != 0) {
                third = 28;
                fourth = 70;
                second = 98;
                activity = this;
            } else {
                third = 0;
                fourth = 0;
            }
            // Mode 1: the key is 28 + (70 + 98) = 196.
            int key = third + (fourth + second);
            int seed = FirebaseStorage$2.a();
            Toast.makeText(activity,
                    FirebaseStorage$2.b(key,
                    seed * 4 % seed != 0 ? StringTable.decode(94, "") : ""), Toast.LENGTH_SHORT).show();
        } else {
            PlayerView player = playerView;
            if (Integer.parseInt("0") != 0) {
                step = 7;
            } else {
                player.setResizeMode(4);
                this.resizeMode = 0;
            }
            int part1;
            PlayerActivity target;
            int part2;
            int part3;
            int part4;
            if (step != 0) {
                part1 = 13;
                target = this;
                part2 = 13;
                part3 = 27;
                part4 = 27;
            } else {
                target = null;
                part1 = 0;
                part2 = 0;
                part3 = 0;
                part4 = 0;
            }
            // Mode 2: the key is 27 + (13 + (27 + 13)) = 80.
            int key = part4 + (part2 + (part3 + part1));
            int seed = FirebaseStorage$2.a();
            Toast.makeText(target,
                    FirebaseStorage$2.b(key,
                    seed * 2 % seed == 0 ? ""
                    : LabelResolver.decode("", 63, 41)), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static hook to applySubtitleStyle; true disables the text renderer and false enables it.
     */
    static void invokeUpdatePlayback(PlayerActivity activity, boolean enabled) {
        try {
            activity.applySubtitleStyle(enabled);
        } catch (IOException unused) {
        }
    }

    /**
     * Focus listener bound in startPlayback that shows resizeTextView while resizeButton has
     * focus.
     */
    private static void setHintVisibility(TextView hint, View view, boolean visible) {
        if (visible) {
            hint.setVisibility(View.VISIBLE);
        } else {
            hint.setVisibility(View.GONE);
        }
    }

    /**
     * Handler for the prompt's close button: plays the hide animation and stops the countdown
     * without seeking, so playback continues from where it is, then gives the stock controller
     * back.
     */
    private void hideControls(LinearLayout layout, Animation anim, View unused) {
        layout.startAnimation(anim);
        try {
            controlsHideTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The prompt turned the controller off in showPlayerControls, so it is turned back on
        // here.
        playerView.setUseController(true);
        playerView.showController();
        controlsEnabled = false;
    }

    /**
     * Handler for the prompt's confirm button: hides the panel and seeks the active engine to
     * lastPositionMs right away, instead of waiting for the countdown to do it.
     */
    private void hideControlsAndSeek(LinearLayout layout, Animation anim, View unused) {
        layout.startAnimation(anim);
        layout.setVisibility(View.INVISIBLE);
        MediaPlayer player = PlayerActivity.mediaPlayer;
        if (player != null) {
            // VLC's setTime takes milliseconds, the same unit as the stored resume position.
            player.setTime(lastPositionMs);
        } else {
            exoPlayer.seekTo(lastPositionMs);
            playerView.setUseController(true);
            playerView.showController();
        }
        try {
            controlsHideTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        controlsEnabled = false;
    }

    /**
     * Reads a JSON file named from the files directory, baseUrl and a decoded suffix, and appends
     * each string in one of its arrays to history. A missing file skips everything. A missing
     * array makes optJSONArray return null, which fails and is caught. Entries are appended, so
     * every call adds the list again.
     */
    private void loadPlaylist() {
        try {
            int seed;
            if (new File(new StringBuilder().append(getFilesDir()).append("").append(baseUrl)
                    .append(TextDecoder.decode((seed = TextDecoder.seed()) * 2 % seed != 0
                    ? StringDecoder.decode("", 62) : "", 152))
                    .toString()).exists()) {
                StringBuilder builder = new StringBuilder();
                int step;
                String separator;
                if (Integer.parseInt("0") != 0) {
                    step = 7;
                    separator = null;
                } else {
                    builder.append(getFilesDir());
                    separator = "";
                    step = 15;
                }
                int fallbackKey = 1;
                int seed2;
                if (step != 0) {
                    builder.append(separator);
                    builder.append(baseUrl);
                    seed2 = TextDecoder.seed();
                } else {
                    seed2 = 1;
                }
                JSONObject object = AppUtils.readJsonFile(builder.append(TextDecoder.decode(seed2 * 5 % seed2 == 0 ? ""
                        : FirebaseStorage$2.b(108, ""),
                        Integer.parseInt("0") == 0 ? 302 : fallbackKey)).toString());
                int seed3 = TextDecoder.seed();
                JSONArray optJSONArray = object.optJSONArray(TextDecoder.decode(seed3 * 5 % seed3 == 0 ? ""
                        : StringDecoder.decode("", 92), 344));
                for (int i = 0; i < optJSONArray.length(); i++) {
                    history.add(optJSONArray.getString(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point that lets another class switch this player to a given episode.
     */
    static void invokeShowEpisode(PlayerActivity playerActivity, Episode episode) {
        try {
            playerActivity.showEpisode(episode);
        } catch (IOException unused) {
        }
    }

    /**
     * Closes the current Realm, if it is open, before taking a new one from the shared
     * configuration. onCreate calls it after Realm.init, and onRestart calls it again.
     */
    private void reopenRealm() {
        RealmConfiguration config = RealmConfigProvider.getConfiguration();
        Realm current = this.realm;
        if (current != null) {
            try {
                if (!current.isClosed()) {
                    this.realm.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.realm = Realm.getInstance(config);
    }

    /**
     * Plays another episode. It builds an address from the part of currentUrl before a marker,
     * then a path segment, userAgent, token, episode id and extension. For live streams, or when
     * posterUrl is set, it uses episode.getUrl() instead. It then moves currentIndex forward,
     * restarts playback through releasePlayer and bindInfos, updates the episode counter and hides
     * the next-episode panel. Any failure, such as a marker not found in currentUrl, is caught and
     * nothing new plays.
     */
    final void showEpisode(Episode episode) {
        try {
            String finalMarker = "";
            int parsed = Integer.parseInt("0");
            int pathKey = 4;
            int counterStep = 0;
            int resetStep;
            if (parsed != 0) {
                resetStep = 9;
            } else {
                // Restores the progress trigger, so a threshold raised during the last episode
                // does not fire right away on this one.
                position = defaultPosition;
                autoNextTriggered = false;
                resetStep = 4;
            }
            Activity activity = null;
            StringBuilder builder;
            String url;
            if (resetStep != 0) {
                builder = new StringBuilder();
                url = currentUrl;
            } else {
                builder = null;
                url = null;
            }
            String source = currentUrl;
            int seed = LabelResolver.seed();
            String hostKey = seed * 3 % seed == 0 ? "" : StringTable.decode(70, "");
            int parsed1 = Integer.parseInt("0");
            int playStep = 15;
            int hostOffset;
            int hostStep;
            if (parsed1 != 0) {
                hostOffset = 1;
                hostStep = 9;
            } else {
                hostOffset = 186;
                hostStep = 15;
            }
            // Keeps currentUrl up to the first occurrence of the marker; indexOf returning -1
            // makes substring throw, and the outer catch ends the method.
            builder.append(hostStep != 0 ? url.substring(0, source.indexOf(LabelResolver.decode(hostKey, hostOffset, 43))) : url);
            int seed2 = LabelResolver.seed();
            String pathText = seed2 * 4 % seed2 != 0 ? TextDecoder.decode("", 84) : "";
            int parsed2 = Integer.parseInt("0");
            String pending = "";
            String marker;
            int pathStep;
            if (parsed2 != 0) {
                marker = "";
                pathStep = 7;
            } else {
                pathKey = 120;
                marker = "";
                pathStep = 9;
            }
            int userStep;
            if (pathStep != 0) {
                pathKey += 112;
                // The path key becomes 120 + 112 = 232 before the segment is decoded.
                builder.append(LabelResolver.decode(pathText, pathKey, 33));
                marker = "";
                userStep = 0;
            } else {
                userStep = pathStep + 9;
            }
            int parsed3 = Integer.parseInt("0" + marker);
            String idSeparator = "";
            String userSeparator;
            if (parsed3 != 0) {
                userStep += 5;
                userSeparator = null;
            } else {
                builder.append(userAgent);
                userStep += 2;
                userSeparator = "";
                marker = "";
            }
            int idStep;
            if (userStep != 0) {
                builder.append(userSeparator);
                builder.append(token);
                marker = "";
                idStep = 0;
            } else {
                idStep = userStep + 8;
                idSeparator = userSeparator;
            }
            if (Integer.parseInt("0" + marker) != 0) {
                idStep += 11;
            } else {
                builder.append(idSeparator);
                builder.append(episode.getId());
                idStep += 7;
            }
            String episodeExtension;
            if (idStep != 0) {
                builder.append("");
                episodeExtension = episode.getExtension();
            } else {
                episodeExtension = null;
            }
            String playUrl = builder.append(episodeExtension).toString();
            // Live streams, and non-live streams with posterUrl set, play the episode's own URL
            // instead of the assembled one.
            if (!isLive) {
                String poster = this.posterUrl;
                if (poster != null && !poster.isEmpty()) {
                    playUrl = episode.getUrl();
                }
            } else {
                playUrl = episode.getUrl();
            }
            String playMarker;
            if (Integer.parseInt("0") != 0) {
                playMarker = "";
                playStep = 8;
            } else {
                // Incremented before the label is built. For example, a currentIndex of 2 becomes
                // 3 and the counter then shows 4.
                currentIndex++;
                playMarker = "";
            }
            if (playStep != 0) {
                // The old ExoPlayer is released before bindInfos builds a new one, so two players
                // never play at the same time.
                releasePlayer();
                bindInfos(playUrl);
                playMarker = "";
                playStep = 0;
            } else {
                playStep += 11;
            }
            int parsed4 = Integer.parseInt("0" + playMarker);
            int labelStep = 13;
            int textStep;
            TextView counterView;
            StringBuilder counterBuilder;
            String prefix;
            if (parsed4 != 0) {
                textStep = playStep + 7;
                counterView = null;
                counterBuilder = null;
                prefix = null;
            } else {
                counterView = durationView;
                counterBuilder = new StringBuilder();
                prefix = "";
                textStep = playStep + 13;
            }
            if (textStep != 0) {
                counterBuilder.append(prefix);
                // The counter text starts with the season number from the intent.
                counterBuilder.append(episodeNumber);
            }
            int seed3 = LabelResolver.seed();
            String labelText = seed3 * 3 % seed3 != 0 ? FirebaseStorage$2.b(68, "") : "";
            int labelKey;
            String counterMarker;
            int labelOffset;
            if (Integer.parseInt("0") != 0) {
                labelKey = 37;
                counterMarker = "";
                labelOffset = 1;
            } else {
                labelStep = 3;
                labelKey = 101;
                labelOffset = 175;
                counterMarker = "";
            }
            if (labelStep != 0) {
                counterBuilder.append(LabelResolver.decode(labelText, labelKey + labelOffset, 19));
                counterMarker = "";
            } else {
                counterStep = labelStep + 7;
            }
            if (Integer.parseInt("0" + counterMarker) != 0) {
                counterStep += 12;
                pending = counterMarker;
            } else {
                // The one-based episode position comes after the label.
                counterBuilder.append(currentIndex + 1);
                counterStep += 5;
            }
            if (counterStep != 0) {
                // The new counter is shown, and the controller is brought up so the viewer sees
                // it.
                counterView.setText(counterBuilder.toString());
                playerView.showController();
            } else {
                finalMarker = pending;
            }
            if (Integer.parseInt("0" + finalMarker) == 0) {
                playerView.setUseController(true);
                activity = this;
            }
            ((LinearLayout) activity.findViewById(com.gardario.im.maxxonline.R.id.nextEpisodeLayout)).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Plays an address from the stream-link service. If mediaKey matches the VLC value it goes
     * straight to startPlayback2. Otherwise it builds a fresh ExoPlayer with adaptive track
     * selection, attaches an error listener and a state listener, and sends request headers chosen
     * by useCustomHeaders. After that it wires resizeButton, starts the episode timers when there
     * are episodes, and schedules the delayed subtitle change. Every exception is caught and
     * printed.
     */
    final void startPlayback(String url) {

        try {
            String mediaUrl1 = url;

            int key = FirebaseStorage$2.a();
            boolean isequal = mediaKey.equalsIgnoreCase(FirebaseStorage$2.b(296,
                    key * 4 % key != 0 ? LabelResolver.decode("", 22, 40) : ""));


            if (isequal) {

                startPlayback2(mediaUrl1);

            } else {

                String hostName = host;
                // The host name defaults to the stored host and is replaced by the URL's host when
                // the URL parses.
                try {
                    URL url1 = new URL(mediaUrl1);
                    hostName = url1.getHost();

                } catch (MalformedURLException e) {

                    // For a string that is not a valid URL and does not contain the stored host,
                    // the host name is cut down from the string itself; a failed substring is
                    // caught and the name keeps its earlier value.
                    if (!mediaUrl1.contains(host)) {
                        key = FirebaseStorage$2.a();
                        mediaUrl1.replace(FirebaseStorage$2.b(224,
                                key * 4 % key == 0 ? "" : TextDecoder.decode("", 123)), "");
                        key = FirebaseStorage$2.a();
                        hostName = mediaUrl1.replace(FirebaseStorage$2.b(118,
                                key * 2 % key == 0 ? "" : LabelResolver.decode("", 90, 89)), "");
                        try {
                            hostName = hostName.substring(0, hostName.indexOf(""));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    e.printStackTrace();
                }

                key = FirebaseStorage$2.a();
                Logger.log(FirebaseStorage$2.b(160,
                        key * 3 % key == 0 ? "" : FirebaseStorage$2.b(87, "")) + mediaUrl1);
                key = FirebaseStorage$2.a();
                Logger.log(FirebaseStorage$2.b(58,
                        key * 3 % key != 0 ? TextDecoder.decode("", 53) : "") + hostName);


                // A new track selector is made for each play, so overrides set during an earlier
                // stream are not carried over.
                renderersFactory = null;
                AdaptiveTrackSelection.Factory selectionFactory = new AdaptiveTrackSelection.Factory();
                renderersFactory = new DefaultTrackSelector(this, selectionFactory);
                // Renderer 2 (text) starts disabled; applySubtitleStyle turns it back on later.
                DefaultTrackSelector.Parameters.Builder vb = renderersFactory.getParameters().buildUpon().setRendererDisabled(2, true);
                renderersFactory.setParameters(vb.build());
                DefaultLoadControl.Builder loadControlBuilder = new DefaultLoadControl.Builder();
                // Trims its memory on reset and hands out 64 KiB (65536-byte) segments.
                loadControlBuilder.setAllocator(new DefaultAllocator(true, 64 * 1024));
                DefaultRenderersFactory sf = new DefaultRenderersFactory(this);
                // Mode 1 turns on extension renderers when the isLoading preference is set.
                if (isLoading) sf.setExtensionRendererMode(1);
                ExoPlayer.Builder eb = new ExoPlayer.Builder(this, sf);
                // Both seek increments use the stored seek step, so the controller's rewind and
                // fast-forward move by the same amount, 10000 ms by default.
                exoPlayer = eb.setTrackSelector(renderersFactory).setLoadControl(loadControlBuilder.build()).setSeekBackIncrementMs(lastPosition).setSeekForwardIncrementMs(lastPosition).build();
                // Scaling mode 2 scales the video to fit with cropping.
                exoPlayer.setVideoScalingMode(2);
                playerView.setPlayer(exoPlayer);


                exoPlayer.addListener(new Player.Listener() {
                    @Override
                    public void onPlayerError(PlaybackException error) {
                        // When the error code and message match decoded values, the cached source
                        // in DetailActivity is cleared and a new service request is made once,
                        // guarded by requestDone. While that flag is set, no error panel is shown,
                        // both for the error that started the retry and for any later error.
                        try {
                            String playerError = error.getErrorCodeName();
                            String errorCode = error.getErrorCodeName();
                            int key = FirebaseStorage$2.a();
                            if (errorCode.equals(FirebaseStorage$2.b(174,
                                    key * 4 % key == 0 ? "" : TextDecoder.decode("", 57)))) {
                                try {
                                    key = FirebaseStorage$2.a();
                                    if (error.getMessage().contains(FirebaseStorage$2.b(264,
                                            key * 2 % key != 0 ? FirebaseStorage$2.b(90, "") : ""))) {
                                        DetailActivity.cachedSource = "";
                                        if (!requestDone) {
                                            checkVersion(false, false, null);
                                            setRequestDone(PlayerActivity.this, true);
                                        }
                                    }

                                } catch (Exception e) {

                                }

                            }
                            if (!requestDone) {
                                LinearLayout errorLayout = findViewById(R.id.errorLayout);
                                TextView errorTextView = findViewById(R.id.playerErrorTextView);
                                // An error with an empty code name shows a fixed decoded message
                                // instead of nothing.
                                if (playerError.isEmpty()) {
                                    key = FirebaseStorage$2.a();
                                    errorTextView.setText(FirebaseStorage$2.b(200,
                                            key * 4 % key == 0 ? "" : LabelResolver.decode("", 65, 71)));
                                } else {
                                    errorTextView.setText(playerError);
                                }
                                errorLayout.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPlayerStateChanged(boolean b, int i) {
                        switch (i) {
                            case 1:
                                // Player is idle
                                try {
                                    progressBar.setVisibility(View.GONE);
                                    pauseIcon.setVisibility(View.GONE);
                                } catch (PlayerActivityIOException e) {

                                }

                                break;

                            case 2:
                                // Player is buffering
                                try {
                                    progressBar.setVisibility(View.VISIBLE);
                                    pauseIcon.setVisibility(View.GONE);
                                } catch (PlayerActivityIOException e) {

                                }

                                break;

                            case 3:
                                // Player is ready to play (either playing or ready to play state)
                                try {
                                    // When the player is ready but paused, the pause icon is shown
                                    // instead of the spinner.
                                    if (b) {
                                        progressBar.setVisibility(View.GONE);
                                        pauseIcon.setVisibility(View.GONE);
                                    } else {
                                        pauseIcon.setVisibility(View.VISIBLE);
                                        progressBar.setVisibility(View.GONE);
                                    }

                                } catch (PlayerActivityIOException e) {

                                }

                                break;

                            case 4:
                                // Playback has ended
                                try {
                                    progressBar.setVisibility(View.GONE);
                                    pauseIcon.setVisibility(View.GONE);
                                } catch (PlayerActivityIOException e) {

                                }

                                break;
                        }
                    }
                });

                Uri.parse(mediaUrl1);
                // Sends the app's user agent and follows redirects between http and https.
                DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory().setUserAgent(BuildConfigFlags.userAgent).setAllowCrossProtocolRedirects(true);

                Map<String, String> headers = new HashMap<>();
                // Both header sets carry the resolved host name as one header value; the custom
                // set adds more decoded headers.
                if (useCustomHeaders) {
                    key = FirebaseStorage$2.a();
                    headers.put(FirebaseStorage$2.b(-34,
                            key * 4 % key == 0 ? "" : StringDecoder.decode("", 41)), BuildConfigFlags.userAgent);
                    key = FirebaseStorage$2.a();
                    String headerName = FirebaseStorage$2.b(196,
                            key * 5 % key == 0 ? "" : FirebaseStorage$2.b(95, ""));
                    key = FirebaseStorage$2.a();
                    headers.put(headerName, FirebaseStorage$2.b(138,
                            key * 4 % key != 0 ? StringTable.decode(122, "") : ""));
                    key = FirebaseStorage$2.a();
                    headers.put(FirebaseStorage$2.b(194,
                            key * 4 % key != 0 ? StringDecoder.decode("", 36) : ""), hostName);
                    key = FirebaseStorage$2.a();
                    headerName = FirebaseStorage$2.b(184,
                            key * 3 % key == 0 ? "" : TextDecoder.decode("", 105));
                    key = FirebaseStorage$2.a();
                    headers.put(headerName, FirebaseStorage$2.b(49,
                            key * 3 % key == 0 ? "" : StringDecoder.decode("", 34)));
                    key = FirebaseStorage$2.a();
                    headerName = FirebaseStorage$2.b(278,
                            key * 4 % key != 0 ? StringTable.decode(60, "") : "");
                    key = FirebaseStorage$2.a();
                    headers.put(headerName, FirebaseStorage$2.b(268,
                            key * 3 % key == 0 ? "" : StringDecoder.decode("", 3)));
                    key = FirebaseStorage$2.a();
                    headers.put(FirebaseStorage$2.b(142,
                            key * 4 % key == 0 ? "" : StringDecoder.decode("", 29)), "");
                } else {
                    key = FirebaseStorage$2.a();
                    headers.put(FirebaseStorage$2.b(64,
                            key * 3 % key != 0 ? StringTable.decode(84, "") : ""), "");
                    key = FirebaseStorage$2.a();
                    headers.put(FirebaseStorage$2.b(208,
                            key * 4 % key != 0 ? StringTable.decode(115, "") : ""), BuildConfigFlags.userAgent);
                    key = FirebaseStorage$2.a();
                    String headerName = FirebaseStorage$2.b(160,
                            key * 5 % key != 0 ? TextDecoder.decode("", 58) : "");
                    key = FirebaseStorage$2.a();
                    headers.put(headerName, FirebaseStorage$2.b(114,
                            key * 3 % key != 0 ? StringTable.decode(119, "") : ""));
                    key = FirebaseStorage$2.a();
                    headers.put(FirebaseStorage$2.b(109,
                            key * 3 % key == 0 ? "" : LabelResolver.decode("", 35, 55)), hostName);
                    key = FirebaseStorage$2.a();
                    headerName = FirebaseStorage$2.b(104,
                            key * 3 % key != 0 ? FirebaseStorage$2.b(73, "") : "");
                    key = FirebaseStorage$2.a();
                    headers.put(headerName, FirebaseStorage$2.b(3,
                            key * 2 % key == 0 ? "" : StringDecoder.decode("", 20)));
                }
                // These headers go with every request this factory makes, manifests and segments
                // alike.
                httpFactory.setDefaultRequestProperties(headers);

                // Wrapping the HTTP factory in DefaultDataSourceFactory lets file, asset and
                // content URIs load too, not only HTTP ones.
                DefaultDataSourceFactory dataFactory = new DefaultDataSourceFactory(this, null, httpFactory);
                MediaItem.Builder vb2 = new MediaItem.Builder().setUri(mediaUrl1);

                // Util.inferContentType returns 2 for an HLS address.
                int type = Util.inferContentType(Uri.parse(mediaUrl1));

                // Matching URLs, or content type 2, get an explicit item type
                key = FirebaseStorage$2.a();
                boolean matched = mediaUrl1.contains(FirebaseStorage$2.b(260,
                        key * 4 % key == 0 ? "" : TextDecoder.decode("", 101)));
                if (!matched) {
                    key = FirebaseStorage$2.a();
                    matched = mediaUrl1.contains(FirebaseStorage$2.b(292,
                            key * 4 % key == 0 ? "" : TextDecoder.decode("", 44)));
                }
                if (!matched) {
                    key = FirebaseStorage$2.a();
                    matched = mediaUrl1.contains(FirebaseStorage$2.b(306,
                            key * 4 % key == 0 ? "" : StringTable.decode(73, "")))
                            || type == 2;
                }
                // An address containing any of three decoded markers, or inferred as HLS, gets an
                // explicit MIME type so the media source factory does not have to guess the format
                // from the URL.
                if (matched) {
                    key = FirebaseStorage$2.a();
                    vb2.setMimeType(FirebaseStorage$2.b(244,
                            key * 4 % key == 0 ? "" : FirebaseStorage$2.b(53, "")));
                }

                DefaultMediaSourceFactory ms = new DefaultMediaSourceFactory(this);
                mediaSource = ms.setDataSourceFactory(dataFactory).createMediaSource(vb2.build());
                // prepare is called before setPlayWhenReady, so playback starts as soon as enough
                // is buffered.
                exoPlayer.prepare(mediaSource);

                exoPlayer.setPlayWhenReady(true);


                playerView.setUseController(true);


            }

            // Playback starts muted while isPaused is set.
            if (isPaused) {
                setVolume(0);
            }

            ImageButton resizeButton = findViewById(R.id.resizeButton);
            TextView resizeTextView = findViewById(R.id.resizeTextView);

            // Click cycles the resize mode; a long press opens the resize dialog.
            resizeButton.setOnClickListener(v -> toggleResizeMode(v));
            resizeButton.setOnLongClickListener(v -> { DialogFactory.showResizeStreamDialog(playerView, this); return true; });
            resizeButton.setOnFocusChangeListener((v, hasFocus) ->
                    setHintVisibility(resizeTextView, v, hasFocus));

            // Series playback (a non-empty episode list) starts the progress watch and loads the
            // stored list into history.
            if (episodes != null && !episodes.isEmpty()) {
                startPlaybackTimers();
                loadPlaylist();
            }

            // With the autoAdvance preference on, the text renderer is turned on five seconds
            // after start. TimerTask runs on the Timer's own background thread.
            if (autoAdvance) {
                Timer resetTime = new Timer();
                resetTime.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            applySubtitleStyle(false);
                        } catch (PlayerActivityIOException e) {

                        }
                    }
                }, 5000L);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the engine for a URL: ExoPlayer through prepareMedia unless mediaKey matches the VLC
     * value or a force flag is set, in which case startPlayback2. It then applies the start-muted
     * flag, wires resizeButton to cycleResizeMode, starts the series timers and schedules the
     * delayed subtitle change, the same steps startPlayback takes.
     */
    private void bindInfos(String url) {
        try {
            if (!mediaKey.equalsIgnoreCase(TextDecoder.decode("", 178))
                    && !forceAlternatePlayer && !alternatePlayerRequired) {
                prepareMedia(url);
            } else {
                startPlayback2(url);
            }
            // Mutes the new player when startMuted is set.
            if (startMuted) {
                setVolume(0);
            }

            ImageButton resizeButton = findViewById(R.id.resizeButton);
            TextView resizeTextView = findViewById(R.id.resizeTextView);

            resizeButton.setOnClickListener(v -> cycleResizeMode(v));
            resizeButton.setOnLongClickListener(v -> { DialogFactory.showResizeStreamDialog(playerView, this); return true; });
            resizeButton.setOnFocusChangeListener((v, hasFocus) -> toggleHintVisibility(resizeTextView, v, hasFocus));

            // The progress watch and history load run only when there is an episode list.
            if (episodes != null && !episodes.isEmpty()) {
                startPlaybackTimers();
                loadPlaylist();
            }

            if (autoAdvance) {
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            applySubtitleStyle(false);
                        }catch (IOException e){

                        }
                    }
                }, 5000);
            }
        }catch (IOException e){

        }
    }
    /**
     * Sets up the series timers. A repeating task, starting at once and then every five seconds,
     * computes progress as a percent on the UI thread and, when it reaches position, sends message
     * 0 to handler. The five-second CountDownTimer in autoHideTimer shows a countdown on the
     * next-episode button and then plays episodes[currentIndex + 1]. This method only builds that
     * countdown; nothing here starts it.
     */
    private void startPlaybackTimers() {
        hideTimer = new Timer();
        Button nextEpisodeButton = findViewById(R.id.nextEpisodeButton);

        autoHideTimer = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Whole seconds left; for example, 4300 ms left shows 4.
                nextEpisodeButton.setText(new StringBuilder().append(StringTable.decode(207, "")).append(millisUntilFinished / 1000).append("").toString());
            }
            public void onFinish() {
                nextEpisodeButton.setText(FirebaseStorage$2.b(36, ""));
                Episode nextEpisode = null;

                try {
                    // The next episode after the last one is out of range; the exception is
                    // caught, next stays null and nothing plays.
                    nextEpisode = episodes.get(currentIndex + 1);
                    // The progress task is cancelled only when a next episode exists.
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
                // the player is read on its own (main) thread
                runOnUiThread(() -> {
                try {
                    int mediaProgress;
                    if (mediaPlayer != null) {
                        // For example, 4,750,000 ms of 5,000,000 ms gives 95 percent. While
                        // ExoPlayer's duration is still unset, a large negative value, the ratio
                        // truncates to 0.
                        mediaProgress = (int) (playbackControl.getPosition() * 100f / playbackControl.getDuration());
                    } else {
                        mediaProgress = (int) (exoPlayer.getCurrentPosition() * 100f / exoPlayer.getDuration());
                    }

                    Logger.log(StringDecoder.decode("", 124) + mediaProgress);

                    // Once the threshold is reached it is raised to the current reading, so each
                    // later tick at or above that reading sends the message again.
                    if (mediaProgress >= position) {
                        if (playbackControl != null) {
                            // Zeroing the VLC overlay's duration and position here happens before
                            // the handler message is sent.
                            playbackControl.setDuration(0);
                            playbackControl.setPosition(0);
                        }

                        position = mediaProgress;
                        handler.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                });
            }
        }, 0, 5000);
    }

    /**
     * Fills the info panel that Up or Down opens. Episode details win over movie details. A
     * backdrop is shown when posterUrl is set; otherwise the episode image, or its cover when the
     * image is empty. The codec line is written only when the codec is non-empty and both
     * dimensions are non-zero. Any missing view or value is caught and printed.
     */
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

    /**
     * Releases ExoPlayer when one exists. The stall loop runs only when AppSettings.isTampered()
     * is true and the current millisecond count is divisible by 4.
     */
    private void releasePlayer() {
        try {
            // Stalls the thread forever when the environment check fails
            if (AppSettings.isTampered() && (int) (System.currentTimeMillis() % 4L) == 0) {
                while (true) {
                    Thread.yield();
                    Thread.sleep(131L);
                }
            }

            Player player = exoPlayer;
            if (player != null) {
                player.release();
            }

        } catch (Throwable thrown) {
            // Throwable is rethrown through rethrow, so the InterruptedException that Thread.sleep
            // can throw leaves as an unchecked exception.
            throw rethrow(thrown);
        }
    }

    /**
     * The intent that plays a stream here with the extras onCreate reads: a live channel (picture-in-picture),
     * a movie or episode (seekable, its watch record saved; Back returns the position), or a local file (a recording, the time-shift buffer).
     */
    public static Intent intentFor(Context context, String url, String name, boolean vod, boolean localFile) {
        // The vod flag is stored under the two keys onCreate reads into controlsVisible2 and
        // isFullscreen, and the name under the key it reads into channelName. A local file becomes
        // a file Uri; anything else is parsed as a URL.
        Intent intent = new Intent(context, PlayerActivity.class)
                .setData(url == null ? null : localFile ? Uri.fromFile(new File(url)) : Uri.parse(url))
                .putExtra(PlaylistSummary.decode("", 84, 74), name)
                .putExtra(PlaylistSummary.decode("", 85, 29), vod)
                .putExtra(PlaylistSummary.decode("", 58, 105), vod);
        if (localFile) {
            // A local file sets the flag onCreate reads into isInfoShowing and stores the path
            // under the key read into mediaUrl2.
            return intent.putExtra(PlaylistSummary.decode("", 106, 79), true).putExtra(PlaylistSummary.decode("", 126, 15), url);
        }
        // A stream address is stored under both keys onCreate reads, contentUrl and currentUrl;
        // showEpisode later builds new addresses from currentUrl.
        return intent.putExtra(PlaylistSummary.decode("", 162, 96), url).putExtra(PlaylistSummary.decode("", 286, 48), url);
    }

    /** A series episode: its season's episodes (for the next one), its index among them, the season and the series. */
    public static Intent putEpisodes(Intent intent, ArrayList<Episode> episodes, int index, int season, SourceEntry series) {
        // The keys match onCreate's reads into episodes, currentIndex and episodeNumber. The
        // boolean becomes isMuted, which marks series playback for the saved record and Back's
        // result, and the series goes into movieInfo.
        return intent.putParcelableArrayListExtra(PlaylistSummary.decode("", 104, 104), episodes)
                .putExtra(PlaylistSummary.decode("", 242, 35), index)
                .putExtra(PlaylistSummary.decode("", 274, 116), season)
                .putExtra(PlaylistSummary.decode("", 67, 38), true)
                .putExtra(PlaylistSummary.decode("", 73, 5), series);
    }

    /** A movie: its details for the info panel, under the key a series' details go for an episode (putEpisodes). */
    public static Intent putMovie(Intent intent, SourceEntry movie) {
        // Same key as the series in putEpisodes, so onCreate reads it into movieInfo either way.
        return intent.putExtra(PlaylistSummary.decode("", 73, 5), movie);
    }

    /** The resume extras: the player offers to resume at the position (ms) a previous play returned. */
    public static Intent putResume(Intent intent, long position) {
        // The position is read into lastPositionMs and the 1 into bufferSize. onCreate shows the
        // prompt only when both are non-zero, so a position of 0 shows no prompt.
        return intent.putExtra(PlaylistSummary.decode("", 325, 101), position).putExtra(PlaylistSummary.decode("", -77, 1), 1);
    }

    /** Released VLC objects are not reused: the next stream builds new ones. */
    private void forgetVlc() {
        // The overlay's progress updates are stopped before it is dropped, so it no longer touches
        // a released player.
        if (playbackControl != null) {
            playbackControl.stopProgressUpdates();
        }
        playbackControl = null;
        mediaPlayer = null;
        libVlc = null;
    }

    /**
     * Lets releasePlayer throw any Throwable from a method with no throws clause: runtime
     * exceptions pass through as they are, and everything else is wrapped.
     */
    private static RuntimeException rethrow(Throwable thrown) {
        return thrown instanceof RuntimeException ? (RuntimeException) thrown : new RuntimeException(thrown);
    }

    /** The stream-link service's address for this stream: kept for the external player, then played. */
    void onStreamResponse(String url) {
        // Stored in sourceTitle so that launchPlayerPackage can hand the same address to an
        // external app without another service request.
        sourceTitle = url;
        startPlayback(url);
    }

    // Offers to resume at lastPositionMs; when the countdown runs out, playback seeks there.
    private void showPlayerControls() {

        // Shows the resume prompt: it turns the stock controller off, slides the panel in, and
        // starts a ten-second countdown whose end seeks to lastPositionMs. The confirm button
        // seeks at once, and the close button dismisses without seeking. controlsEnabled stays
        // true the whole time, which makes onKeyUp ignore media keys.
        try {
            controlsEnabled = true;
            playerView.hideController();
            playerView.setUseController(false);

            Animation[] Show_Anim = new Animation[1];

            Show_Anim[0] = AnimationUtils.loadAnimation(
                    getApplicationContext(), com.gardario.im.maxxonline.R.anim.slide_down_fast);

            Animation Hide_Anim = AnimationUtils.loadAnimation(getApplicationContext(), com.gardario.im.maxxonline.R.anim.slide_up);
            final LinearLayout control_layout = findViewById(com.gardario.im.maxxonline.R.id.progressDialogLayout);
            final TextView timer_tv = findViewById(com.gardario.im.maxxonline.R.id.progressDialogTextView);
            final Button end_btn = findViewById(com.gardario.im.maxxonline.R.id.progressDialogYes);
            final Button continue_btn = findViewById(com.gardario.im.maxxonline.R.id.progressDialogClose);
            int key = TextDecoder.seed();
            String pattern = TextDecoder.decode(key * 2 % key == 0 ? "" : StringDecoder.decode("", 82), 230);
            // Hours, minutes within the hour, and seconds within the minute. For example,
            // 3,725,000 ms gives 1, 2 and 5.
            final String format = String.format(pattern, TimeUnit.MILLISECONDS.toHours(lastPositionMs), TimeUnit.MILLISECONDS.toMinutes(lastPositionMs) % TimeUnit.HOURS.toMinutes(1), TimeUnit.MILLISECONDS.toSeconds(lastPositionMs) % TimeUnit.MINUTES.toSeconds(1));

            controlsHideTimer = new CountDownTimer(10000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    try{
                    int prefixKey = FirebaseStorage$2.a();
                    String prefix = FirebaseStorage$2.b(156, prefixKey * 5 % prefixKey == 0 ? "" : TextDecoder.decode("", 50));
                    int suffixKey = FirebaseStorage$2.a();
                    String suffix = FirebaseStorage$2.b(340, suffixKey * 4 % suffixKey != 0 ? LabelResolver.decode("", 83, 16) : "");
                    // The remaining time is shown in whole seconds; for example, 9400 ms left
                    // shows 9.
                    timer_tv.setText(prefix + format + suffix + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + "");
                }catch (IOException e){}
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the panel is animated away and the active engine
                    // seeks to the resume point, VLC first if it exists.
                    control_layout.startAnimation(Hide_Anim);
                    if (mediaPlayer != null) {
                        mediaPlayer.setTime(lastPositionMs);

                    } else {
                        exoPlayer.seekTo(lastPositionMs);
                        playerView.setUseController(true);
                        playerView.showController();
                    }
                    controlsEnabled = false;
                }
            };
            control_layout.setVisibility(View.VISIBLE);
            control_layout.startAnimation(Show_Anim[0]);
            // The countdown starts only after the panel is visible, so its first tick has a
            // visible label to update.
            controlsHideTimer.start();
            continue_btn.setOnClickListener(v -> hideControls(control_layout, Hide_Anim, v));

            end_btn.setOnClickListener(v -> hideControlsAndSeek(control_layout, Hide_Anim, v));
            // Focus goes to the confirm button, so pressing select on the remote resumes.
            end_btn.requestFocus();
        } catch (Exception e) {
            // If setup fails, the flag is cleared again so that onKeyUp does not keep ignoring
            // keys.
            controlsEnabled = false;
            e.printStackTrace();
        }
    }


    /**
     * Static, so it can be called before or without an instance. ExoPlayer takes precedence when
     * both engines are set; ExoPlayer gets the value as a float, while VLC gets the int as it is.
     */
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


    /**
     * Works only for ExoPlayer (mediaPlayer null). It enables or disables renderer 2, forces track
     * 0 of its first group when that renderer has groups, then applies a bold caption style. The
     * bold preference gives a black background; otherwise the background is transparent. Edge type
     * 2 is a drop shadow. Track-info or view failures are caught separately, so the style is still
     * applied when the track part fails.
     */
    private void applySubtitleStyle(boolean disabled) {
        if (mediaPlayer == null) {
            try {

                // renderer index 2 is the text renderer
                if (renderersFactory.getCurrentMappedTrackInfo() != null && renderersFactory.getCurrentMappedTrackInfo().getRendererCount() > 0) {

                    TrackGroupArray s_group = renderersFactory.getCurrentMappedTrackInfo().getTrackGroups(2);
                    if (s_group.length > 0) {
                        DefaultTrackSelector.Parameters.Builder manager = renderersFactory.buildUponParameters();
                        // Group 0, track 0: the first text track the renderer offers.
                        DefaultTrackSelector.SelectionOverride simpleOption =
                                new DefaultTrackSelector.SelectionOverride(0, 0);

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

            CaptionStyleCompat style = null;
            try {

                SubtitleView subtitleView = playerView.getSubtitleView();
                if (boldSubtitles) {
                    int key = TextDecoder.seed();
                    String fontPath = TextDecoder.decode(key * 5 % key == 0 ? "" : StringTable.decode(70, ""), 316);

                    Typeface monoSerif = Typeface.create(fontPath, Typeface.BOLD);
                    style = new CaptionStyleCompat(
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
                    style = new CaptionStyleCompat(
                            Color.WHITE,
                            Color.TRANSPARENT,
                            Color.TRANSPARENT,
                            2,
                            Color.TRANSPARENT,
                            monoSerif
                    );


                }

                // Embedded styles from the subtitle file stay on, and the style set below fills
                // whatever they leave unset.
                subtitleView.setApplyEmbeddedStyles(true);
                subtitleView.setStyle(style);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Opens the external-player dialog for DetailActivity's override URL when one is set,
     * otherwise for contentUrl. The dialog is kept in a field so launchPlayerPackage can cancel
     * it.
     */
    private void showPlaybackDialog() {

        String url = (DetailActivity.streamUrlOverride.isEmpty()) ? contentUrl : DetailActivity.streamUrlOverride;


        ResultAdapter adapter = new ResultAdapter(new ArrayList<>(), url, getApplicationContext(), this, 0, null);

        dialog = DialogFactory.showExternalPlayerDialog(this, this, url, preferences, adapter, true, null, -1, null);
    }

    /**
     * Builds the label Back returns for a series: channel name, a decoded separator, then a number
     * and the one-based index, joined as text. Live streams use the episode's own number; other
     * streams use the season number from the intent.
     */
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

    /**
     * Links each track button to its click action and each button's focus change to its hint
     * label; bindViews must have assigned the buttons first.
     */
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

    /**
     * Opens the channel menu: it slides the layout in, hides whichever controller is active, shows
     * the channel name and puts focus on the closed-caption row. Each row opens the matching
     * selector, and the external row opens the player dialog. Back closes the menu and clears
     * isChannelMenuVisible.
     */
    private void setupChannelMenu() {
        try {
            LinearLayout channelMenuLayout = findViewById(R.id.channelMenuLayout);
            TextView channelMenu = findViewById(R.id.channelMenuChannelName);
            Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
            channelMenuLayout.startAnimation(slideIn);
            isChannelMenuVisible = true;
            if (mediaPlayer != null) playbackControl.hide();
            else {
                playerView.hideController();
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

    /**
     * Asks the stream-link service for an address. The pending calls are cancelled first, so only
     * the newest request can deliver a result. It logs the values it sends, then enqueues
     * loader.fetch with a VersionCheckCallback carrying the silent flag, the chosen package and
     * the show-config flag. loader exists only after onCreate's isPlaying branch.
     */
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
        // The key is 41 + (43 + 84) = 168.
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
        pendingMediaItems.enqueue(new VersionCheckCallback(this, silentCheck, packageInfo, showServerConfig));
    }

    /**
     * Builds the ExoPlayer used by bindInfos. The URI comes from mediaUrl2 when casting, from a
     * file path for local files, or else from the URL argument. The MIME type is set for three
     * decoded markers or an HLS type. The media source depends on the mode: cast, posterUrl
     * headers, or plain, with an HLS source for matching remote URLs. When lastPlayedTitle is set,
     * its source is merged in, and then playback starts.
     */
    private void prepareMedia(String mediaUrl) {
        // Create the track selector and update its parameters
        renderersFactory = new DefaultTrackSelector(this);
        // Text starts disabled here as in startPlayback; applySubtitleStyle and
        // selectSubtitleTrack change it later.
        renderersFactory.setParameters(renderersFactory.getParameters().buildUpon()
                .setRendererDisabled(2, true)
                .build());

        // Set up the factory handed to the player builder
        DefaultRenderersFactory trackselector = new DefaultRenderersFactory(this);
        if (isLoading) {
            trackselector.setExtensionRendererMode(1);
        }

        // Create the ExoPlayer instance with both configured factories
        exoPlayer = new ExoPlayer.Builder(this).setRenderersFactory(trackselector).setTrackSelector(renderersFactory).setSeekBackIncrementMs(lastPosition).setSeekForwardIncrementMs(lastPosition).build();
        exoPlayer.setVideoScalingMode(2);
        playerView.setPlayer(exoPlayer);

        // Determine the URI for the media to be played
        Uri mediauri;
        if (isCasting) {
            try {
                // A cast URI that fails to parse falls back to an empty URI instead of stopping
                // setup.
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
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder()
                .setUri(mediauri);
        // Util.inferContentType returns 2 for an HLS address, which also gets the explicit MIME
        // type.
        int motion = Util.inferContentType(mediauri);
        if (mediaUrl.contains(FirebaseStorage$2.b(79, (seed = FirebaseStorage$2.a()) * 5 % seed == 0 ? "" : StringDecoder.decode("", 115)))) {
            seed = FirebaseStorage$2.a();
            mediaItemBuilder.setMimeType(FirebaseStorage$2.b(168, seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 100)));
        } else if (mediaUrl.contains(FirebaseStorage$2.b(264, (seed = FirebaseStorage$2.a()) * 3 % seed == 0 ? "" : StringTable.lookup(31, "")))) {
            seed = FirebaseStorage$2.a();
            mediaItemBuilder.setMimeType(FirebaseStorage$2.b(168, seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 100)));
        } else if (mediaUrl.contains(FirebaseStorage$2.b(184, (seed = FirebaseStorage$2.a()) * 2 % seed == 0 ? "" : StringTable.lookup(21, ""))) || motion == 2) {
            seed = FirebaseStorage$2.a();
            mediaItemBuilder.setMimeType(FirebaseStorage$2.b(168, seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 100)));
        }

        // Configure the media source based on whether the media is being cast, played with custom headers, or played without headers
        if (isCasting) {
            // Cast playback uses a plain data source with the app user agent and a progressive
            // source, ignoring the MIME and header settings.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, BuildConfigFlags.userAgent);
            this.dataSourceFactory2 = dataSourceFactory;
            ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
            mediaSource = mediaSourceFactory.createMediaSource(new MediaItem.Builder().setUri(mediauri).build());
        } else if (posterUrl != null && !posterUrl.isEmpty()) {
            dataSourceFactory = new DefaultHttpDataSource.Factory()
                    .setUserAgent(BuildConfigFlags.userAgent)
                    .setAllowCrossProtocolRedirects(true);
            Map<String, String> headers = new HashMap<>();
            headers.put(FirebaseStorage$2.b(214, (seed = FirebaseStorage$2.a()) * 3 % seed == 0 ? "" : StringDecoder.decode("", 83)), FirebaseStorage$2.b(0x05, (seed = FirebaseStorage$2.a()) * 4 % seed == 0 ? "" : StringDecoder.decode("", 22)));
            headers.put(FirebaseStorage$2.b(0xE4, (seed = FirebaseStorage$2.a()) * 3 % seed == 0 ? "" : FirebaseStorage$2.b(0x78, "")), posterUrl);
            dataSourceFactory.setDefaultRequestProperties(headers);
            this.dataSourceFactory2 = new DefaultDataSourceFactory(this, dataSourceFactory);
            ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
            mediaSource = mediaSourceFactory.createMediaSource(mediaItemBuilder.build());
        } else {
            DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory()
                    .setUserAgent(BuildConfigFlags.userAgent)
                    .setAllowCrossProtocolRedirects(true);
            DefaultDataSourceFactory dataSourceFactory2 = new DefaultDataSourceFactory(this, dataSourceFactory);
            this.dataSourceFactory2 = dataSourceFactory2;
            ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory2);
            mediaSource = mediaSourceFactory.createMediaSource(mediaItemBuilder.build());
            // Only remote URLs containing the decoded marker switch to an HLS source; local files
            // stay progressive.
            if (!isInfoShowing) {
                if (mediaUrl.contains(FirebaseStorage$2.b(266, (seed = FirebaseStorage$2.a()) * 2 % seed == 0 ? "" : StringTable.lookup(68, "")))) {
                    HlsMediaSource.Factory hlsMediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory2);
                    mediaSource = hlsMediaSourceFactory.createMediaSource(mediaItemBuilder.build());
                }
            }
        }
        // MergingMediaSource plays both sources together and combines their tracks into one
        // timeline.
        if (lastPlayedTitle != null && !lastPlayedTitle.isEmpty()) {
            ProgressiveMediaSource.Factory sf = new ProgressiveMediaSource.Factory(dataSourceFactory2);
            ProgressiveMediaSource mf = sf.createMediaSource(new MediaItem.Builder().setUri(lastPlayedTitle).build());
            MergingMediaSource mediaSource = new MergingMediaSource(this.mediaSource, mf);
            exoPlayer.setMediaSource(mediaSource);
        } else {
            exoPlayer.setMediaSource(this.mediaSource);
        }

        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
        // The stock controller starts off; onCreate turns it back on after bindInfos returns.
        playerView.setUseController(false);
        seed = FirebaseStorage$2.a();
        Logger.log(FirebaseStorage$2.b(34 + (109 + 34) + 109, seed * 3 % seed == 0 ? "" : LabelResolver.resolve("", 47, 68)));
    }

    /**
     * Shows a track dialog for index 0, 1 or 2. VLC uses DialogFactory. For ExoPlayer, that index
     * is the renderer whose type opens the media3 dialog. Adaptive selection is allowed for a
     * video renderer (type 2), or for an audio renderer (type 1) when no video tracks are mapped
     * (support 0). Without mapped track info, for example before prepare, a no-track Toast appears
     * instead.
     */
    private void showTrackSelector(int type) {
        try {
            if (mediaPlayer != null) DialogFactory.showTrackDialog(this, this, type, mediaPlayer);
            else {
                MappingTrackSelector.MappedTrackInfo trackInfo = renderersFactory.getCurrentMappedTrackInfo();
                if (trackInfo != null) {
                    int seed = LabelResolver.seed();
                    String title = type == 0 ? LabelResolver.resolve(seed * 2 % seed == 0 ? "" : TextDecoder.decode("", 76), 216, 75) : type == 1 ? LabelResolver.resolve(seed * 5 % seed == 0 ? "" : StringTable.lookup(52, ""), 5, 49) : LabelResolver.resolve(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 83), 5, 9);
                    int rendererType = trackInfo.getRendererType(type);
                    boolean allowAdaption = rendererType == 2 || rendererType == 1 && trackInfo.getTypeSupport(2) == 0;
                    TrackSelectionDialogBuilder dialog = new TrackSelectionDialogBuilder(this, title, exoPlayer, rendererType);
                    dialog.setAllowAdaptiveSelections(allowAdaption);
                    dialog.setShowDisableOption(true);
                    dialog.build().show();
                } else Toast.makeText(this, getString(R.string.no_track), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Plays a URL through LibVLC. The LibVLC instance, player, view attachment and overlay are
     * each created only when missing. The network caching length is chosen by
     * BuildConfigFlags.bufferProfile: 10000 ms by default, 30000, 5000 or 60000 for three
     * profiles, and 300 with three extra options for any other profile. The media is released
     * after setMedia, and play starts.
     */
    private void startPlayback2(String videoUrl) {
        Uri uri = Uri.parse(videoUrl == null ? "" : videoUrl);

        if (libVlc == null) {

            ArrayList<String> options = new ArrayList<>();
            int seed = TextDecoder.key();
            options.add(TextDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 21) : "", 274));
            libVlc = new LibVLC(this, options);

        }

        final Media media = new Media(libVlc, uri);

        // Hardware decoding is turned on without being forced, so LibVLC can still decode in
        // software.
        media.setHWDecoderEnabled(true, false);


        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer(libVlc);
            mediaPlayer.setEventListener(new VlcEventListener(pauseIcon, progressBar, pauseIcon, null, this));

        }

        if (!mediaPlayer.getVLCVout().areViewsAttached()) {
            // The third argument turns on the subtitle surface, so the autoAdvance preference also
            // decides whether VLC draws subtitles.
            mediaPlayer.attachViews(videoLayout, null, autoAdvance, false);
        }


        if (playbackControl== null) {
            playbackControl =new VlcControlsOverlay(this,mediaPlayer,lastPosition);

        }



        // caching length depends on the configured profile
        int length = 10000;

        // A null profile keeps 10000 ms, and so does a profile equal to the first decoded value.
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
        // The caching option text ends with the chosen length; for example, the 30000 ms profile
        // ends it with 30000.
        media.addOption(TextDecoder.decode(cachingSeed * 4 % cachingSeed != 0 ? FirebaseStorage$2.b(109, "") : "", 150) + length);

        try {

            mediaPlayer.setMedia(media);
        } catch (Exception e) {
            e.printStackTrace();

            int errorSeed = TextDecoder.key();
            // When the failure message contains a decoded marker, the player and overlay are
            // dropped and the whole setup runs again with the same URL, keeping libVlc.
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

        // Overlay progress updates start only after play, and onPause and forgetVlc stop them
        // again.
        playbackControl.startProgressUpdates();



    }

    /**
     * Looks up the labels and track buttons from one of two ID sets: the plain IDs when mediaKey
     * matches the decoded value, or the vlc_ IDs otherwise. errorView is assigned only in the VLC
     * set. onCreate calls this after mediaKey is final, because setupButtonListeners uses these
     * fields.
     */
    private void bindViews() {
        int seed = StringTable.key();
        if (mediaKey.equalsIgnoreCase(StringTable.decode(138, seed * 2 % seed != 0 ? TextDecoder.decode("", 46) : ""))) {
            infoTextView = findViewById(R.id.name);
            durationView =  findViewById(R.id.secondName);
            rewindButton = findViewById(R.id.subtitleButton);
            closedCaptionButton = findViewById(R.id.closedCaptionButton);
            controlButton = findViewById(R.id.videoTrackButton);
            audioTrackButton = findViewById(R.id.audioTrackButton);
            externalPlayerButton = findViewById(R.id.externalPlayerButton);
            progressTextView = findViewById(R.id.subtitlesTextView);
            closedCaptionsTextView = findViewById(R.id.closedCaptionsTextView);
            videoTrackTextView = findViewById(R.id.videoTrackTextView);
            audioTrackTextView = findViewById(R.id.audioTrackTextView);
            durationText =findViewById(R.id.externalPlayerTextView);
        } else {
            infoTextView = findViewById(R.id.vlc_name);
            durationView =  findViewById(R.id.vlc_secondName);
            rewindButton = findViewById(R.id.vlc_subtitleButton);
            closedCaptionButton = findViewById(R.id.vlc_closedCaptionButton);
            controlButton = findViewById(R.id.vlc_videoTrackButton);
            audioTrackButton = findViewById(R.id.vlc_audioTrackButton);
            externalPlayerButton = findViewById(R.id.vlc_externalPlayerButton);
            progressTextView = findViewById(R.id.vlc_subtitlesTextView);
            errorView = findViewById(R.id.vlc_softwareTextView);
            closedCaptionsTextView = findViewById(R.id.vlc_closedCaptionsTextView);
            videoTrackTextView = findViewById(R.id.vlc_videoTrackTextView);
            audioTrackTextView = findViewById(R.id.vlc_audioTrackTextView);
            durationText = findViewById(R.id.vlc_externalPlayerTextView);
        }
    }




    /**
     * Click handler for externalPlayerButton. When the hint label contains a decoded marker, VLC
     * switches to the first listed subtitle track, and ExoPlayer disables the text renderer and
     * changes the label. Failures, such as an empty track list, are caught. When the label does
     * not contain the marker, only the channel-menu flag is set.
     */
    private void selectSubtitleTrack(View view) {
        int seed = StringTable.key();
        if (progressTextView.getText().toString().contains(StringTable.decode(292, seed * 4 % seed != 0 ? FirebaseStorage$2.b(115, "") : ""))) {


            try {

                if (mediaPlayer!= null) {
                    mediaPlayer.setSpuTrack(mediaPlayer.getSpuTracks()[0].id);

                } else {
                    renderersFactory.setParameters(renderersFactory.getParameters().buildUpon().setRendererDisabled(2,true).build());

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



    /**
     * Focus listener for externalPlayerButton that shows its hint while the button has focus.
     */
    private void setExternalPlayerVisibility(View videoLayout, boolean isVisible) {
        if (isVisible) {
            durationText.setVisibility(View.VISIBLE);
        } else {
            durationText.setVisibility(View.GONE);
        }

    }

    /**
     * Focus listener for audioTrackButton: it shows progressTextView and notifies the VLC overlay,
     * which it expects to exist when VLC is playing.
     */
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



    /**
     * Setup runs in order: layout, screen kept on, immersive flags, intent extras, preferences,
     * engine choice, view binding, labels, casting resolution, then playback through the service
     * or bindInfos. After that come picture-in-picture for live streams, Realm with an optional
     * watch record, button listeners and the resume prompt. bindViews has to follow the mediaKey
     * override, because that override picks which ID set it binds.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_player);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (AppSettings.immersiveMode) {
            // Sticky immersive full screen: hides the status and navigation bars and lays the
            // content out behind them.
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
        // Non-zero only when putResume was used; together with lastPositionMs it decides whether
        // the resume prompt appears.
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
        // The progress trigger defaults to 95 percent when the caller sets none.
        position = intent.getIntExtra(PlaylistSummary.decode("", 198, 89), 95);
        episodeCount = intent.getIntExtra(PlaylistSummary.decode("", 350, 32), 95);
        episodeInfo = intent.getParcelableExtra(PlaylistSummary.decode("", 118, 29));
        movieInfo = intent.getParcelableExtra(PlaylistSummary.decode("", 73, 5));
        channelName = intent.getStringExtra(PlaylistSummary.decode("", 84, 74));
        String duration = intent.getStringExtra(PlaylistSummary.decode("", -44, 39));
        progressBar = findViewById(R.id.progressBar);
        pauseIcon = findViewById(R.id.pauseIcon);

        // Stored spinner choice; onItemSelected overwrites both the preference and this field.
        mediaUrl = preferences.getString(PlaylistSummary.decode("", 220, 48), PlaylistSummary.decode("", 188, 13));
        isLoading = preferences.getBoolean(PlaylistSummary.decode("", 3, 117), false);
        boldSubtitles = preferences.getBoolean(PlaylistSummary.decode("", 274, 22), false);
        autoAdvance = preferences.getBoolean(PlaylistSummary.decode("", 176, 43), false);
        // The seek step defaults to 10000 ms.
        lastPosition = preferences.getLong(PlaylistSummary.decode("", 15, 45), 10000);
        mediaKey = preferences.getString(PlaylistSummary.decode("", 206, 102), PlaylistSummary.decode("", 246, 17));
        // Local files and cast sessions always use the VLC engine value, whatever the stored
        // preference says.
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
        // The channel name is logged and shown in the info label when one was passed.
        if (channelName != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(PlaylistSummary.decode("", 88, 32));
            sb.append(channelName);
            Logger.log(sb.toString());
            infoTextView.setText(channelName);
        }
        // An explicit duration text wins. Otherwise, with both indexes present, the label is
        // season, decoded separator, one-based episode; for example, season 2 and index 4 give 2,
        // the separator, then 5.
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
                // ItemLoader turns the cast fields into an address stored in mediaUrl2; a failure
                // leaves mediaUrl2 as the intent gave it.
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
            // The service base URL comes from an intent extra, and Retrofit rejects a base URL
            // that does not end in a slash.
            mediaScheduler = new Retrofit.Builder()
                    .baseUrl(audioTrackLabel)
                    .addConverterFactory(ScalarsConverterFactory.create()).build();
            loader = mediaScheduler.create(MediaLoader.class);
            // A quality address left in DetailActivity is played directly and then cleared, so a
            // later open does not reuse it; without one, the address is requested from the
            // service.
            if (DetailActivity.pendingQuality.isEmpty()) {
                checkVersion(false, false, null);
            } else {
                startPlayback(DetailActivity.pendingQuality);
                selectedQuality = DetailActivity.pendingQuality;
                DetailActivity.pendingQuality = "";
            }
        } else {
            // Direct play needs a URL, or local/cast mode, whose address comes from mediaUrl2
            // instead.
            if(contentUrl != null || isInfoShowing || isCasting)
                bindInfos(contentUrl);
        }
        activeActivity = this;
        // Live streams with a URL enter picture-in-picture at once on Android 7.0 (API 24) and
        // later; vod and local files stay full screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !controlsVisible2 && !isInfoShowing && contentUrl != null) {
            enterPictureInPictureMode();
            isPaused = false;
        }
        if (controlsVisible2 || isInfoShowing) {
            playerView.setUseController(true);
        }
        playerView.showController();
        playerView.setUseController(true);
        // Realm.init must run before reopenRealm asks for a Realm instance.
        Realm.init(this);
        reopenRealm();
        // Movie and series plays (isFullscreen or isMuted) write a watch record with the channel
        // name and URL, replacing any existing record with the same key.
        if (isFullscreen || isMuted) {
            final WatchRecord config = new WatchRecord();
            config.setChannelName(channelName);
            config.setUrl(currentUrl);
            realm.executeTransaction(c -> saveRecord(config, c));
        }
        setupButtonListeners();
        // Offers to resume only when putResume supplied a non-zero position.
        if (lastPositionMs != 0 && bufferSize != 0) {
            showPlayerControls();
        }
    }

    @Override
    public void onDestroy()
    {
        // Logs only when VLC is active; VLC's own teardown happens in onStop.
        if (mediaPlayer != null) {
            try {
                int seed = LabelResolver.seed();
                Logger.log(LabelResolver.decode(seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 104), 228, 92));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // The ExoPlayer is released before the progress timer is cancelled, and super.onDestroy
        // runs last.
        releasePlayer();
        // Cancelling the Timer stops its background thread, so it no longer posts progress checks
        // for a destroyed activity.
        Timer timer = hideTimer;
        if (timer != null) {
            try {
                timer.cancel();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        super.onDestroy();
    }

    /**
     * Stores the chosen language entry under a decoded preference key and makes it the current
     * mediaUrl. The first call, which comes from the spinner's own initial selection, is skipped.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        if (hasSavedState) {
            Object itemAtPosition = parent.getItemAtPosition(position);
            SharedPreferences.Editor editor;
            String selectedQuality;
            int step;
            if (Integer.parseInt("0") != 0) {
                editor = null;
                selectedQuality = null;
                step = 9;
            } else {
                selectedQuality = itemAtPosition.toString();
                editor = preferences.edit();
                step = 2;
            }
            int i3;
            int i4;
            int i5;
            if (step != 0) {
                i3 = 4;
                i4 = 27;
                i5 = 31;
            } else {
                i3 = 1;
                i4 = 0;
                i5 = 1;
            }
            // The key index works out to 27 + (31 + 4) = 62.
            int keyIndex = i4 + (i5 + i3);
            int seed = StringTable.seed();
            // Remember the chosen entry in the preferences
            editor.putString(StringTable.decode(keyIndex, seed * 2 % seed == 0 ? "" : LabelResolver.decode("", 81, 69)),
                    selectedQuality).apply();
            this.mediaUrl = selectedQuality;
        }
        // The first selection is the stored entry the spinner is set to; the user's picks after it are stored
        hasSavedState = true;
    }

    /**
     * Remote keys, handled only for vod or local playback and only while the resume prompt is
     * closed. LEFT, MEDIA_SKIP_BACKWARD and MEDIA_STEP_BACKWARD seek back 10 s. RIGHT,
     * FAST_FORWARD, FORWARD and MEDIA_SKIP_FORWARD either focus the next-episode button or seek
     * forward 10 s. PLAY_PAUSE toggles playback, PREVIOUS and REWIND restart, PLAY and PAUSE do
     * what they say, and UP and DOWN open the details panel. Every key is still passed to super.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        String check = "";
        if (controlsVisible2 || isInfoShowing) {
            LinearLayout linearLayout = findViewById(com.gardario.im.maxxonline.R.id.nextEpisodeLayout);
            LinearLayout linearLayout2 = findViewById(com.gardario.im.maxxonline.R.id.progressDialogLayout);
            try {
                if (!controlsEnabled) {
                    switch (keyCode) {
                        case 21:
                        case 273:
                        case 275:
                            // Seek back ten seconds
                            if (mediaPlayer != null && !playbackControl.isVisible()) {
                                MediaPlayer mediaPlayer2 = mediaPlayer;
                                mediaPlayer2.setTime(mediaPlayer2.getTime() - 10000L);
                            } else if (!playerView.isControllerFullyVisible()) {
                                Player player = exoPlayer;
                                player.seekTo(player.getCurrentPosition() - 10000L);
                            }
                            break;
                        case 22:
                        case 90:
                        case 125:
                        case 272:
                            // 0 is View.VISIBLE: while the next-episode panel is up, the key moves
                            // focus to its button instead of seeking.
                            if (linearLayout.getVisibility() == 0) {
                                ((Button) findViewById(com.gardario.im.maxxonline.R.id.nextEpisodeButton)).requestFocus();
                            } else if (mediaPlayer != null && !playbackControl.isVisible()) {
                                // Seek forward ten seconds
                                MediaPlayer mediaPlayer3 = mediaPlayer;
                                mediaPlayer3.setTime(mediaPlayer3.getTime() + 10000L);
                            } else if (!playerView.isControllerFullyVisible()) {
                                Player player = exoPlayer;
                                player.seekTo(player.getCurrentPosition() + 10000L);
                            }
                            break;
                        case 85:
                            MediaPlayer plr2 = mediaPlayer;
                            if (plr2 != null) {
                                if (plr2.isPlaying()) {
                                    plr2.pause();
                                } else {
                                    plr2.play();
                                }
                            } else if (exoPlayer.getPlayWhenReady()) {
                                exoPlayer.setPlayWhenReady(false);
                            } else {
                                exoPlayer.setPlayWhenReady(true);
                            }
                            break;
                        case 88:
                        case 89:
                            // Restart from the beginning
                            if (mediaPlayer != null) {
                                // VLC position 0.0 is the start as a fraction of the length.
                                mediaPlayer.setPosition(0.0F);
                            } else {
                                exoPlayer.seekTo(0L);
                                exoPlayer.setPlayWhenReady(true);
                            }
                            break;

                        // Play and pause act on VLC when it exists and otherwise on ExoPlayer's
                        // play-when-ready flag.
                        case 126:
                            if (mediaPlayer != null) {
                                mediaPlayer.play();
                                break;
                            } else {
                                exoPlayer.setPlayWhenReady(true);
                                break;
                            }
                        case 127:
                            if (mediaPlayer != null) {
                                mediaPlayer.pause();
                                break;
                            } else {
                                exoPlayer.setPlayWhenReady(false);
                                break;
                            }
                        case 19:
                        case 20:
                            // The details panel opens only when it is not already open and episode
                            // or movie details exist; a visible controller or overlay gets the key
                            // instead.
                            if (!isControllerHidden && (episodeInfo != null || movieInfo != null)) {
                                LinearLayout miniInfo = findViewById(com.gardario.im.maxxonline.R.id.channelMenuLayout);
                                if (mediaPlayer != null) {
                                    if (playbackControl.isVisible()) {
                                        return super.onKeyUp(keyCode, event);
                                    }
                                } else if (playerView.isControllerFullyVisible()) {
                                    return super.onKeyUp(keyCode, event);
                                }
                                if (miniInfo.getVisibility() != View.VISIBLE) {
                                    // Show the player info panel
                                    int parseInt = Integer.parseInt("0");
                                    Animation slideUp = null;
                                    int step;
                                    String flag;
                                    LinearLayout playerInfoLayout;
                                    if (parseInt != 0) {
                                        step = 4;
                                        flag = "";
                                        playerInfoLayout = null;
                                    } else {
                                        playerInfoLayout = findViewById(com.gardario.im.maxxonline.R.id.playerInfoLayout);
                                        flag = "";
                                        step = 12;
                                    }
                                    if (step != 0) {
                                        slideUp = AnimationUtils.loadAnimation(getApplication(),
                                                com.gardario.im.maxxonline.R.anim.slide_down);
                                        step = 0;
                                    } else {
                                        step += 14;
                                        check = flag;
                                    }
                                    if (Integer.parseInt("0" + check) != 0) {
                                        step += 8;
                                    } else {
                                        slideUp.setDuration(500L);
                                        playerInfoLayout.startAnimation(slideUp);
                                        step += 13;
                                    }
                                    if (step != 0) {
                                        playerInfoLayout.setVisibility(View.VISIBLE);
                                        bindDetails();
                                    }
                                    // Turning the controller off keeps its own key handling from
                                    // reacting while the panel is shown; Back reverses both steps.
                                    isControllerHidden = true;
                                    playerView.setUseController(false);
                                }
                            }
                            break;
                    }
                }
            } catch (Exception exception4) {
                exception4.printStackTrace();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Handles a new intent for a player that is already open, only while isBuffering is set. A URL
     * different from contentUrl tears down VLC, releases ExoPlayer and plays the new URL through
     * bindInfos, then updates the channel name and hides the error panel. The same URL only
     * resumes ExoPlayer. A missing URL extra is caught and printed.
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        if (isBuffering) {
            try {
                int seed = StringTable.seed();
                String stringExtra = intent.getStringExtra(StringTable.decode(344,
                        seed * 5 % seed != 0 ? TextDecoder.decode("", 118) : ""));
                int parseInt = Integer.parseInt("0");
                PlayerView view = null;
                StringBuilder sb30;
                int i;
                if (parseInt != 0) {
                    stringExtra = null;
                    sb30 = null;
                    i = 0;
                } else {
                    sb30 = new StringBuilder();
                    i = 25;
                }
                // The prefix key is 25 × 21 = 525.
                int i2 = i * 21;
                int seed2 = StringTable.seed();
                String prefix = StringTable.decode(i2, seed2 * 3 % seed2 == 0 ? "" : LabelResolver.decode("", 122, 8));
                int i3;
                String qq2;
                String message;
                if (Integer.parseInt("0") != 0) {
                    i3 = 9;
                    qq2 = "";
                    message = null;
                } else {
                    message = sb30.append(prefix).append(stringExtra).toString();
                    qq2 = "";
                    i3 = 4;
                }
                StringBuilder sb31;
                if (i3 != 0) {
                    Logger.log(message);
                    sb31 = new StringBuilder();
                    qq2 = "";
                } else {
                    sb31 = null;
                }
                int i4;
                int i5;
                int i6;
                if (Integer.parseInt("0" + qq2) != 0) {
                    i4 = 0;
                    i5 = 0;
                    i6 = 1;
                } else {
                    i4 = 58;
                    i5 = 84;
                    i6 = 142;
                }
                // The label key is 84 + 142 + 58 = 284.
                int i7 = i5 + i6 + i4;
                int seed3 = StringTable.seed();
                String label = StringTable.decode(i7, seed3 * 5 % seed3 == 0 ? "" : FirebaseStorage$2.b(28, ""));
                Logger.log(Integer.parseInt("0") != 0 ? null : sb31.append(label).append(this.contentUrl).toString());
                if (!stringExtra.equals(this.contentUrl)) {
                    MediaPlayer mediaPlayer2 = mediaPlayer;
                    if (mediaPlayer2 != null) {
                        try {
                            // Views are detached before release, and forgetVlc then clears the
                            // statics so that startPlayback2 builds a new VLC chain.
                            mediaPlayer2.detachViews();
                            mediaPlayer.release();
                            libVlc.release();
                            forgetVlc();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    releasePlayer();
                    if (Integer.parseInt("0") == 0) {
                        bindInfos(stringExtra);
                        view = playerView;
                    }
                    view.setUseController(true);
                    playerView.showController();
                    int seed4 = StringTable.seed();
                    String stringExtra2 = intent.getStringExtra(StringTable.decode(172,
                            seed4 * 5 % seed4 == 0 ? "" : TextDecoder.decode("", 83)));
                    this.channelName = stringExtra2;
                    if (stringExtra2 != null) {
                        this.infoTextView.setText(stringExtra2);
                    }
                    ((LinearLayout) findViewById(com.gardario.im.maxxonline.R.id.errorLayout)).setVisibility(View.GONE);
                } else {
                    exoPlayer.setPlayWhenReady(true);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        super.onNewIntent(intent);
    }

    /**
     * Nothing to do; the spinner keeps the last stored choice.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }

    /**
     * Leaving picture-in-picture restores sound through setVolume, which handles either engine.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig)
    {
        if (!isInPictureInPictureMode) {
            setVolume(100);
        }
    }

    /**
     * Stops VLC and its overlay updates, while ExoPlayer keeps running.
     */
    @Override
    protected void onPause() {
        int seed = TextDecoder.seed();
        Logger.log(TextDecoder.decode(seed * 4 % seed != 0 ? StringTable.decode(13, "") : "", 82));
        if (mediaPlayer != null) {
            try {
                playbackControl.stopProgressUpdates();
                mediaPlayer.stop();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        super.onPause();
    }

    /**
     * Takes a fresh Realm, because the old one may have been closed while the activity was
     * stopped, and resumes ExoPlayer when isBuffering is set, the counterpart to the pause in
     * onStop.
     */
    @Override
    protected void onRestart()
    {
        int seed = LabelResolver.seed();
        String qq;
        if (seed * 2 % seed != 0) {
            qq = FirebaseStorage$2.b(44, "");
        } else {
            qq = "";
        }
        int i1;
        int i2;
        int i3;
        if (Integer.parseInt("0") != 0) {
            i1 = 13;
            i2 = 0;
            i3 = 1;
        } else {
            i1 = 6;
            i2 = 28;
            i3 = 190;
        }
        // The decode offset is 190 + 28 = 218.
        Logger.log(i1 != 0 ? LabelResolver.decode(qq, i3 + i2, 44) : qq);
        reopenRealm();
        if (isBuffering) {
            try {
                exoPlayer.setPlayWhenReady(true);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        super.onRestart();
    }

    @Override
    protected void onResume() {
        int seed = StringDecoder.seed();
        // Logs a decoded line with key 192; nothing else happens before super.onResume.
        Logger.log(StringDecoder.decode(seed * 4 % seed == 0 ? "" : LabelResolver.decode("", 95, 58),
                Integer.parseInt("0") != 0 ? 1 : 192));
        super.onResume();
    }

    @Override
    protected void onStart() {
        int seed = StringDecoder.seed();
        String qq = seed * 4 % seed != 0 ? LabelResolver.decode("", 8, 114) : "";
        int i;
        int i2;
        if (Integer.parseInt("0") != 0) {
            i = 33;
            i2 = 1;
        } else {
            i = 17;
            i2 = 83;
        }
        // The key is 17 + 83 = 100.
        Logger.log(StringDecoder.decode(qq, i + i2));
        super.onStart();
    }

    /**
     * VLC is torn down completely and must be rebuilt by startPlayback2 on the next play. For
     * ExoPlayer, a vod play not in buffering mode is released, while buffering mode only pauses,
     * so onRestart can resume it.
     */
    @Override
    protected void onStop() {
        int seed = LabelResolver.seed();
        String qq = seed * 5 % seed != 0 ? StringTable.decode(75, "") : "";
        int i;
        int i2;
        if (Integer.parseInt("0") != 0) {
            i = 1;
            i2 = 0;
        } else {
            i = 86;
            i2 = 50;
        }
        Logger.log(LabelResolver.decode(qq, i, i2));
        MediaPlayer mediaPlayer2 = mediaPlayer;
        if (mediaPlayer2 != null) {
            try {
                mediaPlayer2.detachViews();
                mediaPlayer.release();
                libVlc.release();
                forgetVlc();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        if (controlsVisible2 && !isBuffering) {
            releasePlayer();
        }
        if (isBuffering) {
            Player player = exoPlayer;
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if (AppSettings.immersiveMode && hasFocus) {
            // 5894 is the sum of the same six flags onCreate sets: 4096 + 1024 + 512 + 256 + 4 +
            // 2. They are reapplied because the system can show the bars again when focus returns.
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /**
     * Called from the external-player dialog with the chosen app. Without a package it does
     * nothing. With isEnabled it shows a Toast and then either asks the service for an address
     * (when sourceTitle is empty) or calls itself again with the stored address. Otherwise it
     * opens the URL in that app, restricted to its package, and finishes this activity. Any
     * failure shows the exception message in a Toast.
     */
    @Override
    public void launchPlayerPackage(PackageInfo packageInfo, String url, boolean isEnabled)
    {
        if (packageInfo == null) {
            return;
        }
        try {
            dialog.cancel();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            if (isEnabled) {
                Activity activity = activeActivity;
                int i2;
                if (Integer.parseInt("0") != 0) {
                    i2 = 1;
                } else {
                    i2 = 224;
                }
                // The Toast key becomes 224 + 56 = 280.
                i2 += 56;
                int seed = FirebaseStorage$2.a();
                Toast.makeText(activity, FirebaseStorage$2.b(i2,
                        seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b(103, "")), Toast.LENGTH_SHORT).show();
                // With no address yet, the request runs silently with the chosen package, so the
                // reply can open the external player instead of playing here.
                if (this.sourceTitle.isEmpty()) {
                    checkVersion(false, true, packageInfo);
                    return;
                }
                launchPlayerPackage(packageInfo, this.sourceTitle, false);
                return;
            }
            StringBuilder sb26 = new StringBuilder();
            int i2;
            int i3;
            int i4;
            if (Integer.parseInt("0") != 0) {
                i2 = 0;
                i3 = 0;
                i4 = 1;
            } else {
                i2 = 6;
                i3 = 49;
                i4 = 55;
            }
            // The log key is 49 + (6 + 55) = 110.
            int i5 = i3 + (i2 + i4);
            int seed = FirebaseStorage$2.a();
            Logger.log(sb26.append(FirebaseStorage$2.b(i5,
                    seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 21))).append(url).toString());
            int seed2;
            Intent intent = new Intent(FirebaseStorage$2.b(3,
                    (seed2 = FirebaseStorage$2.a()) * 5 % seed2 == 0 ? "" : StringTable.decode(54, "")), Uri.parse(url));
            Uri parse = Uri.parse(url);
            int seed3 = FirebaseStorage$2.a();
            // setDataAndType replaces the data set by the constructor and adds a decoded MIME
            // type, which affects which activities in the target package can take the intent.
            intent.setDataAndType(parse, FirebaseStorage$2.b(102,
                    seed3 * 2 % seed3 != 0 ? StringTable.decode(122, "") : ""));
            if (Integer.parseInt("0") == 0) {
                intent.setPackage(packageInfo.packageName);
            }
            startActivity(intent);
            finish();
        } catch (Exception e3) {
            int fallback = 1;
            int i2;
            StringBuilder sb28;
            int i3;
            int i4;
            if (Integer.parseInt("0") != 0) {
                i2 = 11;
                sb28 = null;
                i3 = 0;
                i4 = 0;
            } else {
                sb28 = new StringBuilder();
                i2 = 8;
                i3 = 28;
                i4 = 70;
            }
            // The failure Toast key is 70 + 28 + 70 + 28 = 196.
            int i5 = (i2 != 0 ? i4 + i3 + i4 : fallback) + i3;
            int seed = FirebaseStorage$2.a();
            Toast.makeText(this, sb28.append(FirebaseStorage$2.b(i5,
                    seed * 2 % seed == 0 ? "" : StringTable.decode(53, ""))).append(e3.getMessage()).toString(), Toast.LENGTH_SHORT).show();
            e3.printStackTrace();
        }
    }

/**
 * Fills the language spinner with 15 decoded entries, makes this activity its listener and selects
 * the entry stored in preferences, matching case-insensitively. When nothing matches, the spinner
 * stays on its first entry. Because onItemSelected skips its first call, this initial selection is
 * not written back.
 */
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
    int check = Integer.parseInt("0");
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
    if (Integer.parseInt("0" + flag) != 0) {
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
    int keyCheck = Integer.parseInt("0");
    int offset = 1;
    // The preference key is decoded with offset 250.
    String prefKey = StringCipher.decode(keySource, keyCheck != 0 ? 1 : 250);
    seed = StringCipher.seed();
    String defaultSource = seed * 5 % seed != 0 ? StringDecoder.decode("", 51) : "";
    int base;
    if (Integer.parseInt("0") != 0) {
        base = 62;
    } else {
        base = 21;
        offset = 145;
    }
    // The default stored value is decoded with offset 21 + 145 = 166.
    String str = prefs.getString(prefKey, StringCipher.decode(defaultSource, base + offset));

    for (int i = 0; i < list.size(); i++) {
        if (list.get(i).equalsIgnoreCase(str)) {
            spinner.setSelection(i);
            break;
        }
    }
}
    /**
     * Intercepts select, button-select and enter while the next-episode panel is hidden. A long
     * press on key-down opens the channel menu, hiding both controllers, and consumes the event. A
     * short key-up shows the VLC overlay, when VLC is playing and the prompt is closed, or
     * otherwise the stock controller. Every other event, including these keys in other states,
     * goes to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            int action = event.getAction();
            Activity activity;
            int keyCode;
            if (Integer.parseInt("0") != 0) {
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
                    // isLongPress is true for the repeated key-down sent while the key is held;
                    // the menu flag stops the repeats from reopening the menu.
                    if (action == KeyEvent.ACTION_DOWN && event.isLongPress()&& !isChannelMenuVisible) {
                        isChannelMenuVisible = true;
                        if (playerView.isControllerFullyVisible()) {
                            playerView.hideController();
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
                            playerView.showController();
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

/**
 * Back closes one layer per press, in this order: the stock controller (ExoPlayer only), the VLC
 * overlay, the details panel, the next-episode panel (its timers cancelled), the channel menu, and
 * the resume prompt. With nothing left open it finishes. Movie and series plays set a result first
 * with the position, percent and channel name. Series plays also send the episode label, index and
 * zero-based season. Only vod and local plays get this handling; others use the default Back.
 */
@Override
public void onBackPressed() {
    try {
        if (controlsVisible2 || isInfoShowing) {
            int step;
            LinearLayout channelMenuLayout;
            if (Integer.parseInt("0") != 0) {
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
// Only the ExoPlayer controller is hidden here; on the VLC path the overlay check below handles
// it.
if (playerView.isControllerFullyVisible()&& mediaPlayer == null){
    playerView.hideController();
}
else if (playbackControl != null && playbackControl.isVisible()) {
    playbackControl.hide();
} else if (isControllerHidden) {
    Application application = getApplication();
    if (Integer.parseInt("0") == 0) {
        Animation slideUpAnimation = AnimationUtils.loadAnimation(application, R.anim.slide_up);
        playerInfoLayout.startAnimation(slideUpAnimation);
    }
    playerView.setUseController(true);
    isControllerHidden = false;
} else if (nextEpisodeLayout.getVisibility() == View.VISIBLE) {
    try {
        // Both the countdown and the progress timer are cancelled, so the next episode does not
        // start after the viewer dismissed it.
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

    // The prompt is dismissed the same way as its close button: no seek, countdown cancelled,
    // controller back.
    Animation slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
    LinearLayout controlsLayout = Integer.parseInt("0") == 0
            ? (LinearLayout) findViewById(R.id.progressDialogLayout)
            : null;
    controlsLayout.startAnimation(slideUpAnimation);
    try {
        controlsHideTimer.cancel();
    }catch (Exception e){
e.printStackTrace();
    }
    playerView.setUseController(true);
    playerView.showController();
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
                // The percent is position × 100 / duration; for example, 1,800,000 ms of 3,600,000
                // ms gives 50.
                newPosition = (int) ((Integer.parseInt("0") == 0 ? playbackControl.getPosition() * 100.0F : position) / playbackControl.getDuration());
                seed = StringTable.seed();
                intent.putExtra(StringTable.decode(88,
                        seed * 3 % seed == 0 ? ""
                        : StringTable.decode(11, "")), playbackControl.getPosition());
            } else {
                long currentPosition = exoPlayer.getCurrentPosition();
                ExoPlayer player = null;
                if (Integer.parseInt("0") == 0) {
                    position = currentPosition * 100.0F;
                    player = exoPlayer;
                }
                // The same percent for ExoPlayer, computed from getCurrentPosition and
                // getDuration.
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
            // Series plays return the episode label, the current index and the zero-based season.
            // When auto-advance did not move to another episode, they also return a false flag.
            if (isMuted) {

                try {
                    seed = StringTable.seed();
                    // A failing lookup, for example an out-of-range index, is caught here, and the
                    // result is still set below without the series extras.
                    intent.putExtra(StringTable.decode(48,
                            seed * 4 % seed != 0
                            ? StringTable.decode(53, "")
                            : ""), buildItemLabel(episodes.get(selectedEpisodeIndex), currentIndex));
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
    // finish runs whether or not a result was set, after every inner layer has been closed.
    finish();
}

        } else {
            // Live plays, which are neither vod nor local, take the default Back behaviour.
            super.onBackPressed();
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
}}
