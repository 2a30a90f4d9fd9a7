package main;

import playlists.Playlist;

/** Shows the stored playlists in the main activity: the remembered (or first) one, or the current one again. */
public class PlaylistLoader {

    private final AppSettings activity;

    public PlaylistLoader(AppSettings activity) {
        this.activity = activity;
    }

    public void loadDefault() {
        Playlist saved = activity.realm.where(Playlist.class)
                .equalTo("id", AppSettings.preferences.getString(AppSettings.CURRENT_PLAYLIST_KEY, null)).findFirst();
        activity.selectPlaylist(saved != null ? saved : activity.realm.where(Playlist.class).findFirst(), false);
    }

    /** Shows the current playlist again as stored now; {@code refresh} fetches it from its provider first. */
    public void reload(boolean refresh) {
        Playlist current = AppSettings.currentPlaylist;
        if (current == null) {
            loadDefault();
        } else if (refresh) {
            activity.loadPlaylist(current, true);
        } else {
            activity.selectPlaylist(current, false);
        }
    }
}
