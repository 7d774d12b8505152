/*
 * Runs before the app's own onCreate in every test. It resets state that the Robolectric sandbox
 * carries from test to test and points each client at the local servers. The ad servers are
 * created lazily and kept in static fields, so one instance serves every test in the sandbox. All
 * of this happens before super.onCreate, so the app's start finds the URLs and cleared state
 * already in place.
 */
package com.fenranex.birthdaypicturequotes.base;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.ads.AdStore;
import app.ads.AppBrainCore;
import app.ads.InterstitialManager;
import app.ads.ReferrerFetcher;
import app.ads.ServerUrls;
import app.core.AbPrefs;
import app.core.FetchDefaults;
import app.core.MemoryEditor;
import app.database.ActivityTracker;
import core.ExperimentIds;
import app.playcore.SingletonProvider;

import org.koin.core.context.GlobalContext;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;

import sdkserver.SdkServerStandIn;
import standin.adserver.AdServer;

/**
 * The app's own start for every test; Koin's global context outlives one test in the sandbox, so it is stopped first.
 * The GraphQL client (built once per sandbox) is pointed at the loopback stand-in server.
 * The maker's ad server is its loopback stand-in too (started once per sandbox, or a test's own set as ads.server),
 * and so are the second ad SDK's servers. INTERNET is granted as an install grants it, and WorkManager starts as the
 * manifest's InitializationProvider starts it on a device (Robolectric creates no content providers).
 */
public class TestApplication extends BaseApplication {
    /**
     * Public, so tests can reach the server directly; sdkServer() fills it on first use.
     */
    public static SdkServerStandIn sdkServer;

    private static AdServer adServer;

    @Override
    public void onCreate() {
        // Stopped before anything else, so the app's start below begins Koin on an empty global
        // context.
        GlobalContext.INSTANCE.stop();
        SingletonProvider.graphqlServerUrl = GraphqlStandIn.server().graphqlUrl();
        // The system property ads.server overrides the default URL. Java evaluates adServer()
        // before getProperty runs, so the default server is created even when the property is set.
        BaseApplication.adServerUrl = System.getProperty("ads.server", adServer().url());
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET);
        Configuration configuration = new Configuration.Builder().build();
        // Replacing the delegate makes WorkManager's getInstance return this instance, built on
        // the default configuration.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(this, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        ServerUrls.standInServer = sdkServer().baseUrl();
        // The SDK's state is per process, but the sandbox keeps it from test to test: the app's start below starts it
        // afresh on this application, with empty stores.
        if (AppBrainCore.instance.initialized) {
            // The stores as a first start leaves them: only the experiment seed it drew.
            AbPrefs.commit(new MemoryEditor(AbPrefs.INSTANCE.getIntPrefs()).clear());
            AbPrefs.commit(new MemoryEditor(AbPrefs.INSTANCE.getSdkPrefs()).clear().putLong("expbits", ExperimentIds.seed));
            // A previous test may have ended before the main thread drained the waiting tasks.
            for (Runnable waiting : ActivityTracker.snapshot(AbPrefs.INSTANCE.immediateQueue)) {
                waiting.run();
            }
            FetchDefaults.AGENT_CACHE.lastRefresh = Long.MIN_VALUE;
            AdStore.instance = null;
            com.bumptech.glide.d.a = null;
            com.bumptech.glide.d.c_2 = null;
            InterstitialManager.loadIntervalLimiter.lastTimes.clear();
            InterstitialManager.showIntervalLimiter.lastTimes.clear();
            // Cleared after the stores and caches above, so the app's start below runs the SDK's
            // initialization again on this application.
            AppBrainCore.instance.initialized = false;
            try {
                // The install referrer is fetched once per process too.
                Field referrer = ReferrerFetcher.class.getDeclaredField("instance");
                referrer.setAccessible(true);
                referrer.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // Its stats queue runs on a background looper whose pending runs Robolectric drops after a test.
        app.ads.EventLogger.instance = null;
        // Called last, once every URL, grant and reset above is in place.
        super.onCreate();
    }

    /** The stand-in ad server that every test's app start points the ad SDK at. */
    public static synchronized AdServer adServer() {
        // Uses the same two-path lookup as StandInServer.start. A load failure is rethrown
        // unchecked and leaves the field null, so a later call retries.
        if (adServer == null) {
            File data = new File("../stubs/standin/adserver/ads.json");
            if (!data.exists()) {
                data = new File("stubs/standin/adserver/ads.json");
            }
            try {
                adServer = new AdServer(data);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return adServer;
    }

    /** The second ad SDK's stand-in server. */
    public static synchronized SdkServerStandIn sdkServer() {
        if (sdkServer == null) {
            File data = new File("../stubs/sdkserver/sdkserver-data.txt");
            try {
                sdkServer = new SdkServerStandIn(data.exists() ? data : new File("stubs/sdkserver/sdkserver-data.txt"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return sdkServer;
    }
}
