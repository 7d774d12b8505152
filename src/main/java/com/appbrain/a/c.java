/*
 * Object exposed to a WebView page through @JavascriptInterface methods for an offerwall,
 * collecting impression data in a ClientConfig builder and reporting it. setImpressionParams
 * starts a LoadPackagesTask, the static a(c, PackageCheckResult) setter stores a result in h, and
 * getShowableOffers waits a bounded time for that result before answering the page. a() builds the
 * ClientConfig and hands it to CachedSettingsLoader, once at most and only when b() allows
 * sending. Actions from the page are posted to the main thread as tasks.
 */
package com.appbrain.a;

import android.app.Activity;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import com.appbrain.KeepClass;
import com.appbrain.e.aa;
import com.appbrain.e.o_2;

import ads.AdConfig;

import app.ads.ActionTask;
import app.ads.CachedSettingsLoader;
import app.ads.ConfigHolder;
import app.ads.Dimens;
import app.ads.LoadPackagesTask;
import app.ads.OfferwallClickTask;
import app.ads.PackageCheckResult;
import app.ads.RemoteConfig;
import app.ads.ScreenCallbacks;
import app.ads.UiTask;

import app.core.BackgroundTask;
import core.SettingKey;
import app.core.UiThreadUtil;

import i0.j_2;
import runtime.ExtensionRegistry;
import i0.a0_2;
import runtime.ProtoParser;
import runtime.StreamInput;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.zip.GZIPInputStream;

import app.proto.AppConfig;
import app.proto.ClientConfig;
import app.proto.ResponseBuilder;

import org.json.JSONArray;

public class c implements KeepClass {
    /**
     * Accumulates the report: tags, limit, timestamp and presence bits in bitField0; b() also
     * reads its name and bit 2 to decide whether sending is allowed.
     */
    public final ResponseBuilder d = (ResponseBuilder) ClientConfig.DEFAULT_INSTANCE.toBuilder();
    public final Activity a;
    public final AdConfig e;
    public final ScreenCallbacks b;
    public final boolean c_2;
    /**
     * Time of the getShowableOffers answer in elapsedRealtime milliseconds; it stays 0 until then,
     * which a() turns into a timestamp of -1.
     */
    public long g;
    /**
     * Values used: 1 until offers are queried, 2 after getShowableOffers answers, 3 after a()
     * sends, 4 after setNoTracking.
     */
    public volatile int f = 1;
    public PackageCheckResult h = null;

    public c(@Nullable Activity activity, boolean reportTiming,
             ScreenCallbacks screenCallbacks, AdConfig adConfig) {
        this.a = activity;
        this.b = screenCallbacks;
        this.c_2 = reportTiming;
        this.e = adConfig;

        SystemClock.elapsedRealtime();
    }

    /**
     * Stores the result and returns it; a waiting getShowableOffers picks it up on its next check
     * of h.
     */
    public static PackageCheckResult a(c target, PackageCheckResult result) {
        target.h = result;
        return result;
    }

    /**
     * Base64-decodes the string, gunzips it and parses an AppConfig; a parsed message is returned
     * only if it passes the IS_INITIALIZED check. Malformed Base64 raises
     * IllegalArgumentException, which like an I/O failure is logged and gives null.
     */
    private static AppConfig b(String encoded) {
        try {
            final var bais = new ByteArrayInputStream(Base64.decode(encoded, 0));
            final var gzipInputStream = new GZIPInputStream(bais);
            final var defaultConfig = AppConfig.DEFAULT_INSTANCE;
            final var p = ProtoParser.parse(defaultConfig, new StreamInput(gzipInputStream), ExtensionRegistry.getEmpty());
            if ((p.j(a0_2.IS_INITIALIZED, Boolean.TRUE, null) != null)) {
                return (AppConfig) p;
            }
            final Throwable th = new aa();
            throw new o_2(th.getMessage());
        } catch (IOException | IllegalArgumentException e) {
            final var logText = "Error decoding imp data " + e.getMessage();
            com.bumptech.glide.c.c(logText);
            return null;
        }
    }

    public static ScreenCallbacks c(c target) {
        return target.b;
    }

    public static AppConfig a(String encoded) {
        return b(encoded);
    }

    public static ResponseBuilder a(c target) {
        return target.d;
    }

    public static boolean b(c target) {
        return target.b();
    }

    public static Activity d(c target) {
        return target.a;
    }

    @JavascriptInterface
    public String getAdIdString() {
        // Without an AdConfig the page gets an empty string.
        if (e == null) {
            return "";
        }
        return e.adId;
    }

    @JavascriptInterface
    public String getShowableOffers() {
        // Only the first query does the work; later calls, or calls after setNoTracking, answer
        // "false".
        if (f != 1) {
            return "false";
        }

        // The setting picks the wait time by index, so it must be between 0 and 3; the default 3
        // is the longest wait.
        final int[] waitDurationMs = new int[] {500, 1100, 2300, 5000};

        final var flags = SettingKey.CHECK_WAIT_TIME;
        final var defaultVal = 3;
        // With the default index 3 the wait is 5000 ms; an index of 1 gives 1100 ms.
        final var wait = (long) waitDurationMs[RemoteConfig.getInt(defaultVal, flags.key)];

        final var startTime = SystemClock.elapsedRealtime();

        // h is rechecked after every wakeup and the remaining time is recomputed from startTime,
        // so wakeups and interrupts do not extend the deadline; for example, woken at 1800 ms with
        // a 5000 ms deadline, it waits 3200 ms more.
        synchronized (PackageCheckResult.class) {
            while (h == null) {
                final var diff = (startTime + wait) - SystemClock.elapsedRealtime();

                if (diff <= 0) {
                    break;
                }

                try {
                    PackageCheckResult.class.wait(diff);
                } catch (InterruptedException unused) {
                }
            }
        }

        // Read once after the loop so the rest of the method works on a single value even if the
        // setter runs again.
        final var result = h;

        final var config = ConfigHolder.config;
        final var key = "ow_imp";
        // The ow_imp counter is bumped on every first query, whether or not a result arrived.
        RemoteConfig.incrementCounter(key);

        String resultJsonArray;

        // A result still missing after the timeout, or not active, is reported as the single tag
        // ALL and the answer "false".
        if (result != null && result.active) {
            final var tags = d;
            final var newTags = result.pending;

            tags.copyOnWrite();

            final var list = ((ClientConfig) tags.instance).tags;
            if (!((j_2) list).a) {
                final var old = list;
                final var l = ProtoParser.mutableCopy(old);
                ((ClientConfig) tags.instance).tags = l;
            }
            final var addList = (Collection) ((ClientConfig) tags.instance).tags;

            // Each pending entry is dereferenced before addAll, so a null list or null entry
            // throws before any tag is appended.
            final var st = (Collection) newTags;
            st.getClass();

            for (var item : st) {
                item.getClass();
            }
            addList.addAll(st);

            final var responseBuilder = this.d;
            final var limit = result.count;

            responseBuilder.copyOnWrite();

            final var config2 = responseBuilder.instance;
            // Bit 32 of bitField0 is set together with limit, which takes the result's count.
            final var bitMask = 32;
            ((ClientConfig) config2).bitField0 |= bitMask;
            ((ClientConfig) config2).limit = limit;

            final var jsonArray = new JSONArray();

            // The shown entries go back to the page as a JSON array of strings, for example
            // ["a","b"].
            for (String s : (ArrayList<String>) result.shown) {
                jsonArray.put(s);
            }

            resultJsonArray = jsonArray.toString();
        } else {
            final var p = d;

            p.copyOnWrite();
            final var list2 = ((ClientConfig) p.instance).tags;
            if (!((j_2) list2).a) {
                final var list3 = ProtoParser.mutableCopy(list2);
                ((ClientConfig) p.instance).tags = list3;
            }
            final var s = "ALL";
            ((ClientConfig) p.instance).tags.add(s);
            resultJsonArray = "false";
        }

        // g marks when offers were answered, the start point for the timing a() can add to the
        // report.
        this.g = SystemClock.elapsedRealtime();
        f = 2;

        // An ActionTask is started in the background here only when reportTiming is off and b()
        // allows sending.
        if (!c_2) {
            if (b()) {
                BackgroundTask.execute(new ActionTask(this, 0));
            }
        }

        return resultJsonArray;
    }

    /**
     * State 4 makes b() false, so a() sends nothing afterwards and a first getShowableOffers
     * answers "false".
     */
    public void setNoTracking() {
        f = 4;
    }

    @JavascriptInterface
    public void setImpressionParams(String paramBytes) {
        SystemClock.elapsedRealtime();
        // A CHECK_IMPRESSION_METHOD2 value of 1 runs the package load on the UI thread; any other
        // value, including the default 2, runs it as a background task.
        int num = RemoteConfig.getInt(2, SettingKey.CHECK_IMPRESSION_METHOD2.key) != 1 ? 0 : 1;
        final var task = new LoadPackagesTask(this, paramBytes);
        if (num != 0) {
            UiThreadUtil.post(task);
        } else {
            BackgroundTask.execute(task);
        }
    }

    /**
     * Bridge calls run on a WebView thread, not the main thread, so page actions are posted
     * through UiThreadUtil.
     */
    @JavascriptInterface
    public void close() {
        UiThreadUtil.post(new ActionTask(this, 1));
    }

    @JavascriptInterface
    public void setVisibleAppIndex(int newValue) {
        UiThreadUtil.post(new UiTask(this, newValue, 1));
    }

    @JavascriptInterface
    public int getSdkVersion() {
        return 190;
    }

    @JavascriptInterface
    public void appClicked(String packageName, String url, String event, String uid, int newValue) {
        UiThreadUtil.post(new OfferwallClickTask(this, packageName, url, event, uid, newValue));
    }

    /**
     * Nothing happens before offers are queried, when b() forbids sending, or once already sent;
     * the state check and the switch to 3 happen under the object lock so two concurrent calls
     * cannot both send.
     */
    public final void a() {
        if (f == 1) {
            return;
        }

        synchronized (this) {
            if (b()) {
                final var s = f;
                final var isFlushed = s == 3;
                if (!isFlushed) {
                    f = 3;
                } else {
                    return;
                }
            } else {
                return;
            }
        }

        // With reportTiming, the time since the offers answer is stored with bit 4; for example, g
        // of 10000 and a current time of 12500 give 2500, and g of 0 gives -1.
        if (c_2) {
            long num;

            final var startTicks = g;

            if (startTicks > 0) {
                final var endTicks = SystemClock.elapsedRealtime();
                num = endTicks - startTicks;
            } else {
                num = -1;
            }

            final var time = num;

            final var builder = d;
            builder.copyOnWrite();
            final int bitMask = 4;
            ((ClientConfig) builder.instance).bitField0 |= bitMask;
            ((ClientConfig) builder.instance).timestamp = time;
        }

        // The message is built only after the timing fields are set, so the loader gets the
        // complete report.
        final var config = (ClientConfig) d.build();

        final var task = new CachedSettingsLoader(config);

        task.executeTask(new Void[0]);
    }

    /**
     * Sending needs tracking not turned off, bit 2 of bitField0 set, and a name other than "error"
     * or "nosend".
     */
    private boolean b() {
        if (f != 4) {
            final var message = d.instance;
            if ((((ClientConfig) message).bitField0 & 2) == 2
                    && !"error".equals(((ClientConfig) message).name)
                    && !"nosend".equals(((ClientConfig) d.instance).name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exposed to the page but does nothing.
     */
    @JavascriptInterface
    public void startDebugLog() {
    }

    @JavascriptInterface
    public void debugLog(String logString) {
    }

    @JavascriptInterface
    public void showOfferWall() {
        UiThreadUtil.post(new ActionTask(this, 2));
    }

    @JavascriptInterface
    public boolean openInBrowser(String url) {
        // The page gets the negation of Dimens.openUri's result, so true is returned when openUri
        // returns false.
        return !Dimens.openUri(a, Uri.parse(url));
    }

}
