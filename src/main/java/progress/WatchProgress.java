package progress;

import io.realm.RealmObject;

/** How far a movie was watched: its stream url, the percentage and the position. */
public class WatchProgress extends RealmObject {

    private String url;
    private int percent;
    private long position;

    public void setUrl(String url) {
        this.url = url;
    }

    /** The movie's stream url. */
    public String getQuery() {
        return url;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    /** The position reached. */
    public long getTimestamp() {
        return position;
    }

    /** The percentage watched. */
    public int getSource() {
        return percent;
    }
}
