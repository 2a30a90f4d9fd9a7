/*
 * Episode is an immutable value that crosses component boundaries as a Parcelable. writeToParcel
 * writes the six fields in a fixed order. The Parcel constructor reads them back in that same
 * order through the main constructor.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/** One episode of a series: its stream and where it stands (season, number); handed to the player in a list. */
public class Episode implements Parcelable {

    private final String id;
    private final int number;
    private final String title;
    private final String extension;
    private final String url;
    private final String seasonName;

    public Episode(String id, int number, String title, String extension, String url, String seasonName) {
        this.id = id;
        this.number = number;
        this.title = title;
        this.extension = extension;
        this.url = url;
        this.seasonName = seasonName;
    }

    /**
     * Java evaluates the arguments left to right, so the reads follow id, number, title,
     * extension, url, seasonName, which is the order writeToParcel writes them. Any new field must
     * be added at the same position in both methods.
     */
    protected Episode(Parcel in) {
        this(in.readString(), in.readInt(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    public String getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getExtension() {
        return extension;
    }

    public String getUrl() {
        return url;
    }

    /** The season's name as the provider gives it, or "" when it gives none. */
    public String getSeasonName() {
        return seasonName;
    }

    /**
     * flags is ignored; every field is always written the same way.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeInt(number);
        out.writeString(title);
        out.writeString(extension);
        out.writeString(url);
        out.writeString(seasonName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild Episode objects and typed arrays of
     * them from a Parcel, for example when a list is passed to the player.
     */
    public static final Creator<Episode> CREATOR = new Creator<Episode>() {
        @Override
        public Episode createFromParcel(Parcel in) {
            return new Episode(in);
        }

        @Override
        public Episode[] newArray(int size) {
            return new Episode[size];
        }
    };
}
