/*
 * Holds the HandlerDispatcher given at construction.
 */
package unnamed;

public class RendererComponent {
    public final HandlerDispatcher dispatcher;

    public RendererComponent(HandlerDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
