/*
 * Unchecked exception that carries a message and the cause of an encoding failure.
 */
package unnamed;

public class RequestEncodingException extends RuntimeException
{
    public RequestEncodingException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
