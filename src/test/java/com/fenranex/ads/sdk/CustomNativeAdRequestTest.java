package com.fenranex.ads.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenranex.ads.sdk.ads.natives.custom.CustomNativeAdListRequest;
import com.fenranex.ads.sdk.ads.natives.custom.CustomNativeAdRequest;
import com.fenranex.ads.sdk.base.AdException;
import com.fenranex.ads.sdk.items.request.NormalAd;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;

import standin.adserver.AdServer;

/** Native ad data without images: one ad, or a list that fails whole when one ad lacks a field. */
@RunWith(AppTestRunner.class)
public class CustomNativeAdRequestTest {

  /**
   * Records whichever of onLoaded or onError fires; both stay null until then, which is what the
   * awaits poll.
   */
  private static final class ListListener implements CustomNativeAdListRequest.CustomNativeAdListListener {
    final AtomicReference<List<NormalAd>> loaded = new AtomicReference<>();
    final AtomicReference<AdException> error = new AtomicReference<>();

    /**
     * The unchecked cast only narrows the wildcard so the list can be stored; the elements are not
     * converted.
     */
    @Override public void onLoaded(List<? extends NormalAd> ads) { loaded.set((List<NormalAd>) ads); }
    @Override public void onError(AdException e) { error.set(e); }
  }

  @Test
  public void loadsOneAdAndAListOfTheAskedSize() throws Exception {
    try (AdServer server = StandInServer.start()) {
      AtomicReference<NormalAd> one = new AtomicReference<>();
      CustomNativeAdRequest single = new CustomNativeAdRequest();
      single.setListener(new CustomNativeAdRequest.CustomNativeAdListener() {
        @Override public void onLoaded(NormalAd ad) { one.set(ad); }
        @Override public void onError(AdException e) { }
      });
      single.request();
      ListListener list = new ListListener();
      CustomNativeAdListRequest request = new CustomNativeAdListRequest(2);
      request.setListener(list);
      request.request();
      // Both requests are in flight at once; the wait ends when the single ad has loaded and the
      // list has reached either outcome.
      StandInServer.await(() -> one.get() != null && (list.loaded.get() != null || list.error.get() != null));

      assertEquals("n1", one.get().getAdId());
      assertNull(list.error.get());
      assertEquals(2, list.loaded.get().size());
      // The list request is sent after the single one, so it is expected as the second native
      // request, carrying the asked size 2 as its limit.
      assertEquals("2", server.received("/ads/native").get(1).fields.get("limit"));
    }
  }

  @Test
  public void oneAdWithoutItsPreviewFailsTheWholeList() throws Exception {
    // The second ad, n2, has no previewUrl, unlike n1.
    String data = "{\"native\": [{\"adId\": \"n1\", \"title\": \"A\", \"directUrl\": \"{base}/go?ad=n1\", \"imageUrl\": \"{base}/img/8x8/ffffff.png\", \"previewUrl\": \"{base}/img/8x8/000000.png\"},"
        + " {\"adId\": \"n2\", \"title\": \"B\", \"directUrl\": \"{base}/go?ad=n2\", \"imageUrl\": \"{base}/img/8x8/ffffff.png\"}]}";
    try (AdServer server = StandInServer.init(new AdServer(data))) {
      ListListener list = new ListListener();
      CustomNativeAdListRequest request = new CustomNativeAdListRequest(2);
      request.setListener(list);
      request.request();
      StandInServer.await(() -> list.loaded.get() != null || list.error.get() != null);

      // Failure is whole: no partial list holding only the valid ad reaches onLoaded.
      assertNull(list.loaded.get());
      assertEquals(true, list.error.get().getMessage().contains("previewUrl"));
    }
  }
}
