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
}
