package main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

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

    // recordings: the state the recordings screen reads and writes
    public String mode = "";
    public boolean open;
    public boolean navigatingBack;
}
