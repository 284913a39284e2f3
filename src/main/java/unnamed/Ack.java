/*
 * Ack declares no members; AckHandler.forwardTo takes it as its parameter.
 */
package unnamed;

public interface Ack
{
}
