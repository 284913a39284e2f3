/*
 * Keeps an OutcomeReceiver that takes an Object result or a Throwable error, fixed at
 * construction.
 */
package unnamed;

import android.os.OutcomeReceiver;

public final class ErrorForwarder {
    public final OutcomeReceiver<Object, Throwable> handler;

    public ErrorForwarder(OutcomeReceiver<Object, Throwable> handler) {
        this.handler = handler;
    }
}
