/*
 * Receives a load's completion, cancellation or error; the error callback returns a retry decision
 * and is given the running error count.
 */
package unnamed;

import java.io.IOException;

public interface LoadCallback {
    void onLoadCompleted(Loadable loadable);

    void onLoadCanceled(Loadable loadable);

    RetryDecision onLoadError(Loadable loadable, IOException error, int errorCount);
}
