package com.fenranex.birthdaypicturequotes.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import androidx.viewpager.widget.PagerAdapter;

import app.database.Picture;

import com.fenranex.birthdaypicturequotes.ui.home.HomeTabsActivity;
import com.fenranex.birthdaypicturequotes.ui.picture.PictureActivity;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application starts and the launcher routes to the home tabs, or to a notified picture. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensHomeTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeTabsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        HomeTabsActivity home = Robolectric.buildActivity(HomeTabsActivity.class, next).setup().get();
        PagerAdapter tabs = home.binding.getContentLayout().getViewPager().getAdapter();
        assertEquals(3, tabs.getCount());
        assertEquals("Categories", tabs.getPageTitle(1).toString());
    }

    @Test
    public void notificationOpensItsPicture() {
        DateTime now = DateTime.now();
        Picture picture = new Picture("p1", "c1", "https://images.example/p1.png", 10, 10,
                "https://images.example/t1.png", 5, 5, 0, now, now);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("intentType", "openPictureActivity")
                .putExtra("picture", picture);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p1", next.getStringExtra("pictureId"));
    }
}
