package com.fenranex.ads.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fenranex.ads.sdk.ads.interstitial.InterstitialAdActivity;
import com.fenranex.ads.sdk.ads.interstitial.InterstitialAdRequest;
import com.fenranex.ads.sdk.ads.interstitial.NewInterstitialAdRequest;
import com.fenranex.ads.sdk.ads.interstitial.dialog.InterstitialDialogAd;
import com.fenranex.ads.sdk.base.AdException;
import com.fenranex.ads.sdk.items.request.InterstitialAd;
import com.fenranex.ads.sdk.items.request.NewInterstitialAd;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;

import standin.adserver.AdServer;

/**
 * The interstitial requests: images as files shown in the ad's activity, or as bitmaps; an answer without an ad, or
 * an ad without a description, is an error.
 */
@RunWith(AppTestRunner.class)
public class InterstitialAdRequestsTest {

  @Test
  public void downloadsTheImagesThenShowsTheAdInItsActivity() throws Exception {
    try (AdServer server = StandInServer.start()) {
      AtomicReference<NewInterstitialAd> loaded = new AtomicReference<>();
      AtomicReference<AdException> error = new AtomicReference<>();
      NewInterstitialAdRequest request = new NewInterstitialAdRequest();
      // The Kotlin listener receives the ad and the error together and returns Unit; both are
      // stored so the wait below ends on either outcome.
      request.setListener((ad, e) -> {
        error.set(e);
        loaded.set(ad);
        return Unit.INSTANCE;
      });
      request.request();
      StandInServer.await(() -> loaded.get() != null || error.get() != null);
      assertNull(error.get());
      NewInterstitialAd ad = loaded.get();
      // A non-empty preview file shows the image was written to disk before the listener fired.
      assertTrue(ad.getPreviewFile().length() > 0);
      assertTrue(ad.getCtaFile().isFile());

      Activity host = Robolectric.buildActivity(Activity.class).setup().get();
      // show starts the ad's activity through the host; Robolectric records the intent, which is
      // then used to build that activity.
      ad.show(host);
      Intent intent = shadowOf(host).getNextStartedActivity();
      InterstitialAdActivity activity = Robolectric.buildActivity(InterstitialAdActivity.class, intent).setup().get();
      // The shown report is sent in the background, so its arrival is awaited before it is read.
      StandInServer.await(() -> !server.received("/ads/track").isEmpty());
      assertEquals("Card Maker", ((TextView) activity.findViewById(R.id.interstitialAdTitleTextView)).getText().toString());
      assertEquals("shown", server.received("/ads/track").get(0).fields.get("status"));

      activity.findViewById(R.id.interstitialAdCallToActionFloatingActionButton).performClick();
      // The call to action opens the ad's direct url with a referrer appended.
      assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith(server.url() + "/go?ad=i1&referrer="));
      StandInServer.await(() -> server.received("/ads/track").size() >= 2);
      assertEquals("clicked", server.received("/ads/track").get(1).fields.get("status"));

      activity.findViewById(R.id.closeButton).performClick();
      // Closing finishes the activity instead of starting another.
      assertTrue(activity.isFinishing());
    }
  }

  /**
   * One slot per outcome, each null until its callback fires, as the awaits below expect.
   */
  private static final class BitmapListener implements InterstitialAdRequest.InterstitialAdRequestListener {
    final AtomicReference<InterstitialAd> loaded = new AtomicReference<>();
    final AtomicReference<AdException> error = new AtomicReference<>();

    @Override public void onLoaded(InterstitialAd ad) { loaded.set(ad); }
    @Override public void onError(AdException e) { error.set(e); }
  }

  @Test
  public void loadsTheBitmapInterstitialOrReportsAnAnswerWithoutAnAd() throws Exception {
    try (AdServer server = StandInServer.start()) {
      BitmapListener listener = new BitmapListener();
      InterstitialAdRequest request = new InterstitialAdRequest();
      request.setListener(listener);
      request.request();
      StandInServer.await(() -> listener.loaded.get() != null || listener.error.get() != null);
      assertNull(listener.error.get());
      // The bitmap path decodes the preview into memory; its width is checked against the served
      // size of 1024 pixels.
      assertEquals(1024, listener.loaded.get().getPreviewBitmap().getWidth());
      assertNotNull(listener.loaded.get().getLogoBitmap());
    }
    try (AdServer empty = StandInServer.init(new AdServer("{}"))) {
      BitmapListener listener = new BitmapListener();
      InterstitialAdRequest request = new InterstitialAdRequest();
      request.setListener(listener);
      request.request();
      StandInServer.await(() -> listener.error.get() != null);
      assertNull(listener.loaded.get());
      // An answer with no ads is reported as a missing adId rather than an empty result.
      assertTrue(listener.error.get().getMessage().contains("adId"));
    }
  }

  @Test
  public void anAdWithoutADescriptionIsAnErrorForTheActivityAndTheDialog() throws Exception {
    // The ad has every field the first test's ad shows except description.
    String withoutDescription = "{\"interstitial\": [{\"adId\": \"i2\", \"title\": \"Card Maker\", \"ctaTitle\": \"Get it\","
        + " \"directUrl\": \"{base}/go?ad=i2\", \"imageUrl\": \"{base}/img/64x64/cc3366.png\","
        + " \"previewUrl\": \"{base}/img/1024x500/eeeeee.png\", \"ctaImageUrl\": \"{base}/img/48x48/1b5e20.png\"}]}";
    try (AdServer server = StandInServer.init(new AdServer(withoutDescription))) {
      AtomicReference<AdException> error = new AtomicReference<>();
      NewInterstitialAdRequest request = new NewInterstitialAdRequest();
      // Only the error is kept; no ad is expected.
      request.setListener((ad, e) -> {
        error.set(e);
        return Unit.INSTANCE;
      });
      request.request();
      AtomicReference<AdException> dialogError = new AtomicReference<>();
      InterstitialDialogAd dialog = new InterstitialDialogAd();
      dialog.setListener(new InterstitialDialogAd.InterstitialAdListener() {
        @Override public void onLoaded() { }
        @Override public void onError(AdException e) { dialogError.set(e); }
        @Override public void onClick() { }
        @Override public void onClosed() { }
      });
      dialog.load();
      StandInServer.await(() -> error.get() != null && dialogError.get() != null);
      // Both the activity path and the dialog must reject the ad and name the missing field.
      assertTrue(error.get().getMessage().contains("description"));
      assertTrue(dialogError.get().getMessage().contains("description"));
    }
  }
}
