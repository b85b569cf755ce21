/*
 * Mutable Parcelable record of one chunk: its task id, chunk index and three file offsets.
 * Progress is derived rather than stored, because getDownloadedBytes subtracts the start from the
 * current offset. Parceling writes two ints then three longs in the same order the Parcel
 * constructor reads them. A field added on one side must therefore be added on the other at the
 * same position.
 */
package char_.long_.do_.int_.if_.download;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Chunk record of a task: which byte range of the file the chunk covers and how far it got.
 * Offsets are absolute file positions; end is exclusive (0 while the length is unknown).
 */
public class CacheSegment implements Parcelable {

    public int id;
    public int index;
    public long startOffset;
    public long currentOffset;
    public long endOffset;

    public CacheSegment(int id, int index, long startOffset, long currentOffset, long endOffset) {
        this.id = id;
        this.index = index;
        this.startOffset = startOffset;
        this.currentOffset = currentOffset;
        this.endOffset = endOffset;
    }

    protected CacheSegment(Parcel in) {
        id = in.readInt();
        index = in.readInt();
        startOffset = in.readLong();
        currentOffset = in.readLong();
        endOffset = in.readLong();
    }

    /** Bytes of this chunk already written. */
    public long getDownloadedBytes() {
        // Example: start 1000 and current 1500 give 500; a segment that has not begun gives 0.
        return currentOffset - startOffset;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(index);
        dest.writeLong(startOffset);
        dest.writeLong(currentOffset);
        dest.writeLong(endOffset);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CacheSegment> CREATOR = new Parcelable.Creator<CacheSegment>() {
        @Override
        public CacheSegment createFromParcel(Parcel in) {
            return new CacheSegment(in);
        }

        @Override
        public CacheSegment[] newArray(int size) {
            return new CacheSegment[size];
        }
    };
}
