/*
 * Declares a function from one object to another.
 */
package unnamed;

public interface ObjectFunction {
    Object invoke(Object object);
}
