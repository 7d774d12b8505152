/*
 * Supplies the default WebView user agent, falling back to the superclass value if WebSettings
 * throws, and the processor count from the runtime.
 */
package app.core;

import android.content.Context;
import android.webkit.WebSettings;

public abstract class WebViewDeviceInfo extends ClientFactory {
    @Override
    public final String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Throwable ignored) {
            return super.getUserAgent(context);
        }
    }

    @Override
    public final int getProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
