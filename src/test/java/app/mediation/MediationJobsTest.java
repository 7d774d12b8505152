/*
 * Drives the SDK's interstitial and banner mediators by hand, the way the app's ad managers start
 * them, against the SDK server that the test application runs and records requests on. Each test
 * counts the recorded "med" requests before and after, so it sees exactly one mediation fetch. The
 * mediator is handed to MediationCache.getCachedOrFetch inside a load task. The main looper is
 * then pumped until the listener reports. start() opens a CategoryActivity and waits for the SDK
 * core to be ready before either test runs.
 */
package app.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.AdConfig;
import ads.AdError2;
import ads.AdEventListener;
import ads.AdSettings;
import ads.InterstitialBuilder;
import ads.InterstitialListener;
import ads3.InterstitialController;
import app.ads.AdConfigSnapshot;
import app.ads.AppBrainCore;
import app.ads.BannerAdController;
import app.ads.InterstitialManager;
import app.core.UiThreadUtil;
import app.fetch.DispatchTask;
import com.appbrain.AppBrainBanner;
import com.fenranex.birthdaypicturequotes.base.TestApplication;
import com.fenranex.birthdaypicturequotes.ui.category.CategoryActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import sdkserver.SdkServerStandIn;

/**
 * The second ad SDK's mediation over its stand-in server, whose mediation config ("med") names one
 * provider: the SDK's own network, whose adapters the mediators build.
 */
@RunWith(AppTestRunner.class)
public class MediationJobsTest {
    /**
     * Host activity for the mediators, built fresh before each test.
     */
    private CategoryActivity activity;

    @Before
    public void start() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtra("categoryId", "c1");
        activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        // Mediation needs the core ready; await returns without failing after ten seconds, so a
        // core that never gets ready only shows up as later failing assertions.
        await(() -> AppBrainCore.instance.isReady());
    }

    /**
     * Polls done for at most ten real seconds. Each round idles the main looper through 500 ms of
     * its clock and sleeps 10 ms of real time so background threads can progress. A final idle
     * runs whatever the last round posted, and a timeout returns silently.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts recorded requests whose action is "med", iterating under the list's own lock since
     * the server may still be adding entries.
     */
    private static int mediationRequests() {
        int count = 0;
        synchronized (TestApplication.sdkServer.received) {
            for (SdkServerStandIn.Received r : TestApplication.sdkServer.received) {
                count += r.action.equals("med") ? 1 : 0;
            }
        }
        return count;
    }

    /** Fetches the mediation config from the stand-in for callback, as the mediators' starts fetch it. */
    private static void fetch(AdConfig adId, int type, ResultCallback callback) {
        // Creates the shared cache only when nothing set it before, so the tests work in either
        // order.
        if (MediationCache.instance == null) {
            MediationCache.instance = new MediationCache();
        }
        MediationCache.instance.getCachedOrFetch(adId, type, callback);
    }

    /** A mediated interstitial (as InterstitialManager.preload starts one for an ad id) loads the SDK's own network. */
    @Test
    public void aMediatedInterstitialLoadsThroughTheFetchedConfig() throws InterruptedException {
        int before = mediationRequests();
        List<String> events = new ArrayList<>();
        AdConfig adId = new AdConfig(7, false, true);
        InterstitialBuilder builder = new InterstitialBuilder(new AdSettings());
        builder.setAdId(adId);
        builder.setListener2(new InterstitialListener() {
            public void onVisibilityChanged(boolean visible) { }
            public void onDismissed() { }
            public void onFailed(AdError2 error) { events.add("failed"); }
            public void onAdLoaded() { events.add("loaded"); }
            public void onClick() { }
        });
        // The manager comes from the builder's loader and is prepared by hand, without a preload;
        // its listener is the one the mediator below reports to.
        InterstitialManager manager = (InterstitialManager) builder.adLoader.get();
        manager.setState(2);
        manager.resetInterstitial();
        // The mediator reports to the manager's listener, and the assertions show this reaches the
        // InterstitialListener set on the builder, so events records what the app would hear.
        manager.interstitial = new InterstitialMediator(activity, adId, AdManager.getInstance().createSession(adId, 1), manager.listener);
        fetch(adId, 1, new MediatorLoadTask(manager.interstitial, 0));
        await(() -> !events.isEmpty());
        // Exactly one new "med" request means the config was fetched once for this load.
        assertEquals(before + 1, mediationRequests());
        assertEquals("[loaded]", events.toString());
        // Advances the looper two seconds before showing; show must then report true for this
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(manager.show(activity, null, 0, null));
    }

    /**
     * A mediated banner (as BannerAdController.createBannerIfAllowed starts one) tries the SDK's own
     * banner adapter, which gets no banner on a device without the Play Store, so after the
     * adapter's timeout the banner's listener hears there is none.
     */
    @Test
    public void aMediatedBannerTriesTheSdksOwnAdapterThenReportsNoBanner() throws InterruptedException {
        int before = mediationRequests();
        List<Boolean> shown = new ArrayList<>();
        AppBrainBanner banner = new AppBrainBanner(activity);
        // The banner gets a place in the activity's view tree before the mediator works with it.
        activity.setContentView(banner);
        AdConfig adId = new AdConfig(8, true, false);
        banner.optionsBuilder.setAdId(adId);
        banner.optionsBuilder.listener = new AdEventListener() {
            public void onVisibilityChanged(boolean visible) { shown.add(visible); }
            public void onClick() { }
        };
        // The mediator reports through the controller's callback, and controller.ad is set to it,
        // as createBannerIfAllowed would wire them.
        BannerAdController controller = new BannerAdController(banner.helper, new AdConfigSnapshot(banner.optionsBuilder), banner.helper);
        BannerMediator mediator = new BannerMediator(activity, adId, AdManager.getInstance().requestPlacement(adId, 2), controller.callback);
        controller.ad = mediator;
        fetch(adId, 2, new AdLoadTask(mediator, 0));
        await(() -> !shown.isEmpty());
        assertEquals(before + 1, mediationRequests());
        // A single false: the banner was reported hidden once and never shown.
        assertEquals("[false]", shown.toString());
        // The placement's first event keeps its error in slot 1; TIMEOUT there shows the adapter
        // ran out of time rather than failing another way.
        assertEquals(LoadError.TIMEOUT, AdManager.getInstance().find(mediator.getPlacementId()).events.get(0)[1]);
    }
}
