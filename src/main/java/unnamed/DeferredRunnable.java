/*
 * Holds a target, an argument, a delay and a callback so that a later run() can pass them on. Kind
 * 0 calls onScheduled, and any other kind calls onDeferred. All fields are final, so each run of
 * one instance makes the same call with the same values.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final ScheduledTarget target;
    public final TaskArgument argument;
    public final long delay;
    public final TaskCallback callback;

    public DeferredRunnable(ScheduledTarget target, TaskArgument argument, long delay, TaskCallback config, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.delay = delay;
        this.callback = config;
    }

    @Override
    public final void run() {
        switch ( this.kind ) {
            case 0:
                this.target.onScheduled(this.argument, this.delay, this.callback);
                return;
            default:
                this.target.onDeferred(this.argument, this.delay, this.callback);
                return;
        }
    }
}
