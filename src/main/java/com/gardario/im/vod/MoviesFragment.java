/*
 * Shows a playlist's movies or series. The host activity's playlist triggers a load in the view
 * model, and its Realm results arrive in onEntriesChanged and become the group list. Picking a
 * group fills the entries grid from those same results, and opening a series swaps in a second
 * layout whose seasons are fetched on a background thread and posted back to the main thread.
 * Playback goes through an activity-result launcher, and the position the player returns is
 * written to the URL's watch record. The fields groups, selectedGroup, entries, seasonEpisodes,
 * openSeries and playingUrl carry this state between the callbacks.
 */
package com.gardario.im.vod;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProvider;

import com.gardario.im.maxxonline.R;
import com.google.firebase.storage.FirebaseStorage$2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.vod.adapters.GroupsAdapter;
import app.vod.adapters.SeasonsAdapter;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import jb.GroupSelector;
import logging.Logger;
import main.AppSettings;
import model.Episode;
import model.PrefixEntry;
import model.SourceEntry;
import pb.SeasonSource;
import playlists.Playlist;
import records.WatchRecord;
import strings.StringTable;
import com.gardario.im.players.PlayerActivity;

/**
 * The movies screen, or the series screen: the groups of the current playlist's movies (or series) with an optional
 * Top 10 row, the entries of the chosen group, and for a series its seasons and episodes. Movies and episodes play in
 * the player (com.gardario.im.players.PlayerActivity).
 */
public class MoviesFragment extends Fragment implements GroupSelector {

    /**
     * The argument key newInstance writes and onCreateView reads.
     */
    static final String MOVIE_MODE = "movie_mode";
    private static final int TOP_10_SIZE = 10;
    /**
     * A single daemon thread shared by every instance: season fetches run one at a time in order,
     * and a fetch still running does not keep the process alive.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "series-loader");
        thread.setDaemon(true);
        return thread;
    });

    // The player's picture sizes as the resize dialog lists them; the sixth is the one chosen last
    public static final String RESIZE_OPTION_1 = "Fit";
    public static final String RESIZE_OPTION_2 = "Fill";
    public static final String RESIZE_OPTION_3 = "Zoom";
    public static final String RESIZE_OPTION_4 = "Fixed height";
    public static final String RESIZE_OPTION_5 = "Fixed width";
    public static String RESIZE_OPTION_6 = RESIZE_OPTION_1;

    /**
     * True from onCreateView until onDestroyView.
     */
    public static boolean shown;
    /** The group and the entry the screen opens at (set by search; -1 for none). */
    public static int selectedCategoryIndex = -1;
    /**
     * Used once by onEntriesChanged and then reset to -1 there.
     */
    public static int selectedItemIndex = -1;

    public Playlist selectedItem;
    public boolean isMovieMode = true;
    public boolean movieTop10Hidden;
    public boolean seriesTop10Hidden;
    public List<String> hiddenGroups = new ArrayList<>();
    public MoviesViewModel viewModel;

    private final List<String> groups = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String selectedGroup;
    /**
     * The rows now shown in the entries grid, in grid order; openEntry indexes into this list.
     */
    private List<RealmObject> entries = new ArrayList<>();
    private List<Episode> seasonEpisodes = new ArrayList<>();
    /**
     * The id of the series whose layout is open, or null when none is; showSeasons drops any
     * result fetched for a different id.
     */
    private String openSeries;
    private SourceEntry series;
    private int season;
    private GroupsAdapter groupsAdapter;
    private VerticalGridView groupsGrid;
    private VerticalGridView entriesGrid;
    private VerticalGridView seasonsGrid;
    private VerticalGridView episodesGrid;
    private TextView groupName;
    private TextView seriesName;
    private TextView seriesStatus;
    private View listLayout;
    private View seriesLayout;
    private OnBackPressedCallback closeSeries;
    private ActivityResultLauncher<Intent> playerLauncher;
    /**
     * The URL last handed to the player; onPlayerResult stores the returned position under it,
     * because the result carries no URL.
     */
    private String playingUrl;

    public static MoviesFragment newInstance(boolean movieMode) {
        MoviesFragment fragment = new MoviesFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(MOVIE_MODE, movieMode);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher has to be registered while the fragment is being created; registering it
        // later, at click time, throws.
        playerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPlayerResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        shown = true;
        // With no arguments the screen falls back to movie mode.
        isMovieMode = getArguments() == null || getArguments().getBoolean(MOVIE_MODE, true);
        // Both Top 10 flags default to false, so the Top 10 row shows until a setting hides it.
        movieTop10Hidden = AppSettings.preferences.getBoolean(FirebaseStorage$2.b(217, ""), false);
        seriesTop10Hidden = AppSettings.preferences.getBoolean(FirebaseStorage$2.b(5, ""), false);
        // Copied into a new list, because the set returned by getStringSet must not be changed.
        hiddenGroups = new ArrayList<>(AppSettings.preferences.getStringSet(hiddenGroupsKey(), new HashSet<>()));
        View view = inflater.inflate(R.layout.fragment_movies, container, false);
        ((TextView) view.findViewById(R.id.moviesTitle)).setText(isMovieMode ? R.string.movies_title : R.string.movies_series_title);
        groupsGrid = view.findViewById(R.id.moviesGroupsGridView);
        entriesGrid = view.findViewById(R.id.moviesGridView);
        seasonsGrid = view.findViewById(R.id.seasonsGridView);
        episodesGrid = view.findViewById(R.id.episodesGridView);
        groupName = view.findViewById(R.id.moviesGroupName);
        seriesName = view.findViewById(R.id.seriesName);
        seriesStatus = view.findViewById(R.id.seriesStatusText);
        listLayout = view.findViewById(R.id.moviesListLayout);
        seriesLayout = view.findViewById(R.id.seriesLayout);
        // Plays the first episode of the season shown; with no episodes loaded, playEpisode
        // ignores it.
        view.findViewById(R.id.seriesWatchNow).setOnClickListener(v -> playEpisode(0));
        // Starts disabled and is enabled only while a series is open, so otherwise BACK gets its
        // normal handling.
        closeSeries = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                closeSeries();
            }
        };
        // Tied to the view's lifecycle, so the callback is removed with the view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), closeSeries);
        viewModel = new ViewModelProvider(this).get(MoviesViewModel.class);
        viewModel.getGroups().observe(getViewLifecycleOwner(), this::onEntriesChanged);
        ((AppSettings) requireActivity()).viewModel.playlist.observe(getViewLifecycleOwner(), this::showPlaylist);
        dialogs.DialogFactory.showVodTipsOnce(false, AppSettings.preferences, getContext());
        return view;
    }

    @Override
    public void onDestroyView() {
        shown = false;
        super.onDestroyView();
    }

    /** The current playlist's movies (or series); the loaders store them when they load it. */
    private void showPlaylist(Playlist playlist) {
        selectedItem = playlist;
        // For a null or invalid playlist nothing is loaded and the groups already shown stay.
        if (playlist != null && playlist.isValid()) {
            viewModel.load(playlist.getId(), isMovieMode);
        }
    }

    private void onEntriesChanged(RealmResults<? extends RealmObject> all) {
        // A LinkedHashSet drops repeats and keeps the order of first appearance: categories A, B,
        // A give the groups [A, B].
        Set<String> categories = new LinkedHashSet<>();
        for (RealmObject entry : all) {
            String category = isMovieMode ? ((PrefixEntry) entry).getUrl() : ((SourceEntry) entry).getKey();
            // Entries with a null, empty or hidden category get no group.
            if (category != null && !category.isEmpty() && !hiddenGroups.contains(category)) {
                categories.add(category);
            }
        }
        groups.clear();
        groups.addAll(categories);
        refreshGroups();
        // A pending search selection is applied once, when its group is in range; an entry index
        // of -1 becomes row 0. An out-of-range index is left set and is tried again on the next
        // load.
        if (selectedCategoryIndex >= 0 && selectedCategoryIndex < groups.size()) {
            selectGroup(selectedCategoryIndex);
            entriesGrid.setSelectedPosition(Math.max(selectedItemIndex, 0));
            selectedCategoryIndex = -1;
            selectedItemIndex = -1;
        }
    }

    private boolean top10Shown() {
        return isMovieMode ? !movieTop10Hidden : !seriesTop10Hidden;
    }

    /** The group list again (Top 10 first while it is shown); the group shown stays chosen when it still is listed. */
    public void refreshGroups() {
        // While the Top 10 row is shown it sits at grid row 0, so each group's row is its index
        // plus one.
        List<String> rows = new ArrayList<>();
        if (top10Shown()) {
            rows.add(getString(R.string.top_10));
        }
        rows.addAll(groups);
        groupsAdapter = new GroupsAdapter(rows, -1, requireContext(), this);
        groupsGrid.setAdapter(groupsAdapter);
        showSelectedGroup();
    }

    private void showSelectedGroup() {
        // If there is no chosen group and the Top 10 is shown, index stays -1 and the Top 10
        // opens. If the chosen group is gone, or nothing is chosen and the Top 10 is hidden, the
        // first group opens; with no groups at all, -2 clears the list. Example: groups [A, B]
        // with "C" chosen give index 0, so A.
        int index = selectedGroup == null ? -1 : groups.indexOf(selectedGroup);
        if (index == -1 && (selectedGroup != null || !top10Shown())) {
            index = groups.isEmpty() ? -2 : 0;
        }
        if (index == -2) {
            selectedGroup = null;
            showEntries(new ArrayList<>(), "");
        } else {
            selectGroup(index);
        }
    }

    /** Shows a group's entries: index in the groups, or -1 for the Top 10 (the playlist's first ten). */
    public void selectGroup(int index) {
        // Until the view model has delivered results there is nothing to filter, and the call is
        // ignored.
        RealmResults<? extends RealmObject> all = viewModel.getGroups().getValue();
        if (all == null || index >= groups.size()) {
            return;
        }
        List<RealmObject> chosen = new ArrayList<>();
        // A negative index means the Top 10, marked by a null selectedGroup.
        selectedGroup = index < 0 ? null : groups.get(index);
        for (RealmObject entry : all) {
            String category = isMovieMode ? ((PrefixEntry) entry).getUrl() : ((SourceEntry) entry).getKey();
            // The Top 10 takes the first ten results in load order, whatever their category: out
            // of 25 entries, entries 1 to 10.
            if (selectedGroup == null ? chosen.size() < TOP_10_SIZE : selectedGroup.equals(category)) {
                chosen.add(entry);
            }
        }
        showEntries(chosen, selectedGroup == null ? getString(R.string.top_10) : selectedGroup);
        // Shifts past the Top 10 row: group 2 is row 3 while the Top 10 shows, and the Top 10
        // itself (-1) is row 0.
        groupsAdapter.setSelectedPosition(index + (top10Shown() ? 1 : 0));
    }

    private void showEntries(List<RealmObject> chosen, String title) {
        // Replaced together with the grid's adapter, so a click position always matches this list.
        entries = chosen;
        List<String> titles = new ArrayList<>();
        for (RealmObject entry : chosen) {
            titles.add(isMovieMode ? ((PrefixEntry) entry).getPrefix() : ((SourceEntry) entry).getSuffix());
        }
        groupName.setText(title);
        entriesGrid.setAdapter(new VodRowAdapter(titles, this::openEntry));
        // Changing group also leaves any open series view.
        closeSeries();
    }

    private void openEntry(int position) {
        // Positions outside the current entries are ignored.
        if (position < 0 || position >= entries.size()) {
            return;
        }
        if (isMovieMode) {
            PrefixEntry movie = (PrefixEntry) entries.get(position);
            // A movie passes its own title and no episode, so the movie branch of openMovie runs.
            openMovie(movie.getStreamUrl(), movie.getPrefix(), null);
        } else {
            showSeries((SourceEntry) entries.get(position));
        }
    }

    /** Plays a movie (or an episode) full screen in the player, offering to resume where it was left. */
    public void openMovie(String url, String title, Episode episode) {
        // An entry without a stream URL does not open the player.
        if (url == null || url.isEmpty()) {
            return;
        }
        // The title is the given one, then the episode's title, then null.
        Intent intent = PlayerActivity.intentFor(requireContext(), url, title != null ? title : episode != null ? episode.getTitle() : null,
                true, false);
        if (episode != null) {
            // The season's episode list is copied so a later change of season doesn't alter it.
            // The season passed is 1-based: the first season, position 0, goes as 1.
            PlayerActivity.putEpisodes(intent, new ArrayList<>(seasonEpisodes), seasonEpisodes.indexOf(episode), season + 1, series);
        } else {
            // Looks the movie up again by its stream URL to pass its details; if none matches, the
            // intent carries none.
            PrefixEntry movie = realm().where(PrefixEntry.class).equalTo("streamUrl", url).findFirst();
            if (movie != null) {
                PlayerActivity.putMovie(intent, new SourceEntry(movie.getPlaylistId(), movie.getFeedId(), movie.getPrefix(),
                        movie.getUrl(), movie.getLogo()));
            }
        }
        // The player is offered a resume point only when this URL has a watch record with a
        // position above 0.
        WatchRecord record = realm().where(WatchRecord.class).equalTo("url", url).findFirst();
        if (record != null && record.getPosition() > 0) {
            PlayerActivity.putResume(intent, record.getPosition());
        }
        playingUrl = url;
        playerLauncher.launch(intent);
    }

    /** Back in the player returns the position reached (ExoPlayer's or VLC's): its watch record keeps it. */
    private void onPlayerResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        // The position is read from one extra, then from a second, and is 0 if neither is present.
        long position = data.getLongExtra(StringTable.decode(60, ""), data.getLongExtra(StringTable.decode(88, ""), 0));
        String url = playingUrl;
        realm().executeTransaction(realm -> {
            WatchRecord record = realm.where(WatchRecord.class).equalTo("url", url).findFirst();
            // Only an existing watch record is updated; if there is none, the position is not
            // kept.
            if (record != null) {
                record.setPosition(position);
            }
        });
    }

    private Realm realm() {
        // The Realm belongs to the activity; this fragment only borrows it and never closes it.
        return ((AppSettings) requireActivity()).realm;
    }

    /** Opens a series: its seasons are fetched from the playlist's provider, then the first season's episodes shown. */
    private void showSeries(SourceEntry series) {
        // Set first, so seasons still arriving for a series opened earlier are dropped by
        // showSeasons.
        openSeries = series.getId();
        this.series = series;
        seriesName.setText(series.getSuffix());
        seasonsGrid.setAdapter(null);
        // Empties the episode grid so the previous series' episodes don't show while this one
        // loads.
        onSeasonSelected(new ArrayList<>(), 0);
        seriesStatus.setText(R.string.movies_series_loading);
        seriesStatus.setVisibility(View.VISIBLE);
        listLayout.setVisibility(View.GONE);
        seriesLayout.setVisibility(View.VISIBLE);
        closeSeries.setEnabled(true);
        Playlist playlist = selectedItem;
        // For a null or invalid playlist, or one whose isXtream() is false, an empty season list
        // gives the no-episodes message at once.
        if (playlist == null || !playlist.isValid() || !playlist.isXtream()) {
            // Only an Xtream provider answers for a series' episodes; the loaders keep none for other playlists
            showSeasons(openSeries, new SeasonSource(new ArrayList<>()));
            return;
        }
        // Plain values are copied out on the main thread, because the worker thread must not read
        // the Realm-backed playlist.
        String seriesId = openSeries;
        String url = playlist.getUrl();
        String username = playlist.getUsername();
        String password = playlist.getPassword();
        WORKER.execute(() -> {
            SeasonSource seasons;
            try {
                seasons = SeasonSource.fetchXtream(url, username, password, seriesId);
            } catch (Exception e) {
                Logger.log("Series not loaded: " + e);
                seasons = new SeasonSource(new ArrayList<>());
            }
            SeasonSource found = seasons;
            // Posted back to the main thread, because showSeasons changes views.
            handler.post(() -> showSeasons(seriesId, found));
        });
    }

    private void showSeasons(String seriesId, SeasonSource seasons) {
        // Dropped if the view is gone, or if the user has closed the series or opened another
        // since the fetch began (openSeries is then null or a different id).
        if (getView() == null || !seriesId.equals(openSeries)) {
            return;
        }
        // The status text stays visible and now reads that there are no episodes; no season grid
        // is set.
        if (seasons.getSeasons().isEmpty()) {
            seriesStatus.setText(R.string.movies_no_episodes);
            return;
        }
        seriesStatus.setVisibility(View.GONE);
        seasonsGrid.setAdapter(new SeasonsAdapter(seasons, requireContext(), this, this));
        // The first season's episodes show at once.
        onSeasonSelected(seasons.getSeasons().get(0), 0);
        seasonsGrid.requestFocus();
    }

    @Override
    public void onSeasonSelected(List<Episode> episodes, int position) {
        // The season is kept 0-based here; openMovie adds one.
        seasonEpisodes = episodes;
        season = position;
        List<String> titles = new ArrayList<>();
        for (Episode episode : episodes) {
            // Each row reads "number. title", for example "3. Pilot".
            titles.add(episode.getNumber() + ". " + episode.getTitle());
        }
        episodesGrid.setAdapter(new VodRowAdapter(titles, this::playEpisode));
    }

    private void playEpisode(int position) {
        if (position >= 0 && position < seasonEpisodes.size()) {
            Episode episode = seasonEpisodes.get(position);
            openMovie(episode.getUrl(), null, episode);
        }
    }

    private void closeSeries() {
        // Clearing the id makes any season fetch still running be ignored when it posts back.
        openSeries = null;
        closeSeries.setEnabled(false);
        seriesLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);
    }

    /** Hides the groups (the user's list of hidden groups, kept for the next start). */
    public void hideGroups(List<String> hidden) {
        // The stored set is replaced by exactly this list, so the caller passes the full hidden
        // list.
        AppSettings.preferences.edit().putStringSet(hiddenGroupsKey(), new HashSet<>(hidden)).apply();
        groups.removeAll(hidden);
        groupsAdapter.removeGroups(hidden);
        // The rows after a removed one are still bound to their old positions
        groupsAdapter.notifyItemRangeChanged(0, groupsAdapter.getItemCount());
        // If the chosen group was just hidden, this falls back to the first group left, or to an
        // empty list.
        showSelectedGroup();
    }

    /** A long LEFT on the groups opens the side drawer. */
    public void handleGroupsLongPressLeft() {
        ((AppSettings) requireActivity()).quickMenu.show3();
    }

    private String hiddenGroupsKey() {
        // Separate keys let movies and series hide their groups independently.
        return isMovieMode ? "movies_hidden_groups" : "series_hidden_groups";
    }
}
