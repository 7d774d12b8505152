/*
 * Per-offer state: the callback and format are fixed at construction, while loaded, priority,
 * attempts (starting at -1) and result are set later.
 */
package app.ads;

import app.proto.AdFormat;
import ads.InterstitialListener;

public final class OfferState {
    public final AdFormat type;
    public boolean loaded;
    public Integer priority;
    public final InterstitialOptions callback;
    public int attempts = -1;
    public InterstitialListener result;

    public OfferState(InterstitialOptions callback, AdFormat type) {
        this.callback = callback;
        this.type = type;
    }
}
