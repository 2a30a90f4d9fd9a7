/*
 * Channel is a Realm row for one entry of a playlist. Its identity and stream data are fixed by
 * the six-argument constructor. The favourite, lock, EPG, name, hidden and code fields can be
 * changed later through setters. The primary key joins the playlist id and the channel id, so rows
 * stay distinct across playlists.
 */
package model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A live channel (or VOD entry) of a playlist, stored in Realm by the playlist loaders. */
public class Channel extends RealmObject {

    /**
     * Built in the six-argument constructor as playlistId + "/" + channelId; for example, playlist
     * "p1" and channel "42" give "p1/42". The same channel id can therefore appear once in each
     * playlist, while two channels with the same pair collide on this key.
     */
    @PrimaryKey
    private String id;
    private String playlistId;
    private String channelId;
    private String name;
    private String group;
    private String logo;
    private String url;
    private boolean favorite;
    private boolean locked;
    private boolean catchup;
    private boolean vod;
    private ProgramSchedule epg;

    /**
     * Realm builds instances through this empty constructor when it reads rows; every field keeps
     * its Java default until Realm fills it.
     */
    public Channel() {
    }

    /**
     * Only the identity and stream fields are set here: favorite, locked, catchup and vod start
     * false, and epg starts null.
     */
    public Channel(String playlistId, String channelId, String name, String group, String logo, String url) {
        this.id = playlistId + "/" + channelId;
        this.playlistId = playlistId;
        this.channelId = channelId;
        this.name = name;
        this.group = group;
        this.logo = logo;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getName() {
        return name;
    }

    public String getGroup() {
        return group;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * On an object managed by Realm, this and the other setters must run inside a write
     * transaction; the new value is then stored with the row.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean hasCatchup() {
        return catchup;
    }

    public boolean isVod() {
        return vod;
    }

    /**
     * Null until setEpg is called, so callers need to handle a channel without a schedule.
     */
    public ProgramSchedule getEpg() {
        return epg;
    }

    public void setEpg(ProgramSchedule epg) {
        this.epg = epg;
    }

    // the channel's lock code, one digit a field
    private String channelCode;
    private String categoryCode;
    private String tempCategoryCode;
    private String subCode;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getTempCategoryCode() {
        return tempCategoryCode;
    }

    public void setTempCategoryCode(String tempCategoryCode) {
        this.tempCategoryCode = tempCategoryCode;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    // groups: the channels settings strip prefixes from a channel's name and hide or unhide it
    private boolean hidden;

    /**
     * Only the displayed name changes; the id built from channelId stays the same, so the row
     * keeps its key.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    // whether the provider keeps the channel's past programmes (Xtream tv_archive)
    public void setCatchup(boolean catchup) {
        this.catchup = catchup;
    }
}
