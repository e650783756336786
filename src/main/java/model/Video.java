/*
 * Holds one catalogue video in memory and carries it between screens as a Parcelable, such as the
 * "video" argument of VideoDetailFragment. writeToParcel and createFromParcel must list the nine
 * fields in the same order and with the same types, because a parcel stores values without names.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video of the catalogue. The constructor takes the fields in the order the catalogue
 * callback reads them from a document. selected and index (the stored position) change as the
 * user picks and reorders.
 */
public final class Video implements Parcelable {
    public final String name;
    public final String description;
    public boolean selected;
    public final String imageUrl;
    public final long id;
    public final String videoRawName;
    /**
     * Rewritten by VideoPickerViewModel.saveVideos to the video's place in the saved list.
     */
    public long index;
    public final long startAt;
    public final long type;

    public Video(String name, String description, boolean selected, String imageUrl, long id,
                 String videoRawName, long index, long startAt, long type) {
        this.name = name;
        this.description = description;
        this.selected = selected;
        this.imageUrl = imageUrl;
        this.id = id;
        this.videoRawName = videoRawName;
        this.index = index;
        this.startAt = startAt;
        this.type = type;
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so each read takes the next value in
            // write order. The int becomes selected, and any non-zero value counts as true.
            return new Video(in.readString(), in.readString(), in.readInt() != 0, in.readString(),
                    in.readLong(), in.readString(), in.readLong(), in.readLong(), in.readLong());
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(description);
        // A boolean is written as 1 or 0 because it is read back as an int.
        out.writeInt(selected ? 1 : 0);
        out.writeString(imageUrl);
        out.writeLong(id);
        out.writeString(videoRawName);
        out.writeLong(index);
        out.writeLong(startAt);
        out.writeLong(type);
    }
}
