package com.gardario.im.search;

import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.SearchBar;
import com.gardario.im.maxxonline.R;
import app.dialogs.AppUtils;
import app.dialogs.RealmConfigProvider;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import menu.MenuState;

import org.json.JSONArray;
import org.json.JSONObject;
import history.SearchHistoryEntry;
import model.PrefixEntry;
import model.ProgramSchedule;
import grid.SearchGridController;
import playlist.Playlist;

import strings.StringDecoder;
import text.TextDecoder;
import labels.LabelResolver;

public class SearchFragment extends Fragment {
    private SearchBar searchBar;

    private SearchGridController searchModel;

    private MenuState viewModel;
    private lf.b_2 favoriteSearches;
    private lf.b_2 currentlyPlayingPager;

    private Realm realm;
    private String pendingQuery;

    private boolean busy;
    private String pendingQuery2;

    private View rootView;

    private final String tag;

    /**
     * Saves the latest search query term
     */
    private void saveSearchRecord(String title, String cpId) {
        try {
            if (!title.isEmpty()) {

                if (!busy && !viewModel.mode.equalsIgnoreCase(TextDecoder.decode("", 2585))) {
                    // record the search in the history
                    SearchHistoryEntry entry = new SearchHistoryEntry();
                    entry.setTitle(title);
                    entry.setId(title + "" + cpId);
                    entry.setCpId(cpId);
                    entry.setDate(new Date());

                    Realm historyRealm = Realm.getInstance(RealmConfigProvider.getConfiguration());
                    historyRealm.executeTransactionAsync(r -> saveRecord(entry, r),
                            () -> closeRealm2(historyRealm));
                    updateHistoryViews(true);
                }
            }
        } catch (SearchFragment$ParseException ignored) {
        }
    }


    /**
     * Filters the search results according to input text
     */
    private void filterResults(String query) {
        rootView.findViewById(R.id.moviesProgressBar).setVisibility(View.VISIBLE);
        List<String> keys = new ArrayList<>();

        RealmResults<PrefixEntry> results;

        if (searchModel.getPlaylistId().equals(StringDecoder.decode("", 99))) {


            for (Playlist p : searchModel.getPlaylists()) {
                try {
                    File root = new File(n0().getFilesDir() + "" + p.getId() + StringDecoder.decode("", -30));

                    if (root.exists()) {
                        JSONObject jo = AppUtils.readJson(n0().getFilesDir() + "" + p.getId() + StringDecoder.decode("", 54));
                        JSONArray jsonArray = jo.optJSONArray(StringDecoder.decode("", 1827));
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            keys.add(jsonArray.getString(i));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            results = realm
                    .where(PrefixEntry.class)
                    .d(StringDecoder.decode("", 246), query, Case.INSENSITIVE)
                    .x()
                    .r(StringDecoder.decode("", 228), (String[]) keys.toArray(new String[0]))
                    .sort(StringDecoder.decode("", 56), Sort.DESCENDING,
                            StringDecoder.decode("", 675), Sort.ASCENDING)
                    .n();

        } else {
            {

                try {
                    File root = new File(n0().getFilesDir() + "" + searchModel.getPlaylistId() + StringDecoder.decode("", 290));

                    if (root.exists()) {
                        JSONObject jo = AppUtils.readJson(n0().getFilesDir() + "" + searchModel.getPlaylistId() + StringDecoder.decode("", 111));
                        JSONArray jsonArray = jo.optJSONArray(StringDecoder.decode("", 363));
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            keys.add(jsonArray.getString(i));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                results = realm
                        .where(PrefixEntry.class)
                        .k(StringDecoder.decode("", 248), searchModel.getPlaylistId())
                        .d(StringDecoder.decode("", 5), query, Case.INSENSITIVE)
                        .x()
                        .r(StringDecoder.decode("", 206), (String[]) keys.toArray(new String[0]))


                        .sort(StringDecoder.decode("", 222), Sort.DESCENDING,
                                StringDecoder.decode("", 189), Sort.ASCENDING)
                        .n();
            }
        }
        if (favoriteSearches != null) favoriteSearches.b();

        favoriteSearches =
                results
                        .e()
                        .v(yg.a_2.a())
                        .q(kf.b_2.c())
                        .j(this::showMovieResults)
                        .s();
    }

    private void searchFor(String query) {
        try {
            if (query.contains("")) {
                Toast.makeText(n0(), LabelResolver.decode("", 118, 60), Toast.LENGTH_SHORT).show();
                return;
            }
            RealmResults<ProgramSchedule> results;


            if (searchModel.getPlaylistId().equals(LabelResolver.decode("", 186, 102))) {

                results = realm
                        .where(ProgramSchedule.class)
                        .z(new StringBuilder().append(LabelResolver.decode("", 176, 50)).append(query).append("").toString())
                        .n();

            } else {

                results = realm
                        .where(ProgramSchedule.class)
                        .k(LabelResolver.decode("", 30, 113), searchModel.getPlaylistId())
                        .z(LabelResolver.decode("", 741, 94) + query + "")
                        .n();

            }
            if (currentlyPlayingPager != null) currentlyPlayingPager.b();

            currentlyPlayingPager =
                    results
                            .e()
                            .v(yg.a_2.a())
                            .q(kf.b_2.c())
                            .j(item -> showCurrentlyPlaying(query, item))
                            .s();

        } catch (Exception e) {
            Toast.makeText(n0(), LabelResolver.decode("", 40, 10), Toast.LENGTH_SHORT).show();
            pendingQuery2 = "";
            searchBar.setSearchQuery("");
            e.printStackTrace();
        }
    }

}
