/*
 * Routes one asynchronous result by kind. Kind 0 takes a sampling decision for a banner
 * controller. It either builds an AdHost at once, clears the layout, or, for a test banner, gets
 * an offer through the shared AdStore cache. Kind 1 installs a loaded banner layout, and any other
 * kind stores the value in a CachedValue and persists it with a timestamp. The banner paths end by
 * refreshing the layout, sending a sample, reporting visibility and clearing loading. The test
 * path is the exception: it hands the controller's layoutRunnable to an AdLoadCallback instead.
 */
package app.ads;

import android.content.Context;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;

import ads.AdConfig;
import app.core.AbPrefs;
import app.core.CachedValue;
import app.core.MemoryEditor;
import app.core.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ResultSink implements ResultCallback {
    /**
     * Selects the branch in onResult: 0, 1, or any other value for the cached-value store.
     */
    public final int kind;
    /**
     * A BannerController for kinds 0 and 1 and a CachedValue otherwise; a mismatch throws
     * ClassCastException in onResult.
     */
    public final Object target;

    public ResultSink(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object arg) {
        switch (kind) {
            case 0: {
                // Sampling decision for a banner controller.
                boolean sample = (Boolean) arg;
                BannerController c = (BannerController) target;
                Integer adId = null;
                if (sample) {
                    boolean isTest;
                    if (!c.bannerView.isInEditMode()) {
                        // A test banner is drawn only outside the layout editor; the rate comes
                        // from "nbp" and defaults to 0.05.
                        isTest = Math.random() < ConfigHolder.config.getDouble("nbp", 0.05);
                    } else {
                        isTest = false;
                    }
                    AdConfigSnapshot a = c.bannerSpec;
                    Context ctx = c.bannerView.getContext();
                    List queue = DialogUtils.queue;
                    // Both the test and the non-test path build their views with this light
                    // device-default theme.
                    ContextThemeWrapper wrapper = new ContextThemeWrapper(ctx,
                            android.R.style.Theme_DeviceDefault_Light);

                    if (isTest) {
                        ResultSink next = c.layoutRunnable;
                        AdConfig options = a.adId;
                        if (options != null) {
                            adId = options.id;
                        }
                        // The store is created on first use and then shared by every later call.
                        if (AdStore.instance == null) {
                            AdStore.instance = new AdStore();
                        }
                        AdStore cache = AdStore.instance;
                        AdLoadCallback callback = new AdLoadCallback(next, wrapper, a);
                        CacheKey key = new CacheKey(adId, a.customAnalytics);
                        TimedOffer entry = (TimedOffer) cache.entriesById.get(key);
                        // An entry is fresh only while expiresAt is ahead of elapsedRealtime, a
                        // clock unaffected by wall-time changes. For example, expiresAt 10000
                        // reuses the entry at time 9999 and fetches again at 10000.
                        boolean fresh = entry != null && entry.expiresAt > SystemClock.elapsedRealtime();
                        if (fresh) {
                            callback.onResult(entry.request);
                        } else {
                            // Queue the callback; only the first waiter starts a fetch.
                            HashMap waiting = cache.entriesByKey;
                            // pending is read before the list is added, so three banners asking
                            // for the same key before a fetch returns start one FetchConfigTask
                            // and leave three callbacks waiting.
                            boolean pending = waiting.containsKey(key);
                            List list = (List) waiting.get(key);
                            if (list == null) {
                                list = new ArrayList<>();
                                waiting.put(key, list);
                            }
                            list.add(callback);
                            if (!pending) {
                                SystemClock.elapsedRealtime();
                                new FetchConfigTask(cache, key).executeTask(new Void[0]);
                            }
                        }
                    } else {
                        c.adLayout = new AdHost(wrapper, a);
                        c.updateAdLayout();
                        c.sendBannerSample();
                        boolean visible = c.adLayout != null;
                        c.bannerSpec.notifyVisibility(visible);
                        c.loading = false;
                    }
                } else {
                    // When sampled out, no layout is installed, and the same four follow-up steps
                    // run as in the other branches.
                    c.adLayout = null;
                    c.updateAdLayout();
                    c.sendBannerSample();
                    boolean visible = c.adLayout != null;
                    c.bannerSpec.notifyVisibility(visible);
                    c.loading = false;
                }
                break;
            }
            case 1: {
                // Loaded banner layout, falling back to a default host.
                BannerSpec spec = (BannerSpec) arg;
                BannerController c = (BannerController) target;
                // A null result still yields a banner; this fallback AdHost uses the view's own
                // context, not the themed wrapper that kind 0 builds.
                if (spec == null) {
                    // getClass() throws NullPointerException here if bannerSpec is null.
                    c.bannerSpec.getClass();
                    Context ctx = c.bannerView.getContext();
                    AdConfigSnapshot a = c.bannerSpec;
                    spec = new AdHost(ctx, a);
                }
                c.adLayout = spec;
                c.updateAdLayout();
                c.sendBannerSample();
                boolean visible = c.adLayout != null;
                c.bannerSpec.notifyVisibility(visible);
                c.loading = false;
                break;
            }
            default: {
                // Stores the value together with its timestamp.
                CachedValue cv = (CachedValue) target;
                // Locking cv makes the in-memory value, the stored copy, the timestamp and the
                // cleared fetchPending flag change together for any other code that locks cv.
                synchronized (cv) {
                    MemoryEditor e = new MemoryEditor(AbPrefs.INSTANCE.getSdkPrefs());
                    cv.value = arg;
                    cv.writeTo(e, arg);
                    e.putLong(cv.timestampKey, System.currentTimeMillis());
                    AbPrefs.commit(e);
                    // The fetch is over once its value is stored; after the TTL the next check fetches
                    // again.
                    cv.fetchPending = false;
                }
                break;
            }
        }
    }
}
