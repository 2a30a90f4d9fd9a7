package records;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A movie or episode the player opened (recently watched): its name and stream address. */
public class WatchRecord extends RealmObject {

    @PrimaryKey
    private String url;
    private String channelName;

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
}
