/*
 * Runs DeferredRunnable against a recording ScheduledTarget to show that its last constructor
 * argument picks which target callback fires, while argument, delay and callback pass through
 * unchanged.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeferredRunnableTest {
    final StringBuilder calls = new StringBuilder();
    final TaskArgument argument = new TaskArgument() {};
    final TaskCallback callback = new TaskCallback() {};
    final ScheduledTarget target = new ScheduledTarget() {
        public void onScheduled(TaskArgument a, long delay, TaskCallback c) { record("scheduled", a, delay, c); }
        public void onDeferred(TaskArgument a, long delay, TaskCallback c) { record("deferred", a, delay, c); }
    };

    /**
     * Asserts the exact argument and callback instances arrived, then appends name and delay so
     * call order compares as one string.
     */
    void record(String name, TaskArgument a, long delay, TaskCallback c) {
        assertSame(argument, a);
        assertSame(callback, c);
        calls.append(name).append(delay).append(' ');
    }

    @Test
    public void kindPicksCall() {
        new DeferredRunnable(target, argument, 5, callback, 0).run();
        // A nonzero last argument (3) routes to onDeferred; zero routes to onScheduled.
        new DeferredRunnable(target, argument, 7, callback, 3).run();
        assertEquals("scheduled5 deferred7 ", calls.toString());
    }
}
