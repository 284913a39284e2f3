package unnamed;

/**
 * What a step in the foreground keeps: its delegate, the callback that goes on with its result
 * and the path of the photo it took.
 */
public class ForegroundState
{
    /**
     * Held as Object, so each use casts to the type it expects.
     */
    public Object delegate, callback, photoFilePath;

    // The callback supplies the task anew.
    public Object retry()
    {
        return ((ValueSupplier) callback).get();
    }
}
