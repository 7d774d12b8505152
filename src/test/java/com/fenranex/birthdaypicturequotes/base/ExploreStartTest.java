package com.fenranex.birthdaypicturequotes.base;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenranex.birthdaypicturequotes.ui.home.HomeTabsActivity;
import com.fenranex.birthdaypicturequotes.ui.main.MainActivity;

import app.categories.CategoriesFragment;
import app.categories.CategoryAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreStartTest {
    @Test
    public void explore() throws Exception {
        System.out.println("zone provider " + org.joda.time.DateTimeZone.getProvider());
        System.out.println("ads " + com.fenranex.ads.sdk.Ads.Companion.getInstance());
        for (int i = 0; i < 100 && GraphqlStandIn.server().installations().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("installations " + GraphqlStandIn.server().installations());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        HomeTabsActivity home = Robolectric.buildActivity(HomeTabsActivity.class, next).setup().get();
        CategoriesFragment categories = null;
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof CategoriesFragment) categories = (CategoriesFragment) f;
            }
            if (categories != null && !((CategoryAdapter) categories.adapter.getValue()).items.isEmpty()) break;
            Thread.sleep(50);
        }
        System.out.println("fragments " + home.getSupportFragmentManager().getFragments());
        if (categories != null) System.out.println("categories " + ((CategoryAdapter) categories.adapter.getValue()).items);
        dump(home.getWindow().getDecorView(), "");
    }

    static void dump(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)") + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
