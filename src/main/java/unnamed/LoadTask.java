/*
 * Runs a Loadable on a worker thread and reports the outcome as a message on its looper: 0 for
 * success, 1 for failure and 2 for a scheduled retry. handleMessage passes the outcome to the
 * callback. On an error it asks the callback whether and when to retry, and then resubmits itself
 * to the loader's primary executor. cancel can stop it at any stage. canceled and released are
 * volatile because the worker thread reads them while the looper thread writes them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

/**
 * One load of a loader: runs on the loader's thread and reports on the looper it was given.
 */
public final class LoadTask extends Handler implements Runnable {
    public final ServiceHolder loader;
    public final Loadable loadable;
    public LoadCallback callback;
    public final int minRetryCount;
    public final long startTime;
    public IOException error;
    public int errorCount;
    public volatile boolean canceled;
    public volatile boolean released;
    /**
     * Guarded by this; it is set only while run executes, so that cancel can interrupt the worker.
     */
    public Thread thread;

    public LoadTask(ServiceHolder loader, Looper looper, Loadable loadable, LoadCallback callback, int minRetryCount, long startTime) {
        super(looper);
        this.loader = loader;
        this.loadable = loadable;
        this.callback = callback;
        this.minRetryCount = minRetryCount;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        synchronized (this) {
            thread = Thread.currentThread();
        }
        IOException failure = null;
        try {
            if (!canceled) {
                loadable.load();
            }
        } catch (IOException e) {
            failure = e;
        } catch (RuntimeException e) {
            // Runtime exceptions are wrapped so that every failure reaches the callback as an
            // IOException.
            failure = new IOException(e);
        }
        synchronized (this) {
            thread = null;
            // Clears an interrupt from cancel, so that it does not reach the thread's next task.
            Thread.interrupted();
        }
        // A released task posts nothing, because its callback has already been dropped.
        if (!released) {
            obtainMessage(failure == null ? 0 : 1, failure).sendToTarget();
        }
    }

    public void cancel(boolean released) {
        this.released = released;
        error = null;
        canceled = true;
        // A pending retry message means no load is running, so removing that message is enough;
        // unless the task is released, message 0 is sent so that handleMessage reports the
        // cancellation.
        if (hasMessages(2)) {
            removeMessages(2);
            if (!released) {
                sendEmptyMessage(0);
            }
        } else {
            // Otherwise a load may be running, so it is asked to stop and its thread is
            // interrupted.
            loadable.cancelLoad();
            synchronized (this) {
                if (thread != null) {
                    thread.interrupt();
                }
            }
        }
        // On release the callback hears of the cancellation at once and is then cleared, and the
        // loader stops pointing at this task.
        if (released) {
            loader.secondary = null;
            callback.onLoadCanceled(loadable);
            callback = null;
        }
    }

    @Override
    public void handleMessage(Message message) {
        // After release no message reaches the callback, which is null by then.
        if (released) {
            return;
        }
        // Message 2 is the delayed retry: the load runs again on the loader's executor.
        if (message.what == 2) {
            error = null;
            ((ExecutorService) loader.primary).execute(this);
            return;
        }
        loader.secondary = null;
        // A canceled task reports cancellation whatever the message is, including the 0 that
        // cancel sends.
        if (canceled) {
            callback.onLoadCanceled(loadable);
        } else if (message.what == 0) {
            callback.onLoadCompleted(loadable);
        } else {
            error = (IOException) message.obj;
            errorCount++;
            RetryDecision decision = callback.onLoadError(loadable, error, errorCount);
            // Decision type 3 stores the error on the loader and stops, type 2 stops without a
            // retry, and any other type schedules a retry.
            if (decision.type == 3) {
                loader.tertiary = error;
            } else if (decision.type != 2) {
                if (decision.type == 1) {
                    // Type 1 restarts the count at 1, so the default delay of the next retry is 0.
                    errorCount = 1;
                }
                loader.secondary = this;
                // Without a delay of its own, a retry waits a second per earlier error, 5 at most.
                long delay = decision.retryDelayMs >= 0 ? decision.retryDelayMs : Math.min((errorCount - 1) * 1000, 5000);
                // For example, a third error with no delay of its own waits 2000 ms, and a sixth
                // or later error waits 5000 ms.
                sendEmptyMessageDelayed(2, delay);
            }
        }
    }
}
