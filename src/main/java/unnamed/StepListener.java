/*
 * Callback contract that reports a running integer count and, separately, a completion signal.
 */
package unnamed;

public interface StepListener {
    void onStep(int count);

    void onDone();
}
