package yb;

import playlists.Playlist;

/** The groups and channels settings as the hidden-channels list's rows see them: a playlist was picked. */
public interface SettingsContract {

    void onPlaylistSelected(Playlist playlist);
}
