package playback;

import android.content.pm.PackageInfo;

/** Hands a stream to the external player app chosen in the external-player chooser. */
public interface PlaybackListener {

    void launchPlayerPackage(PackageInfo packageInfo, String url, boolean fromList);
}
