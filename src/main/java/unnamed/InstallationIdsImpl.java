/*
 * Locates a JSON file for each persistence key in the app's internal files directory and keeps it
 * in a Persistence holder.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class InstallationIdsImpl
{
    public final Persistence persistence;

    public InstallationIdsImpl(Context context, String persistenceKey)
    {
        // For example, key "main" gives PersistedInstallation.main.json; each different key gives
        // a separate file.
        persistence = new Persistence(new File(context.getFilesDir(), "PersistedInstallation." + persistenceKey + ".json"));
    }

    // Where the installation ID is cached.
    public static final class Persistence
    {
        final File file;

        Persistence(File file)
        {
            this.file = file;
        }

        public File dataFile()
        {
            return file;
        }
    }
}
