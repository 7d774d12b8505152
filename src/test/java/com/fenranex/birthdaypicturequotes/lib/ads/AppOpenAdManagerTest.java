/*
 * Drives AppOpenAdManager through process lifecycle events: backToFront sends ON_STOP then
 * ON_START to the ProcessLifecycleOwner registry and idles the looper so the manager's observer
 * reacts. With AdService.fill on, the ad loads after the start, stays unshown while MainActivity
 * was the last activity set up, and is shown once a BaseActivity is in front, after which a
 * different ad is held.
 */
package com.fenranex.birthdaypicturequotes.lib.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads3.FullScreenCallback;
import base.BaseActivity;

import com.fenranex.birthdaypicturequotes.base.BaseApplication;
import com.fenranex.birthdaypicturequotes.ui.main.MainActivity;
import com.google.android.gms.ads.AdService;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start registers the app-open ad: it loads, and shows when the app comes to the front, never over the launcher. */
@RunWith(AppTestRunner.class)
public class AppOpenAdManagerTest {

  @After
  public void noFill() {
    // fill is static, so it is reset after each test to keep later tests from being served ads.
    AdService.fill = false;
  }

  /** The app goes to the background and comes back, as the process lifecycle reports it. */
  private static void backToFront() {
    LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
    // Stop before start is the order the registry accepts for a return from the background.
    process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    process.handleLifecycleEvent(Lifecycle.Event.ON_START);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void theAdLoadedAtStartShowsOnReturnButNotOverTheLauncher() {
    AdService.fill = true;
    // The application start created the manager, so the test reads that instance instead of
    // building one.
    AppOpenAdManager manager = (AppOpenAdManager) ((BaseApplication) RuntimeEnvironment.getApplication()).getAppOpenAdManager().getValue();

    Robolectric.buildActivity(MainActivity.class).setup();
    backToFront();
    AppOpenAd held = manager.appOpenAd;
    // The first return leaves a loaded ad held while MainActivity was in front.
    assertNotNull(held);
    backToFront();
    assertSame(held, manager.appOpenAd);
    // Without a full-screen callback set, show was never called on this ad.
    assertNull(held.getFullScreenContentCallback());

    Robolectric.buildActivity(BaseActivity.class).setup();
    backToFront();
    // With a BaseActivity in front, the held ad was shown, as the callback set on it proves.
    assertTrue(held.getFullScreenContentCallback() instanceof FullScreenCallback);
    assertFalse(manager.isShowingAd);
    // A new ad has replaced the one that was used.
    assertNotSame(held, manager.appOpenAd);
  }
}
