/*
 * Ad adapter bound to the ad server path. Loading delegates to its own EventWriter, built with 1,
 * which builds the default request.
 */
package app.ads;

import adapter.AdapterBase;
import i0.c0_2;
import app.request.AdResult;

public final class SessionProvider extends AdapterBase {
    public static SessionProvider instance;
    public final EventWriter factory = new EventWriter(1);

    public SessionProvider() {
        super(ServerUrls.adServerPath);
    }

    @Override
    public final AdResult loadAd(c0_2 parser, String arg) {
        return factory.buildDefaultRequest(parser, arg);
    }
}
