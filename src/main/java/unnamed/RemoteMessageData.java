/*
 * Wraps a Bundle and offers a Parcelable.Creator that rebuilds the wrapper from a Parcel. The
 * bundle is read with this class's class loader so that custom Parcelable values inside it can be
 * unmarshalled.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class RemoteMessageData {
    public static final Parcelable.Creator<RemoteMessageData> CREATOR = new Parcelable.Creator<RemoteMessageData>() {
        @Override
        public RemoteMessageData createFromParcel(Parcel source) {
            return new RemoteMessageData(source.readBundle(RemoteMessageData.class.getClassLoader()));
        }

        @Override
        public RemoteMessageData[] newArray(int size) {
            return new RemoteMessageData[size];
        }
    };

    public final Bundle bundle;

    public RemoteMessageData(Bundle bundle) {
        this.bundle = bundle;
    }
}
