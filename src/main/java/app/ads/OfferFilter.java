package app.ads;

import app.proto.Offer;

/**
 * A predicate that decides whether an offer applies.
 */
public interface OfferFilter {

    boolean matches(Offer offer);
}
