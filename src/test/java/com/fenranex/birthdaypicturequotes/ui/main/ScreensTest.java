package com.fenranex.birthdaypicturequotes.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.categories.CategoriesFragment;
import app.categories.CategoryAdapter;
import app.categories.CategoryViewHolder;
import app.category.callbacks.PictureViewHolder;
import app.database.Category;

import com.fenranex.birthdaypicturequotes.ui.category.CategoryActivity;
import com.fenranex.birthdaypicturequotes.ui.home.HomeTabsActivity;
import com.fenranex.birthdaypicturequotes.ui.picture.PictureActivity;
import com.fenranex.birthdaypicturequotes.ui.picture.fragment.PictureFragment;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens from the app's start: tabs filled from the stand-in API, a category's grid, a tap to the picture. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Runs the main looper until done holds or 15 s pass. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static HomeTabsActivity openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(HomeTabsActivity.class, next).setup().get();
    }

    static <T extends Fragment> T tab(HomeTabsActivity home, Class<T> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    static RecyclerView.ViewHolder laidOut(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder;
    }

    @Test
    public void categoriesTabFillsFromTheServerAndLeadsToAPicture() throws Exception {
        HomeTabsActivity home = openHome();
        home.binding.getContentLayout().getViewPager().setCurrentItem(1);
        CategoriesFragment categories = tab(home, CategoriesFragment.class);
        CategoryAdapter adapter = (CategoryAdapter) categories.adapter.getValue();
        await(() -> adapter.getItemCount() == 3);
        assertEquals("For Mom", ((Category) adapter.items.get(0)).name);
        assertEquals(View.GONE, categories.binding.progressBar.getVisibility());

        CategoryViewHolder tile = (CategoryViewHolder) laidOut(categories.binding.recyclerView, 0);
        ((View) tile.binding.container).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("cat-1", open.getStringExtra("categoryId"));

        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, open).setup().get();
        await(() -> category.getBannerLoadListener().getItemCount() == 3);
        assertEquals("For Mom", category.getTitle().toString());
        assertEquals(View.GONE, category.binding.getCategoriesBinding().getProgressBar().getVisibility());

        PictureViewHolder cell = (PictureViewHolder) laidOut(category.binding.getCategoriesBinding().getRecyclerView(), 1);
        await(() -> ((View) cell.binding.progressBar).getVisibility() == View.GONE);
        assertNotNull(((ImageView) cell.binding.imageView).getDrawable());
        ((View) cell.binding.container).performClick();
        Intent picture = shadowOf(category).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), picture.getComponent().getClassName());
        String id = category.getBannerLoadListener().items.get(1).id;
        assertEquals(id, picture.getStringExtra("pictureId"));

        PictureActivity screen = Robolectric.buildActivity(PictureActivity.class, picture).setup().get();
        await(() -> screen.getPagerAdapter().getValue().getCount() == 3);
        assertEquals(1, screen.binding.getContent().getViewPager().getCurrentItem());
        assertEquals(id, screen.getCurrentPictureId());
        PictureFragment page = (PictureFragment) screen.getPagerAdapter().getValue().getItem(1);
        await(() -> page.binding.getProgressBar().getVisibility() == View.GONE);
        assertNotNull(page.binding.getImageView().getDrawable());
    }
}
