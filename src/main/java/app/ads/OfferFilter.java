/*
 * Predicate that decides whether an Action offer applies; showFirstMatchingOffer asks it of each
 * candidate.
 */
package app.ads;

import app.proto.Action;

public interface OfferFilter {

    boolean matches(Action offer);
}
