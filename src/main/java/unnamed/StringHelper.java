/*
 * Appends value then suffix to the given builder, changing it, and returns its full text.
 */
package unnamed;

public final class StringHelper {
    public static String appendAndFinish(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
