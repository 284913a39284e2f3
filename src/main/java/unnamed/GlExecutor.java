package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the GL thread, through its handler.
 */
public final class GlExecutor implements Executor {
    public final Handler handler;

    public GlExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        // Always queued, never run inline, even when called on the GL thread.
        handler.post(command);
    }
}
