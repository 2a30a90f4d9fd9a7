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
    private String username;
    private String password;
    private String mac;
    private String serialNumber;
    private String m3uUrl;
    private String epgUrl;
    private boolean xtream;
    private boolean stalker;
    private boolean ignoreVod;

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

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    /** The name the user gave it, shown as its title. */
    public String getName() {
        return title;
    }

    public void setName(String name) {
        this.title = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getM3uUrl() {
        return m3uUrl;
    }

    public void setM3uUrl(String m3uUrl) {
        this.m3uUrl = m3uUrl;
    }

    public String getEpgUrl() {
        return epgUrl;
    }

    public void setEpgUrl(String epgUrl) {
        this.epgUrl = epgUrl;
    }

    public boolean isXtream() {
        return xtream;
    }

    public void setXtream(boolean xtream) {
        this.xtream = xtream;
    }

    public boolean isStalker() {
        return stalker;
    }

    public void setStalker(boolean stalker) {
        this.stalker = stalker;
    }

    public boolean isIgnoreVod() {
        return ignoreVod;
    }

    public void setIgnoreVod(boolean ignoreVod) {
        this.ignoreVod = ignoreVod;
    }

    // an extra EPG source added in the EPG settings is stored as an active Playlist row
    private boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }

    // data: a movies and series portal taken over from the VOD sources (DataExporter.exportEntries)
    private String host;
    private boolean enabled;
    private java.util.Date updatedAt;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setUpdatedAt(java.util.Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /** Its channels are stored (it has been loaded from its provider), so it can be shown. */
    public boolean isAvailable() {
        return !groups.isEmpty();
    }

    // Sports
    private String lastChannelId;

    /** The channel last played from this playlist (its stream id). */
    public String getStreamId() {
        return lastChannelId;
    }

    public void setChannelId(String channelId) {
        this.lastChannelId = channelId;
    }

    // groups: a movies and series source of the VOD settings (MenuController) that was saved from a server
    private boolean saved;

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public boolean isStored() {
        return saved;
    }
}
