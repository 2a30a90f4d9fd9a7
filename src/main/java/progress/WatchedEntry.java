package progress;

import io.realm.RealmObject;

/** The mark of a movie watched to the end, by its stream url. */
public class WatchedEntry extends RealmObject {

    private String entryUrl;
    private String name;

    public void setEntryUrl(String entryUrl) {
        this.entryUrl = entryUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
