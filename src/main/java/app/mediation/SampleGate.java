/*
 * A stateless singleton; shouldShow depends only on whether the config reference is null.
 */
package app.mediation;

import ads.AdConfig;

/**
 * Decides whether an interstitial goes through mediation: mediation is set up per ad unit, so
 * only a request with an ad id is mediated.
 */
public final class SampleGate {
    public static final SampleGate instance = new SampleGate();

    public final boolean shouldShow(AdConfig adId) {
        return adId != null;
    }
}
