/*
 * One-method callback that is handed an Ack value through forwardTo.
 */
package unnamed;

public interface AckHandler
{
    void forwardTo(Ack ack);
}
