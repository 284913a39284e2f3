/*
 * Puts string options into a SharedPreferences editor; nothing is saved until the caller commits
 * or applies it.
 */
package unnamed;

import android.content.SharedPreferences;

public final class OptionEditor {
    public final SharedPreferences.Editor editor;

    public OptionEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    public void put(String key, String value) {
        editor.putString(key, value);
    }
}
