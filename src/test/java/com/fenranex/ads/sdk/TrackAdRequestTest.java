package com.fenranex.ads.sdk;

import static org.junit.Assert.assertEquals;

import com.fenranex.ads.sdk.items.request.BasicAd;
import com.fenranex.ads.sdk.track.TrackAdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class TrackAdRequestTest {

  @Test
  public void aClickIsReportedOncePerAdAndAnInstallWithItsReferrer() throws Exception {
    try (AdServer server = StandInServer.start()) {
      BasicAd ad = new BasicAd();
      ad.setAdId("b1");
      TrackAdRequest.INSTANCE.clicked(ad);
      TrackAdRequest.INSTANCE.clicked(ad);
      TrackAdRequest.INSTANCE.register("com.example.app", "utm_source=houseAds");
      StandInServer.await(() -> server.received().size() >= 2);
      Thread.sleep(200);

      assertEquals(1, server.received("/ads/track").size());
      assertEquals("b1", server.received("/ads/track").get(0).fields.get("ad_id"));
      assertEquals("clicked", server.received("/ads/track").get(0).fields.get("status"));
      assertEquals("utm_source=houseAds", server.received("/referrer/register").get(0).fields.get("referrer"));
    }
  }
}
