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

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getStreamSuffix() {
        return streamSuffix;
    }

    // movies: the screen groups the movies by category and plays the stream
    /** The movie's category. */
    public String getUrl() {
        return category;
    }

    public String getStreamUrl() {
        return streamUrl;
    }
}
