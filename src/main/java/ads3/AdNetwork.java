/*
 * Ad networks, in the order the banner and interstitial controllers try them.
 */
package ads3;

public enum AdNetwork {
    ADMOB,
    MOPUB,
    HOUSE,
    APPBRAIN
}
