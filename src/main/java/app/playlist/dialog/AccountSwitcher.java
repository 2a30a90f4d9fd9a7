package app.playlist.dialog;

/** Whoever lists the playlists to switch between, told to list them again when the add dialog closes. */
public interface AccountSwitcher {

    void refresh();
}
