package unnamed;

import java.util.Queue;
import java.util.function.Supplier;

/**
 * Kind 9 hands a built request to the camera's capture queue, the holder's secondary, and answers
 * whether the queue took it.
 */
public final class SuspendTask implements Supplier<Object> {
    public final ServiceHolder holder;
    public final BuiltRequest request;
    public final int kind;

    public SuspendTask(ServiceHolder holder, BuiltRequest request, Object continuation, int kind) {
        this.holder = holder;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Answers whether the queue accepted the request. Every kind offers, and secondary must be
        // a Queue.
        return ((Queue<Object>) holder.secondary).offer(request);
    }
}
