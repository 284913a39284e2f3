/*
 * Bundles a color state list with the configuration and theme it was resolved under, keeping only
 * the theme's hash.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ColorStateHolder {
    public final ColorStateList colorStateList;
    public final Configuration configuration;
    public final int themeHash;

    public ColorStateHolder(ColorStateList colorStateList,
                     Configuration configuration,
                     Resources.Theme theme) {
        this.colorStateList = colorStateList;
        this.configuration = configuration;
        // A null theme gives 0.
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
