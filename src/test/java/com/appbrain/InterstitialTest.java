/*
 * Checks the SDK interstitial reached through the app's InterstitialController placed at the SDK
 * network. The controller's show starts an activity, the test rebuilds that activity from the
 * captured intent, and it inspects which screen the activity hosts. The apppopup remote share
 * picks the screen: 0 gives the interstitial screen, 1 the app popup page. In the first test the
 * controller's finished callback must stay silent until the screen is closed and its host torn
 * down.
 */
package com.appbrain;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ads3.AdNetwork;
import ads3.InterstitialController;

import com.fenranex.birthdaypicturequotes.ui.home.HomeTabsActivity;

import app.ads.AppBrainScreen;
import app.ads.AppPopupScreen;
import app.ads.InterstitialScreen;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's interstitial waterfall at the SDK's place shows the SDK's screen, and its close ends the waterfall. */
@RunWith(AppTestRunner.class)
public class InterstitialTest {

    @Test
    public void interstitialIsShownAndItsCloseTold() throws Exception {
        SdkTestSupport.awaitReady();
        // With the popup share at 0 the show takes the plain interstitial screen, which the later
        // instanceof check depends on.
        SdkTestSupport.setRemote("apppopup", "0");
        HomeTabsActivity activity = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
        InterstitialController controller = new InterstitialController(activity);
        controller.index = controller.adsOrder.indexOf(AdNetwork.APPBRAIN);
        // loadNext is called after the index has moved, so it works on the SDK network.
        controller.loadNext();
        // A one-element array lets the lambda set the flag, since captured locals must be
        // effectively final.
        boolean[] finished = {false};
        // onFinished is a Kotlin function type, so the lambda returns Unit.INSTANCE.
        controller.onFinished = () -> {
            finished[0] = true;
            return Unit.INSTANCE;
        };
        assertTrue(controller.showNetwork(activity, AdNetwork.APPBRAIN));
        // The condition never holds, so await runs to its deadline, giving background work and
        // posted main-thread tasks time to start the activity.
        SdkTestSupport.await(() -> false);
        // Robolectric records started intents instead of launching them; getNextStartedActivity
        // takes the oldest one off that queue.
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppBrainActivity.class.getName(), shown.getComponent().getClassName());
        // The host is built from the captured intent so it receives the extras the SDK put there.
        ActivityController<AppBrainActivity> host = Robolectric.buildActivity(AppBrainActivity.class, shown).setup();
        AppBrainScreen screen = host.get().screens.screen;
        assertTrue(screen instanceof InterstitialScreen);
        // Showing alone must not report the waterfall finished.
        assertFalse(finished[0]);
        // The user closes the screen.
        screen.closeScreen();
        // The flag is checked only after both the close and the host's full teardown.
        host.pause().stop().destroy();
        SdkTestSupport.await(() -> finished[0]);
        assertTrue(finished[0]);
    }

    @Test
    public void popupShareShowsTheAppPopup() throws Exception {
        SdkTestSupport.awaitReady();
        // apppopup: the share of interstitial shows that open the app popup screen instead.
        SdkTestSupport.setRemote("apppopup", "1");
        HomeTabsActivity activity = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
        InterstitialController controller = new InterstitialController(activity);
        controller.index = controller.adsOrder.indexOf(AdNetwork.APPBRAIN);
        controller.loadNext();
        assertTrue(controller.showNetwork(activity, AdNetwork.APPBRAIN));
        SdkTestSupport.await(() -> false);
        Intent shown = shadowOf(activity).getNextStartedActivity();
        AppBrainActivity host = Robolectric.buildActivity(AppBrainActivity.class, shown).setup().get();
        AppPopupScreen popup = (AppPopupScreen) host.screens.screen;
        // The popup page loads its url asynchronously, so the test waits for a url before checking
        // that it carries the data query.
        SdkTestSupport.await(() -> shadowOf(popup.page.webView).getLastLoadedUrl() != null);
        assertTrue(shadowOf(popup.page.webView).getLastLoadedUrl().contains("?data="));
    }
}
