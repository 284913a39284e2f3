package unnamed;

import android.os.Handler;

/**
 * Posts a renderer's events to its listener on the handler's thread; no handler, no events.
 */
public class HandlerDispatcher {
    public final Handler handler;
    /**
     * The listener host whose value the dispatch tasks set.
     */
    public final ListenerHost listenerHost;

    public HandlerDispatcher(Handler handler, ListenerHost listenerHost) {
        this.handler = handler;
        this.listenerHost = listenerHost;
    }
}
