/*
 * Pairs an AdStore placement with its AppConfig request; both fields are final.
 */
package app.ads;

import app.proto.AppConfig;

public final class OfferRequest {
    public final AdStore placement;
    public final AppConfig request;

    public OfferRequest(AdStore placement, AppConfig request) {
        this.placement = placement;
        this.request = request;
    }
}
