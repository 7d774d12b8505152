/*
 * Finds which activity of the store package handles a store details link and caches the answer
 * with its elapsed-realtime timestamp in an AtomicReference. It also supplies the app's
 * PackageManager.
 */
package app.core;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import transform.Converters;

public abstract class MarketUtils {
    public static List cachedList;
    public static long cachedAt;
    public static Converters converters;
    public static final AtomicReference<TimedEntry> cachedMarketInfo = new AtomicReference<>();

    public static String getMarketPackage(long ttlMillis) {
        TimedEntry cached = cachedMarketInfo.get();
        long now = SystemClock.elapsedRealtime();
        // A cache hit needs ttlMillis above 0 and an entry younger than the TTL. With a ttl of
        // 60000 and an entry made 30000 ms ago, the entry is reused, while a ttl of 0 always
        // re-queries.
        if (cached != null && ttlMillis > 0L && cached.timestamp > now - ttlMillis) {
            return cached.value;
        }

        TimedEntry result = new TimedEntry();
        result.timestamp = SystemClock.elapsedRealtime();
        Uri marketUri = Uri.parse("market://details?id=" + "com.google.android.gm");
        Intent marketIntent = new Intent("android.intent.action.VIEW");
        marketIntent.setData(marketUri);
        // 0x10000 is MATCH_DEFAULT_ONLY, which limits results to activities that accept the
        // default category.
        Iterator<ResolveInfo> info = com.bumptech.glide.d.b().getPackageManager().queryIntentActivities(marketIntent, 0x00010000).iterator();
        String pkg = null;
        while (info.hasNext()) {
            ResolveInfo i = info.next();
            ActivityInfo activityInfo = i.activityInfo;
            pkg = activityInfo != null ? activityInfo.packageName : null;
            // On a match the result is the activity class name from activityInfo.name, not the
            // package; any other handler resets pkg, so null is returned when none matches.
            if ("com.android.vending".equals(pkg)) {
                pkg = i.activityInfo.name;
                break;
            }
            pkg = null;
        }
        result.value = pkg;
        // A null result is cached too, so it is not re-queried until the TTL runs out.
        cachedMarketInfo.set(result);
        return result.value;
    }

    public static PackageManager getPackageManager() {
        return com.bumptech.glide.d.b().getPackageManager();
    }
}
