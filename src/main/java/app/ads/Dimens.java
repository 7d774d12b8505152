package app.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Density helpers (dp to pixels with the density of the running device, or the one set while a
 * view is edited) and the opening of clicked offers and links.
 */
public class Dimens {
    /** Screen density; BannerController overrides it in edit mode. */
    public static float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    /** Rounds to the nearest pixel, e.g. 50dp at density 1.5 gives 75. */
    public static int dpToPx(float dp) {
        return Math.round(dp * density);
    }

    /**
     * Opens the uri in a viewing activity; without an activity the application context starts it
     * in a new task. Returns false when no activity can handle it.
     */
    public static boolean openUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            if (context == null) {
                context = com.bumptech.glide.d.b();
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    /**
     * Opens a clicked offer: a target with a scheme (a web or market link) as is, any other target
     * as a package name in the store, falling back to the store's web page.
     */
    public static void openScreen(Activity activity, String target, SerializedOptions options) {
        if (target == null) {
            return;
        }
        if (target.contains(":")) {
            openUri(activity, Uri.parse(target));
            return;
        }
        if (!openUri(activity, Uri.parse("market://details?id=" + Uri.encode(target)))) {
            openUri(activity, Uri.parse("https://play.google.com/store/apps/details?id=" + Uri.encode(target)));
        }
    }

    /**
     * Whether a redirect that stopped at url may be opened outside: only a web page may, and
     * only while the activity is still there.
     */
    public static boolean checkUrl(Activity activity, String url, SerializedOptions options) {
        return activity != null && !activity.isFinishing() && url != null
                && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * The value of key in a query string such as "as=1&x=2", or null.
     */
    public static String getParam(String query, String key) {
        if (query == null) {
            return null;
        }
        return Uri.parse("?" + query).getQueryParameter(key);
    }
}
