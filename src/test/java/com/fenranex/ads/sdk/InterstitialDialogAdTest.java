/*
 * Drives InterstitialDialogAd end to end against the server from StandInServer.start(). The ad
 * loads, is shown in a dialog fragment, reports its impression to /ads/track, and reports its
 * close to the listener. Each listener callback is recorded as a string in one list, so the order
 * of callbacks can be asserted. Every wait polls either that list or the server's received
 * requests.
 */
package com.fenranex.ads.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.fenranex.ads.sdk.ads.interstitial.dialog.InterstitialDialogAd;
import com.fenranex.ads.sdk.base.AdException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.adserver.AdServer;

@RunWith(AppTestRunner.class)
public class InterstitialDialogAdTest {

  @Test
  public void loadsTheAdThenShowsItInADialogThatReportsItsClose() throws Exception {
    try (AdServer server = StandInServer.start()) {
      ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
      // The theme is set before setup() runs onCreate, because AppCompat's views need an AppCompat
      // theme in place when they are inflated.
      controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
      AppCompatActivity activity = controller.setup().get();
      List<String> events = new ArrayList<>();
      InterstitialDialogAd ad = new InterstitialDialogAd();
      ad.setListener(new InterstitialDialogAd.InterstitialAdListener() {
        @Override public void onLoaded() { events.add("loaded"); }
        @Override public void onError(AdException e) { events.add("error " + e.getMessage()); }
        @Override public void onClick() { events.add("click"); }
        @Override public void onClosed() { events.add("closed"); }
      });
      ad.load();
      // The wait ends on any callback, not only onLoaded, so a failed load stops it at once and
      // shows up below as "error <message>" instead of a 10 s timeout.
      StandInServer.await(() -> !events.isEmpty());
      assertEquals("loaded", events.get(0));
      assertTrue(ad.isReady());

      ad.showAd(activity);
      StandInServer.await(() -> !server.received("/ads/track").isEmpty());
      // The dialog is found by its fragment tag. If showAd added no fragment under that tag,
      // findFragmentByTag gives null and getDialog throws here.
      View root = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("InterstitialDialogAd")).getDialog()
          .findViewById(R.id.interstitialAdContainer);
      assertEquals(View.VISIBLE, root.getVisibility());
      assertEquals("Card Maker", ((TextView) root.findViewById(R.id.interstitialAdTitleTextView)).getText().toString());
      assertEquals("Get it", ((TextView) root.findViewById(R.id.interstitialAdCallToActionTextView)).getText().toString());
      assertEquals("shown", server.received("/ads/track").get(0).fields.get("status"));

      // The close button is looked up from the window's root view rather than from the container,
      // so it is found wherever it sits in the dialog's layout.
      root.getRootView().findViewById(R.id.interstitialAdCloseButton).performClick();
      StandInServer.await(() -> events.contains("closed"));
      // Closing must be the last recorded event, so no callback may arrive after it.
      assertEquals("closed", events.get(events.size() - 1));
    }
  }
}
