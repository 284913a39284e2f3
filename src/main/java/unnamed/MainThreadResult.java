/*
 * Forwards each call result to the wrapped CallResult by posting it to the main looper. Results
 * produced on any thread are thus delivered on the main thread in the order posted, and every
 * method returns at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadResult implements CallResult {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CallResult result;

    public MainThreadResult(CallResult result) {
        this.result = result;
    }

    @Override
    public void success(Object value) {
        handler.post(() -> result.success(value));
    }

    @Override
    public void error(String code, String message, Object details) {
        handler.post(() -> result.error(code, message, details));
    }

    @Override
    public void notImplemented() {
        handler.post(result::notImplemented);
    }
}
