package player.controls;

/** The player's shared state: the picture resize mode (media3 AspectRatioFrameLayout RESIZE_MODE_*) the player applies. */
public class AppManager {

    private static AppManager instance;

    public int resizeMode;

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void setMode(int mode) {
        resizeMode = mode;
    }

    // player2: the settings hub again on its row after a settings dialog; the system bars hidden (immersive)
    public void openMenu(int section, main.AppSettings host, int dialogType) {
        host.openSettingsSection(section);
    }

    public void hideSystemBars(android.app.Activity activity) {
        androidx.core.view.WindowInsetsControllerCompat controller =
                androidx.core.view.WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        controller.setSystemBarsBehavior(androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(androidx.core.view.WindowInsetsCompat.Type.systemBars());
    }

    // the player view the playback settings act on (freeze frame, always-on captions)
    private androidx.media3.ui.PlayerView playerView;

    public androidx.media3.ui.PlayerView getPlayerView() {
        return playerView;
    }

    public void setPlayerView(androidx.media3.ui.PlayerView view) {
        playerView = view;
    }

    /** "Always show CC": the playing stream's captions in the device's language, or naming no language, are shown. */
    public void updateCaptions() {
        if (playerView == null || playerView.getPlayer() == null) {
            return;
        }
        androidx.media3.common.Player player = playerView.getPlayer();
        boolean always = config.BuildConfigFlags.alwaysCaptions;
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setSelectUndeterminedTextLanguage(always)
                .setPreferredTextLanguage(always ? java.util.Locale.getDefault().getLanguage() : null)
                .build());
    }
}
