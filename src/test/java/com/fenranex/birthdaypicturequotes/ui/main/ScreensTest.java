/*
 * Walks the screens a user reaches from the app start, each test running its own AdServer from
 * ads.json with Ads pointed at it. openHome follows MainActivity's started intent into
 * HomeTabsActivity, tab finds a tab's fragment, laidOut gives a RecyclerView a real size so that a
 * row's view holder exists, and await idles the main looper until a condition holds. Taps go to
 * bound view holders, and the next screen is built from the intent Robolectric recorded, so each
 * screen receives exactly the extras the one before it sent.
 */
package com.fenranex.birthdaypicturequotes.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ads3.InterstitialController;

import app.categories.CategoriesFragment;
import app.categories.CategoryAdapter;
import app.categories.CategoryViewHolder;
import app.category.callbacks.PictureAdapter;
import app.category.callbacks.PictureViewHolder;
import app.database.Category;
import app.database.LayoutBinding;
import app.database.Picture;
import app.favorites.FavoritesFragment;
import app.recommended.RecommendedFragment;

import com.fenranex.ads.sdk.Ads;
import com.fenranex.birthdaypicturequotes.R;
import com.fenranex.birthdaypicturequotes.db.AppDatabase;

import com.fenranex.birthdaypicturequotes.ui.category.CategoryActivity;
import com.fenranex.birthdaypicturequotes.ui.home.HomeTabsActivity;
import com.fenranex.birthdaypicturequotes.ui.picture.PictureActivity;
import com.fenranex.birthdaypicturequotes.ui.picture.fragment.PictureFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import repository.PrimaryRepository;
import standin.adserver.AdServer;

/** The screens from the app's start: tabs filled from the stand-in API, a category's grid, a tap to the picture. */
@RunWith(AppTestRunner.class)
public class ScreensTest {

    private AdServer ads;

    @Before
    public void startAds() throws IOException {
        // Tried from the parent directory first, then from the module root, so the file is found
        // from either working directory.
        File data = new File("../stubs/standin/adserver/ads.json");
        ads = new AdServer(data.exists() ? data : new File("stubs/standin/adserver/ads.json"));
        // Ads is initialised against this server before any screen asks for ads.
        Ads.Companion.init(RuntimeEnvironment.getApplication(), new Ads.Builder().server(ads.url()).build());
    }

    @After
    public void stopAds() {
        // Closed after every test, since each test starts its own server.
        ads.close();
    }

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
        // MainActivity is the launcher and only starts the home tabs, so its recorded intent is
        // followed.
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
        // The fragment must already be attached to the activity's fragment manager, or the lookup
        // fails.
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    static RecyclerView.ViewHolder laidOut(RecyclerView list, int position) {
        // Under Robolectric a RecyclerView has no size until it is measured and laid out, and
        // creates no view holders before that; an exact 1080 by 1920 gives it room for the asked
        // position.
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
        // Selects the Categories tab, which is index 1.
        home.binding.getContentLayout().getViewPager().setCurrentItem(1);
        CategoriesFragment categories = tab(home, CategoriesFragment.class);
        CategoryAdapter adapter = (CategoryAdapter) categories.adapter.getValue();
        await(() -> adapter.getItemCount() == 3);
        assertEquals("For Mom", ((Category) adapter.items.get(0)).name);
        // The progress bar is hidden once the items have arrived.
        assertEquals(View.GONE, categories.binding.progressBar.getVisibility());
        // A banner request reaching the ad server shows the tab's banner was requested.
        await(() -> !ads.received("/ads/banner").isEmpty());

        CategoryViewHolder tile = (CategoryViewHolder) laidOut(categories.binding.recyclerView, 0);
        // The tile's image loads asynchronously, and the hidden progress bar marks it done.
        await(() -> ((View) tile.binding.progressBar).getVisibility() == View.GONE);
        assertNotNull(((ImageView) tile.binding.imageView).getDrawable());
        ((View) tile.binding.container).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), open.getComponent().getClassName());
        // The first tile opens cat-1, the first category.
        assertEquals("cat-1", open.getStringExtra("categoryId"));

        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, open).setup().get();
        // The category screen's adapter, reached through getBannerLoadListener, must hold the
        // three pictures of cat-1.
        await(() -> category.getBannerLoadListener().getItemCount() == 3);
        assertEquals("For Mom", category.getTitle().toString());
        assertEquals(View.GONE, category.binding.getCategoriesBinding().getProgressBar().getVisibility());

        // Position 1 is tapped so the picture screen can be checked to open at that index rather
        // than at the start.
        PictureViewHolder cell = (PictureViewHolder) laidOut(category.binding.getCategoriesBinding().getRecyclerView(), 1);
        await(() -> ((View) cell.binding.progressBar).getVisibility() == View.GONE);
        assertNotNull(((ImageView) cell.binding.imageView).getDrawable());
        ((View) cell.binding.container).performClick();
        Intent picture = shadowOf(category).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), picture.getComponent().getClassName());
        String id = category.getBannerLoadListener().items.get(1).id;
        assertEquals(id, picture.getStringExtra("pictureId"));

        PictureActivity screen = Robolectric.buildActivity(PictureActivity.class, picture).setup().get();
        // The pager holds all three pictures of the category and opens at the tapped index.
        await(() -> screen.getPagerAdapter().getValue().getCount() == 3);
        assertEquals(1, screen.binding.getContent().getViewPager().getCurrentItem());
        assertEquals(id, screen.getCurrentPictureId());
        PictureFragment page = (PictureFragment) screen.getPagerAdapter().getValue().getItem(1);
        await(() -> page.binding.getProgressBar().getVisibility() == View.GONE);
        assertNotNull(page.binding.getImageView().getDrawable());
    }

    @Test
    public void everyFifthPictureOpenedFromACategoryWaitsForAnInterstitial() throws Exception {
        // sync is a suspend function called from Java through runBlocking with the continuation as
        // done, which fills the database from the server before the category opens.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> new PrimaryRepository().sync(done));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtra("categoryId", "cat-2");
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        InterstitialController interstitial = category.getInterstitialController();
        // Both pictures of cat-2 are listed and the interstitial dialog is ready before any tap,
        // so the fifth tap has an ad to show.
        await(() -> category.getBannerLoadListener().getItemCount() == 2 && interstitial.dialogAd != null && interstitial.dialogAd.isReady());
        View cell = (View) ((PictureViewHolder) laidOut(category.binding.getCategoriesBinding().getRecyclerView(), 0)).binding.container;
        // Taps one to four open the picture at once.
        for (int opened = 1; opened <= 4; opened++) {
            cell.performClick();
            assertEquals(PictureActivity.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());
        }
        cell.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fifth tap shows the interstitial and holds back the navigation, so no activity has
        // started yet.
        assertEquals(null, shadowOf(category).getNextStartedActivity());
        interstitial.dialogAd.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the ad releases the held navigation to PictureActivity.
        assertEquals(PictureActivity.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recommendedTabShowsAHouseNativeAd() throws Exception {
        HomeTabsActivity home = openHome();
        RecommendedFragment recommended = tab(home, RecommendedFragment.class);
        LayoutBinding binding = recommended.getBinding();
        // A child in the container means the house native ad was added.
        await(() -> ((ViewGroup) binding.adContainer).getChildCount() > 0);
        assertEquals(View.GONE, ((View) binding.progressBar).getVisibility());
        assertEquals(View.GONE, ((View) binding.errorView).getVisibility());
    }

    @Test
    public void favouritesTabListsTheFavouritesAndOpensThem() throws Exception {
        HomeTabsActivity home = openHome();
        home.binding.getContentLayout().getViewPager().setCurrentItem(2);
        FavoritesFragment favourites = tab(home, FavoritesFragment.class);
        PictureAdapter adapter = (PictureAdapter) favourites.getViewModel().getValue();
        // Before any sync or favourite the adapter is empty and the empty view shows.
        await(() -> adapter.getItemCount() == 0 && favourites.binding.getEmptyView().getVisibility() == View.VISIBLE);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> new PrimaryRepository().sync(done));
        // findById is a suspend lookup called through runBlocking, the same way as the sync.
        Picture picture = (Picture) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) ->
                ((AppDatabase) AppDatabase.sharedInstance.getValue()).trackDao().findById("pic-3", done));
        PictureActivity.start(home, new ArrayList<>(List.of(picture)), "pic-3", false);
        PictureActivity screen = Robolectric.buildActivity(PictureActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The menu item toggles: this click adds pic-3 to the favourites, and the same click below
        // removes it.
        shadowOf(screen).clickMenuItem(R.id.action_favorite);
        // The open tab picks up the change without being rebuilt.
        await(() -> adapter.getItemCount() == 1);
        assertEquals(View.GONE, favourites.binding.getEmptyView().getVisibility());

        PictureViewHolder cell = (PictureViewHolder) laidOut(favourites.binding.getRecyclerView(), 0);
        ((View) cell.binding.container).performClick();
        // The tab's fragment lives in the home activity, so the started intent is recorded on
        // home.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("pic-3", open.getStringExtra("pictureId"));

        shadowOf(screen).clickMenuItem(R.id.action_favorite);
        // After the second toggle the list empties again and the empty view returns.
        await(() -> adapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, favourites.binding.getEmptyView().getVisibility());
    }
}
