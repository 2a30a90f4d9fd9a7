/*
 * Each action writes the favourite flag on the matching channel rows in Realm, then updates the
 * caller's in-memory name list. Channels match by name within the playlist whose title equals
 * playlistName; if no playlist has that title, the database stays unchanged but the list still
 * changes.
 */
package utils;

import android.content.Context;

import java.util.List;

import app.dialogs.RealmConfigProvider;
import io.realm.Realm;
import model.Channel;
import playlists.Playlist;

/** Adds channels to and removes them from the favourites: the channel's flag in the database and the list in order. */
public class FavoriteActions {

    public static void add(List<String> favorites, Channel channel, String playlistName, Context context) {
        setFavorite(channel.getName(), playlistName, true);
        // Adding only when absent means repeated adds keep a single entry.
        if (!favorites.contains(channel.getName())) {
            favorites.add(channel.getName());
        }
    }

    public static void remove(List<String> favorites, String name, String playlistName, Context context) {
        setFavorite(name, playlistName, false);
        // List.remove(Object) drops only the first matching name.
        favorites.remove(name);
    }

    private static void setFavorite(String name, String playlistName, boolean favorite) {
        // try-with-resources closes this Realm instance on every path; the transaction inside runs
        // synchronously.
        try (Realm realm = Realm.getInstance(RealmConfigProvider.getConfiguration())) {
            Playlist playlist = realm.where(Playlist.class).equalTo("title", playlistName).findFirst();
            if (playlist != null) {
                // Every channel of that name in the playlist gets the flag; if titles repeat, only
                // the first playlist found is changed.
                realm.executeTransaction(r -> r.where(Channel.class).equalTo("playlistId", playlist.getId())
                        .equalTo("name", name).findAll().setBoolean("favorite", favorite));
            }
        }
    }
}
