/*
 * The first release closes the device and records success, or the exception thrown, in a future.
 * Because release is synchronized and checks that future first, every later call returns the same
 * future.
 */
package unnamed;

/**
 * A camera open as a session; release closes its device once.
 */
public class CameraUnit extends SessionHandle
{
    public final AutoCloseable device;
    final PendingFuture released = new PendingFuture();

    public CameraUnit(AutoCloseable device)
    {
        this.device = device;
    }

    public synchronized PendingFuture release()
    {
        if (!released.isDone())
        {
            try
            {
                device.close();
                released.complete(null);
            } catch (Exception e)
            {
                // A failed close still marks the future done, so release never attempts the close
                // a second time.
                released.completeExceptionally(e);
            }
        }
        return released;
    }
}
