/*
 * Notification style that shows a large picture. apply wraps the platform builder in a
 * BigPictureStyle and sets the picture only when one is present.
 */
package unnamed;

import android.app.Notification;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

public class PictureStyle extends NotificationCompat.Style {
    public IconCompat picture;
    public IconCompat bigLargeIcon;
    public boolean bigLargeIconSet;

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor builder) {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle(builder.getBuilder());
        if (picture != null) {
            style.bigPicture(picture.toIcon());
        }
        // The flag lets a null bigLargeIcon clear the large icon, which differs from leaving it
        // unset.
        if (bigLargeIconSet) {
            style.bigLargeIcon(bigLargeIcon == null ? null : bigLargeIcon.toIcon());
        }
    }
}
