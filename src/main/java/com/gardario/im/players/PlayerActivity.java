package com.gardario.im.players;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.media3.exoplayer.g_2;
import androidx.media3.exoplayer.source.r_2;
import androidx.media3.ui.PlayerView;

import com.google.firebase.storage.FirebaseStorage$2;

import player.controls.VlcControlsOverlay;

import decoding.StringDecoder;

import e3.o_2;

import gj.e0_2;

import io.realm.n0_2;
import io.realm.v0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import jb.lc_2;

import labels.LabelResolver;

import m2.i_2;
import m2.j_2;

import model.Episode;
import model.MediaInfo;
import model.StreamInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

import playback.PlaybackListener;
import playback.PlaybackState;

import records.WatchRecord;

import tables.StringTable;

import textdecoding.TextDecoder;

import app.dialogs.AppUtils;
import app.dialogs.RealmConfigProvider;

import zl.b0_2;
import zl.b_2;

public class PlayerActivity extends Activity implements PlaybackListener, AdapterView.OnItemSelectedListener {
    private static g_2 exoPlayer;
    public static Activity currentActivity;
    private static MediaPlayer vlcPlayer;
    private r_2 mediaSource;
    b_2<e0_2> infoCall;
    private b0_2 apiClient;
    private Spinner spinner;
    private String streamName;
    PlaybackState playbackState;
    String serverResponse;
    boolean seriesMode;
    String seriesName;
    String seasonName;
    boolean autoPlay;
    private long lastClickTime;
    private lc_2 layoutHelper;
    private o_2 dataSourceFactory;
    private j_2.b_2 trackParameters;
    private String vlcUrl;
    private LibVLC libVlc;
    ArrayList<Episode> episodes;
    private VLCVideoLayout vlcLayout;
    private String currentUrl;
    VlcControlsOverlay controlsOverlay;
    private boolean isLive;
    private TextView titleText;
    private TextView episodeCountText;
    private TextView infoText;
    private TextView timeText;
    private TextView audioHint;
    private TextView subtitleHint;
    Timer timer;
    private TextView qualityHint;
    private String baseUrl;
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
    private n0_2 realm;
    private CountDownTimer nextEpisodeTimer;
    private String streamType;
    private boolean externalMode;
    private boolean catchupMode;
    private ImageView posterView;
    String episodeId;
    private ProgressBar progressBar;
    private b_2<e0_2> streamCall;
    private i_2 trackSelector;
    b_2<e0_2> episodeCall;
    private boolean started = false;
    private boolean resumed = false;
    private boolean fullscreen = false;
    private String playerTag;
    private String contentId;
    private boolean isMuted;
    private boolean showControls;
    private boolean isLocked;
    private String posterUrl;
    private int resizeMode;
    private boolean isBuffering;
    private String quality;
    private boolean subtitlesOn;
    private int seasonNumber;
    int currentIndex;
    private boolean errorShown;
    private String userAgent;
    private String token;
    private String streamId;
    private String categoryId;
    private String title;
    private String description;
    private String genre;
    private String releaseDate;
    private String rating;
    private String resourceKey;
    private String lastUrl;
    private List<String> history;
    int selectedEpisodeIndex;
    private String audioLanguage;
    private String subtitleLanguage;
    private String videoQuality;
    private String aspectRatio;
    private MediaInfo mediaInfo;
    private StreamInfo streamInfo;
    private boolean infoLoaded;
    private String extension;
    private int retryCount;
    private long resumePosition;
    private boolean nextEpisodeShown;
    private int selectedTrack;
    String epgUrl;
    String logoUrl;
    String categoryName;
    String channelName;
    String channelId;
    String cacheKey;
    String responseBody;
    private boolean requestDone;
    private String pendingUrl;
    CountDownTimer hideTimer;
    boolean autoNextTriggered;
    private int defaultPosition;
    private boolean isClosing;
    public Handler handler;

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
        seasonNumber = 0;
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
        selectedEpisodeIndex = 95;
        audioLanguage = "";
        subtitleLanguage = "";
        videoQuality = "";
        aspectRatio = "";
        mediaInfo = null;
        streamInfo = null;
        infoLoaded = false;
        extension = "";
        retryCount = 0;
        resumePosition = 0L;
        nextEpisodeShown = false;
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
        hideTimer = null;
        autoNextTriggered = false;
        defaultPosition = 95;
        isClosing = false;
        handler = new UiHandler(this);
    }

    static b_2 setEpisodeCall(PlayerActivity activity, b_2 call) {
        try {
            activity.episodeCall = call;
            return call;
        } catch (IOException unused) {
            return null;
        }
    }

    private void onTrackClickTwo(View anchor) {
        try {
            showTrackSelector(2);
        } catch (IOException unused) {
        }
    }

    static String setResponseBody(PlayerActivity activity, String body) {
        try {
            activity.responseBody = body;
            return body;
        } catch (IOException unused) {
            return null;
        }
    }

    private void setLoadingVisible(View rootView, boolean visible) {
        if (visible) {
            if (vlcPlayer != null) {
                controlsOverlay.reduceSeekCounter();
            }
            audioHint.setVisibility(View.VISIBLE);
        } else {
            audioHint.setVisibility(View.GONE);
        }

    }

    private void onTrackClickZero(View anchor) {
        try {
            showTrackSelector(0);
        } catch (IOException unused) {
        }
    }

    static void invokeStreamResponse(PlayerActivity activity, String response) {
        try {
            activity.onStreamResponse(response);
        } catch (IOException unused) {
        }
    }

    private void setBufferingVisible(View rootView, boolean visible) {
        if (visible) {
            if (vlcPlayer != null) {
                VlcControlsOverlay overlay = controlsOverlay;
                if (overlay != null) {
                    overlay.reduceSeekCounter();
                }
            }
            subtitleHint.setVisibility(View.VISIBLE);
        } else {
            subtitleHint.setVisibility(View.GONE);
        }

    }

    private void onTrackClickOne(View anchor) {
        try {
            showTrackSelector(1);
        } catch (IOException unused) {
        }
    }

    static String setServerResponse(PlayerActivity activity, String response) {
        try {
            activity.serverResponse = response;
            return response;
        } catch (IOException unused) {
            return null;
        }
    }

    private void setOverlayVisible(View unused, boolean visible) {
        if (visible) {
            if (vlcPlayer != null) {
                try {
                    controlsOverlay.reduceSeekCounter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            qualityHint.setVisibility(View.VISIBLE);
        } else {
            qualityHint.setVisibility(View.GONE);
        }

    }

    private void stopAndReset(View unused) {
        if (vlcPlayer != null) {
            controlsOverlay.reduceSeekCounter();
        }
        showPlaybackDialog();
    }

    private void onRewindClick(View v) {
        try {
            showTrackSelector(0);
        } catch (IOException unused) {
        }
    }

    private void onForwardClick(View v) {
        try {
            showTrackSelector(1);
        } catch (IOException unused) {
        }
    }

    static void invokeCheckVersion(PlayerActivity activity, boolean first, boolean second, PackageInfo info) {
        try {
            activity.checkVersion(first, second, info);
        } catch (IOException unused) {
        }
    }

    private void onSkipClick(View v) {
        try {
            showTrackSelector(2);
        } catch (IOException unused) {
        }
    }

    private void onResetClick(View v) {
        showPlaybackDialog();
    }

    private static void saveRecord(WatchRecord record, n0_2 realm) {
        try {
            realm.U1(record);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toggleResizeMode(View unused) {
        int mode = this.resizeMode;
        int offset = 1;
        if (mode == 0) {
            PlayerView player = playerView;
            if (Integer.parseInt("") == 0) {
                player.setResizeMode(3);
                this.resizeMode = 1;
            }
            int seed = LabelResolver.seed();
            Toast.makeText(this,
                    LabelResolver.decode(seed * 4 % seed != 0 ? LabelResolver.decode("", 47, 39) : "", 615, 28),
                    Toast.LENGTH_SHORT).show();
        } else if (mode == 1) {
            PlayerView player = playerView;
            if (Integer.parseInt("") == 0) {
                player.setResizeMode(0);
                this.resizeMode = 2;
            }
            int seed = LabelResolver.seed();
            String str = seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 51);
            int parsed = Integer.parseInt("");
            int middle = 36;
            int last;
            if (parsed != 0) {
                last = 36;
                middle = 0;
            } else {
                offset = 54;
                last = 18;
            }
            Toast.makeText(this, LabelResolver.decode(str, offset + middle + last, 65), Toast.LENGTH_SHORT).show();
        } else {
            PlayerView player = playerView;
            if (Integer.parseInt("") == 0) {
                player.setResizeMode(4);
                this.resizeMode = 0;
            }
            int seed = LabelResolver.seed();
            String str = seed * 2 % seed != 0 ? TextDecoder.decode("", 98)
                    : "";
            int middle;
            if (Integer.parseInt("") != 0) {
                middle = 17;
            } else {
                middle = 124;
                offset = 158;
            }
            Toast.makeText(this, LabelResolver.decode(str, offset + middle, 78), Toast.LENGTH_SHORT).show();
        }
    }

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

    static boolean setRequestDone(PlayerActivity activity, boolean done) {
        try {
            activity.requestDone = done;
            return done;
        } catch (IOException unused) {
            return false;
        }
    }

    private void cycleResizeMode(View unused) {
        int mode = this.resizeMode;
        int step = 10;
        PlayerActivity activity = null;
        int first = 4;
        int second = 1;
        if (mode == 0) {
            PlayerView player = playerView;
            if (Integer.parseInt("") != 0) {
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
            int key = first + (third + second);
            int seed = FirebaseStorage$2.a();
            Toast.makeText(activity,
                    FirebaseStorage$2.b(key,
                    seed * 3 % seed != 0 ? LabelResolver.decode("", 120, 120) : ""), Toast.LENGTH_SHORT).show();
        } else if (mode == 1) {
            PlayerView player = playerView;
            int modeStep;
            if (Integer.parseInt("") != 0) {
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
            int key = third + (fourth + second);
            int seed = FirebaseStorage$2.a();
            Toast.makeText(activity,
                    FirebaseStorage$2.b(key,
                    seed * 4 % seed != 0 ? StringTable.decode(94, "") : ""), Toast.LENGTH_SHORT).show();
        } else {
            PlayerView player = playerView;
            if (Integer.parseInt("") != 0) {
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
            int key = part4 + (part2 + (part3 + part1));
            int seed = FirebaseStorage$2.a();
            Toast.makeText(target,
                    FirebaseStorage$2.b(key,
                    seed * 2 % seed == 0 ? ""
                    : LabelResolver.decode("", 63, 41)), Toast.LENGTH_SHORT).show();
        }
    }

    static void invokeUpdatePlayback(PlayerActivity activity, boolean enabled) {
        try {
            activity.updatePlayback(enabled);
        } catch (IOException unused) {
        }
    }

    private static void setHintVisibility(TextView hint, View view, boolean visible) {
        if (visible) {
            hint.setVisibility(View.VISIBLE);
        } else {
            hint.setVisibility(View.GONE);
        }
    }

    private void hideControls(LinearLayout layout, Animation anim, View unused) {
        layout.startAnimation(anim);
        try {
            nextEpisodeTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        playerView.setUseController(true);
        playerView.G();
        nextEpisodeShown = false;
    }

    private void hideControlsAndSeek(LinearLayout layout, Animation anim, View unused) {
        layout.startAnimation(anim);
        layout.setVisibility(View.INVISIBLE);
        MediaPlayer player = PlayerActivity.vlcPlayer;
        if (player != null) {
            player.setTime(resumePosition);
        } else {
            exoPlayer.P(resumePosition);
            playerView.setUseController(true);
            playerView.G();
        }
        try {
            nextEpisodeTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        nextEpisodeShown = false;
    }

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
                if (Integer.parseInt("") != 0) {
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
                        Integer.parseInt("") == 0 ? 302 : fallbackKey)).toString());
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

    static void invokeShowEpisode(PlayerActivity playerActivity, Episode episode) {
        try {
            playerActivity.showEpisode(episode);
        } catch (IOException unused) {
        }
    }

    private void reopenRealm() {
        v0_2 config = RealmConfigProvider.getConfiguration();
        n0_2 current = this.realm;
        if (current != null) {
            try {
                if (!current.isClosed()) {
                    this.realm.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.realm = n0_2.D1(config);
    }

    final void showEpisode(Episode episode) {
        try {
            String finalMarker = "";
            int parsed = Integer.parseInt("");
            int pathKey = 4;
            int counterStep = 0;
            int resetStep;
            if (parsed != 0) {
                resetStep = 9;
            } else {
                selectedEpisodeIndex = defaultPosition;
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
            int parsed1 = Integer.parseInt("");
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
            builder.append(hostStep != 0 ? url.substring(0, source.indexOf(LabelResolver.decode(hostKey, hostOffset, 43))) : url);
            int seed2 = LabelResolver.seed();
            String pathText = seed2 * 4 % seed2 != 0 ? TextDecoder.decode("", 84) : "";
            int parsed2 = Integer.parseInt("");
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
                builder.append(LabelResolver.decode(pathText, pathKey, 33));
                marker = "";
                userStep = 0;
            } else {
                userStep = pathStep + 9;
            }
            int parsed3 = Integer.parseInt(marker);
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
            if (Integer.parseInt(marker) != 0) {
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
            if (!isLive) {
                String poster = this.posterUrl;
                if (poster != null && !poster.isEmpty()) {
                    playUrl = episode.getUrl();
                }
            } else {
                playUrl = episode.getUrl();
            }
            String playMarker;
            if (Integer.parseInt("") != 0) {
                playMarker = "";
                playStep = 8;
            } else {
                currentIndex++;
                playMarker = "";
            }
            if (playStep != 0) {
                releasePlayer();
                applyStatus(playUrl);
                playMarker = "";
                playStep = 0;
            } else {
                playStep += 11;
            }
            int parsed4 = Integer.parseInt(playMarker);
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
                counterView = episodeCountText;
                counterBuilder = new StringBuilder();
                prefix = "";
                textStep = playStep + 13;
            }
            if (textStep != 0) {
                counterBuilder.append(prefix);
                counterBuilder.append(seasonNumber);
            }
            int seed3 = LabelResolver.seed();
            String labelText = seed3 * 3 % seed3 != 0 ? FirebaseStorage$2.b(68, "") : "";
            int labelKey;
            String counterMarker;
            int labelOffset;
            if (Integer.parseInt("") != 0) {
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
            if (Integer.parseInt(counterMarker) != 0) {
                counterStep += 12;
                pending = counterMarker;
            } else {
                counterBuilder.append(currentIndex + 1);
                counterStep += 5;
            }
            if (counterStep != 0) {
                counterView.setText(counterBuilder.toString());
                playerView.G();
            } else {
                finalMarker = pending;
            }
            if (Integer.parseInt(finalMarker) == 0) {
                playerView.setUseController(true);
                activity = this;
            }
            ((LinearLayout) activity.findViewById(com.gardario.im.maxxonline.R.id.nextEpisodeLayout)).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
