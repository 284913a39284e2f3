/*
 * Declares invoking a named method with arguments and reporting to a callback.
 */
package unnamed;

public interface MethodInvoker {
    void invoke(String method, Object arguments, ResultSink callback);
}
