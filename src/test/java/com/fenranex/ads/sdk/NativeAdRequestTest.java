/*
 * Checks NativeAdRequest against the ad server in two cases. A successful request delivers a
 * NativeAd with a logo bitmap and sends the limit and os_name fields; showing that ad puts its
 * views into a parent and reports the impression. An empty ad list reaches the listener as an
 * error instead. The Listener keeps whatever arrives, so each test can poll it with
 * StandInServer.await and assert afterwards.
 */
package com.fenranex.ads.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenranex.ads.sdk.ads.natives.NativeAdListener;
import com.fenranex.ads.sdk.ads.natives.NativeAdRequest;
import com.fenranex.ads.sdk.base.AdException;
import com.fenranex.ads.sdk.items.request.NativeAd;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;

import standin.adserver.AdServer;

@RunWith(AppTestRunner.class)
public class NativeAdRequestTest {

  /**
   * Keeps the last ad and the last error delivered. Both start null, which is how the waits tell
   * that nothing has arrived yet.
   */
  private static final class Listener implements NativeAdListener {
    final AtomicReference<NativeAd> loaded = new AtomicReference<>();
    final AtomicReference<AdException> error = new AtomicReference<>();
    boolean shown;

    @Override public void onClick() { }
    @Override public void onError(AdException e) { error.set(e); }
    @Override public void onLoaded(NativeAd ad) { loaded.set(ad); }
    @Override public void onShow() { shown = true; }
  }

  @Test
  public void loadsAnAdWithItsLogoThenShowsItAndReportsTheImpression() throws Exception {
    try (AdServer server = StandInServer.start()) {
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      NativeAdRequest request = new NativeAdRequest(activity, NativeAdRequest.Size.SIZE_100);
      Listener listener = new Listener();
      request.setListener(listener);
      request.request();
      // The wait stops on either outcome, so a failed request fails the assertion below at once
      // instead of after the 10 s limit.
      StandInServer.await(() -> listener.loaded.get() != null || listener.error.get() != null);

      assertNull(listener.error.get());
      NativeAd ad = listener.loaded.get();
      assertEquals("n1", ad.getAdId());
      assertNotNull(ad.getLogoBitmap());
      // The request asks for exactly one ad. Both fields are read from the first request the
      // server received on /ads/native.
      assertEquals("1", server.received("/ads/native").get(0).fields.get("limit"));
      assertEquals("android", server.received("/ads/native").get(0).fields.get("os_name"));

      FrameLayout parent = new FrameLayout(activity);
      // The parent is never added to a window; the title is found inside it only because show()
      // places the ad's views there.
      request.show(parent, ad);
      StandInServer.await(() -> !server.received("/ads/track").isEmpty());
      assertTrue(listener.shown);
      assertEquals("Balloon Pop", ((TextView) parent.findViewById(R.id.nativeAdTitleTextView)).getText().toString());
      assertEquals("shown", server.received("/ads/track").get(0).fields.get("status"));
    }
  }

  @Test
  public void anEmptyAnswerReachesTheListenerAsAnError() throws Exception {
    // init() is used instead of start() so the server answers with an empty native list, which the
    // request turns into the "No ad found" error.
    try (AdServer server = StandInServer.init(new AdServer("{\"native\": []}"))) {
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      NativeAdRequest request = new NativeAdRequest(activity, NativeAdRequest.Size.SIZE_320);
      Listener listener = new Listener();
      request.setListener(listener);
      request.request();
      StandInServer.await(() -> listener.error.get() != null);

      assertEquals("No ad found", listener.error.get().getMessage());
      // No ad may be delivered alongside the error.
      assertNull(listener.loaded.get());
    }
  }
}
