/*
 * CompletableFuture whose inherited complete method satisfies CompletableTask.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public class DeferredTask extends CompletableFuture<Object> implements CompletableTask {
}
