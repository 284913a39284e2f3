/*
 * Exposes a lifecycle that records added observers in a list, in the order they were added,
 * without notifying them of any state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LifecycleHost {
    public final Lifecycle lifecycle = new Lifecycle();

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public static final class Lifecycle {
        public final List<StateObserver> observers = new ArrayList<>();

        public void addObserver(StateObserver observer) {
            observers.add(observer);
        }
    }
}
