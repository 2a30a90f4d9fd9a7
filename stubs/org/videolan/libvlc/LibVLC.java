/* Stand-in for libVLC's org.videolan.libvlc.LibVLC (the real one loads a native library a JVM can't):
   the library instance media and players are made from; it keeps its options and the user agent it sends
   with HTTP requests. */
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LibVLC extends VLCObject {

    private final List<String> options;
    String userAgent = "LibVLC";

    public LibVLC(Context context, List<String> options) {
        this.options = options == null ? new ArrayList<>() : new ArrayList<>(options);
    }

    public LibVLC(Context context) {
        this(context, null);
    }

    public void setUserAgent(String name, String http) {
        userAgent = http;
    }

    public List<String> getOptions() {
        checkAlive();
        return options;
    }
}
