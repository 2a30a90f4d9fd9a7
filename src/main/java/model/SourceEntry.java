/*
 * Stores one playlist series as a Realm object and moves it between Android components as a
 * Parcelable. The constructor fills the identity fields, and setDetails adds the info-panel text.
 * The parcel code writes and reads these fields in one fixed order, so the two sides must change
 * together.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/** A series of a playlist, stored by the playlist loaders; its name is the "suffix" the prefix settings trim. */
public class SourceEntry extends RealmObject implements Parcelable {

    private String id;
    private String playlistId;
    /**
     * Holds the series' name; getSuffix and getTitle both return it, and a value set through
     * setSuffix shows in both.
     */
    private String suffix;
    private String category;
    private String logo;

    public SourceEntry() {
    }

    /**
     * The parameter order differs from the field order, with playlistId first and then id;
     * createFromParcel relies on this order matching what writeToParcel writes.
     */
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

    // the series' position in its category
    private int index;

    public int getIndex() {
        return index;
    }

    // what its info panel shows of the series
    private String description;
    private String cast;
    private String genre;
    private String backdropUrl;

    /** The series' details as the provider lists them (plot, cast, genre, backdrop picture). */
    public void setDetails(String description, String cast, String genre, String backdropUrl) {
        this.description = description;
        this.cast = cast;
        this.genre = genre;
        this.backdropUrl = backdropUrl;
    }

    public String getTitle() {
        return suffix;
    }

    public String getImageUrl() {
        return logo;
    }

    public String getBackdropUrl() {
        return backdropUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getCast() {
        return cast;
    }

    public String getGenre() {
        return genre;
    }

    /**
     * Writes the five constructor values in constructor argument order, then the four detail
     * strings in setDetails order; index is not written, so an entry rebuilt from a parcel has
     * index 0.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(playlistId);
        out.writeString(id);
        out.writeString(suffix);
        out.writeString(category);
        out.writeString(logo);
        out.writeString(description);
        out.writeString(cast);
        out.writeString(genre);
        out.writeString(backdropUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SourceEntry> CREATOR = new Creator<SourceEntry>() {
        @Override
        public SourceEntry createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so each readString lands in the
            // parameter at the same position it was written from.
            SourceEntry entry = new SourceEntry(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
            entry.setDetails(in.readString(), in.readString(), in.readString(), in.readString());
            return entry;
        }

        @Override
        public SourceEntry[] newArray(int size) {
            return new SourceEntry[size];
        }
    };
}
