package model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A channel's lock record: the channel's id and the four digits of its code (stored as name, logo URL, episode URL, position). */
public class FavoriteEntity extends RealmObject {

    @PrimaryKey
    private String id;
    private String name;
    private String logoUrl;
    private String episodeUrl;
    private String position;

    public FavoriteEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getEpisodeUrl() {
        return episodeUrl;
    }

    public void setEpisodeUrl(String episodeUrl) {
        this.episodeUrl = episodeUrl;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
