/*
 * Rebuilds a MultiStringParcelable from one block of tagged fields. Up to 14 strings are read by
 * id into positions 0 through 13.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back what ParcelWriter wrote; kind 25 makes a MultiStringParcelable.
 */
public final class ParcelableCreator implements Parcelable.Creator<MultiStringParcelable> {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public MultiStringParcelable createFromParcel(Parcel parcel) {
        // Skips the outer block's tag int; its length int comes next.
        parcel.readInt();
        // The length counts the bytes after itself, so end is the offset just past the block.
        int end = parcel.readInt() + parcel.dataPosition();
        // Any field absent from the parcel stays null.
        String[] parts = new String[14];
        while (parcel.dataPosition() < end) {
            // Only the low 16 bits hold the field id, which drops the 0xFFFF0000 marker.
            int id = parcel.readInt() & 0xFFFF;
            int next = parcel.readInt() + parcel.dataPosition();
            // Ids it does not know are skipped over by their length.
            if (id >= 1 && id <= 14) {
                parts[id - 1] = parcel.readString();
            }
            // Jumping to next keeps the reader aligned even when readString consumed a different
            // number of bytes.
            parcel.setDataPosition(next);
        }
        // Leaves the parcel positioned just past this block for whatever follows.
        parcel.setDataPosition(end);
        return new MultiStringParcelable(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5], parts[6],
                parts[7], parts[8], parts[9], parts[10], parts[11], parts[12], parts[13]);
    }

    @Override
    public MultiStringParcelable[] newArray(int size) {
        return new MultiStringParcelable[size];
    }
}
