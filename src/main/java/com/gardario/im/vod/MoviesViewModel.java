/*
 * Serves a playlist's entries from a Realm database as LiveData. `load` queries `PrefixEntry` rows
 * when `movies` is true and `SourceEntry` rows otherwise, both matched on `playlistId`. It
 * publishes the results at once and again on each change through a listener. `onCleared` detaches
 * that listener and closes the Realm this view model opened when it was built.
 */
package com.gardario.im.vod;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.dialogs.RealmConfigProvider;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import model.PrefixEntry;
import model.SourceEntry;

/** The movies (or the series) of a playlist, live from the database the playlist loaders fill. */
public class MoviesViewModel extends ViewModel {

    /**
     * Realm instances are bound to the thread that opens them, so `load` and `onCleared` must run
     * on the thread that created this view model.
     */
    private final Realm realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
    private final MutableLiveData<RealmResults<? extends RealmObject>> groups = new MutableLiveData<>();
    private RealmResults<? extends RealmObject> results;

    /** All entries of the playlist in the provider's order; the screen's groups are their categories. */
    public LiveData<RealmResults<? extends RealmObject>> getGroups() {
        return groups;
    }

    public void load(String playlistId, boolean movies) {
        // Drops the previous query's listener, so a playlist left behind can no longer overwrite
        // `groups` after a switch.
        if (results != null) {
            results.removeAllChangeListeners();
        }
        if (movies) {
            RealmResults<PrefixEntry> found = realm.where(PrefixEntry.class).equalTo("playlistId", playlistId).findAll();
            found.addChangeListener(groups::setValue);
            results = found;
        } else {
            RealmResults<SourceEntry> found = realm.where(SourceEntry.class).equalTo("playlistId", playlistId).findAll();
            found.addChangeListener(groups::setValue);
            results = found;
        }
        // Publishes right away, since the change listener only reports later changes.
        groups.setValue(results);
    }

    @Override
    protected void onCleared() {
        if (results != null) {
            results.removeAllChangeListeners();
        }
        realm.close();
    }
}
