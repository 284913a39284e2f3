/*
 * Owns one ObjectDeque, created together with the buffer, as its queue.
 */
package unnamed;

public final class EventBuffer {
    public final ObjectDeque queue = new ObjectDeque();
}
