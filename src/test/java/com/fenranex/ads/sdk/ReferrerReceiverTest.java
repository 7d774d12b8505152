/*
 * Sends the install referrer broadcast to this app's package. It then checks that the app posts
 * its package name and the referrer text, unchanged, to /referrer/register.
 */
package com.fenranex.ads.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.adserver.AdServer;

/** The install referrer broadcast reaches the manifest's receiver, which registers the installation. */
@RunWith(AppTestRunner.class)
public class ReferrerReceiverTest {

  @Test
  public void theInstallReferrerBroadcastRegistersTheInstallation() throws Exception {
    try (AdServer server = StandInServer.start()) {
      // setPackage makes the broadcast explicit, so it reaches only this app's receivers.
      RuntimeEnvironment.getApplication().sendBroadcast(
          new Intent("com.android.vending.INSTALL_REFERRER").setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("referrer", "utm_source=houseAds&ad_id=b1"));
      // Idling the main looper delivers the broadcast. The receiver's request then arrives at the
      // server, which await polls.
      shadowOf(Looper.getMainLooper()).idle();
      StandInServer.await(() -> !server.received("/referrer/register").isEmpty());

      AdServer.Received register = server.received("/referrer/register").get(0);
      assertEquals(RuntimeEnvironment.getApplication().getPackageName(), register.fields.get("package"));
      assertEquals("utm_source=houseAds&ad_id=b1", register.fields.get("referrer"));
    }
  }
}
