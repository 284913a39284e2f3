/*
 * Throws unless called on the main looper's thread; threads without a looper fail too, since
 * myLooper is null there.
 */
package unnamed;

import android.os.Looper;

public final class Threads {
    public static void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("You must call this method on the main thread");
        }
    }
}
