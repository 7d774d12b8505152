/*
 * Packs a kind code and two untyped operands into one Runnable, so many small unrelated jobs can
 * be posted to handlers, executors or threads through a single class. run() switches on kind and
 * casts target and arg to the types that case expects. The cases include publishing cache changes,
 * setting banner options, finishing a job, checking SDK initialization, fetching the install
 * referrer, tracking installed packages, showing dialogs, finishing background tasks, preparing
 * worker threads, reporting split installs and delivering Task results to listeners. Instances
 * share no state of their own, and every field is final. Callers must pair each kind with matching
 * operand types, or the casts throw ClassCastException.
 */
package app.fetch;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.appbrain.AppBrainActivity;
import com.appbrain.AppBrainBanner;
import com.appbrain.AppBrainJobService;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.android.play.core.splitcompat.SplitStorageCleaner;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.t;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

import ads.AdEventListener;
import ads.AdConfig;
import ads.InterstitialBuilder;

import app.ads.AdDialogFragment;
import app.ads.AppBrainCore;
import app.ads.BannerView;
import app.ads.ConfigHolder;
import app.ads.DialogUtils;
import app.ads.Dimens;
import app.ads.EntryMap;
import app.ads.EventLogger;
import app.ads.EventLogger2;
import app.ads.EventQueueHolder;
import app.ads.InterstitialManager;
import app.ads.LaunchTask;
import app.ads.ReferrerConnection;
import app.ads.ReferrerDetails;
import app.ads.ReferrerFetcher;
import app.ads.RemoteConfig;
import app.ads.SaveEventsTask;
import app.ads.ShowTask;
import app.ads.TimeTracker;

import app.core.AbPrefs;
import app.core.UiThreadUtil;
import app.core.BackgroundTask;
import app.core.MarketUtils;
import app.core.MemoryEditor;
import app.core.PrefsStore;
import app.core.ResultCallback;
import app.core.ClientFactory;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import app.proto.Event2;
import app.proto.MetricLite;
import app.proto.Metric;
import app.proto.ProfileMessage;

import com.apollographql.apollo.cache.normalized.ApolloStore;

import kotlinx.coroutines.CoroutineDispatcher;

import ads.mediation.MultiTypeFactory;

import kotlinx.coroutines.CancellableContinuation;

import app.database.ActivityTracker;

import modules.LocalSplitInstaller;

import i0.u_2;

import app.util.ReferrerClientBuilder;


import executor.NamedThreadFactory;

import kotlin.Unit;

public final class DispatchTask implements Runnable {

    // Selects which of the tasks below this runnable performs.
    public final int kind;

    /**
     * The object the chosen case acts on; cases 4, 5, 7, 9, 14, 18, 19 and 20 read only arg and
     * leave it unused.
     */
    public final Object target;

    /**
     * The second operand: a payload, a context, a callback or a dispatcher, depending on kind.
     */
    public final Object arg;

    public DispatchTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Sets the same three fields as the other constructor; only the order of the parameters
     * differs.
     */
    public DispatchTask(Object arg, Object target, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    /**
     * Holds the lock of target's field c while it reads field d, so the listener read and the call
     * happen together; if d is set, it receives the exception of the Task held in arg.
     */
    private final void notifyFailure() {
        synchronized (((com.google.android.play.core.tasks.a_2) this.target).c) {
            Object listener = ((com.google.android.play.core.tasks.a_2) this.target).d;
            if ((OnFailureListener) listener != null) {
                ((OnFailureListener) listener).onFailure(((Task) this.arg).getException());
            }
        }
    }

    /**
     * Mirrors notifyFailure, but passes the result of the Task in arg to a success listener.
     */
    private final void notifySuccess() {
        synchronized (((com.google.android.play.core.tasks.a_2) this.target).c) {
            Object listener = ((com.google.android.play.core.tasks.a_2) this.target).d;
            if ((OnSuccessListener) listener != null) {
                ((OnSuccessListener) listener).onSuccess(((Task) this.arg).getResult());
            }
        }
    }

    /**
     * Any kind without its own case, including 17, resumes a coroutine continuation with Unit,
     * undispatched on arg, the dispatcher it waited on.
     */
    @Override
    public final void run() {
        // Stays 1 unless case 15 fails to show its dialog; the 0 then sends control to the
        // fallback path.
        int shown = 1;
        switch (this.kind) {
            // Hands the set of changed cache records to the Apollo store. Any exception is logged
            // rather than rethrown, so a failed publish cannot kill the thread that runs this
            // task.
            case 0: {
                CacheHolder sync = (CacheHolder) this.target;
                try {
                    ApolloStore listener = sync.apolloStore;
                    Set changes = (Set) this.arg;
                    listener.publish(changes);
                } catch (Exception e) {
                    sync.logger.e(e, "Failed to publish cache changes", new Object[0]);
                }
                return;
            }
            // Sets the event listener on the banner's options builder; cases 1 and 2 touch only
            // the builder.
            case 1: {
                ((AppBrainBanner) this.target).optionsBuilder.listener = (AdEventListener) this.arg;
                return;
            }
            case 2: {
                ((AppBrainBanner) this.target).optionsBuilder.setAdId((AdConfig) this.arg);
                return;
            }
            // Reports the job in arg as finished, with no reschedule requested, but only while the
            // service's flag a is false.
            case 3: {
                AppBrainJobService service = (AppBrainJobService) this.target;
                if (!service.a) {
                    service.jobFinished((JobParameters) this.arg, false);
                }
                return;
            }
            // Uses the int initialized as a flag. When the singleton core is not yet initialized,
            // it logs at priority 6 (Log.ERROR) and then initializes the core with the supplied
            // context.
            case 4: {
                AppBrainCore core = AppBrainCore.instance;
                Context context = (Context) this.arg;
                int initialized;
                if (!core.initialized) {
                    Log.println(6, "AppBrain", "The AppBrain SDK was not automatically initialized. Please integrate the AppBrain SDK as detailed in the documentation.");
                    initialized = 0;
                } else {
                    initialized = 1;
                }
                if (initialized == 0) {
                    core.initialize(context, false);
                    com.bumptech.glide.c.c("AppBrain was not initialized yet in ensureInitialized()");
                }
                return;
            }
            // Releases every thread waiting on the latch in arg.
            case 5: {
                ((CountDownLatch) this.arg).countDown();
                return;
            }
            case 6: {
                ((InterstitialManager) ((InterstitialBuilder) this.target).adLoader.get()).prepareWithContext((Context) this.arg);
                return;
            }
            // arg is a comma-separated host list. For example, "a.com,b.com" gives two lookups;
            // split does not trim, so " b.com" keeps its leading space.
            case 7: {
                // Resolves each host up front; failures are ignored.
                for (String host : ((String) this.arg).split(",")) {
                    try {
                        InetAddress.getByName(host);
                    } catch (Throwable e) {
                    }
                }
                return;
            }
            // Restores the attempt count and any saved referrer from SDK prefs. If no referrer is
            // known and fewer than 5 attempts have been made, it increments the count and commits
            // it before connecting, so the attempt is counted even if the connection never reports
            // back. For example, a stored count of 4 becomes 5, and the next run goes straight to
            // the latch.
            case 8: {
                ReferrerFetcher fetcher = (ReferrerFetcher) this.target;
                AbPrefs prefsHolder = AbPrefs.INSTANCE;
                PrefsStore prefs = prefsHolder.getSdkPrefs();
                fetcher.setAttempts(prefs.getInt(0, "install_referrer_attempts"));
                String referrer = prefs.getString("install_referrer", null);
                if (referrer != null) {
                    fetcher.setReferrerInfo(new ReferrerDetails(referrer, prefs.getInt(0, "referrer_click_timestamp"), prefs.getInt(0, "install_begin_timestamp")));
                }
                if (((ReferrerFetcher) this.target).getReferrerInfo() == null) {
                    ReferrerFetcher current = (ReferrerFetcher) this.target;
                    int attempts = current.getAttempts();
                    if (attempts < 5) {
                        Context context = (Context) this.arg;
                        current.setAttempts(attempts + 1);
                        PrefsStore attemptPrefs = prefsHolder.getSdkPrefs();
                        MemoryEditor editor = new MemoryEditor(attemptPrefs);
                        editor.putInt("install_referrer_attempts", current.getAttempts());
                        AbPrefs.commit(editor);
                        try {
                            SystemClock.elapsedRealtime();
                            if (context == null) {
                                throw new IllegalArgumentException("Please provide a valid Context.");
                            }
                            ReferrerClientBuilder client = new ReferrerClientBuilder(context);
                            client.startConnection(new ReferrerConnection(current, context, client));
                            EventLogger.getInstance().log(EventLogger.createEvent(2));
                            // The success path returns without counting down the latch here.
                            return;
                        } catch (Throwable e) {
                            // A missing class means the referrer library is absent: it logs event
                            // 1 and an error message. Any other failure is reported and the method
                            // returns.
                            if (!(e instanceof NoClassDefFoundError) && !(e instanceof ClassNotFoundException)) {
                                com.bumptech.glide.c.h("conn installref", e);
                                return;
                            }
                            EventLogger.getInstance().log(EventLogger.createEvent(1));
                            Log.println(6, "AppBrain", "Couldn't find referrer API dependency. Please check https://bit.ly/2LjzK2N for the correct AppBrain SDK setup.");
                            return;
                        }
                    }
                }
                ((ReferrerFetcher) this.target).getConnectedLatch().countDown();
                return;
            }
            case 9: {
                ((ShowTask) this.arg).show();
                return;
            }
            // Marks the banner as shown and makes it visible (0 is View.VISIBLE) unless
            // DialogUtils keeps it hidden. The open step can only run when the view stayed hidden,
            // the banner is not dismissed and the URL in arg passes checkUrl.
            case 10: {
                ((BannerView) this.target).finishLoading();
                ((BannerView) this.target).shown = true;
                if (!DialogUtils.keepsViewHidden()) {
                    ((BannerView) this.target).view.setVisibility(0);
                }
                if (!((BannerView) this.target).isDismissed() && ((BannerView) this.target).view.getVisibility() != 0
                        && Dimens.checkUrl(((BannerView) this.target).getOwner(), (String) this.arg, ((BannerView) this.target).config)) {
                    ((BannerView) this.target).open();
                }
                return;
            }
            // Walks the tracked package entries to advance their levels, log events, optionally
            // launch a package, and find the shortest time until the next check. The loop iterates
            // over a HashSet copy of the entries, so the put and remove calls inside it do not
            // disturb iteration.
            case 11: {
                EventLogger2 logger = (EventLogger2) this.target;
                EntryMap entries = logger.cache.tracker;
                entries.size();
                long now = System.currentTimeMillis();
                long nextDelay = Long.MAX_VALUE;
                for (Iterator iterator = new HashSet<>(entries.entrySet()).iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    Metric value = (Metric) entry.getValue();
                    // A negative age means the stored time lies in the future. The entry is then
                    // rebuilt with its time set to now, and the age is treated as 0.
                    long age = now - value.elapsedMillis_;
                    if (age < 0L) {
                        u_2 builder = (MetricLite) value.toBuilder();
                        builder.copyOnWrite();
                        Metric message = (Metric) builder.message;
                        message.presenceBits |= 2;
                        message.elapsedMillis_ = now;
                        value = (Metric) builder.build();
                        entries.put(key, value);
                        age = 0L;
                    }
                    int level = value.level_;
                    com.bumptech.glide.manager.u_2 packageInfo = new com.bumptech.glide.manager.u_2(key, 0);
                    // Level 0, with a() returning a value: it queues a type-2 event carrying that
                    // value as its sequence, moves the entry to level 1 and bumps the "ow_inst"
                    // counter.
                    if (level == 0 && packageInfo.a() != null) {
                        String timeParams = TimeTracker.buildTimeParams(value.elapsedMillis_, age);
                        u_2 eventBuilder = EventLogger2.buildEvent(key, 2, value.source_, timeParams);
                        long sequence = packageInfo.a();
                        eventBuilder.copyOnWrite();
                        Event2 event = (Event2) eventBuilder.message;
                        event.bitField |= 0x100;
                        event.sequence_ = sequence;
                        EventLogger2 queue = EventQueueHolder.eventQueue;
                        Event2 builtEvent = (Event2) eventBuilder.build();
                        queue.events.add(builtEvent);
                        u_2 levelBuilder = (MetricLite) value.toBuilder();
                        levelBuilder.copyOnWrite();
                        Metric levelMessage = (Metric) levelBuilder.message;
                        levelMessage.presenceBits |= 1;
                        levelMessage.level_ = 1;
                        value = (Metric) levelBuilder.build();
                        entries.put(key, value);
                        RemoteConfig config = ConfigHolder.config;
                        RemoteConfig.incrementCounter("ow_inst");
                        // If the entry's detail has as=1 and the age is under asmd seconds
                        // (default 900), the package is launched. The launch happens at once when
                        // the age has reached asmind seconds (default 60). Otherwise it is posted
                        // for the remaining time: with an age of 20 s and a 60 s minimum,
                        // LaunchTask runs after 40 s.
                        if (TextUtils.equals(Dimens.getParam(value.detail_, "as"), "1")) {
                            long maxDelay = RemoteConfig.getInt(900, "asmd") * 1000L;
                            long minDelay = RemoteConfig.getInt(60, "asmind") * 1000L;
                            if (age < maxDelay) {
                                long remaining = minDelay - age;
                                if (remaining <= 0L) {
                                    List packages = MarketUtils.cachedList;
                                    Context context = com.bumptech.glide.d.d;
                                    Intent intent = null;
                                    try {
                                        intent = com.bumptech.glide.d.b().getPackageManager()
                                                .getLaunchIntentForPackage(key);
                                    } catch (Exception e) {
                                    }
                                    if (intent != null) {
                                        try {
                                            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which an
                                            // activity start needs when it is made from a
                                            // non-Activity context.
                                            intent.addFlags(268435456);
                                            context.startActivity(intent);
                                        } catch (Exception e) {
                                        }
                                    }
                                } else {
                                    UiThreadUtil.postDelayed(remaining, new LaunchTask(key, 0));
                                }
                            }
                        }
                    } else if (level == 1 && packageInfo.a() == null) {
                        String timeParams = TimeTracker.buildTimeParams(value.elapsedMillis_, age);
                        EventQueueHolder.eventQueue.logEvent(key, 3, value.source_, timeParams, false);
                        u_2 levelBuilder = (MetricLite) value.toBuilder();
                        levelBuilder.copyOnWrite();
                        Metric levelMessage = (Metric) levelBuilder.message;
                        levelMessage.presenceBits |= 1;
                        levelMessage.level_ = 2;
                        value = (Metric) levelBuilder.build();
                        entries.put(key, value);
                    }
                    // Check again sooner for recent entries; drop entries older than 26 hours.
                    long delay = 300000L;
                    // Ages below 5 minutes give a 30 s delay, below 15 minutes 2 minutes, below 1
                    // hour the 5-minute default, and below 26 hours 30 minutes. Older entries log
                    // a type-4 event and are removed, and they add no delay.
                    if (age < 300000L) {
                        delay = 30000L;
                    } else if (age < 900000L) {
                        delay = 120000L;
                    } else if (age >= 3600000L) {
                        if (age < 93600000L) {
                            delay = 1800000L;
                        } else {
                            String timeParams = TimeTracker.buildTimeParams(value.elapsedMillis_, age);
                            EventQueueHolder.eventQueue.logEvent(key, 4, value.source_, timeParams, packageInfo.a() != null);
                            entries.remove(key);
                            delay = Long.MAX_VALUE;
                        }
                    }
                    nextDelay = Math.min(nextDelay, delay);
                }
                if (nextDelay != Long.MAX_VALUE) {
                    Long.toString(nextDelay);
                }
                // -1 is passed when no entry needs another check, either because the map was empty
                // or because every entry was removed.
                long scheduleDelay = nextDelay == Long.MAX_VALUE ? -1L : nextDelay;
                Runnable callback = (Runnable) this.arg;
                new SaveEventsTask(logger, scheduleDelay, callback).executeTask(new Void[0]);
                return;
            }
            // Forgets the activity in arg. When the last tracked activity is gone, it records the
            // current time, but only if no timestamp is stored yet (0 means unset), so only the
            // first such moment is kept.
            case 12: {
                ActivityTracker tracker = (ActivityTracker) this.target;
                Activity activity = (Activity) this.arg;
                ((Set) tracker.activities).remove(activity);
                if (((Set) tracker.activities).isEmpty()) {
                    RemoteConfig config = ConfigHolder.config;
                    PrefsStore prefs = AbPrefs.INSTANCE.getSdkPrefs();
                    if (prefs.getLong("usrcmbtr_timestamp", 0L) == 0L) {
                        MemoryEditor editor = new MemoryEditor(prefs);
                        editor.putLong("usrcmbtr_timestamp", System.currentTimeMillis());
                        AbPrefs.commit(editor);
                    }
                }
                return;
            }
            // Skips dead activities. Pending transactions are run first so that findFragmentByTag
            // also sees dialogs from earlier commits. The tag includes the alert number, so each
            // alert gets at most one dialog.
            case 13: {
                Activity activity = (Activity) this.arg;
                if (!UiThreadUtil.isActivityDead(activity)) {
                    ProfileMessage alert = (ProfileMessage) this.target;
                    FragmentManager fragmentManager = activity.getFragmentManager();
                    try {
                        fragmentManager.executePendingTransactions();
                    } catch (RuntimeException e) {
                        com.bumptech.glide.c.d("appalertdialog executept", e);
                        return;
                    }
                    if (fragmentManager.findFragmentByTag("appbrain.internal.AppAlertDialogManager" + alert.number) == null) {
                        int mode = AdDialogFragment.MODE_ALERT;
                        Bundle bundle = new Bundle();
                        bundle.putByteArray("Alert", alert.toByteArray());
                        Fragment fragment = new AdDialogFragment(0);
                        fragment.setArguments(bundle);
                        String tag = "appbrain.internal.AppAlertDialogManager" + alert.number;
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(fragment, tag);
                        // commitAllowingStateLoss lets the dialog be added even after the
                        // activity's state was saved; an IllegalStateException is ignored, and no
                        // dialog appears.
                        try {
                            transaction.commitAllowingStateLoss();
                        } catch (IllegalStateException e) {
                        }
                    }
                }
                return;
            }
            case 14: {
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText((Context) this.arg, "The AppBrain SDK requires changes to your ProGuard config!", 1).show();
                return;
            }
            // Shows the dialog fragment built from the bundle in target. A dead activity, or a
            // show() that throws IllegalStateException, leads to the AppBrainActivity.c call with
            // the same bundle.
            case 15: {
                Activity activity = (Activity) this.arg;
                boolean dead = UiThreadUtil.isActivityDead(activity);
                Object arguments = this.target;
                if (!dead) {
                    Bundle bundle = (Bundle) arguments;
                    AdDialogFragment fragment = new AdDialogFragment(1);
                    fragment.setArguments(bundle);
                    try {
                        fragment.show(activity.getFragmentManager(), "AppBrainFragment");
                    } catch (IllegalStateException e) {
                        shown = 0;
                    }
                    if (shown != 0) {
                        return;
                    }
                }
                // Fall back to the activity when the dialog could not be shown.
                AppBrainActivity.c(activity, (Bundle) arguments);
                return;
            }
            // Delivers the result in arg to onPostExecute only while task.started is false. Status
            // is set to 3 in either case.
            case 16: {
                BackgroundTask task = (BackgroundTask) this.target;
                Object result = this.arg;
                if (!task.started.get()) {
                    task.onPostExecute(result);
                }
                task.status = 3;
                return;
            }
            // Passes the user agent from the client factory to the callback in arg.
            case 18: {
                ((ResultCallback) this.arg).onResult(ClientFactory.getInstance().getUserAgent(com.bumptech.glide.d.b()));
                return;
            }
            case 19: {
                BackgroundTask.execute((Runnable) this.arg);
                return;
            }
            // Lowers the current thread to priority 10 (Process.THREAD_PRIORITY_BACKGROUND) before
            // running the wrapped task.
            case 20: {
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.arg).run();
                return;
            }
            // On daemon factory threads, a StrictMode policy with penaltyDeath makes any network
            // access crash that thread. Throwables from the wrapped task follow the strategy's
            // kind: 18 ignores them, 19 logs them when the tag is loggable at error level, and any
            // other kind rethrows them wrapped.
            case 21: {
                NamedThreadFactory factory = (NamedThreadFactory) this.target;
                if (factory.daemon) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath()
                            .build());
                }
                try {
                    ((Runnable) this.arg).run();
                } catch (Throwable t) {
                    switch (((MultiTypeFactory) factory.uncaughtThrowableStrategy).kind) {
                        case 18:
                            break;
                        case 19:
                            if (Log.isLoggable("GlideExecutor", 6)) {
                                Log.e("GlideExecutor", "Request threw uncaught throwable", t);
                            }
                            break;
                        default:
                            throw new RuntimeException("Request threw uncaught throwable", t);
                    }
                }
                return;
            }
            // Removes splits in arg from the split storage; a failure is only logged.
            case 22: {
                try {
                    SplitStorageCleaner.zzc((SplitCompat) this.target, (Set) this.arg);
                } catch (Exception e) {
                    Log.e("SplitCompat", "Failed to remove from splitcompat storage split that is already installed", e);
                }
                return;
            }
            // Sends the listener a session state built locally: session 0, status 5, error 0 and
            // zero bytes. The requested module and language lists are added only when they are
            // non-empty, so empty requests omit those keys.
            case 23: {
                t listener = ((LocalSplitInstaller) this.target).listener;
                SplitInstallRequest request = (SplitInstallRequest) this.arg;
                List moduleNames = request.getModuleNames();
                ArrayList languages = LocalSplitInstaller.toLanguageCodes(request.getLanguages());
                Bundle bundle = new Bundle();
                bundle.putInt("session_id", 0);
                bundle.putInt("status", 5);
                bundle.putInt("error_code", 0);
                if (!moduleNames.isEmpty()) {
                    bundle.putStringArrayList("module_names", new ArrayList<>(moduleNames));
                }
                if (!languages.isEmpty()) {
                    bundle.putStringArrayList("languages", new ArrayList<>(languages));
                }
                bundle.putLong("total_bytes_to_download", 0L);
                bundle.putLong("bytes_downloaded", 0L);
                listener.k(SplitInstallSessionState.d(bundle));
                return;
            }
            // Same locked pattern as notifyFailure, but hands the whole Task in arg to a
            // completion listener.
            case 24: {
                synchronized (((com.google.android.play.core.tasks.a_2) this.target).c) {
                    Object listener = ((com.google.android.play.core.tasks.a_2) this.target).d;
                    if ((OnCompleteListener) listener != null) {
                        ((OnCompleteListener) listener).onComplete((Task) this.arg);
                    }
                }
                return;
            }
            case 25: {
                this.notifyFailure();
                return;
            }
            case 26: {
                this.notifySuccess();
                return;
            }
            default: {
                ((CancellableContinuation) this.target).resumeUndispatched((CoroutineDispatcher) this.arg, Unit.INSTANCE);
                return;
            }
        }
    }
}
