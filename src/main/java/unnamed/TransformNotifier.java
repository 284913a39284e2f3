/*
 * When run, hands its stored info to the callback's accept, which stores it on that callback's
 * frame processor.
 */
package unnamed;

public final class TransformNotifier implements Runnable {
    public final TransformationCallback callback;
    public final TransformInfo info;
    public final int kind;

    public TransformNotifier(TransformationCallback callback, TransformInfo info, int kind) {
        this.callback = callback;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.accept(info);
    }
}
