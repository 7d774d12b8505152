/*
 * Picks one API-level subclass for the device and shares it as a lazily made singleton, so callers
 * reach version-specific behaviour through the base methods. The base supplies answers for the
 * oldest level: one processor, unknown storage, no channels, no instant app. Scheduling is static
 * and separate: setInterval chooses between a JobScheduler job and an AlarmManager alarm, each
 * aimed at a background service component by class name.
 */
package app.core;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;

/**
 * Root of the API-level chain (WebViewDeviceInfo ... AsyncHandlerInfo): each level overrides what
 * its Android version offers. Also schedules the SDK's background check, as a job or an alarm.
 */
public abstract class ClientFactory {
    public static volatile Boolean cachedFlag;
    public static ClientFactory instance;
    public static final int JOB_ID = 0x61627363;

    /**
     * Synchronized, so threads racing the first call share one instance; e.g. API 27 gets
     * NotificationDeviceInfo, API 30 AsyncHandlerInfo, API 23 DisplayDeviceInfo.
     */
    public static synchronized ClientFactory getInstance() {
        if (instance == null) {
            int sdk = Build.VERSION.SDK_INT;
            instance = sdk >= 28 ? new AsyncHandlerInfo() : sdk >= 26 ? new NotificationDeviceInfo() : new DisplayDeviceInfo();
        }
        return instance;
    }

    public static ClientFactory get() {
        return getInstance();
    }

    public static ClientFactory getCompat() {
        return getInstance();
    }

    public String getUserAgent(Context context) {
        // The VM's HTTP agent property; the context is not used at this level.
        return System.getProperty("http.agent");
    }

    public int getProcessorCount() {
        return 1;
    }

    public int getFreeStorageKb() {
        return -1;
    }

    /**
     * Bit 0: the screen is on.
     */
    public int getScreenFlags(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService("power");
        // A missing PowerManager counts as screen off, giving 0.
        return pm != null && pm.isInteractive() ? 1 : 0;
    }

    public Notification.Builder createNotificationBuilder(Activity activity) {
        return new Notification.Builder(activity);
    }

    /**
     * Empty here, because notification channels exist only from API 26.
     */
    public void createNotificationChannel2(Activity activity, String channelId, String description) {
    }

    public boolean isInstantApp2(Context context) {
        return false;
    }

    public final void createChannel(Activity activity, String name, String description) {
        createNotificationChannel2(activity, name, description);
    }

    /**
     * The caller sets the icon, ticker and flags on the notification afterwards.
     */
    public final Notification createNotification(Activity activity, String title, String text, PendingIntent intent) {
        // The builder comes from the overridable hook, so a subclass can supply one set up for its
        // API level.
        Notification.Builder builder = createNotificationBuilder(activity).setContentTitle(title).setContentText(text);
        // A null intent leaves the notification with no tap action.
        if (intent != null) {
            builder.setContentIntent(intent);
        }
        return builder.build();
    }

    public void pauseWebView(android.webkit.WebView webView) {
        webView.onPause();
    }

    public void resumeWebView(android.webkit.WebView webView) {
        webView.onResume();
    }

    public void stopWebView(android.webkit.WebView webView) {
        webView.stopLoading();
    }

    public Handler createHandler(Looper looper) {
        return new Handler(looper);
    }

    /**
     * Runs the background check after delayMs; a negative delay means nothing is left to check.
     */
    public static void setInterval(long delayMs) {
        // e.g. -1 returns at once and cancels nothing, so a job or alarm set earlier still fires.
        if (delayMs < 0) {
            return;
        }
        // Below API 24, or when the "forcealm" pref is "1", an alarm is used; any other value, or
        // no value, picks a job.
        if (Build.VERSION.SDK_INT < 24 || "1".equals(AbPrefs.INSTANCE.getIntPrefs().getString("forcealm", null))) {
            scheduleAlarm(delayMs);
        } else {
            scheduleJob(delayMs);
        }
    }

    public static void scheduleJob(long delayMs) {
        Context context = com.bumptech.glide.d.b();
        JobScheduler scheduler = (JobScheduler) context.getSystemService("jobscheduler");
        // A fixed job id means scheduling again replaces the pending job instead of adding a
        // second one.
        JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(context, "com.appbrain.AppBrainJobService"))
                .setMinimumLatency(delayMs)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();
        scheduler.schedule(job);
    }

    public static void scheduleAlarm(long delayMs) {
        Context context = com.bumptech.glide.d.b();
        AlarmManager alarms = (AlarmManager) context.getSystemService("alarm");
        PendingIntent intent = PendingIntent.getService(context, 0,
                new Intent().setClassName(context, "com.appbrain.AppBrainService"),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so
        // setting it again replaces the earlier alarm. ELAPSED_REALTIME counts time since boot but
        // does not wake a sleeping device; e.g. delayMs 60000 is due one minute after this call.
        alarms.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delayMs, intent);
    }
}
