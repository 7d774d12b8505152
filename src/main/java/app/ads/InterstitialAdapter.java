/*
 * Keeps one lazily created shared adapter bound to the SDK server URL, and passes each ad load
 * straight to its ImageModelLoader's default request builder.
 */
package app.ads;

import i0.c0_2;
import adapter.AdapterBase;
import app.request.AdResult;

public final class InterstitialAdapter extends AdapterBase {
    public static InterstitialAdapter instance;
    public final ImageModelLoader mediator = new ImageModelLoader();

    public InterstitialAdapter() {
        super(ServerUrls.sdkServer);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized InterstitialAdapter getInstance() {
        if (instance == null) {
            instance = new InterstitialAdapter();
        }
        return instance;
    }

    @Override
    public final AdResult loadAd(c0_2 protoParser, String s) {
        return mediator.buildDefaultRequest(protoParser, s);
    }
}
