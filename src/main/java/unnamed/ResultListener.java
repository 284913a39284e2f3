/*
 * Callback that receives either a value on success or an exception on failure.
 */
package unnamed;

public interface ResultListener {
    void onSuccess(Object value);

    void onError(Exception e);
}
