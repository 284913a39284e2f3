/*
 * Contract that submits a capture request spec and returns a boolean result.
 */
package unnamed;

public interface RequestSubmitter {
    boolean submit(CaptureRequestSpec spec);
}
