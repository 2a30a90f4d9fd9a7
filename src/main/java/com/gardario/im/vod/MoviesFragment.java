package com.gardario.im.vod;

import androidx.fragment.app.Fragment;

import model.Episode;
import playlists.Playlist;

/** The movies and series screen (J22, not built yet): what the Live TV screen and the side drawer read of it. */
public class MoviesFragment extends Fragment {

    public static boolean shown;
    public Playlist selectedItem;

    // dialogs area: the player's picture sizes as the resize dialog lists them; the sixth is the one chosen last
    public static final String RESIZE_OPTION_1 = "Fit";
    public static final String RESIZE_OPTION_2 = "Fill";
    public static final String RESIZE_OPTION_3 = "Zoom";
    public static final String RESIZE_OPTION_4 = "Fixed height";
    public static final String RESIZE_OPTION_5 = "Fixed width";
    public static String RESIZE_OPTION_6 = RESIZE_OPTION_1;

    /** Plays a movie (or an episode) in the player (com.gardario.im.players.PlayerActivity). */
    public void openMovie(String url, String title, Episode episode) {
        startActivity(new android.content.Intent().setClassName(requireContext(), "com.gardario.im.players.PlayerActivity")
                .setData(android.net.Uri.parse(url)));
    }
}
