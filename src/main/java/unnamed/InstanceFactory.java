/*
 * Creates an object on each call; what kind of object is left to the implementation.
 */
package unnamed;

public interface InstanceFactory
{
    Object createInstance();
}
