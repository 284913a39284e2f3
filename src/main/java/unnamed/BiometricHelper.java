/*
 * Holds the Context given at construction and nothing else.
 */
package unnamed;

import android.content.Context;

public final class BiometricHelper {
    public final Context context;

    public BiometricHelper(Context context) {
        this.context = context;
    }
}
