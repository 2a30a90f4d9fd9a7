/*
 * Builds and posts one notification per call on a fixed channel id.
 */
package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.gardario.im.maxxonline.R;

/** Shows the app's status notifications (downloads, recordings). */
public class NotificationHelper {

    private static final String CHANNEL_ID = "status";
    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public void showNotification(String title, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8 and later a notification needs a channel, and here it is created on
            // each call with the current title as its name.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The id is the current time in milliseconds modulo Integer.MAX_VALUE, so notifications
        // posted at different milliseconds get different ids and stack instead of replacing each
        // other.
        manager.notify((int) (System.currentTimeMillis() % Integer.MAX_VALUE), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notificions)
                .setContentTitle(title)
                .setContentText(text)
                .build());
    }
}
