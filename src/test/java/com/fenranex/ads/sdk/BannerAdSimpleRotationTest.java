/*
 * Measures the banner's text-block rotation by stepping the main looper and reading the three
 * blocks' visibility after each step.
 */
package com.fenranex.ads.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.fenranex.ads.sdk.ads.banner.simple.BannerAdSimpleRotation;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The banner's text blocks turn every 4 s: through all three for an app, blocks 1 and 3 only otherwise; a pause stops them. */
@RunWith(AppTestRunner.class)
public class BannerAdSimpleRotationTest {

  /** Which blocks are visible after each of four turns, e.g. "12 23 13 12". */
  private static String turns(boolean isApp) {
    Application app = RuntimeEnvironment.getApplication();
    LinearLayout[] blocks = {new LinearLayout(app), new LinearLayout(app), new LinearLayout(app)};
    // Plain LinearLayouts stand as the blocks, so only their visibility is observed.
    BannerAdSimpleRotation rotation = new BannerAdSimpleRotation(blocks[0], blocks[1], blocks[2]);
    rotation.startBannerRotation(isApp);
    StringBuilder out = new StringBuilder();
    for (int turn = 0; turn < 4; turn++) {
      // Each step advances the main looper by one 4 s period, so each recorded group is the state
      // after one turn.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
      for (int i = 0; i < 3; i++) {
        out.append(blocks[i].getVisibility() == View.VISIBLE ? String.valueOf(i + 1) : "");
      }
      out.append(' ');
    }
    // After the pause, block 2 is forced hidden and two more periods pass; in the app cycle a
    // rotation still running would show block 2 again and turn the suffix into running.
    rotation.pauseBannerRotation();
    blocks[1].setVisibility(View.GONE);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
    return out.toString().trim() + (blocks[1].getVisibility() == View.GONE ? " paused" : " running");
  }

  @Test
  public void anAppTurnsThroughThreeBlocksAndAnyOtherAdThroughTwo() {
    // The app cycle repeats every three turns: the fourth turn shows 12 again, like the first.
    assertEquals("12 23 13 12 paused", turns(true));
    assertEquals("13 13 13 13 paused", turns(false));
  }
}
