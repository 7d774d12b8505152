/*
 * Static facade, never instantiated, that groups small checks and delegations used by ad screens
 * and banners. Apart from its two static fields, filled at class initialisation, it keeps no state
 * of its own.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.appbrain.AppBrainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Static entry points of the SDK's ad loading: opening a load request, the state checks the
 * screens and banners make, and the manager that shows event-triggered interstitials.
 */
public final class AdLoader {
    /** Read by callers only to have this class initialised. */
    public static final List loaders = new ArrayList();
    /** Shows the interstitials that remote config ties to activity events. */
    public static final OfferwallManager offerwallManager = OfferwallManager.secondary;

    private AdLoader() {
    }

    /** True for the SDK's own activity, where no offer or alert is started. */
    public static boolean isAppVisible(Activity activity) {
        return activity instanceof AppBrainActivity;
    }

    /** True when the device has no connected network. */
    public static boolean isOffline() {
        Context context = com.bumptech.glide.d.b();
        // With no context, the method answers false, so the device is treated as online.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both leave info null, which
        // counts as offline, as does a network that is not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }

    /** True once the SDK is initialised. */
    public static boolean isEnabled() {
        return AppBrainCore.instance.isEnabled();
    }

    /** Opens the screen of a load request. */
    public static void load(Activity activity, OfferState request) {
        DialogUtils.startLoad(activity, request);
    }

    /** The analytics tag sent with a request; an empty one is not sent. */
    public static String toTag(String customAnalytics) {
        // Both null and "" become null, so callers only need to test for null.
        return TextUtils.isEmpty(customAnalytics) ? null : customAnalytics;
    }
}
