/*
 * Drives the ad SDK's core inside the Robolectric sandbox and checks what reaches the local test
 * server TestApplication.sdkServer: the start ping, advertising id, install referrer, remote
 * settings and queued events. The static helpers are shared with SdkRulesTest. await pumps the
 * main looper; received, ping and count scan the server's received list under its lock; pendingJob
 * finds the SDK's scheduled job. Because the SDK starts only once per sandbox, each test first
 * waits for the core's isReady() and resets the prefs it relies on. The test that swaps the shared
 * AdIdProvider instance puts it back in a finally block.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.content.pm.PackageInfo;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import ads.AppAlertTask;
import app.core.AbPrefs;
import app.core.AppProperties;
import app.core.MemoryEditor;
import app.proto.ClientConfig;
import app.proto.Request2;
import com.appbrain.AppBrainJobService;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.fenranex.birthdaypicturequotes.base.TestApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import sdkserver.SdkServerStandIn;

/** The second ad SDK's core, started by the app's own start and talking to its stand-in server. */
@RunWith(AppTestRunner.class)
public class SdkCoreTest {

    /**
     * Runs the main looper until done holds or 10 s pass; the clock moves on a second each turn, so
     * the stats queue's pauses between sends (10 s) pass too.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The 10 s deadline is real wall-clock time, not the looper's paused clock, so a condition
        // that never holds ends the wait instead of hanging. The wait then returns quietly and the
        // caller's assertions report the failure.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each turn moves the looper's clock one second ahead and runs whatever became due, so
            // delayed posts fire long before the wall-clock deadline.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The short real sleep gives work on other threads time to run and post back to the
            // main looper.
            Thread.sleep(10);
        }
        // One last idle runs anything posted just as the condition came true, so callers see its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean received(String action) {
        // Scanning under the list's own lock keeps the loop consistent with entries that are added
        // while it runs.
        synchronized (TestApplication.sdkServer.received) {
            for (SdkServerStandIn.Received r : TestApplication.sdkServer.received) {
                if (r.action.equals(action)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The init ping: an urgent stats request. */
    static Request2 ping() throws Exception {
        synchronized (TestApplication.sdkServer.received) {
            for (SdkServerStandIn.Received r : TestApplication.sdkServer.received) {
                // Only stats entries are considered. The first one whose request has urgent_ set
                // counts as the ping, and null means none has arrived yet.
                Request2 request = r.action.equals("stats") ? i0.c0_2.parseFrom(Request2.DEFAULT_INSTANCE, r.payload) : null;
                if (request != null && request.urgent_) {
                    return request;
                }
            }
        }
        return null;
    }

    /** The SDK starts once per sandbox, maybe in an earlier test: its start ping is made due again and sent. */
    static Request2 pingAgain() throws Exception {
        await(() -> AppBrainCore.instance.isReady());
        // Removing last_check_ping from the SDK prefs is what makes the start ping due again, even
        // after an earlier test in this sandbox already sent it.
        MemoryEditor editor = new MemoryEditor(AbPrefs.INSTANCE.getSdkPrefs());
        editor.remove("last_check_ping");
        editor.commit();
        // Clearing the server's record first means ping() below can only find a request sent after
        // this point.
        TestApplication.sdkServer.received.clear();
        // The task is queued through runOnUiWhenReady with the core and the application. The wait
        // below then needs both readiness and a fresh urgent stats request.
        AbPrefs.INSTANCE.runOnUiWhenReady(new AppAlertTask(3, AppBrainCore.instance, true, RuntimeEnvironment.getApplication()));
        await(() -> {
            try {
                return AppBrainCore.instance.isReady() && ping() != null;
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so a failure from ping() is
                // rethrown unchecked and ends the test.
                throw new RuntimeException(e);
            }
        });
        return ping();
    }

    @Test
    public void appStartInitializesTheSdkAndPings() throws Exception {
        Request2 ping = pingAgain();
        assertTrue(AppBrainCore.instance.isReady());
        assertNotNull(AppProperties.instance);
        // The start must have written expbits with a nonzero value.
        assertTrue(AbPrefs.INSTANCE.getSdkPrefs().getLong("expbits", 0) != 0);
        assertNotNull(ping);
        assertEquals("com.fenranex.birthdaypicturequotes", ping.config_.packageName_);
        // The start counts its install referrer attempts in the SDK prefs, so the count read back
        // is above zero.
        assertTrue(AbPrefs.INSTANCE.getSdkPrefs().getInt(0, "install_referrer_attempts") > 0);
    }

    /** Play services' advertising id service, which Robolectric lacks: transaction 1 the id, 2 the opt-out. */
    static final class AdIdService extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // The reply begins with the no-exception header that a Parcel reader on the calling
            // side expects before any value.
            reply.writeNoException();
            if (code == 1) {
                reply.writeString("38400000-8cf0-11bd-b23e-10b96e40000d");
            } else {
                // Any code other than 1 answers 1, which shows up as true in the cached id and in
                // limitAdTracking_ below.
                reply.writeInt(1);
            }
            return true;
        }
    }

    @Test
    public void advertisingIdIsFetchedAndSent() throws Exception {
        await(() -> AppBrainCore.instance.isReady());
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo play = new PackageInfo();
        play.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(play);
        // A bind with exactly this action and package is answered by AdIdService in-process, so
        // the provider's bind connects to it.
        Intent bind = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.google.android.gms", "AdvertisingIdService"), new AdIdService());

        AdIdProvider provider = new AdIdProvider();
        // The provider reports completion through its ready latch, which await polls while it runs
        // the looper.
        await(() -> ((CountDownLatch) provider.ready).getCount() == 0);
        // The cached id prints as the id and the opt-out flag, separated by a space.
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d true", provider.cachedId.toString());

        // The SDK's requests carry the cached id from then on.
        AdIdProvider started = AdIdProvider.instance;
        // Swapping in this provider makes the SDK's next requests read its cached id. The finally
        // block restores the previous provider for later tests in the sandbox.
        AdIdProvider.instance = provider;
        try {
            Request2 ping = pingAgain();
            assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", ping.config_.gaidToken_);
            assertTrue(ping.config_.limitAdTracking_);
        } finally {
            AdIdProvider.instance = started;
        }
    }

    /** The Play Store's install referrer service, which Robolectric lacks. */
    static final class ReferrerService extends Binder implements IGetInstallReferrerService {
        ReferrerService() {
            // attachInterface under DESCRIPTOR makes queryLocalInterface return this object, so a
            // caller uses it directly instead of going through transactions.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public Bundle a(Bundle request) {
            Bundle answer = new Bundle();
            // The begin timestamp of 200 is the value the test later expects as
            // install_begin_timestamp; the click timestamp is never checked.
            answer.putString("install_referrer", "utm_source=standin");
            answer.putLong("referrer_click_timestamp_seconds", 100L);
            answer.putLong("install_begin_timestamp_seconds", 200L);
            return answer;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    @Test
    public void installReferrerIsStored() throws Exception {
        await(() -> AppBrainCore.instance.isReady());
        Application app = RuntimeEnvironment.getApplication();
        ComponentName play = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        Intent bind = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(play);
        // The service and a filter for the bind action are registered so that a lookup of the
        // action resolves to this component.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(play);
        shadowOf(app.getPackageManager()).addIntentFilterForService(play, new IntentFilter(bind.getAction()));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, play, new ReferrerService());
        // Removing the stored referrer and zeroing the attempt count makes the fetcher start as if
        // nothing had been fetched before.
        MemoryEditor editor = new MemoryEditor(AbPrefs.INSTANCE.getSdkPrefs());
        editor.remove("install_referrer");
        editor.putInt("install_referrer_attempts", 0);
        editor.commit();

        ReferrerFetcher fetcher = new ReferrerFetcher(app);
        // The stored values are read only after the fetcher's connected latch reaches zero.
        await(() -> fetcher.getConnectedLatch().getCount() == 0);
        assertEquals("utm_source=standin", AbPrefs.INSTANCE.getSdkPrefs().getString("install_referrer", null));
        // The 200 returned under install_begin_timestamp_seconds is stored as an int under
        // install_begin_timestamp.
        assertEquals(200, AbPrefs.INSTANCE.getSdkPrefs().getInt(0, "install_begin_timestamp"));
    }

    @Test
    public void settingsFetchChangesASetting() throws Exception {
        await(() -> AppBrainCore.instance.isReady());
        MemoryEditor editor = new MemoryEditor(AbPrefs.INSTANCE.getIntPrefs());
        // Removing ping_interval first means a value of 3600 can only come from the fetch below.
        editor.remove("ping_interval");
        editor.commit();
        // The loader runs with an empty ClientConfig against the test server, which the wait below
        // expects to answer with 3600.
        new CachedSettingsLoader(ClientConfig.DEFAULT_INSTANCE).executeTask();
        await(() -> RemoteConfig.getInt(86400, "ping_interval") == 3600);
        assertEquals(3600, RemoteConfig.getInt(86400, "ping_interval"));
    }

    static int count(String action, String text) {
        int n = 0;
        synchronized (TestApplication.sdkServer.received) {
            for (SdkServerStandIn.Received r : TestApplication.sdkServer.received) {
                // ISO-8859-1 maps every byte to exactly one char, so an ASCII package name in the
                // raw payload can be found by substring search without decoding the message.
                if (r.action.equals(action) && new String(r.payload, StandardCharsets.ISO_8859_1).contains(text)) {
                    n++;
                }
            }
        }
        return n;
    }

    static JobInfo pendingJob() {
        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : jobs.getAllPendingJobs()) {
            // Jobs are matched by their service class because other jobs may also be pending; the
            // first match is returned, or null if there is none.
            if (job.getService().getClassName().equals(AppBrainJobService.class.getName())) {
                return job;
            }
        }
        return null;
    }

    /** A click on a promoted app records an install-tracking event; the SDK's job sends it. */
    @Test
    public void clickEventIsSentByTheJob() throws Exception {
        await(() -> AppBrainCore.instance.isReady());
        // Recording a shown offer queues an event and schedules the job with no delay, as the next
        // line checks.
        EventQueueHolder.eventQueue.recordOfferShown("com.example.sent", "src", "ext");
        assertEquals(0, pendingJob().getMinLatencyMillis());
        // Calling onStartJob directly with null parameters runs the send now instead of waiting
        // for the scheduler.
        Robolectric.setupService(AppBrainJobService.class).onStartJob(null);
        // The wait covers both the server seeing the package and the queue emptying, because the
        // event leaves the queue only after its send succeeds.
        await(() -> count("ev", "com.example.sent") > 0 && EventQueueHolder.eventQueue.events.isEmpty());
        // Exactly one send means the job does not repeat an event that already went through.
        assertEquals(1, count("ev", "com.example.sent"));
        assertTrue(EventQueueHolder.eventQueue.events.isEmpty());
    }

    /** An event whose send failed stays stored, the job comes back later and sends it again. */
    @Test
    public void failedEventIsKeptAndSentAgain() throws Exception {
        await(() -> AppBrainCore.instance.isReady());
        EventQueueHolder.eventQueue.recordOfferShown("com.example.retried", "src", "ext");
        // The server fails its next request once, so the first send of this event gets an error.
        TestApplication.sdkServer.failuresLeft = 1;
        Robolectric.setupService(AppBrainJobService.class).onStartJob(null);
        // After the failure the event is still queued and a job is pending again to retry it.
        await(() -> count("ev", "com.example.retried") == 1 && pendingJob() != null);
        assertNotNull(pendingJob());
        assertEquals(1, EventQueueHolder.eventQueue.events.size());
        // The unsent events are also written to the SendAppEvents pref as a non-empty string.
        assertTrue(AbPrefs.INSTANCE.getSdkPrefs().getString("SendAppEvents", "").length() > 0);

        // The second job run stands for the rescheduled job firing. The failure count is used up,
        // so this send succeeds.
        Robolectric.setupService(AppBrainJobService.class).onStartJob(null);
        await(() -> EventQueueHolder.eventQueue.events.isEmpty());
        // Two requests reached the server: the one that failed and the retry.
        assertEquals(2, count("ev", "com.example.retried"));
        assertTrue(EventQueueHolder.eventQueue.events.isEmpty());
    }
}
