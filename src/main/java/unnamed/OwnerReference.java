/*
 * Holds a final reference to an owner object.
 */
package unnamed;

public final class OwnerReference {
    public final Object owner;

    public OwnerReference(Object owner) {
        this.owner = owner;
    }
}
