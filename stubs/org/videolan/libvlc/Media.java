/* Stand-in for libVLC's org.videolan.libvlc.Media (the real one loads a native library a JVM can't):
   a media address and its options (":name=value"), among them the stream output (":sout=...dst=FILE..."). */
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Media {

    final LibVLC libVlc;
    final Uri uri;
    final List<String> options = new ArrayList<>();

    public Media(LibVLC libVlc, Uri uri) {
        this.libVlc = libVlc;
        this.uri = uri;
    }

    public void addOption(String option) {
        options.add(option);
    }

    public void release() {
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
