/*
 * Contract for delivering a result, a success value, or an error with a code, message and details.
 */
package unnamed;

public interface ResultSink {
    void deliver(Object result);

    void success(Object result);

    void error(String code, String message, Object details);
}
