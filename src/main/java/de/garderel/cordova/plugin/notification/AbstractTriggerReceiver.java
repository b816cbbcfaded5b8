package de.garderel.cordova.plugin.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the trigger broadcast of a scheduled notification, builds the notification from the
 * intent and hands it to onTrigger.
 */
public abstract class AbstractTriggerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Builder builder = new Builder(context, intent);
        Notification notification = buildNotification(builder);

        onTrigger(notification, false);
    }

    abstract public void onTrigger(Notification notification, boolean system);

    abstract public Notification buildNotification(Builder builder);
}
