/*
 * Builds WebViews without letting a creation failure escape, and applies the settings the ad pages
 * rely on. Callers use create first and then configure on its result when it is not null.
 */
package app.ads;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Creates and sets up the WebViews of ads and offer pages.
 */
public final class WebViews {
    private WebViews() {
    }

    /**
     * Returns null when no WebView can be created, e.g. while the system WebView package is missing
     * or being updated.
     */
    public static WebView create(Context context) {
        try {
            // Throwable rather than Exception is caught, because the constructor can fail with an
            // Error while the WebView provider is unavailable.
            return new WebView(context);
        } catch (Throwable t) {
            com.bumptech.glide.c.d("Creating WebView", t);
            return null;
        }
    }

    /**
     * Turns on the script and storage support the ad pages need.
     */
    public static void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // JavaScript and DOM storage are on, but the page gets no access to local files through
        // file URLs.
        settings.setAllowFileAccess(false);
        // Scrollbars are drawn over the content, so they take no room from the page.
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    }
}
