/*
 * Fetches the platform NotificationManager for a context by class lookup and returns it typed as
 * Object.
 */
package com.google.android.gms.ads.internal.util;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Outlined getter of the notification service.
 */
public final class a_2 {
    private a_2() {
    }

    public static Object n(Context context) {
        return context.getSystemService(NotificationManager.class);
    }
}
