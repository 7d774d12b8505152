/*
 * Drives the home and category screens under Robolectric against a local ad server loaded from a
 * JSON data file. It checks which ad each placement shows and which requests reach the server. One
 * server serves the whole class, so request counts are taken before each action and compared as
 * differences. await() runs the main looper until a condition holds or ten seconds pass.
 */
package ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ads2.NativeAdHolder;
import app.playcore.SingletonProvider;
import app.recommended.RecommendedFragment;

import com.appbrain.AppBrainBanner;
import com.fenranex.ads.sdk.Ads;
import com.fenranex.ads.sdk.R;
import com.fenranex.birthdaypicturequotes.ui.category.CategoryActivity;
import com.fenranex.birthdaypicturequotes.ui.home.HomeTabsActivity;
import com.google.android.gms.ads.AdService;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pager.PictureFragmentAdapter;
import repository.SecondaryRepository;
import standin.adserver.AdServer;

/**
 * The app's ad placements over the stand-ins: the app's start points the ad SDK at the stand-in ad
 * server (the ads.server setting), AdMob answers as AdService.fill says.
 */
@RunWith(AppTestRunner.class)
public class AdPlacementsTest {
  /**
   * Started once for the class; tests that need no ad data open their own server with an empty
   * JSON object.
   */
  private static AdServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    // Looks for the data file one directory up first, then falls back to the same path from the
    // current directory, so either working directory works.
    File data = new File("../stubs/standin/adserver/ads.json");
    server = new AdServer(data.exists() ? data : new File("stubs/standin/adserver/ads.json"));
    System.setProperty("ads.server", server.url());
  }

  @AfterClass
  public static void stopServer() {
    // Cleared before closing, so nothing run later in the same JVM picks up a closed server's
    // address.
    System.clearProperty("ads.server");
    server.close();
  }

  @Before
  public void noNetwork() {
    // GraphQL is pointed at the loopback interface, so no test reaches an outside API.
    SingletonProvider.graphqlServerUrl = "http://127.0.0.1:9/graphql";
  }

  @After
  public void noFill() {
    // fill is static and survives between tests, so resetting it after each test restores no-fill
    // for the next.
    AdService.fill = false;
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    // Polls for at most ten seconds. On timeout it returns without failing, and the assertions
    // that follow report what went wrong.
    long end = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      // Idling runs everything posted to the main looper, and the sleep gives background work such
      // as server replies time to arrive.
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    // One last idle runs anything posted after the condition turned true.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static int count(String path) {
    // Counts every request the shared server has received on path since the class started.
    return server.received(path).size();
  }

  @Test
  public void homeBannerFallsThroughAdMobsNoFillToTheHouseBanner() throws Exception {
    // Baseline count, because earlier tests may already have requested banners.
    int banners = count("/ads/banner");
    HomeTabsActivity home = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
    ((SecondaryRepository) KoinJavaComponent.get(SecondaryRepository.class)).getDataLoaded().setValue(true);
    RelativeLayout container = home.binding.getContentLayout().getBannerContainer();
    await(() -> container.findViewById(R.id.bannerAdSimpleBlock1TitleTextView) != null
        && ((TextView) container.findViewById(R.id.bannerAdSimpleBlock1TitleTextView)).getText().length() > 0);

    // Index 2 is where the controller stands once AdMob's no-fill has handed the turn to the house
    // banner, and exactly one banner request was made for it.
    assertEquals(2, ((BannerAdController) home.getViewModel().getValue()).index);
    assertEquals(banners + 1, count("/ads/banner"));
    // The expected title is the one the ad server's data file holds.
    assertEquals("Cake Planner", ((TextView) container.findViewById(R.id.bannerAdSimpleBlock1TitleTextView)).getText().toString());
  }

  @Test
  public void withoutAdMobAndHouseBannersTheWaterfallReachesTheSecondAdSdk() throws Exception {
    // The empty server has no house banners, and re-initialising Ads points the SDK at it.
    // try-with-resources closes the server at the end.
    try (AdServer empty = new AdServer("{}")) {
      Ads.Companion.init(RuntimeEnvironment.getApplication(), new Ads.Builder().server(empty.url()).build());
      HomeTabsActivity home = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
      ((SecondaryRepository) KoinJavaComponent.get(SecondaryRepository.class)).getDataLoaded().setValue(true);
      BannerAdController controller = (BannerAdController) home.getViewModel().getValue();
      // Index 3 is the second ad SDK's turn, reached after AdMob and the house banners both come
      // up empty.
      await(() -> controller.index == 3);

      // The house step asked the empty server exactly once before moving on.
      assertEquals(1, empty.received("/ads/banner").size());
      assertTrue(home.binding.getContentLayout().getBannerContainer().getChildAt(0) instanceof AppBrainBanner);
    }
  }

  @Test
  public void homeBannerIsAdMobsWhenItFills() {
    AdService.fill = true;
    int banners = count("/ads/banner");
    HomeTabsActivity home = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
    ((SecondaryRepository) KoinJavaComponent.get(SecondaryRepository.class)).getDataLoaded().setValue(true);
    // A single idle is enough here; no polling is needed for AdMob's banner.
    shadowOf(Looper.getMainLooper()).idle();

    RelativeLayout container = home.binding.getContentLayout().getBannerContainer();
    assertTrue(container.getChildAt(0) instanceof AdView);
    assertEquals(0, ((BannerAdController) home.getViewModel().getValue()).index);
    // An unchanged banner count shows that an AdMob fill stops the waterfall before any house
    // request: 4 before means 4 after.
    assertEquals(banners, count("/ads/banner"));
  }

  @Test
  public void backAtHomeShowsThePreloadedNativeAdWhoseInstallButtonReportsAndReloads() throws Exception {
    HomeTabsActivity home = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
    NativeAdHolder holder = (NativeAdHolder) home.getNativeAdHolder().getValue();
    // The native ad must be loaded before the back press, and its id is kept to match the later
    // redirect and tracking record.
    await(() -> holder.nativeAd != null);
    String adId = holder.nativeAd.getAdId();
    int natives = count("/ads/native");

    home.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // The back press opens a dialog that shows the preloaded ad's title.
    assertEquals(holder.nativeAd.getTitle(), ((TextView) dialog.findViewById(R.id.nativeAdTitleTextView)).getText().toString());
    // Install closes the dialog but not the activity, and opens the server's /go redirect carrying
    // the ad id and a referrer.
    dialog.findViewById(com.fenranex.birthdaypicturequotes.R.id.exitAdInstallButton).performClick();
    assertFalse(dialog.isShowing());
    assertFalse(home.isFinishing());
    Intent opened = shadowOf(home).getNextStartedActivity();
    assertTrue(opened.getDataString().startsWith(server.url() + "/go?ad=" + adId + "&referrer="));
    // After the click, the holder must have requested a fresh native ad and the server must have
    // received a clicked tracking record.
    await(() -> holder.nativeAd != null && count("/ads/native") > natives
        && server.received("/ads/track").stream().anyMatch(r -> "clicked".equals(r.fields.get("status"))));
    // The clicked record must carry this ad's id, not just any id.
    assertTrue(server.received("/ads/track").stream().anyMatch(r -> adId.equals(r.fields.get("ad_id")) && "clicked".equals(r.fields.get("status"))));
  }

  @Test
  public void backAtHomeAgainAfterCancelShowsTheNativeAdAgain() throws Exception {
    HomeTabsActivity home = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
    NativeAdHolder holder = (NativeAdHolder) home.getNativeAdHolder().getValue();
    await(() -> holder.nativeAd != null);

    home.onBackPressed();
    // Cancelling the dialog must not use up the ad: the second back press shows the same title
    // again.
    ShadowDialog.getLatestDialog().cancel();
    home.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals(holder.nativeAd.getTitle(), ((TextView) dialog.findViewById(R.id.nativeAdTitleTextView)).getText().toString());
  }

  @Test
  public void backAtHomeWithoutAnAdAsksAndExitCloses() throws Exception {
    try (AdServer empty = new AdServer("{}")) {
      Ads.Companion.init(RuntimeEnvironment.getApplication(), new Ads.Builder().server(empty.url()).build());
      HomeTabsActivity home = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
      // Waiting for a native request ensures the back press comes after the load was tried against
      // the empty server.
      await(() -> !empty.received("/ads/native").isEmpty());

      home.onBackPressed();
      AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
      assertTrue(dialog.isShowing());
      // The positive button is the exit choice and finishes the activity.
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(home.isFinishing());
    }
  }

  @Test
  public void theRecommendedTabShowsANativeAdFromTheAdServer() throws Exception {
    HomeTabsActivity home = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
    // getItem returns the fragment stored in the adapter's list, so this is the live tab, not a
    // new instance.
    RecommendedFragment tab = (RecommendedFragment) ((PictureFragmentAdapter) home.getPagerAdapter().getValue()).getItem(0);
    // The binding stays null until the tab's view exists, hence the null check inside the wait.
    await(() -> tab.getBinding() != null && ((View) tab.getBinding().adContainer).findViewById(R.id.nativeAdTitleTextView) != null
        && ((TextView) ((View) tab.getBinding().adContainer).findViewById(R.id.nativeAdTitleTextView)).getText().length() > 0);

    RelativeLayout ad = (RelativeLayout) tab.getBinding().adContainer;
    // Once the ad shows, the progress bar is GONE and the preview image view is present.
    assertEquals(View.GONE, ((View) tab.getBinding().progressBar).getVisibility());
    assertTrue(((TextView) ad.findViewById(R.id.nativeAdTitleTextView)).getText().length() > 0);
    assertTrue(ad.findViewById(R.id.nativeAdPreviewImageView) != null);
  }

  private static CategoryActivity category() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtra("categoryId", "c1");
    // Builds and fully sets up a CategoryActivity with a categoryId extra.
    return Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
  }

  @Test
  public void categoryInterstitialFallsThroughToTheHouseDialogAndTheActionRunsOnClose() throws Exception {
    CategoryActivity activity = category();
    InterstitialController controller = activity.getInterstitialController();
    // Without fill no AdMob interstitial loads, and the house dialog ad becomes ready instead.
    await(() -> controller.dialogAd != null && controller.dialogAd.isReady());
    assertNull(controller.interstitialAd);
    List<String> done = new ArrayList<>();
    controller.onFinished = () -> done.add("open");

    controller.showInterstitial(activity);
    shadowOf(Looper.getMainLooper()).idle();
    DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("InterstitialDialogAd");
    assertNotNull(dialog);
    // The action waits for the dialog: nothing runs until the close button is clicked, and then it
    // runs exactly once.
    assertTrue(done.isEmpty());
    dialog.getDialog().findViewById(R.id.interstitialAdCloseButton).performClick();
    await(() -> !done.isEmpty());
    assertEquals(1, done.size());
  }

  @Test
  public void anAdMobInterstitialShowsOnceAndTheActionRunsAfterIt() {
    AdService.fill = true;
    CategoryActivity activity = category();
    InterstitialController controller = activity.getInterstitialController();
    shadowOf(Looper.getMainLooper()).idle();
    // With fill on, the AdMob interstitial is loaded after one idle.
    assertNotNull(controller.interstitialAd);
    List<String> done = new ArrayList<>();
    controller.onFinished = () -> done.add("open");

    controller.showInterstitial(activity);
    // Showing uses up the loaded ad at once, and the action runs only after the looper idles.
    assertNull(controller.interstitialAd);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, done.size());
    // With no ad left, a second show runs the action straight away without idling, so the count
    // goes from 1 to 2.
    controller.showInterstitial(activity);
    assertEquals(2, done.size());
  }
}
