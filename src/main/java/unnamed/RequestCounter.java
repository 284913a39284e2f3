/*
 * Mutable counter whose value numbers each built request.
 */
package unnamed;

public final class RequestCounter {
    public int next;
}
