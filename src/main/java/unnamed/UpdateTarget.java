/*
 * Applies one update; the tests use a list's add as one.
 */
package unnamed;

public interface UpdateTarget {
    void apply(Update update);
}
