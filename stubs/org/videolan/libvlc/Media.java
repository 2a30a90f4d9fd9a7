/* Stand-in for libVLC's org.videolan.libvlc.Media: a media location with its options (no demuxing here). */
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Media extends VLCObject {

    private final Uri uri;
    private final List<String> options = new ArrayList<>();
    private boolean hwDecoderEnabled;

    public Media(LibVLC libVLC, Uri uri) {
        libVLC.checkAlive();
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public void setHWDecoderEnabled(boolean enabled, boolean force) {
        checkAlive();
        hwDecoderEnabled = enabled;
    }

    public void addOption(String option) {
        checkAlive();
        options.add(option);
    }

    public List<String> getOptions() {
        return options;
    }
}
