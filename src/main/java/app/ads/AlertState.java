/*
 * Constructing an instance is its whole effect: the instance stores itself in RequestCache.cache
 * under PROVIDER_NAME.
 */
package app.ads;

/**
 * State of the WebView app-alert provider; while it exists it is registered in RequestCache under
 * the provider name the alert fragments carry ("AppAlertService").
 */
public final class AlertState {
    public static final String PROVIDER_NAME = "AppAlertService";

    public AlertState() {
        RequestCache.cache.put(PROVIDER_NAME, this);
    }
}
