/*
 * EpisodeInfo is an immutable set of display details, eight strings followed by two ints, that
 * travels as a Parcelable. writeToParcel and the Parcel constructor must keep exactly the same
 * field order. Otherwise values land in the wrong fields, for instance a cast list read as a
 * genre.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/** What the player's info panel shows of an episode: its pictures, title, plot, cast, genre and video format. */
public class EpisodeInfo implements Parcelable {

    private final String title;
    private final String description;
    private final String imageUrl;
    private final String coverUrl;
    private final String backdropUrl;
    private final String cast;
    private final String genre;
    private final String codec;
    /**
     * width and height are plain ints, so an info object built without a known format carries
     * whatever numbers the caller passes, such as 0.
     */
    private final int width;
    private final int height;

    public EpisodeInfo(String title, String description, String imageUrl, String coverUrl, String backdropUrl, String cast,
                       String genre, String codec, int width, int height) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.coverUrl = coverUrl;
        this.backdropUrl = backdropUrl;
        this.cast = cast;
        this.genre = genre;
        this.codec = codec;
        this.width = width;
        this.height = height;
    }

    /**
     * Arguments evaluate left to right: the eight readString calls fill title through codec, then
     * the two readInt calls fill width and height, mirroring writeToParcel. Changing the type of
     * one field without changing both sides shifts every later read.
     */
    protected EpisodeInfo(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readInt(), in.readInt());
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getBackdropUrl() {
        return backdropUrl;
    }

    public String getCast() {
        return cast;
    }

    public String getGenre() {
        return genre;
    }

    public String getCodec() {
        return codec;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The write order here defines the wire layout that the Parcel constructor relies on; flags is
     * not used.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(description);
        out.writeString(imageUrl);
        out.writeString(coverUrl);
        out.writeString(backdropUrl);
        out.writeString(cast);
        out.writeString(genre);
        out.writeString(codec);
        out.writeInt(width);
        out.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The static CREATOR field is what Android uses to rebuild EpisodeInfo objects and arrays from
     * a Parcel; newArray only allocates an empty array of the requested size.
     */
    public static final Creator<EpisodeInfo> CREATOR = new Creator<EpisodeInfo>() {
        @Override
        public EpisodeInfo createFromParcel(Parcel in) {
            return new EpisodeInfo(in);
        }

        @Override
        public EpisodeInfo[] newArray(int size) {
            return new EpisodeInfo[size];
        }
    };
}
