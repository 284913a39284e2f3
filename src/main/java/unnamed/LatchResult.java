/*
 * Counts the latch down once for each outcome of a call, whether success, error or not
 * implemented, so a waiting thread resumes; results and the kind argument are discarded.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class LatchResult implements CallResult {
    private final CountDownLatch latch;

    public LatchResult(int kind, CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void success(Object result) {
        latch.countDown();
    }

    @Override
    public void error(String code, String message, Object details) {
        latch.countDown();
    }

    @Override
    public void notImplemented() {
        latch.countDown();
    }
}
