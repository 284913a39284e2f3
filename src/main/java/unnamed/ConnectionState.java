/*
 * Mutable slot for the current call object; it starts null.
 */
package unnamed;

public final class ConnectionState {
    public Object activeCall;
}
