package model;

import io.realm.RealmObject;

/** A series of a playlist, stored by the playlist loaders; its name is the "suffix" the prefix settings trim. */
public class SourceEntry extends RealmObject {

    private String id;
    private String playlistId;
    private String suffix;
    private String category;
    private String logo;

    public SourceEntry() {
    }

    public SourceEntry(String playlistId, String id, String name, String category, String logo) {
        this.playlistId = playlistId;
        this.id = id;
        this.suffix = name;
        this.category = category;
        this.logo = logo;
    }

    public String getId() {
        return id;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /** The series' category. */
    public String getKey() {
        return category;
    }

    // search: the series' position in its category
    private int index;

    public int getIndex() {
        return index;
    }
}
