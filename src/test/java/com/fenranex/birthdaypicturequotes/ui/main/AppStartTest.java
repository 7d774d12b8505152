/*
 * Checks the effects of the application start and of MainActivity's routing. The first test waits
 * for the start's background work, the installation on the GraphqlStandIn server and the readiness
 * of AppBrainCore, then clears the database, follows MainActivity's started intent into
 * HomeTabsActivity and waits for the categories and a new native ad request. The second builds
 * MainActivity with an openPictureActivity intent that carries a Picture and checks that it routes
 * to PictureActivity with the picture's id. Polling goes through await, which idles the main
 * looper and fails after 10 s.
 */
package com.fenranex.birthdaypicturequotes.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.PagerAdapter;

import app.ads.AppBrainCore;
import app.categories.CategoriesFragment;
import app.categories.CategoryAdapter;
import app.database.Category;
import app.database.Picture;
import app.prefs.DevicePrefs;

import com.fenranex.birthdaypicturequotes.base.GraphqlStandIn;
import com.fenranex.birthdaypicturequotes.base.TestApplication;
import com.fenranex.birthdaypicturequotes.db.AppDatabase;
import com.fenranex.birthdaypicturequotes.ui.home.HomeTabsActivity;
import com.fenranex.birthdaypicturequotes.ui.picture.PictureActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import net.danlew.android.joda.ResourceZoneInfoProvider;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application starts and the launcher routes to the home tabs, or to a notified picture. */
@RunWith(AppTestRunner.class)
public class AppStartTest {

    /**
     * Polls done every 20 ms for up to 10 s with the main looper idled in between, then asserts it
     * so a timeout fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The start ran whole (zones, the ad SDKs, the installation sent) and the launcher reaches the synced categories. */
    @Test
    public void launcherOpensHomeTabs() throws Exception {
        assertTrue(DateTimeZone.getProvider() instanceof ResourceZoneInfoProvider);
        // scope is a lazily held DevicePrefs; its installationId is the value the server must have
        // received.
        String installationId = ((DevicePrefs) DevicePrefs.Companion.getScope().getValue()).getInstallationId();
        // The installation is sent in the background during the start, so the server's records are
        // polled for a matching installationId.
        await(() -> GraphqlStandIn.server().installations().values().stream()
                .anyMatch(saved -> saved.get("installationId").getAsString().equals(installationId)));
        await(() -> AppBrainCore.instance.isReady());
        // Requests already made are counted first, so the later wait proves the home screen made a
        // new one.
        int nativeAdRequests = TestApplication.adServer().received("/ads/native").size();
        AppDatabase database = (AppDatabase) AppDatabase.sharedInstance.getValue();
        // The single-thread executor keeps clearAllTables off the main thread, which Room
        // requires, and get() waits for it, so the home tabs sync from an empty database.
        Executors.newSingleThreadExecutor().submit(database::clearAllTables).get();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric records the intent MainActivity starts instead of launching it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeTabsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        // The recorded intent is passed on, so HomeTabsActivity gets the same extras.
        HomeTabsActivity home = Robolectric.buildActivity(HomeTabsActivity.class, next).setup().get();
        PagerAdapter tabs = home.binding.getContentLayout().getViewPager().getAdapter();
        // Three tabs, with Categories at index 1.
        assertEquals(3, tabs.getCount());
        assertEquals("Categories", tabs.getPageTitle(1).toString());
        // The house ads come from the stand-in ad server, the categories from the stand-in API.
        await(() -> TestApplication.adServer().received("/ads/native").size() > nativeAdRequests);
        CategoryAdapter categories = (CategoryAdapter) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CategoriesFragment).map(f -> ((CategoriesFragment) f).adapter.getValue())
                .findFirst().get();
        // The sync fills the list asynchronously, so its size is polled.
        await(() -> categories.items.size() == 3);
        List<String> names = ((List<?>) categories.items).stream().map(c -> ((Category) c).name).collect(Collectors.toList());
        assertEquals(Arrays.asList("For Mom", "For a Friend", "Funny"), names);
    }

    @Test
    public void notificationOpensItsPicture() {
        DateTime now = DateTime.now();
        Picture picture = new Picture("p1", "c1", "https://images.example/p1.png", 10, 10,
                "https://images.example/t1.png", 5, 5, 0, now, now);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("intentType", "openPictureActivity")
                .putExtra("picture", picture);
        // The intentType extra makes MainActivity route to PictureActivity instead of the home
        // tabs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), next.getComponent().getClassName());
        // PictureActivity receives the picture's id as the pictureId string extra.
        assertEquals("p1", next.getStringExtra("pictureId"));
    }
}
