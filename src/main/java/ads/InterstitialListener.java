/*
 * Callbacks for an interstitial's visibility, dismissal, AdError2 failure, loading and clicks.
 */
package ads;

public interface InterstitialListener {

    void onVisibilityChanged(boolean visible);

    void onDismissed();

    void onFailed(AdError2 error);

    void onAdLoaded();

    void onClick();
}
