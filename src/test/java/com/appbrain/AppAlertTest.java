package com.appbrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.util.Base64;
import android.widget.TextView;

import app.core.AbPrefs;

import com.fenranex.birthdaypicturequotes.ui.home.HomeTabsActivity;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An app alert from the remote settings shows as a dialog on the next activity; once discarded it stays away. */
@RunWith(RobolectricTestRunner.class)
public class AppAlertTest {
    private static final String TAG = "appbrain.internal.AppAlertDialogManager7";

    @Test
    public void alertDialogIsShownAndDiscarded() throws Exception {
        SdkTestSupport.awaitReady();
        SdkTestSupport.setRemote("app_alert", alert(7, "Try our new app", "com.example.new"));
        HomeTabsActivity activity = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
        SdkTestSupport.await(() -> activity.getFragmentManager().findFragmentByTag(TAG) != null);

        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getFragmentManager().findFragmentByTag(TAG)).getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Try our new app", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SdkTestSupport.await(() -> !dialog.isShowing());
        assertEquals("7", AbPrefs.INSTANCE.getSdkPrefs().getString("handled_app_alerts", ""));
        assertNotEquals(0L, AbPrefs.INSTANCE.getSdkPrefs().getLong("last_app_alert_discard", 0L));

        HomeTabsActivity next = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
        SdkTestSupport.await(() -> false);
        assertNull(next.getFragmentManager().findFragmentByTag(TAG));
    }

    /** The app_alert setting: base64 of the alert (number, text, target, mode 0 = dialog). */
    private static String alert(int number, String text, String target) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1 << 3);
        out.write(number);
        field(out, 2, text);
        field(out, 5, target);
        out.write(6 << 3);
        out.write(0);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private static void field(ByteArrayOutputStream out, int number, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        out.write(number << 3 | 2);
        out.write(bytes.length);
        out.write(bytes, 0, bytes.length);
    }
}
