package com.gardario.im.players;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.media3.exoplayer.g_2;
import androidx.media3.ui.PlayerView;

import com.google.firebase.storage.FirebaseStorage$2;

import render.RenderersFactory;

import player.controls.VlcControlsOverlay;

import h2.c0_2;
import java.util.Timer;
import settings.AppSettings;

import strings.StringTable;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

import media.EpisodeInfo;
import media.MovieInfo;

import decoder.StringDecoder;

import labels.LabelResolver;

import logging.Logger;

import text.TextDecoder;

import playback.PlaybackListener;

public class PlayerActivity extends Activity implements PlaybackListener, AdapterView.OnItemSelectedListener {
    private String contentUrl, mediaUrlTo, sourceTitle, channelName, pendingSource, mediaUrl;
    private SharedPreferences preferences;
    private RenderersFactory renderersFactory;
    private LibVLC libVlc;
    private VLCVideoLayout videoLayout;
    VlcControlsOverlay playbackControl;
    private TextView infoTextView, progressTextView, durationView, errorView, audioTrackTextView;
    private Dialog dialog;
    private CountDownTimer controlsHideTimer;
    Timer hideTimer;
    private int bufferPercent;
    private static MediaPlayer mediaPlayer;
    private static g_2 exoPlayer;
    private ProgressBar progressBar;
    private ImageButton controlButton;
    private boolean isFullscreen = false,
            controlsVisible2, hasSavedState, controlsEnabled, isMuted = false, isInfoShowing, isControllerHidden, isBuffering;
    private int episodeNumber, selectionIndex;
    PlayerView playerView;
    private ImageView bufferingImage;
    private EpisodeInfo episodeInfo;
    private MovieInfo movieInfo;
    public static Activity activeActivity;

    @Override
    public void onDestroy()
    {
        if (mediaPlayer != null) {
            try {
                int seed = LabelResolver.seed();
                Logger.log(LabelResolver.decode(seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 104), 228, 92));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        releasePlayer();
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

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        if (hasSavedState) {
            Object itemAtPosition = parent.getItemAtPosition(position);
            SharedPreferences.Editor editor;
            String selectedQuality;
            int step;
            if (Integer.parseInt("") != 0) {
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
            int keyIndex = i4 + (i5 + i3);
            int seed = StringTable.seed();
            // Remember the chosen entry in the preferences
            editor.putString(StringTable.decode(keyIndex, seed * 2 % seed == 0 ? "" : LabelResolver.decode("", 81, 69)),
                    selectedQuality).apply();
            this.mediaUrl = selectedQuality;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        String check = "";
        if (controlsVisible2 || isInfoShowing) {
            LinearLayout linearLayout = (LinearLayout) findViewById(com.gardario.im.maxxonline.R.id.nextEpisodeLayout);
            LinearLayout linearLayout2 = (LinearLayout) findViewById(com.gardario.im.maxxonline.R.id.progressDialogLayout);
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
                            } else if (!playerView.x()) {
                                c0_2 player = exoPlayer;
                                player.P(player.getCurrentPosition() - 10000L);
                            }
                            break;
                        case 22:
                        case 90:
                        case 125:
                        case 272:
                            if (linearLayout.getVisibility() == 0) {
                                ((Button) findViewById(com.gardario.im.maxxonline.R.id.nextEpisodeButton)).requestFocus();
                            } else if (mediaPlayer != null && !playbackControl.isVisible()) {
                                // Seek forward ten seconds
                                MediaPlayer mediaPlayer3 = mediaPlayer;
                                mediaPlayer3.setTime(mediaPlayer3.getTime() + 10000L);
                            } else if (!playerView.x()) {
                                c0_2 player = exoPlayer;
                                player.P(player.getCurrentPosition() + 10000L);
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
                            } else if (exoPlayer.E()) {
                                exoPlayer.p(false);
                            } else {
                                exoPlayer.p(true);
                            }
                            break;
                        case 88:
                        case 89:
                            // Restart from the beginning
                            if (mediaPlayer != null) {
                                mediaPlayer.setPosition(0.0F);
                            } else {
                                exoPlayer.P(0L);
                                exoPlayer.p(true);
                            }
                            break;

                        case 126:
                            if (mediaPlayer != null) {
                                mediaPlayer.play();
                                break;
                            } else {
                                exoPlayer.p(true);
                                break;
                            }
                        case 127:
                            if (mediaPlayer != null) {
                                mediaPlayer.pause();
                                break;
                            } else {
                                exoPlayer.p(false);
                                break;
                            }
                        case 19:
                        case 20:
                            if (!isControllerHidden && (episodeInfo != null || movieInfo != null)) {
                                LinearLayout miniInfo = (LinearLayout) findViewById(com.gardario.im.maxxonline.R.id.channelMenuLayout);
                                if (mediaPlayer != null) {
                                    if (playbackControl.isVisible()) {
                                        return super.onKeyUp(keyCode, event);
                                    }
                                } else if (playerView.x()) {
                                    return super.onKeyUp(keyCode, event);
                                }
                                if (miniInfo.getVisibility() != View.VISIBLE) {
                                    // Show the player info panel
                                    int parseInt = Integer.parseInt("");
                                    Animation slideUp = null;
                                    int step;
                                    String flag;
                                    LinearLayout playerInfoLayout;
                                    if (parseInt != 0) {
                                        step = 4;
                                        flag = "";
                                        playerInfoLayout = null;
                                    } else {
                                        playerInfoLayout = (LinearLayout) findViewById(com.gardario.im.maxxonline.R.id.playerInfoLayout);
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
                                    if (Integer.parseInt(check) != 0) {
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

    @Override
    protected void onNewIntent(Intent intent)
    {
        if (isBuffering) {
            try {
                int seed = StringTable.seed();
                String stringExtra = intent.getStringExtra(StringTable.decode(344,
                        seed * 5 % seed != 0 ? TextDecoder.decode("", 118) : ""));
                int parseInt = Integer.parseInt("");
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
                int i2 = i * 21;
                int seed2 = StringTable.seed();
                String prefix = StringTable.decode(i2, seed2 * 3 % seed2 == 0 ? "" : LabelResolver.decode("", 122, 8));
                int i3;
                String qq2;
                String message;
                if (Integer.parseInt("") != 0) {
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
                if (Integer.parseInt(qq2) != 0) {
                    i4 = 0;
                    i5 = 0;
                    i6 = 1;
                } else {
                    i4 = 58;
                    i5 = 84;
                    i6 = 142;
                }
                int i7 = i5 + i6 + i4;
                int seed3 = StringTable.seed();
                String label = StringTable.decode(i7, seed3 * 5 % seed3 == 0 ? "" : FirebaseStorage$2.b(28, ""));
                Logger.log(Integer.parseInt("") != 0 ? null : sb31.append(label).append(this.contentUrl).toString());
                if (!stringExtra.equals(this.contentUrl)) {
                    MediaPlayer mediaPlayer2 = mediaPlayer;
                    if (mediaPlayer2 != null) {
                        try {
                            mediaPlayer2.detachViews();
                            mediaPlayer.release();
                            libVlc.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    releasePlayer();
                    if (Integer.parseInt("") == 0) {
                        applyStatus(stringExtra);
                        view = playerView;
                    }
                    view.setUseController(true);
                    playerView.G();
                    int seed4 = StringTable.seed();
                    String stringExtra2 = intent.getStringExtra(StringTable.decode(172,
                            seed4 * 5 % seed4 == 0 ? "" : TextDecoder.decode("", 83)));
                    this.channelName = stringExtra2;
                    if (stringExtra2 != null) {
                        this.infoTextView.setText(stringExtra2);
                    }
                    ((LinearLayout) findViewById(com.gardario.im.maxxonline.R.id.errorLayout)).setVisibility(8);
                } else {
                    exoPlayer.p(true);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        super.onNewIntent(intent);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig)
    {
        if (!isInPictureInPictureMode) {
            setVolume(100);
        }
    }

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
        if (Integer.parseInt("") != 0) {
            i1 = 13;
            i2 = 0;
            i3 = 1;
        } else {
            i1 = 6;
            i2 = 28;
            i3 = 190;
        }
        Logger.log(i1 != 0 ? LabelResolver.decode(qq, i3 + i2, 44) : qq);
        reopenRealm();
        if (isBuffering) {
            try {
                exoPlayer.p(true);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        super.onRestart();
    }

    @Override
    protected void onResume() {
        int seed = StringDecoder.seed();
        Logger.log(StringDecoder.decode(seed * 4 % seed == 0 ? "" : LabelResolver.decode("", 95, 58),
                Integer.parseInt("") != 0 ? 1 : 192));
        super.onResume();
    }

    @Override
    protected void onStart() {
        int seed = StringDecoder.seed();
        String qq = seed * 4 % seed != 0 ? LabelResolver.decode("", 8, 114) : "";
        int i;
        int i2;
        if (Integer.parseInt("") != 0) {
            i = 33;
            i2 = 1;
        } else {
            i = 17;
            i2 = 83;
        }
        Logger.log(StringDecoder.decode(qq, i + i2));
        super.onStart();
    }

    @Override
    protected void onStop() {
        int seed = LabelResolver.seed();
        String qq = seed * 5 % seed != 0 ? StringTable.decode(75, "") : "";
        int i;
        int i2;
        if (Integer.parseInt("") != 0) {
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
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        if (controlsVisible2 && !isBuffering) {
            releasePlayer();
        }
        if (isBuffering) {
            c0_2 player = exoPlayer;
            if (player != null) {
                player.p(false);
            }
        }
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if (AppSettings.immersiveMode && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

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
                if (Integer.parseInt("") != 0) {
                    i2 = 1;
                } else {
                    i2 = 224;
                }
                i2 += 56;
                int seed = FirebaseStorage$2.a();
                Toast.makeText(activity, FirebaseStorage$2.b(i2,
                        seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b(103, "")), 0).show();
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
            if (Integer.parseInt("") != 0) {
                i2 = 0;
                i3 = 0;
                i4 = 1;
            } else {
                i2 = 6;
                i3 = 49;
                i4 = 55;
            }
            int i5 = i3 + (i2 + i4);
            int seed = FirebaseStorage$2.a();
            Logger.log(sb26.append(FirebaseStorage$2.b(i5,
                    seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 21))).append(url).toString());
            int seed2;
            Intent intent = new Intent(FirebaseStorage$2.b(3,
                    (seed2 = FirebaseStorage$2.a()) * 5 % seed2 == 0 ? "" : StringTable.decode(54, "")), Uri.parse(url));
            Uri parse = Uri.parse(url);
            int seed3 = FirebaseStorage$2.a();
            intent.setDataAndType(parse, FirebaseStorage$2.b(102,
                    seed3 * 2 % seed3 != 0 ? StringTable.decode(122, "") : ""));
            if (Integer.parseInt("") == 0) {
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
            if (Integer.parseInt("") != 0) {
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
            int i5 = (i2 != 0 ? i4 + i3 + i4 : fallback) + i3;
            int seed = FirebaseStorage$2.a();
            Toast.makeText(this, sb28.append(FirebaseStorage$2.b(i5,
                    seed * 2 % seed == 0 ? "" : StringTable.decode(53, ""))).append(e3.getMessage()).toString(), 0).show();
            e3.printStackTrace();
        }
    }
}
