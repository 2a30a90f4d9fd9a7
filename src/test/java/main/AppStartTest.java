/*
 * A single end-to-end test of app startup. It starts a local IPTV server on the files under
 * stubs/iptvserver/data, has an earlier activity instance load its M3U playlist, and waits for
 * loading to finish. It then resolves the launcher activity through the package manager, launches
 * it with the launcher intent, checks that the playlist name, a clock-like text and a channel name
 * appear, and renders the window to target/screen.png. Native graphics mode makes that drawing
 * produce real pixels.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.playlist.dialog.SourceRepository;
import iptvserver.IptvServer;
import playlists.Playlist;

/**
 * The start: with the stand-in IPTV server running and a playlist loaded from it earlier, launches the launcher
 * activity as Android does, prints the texts on screen and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class AppStartTest {

    @Test
    public void launcherActivityOpensItsScreen() throws Exception {
        // Port 0 takes any free port; getBaseUrl then gives the address actually bound.
        IptvServer server = IptvServer.start(new File("stubs/iptvserver/data"), 0);
        try {
            loadDemoPlaylist(server);
            launch();
        } finally {
            server.stop();
        }
    }

    /** An earlier session of the app: the demo M3U playlist from the stand-in server is loaded and becomes current. */
    private static void loadDemoPlaylist(IptvServer server) {
        // Only created, not resumed, which is enough to call loadPlaylist on it.
        ActivityController<AppSettings> earlier = Robolectric.buildActivity(AppSettings.class).create();
        Playlist playlist = new Playlist();
        playlist.setName("Demo");
        playlist.setM3uUrl(server.getBaseUrl() + "/playlist.m3u");
        earlier.get().loadPlaylist(playlist, true);
        // Pumps the main looper while the repository reports loading, for at most 20000 ms. If
        // loading never ends, the loop gives up and the playlistName assertion in launch fails
        // instead.
        long end = System.currentTimeMillis() + 20000;
        while (SourceRepository.getInstance(earlier.get()).loading && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
        // Destroyed before the launch, so only the launcher activity is live afterwards.
        earlier.destroy();
    }

    private static void launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // A MAIN plus LAUNCHER intent limited to the app's own package, as a home screen would
        // send.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launch, 0);
        // Exactly one launcher activity is expected; its class is loaded by name rather than
        // assumed to be AppSettings.
        assertEquals(1, found.size());
        Class<?> launcher = Class.forName(found.get(0).activityInfo.name);
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) launcher, launch).setup().get();
        ShadowLooper.idleMainLooper();

        // The playlist loaded by the earlier session is current after a fresh launch.
        assertEquals("Demo", AppSettings.playlistName);
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Texts on screen: " + texts);
        // Some text must contain digits, a colon and two more digits, as "9:30" or "21:05" would.
        assertTrue(texts.stream().anyMatch(text -> text.matches(".*\\d+:\\d\\d.*")));
        // A channel name from the server's playlist must be on screen.
        assertTrue(texts.contains("Alpha News"));

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so it needs a completed layout.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        File screen = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(screen)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + screen.getAbsolutePath());
    }

    /**
     * Depth-first walk in child order: a view that is not VISIBLE is skipped with its whole
     * subtree, and each visible TextView with non-empty text, buttons included, adds its text.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
