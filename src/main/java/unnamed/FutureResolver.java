/*
 * Callback interface that receives a Completer and returns an arbitrary object.
 */
package unnamed;

public interface FutureResolver {
    Object attachCompleter(Completer completer);
}
