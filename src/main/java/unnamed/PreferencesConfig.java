package unnamed;

/**
 * Names the shared preferences file that the options are kept in.
 */
public final class PreferencesConfig {
    public static final String PREFERENCES_NAME_KEY = "sharedPreferencesName";

    public static void putName(OptionEditor editor, String name) {
        // Stored under "name", not under PREFERENCES_NAME_KEY.
        editor.put("name", name);
    }
}
