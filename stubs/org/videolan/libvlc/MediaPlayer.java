/* Stand-in for libVLC's org.videolan.libvlc.MediaPlayer (the real one loads a native library a JVM can't):
   the media's video, audio and subtitle tracks and the one chosen of each; playing a media whose ":sout"
   option names a file copies the stream at the media's address into that file (as VLC's stream output does). */
package org.videolan.libvlc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class MediaPlayer {

    private Media media;
    private volatile boolean playing;

    public MediaPlayer() {
    }

    public MediaPlayer(LibVLC libVlc) {
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    /** Plays the media; with a stream output to a file, the stream is written to the file on a thread of its own. */
    public void play() {
        playing = true;
        String file = media == null ? null : media.outputFile();
        if (file != null) {
            Media source = media;
            Thread output = new Thread(() -> record(source, new File(file)), "vlc-sout");
            output.setDaemon(true);
            output.start();
        }
    }

    private void record(Media source, File file) {
        try {
            URLConnection connection = new URL(source.uri.toString()).openConnection();
            connection.setRequestProperty("User-Agent", source.libVlc == null ? "LibVLC" : source.libVlc.userAgent);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; playing && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stop() {
        playing = false;
    }

    public void detachViews() {
    }

    public void release() {
        stop();
        media = null;
    }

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

    public static class TrackDescription {
        public final int id;
        public final String name;

        TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
