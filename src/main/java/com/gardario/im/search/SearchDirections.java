package com.gardario.im.search;

/** The search screen's way home (a Safe-Args-like direction): the drawer section it opens. */
public class SearchDirections {

    public static int toHome() {
        return PlaylistSummary.LIVE_TV;
    }
}
