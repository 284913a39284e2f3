package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceMigration implements Runnable {
    private final Context context;
    private final String name;

    public PreferenceMigration(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    // Values that older versions kept in device-protected storage move into the preferences of the
    // same name, unless those hold the key already.
    @Override
    public void run() {
        SharedPreferences source = context.createDeviceProtectedStorageContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences target = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // When both contexts give the same preferences object, there is nothing to move.
        if (source != target) {
            SharedPreferences.Editor editor = target.edit();
            source.getAll().forEach((key, value) -> {
                // A value the target already holds wins over the migrated one.
                if (!target.contains(key)) {
                    editor.putString(key, (String) value);
                }
            });
            // The target is written before the source is cleared, so a throw while copying leaves
            // the source intact.
            editor.commit();
            source.edit().clear().commit();
        }
    }
}
