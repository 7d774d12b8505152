package app.ads;

import proto.ProtoParser;
import adapter.AdapterBase;
import result.AdResult;

public final class InterstitialAdapter extends AdapterBase {
    public static InterstitialAdapter instance;
    public final ImageModelLoader mediator = new ImageModelLoader();

    public InterstitialAdapter() {
        super(AdType.INTERSTITIAL);
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized InterstitialAdapter getInstance() {
        if (instance == null) {
            instance = new InterstitialAdapter();
        }
        return instance;
    }

    @Override
    public final AdResult loadAd(ProtoParser protoParser, String s) {
        // Loading is delegated entirely to the mediator created with this adapter.
        return mediator.load(protoParser, s);
    }
}
