/* Stand-in for libVLC's org.videolan.libvlc.MediaPlayer (the real one loads a native library a JVM can't):
   the media's video, audio and subtitle tracks and the one chosen of each. */
package org.videolan.libvlc;

public class MediaPlayer {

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
