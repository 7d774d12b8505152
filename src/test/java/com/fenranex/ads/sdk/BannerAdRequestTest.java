package com.fenranex.ads.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenranex.ads.sdk.ads.banner.BannerAdListener;
import com.fenranex.ads.sdk.ads.banner.BannerAdRequest;
import com.fenranex.ads.sdk.base.AdException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;

import standin.adserver.AdServer;

@RunWith(AppTestRunner.class)
public class BannerAdRequestTest {

  @Test
  public void showsTheBannerAndAClickOpensTheDirectUrlWithTheReferrer() throws Exception {
    try (AdServer server = StandInServer.start()) {
      Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
      FrameLayout container = new FrameLayout(activity);
      // Listener callbacks append here in order, so index 0 must be the load and index 1 the
      // click.
      List<String> events = new ArrayList<>();
      BannerAdRequest request = new BannerAdRequest(activity, container, new BannerAdListener() {
        @Override public void onClick() { events.add("click"); }
        @Override public void onError(AdException e) { events.add("error " + e.getMessage()); }
        @Override public void onLoaded() { events.add("loaded"); }
      });
      request.request();
      // Waiting for both the load and the first tracking report keeps the shown-status check from
      // racing the upload.
      StandInServer.await(() -> !events.isEmpty() && !server.received("/ads/track").isEmpty());

      assertEquals("loaded", events.get(0));
      assertEquals("Cake Planner", ((TextView) container.findViewById(R.id.bannerAdSimpleBlock1TitleTextView)).getText().toString());
      // The 0.5 tolerance absorbs rounding between the float dimension and the integer pixel
      // height.
      assertEquals(activity.getResources().getDimension(R.dimen.bannerAdSimpleLogoSize), request.getLayout().getLayoutParams().height, 0.5f);
      assertEquals("shown", server.received("/ads/track").get(0).fields.get("status"));

      container.findViewById(R.id.bannerAdSimpleContainerRelativeLayout).performClick();
      // Robolectric records the opened url's intent rather than opening it.
      Intent opened = shadowOf(activity).getNextStartedActivity();
      assertEquals("click", events.get(1));
      assertTrue(opened.getDataString().startsWith(server.url() + "/go?ad=b1&referrer="));
      // %3D is the percent-encoded '=', so the referrer carries ad_id=b1.
      assertTrue(opened.getDataString().contains("ad_id%3Db1"));
      // The wait also needs a second banner request before the clicked report is read.
      StandInServer.await(() -> server.received("/ads/track").size() >= 2 && server.received("/ads/banner").size() >= 2);
      assertEquals("clicked", server.received("/ads/track").get(1).fields.get("status"));
    }
  }
}
