/*
 * Builds a fallback notification from message parameters. It ensures a default-importance channel
 * exists, sets the app's icon and the title and body, and pairs the builder with a tag.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.SystemClock;

import com.google.firebase.messaging.FirebaseMessagingService;

public final class NotificationFactory {
    public static DisplayNotification create(FirebaseMessagingService service, NotificationParams params) {
        String channel = "fcm_fallback_notification_channel";
        // Creating a channel whose id already exists does not add a second one, so this can run on
        // every call.
        service.getSystemService(NotificationManager.class).createNotificationChannel(
            new NotificationChannel(channel, "Miscellaneous", NotificationManager.IMPORTANCE_DEFAULT));
        // An icon of 0 means the app declares none, so the platform's default app icon is used.
        int icon = service.getApplicationInfo().icon;
        NotificationBuilder builder = new NotificationBuilder(service, channel);
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_def_app_icon)
            .setContentTitle(params.getString("gcm.n.title"))
            .setContentText(params.getString("gcm.n.body"));
        String tag = params.getString("gcm.n.tag");
        // Without gcm.n.tag, a tag built from uptime milliseconds, such as
        // FCM-Notification:123456, keeps each notification distinct.
        return new DisplayNotification(builder, tag != null ? tag : "FCM-Notification:" + SystemClock.uptimeMillis());
    }
}
