/*
 * An event time pairs the elapsed realtime in milliseconds with a period id and is built by
 * createEventTime. sendEvent stores that pair under the event id and then hands the action to each
 * listener in the order they were added.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Pair;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Sends player events to its listeners, keeping each event's last time and period.
 */
public class EventCollector {
    public final PeriodTracker periodTracker = new PeriodTracker();
    /**
     * Keyed by event id; a new send for the same id replaces the earlier time pair, so only the
     * latest one is kept.
     */
    public final SparseArray<Pair<Long, PeriodId>> eventTimes = new SparseArray<>();
    public final List<Consumer<EventAction>> listeners = new ArrayList<>();

    public Pair<Long, PeriodId> createEventTime(PeriodId periodId) {
        return Pair.create(SystemClock.elapsedRealtime(), periodId);
    }

    public void sendEvent(Pair<Long, PeriodId> eventTime, int eventId, EventAction action) {
        eventTimes.put(eventId, eventTime);
        // A listener that throws keeps the remaining listeners from getting the action, although
        // the time has already been stored.
        for (Consumer<EventAction> listener : listeners) {
            listener.accept(action);
        }
    }

    public static final class PeriodTracker {
        public PeriodId currentPeriodId;
    }
}
