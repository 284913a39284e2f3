package unnamed;

import java.util.function.Supplier;

public final class Coroutines {
    // The task never suspends, so running it on this thread gives its result.
    public static Object runBlocking(EmptyContext context, Supplier<Object> task) {
        return task.get();
    }
}
