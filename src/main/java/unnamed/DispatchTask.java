/*
 * Holds a dispatcher, a value and a kind; running it writes the value into the dispatcher's
 * listener host. Any value stored there before is replaced.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final HandlerDispatcher dispatcher;
    public final DispatchedValue value;
    public final int kind;

    public DispatchTask(HandlerDispatcher dispatcher, DispatchedValue value, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        dispatcher.listenerHost.value = value;
    }
}
