package com.gardario.im.players;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.g_2;
import androidx.media3.exoplayer.source.r_2;
import androidx.media3.ui.PlayerView;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;

import e3.o_2;

import f3.h_2;

import fm.Logger;

import h2.c0_2;
import h2.i0_2;
import h2.l0_2;
import h2.m0_2;
import h2.n_2;
import h2.p0_2;
import h2.v_2;
import h2.x_2;
import h2.y_2;

import io.realm.n0_2;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import jb.DetailActivity;
import jb.ItemLoader;

import k2.o0_2;

import kb.StringTable;

import m2.j_2;
import org.videolan.libvlc.LibVLC;

import pb.Episode;
import pb.EpisodeInfo;
import pb.SourceEntry;

import vc.AppConstants;

import vj.StringDecoder;

import vk.TextDecoder;

import xk.LabelResolver;

import yb.PlaybackListener;

public class PlayerActivity extends Activity implements
        PlaybackListener,
        AdapterView.OnItemSelectedListener {

    private static g_2 exoPlayer;
    private r_2 mediaSource;
    private Spinner spinner;
    boolean useCustomHeaders;
    String mediaUrl;
    boolean controlsVisible;
    private long lastPosition;
    private ItemLoader itemLoader;
    private o_2 trackSelector;
    private j_2.b_2 dataSourceFactory;
    private String mediaKey;
    private LibVLC libVlc;
    ArrayList<Episode> episodes;
    private String posterUrl;
    private TextView infoTextView;
    Timer hideTimer;
    private TextView progressTextView;
    private String cacheKey;
    private TextView durationText;
    PlayerView playerView;
    private SharedPreferences preferences;
    private Dialog dialog;
    private TextView audioTrackTextView;
    private boolean autoAdvance;
    private TextView errorView;
    private ImageButton controlButton;
    private n0_2 realm;
    private String contentUrl;
    private boolean isInfoShowing;
    private ImageView bufferingImage;
    String host;
    private ProgressBar progressBar;
    private m2.i_2 dataSourceFactory2;
    private boolean isFullscreen = false;
    private boolean isMuted = false;
    private boolean isLoading = false;
    private String mediaUrl2;
    private String fileName;
    private boolean hasSavedState;
    private boolean isPaused;
    private String title;
    private int position;
    private boolean isChannelMenuVisible;
    private String episodeTitle;
    private boolean fullscreen;
    private int bufferPercent;
    private String category;
    private String channelName;
    private String language;
    private String lastError;
    private String token;
    private String movieId;
    private String lastUrl;
    private List<String> history;
    int distance;
    private String audioLanguage;
    private String subtitleLanguage;
    private String mediaId;
    private EpisodeInfo episodeInfo;
    private SourceEntry movieInfo;
    private int bufferSize;
    String baseUrl;
    String epgUrl;
    private boolean released;
    boolean premium;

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
                try {
                    URL url1 = new URL(mediaUrl1);
                    hostName = url1.getHost();

                } catch (MalformedURLException e) {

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


                trackSelector = null;
                e3.a_2.b_2 selectionFactory = new e3.a_2.b_2();
                trackSelector = new o_2(this, selectionFactory);
                o_2.e_2.a_2 vb = trackSelector.c().a().p0(0, true);
                trackSelector.m(vb.D());
                o2.j_2.a_2 loadControlBuilder = new o2.j_2.a_2();
                loadControlBuilder.b(new h_2(true, 64 * 1024));
                o2.k_2 sf = new o2.k_2(this);
                if (isLoading) sf.k(1);
                g_2.b_2 eb = new g_2.b_2(this, sf);
                exoPlayer = eb.A(trackSelector).y(lastPosition).z(lastPosition).k();
                exoPlayer.Z(2);
                playerView.setPlayer(exoPlayer);


                exoPlayer.U(new c0_2.d_2() {
                    @Override
                    public void B(int i) {
                        c0_2.d_2.super.B(i);
                    }

                    @Override
                    public void C(boolean b) {
                        c0_2.d_2.super.C(b);
                    }

                    @Override
                    public void G(int i) {
                        c0_2.d_2.super.G(i);
                    }

                    @Override
                    public void J(boolean b) {
                        c0_2.d_2.super.J(b);
                    }

                    @Override
                    public void K(int i, boolean b) {
                        c0_2.d_2.super.K(i, b);
                    }

                    @Override
                    public void M(m0_2 value) {
                        c0_2.d_2.super.M(value);
                    }

                    @Override
                    public void N() {
                        c0_2.d_2.super.N();
                    }

                    @Override
                    public void Q(l0_2 value) {
                        c0_2.d_2.super.Q(value);
                    }

                    @Override
                    public void S(PlaybackException error) {
                        try {
                            String playerError = error.a();
                            String errorCode = error.a();
                            int key = FirebaseStorage$2.a();
                            if (errorCode == FirebaseStorage$2.b(174,
                                    key * 4 % key == 0 ? "" : TextDecoder.decode("", 57))) {
                                try {
                                    key = FirebaseStorage$2.a();
                                    if (error.a().contains(FirebaseStorage$2.b(264,
                                            key * 2 % key != 0 ? FirebaseStorage$2.b(90, "") : ""))) {
                                        DetailActivity.cachedSource = "";
                                        if (!released) {
                                            playbacksources(false, false, null);
                                            sourceaction(true);
                                        }
                                    }

                                } catch (Exception e) {

                                }

                            }
                            if (!released) {
                                LinearLayout errorLayout = findViewById(R.id.errorLayout);
                                TextView errorTextView = findViewById(R.id.playerErrorTextView);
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
                    public void U(int i, int i1) {
                        c0_2.d_2.super.U(i, i1);
                    }

                    @Override
                    public void W(c0_2.e_2 first, c0_2.e_2 second, int i) {
                        c0_2.d_2.super.W(first, second, i);
                    }

                    @Override
                    public void X(i0_2 value, int i) {
                        c0_2.d_2.super.X(value, i);
                    }

                    @Override
                    public void a0(v_2 item, int i) {
                        c0_2.d_2.super.a0(item, i);
                    }

                    @Override
                    public void b0(n_2 value) {
                        c0_2.d_2.super.b0(value);
                    }

                    @Override
                    public void c(boolean b) {
                        c0_2.d_2.super.c(b);
                    }

                    @Override
                    public void c0(int i) {
                        c0_2.d_2.super.c0(i);
                    }

                    @Override
                    public void d0(c0_2.b_2 value) {
                        c0_2.d_2.super.d0(value);
                    }

                    @Override
                    public void e(p0_2 value) {
                        c0_2.d_2.super.e(value);
                    }

                    @Override
                    public void e0(boolean b) {
                        c0_2.d_2.super.e0(b);
                    }

                    @Override
                    public void f0(float v) {
                        c0_2.d_2.super.f0(v);
                    }

                    @Override
                    public void h0(c0_2 player, c0_2.c_2 events) {
                        c0_2.d_2.super.h0(player, events);
                    }

                    @Override
                    public void i0(boolean b, int i) {
                        switch (i) {
                            case 1:
                                // Player is idle
                                try {
                                    progressBar.setVisibility(View.GONE);
                                    bufferingImage.setVisibility(View.GONE);
                                } catch (PlayerActivityIOException e) {

                                }

                                break;

                            case 2:
                                // Player is buffering
                                try {
                                    progressBar.setVisibility(View.VISIBLE);
                                    bufferingImage.setVisibility(View.GONE);
                                } catch (PlayerActivityIOException e) {

                                }

                                break;

                            case 3:
                                // Player is ready to play (either playing or ready to play state)
                                try {
                                    if (b) {
                                        progressBar.setVisibility(View.GONE);
                                        bufferingImage.setVisibility(View.GONE);
                                    } else {
                                        bufferingImage.setVisibility(View.VISIBLE);
                                        progressBar.setVisibility(View.GONE);
                                    }

                                } catch (PlayerActivityIOException e) {

                                }

                                break;

                            case 4:
                                // Playback has ended
                                try {
                                    progressBar.setVisibility(View.GONE);
                                    bufferingImage.setVisibility(View.GONE);
                                } catch (PlayerActivityIOException e) {

                                }

                                break;
                        }
                    }

                    @Override
                    public void j0(x_2 value) {
                        c0_2.d_2.super.j0(value);
                    }

                    @Override
                    public void k(j2.b_2 value) {
                        c0_2.d_2.super.k(value);
                    }

                    @Override
                    public void l0(PlaybackException error) {
                        c0_2.d_2.super.l0(error);
                    }

                    @Override
                    public void m(List list) {
                        c0_2.d_2.super.m(list);
                    }

                    @Override
                    public void m0(boolean b, int i) {
                        c0_2.d_2.super.m0(b, i);
                    }

                    @Override
                    public void p(h2.b0_2 value) {
                        c0_2.d_2.super.p(value);
                    }

                    @Override
                    public void q(y_2 value) {
                        c0_2.d_2.super.q(value);
                    }

                    @Override
                    public void q0(boolean b) {
                        c0_2.d_2.super.q0(b);
                    }

                    @Override
                    public void v(int i) {
                        c0_2.d_2.super.v(i);
                    }
                });

                Uri.parse(mediaUrl1);
                j_2.b_2 httpFactory = new j_2.b_2().e(AppConstants.userAgent).c(true);

                Map<String, String> headers = new HashMap<>();
                if (useCustomHeaders) {
                    key = FirebaseStorage$2.a();
                    headers.put(FirebaseStorage$2.b(-34,
                            key * 4 % key == 0 ? "" : StringDecoder.decode("", 41)), AppConstants.userAgent);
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
                            key * 4 % key != 0 ? StringTable.decode(115, "") : ""), AppConstants.userAgent);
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
                httpFactory.d(headers);

                m2.i_2 dataFactory = new m2.i_2(this, null, httpFactory);
                v_2.c_2 vb2 = new v_2.c_2().i(mediaUrl1);

                int type = o0_2.D0(Uri.parse(mediaUrl1));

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
                if (matched) {
                    key = FirebaseStorage$2.a();
                    vb2.e(FirebaseStorage$2.b(244,
                            key * 4 % key == 0 ? "" : FirebaseStorage$2.b(53, "")));
                }

                androidx.media3.exoplayer.source.i_2 ms = new androidx.media3.exoplayer.source.i_2(this);
                mediaSource = ms.q(dataFactory).d(vb2.a());
                exoPlayer.N(mediaSource);

                exoPlayer.p(true);


                playerView.setUseController(true);


            }

            if (isPaused) {
                setVolume(0);
            }

            ImageButton resizeButton = findViewById(R.id.resizeButton);
            TextView resizeTextView = findViewById(R.id.resizeTextView);

            resizeButton.setOnClickListener(v -> toggleResizeMode(v));
            resizeButton.setOnFocusChangeListener((v, hasFocus) ->
                    applyVisibility(resizeTextView, v, hasFocus));

            if (episodes != null && !episodes.isEmpty()) {
                startPlaybackTimers();
                loadPlaylist();
            }

            if (autoAdvance) {
                Timer resetTime = new Timer();
                resetTime.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            playNext(false);
                        } catch (PlayerActivityIOException e) {

                        }
                    }
                }, 5000L);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
