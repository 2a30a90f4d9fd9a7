package model;

import io.realm.RealmObject;

/** A movie (VOD) of a playlist, stored by the playlist loaders; its name is the "prefix" the prefix settings trim. */
public class PrefixEntry extends RealmObject {

    private Integer id;
    private String playlistId;
    private String prefix;
    private String category;
    private String logo;
    private String streamUrl;
    private String streamSuffix;

    public PrefixEntry() {
    }

    public PrefixEntry(String playlistId, Integer id, String name, String category, String logo, String streamUrl,
                       String streamSuffix) {
        this.playlistId = playlistId;
        this.id = id;
        this.prefix = name;
        this.category = category;
        this.logo = logo;
        this.streamUrl = streamUrl;
        this.streamSuffix = streamSuffix;
    }

    public Integer getId() {
        return id;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public String getLogo() {
        return logo;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getStreamSuffix() {
        return streamSuffix;
    }

    // the watched mark and progress, the series an episode belongs to, and the movie's place in its category
    private boolean favorite;
    private long timestamp;
    private int source;
    private SourceEntry series;
    private int extra;

    /** Marks the movie watched (true) or not. */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /** The position reached in the movie. */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** The percentage of the movie watched. */
    public void setSource(int source) {
        this.source = source;
    }

    public boolean hasSeries() {
        return series != null;
    }

    public SourceEntry getSeries() {
        return series;
    }

    /** The movie's category. */
    public String getUrl() {
        return category;
    }

    /** The movie's position in its category. */
    public int getExtra() {
        return extra;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    /** The key its watch records are kept under. */
    public String getFeedId() {
        return String.valueOf(id);
    }
}
