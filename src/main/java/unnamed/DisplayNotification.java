/*
 * Immutable pairing of a notification builder with a string tag, both fixed at construction.
 */
package unnamed;

public final class DisplayNotification {
    public final NotificationBuilder builder;
    public final String tag;

    public DisplayNotification(NotificationBuilder builder, String tag) {
        this.builder = builder;
        this.tag = tag;
    }
}
