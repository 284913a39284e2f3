/*
 * A job type whose single method, invokeOnCompletion, takes an ObjectFunction handler.
 */
package unnamed;

public interface CoroutineJob
{
    void invokeOnCompletion(ObjectFunction handler);
}
