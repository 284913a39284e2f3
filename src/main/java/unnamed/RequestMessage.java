/*
 * Wraps one ActionRequest, fixed at construction.
 */
package unnamed;

public final class RequestMessage {
    public final ActionRequest request;

    public RequestMessage(ActionRequest request) {
        this.request = request;
    }
}
