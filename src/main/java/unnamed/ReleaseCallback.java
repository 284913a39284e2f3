/*
 * Callback invoked when a loader has been released.
 */
package unnamed;

public interface ReleaseCallback {
    void onLoaderReleased();
}
