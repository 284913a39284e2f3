/*
 * Immutable value holder for three pick options: multiple selection, photo-picker use and an
 * optional limit. equals, hashCode and toString are all derived from these three fields.
 */
package unnamed;

public final class GeneralOptions {
    public final boolean allowMultiple;

    public final boolean usePhotoPicker;

    public final Long limit;

    public GeneralOptions(boolean allowMultiple, boolean usePhotoPicker, Long limit) {
        super();
        this.allowMultiple = allowMultiple;
        this.usePhotoPicker = usePhotoPicker;
        this.limit = limit;
    }

    @Override
    public final boolean equals(Object other) {
        // Null, or any other runtime class, is unequal. The same reference is equal without
        // comparing fields, and otherwise all three fields must match.
        if (other != null) {
            if (!other.getClass().equals(GeneralOptions.class)) {
                return false;
            }
            if (this != other) {
                GeneralOptions otherOptions = (GeneralOptions) other;
                if (!ValueUtils.areEqual(this.allowMultiple, otherOptions.allowMultiple) || !ValueUtils.areEqual(this.usePhotoPicker, otherOptions.usePhotoPicker) || !ValueUtils.areEqual(this.limit, otherOptions.limit)) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the class hash, then folds in each field with multiplier 31, in the
        // same order that equals compares them.
        int classHash = GeneralOptions.class.hashCode();
        return ((classHash * 31 + ValueUtils.hash(this.allowMultiple)) * 31 + ValueUtils.hash(this.usePhotoPicker)) * 31 + ValueUtils.hash(this.limit);
    }

    @Override
    public final String toString() {
        return "GeneralOptions(allowMultiple=" + this.allowMultiple + ", usePhotoPicker=" + this.usePhotoPicker + ", limit=" + this.limit + ")";
    }
}
