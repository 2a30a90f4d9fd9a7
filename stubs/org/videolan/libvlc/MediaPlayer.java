/* Stand-in for libVLC's org.videolan.libvlc.MediaPlayer (the real one loads a native library a JVM can't):
   the media's video, audio and subtitle tracks and the one chosen of each. It decodes nothing, but keeps
   what a player keeps: the media, the state (opening, playing, paused, stopped), the playing time on the
   clock, volume, attached views, and sends its events to the listener on the thread it was made on.
   Once released, any further use is an IllegalStateException, as in the real library. */
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.util.DisplayManager;
import org.videolan.libvlc.util.VLCVideoLayout;

public class MediaPlayer extends VLCObject {

    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private EventListener listener;
    private Media media;
    private VLCVideoLayout videoLayout;
    private volatile boolean playing;
    private long time;
    private long playingSince;
    private long length;
    private int volume = 100;

    private TrackDescription[] videoTracks;
    private TrackDescription[] audioTracks;
    private TrackDescription[] spuTracks;
    private int videoTrack = -1;
    private int audioTrack = -1;
    private int spuTrack = -1;

    public TrackDescription[] getVideoTracks() {
        return videoTracks;
    }

    public TrackDescription[] getAudioTracks() {
        return audioTracks;
    }

    public TrackDescription[] getSpuTracks() {
        return spuTracks;
    }

    public int getVideoTrack() {
        return videoTrack;
    }

    public int getAudioTrack() {
        return audioTrack;
    }

    public int getSpuTrack() {
        return spuTrack;
    }

    /**
     * These setters store any index and return true, while libVLC reports whether the native
     * player took the track.
     */
    public boolean setVideoTrack(int index) {
        videoTrack = index;
        return true;
    }

    public boolean setAudioTrack(int index) {
        audioTrack = index;
        return true;
    }

    public boolean setSpuTrack(int index) {
        spuTrack = index;
        return true;
    }

    public MediaPlayer(LibVLC libVLC) {
        libVLC.checkAlive();
    }

    public void setEventListener(EventListener listener) {
        checkAlive();
        this.listener = listener;
    }

    public IVLCVout getVLCVout() {
        checkAlive();
        return () -> videoLayout != null;
    }

    public void attachViews(VLCVideoLayout surfaceFrame, DisplayManager dm, boolean subtitles, boolean textureView) {
        checkAlive();
        videoLayout = surfaceFrame;
    }

    public void detachViews() {
        checkAlive();
        videoLayout = null;
    }

    public void setMedia(Media media) {
        checkAlive();
        media.checkAlive();
        stopClock();
        this.media = media;
        time = 0;
        length = 0;
        videoTracks = null;
        audioTracks = null;
        spuTracks = null;
        send(Event.MediaChanged, 0);
    }

    public Media getMedia() {
        return media;
    }

    /** Opens the media and plays: its tracks (one video, one audio, no subtitles) and a running clock. */
    public void play() {
        checkAlive();
        if (media == null || playing) {
            return;
        }
        if (videoTracks == null) {
            // Opening and Buffering are sent at once and no media is read, while libVLC sends them
            // as it connects and fills its buffer.
            send(Event.Opening, 0);
            videoTracks = new TrackDescription[]{new TrackDescription(-1, "Disable"), new TrackDescription(0, "Track 1")};
            audioTracks = new TrackDescription[]{new TrackDescription(-1, "Disable"), new TrackDescription(1, "Track 1")};
            spuTracks = new TrackDescription[]{new TrackDescription(-1, "Disable")};
            videoTrack = 0;
            audioTrack = 1;
            send(Event.Buffering, 100);
        }
        playing = true;
        playingSince = SystemClock.elapsedRealtime();
        send(Event.Playing, 0);
        String file = media.outputFile();
        if (file != null) {
            Media source = media;
            Thread output = new Thread(() -> record(source, new java.io.File(file)), "vlc-sout");
            output.setDaemon(true);
            output.start();
        }
    }

    // A stream output to a file: the stream at the media's address is written to the file while it plays.
    private void record(Media source, java.io.File file) {
        try {
            java.net.URLConnection connection = new java.net.URL(source.getUri().toString()).openConnection();
            connection.setRequestProperty("User-Agent", source.libVlc.userAgent);
            try (java.io.InputStream in = connection.getInputStream(); java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // The stream is copied byte for byte as it arrives, while libVLC's stream output
                // remuxes or transcodes as the sout chain says.
                for (int n; playing && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        checkAlive();
        if (playing) {
            stopClock();
            send(Event.Paused, 0);
        }
    }

    public void stop() {
        checkAlive();
        stopClock();
        time = 0;
        send(Event.Stopped, 0);
    }

    public boolean isPlaying() {
        checkAlive();
        return playing;
    }

    public long getTime() {
        checkAlive();
        return playing ? time + SystemClock.elapsedRealtime() - playingSince : time;
    }

    /** Length of the media in ms; 0 for a live stream, as here nothing gives it one. */
    public long getLength() {
        checkAlive();
        return length;
    }

    public void setTime(long time) {
        checkAlive();
        this.time = Math.max(0, time);
        playingSince = SystemClock.elapsedRealtime();
        // TimeChanged is sent only on a seek, while libVLC also sends it as playback moves on, and
        // this stub never sends EndReached or EncounteredError.
        send(Event.TimeChanged, this.time);
    }

    public void setPosition(float position) {
        checkAlive();
        // length stays 0, so any position seeks to 0 here, while libVLC seeks to that fraction of
        // the media's length.
        setTime((long) (position * length));
    }

    public int setVolume(int volume) {
        checkAlive();
        this.volume = volume;
        return 0;
    }

    public int getVolume() {
        checkAlive();
        return volume;
    }

    @Override
    public synchronized void release() {
        if (!isReleased()) {
            stopClock();
            listener = null;
            videoLayout = null;
        }
        super.release();
    }

    private void stopClock() {
        if (playing) {
            time += SystemClock.elapsedRealtime() - playingSince;
            playing = false;
        }
    }

    private void send(int type, long arg) {
        EventListener target = listener;
        if (target != null) {
            Event event = new Event(type, arg);
            handler.post(() -> {
                if (listener == target) {
                    target.onEvent(event);
                }
            });
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class Event {
        public static final int MediaChanged = 0x100;
        public static final int Opening = 0x102;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int TimeChanged = 0x10b;

        public final int type;
        private final long arg;

        Event(int type, long arg) {
            this.type = type;
            this.arg = arg;
        }

        public float getBuffering() {
            return arg;
        }

        public long getTimeChanged() {
            return arg;
        }
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
