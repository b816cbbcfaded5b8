package de.garderel.cordova.plugin.notification;

import android.content.Context;
import android.content.Intent;

/**
 * Builds a Notification from the extras of a trigger intent: id, title and text.
 */
public class Builder {

    private final Context context;
    private final Intent intent;

    public Builder(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public Notification build() {
        return new Notification(context, intent.getIntExtra("id", 0),
                intent.getStringExtra("title"), intent.getStringExtra("text"));
    }
}
