package listeners;

import android.content.pm.PackageInfo;

/** The playback settings as their lists' rows call them back: an external player picked, a catch-up source removed. */
public interface SearchState {

    void onAppSelected(PackageInfo packageInfo);

    void onSourceRemoved(int position);
}
