/*
 * Puts an app alert into the SDK's remote settings, either directly or through settings fetched
 * from the test server, then opens HomeTabsActivity. It waits for the SDK to show the alert in the
 * form its mode picks: 0 a dialog fragment, 1 a slider view tagged in the content frame, 3 a
 * notification and 4 a web dialog. alert() and field() encode the setting by hand in protobuf wire
 * format, then base64. Discarding an alert records its number in handled_app_alerts and a discard
 * time in the SDK preferences. That record keeps the alert from showing on the next activity.
 */
package com.appbrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.DialogInterface;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import app.ads.AppAlertDialog;
import app.ads.CachedSettingsLoader;
import app.ads.RemoteConfig;
import app.ads.RequestCache;
import app.core.AbPrefs;
import app.proto.ClientConfig;

import com.fenranex.birthdaypicturequotes.ui.home.HomeTabsActivity;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import sdkserver.SdkServerStandIn;

/** An app alert from the remote settings shows on the next activity as a dialog, slider, notification or web dialog; once discarded it stays away. */
@RunWith(AppTestRunner.class)
public class AppAlertTest {
    /**
     * Fragment tag under which the dialog alert is looked up.
     */
    private static final String TAG = "appbrain.internal.AppAlertDialogManager7";
    /**
     * View tag that marks the slider among the content frame's children.
     */
    private static final String SLIDER = "appbrain.internal.AppAlertSliderManager";

    @Test
    public void alertDialogIsShownAndDiscarded() throws Exception {
        SdkTestSupport.awaitReady();
        SdkTestSupport.setRemote("app_alert", alert(7, "Try our new app", "com.example.new", 0));
        HomeTabsActivity activity = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
        // Polls until the dialog fragment has been added.
        SdkTestSupport.await(() -> activity.getFragmentManager().findFragmentByTag(TAG) != null);

        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getFragmentManager().findFragmentByTag(TAG)).getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Try our new app", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button discards the alert.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SdkTestSupport.await(() -> !dialog.isShowing());
        // The handled list holds only 7, and a nonzero discard time was saved.
        assertEquals("7", AbPrefs.INSTANCE.getSdkPrefs().getString("handled_app_alerts", ""));
        assertNotEquals(0L, AbPrefs.INSTANCE.getSdkPrefs().getLong("last_app_alert_discard", 0L));

        HomeTabsActivity next = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
        // The condition is never true, so await never finishes early and the SDK has the whole
        // wait to show the alert again before the check.
        SdkTestSupport.await(() -> false);
        assertNull(next.getFragmentManager().findFragmentByTag(TAG));
    }

    /** An alert in the settings that the SDK's server sends: its OK button opens the store page of the alert's app. */
    @Test
    public void alertOkOpensTheStorePage() throws Exception {
        SdkTestSupport.awaitReady();
        // The server is started with the encoded alert as its app_alert setting.
        SdkServerStandIn server = SdkTestSupport.startServer("ai int app_alert " + alert(7, "Try our new app", "com.example.new", 0));
        try {
            new CachedSettingsLoader(ClientConfig.DEFAULT_INSTANCE).executeTask();
            // Loading runs the fetch; the await holds until app_alert has been stored.
            SdkTestSupport.await(() -> RemoteConfig.getString("app_alert", null) != null);
            HomeTabsActivity activity = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
            SdkTestSupport.await(() -> activity.getFragmentManager().findFragmentByTag(TAG) != null);
            AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getFragmentManager().findFragmentByTag(TAG)).getDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            SdkTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            // The positive button opens a market URI with the alert target's package id.
            assertEquals("market://details?id=com.example.new", shadowOf(activity).getNextStartedActivity().getDataString());
        } finally {
            // Closed in finally so a failing assertion does not leave the server running for later
            // tests.
            server.close();
        }
    }

    @Test
    public void sliderNotificationAndWebAlertsAreShown() throws Exception {
        SdkTestSupport.awaitReady();
        // Mode 1: a slider at the bottom of the activity; its close button discards it.
        SdkTestSupport.setRemote("app_alert", alert(8, "Slide", "com.example.new", 1));
        HomeTabsActivity activity = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
        FrameLayout content = activity.findViewById(android.R.id.content);
        SdkTestSupport.await(() -> slider(content) != null);
        ViewGroup slider = slider(content);
        assertEquals("Slide", ((TextView) slider.getChildAt(0)).getText().toString());
        // Child 1 is the close button; the slider must be gone at once, since the check right
        // after does not wait.
        slider.getChildAt(1).performClick();
        assertNull(slider(content));
        assertEquals("8", AbPrefs.INSTANCE.getSdkPrefs().getString("handled_app_alerts", ""));

        // Mode 3: a notification that opens the SDK's service.
        SdkTestSupport.setRemote("app_alert", alert(9, "Notify", "com.example.new", 3));
        // The activity only has to start so the SDK handles the alert; it is not kept.
        Robolectric.buildActivity(HomeTabsActivity.class).setup();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        SdkTestSupport.await(() -> shadowOf(notifications).getAllNotifications().size() > 0);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Notify", shadowOf(notification).getContentText().toString());
        // The notification's content intent carries a saved Intent aimed at the SDK's service with
        // action appalert.
        Intent service = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("appalert", service.getAction());
        assertEquals(AppBrainService.class.getName(), service.getComponent().getClassName());

        // Mode 4: the target page in a web dialog, shown once the page has loaded.
        SdkTestSupport.setRemote("app_alert", alert(10, "Web", "https://alerts.example/page", 4));
        HomeTabsActivity webHost = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
        // Waits until RequestCache.seen holds a dialog, which the test takes as this alert's web
        // dialog.
        SdkTestSupport.await(() -> !RequestCache.seen.isEmpty());
        AppAlertDialog dialog = (AppAlertDialog) RequestCache.seen.iterator().next();
        assertEquals("https://alerts.example/page", shadowOf(dialog.webView).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the page's end is signaled by hand; only then is
        // the dialog fragment added.
        shadowOf(dialog.webView).getWebViewClient().onPageFinished(dialog.webView, "https://alerts.example/page");
        SdkTestSupport.await(() -> webHost.getFragmentManager().findFragmentByTag("appbrain.internal.AppAlertWebViewManager") != null);
        assertTrue(dialog.isShowing());
    }

    /**
     * Returns the first content child tagged SLIDER, or null once it has been removed.
     */
    private static ViewGroup slider(FrameLayout content) {
        for (int i = 0; i < content.getChildCount(); i++) {
            if (SLIDER.equals(content.getChildAt(i).getTag())) {
                return (ViewGroup) content.getChildAt(i);
            }
        }
        return null;
    }

    /** The app_alert setting: base64 of the alert (number, text, target, mode). */
    private static String alert(int number, String text, String target, int mode) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Tag for field 1 as a varint: 1 << 3 is 8 with wire type 0. The number follows as one
        // byte, which is a valid varint only below 128.
        out.write(1 << 3);
        out.write(number);
        field(out, 2, text);
        field(out, 5, target);
        // Field 6 the same way: tag 48, then the mode byte.
        out.write(6 << 3);
        out.write(mode);
        // NO_WRAP keeps the base64 free of line breaks, so the setting stays one string.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Writes a length-delimited field, tag first: for field 2 that is 2 << 3 | 2, which is 18. The
     * byte length follows as a single byte, valid only under 128, and then the UTF-8 bytes.
     */
    private static void field(ByteArrayOutputStream out, int number, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        out.write(number << 3 | 2);
        out.write(bytes.length);
        out.write(bytes, 0, bytes.length);
    }
}
