/*
 * Interface without methods; it only names a callback type.
 */
package unnamed;

public interface TaskCallback {
}
