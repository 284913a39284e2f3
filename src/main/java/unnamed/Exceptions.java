/*
 * raise never returns normally; it wraps the message and cause in a RuntimeException and throws
 * it.
 */
package unnamed;

public final class Exceptions
{
    public static void raise(String message, Throwable cause)
    {
        throw new RuntimeException(message, cause);
    }
}
