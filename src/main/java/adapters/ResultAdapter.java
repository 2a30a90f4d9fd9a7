package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import playback.PlaybackListener;

/**
 * The installed video-player apps of the external-player chooser: the chosen app opens the stream.
 * The mode says who asked: 0 the player (it hands the stream on itself), 1 a detail screen, 2 a series, 4 the settings,
 * 6 the movies screen.
 */
public class ResultAdapter extends TextRowAdapter<PackageInfo> {

    private final String url;
    private final int mode;
    private final Activity activity;

    public ResultAdapter(List<PackageInfo> items, String url, Context context, Activity activity, int mode, Fragment fragment) {
        super(items == null ? new ArrayList<>() : items, context);
        this.url = url;
        this.mode = mode;
        this.activity = activity;
    }

    public int getMode() {
        return mode;
    }

    public void setItems(List<PackageInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    String text(PackageInfo info) {
        return info.applicationInfo.loadLabel(context.getPackageManager()).toString();
    }

    @Override
    void onClick(PackageInfo info, int position) {
        if (activity instanceof PlaybackListener) {
            ((PlaybackListener) activity).launchPlayerPackage(info, url, false);
        } else if (url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*").setPackage(info.packageName);
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
