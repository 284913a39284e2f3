/*
 * A CompletableFuture of Object with no members or behaviour of its own.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public class PendingTask extends CompletableFuture<Object> {
}
