/*
 * Serializable interstitial settings copied from AdSettings, with type and theme both fixed at 1.
 * The ad id is stored unchecked and validated each time getAdId reads it. A second constructor
 * copies another instance but replaces its customAnalytics.
 */
package app.ads;

import android.util.Log;

import java.io.Serializable;

import ads.AdConfig;
import ads.AdSettings;
import ads.DisplayMode;
import format.StateFormatter;

public final class InterstitialOptions implements Serializable {
    public final String customAnalytics;
    public final int type;

    public final int theme;
    public final DisplayMode screenType;

    public final AdConfig adId;

    public InterstitialOptions(AdSettings options) {
        if (options == null) {
            // A null argument is treated as a default AdSettings.
            options = new AdSettings();
        }
        // The settings' platform value becomes customAnalytics.
        this.customAnalytics = options.platform;
        this.type = 1;
        this.theme = 1;
        this.screenType = options.displayMode;
        this.adId = options.adType;
    }

    public static AdConfig validateInterstitialId(AdConfig adId) {
        // A non-interstitial id is logged and mapped to null; a null id passes through as null.
        if (adId != null && !adId.isInterstitial) {
            String msg = "Ad id '" + adId
                    + "' is not an interstitial id. Using no ad id instead.";
            com.bumptech.glide.c.c(msg);
            Log.e("AppBrain", msg);
            return null;
        }
        return adId;
    }

    public AdConfig getAdId() {
        // Because the check runs on read, the stored adId may be a non-interstitial id while
        // callers still receive null.
        return validateInterstitialId(adId);
    }

    @Override
    public String toString() {
        return "InterstitialOptions{"
                + "customAnalytics='" + customAnalytics + '\''
                + ", type=" + StateFormatter.typeName(type)
                + ", theme=" + StateFormatter.themeName(theme)
                + ", screenType=" + screenType
                + ", adId=" + adId + '}';
    }

    /**
     * Keeps type, theme, screenType and adId from other, and uses only the given customAnalytics.
     */
    public InterstitialOptions(InterstitialOptions other, String customAnalytics) {
        this.customAnalytics = customAnalytics;
        this.type = other.type;
        this.theme = other.theme;
        this.screenType = other.screenType;
        this.adId = other.adId;
    }

}
