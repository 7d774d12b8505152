/*
 * Adds notification and instant-app support to the device-info chain: it builds a notification
 * builder and registers a described channel for an activity, and asks the package manager whether
 * the app runs as an instant app.
 */
package app.core;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public class NotificationDeviceInfo extends DisplayDeviceInfo {
    @Override
    public final Notification.Builder createNotificationBuilder(Activity activity) {
        return com.google.firebase.messaging.a_2.c(activity);
    }

    @Override
    public final void createNotificationChannel2(Activity activity, String channelId, String description) {
        NotificationChannel channel = com.google.firebase.messaging.a_2.d(channelId);
        channel.setDescription(description);
        ((NotificationManager) com.google.android.gms.ads.internal.util.a_2.n(activity)).createNotificationChannel(channel);
    }

    @Override
    public final boolean isInstantApp2(Context context) {
        // The no-argument isInstantApp answers for the calling app, so the context argument is not
        // used.
        return MarketUtils.getPackageManager().isInstantApp();
    }
}
