/* Stand-in for libVLC's org.videolan.libvlc.Media: a media location with its options (no demuxing here),
   among them the stream output (":sout=...dst=FILE..."). */
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Media extends VLCObject {

    final LibVLC libVlc;
    private final Uri uri;
    private final List<String> options = new ArrayList<>();
    private boolean hwDecoderEnabled;

    public Media(LibVLC libVLC, Uri uri) {
        libVLC.checkAlive();
        this.libVlc = libVLC;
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

    /** The file a ":sout" option writes the stream to (its dst=), or null when the media plays on screen. */
    String outputFile() {
        for (String option : options) {
            int dst = option.indexOf("dst=");
            if (option.startsWith(":sout=") && dst >= 0) {
                String rest = option.substring(dst + 4);
                int end = rest.length();
                for (char c : new char[]{',', '}'}) {
                    if (rest.indexOf(c) >= 0) {
                        end = Math.min(end, rest.indexOf(c));
                    }
                }
                return rest.substring(0, end);
            }
        }
        return null;
    }
}
