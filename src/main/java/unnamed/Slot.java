package unnamed;

import android.view.OrientationEventListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The listeners of the device orientation, with their executors, and the last value sent to them.
 */
public class Slot
{
    public final Object lock = new Object();
    public final OrientationEventListener listener;
    /**
     * Keyed by listener, each with the executor it is called on.
     */
    public final Map<Object, Executor> entries = new HashMap<>();
    /**
     * -1 until a value has been sent.
     */
    public int lastValue = -1;

    public Slot(OrientationEventListener listener)
    {
        this.listener = listener;
    }
}
