package com.gardario.im.search;

/** Where the search screen leads (Safe-Args-like directions): each is the drawer section it opens. */
public class PlaylistSummary {

    static final int LIVE_TV = 0;
    static final int MOVIES = 1;

    /** The movies and series screen. */
    public static int actionDefault() {
        return MOVIES;
    }

    /** The movies and series screen, after a change of menu. */
    public static int actionMatched() {
        return MOVIES;
    }

    /** The Live TV screen, after a change of menu. */
    public static int actionFallback() {
        return LIVE_TV;
    }
}
