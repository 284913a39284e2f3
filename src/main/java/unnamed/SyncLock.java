package unnamed;

/**
 * A monitor that a writer holds while it updates what readers then wait for.
 */
public final class SyncLock {
}
