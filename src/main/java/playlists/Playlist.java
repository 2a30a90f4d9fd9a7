package playlists;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/** A playlist the user added (M3U URL, Xtream, Stalker portal or local file) and its channel groups. */
public class Playlist extends RealmObject {

    @PrimaryKey
    private String id;
    private String title;
    private String url;
    private boolean local;
    private RealmList<String> groups = new RealmList<>();
    private String lastGroup;

    public Playlist() {
    }

    public Playlist(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLocal() {
        return local;
    }

    public List<String> getGroups() {
        return groups;
    }

    public String getLastGroup() {
        return lastGroup;
    }

    public void setLastGroup(String lastGroup) {
        this.lastGroup = lastGroup;
    }
}
