/*
 * Runs the app's launch path and prints what the home screen shows. It first prints the
 * application class and the server URLs in effect, then the activity that MainActivity starts.
 * Once a CategoriesFragment's adapter holds items, or 15 s have passed, it prints
 * HomeTabsActivity's visible view tree. It asserts nothing; all output goes to standard out.
 */
package com.fenranex.birthdaypicturequotes;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.categories.CategoriesFragment;
import app.categories.CategoryAdapter;
import app.playcore.SingletonProvider;

import com.fenranex.birthdaypicturequotes.base.BaseApplication;
import com.fenranex.birthdaypicturequotes.ui.home.HomeTabsActivity;
import com.fenranex.birthdaypicturequotes.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program under Robolectric (README, "Start"): the application (TestApplication, that is BaseApplication
 * with its server settings on the loopback stand-ins of stubs/) starts, the launcher opens, and the screen it leads
 * to is printed once its categories have arrived. Not part of the test suite; run it by name.
 */
@RunWith(AppTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("GraphQL stand-in: " + SingletonProvider.graphqlServerUrl);
        System.out.println("Ad server stand-in: " + BaseApplication.adServerUrl);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The intent is taken from Robolectric's record of started activities and used to build
        // the next screen, so HomeTabsActivity receives the same extras. If MainActivity started
        // nothing, next is null and the following line throws.
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("MainActivity opened " + next.getComponent().getShortClassName());
        HomeTabsActivity home = Robolectric.buildActivity(HomeTabsActivity.class, next).setup().get();
        long end = System.currentTimeMillis() + 15_000;
        // Each round runs the main looper's pending tasks so delivered data can reach the adapter.
        // The tree is printed even if the categories never arrive.
        while (System.currentTimeMillis() < end && !categoriesShown(home)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        print(home.getWindow().getDecorView(), "");
    }

    private static boolean categoriesShown(HomeTabsActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // Only fragments already added are scanned, and a CategoriesFragment whose adapter has
            // no items yet keeps the loop waiting.
            if (fragment instanceof CategoriesFragment
                    && !((CategoryAdapter) ((CategoriesFragment) fragment).adapter.getValue()).items.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** The visible views, one a line, indented by depth; texts in quotes. */
    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with all its children. For example,
        // a FrameLayout holding a TextView reading Funny prints FrameLayout, then two spaces and
        // TextView "Funny".
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
