/*
 * Holds interstitial ad settings in volatile fields, so writes from one thread are seen by others.
 * The constructor sets the platform to "unity" when the Unity player class loads.
 */
package ads;

import app.ads.AdLoader;

import java.util.List;

public final class AdSettings {
    public volatile InterstitialListener listener;
    public volatile AdConfig adType;
    public volatile String platform;
    public volatile DisplayMode displayMode = DisplayMode.FULLSCREEN;

    public AdSettings() {
        List adLoaders = AdLoader.loaders;
        boolean isUnityClassPresent = false;
        try {
            Class.forName("com.unity3d.player.UnityPlayer");
            isUnityClassPresent = true;
        } catch (Throwable ignored) {
        }
        if (isUnityClassPresent) {
            this.platform = "unity";
        }
    }

    public final void setPlatformName(String str) {
        List adLoaders = AdLoader.loaders;
        // Names longer than 20 characters are cut to their first 20, while null passes through
        // unchanged.
        this.platform = str != null && str.length() > 20 ? str.substring(0, 20) : str;
    }
}
