package app.catchup;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import model.Channel;
import model.PrefixEntry;
import model.SearchResult;

/** The app's cache of channels the catch-up and channel screens share, by position. */
public class DataCache {

    private static DataCache instance;
    private final Map<Integer, Channel> entries = new LinkedHashMap<>();

    public static DataCache getInstance(Context context, boolean reset) {
        if (instance == null || reset) {
            instance = new DataCache();
        }
        return instance;
    }

    public Map<Integer, Channel> getEntries() {
        return entries;
    }

    // the movie last started from the search screen, with its details
    public PrefixEntry lastMovie;
    public SearchResult lastMovieDetails;

    public void save(PrefixEntry movie, SearchResult details, boolean resume) {
        lastMovie = movie;
        lastMovieDetails = details;
    }

    // buttons: the popup buttons menu (the buttons it shows and its style)
    private final java.util.List<String> popUpButtons = new java.util.ArrayList<>();
    public String popUpStyle;

    /** The menu's buttons as a comma-separated list: where the buttons editor starts when none are saved. */
    public String getDefaultItems() {
        return String.join(",", popUpButtons);
    }

    /** The buttons the popup menu shows from now on. */
    public void updatePopUpButtons(java.util.List<String> buttons, main.AppSettings activity, boolean reset) {
        popUpButtons.clear();
        popUpButtons.addAll(buttons);
    }

    /** The popup menu's style from now on. */
    public void refresh(String style, main.AppSettings activity, boolean reset) {
        popUpStyle = style;
    }

    // the channel whose catch-up address was built last, by programme index
    public void put(int index, Channel channel) {
        entries.put(index, channel);
    }
}
