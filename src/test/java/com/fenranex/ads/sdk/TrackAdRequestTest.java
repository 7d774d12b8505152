/*
 * Reports the same ad as clicked twice and checks that only one /ads/track request reaches the
 * server, carrying ad_id b1 and status clicked.
 */
package com.fenranex.ads.sdk;

import static org.junit.Assert.assertEquals;

import com.fenranex.ads.sdk.items.request.BasicAd;
import com.fenranex.ads.sdk.track.TrackAdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;

import standin.adserver.AdServer;

@RunWith(AppTestRunner.class)
public class TrackAdRequestTest {

  @Test
  public void aClickIsReportedOncePerAd() throws Exception {
    try (AdServer server = StandInServer.start()) {
      BasicAd ad = new BasicAd();
      ad.setAdId("b1");
      TrackAdRequest.INSTANCE.clicked(ad);
      TrackAdRequest.INSTANCE.clicked(ad);
      StandInServer.await(() -> !server.received().isEmpty());
      // await returns as soon as the first request arrives, so this extra time lets a second
      // request arrive if one was sent.
      Thread.sleep(200);

      assertEquals(1, server.received("/ads/track").size());
      assertEquals("b1", server.received("/ads/track").get(0).fields.get("ad_id"));
      assertEquals("clicked", server.received("/ads/track").get(0).fields.get("status"));
    }
  }
}
