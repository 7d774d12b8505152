/*
 * Seeds the mediation config preferences with three entries dated an hour ago, two days ago and an
 * hour ahead. It then checks that a freshly built MediationCache loads only the hour-old key, so
 * both stale and future timestamps are left out.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;

/** Stored mediation configs are kept while under a day old; older ones and future timestamps are dropped. */
@RunWith(AppTestRunner.class)
public class MediationCacheTest {

  @Test
  public void onlyEntriesUnderADayOldAreLoaded() {
    // One clock reading dates all three entries, so their ages are exactly one hour, two days and
    // minus one hour.
    long now = System.currentTimeMillis();
    // The second ad SDK's application context, which its start set.
    com.bumptech.glide.d.b().getSharedPreferences("ab_mediation_cfg", Context.MODE_PRIVATE).edit().clear()
        .putString("BANNER/hour", (now - TimeUnit.HOURS.toMillis(1)) + "_")
        .putString("BANNER/twodays", (now - TimeUnit.DAYS.toMillis(2)) + "_")
        .putString("BANNER/future", (now + TimeUnit.HOURS.toMillis(1)) + "_")
        .commit();

    // The preferences were cleared and written with commit() before this construction, so the
    // cache sees only the three seeds; the future entry fails even though its age is negative.
    assertEquals(Collections.singleton("BANNER/hour"), new MediationCache().getCache().keySet());
  }
}
