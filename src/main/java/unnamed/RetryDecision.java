package unnamed;

/**
 * What a loader does after a load error: type 0 retries, 1 retries counting errors anew, 2 gives up,
 * 3 gives up with a fatal error; a negative delay leaves the retry delay to the loader.
 */
public final class RetryDecision {
    /**
     * One of the types 0 to 3 described above.
     */
    public final int type;
    public final long retryDelayMs;

    public RetryDecision(int type, long retryDelayMs, boolean unused) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
    }
}
