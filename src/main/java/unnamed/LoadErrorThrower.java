/*
 * Declares a method that may throw a pending load IOException.
 */
package unnamed;

import java.io.IOException;

public interface LoadErrorThrower {
    void maybeThrowError() throws IOException;
}
