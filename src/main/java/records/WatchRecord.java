package records;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A movie or episode the player opened (recently watched): its name, stream address and the position it returned. */
public class WatchRecord extends RealmObject {

    @PrimaryKey
    private String url;
    private String channelName;
    private long position;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
