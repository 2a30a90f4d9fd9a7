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

    // search: the movie last started from the search screen, with its details
    public PrefixEntry lastMovie;
    public SearchResult lastMovieDetails;

    public void save(PrefixEntry movie, SearchResult details, boolean resume) {
        lastMovie = movie;
        lastMovieDetails = details;
    }

    // catchup: the channel whose catch-up address was built last, by programme index
    public void put(int index, Channel channel) {
        entries.put(index, channel);
    }
}
