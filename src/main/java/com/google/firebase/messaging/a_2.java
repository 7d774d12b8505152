/*
 * Builds API 26 notification objects that share CHANNEL_ID: c gives a builder bound to that id,
 * and d gives a channel with the same id at default importance. Notifications from c only appear
 * once the channel from d has been created.
 */
package com.google.firebase.messaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Outlined API 26 notification helpers: the builder and the channel share one channel id.
 */
public final class a_2 {
    /**
     * Changing this one id moves the builder and the channel together.
     */
    public static final String CHANNEL_ID = "app_alerts";

    private a_2() {
    }

    public static Notification.Builder c(Context context) {
        return new Notification.Builder(context, CHANNEL_ID);
    }

    public static NotificationChannel d(String name) {
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
