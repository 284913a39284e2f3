package unnamed;

import android.os.Parcel;

/**
 * Writes tagged blocks: an int holding 0xFFFF0000 | id, an int holding the block's length, then
 * the block. The length is patched by finishHeader, so a reader can skip a block it does not know.
 */
public final class ParcelWriter {
    public static int beginHeader(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        // Placeholder length; finishHeader overwrites it once the block is written.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishHeader(int headerPosition, Parcel parcel) {
        int end = parcel.dataPosition();
        // The length slot is 4 bytes before the returned position; e.g. header at 100, end 140:
        // writes 40 at 96.
        parcel.setDataPosition(headerPosition - 4);
        parcel.writeInt(end - headerPosition);
        parcel.setDataPosition(end);
    }

    /**
     * A null string is left out; a reader then keeps its field null.
     */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int position = beginHeader(id, parcel);
            parcel.writeString(value);
            finishHeader(position, parcel);
        }
    }
}
