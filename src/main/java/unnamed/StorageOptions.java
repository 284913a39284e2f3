/*
 * Immutable storage settings; namespace changes go through copies that keep every other field.
 */
package unnamed;

public final class StorageOptions {
    private final String preferencesName;
    public final String keyPrefix;
    public final String namespace;
    public final boolean resetOnError;

    public StorageOptions(String preferencesName, String keyPrefix, String namespace, boolean resetOnError) {
        this.preferencesName = preferencesName;
        this.keyPrefix = keyPrefix;
        this.namespace = namespace;
        this.resetOnError = resetOnError;
    }

    public String getPreferencesName() {
        // A null name falls back to a fixed default.
        return preferencesName != null ? preferencesName : "FlutterSecureStorage";
    }

    public boolean isNamespaced() {
        return namespace != null;
    }

    public StorageOptions withNamespace(String namespace) {
        // The given namespace replaces the old one; null, as withoutNamespace passes, makes the
        // copy un-namespaced.
        return new StorageOptions(preferencesName, keyPrefix, namespace, resetOnError);
    }

    public StorageOptions withoutNamespace() {
        return withNamespace(null);
    }

    public String keyStoreName() {
        // With a namespace the key-store name gains a colon and the preferences name; without one
        // it is the bare prefix.
        return isNamespaced() ? "FlutterSecureKeyStorage:" + getPreferencesName() : "FlutterSecureKeyStorage";
    }
}
