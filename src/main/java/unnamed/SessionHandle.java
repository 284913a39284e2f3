package unnamed;

/**
 * An open session, belonging to its owner.
 */
public class SessionHandle {
    /**
     * Null until an owner is set.
     */
    public RegistryOwner owner;

    public RegistryOwner getOwner() {
        return owner;
    }
}
