/*
 * Runnable that calls a Callable and sends its value or exception to the FutureCompleter held in
 * completerReference.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledFutureHandle implements Runnable {
    public final AtomicReference completerReference = new AtomicReference();
    public final Handler handler;
    private final Callable callable;

    public ScheduledFutureHandle(Handler handler, Callable callable) {
        this.handler = handler;
        this.callable = callable;
    }

    @Override
    public void run() {
        // getAndSet(null) lets only one run take the completer. If none was set, or another run
        // already took it, the callable is not called at all.
        FutureCompleter completer = (FutureCompleter) completerReference.getAndSet(null);
        if (completer != null) {
            try {
                completer.set(callable.call());
            } catch (Exception e) {
                completer.setException(e);
            }
        }
    }
}
