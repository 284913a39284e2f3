/*
 * Unit of work whose execute returns an object result.
 */
package unnamed;

public interface Task {
    Object execute();
}
