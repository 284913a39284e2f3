package unnamed;

import android.os.Parcelable;

/**
 * Base of the parcelables written with ParcelWriter; none of them holds file descriptors.
 */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        // Returns 0 for every subclass unless overridden.
        return 0;
    }
}
