package history;

import java.util.Date;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A search the user made: its query, the category searched (cpId) and when it was last run. */
public class SearchHistoryEntry extends RealmObject {

    @PrimaryKey
    private String id;
    private String title;
    private String cpId;
    private Date date;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The query text (the title it was saved with). */
    public String getQuery() {
        return title;
    }

    public void setCpId(String cpId) {
        this.cpId = cpId;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
