package com.gardario.im.search;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import app.dialogs.AppUtils;
import app.dialogs.RealmConfigProvider;
import logging.Logger;
import uithread.MainThreadProvider;

import reactive.FilterCallback;
import reactive.ResultSource;
import reactive.ResultStream;
import results.ResultsHolder;
import disposables.Subscription;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import settings.AppSettings;

import codec.StringTable;
import paging.Pager;
import model.Channel;
import model.ProgramSchedule;

import adapters.ChannelAdapter;
import adapters.MovieAdapter;
import adapters.SeriesAdapter;

import cipher.StringDecoder;
import textcodec.TextDecoder;
import background.ThreadProvider;
import keycodec.KeyedDecoder;

public class SearchFragment extends Fragment {

    private View rootView;
    private TextView labelText;
    private HorizontalGridView seriesGrid;
    private TextView channelsSizeTextView;
    private HorizontalGridView liveTvGrid;
    private Pager sendDisposable;
    private HorizontalGridView movieGrid;
    private Pager liveTvPager;
    private Pager favoriteSearches;
    private Pager currentlyPlayingPager;
    private Subscription eventHandler;
    private TextView movieLabel;
    private TextView modeText;
    private TextView statusText;
    private TextView liveTvLabel;
    private TextView countView;
    private TextView currentlyPlayingLabel;
    private HorizontalGridView currentlyPlayingGrid;

    private String currentQuery;
    private String pendingQuery;
    private final String defaultQuery;
    private String pendingQuery2;


    // Finds the channels of the given schedules whose name contains the query and hands copies to the callback.
    private static void filterRealmResults(List<ProgramSchedule> schedules, String query, FilterCallback callback) {
        Realm realm = Realm.getInstance(RealmConfigProvider.getConfig());
        try {
            List channelIds = new ArrayList<>();
            for (ProgramSchedule schedule : schedules) {
                if (!schedule.getChannelId().isEmpty()) {
                    channelIds.add(schedule.getChannelId());
                }
            }
            RealmQuery channelQuery = realm.where(Channel.class);
            int seed = FirebaseStorage$2.a();
            RealmResults channels = channelQuery.in(FirebaseStorage$2.b(3127,
                    seed * 2 % seed != 0
                    ? StringTable.decode(98,
                    "")
                    : ""), Integer.parseInt("") != 0 ? null : (String[]) channelIds.toArray(new String[0])).findAll();
            List filtered = new ArrayList<>();
            for (Channel channel : (RealmResults<Channel>) channels) {
                String name = channel.getName();
                int nameSeed = FirebaseStorage$2.a();
                if (!name.equalsIgnoreCase(FirebaseStorage$2.b(78,
                        nameSeed * 4 % nameSeed == 0 ? ""
                        : TextDecoder.decode("", 97)))
                        && Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE).matcher(name).find()) {
                    filtered.add((Channel) realm.copyFromRealm(channel));
                }
            }
            callback.onResult(filtered);
        } catch (Exception e) {
            e.printStackTrace();
        }
        realm.close();
    }



    private void updateCurrentlyPlayingGrid(String query, Object obj) {
        StringBuilder builder = new StringBuilder();
        int seed = KeyedDecoder.seed();
        String encodedPrefix = seed * 4 % seed != 0 ? FirebaseStorage$2.b(38, "") : "";
        String labelGuard = "";
        int guardValue = Integer.parseInt("");
        String skippedGuard = "";
        String guard;
        int key;
        int step;
        if (guardValue != 0) {
            guard = "";
            key = 1;
            step = 9;
        } else {
            key = 300;
            step = 2;
            guard = "";
        }
        if (step != 0) {
            builder.append(KeyedDecoder.decode(encodedPrefix, key, 81));
            builder.append(query);
            guard = "";
            step = 0;
        } else {
            step += 7;
        }
        int logGuardValue = Integer.parseInt(guard);
        ChannelAdapter channelAdapter = null;
        int nextStep;
        String logMessage;
        if (logGuardValue != 0) {
            nextStep = step + 9;
            logMessage = null;
        } else {
            logMessage = builder.append("").toString();
            nextStep = step + 8;
            guard = "";
        }
        HorizontalGridView grid;
        boolean active;
        if (nextStep != 0) {
            Logger.log(logMessage);
            grid = currentlyPlayingGrid;
            guard = "";
            active = true;
            nextStep = 0;
        } else {
            nextStep += 10;
            grid = null;
            active = false;
        }
        int progressGuardValue = Integer.parseInt(guard);
        int labelStep = 5;
        View root;
        int progressBarId;
        if (progressGuardValue != 0) {
            nextStep += 15;
            root = null;
            progressBarId = 1;
        } else {
            AppUtils.setActive(grid, active);
            root = rootView;
            nextStep += 5;
            progressBarId = R.id.currentlyPlayingProgressBar;
            guard = "";
        }
        View gridView;
        if (nextStep != 0) {
            root.findViewById(progressBarId).setVisibility(View.GONE);
            gridView = currentlyPlayingGrid;
            guard = "";
        } else {
            gridView = null;
        }
        TextView countText;
        StringBuilder countBuilder;
        if (Integer.parseInt(guard) != 0) {
            countText = null;
            countBuilder = null;
        } else {
            gridView.setVisibility(View.VISIBLE);
            countText = countView;
            countBuilder = new StringBuilder();
        }
        int countSeed = KeyedDecoder.seed();
        String encodedCount = countSeed * 3 % countSeed != 0 ? StringDecoder.decode("", 47) : "";
        int countKey;
        int countShift;
        if (Integer.parseInt("") != 0) {
            countKey = 1;
            countShift = 0;
        } else {
            countKey = 158;
            countShift = 76;
        }
        StringBuilder countLine = countBuilder.append(KeyedDecoder.decode(encodedCount, countKey, countShift));
        List results = (List) obj;
        SearchFragment fragment;
        if (Integer.parseInt("") != 0) {
            skippedGuard = "";
            fragment = null;
        } else {
            countText.setText(countLine.append(results.size()).toString());
            labelStep = 13;
            fragment = this;
        }
        TextView label;
        String labelString;
        if (labelStep != 0) {
            label = fragment.currentlyPlayingLabel;
            labelString = getString(R.string.currently_playling_results);
        } else {
            label = null;
            labelString = null;
            labelGuard = skippedGuard;
        }
        if (Integer.parseInt(labelGuard) == 0) {
            label.setText(labelString);
            channelAdapter = new ChannelAdapter((List) obj, h0(), this);
        }
        currentlyPlayingGrid.setNumRows(1);
        if (AppSettings.useGridLayoutManager) {
            currentlyPlayingGrid.setLayoutManager(new GridLayoutManager(n0(), 1, RecyclerView.HORIZONTAL, false));
        }
        currentlyPlayingGrid.setAdapter(channelAdapter);
    }

    private void showLiveTvResults(String str, ResultsHolder holder) {
        StringBuilder builder = new StringBuilder();
        String adapterGuard = "";
        int keyBase;
        int keyOffset;
        int keyExtra;
        if (Integer.parseInt("") != 0) {
            keyBase = 0;
            keyOffset = 0;
            keyExtra = 1;
        } else {
            keyBase = 22;
            keyOffset = 114;
            keyExtra = 136;
        }
        int prefixKey = keyBase + keyExtra + keyOffset;
        int prefixSeed = FirebaseStorage$2.a();
        String prefix = FirebaseStorage$2.b(prefixKey, prefixSeed * 4 % prefixSeed != 0 ? StringDecoder.decode("", 37) : "");
        int guardValue = Integer.parseInt("");
        String skippedGuard = "";
        int gridStep = 14;
        String guard;
        int step;
        if (guardValue != 0) {
            guard = "";
            step = 14;
        } else {
            builder.append(prefix);
            builder.append(str);
            prefix = "";
            step = 6;
            guard = "";
        }
        int labelStep = 15;
        int nextStep;
        if (step != 0) {
            Logger.log(builder.append(prefix).toString());
            guard = "";
            nextStep = 0;
        } else {
            nextStep = step + 15;
        }
        int countGuardValue = Integer.parseInt(guard);
        RecyclerView grid = null;
        TextView countText;
        StringBuilder countBuilder;
        if (countGuardValue != 0) {
            nextStep += 11;
            countText = null;
            countBuilder = null;
        } else {
            countText = channelsSizeTextView;
            countBuilder = new StringBuilder();
            nextStep += 13;
        }
        int countKeyBase;
        int countKeyOffset;
        int countKeyExtra;
        if (nextStep != 0) {
            countKeyBase = 106;
            countKeyOffset = 121;
            countKeyExtra = 15;
        } else {
            countKeyBase = 0;
            countKeyOffset = 1;
            countKeyExtra = 0;
        }
        int countKey = countKeyExtra + (countKeyOffset + countKeyBase);
        int countSeed = FirebaseStorage$2.a();
        String countPrefix = FirebaseStorage$2.b(countKey,
                countSeed * 3 % countSeed != 0
                ? TextDecoder.decode("", 52)
                : "");
        String countGuard;
        int resultCount;
        if (Integer.parseInt("") != 0) {
            countGuard = "";
            resultCount = 1;
        } else {
            countBuilder.append(countPrefix);
            resultCount = ((RealmResults) holder.getResults()).size();
            labelStep = 9;
            countGuard = "";
        }
        int adapterStep;
        if (labelStep != 0) {
            countText.setText(countBuilder.append(resultCount).toString());
            countText = liveTvLabel;
            countGuard = "";
            adapterStep = 0;
        } else {
            adapterStep = labelStep + 14;
        }
        if (Integer.parseInt(countGuard) != 0) {
            adapterStep += 14;
        } else {
            countText.setText(getString(R.string.live_tv_search_results));
            adapterStep += 12;
        }
        ChannelAdapter adapter = adapterStep != 0 ? new ChannelAdapter(holder.getResults(), h0(), this) : null;
        liveTvGrid.setNumRows(1);
        if (AppSettings.useGridLayoutManager) {
            liveTvGrid.setLayoutManager(new GridLayoutManager(n0(), 2, RecyclerView.HORIZONTAL, false));
        }
        View root = this.rootView;
        if (Integer.parseInt("") != 0) {
            skippedGuard = "";
        } else {
            root.findViewById(R.id.liveTvProgressBar).setVisibility(View.GONE);
            gridStep = 3;
        }
        SearchFragment fragment;
        if (gridStep != 0) {
            AppUtils.setActive(liveTvGrid, true);
            fragment = this;
        } else {
            fragment = null;
            adapterGuard = skippedGuard;
        }
        if (Integer.parseInt(adapterGuard) == 0) {
            fragment.liveTvGrid.setVisibility(View.VISIBLE);
            grid = liveTvGrid;
        }
        grid.setAdapter(adapter);
        if (!((RealmResults) holder.getResults()).isEmpty()) {
            liveTvPager.advance();
        }
    }

    private void showMovieResults(ResultsHolder holder) {
        TextView countText = statusText;
        StringBuilder builder = new StringBuilder();
        int seed = TextDecoder.seed();
        String encodedPrefix = seed * 2 % seed == 0 ? ""
                : TextDecoder.decode("",
                35);
        int guardValue = Integer.parseInt("");
        String adapterGuard = "";
        int hideStep = 3;
        SearchFragment fragment = null;
        int step;
        String guard;
        OrderedRealmCollection results;
        if (guardValue != 0) {
            step = 13;
            guard = "";
            results = null;
        } else {
            builder.append(TextDecoder.decode(encodedPrefix, 18));
            results = holder.getResults();
            guard = "";
            step = 3;
        }
        if (step != 0) {
            countText.setText(builder.append(((RealmResults) results).size()).toString());
            guard = "";
            step = 0;
        } else {
            step += 14;
        }
        int gridGuardValue = Integer.parseInt(guard);
        int progressBarId = 1;
        SearchFragment owner;
        if (gridGuardValue != 0) {
            step += 15;
            owner = null;
            adapterGuard = guard;
        } else {
            AppUtils.setActive(movieGrid, true);
            step += 2;
            owner = this;
        }
        TextView label;
        String labelString;
        if (step != 0) {
            label = owner.movieLabel;
            labelString = getString(R.string.movie_search_results);
            adapterGuard = "";
        } else {
            label = null;
            labelString = null;
        }
        MovieAdapter adapter;
        if (Integer.parseInt(adapterGuard) != 0) {
            adapter = null;
        } else {
            label.setText(labelString);
            adapter = new MovieAdapter(holder.getResults(), n0(), this);
        }
        movieGrid.setNumRows(1);
        if (AppSettings.useGridLayoutManager) {
            movieGrid.setLayoutManager(new GridLayoutManager(n0(), 1, RecyclerView.HORIZONTAL, false));
        }
        RecyclerView grid = movieGrid;
        View root;
        if (Integer.parseInt("") != 0) {
            hideStep = 10;
            root = null;
        } else {
            grid.setAdapter(adapter);
            root = rootView;
            progressBarId = R.id.moviesProgressBar;
        }
        if (hideStep != 0) {
            root.findViewById(progressBarId).setVisibility(View.GONE);
            fragment = this;
        }
        fragment.movieGrid.setVisibility(View.VISIBLE);
        if (!((RealmResults) holder.getResults()).isEmpty()) {
            favoriteSearches.advance();
        }
    }

    private void showCurrentlyPlaying(String str, ResultsHolder holder) {
        StringBuilder builder = new StringBuilder();
        int seed = KeyedDecoder.seed();
        String encodedPrefix = seed * 3 % seed == 0 ? "" : StringTable.decode(32, "");
        String logGuard = "";
        int step;
        int key;
        String skippedGuard;
        if (Integer.parseInt("") != 0) {
            step = 9;
            key = 1;
            skippedGuard = "";
        } else {
            key = 150;
            step = 11;
            skippedGuard = "";
        }
        if (step != 0) {
            builder.append(KeyedDecoder.decode(encodedPrefix, key, 16));
            builder.append(str);
        } else {
            logGuard = skippedGuard;
        }
        Logger.log(Integer.parseInt(logGuard) != 0 ? null : builder.append("").toString());
        if (!((RealmResults) holder.getResults()).isEmpty()) {
            loadCurrentlyPlaying(str, holder.getResults());
            currentlyPlayingPager.advance();
        }
    }

    private void showTvShowResults(ResultsHolder holder) {
        TextView countText = labelText;
        StringBuilder builder = new StringBuilder();
        int seed = KeyedDecoder.seed();
        String encodedPrefix = seed * 5 % seed != 0 ? TextDecoder.decode("", 87) : "";
        int guardValue = Integer.parseInt("");
        String adapterGuard = "";
        int progressBarId = 1;
        String guard;
        int key;
        int step;
        if (guardValue != 0) {
            guard = "";
            key = 1;
            step = 5;
        } else {
            key = 136;
            step = 3;
            guard = "";
        }
        SearchFragment fragment = null;
        OrderedRealmCollection results;
        if (step != 0) {
            builder.append(KeyedDecoder.decode(encodedPrefix, key, 16));
            results = holder.getResults();
            guard = "";
            step = 0;
        } else {
            step += 15;
            results = null;
        }
        if (Integer.parseInt(guard) != 0) {
            step += 4;
            adapterGuard = guard;
        } else {
            countText.setText(builder.append(((RealmResults) results).size()).toString());
            step += 11;
        }
        SearchFragment owner;
        if (step != 0) {
            AppUtils.setActive(seriesGrid, true);
            owner = this;
            adapterGuard = "";
            step = 0;
        } else {
            step += 11;
            owner = null;
        }
        TextView label;
        String labelString;
        if (Integer.parseInt(adapterGuard) != 0) {
            step += 5;
            label = null;
            labelString = null;
        } else {
            label = owner.modeText;
            labelString = getString(R.string.tv_shows_search_results);
            step += 2;
        }
        SeriesAdapter adapter;
        if (step != 0) {
            label.setText(labelString);
            adapter = new SeriesAdapter(holder.getResults(), n0(), this);
        } else {
            adapter = null;
        }
        seriesGrid.setNumRows(1);
        if (AppSettings.useGridLayoutManager) {
            seriesGrid.setLayoutManager(new GridLayoutManager(n0(), 1, RecyclerView.HORIZONTAL, false));
        }
        RecyclerView grid = seriesGrid;
        int hideStep;
        View root;
        if (Integer.parseInt("") != 0) {
            hideStep = 6;
            root = null;
        } else {
            grid.setAdapter(adapter);
            root = rootView;
            progressBarId = R.id.seriesProgressBar;
            hideStep = 9;
        }
        if (hideStep != 0) {
            root.findViewById(progressBarId).setVisibility(View.GONE);
            fragment = this;
        }
        fragment.seriesGrid.setVisibility(View.VISIBLE);
        if (!((RealmResults) holder.getResults()).isEmpty()) {
            sendDisposable.advance();
        }
    }

    private void dispatchSearch() {
        try {
            String query = pendingQuery2;
            if (!query.isEmpty()) {
                String searchType = this.currentQuery;
                if (searchType != null) {
                    int i;
                    switch (searchType.hashCode()) {
                        case -1068259517: {
                            int seed = FirebaseStorage$2.a();
                            if (searchType.equals(FirebaseStorage$2.b(262,
                                    seed * 3 % seed != 0 ? FirebaseStorage$2.b(2, "") : ""))) {
                                i = 1;
                                break;
                            }
                            i = -1;
                            break;
                        }
                        case -1001082257: {
                            int seed = FirebaseStorage$2.a();
                            if (searchType.equals(FirebaseStorage$2.b(126,
                                    seed * 5 % seed != 0 ? FirebaseStorage$2.b(54, "") : ""))) {
                                i = 3;
                                break;
                            }
                            i = -1;
                            break;
                        }
                        case -905838985: {
                            int seed = FirebaseStorage$2.a();
                            if (searchType.equals(FirebaseStorage$2.b(272,
                                    seed * 5 % seed != 0 ? StringTable.decode(55, "") : ""))) {
                                i = 2;
                                break;
                            }
                            i = -1;
                            break;
                        }
                        case 184289973: {
                            int seed = FirebaseStorage$2.a();
                            if (searchType.equals(FirebaseStorage$2.b(79,
                                    seed * 5 % seed == 0 ? "" : FirebaseStorage$2.b(61, "")))) {
                                i = 0;
                                break;
                            }
                            i = -1;
                            break;
                        }
                        default:
                            i = -1;
                            break;
                    }
                    switch (i) {
                        case 0:
                            runSearch(query, null);
                            break;
                        case 1:
                            filterResults(query);
                            break;
                        case 2:
                            loadResults(query);
                            break;
                        case 3:
                            searchFor(query);
                            break;
                    }
                }
            }
        } catch (ParseException ignore) {

        }
    }

    private void loadCurrentlyPlaying(String str, List<ProgramSchedule> schedules) {
        View root = this.rootView;
        if (Integer.parseInt("") == 0) {
            root.findViewById(R.id.currentlyPlayingProgressBar).setVisibility(View.VISIBLE);
        }
        currentlyPlayingLabel.setText(getString(R.string.currently_playling_results));

        Subscription disposable = this.eventHandler;
        if (disposable != null) {
            disposable.cancel();
        }
        ResultSource source = callback -> filterRealmResults(schedules, str, callback);
        ResultStream stream = Integer.parseInt("") != 0 ? null
                : ResultStream.create(source).subscribeOn(ThreadProvider.background()).observeOn(MainThreadProvider.mainThread());
        SearchFragment fragment = this;
        this.eventHandler = stream.doOnResult(e -> fragment.updateCurrentlyPlayingGrid(str, e)).subscribe();
    }
}
