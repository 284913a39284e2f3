package unnamed;

/**
 * The unit value that a callback returns when it has nothing else to give.
 */
public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    @Override
    public String toString() {
        // Prints as "Unit", the name of the unit value.
        return "Unit";
    }
}
