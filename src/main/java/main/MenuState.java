package main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.dialogs.RealmConfigProvider;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import model.Channel;
import playlists.Playlist;

/**
 * The state the main activity shares with its screens: the current playlist, its channels
 * (all, or those of the selected group) and the list of playlists, live from Realm.
 */
public class MenuState extends ViewModel {

    private final Realm realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
    public final MutableLiveData<Playlist> playlist = new MutableLiveData<>();
    private final MutableLiveData<RealmResults<Channel>> channels = new MutableLiveData<>();
    private MutableLiveData<RealmResults<Playlist>> playlists;
    private RealmResults<Channel> channelResults;
    public String playlistId;
    public String selectedGroup;
    public String currentGroup;
    public String section;
    public Channel currentChannel;

    public LiveData<RealmResults<Playlist>> getPlaylists() {
        if (playlists == null) {
            playlists = live(realm.where(Playlist.class).findAll());
        }
        return playlists;
    }

    public LiveData<Playlist> getCurrentPlaylist() {
        return playlist;
    }

    public LiveData<RealmResults<Channel>> getChannels() {
        return channels;
    }

    public void selectPlaylist(String id) {
        playlistId = id;
        selectedGroup = null;
        playlist.setValue(realm.where(Playlist.class).equalTo("id", id).findFirst());
        loadChannels();
    }

    public void selectGroup(String group) {
        selectedGroup = group;
        loadChannels();
    }

    private void loadChannels() {
        RealmQuery<Channel> query = realm.where(Channel.class).equalTo("playlistId", playlistId);
        if (selectedGroup != null) {
            query.equalTo("group", selectedGroup);
        }
        if (channelResults != null) {
            channelResults.removeAllChangeListeners();
        }
        channelResults = query.findAll();
        channels.setValue(channelResults);
        channelResults.addChangeListener(channels::setValue);
    }

    private static <T> MutableLiveData<RealmResults<T>> live(RealmResults<T> results) {
        MutableLiveData<RealmResults<T>> data = new MutableLiveData<>(results);
        results.addChangeListener(data::setValue);
        return data;
    }

    @Override
    protected void onCleared() {
        realm.close();
    }

    // what another screen hands the search screen (mode, type and the query as keywords, text
    // or keyword), the menu it came from, the movies playlist of a result and the channel url played
    public String mode = "";
    public String type = "";
    public List<String> keywords;
    public String text;
    public String keyword;
    public boolean restricted;
    public String selectedMenu = "";
    public boolean menuChanged;
    public MutableLiveData<Playlist> vodPlaylist;
    public String currentUrl;
    public boolean isBusy;
    public boolean refreshRequested;

    public LiveData<Playlist> getVodPlaylist() {
        if (vodPlaylist == null) {
            vodPlaylist = new MutableLiveData<>();
        }
        return vodPlaylist;
    }

    public void loadVodPlaylist(String id) {
        ((MutableLiveData<Playlist>) getVodPlaylist()).setValue(realm.where(Playlist.class).equalTo("id", id).findFirst());
    }

    public void selectUrl(String url) {
        currentUrl = url;
    }

    // data: the sources menu makes a source the one the home screen shows
    public boolean keepPosition;

    /** Shows the playlist of that name (a source chosen in the sources menu); an unknown name changes nothing. */
    public void setCurrentName(String name) {
        Playlist named = realm.where(Playlist.class).equalTo("title", name).findFirst();
        if (named != null) {
            selectPlaylist(named.getId());
        }
    }

    // Sports
    /** The next screen enters without its forward transition. */
    public boolean skipTransition;
    /** Where the screen shown was reached from. */
    public String navigationKey;
    /** For the channel list screen: a text to search, the names of the channels to list, or a title. */
    public String searchQuery;
    public List<String> pendingChannels;
    public String pendingTitle;
    public String currentChannelId;

    public void setChannelId(String channelId) {
        currentChannelId = channelId;
    }

    // the state the recordings screen reads and writes
    public boolean open;
    public boolean navigatingBack;
}
