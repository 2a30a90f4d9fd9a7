package main;

import android.app.Dialog;

import model.Channel;
import model.PrefixEntry;
import model.SourceEntry;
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

    // removing a source (an EPG source of the EPG settings)
    /** Deletes the source with that id and what was loaded from it; the dialog, when given, is dismissed after. */
    public void deleteSource(String id, Dialog dialog, AppSettings host) {
        host.realm.executeTransaction(realm -> {
            realm.where(Channel.class).equalTo("playlistId", id).findAll().deleteAllFromRealm();
            realm.where(PrefixEntry.class).equalTo("playlistId", id).findAll().deleteAllFromRealm();
            realm.where(SourceEntry.class).equalTo("playlistId", id).findAll().deleteAllFromRealm();
            realm.where(Playlist.class).equalTo("id", id).findAll().deleteAllFromRealm();
        });
        if (AppSettings.currentPlaylist != null && !AppSettings.currentPlaylist.isValid()) {
            loadDefault();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
