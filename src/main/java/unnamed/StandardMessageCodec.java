/*
 * Turns a channel value into marshalled Parcel bytes and back, with null passing through both ways
 * as null and no Parcel obtained for it.
 */
package unnamed;

import android.os.Parcel;

import java.nio.ByteBuffer;

/**
 * A channel value (null, boolean, number, string, byte array, list or map) as a marshalled Parcel.
 */
public final class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();

    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        parcel.writeValue(message);
        ByteBuffer encoded = ByteBuffer.wrap(parcel.marshall());
        // marshall hands back its own byte array, so the parcel can be recycled before the buffer
        // is used.
        parcel.recycle();
        return encoded;
    }

    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // Reads every remaining byte, which moves the buffer's position to its limit.
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // Rewinds after unmarshall so readValue starts at the first value.
        parcel.setDataPosition(0);
        Object decoded = parcel.readValue(getClass().getClassLoader());
        parcel.recycle();
        return decoded;
    }
}
