/*
 * Callback that receives an activity result as a plain object.
 */
package unnamed;

public interface ResultCallback {
    void onActivityResult(Object result);
}
