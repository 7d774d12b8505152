/*
 * Wraps an offer request with an expiry in elapsed realtime: 7 minutes after creation for a
 * request, 2 minutes when the request is null.
 */
package app.ads;

import android.os.SystemClock;

public final class TimedOffer {
    public final OfferRequest request;
    public final long expiresAt;

    public TimedOffer(OfferRequest request) {
        this.request = request;
        long timeout = request == null ? 2 * 60 * 1_000 : (7 * 60 * 1_000);
        this.expiresAt = SystemClock.elapsedRealtime() + timeout;
    }
}
