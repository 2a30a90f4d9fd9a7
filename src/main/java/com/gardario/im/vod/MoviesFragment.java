package com.gardario.im.vod;

import androidx.fragment.app.Fragment;

import playlists.Playlist;

/** The movies and series screen (J22, not built yet): what the Live TV screen and the side drawer read of it. */
public class MoviesFragment extends Fragment {

    public static boolean shown;
    public Playlist selectedItem;
}
