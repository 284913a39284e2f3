/*
 * Immutable backend name, extras bytes and priority; the extras array is kept by reference, so
 * changes to it show through.
 */
package unnamed;

public final class DeliveryContext {
    public final String backendName;
    public final byte[] extras;
    public final DeliveryPriority priority;

    public DeliveryContext(String backendName, byte[] extras, DeliveryPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
