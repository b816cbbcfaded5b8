package de.garderel.cordova.plugin.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * A local notification of the app, shown through Android's NotificationManager.
 */
public class Notification {

    static final String CHANNEL_ID = "reminders";

    private final Context context;
    private final int id;
    private final String title;
    private final String text;

    Notification(Context context, int id, String title, String text) {
        this.context = context;
        this.id = id;
        this.title = title;
        this.text = text;
    }

    public Context getContext() {
        return context;
    }

    public void show() {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getApplicationInfo().loadLabel(context.getPackageManager()),
                NotificationManager.IMPORTANCE_DEFAULT));

        android.app.Notification notification = new android.app.Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .build();
        manager.notify(id, notification);
    }
}
