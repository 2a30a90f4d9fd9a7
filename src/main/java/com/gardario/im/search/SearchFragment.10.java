package com.gardario.im.search;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.SearchBar;
import com.google.android.material.chip.ChipGroup;
import com.gardario.im.LiveTvFragment;
import com.gardario.im.maxxonline.R;
import com.gardario.im.vod.MoviesFragment;
import crypto.Scrambler;
import io.realm.Realm;
import io.realm.h1_2;
import logging.EventLog;
import main.MainActivity;
import main.MainViewModel;
import model.Channel;
import model.Video;
import observers.ResultObserver;
import playlist.Playlist;
import progress.WatchProgress;
import progress.WatchedEntry;
import strings.StringCodec;
import tasks.TaskHandle;
import text.Decoder;
import util.JsonFiles;
import util.RealmProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchFragment extends Fragment {

    private final String defaultQuery;
    private TaskHandle liveTvPager;
    private TaskHandle disposable;
    private TaskHandle sendDisposable;
    private TaskHandle currentlyPlayingPager;
    private ResultObserver eventHandler;
    private ImageButton backButton;
    private SearchBar searchBar;
    private String lastQuery;
    private String searchKey;
    private MainViewModel viewModel;
    private String fileName;
    private String pendingQuery;
    private String lastSearchText;
    private Realm realm;
    private Video currentItem;
    private TextView channelsSizeTextView;
    private TextView countView;
    private TextView focusedChannelTextView;
    private TextView programsFocusedChannelTextView;
    private TextView statusText;
    private ChipGroup chipGroup;

    @Override
    public void N1() {
        super.N1();
        try {
            searchBar.setSearchQuery("");

            viewModel.vodPlaylist = null;

            viewModel.channels = null;
            viewModel.livePlaylist = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (liveTvPager != null) {
            liveTvPager.cancel();
        }
        if (disposable != null) {
            disposable.cancel();
        }
        if(sendDisposable!= null ){
            sendDisposable.cancel();
        }
        if(currentlyPlayingPager != null){
            currentlyPlayingPager.cancel();
        }
        if (eventHandler != null) {
            eventHandler.dispose();
        }
    }

    public void resetSearch() {
        showSettingsDialog();
    }

    public void loadVideoDetails(Video video_) {
        this.currentItem = video_;
        Playlist playlist = (Playlist) realm.where(Playlist.class).k(Decoder.decode("", 215 + 111), video_.getPlaylistId()).o();
        if (playlist != null) {
            Toast.makeText(n0(), Decoder.decode("", 27), Toast.LENGTH_SHORT).show();
            pendingQuery = playlist.getBaseUrl();
            lastQuery = playlist.getUserName();
            fileName = playlist.getFileName();
            Integer[] arrayOfInt = {video_.getId()};
            searchKey = (pendingQuery + Decoder.decode("", 26) + lastQuery + "" + fileName + "" + video_.getId() + "" + video_.getStreamSuffix());
            if(video_.hasSeries()){
                try {
                    searchKey = video_.getSeries().getKey();
                }catch (Exception e ){
                    e.printStackTrace();
                }
            }
            // URLs already stored for this playlist are left out of the feed list
            List<String> savedUrlsInFeed= new ArrayList<>();
            try {
                if(   new File(n0().getFilesDir()+""+video_.getPlaylistId()+Decoder.decode("", 232)).exists()){
                    JSONObject jsonObject = JsonFiles.readJson(n0().getFilesDir()
                            + ""
                            + video_.getPlaylistId()
                            + Decoder.decode("", 45 + 113));
                    JSONArray jsonArray = jsonObject.optJSONArray(Decoder.decode("", 170));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        savedUrlsInFeed.add(jsonArray.getString(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewModel.loadVodPlaylist(video_.getPlaylistId());
            List<String> currentFeedList = new ArrayList<>();

            for ( String url: ((Playlist) viewModel.getVodPlaylist().f()).getUrls()){
                if(!savedUrlsInFeed.contains(url)){
                    currentFeedList.add(url);
                }
            }
            MoviesFragment.currentIndex=currentFeedList.indexOf(video_.getUrl());
            MoviesFragment.currentExtra= video_.getExtra();
            new ResultLoadTask().execute(arrayOfInt);
        } else {
            Toast.makeText(n0(), Decoder.decode("", 260), Toast.LENGTH_SHORT).show();
        }
    }

    public void setCounterText(int i, int i2) {
        statusText.setText((i + 1) + Scrambler.unscramble(351, "") + i2);
    }

    public void saveEntry(Video video_, String str, boolean z) {
        WatchProgress progress = new WatchProgress();
        progress.setUrl(str);

        Realm defaultRealm = Realm.getInstance(RealmProvider.getConfiguration());

        String feedId = video_.getFeedId();
        if (z) {
            // Reset the stored progress
            progress.setPercent(0);
            progress.setPosition(0L);
            Realm resetRealm = Realm.getInstance(RealmProvider.getConfiguration());
            resetRealm.n1(r -> saveResetProgress(progress, feedId, r));
            resetRealm.close();
        } else {
            // Mark as fully watched
            progress.setPercent(100);
            progress.setPosition(100L);
            try {
                WatchedEntry entry = new WatchedEntry();
                entry.setEntryUrl(str);
                entry.setName("");
                Realm entryRealm = Realm.getInstance(RealmProvider.getConfiguration());
                entryRealm.n1(r -> saveWatchedEntry(feedId, entry, r));
                entryRealm.close();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        defaultRealm.close();
        Realm asyncRealm = Realm.getInstance(RealmProvider.getConfiguration());
        Realm.Transaction transaction = r -> saveProgress(progress, feedId, r);
        asyncRealm.executeTransactionAsync(transaction, () -> closeRealm(asyncRealm));
    }


    public void onQueryChanged(final String query) {
        dispatchSearch();
    }

    public void playChannel(Channel channel, boolean keepOverlayVisible) {

        try {
            if (viewModel.getLivePlaylist().f() != null && ((Playlist) viewModel.getLivePlaylist().f()).isEnabled()) {
                String searchUrl = channel.getStreamUrl();
                MainActivity.playingVod=false;
                MainActivity.playingCatchup=false;
                if (!channel.getCategory().equalsIgnoreCase(
                        ((Playlist) viewModel.getLivePlaylist().f()).getGroupName())) {
                    viewModel
                            .selectGroup(channel.getCategory());
                }
                viewModel.selectUrl(searchUrl);
                int position = 0;
                // Get the position of the channel in the full list
                for (int j = 0; j < ((h1_2) viewModel.getChannels().f()).size(); j++) {
                    if (((Channel) ((h1_2) viewModel.getChannels().f()).get(j)).getName().equalsIgnoreCase(channel.getName())) {
                        position = j;
                        break;
                    }
                }

                LiveTvFragment.selectedChannelIndex = position;
                MainActivity.preferences.edit().putInt(getString(R.string.last_channel), position).apply();
                if (viewModel.currentChannel.f() != null && !searchUrl.equals(viewModel.currentChannel.f().getActiveUrl())) {
                    viewModel.currentUrl = searchUrl;
                    StringBuilder searchId = new StringBuilder();
                    searchId.append(StringCodec.decodeString("", 84, 42));
                    searchId.append(searchUrl);
                    EventLog.log(searchId.toString());
                    Realm visitRealm = Realm.getInstance(RealmProvider.getConfiguration());
                    visitRealm.n1(r -> saveChannelVisit(searchUrl, r));
                    visitRealm.close();
                }

                    ((MainActivity) h0()).startChannel(
                            channel,
                            position,
                            false,
                            false,
                            null,
                            null,
                            false,
                            false,
                            false,
                            false
                    );
                if (keepOverlayVisible) {
                    ((MainActivity) h0()).navHost.navigate(SearchDirections.toHome());
                    new Handler(Looper.getMainLooper())
                            .postDelayed(() -> {
                                resetHostNavigation();
                            }, 1600L);

                    backButton.requestFocus();
                }
                return;
            }
            Toast.makeText(n0(), StringCodec.decodeString("", 10 + 40, 3), Toast.LENGTH_SHORT).show();
        }
        catch (SearchFragment$ParseException e){}
    }

    public void updateItemViews(Channel channel, boolean isFocused, int position, int totalSize) {
        focusedChannelTextView.setText(isFocused ? (StringCodec.decodeString("", 312, 68)+channel.getName()) : "");
        focusedChannelTextView.setSelected(isFocused);
        programsFocusedChannelTextView.setText(isFocused ? (StringCodec.decodeString("", 2205, 120)+channel.getName()) : "");
        programsFocusedChannelTextView.setSelected(isFocused);
        channelsSizeTextView.setText((position + 1) + StringCodec.decodeString("", 1035, 93) + totalSize);
        countView.setText(position + 1 + StringCodec.decodeString("", 6, 36) + totalSize);

    }
}
