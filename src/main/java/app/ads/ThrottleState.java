package app.ads;

import app.database.ActivityTracker;
import app.proto.OfferMessage;
import app.proto.TimedPayload;

public final class ThrottleState implements OfferFilter {
    public static ThrottleState instance;
    public Object ad;
    public long lastShownTime = 0;

    public ThrottleState() {
    }

    public ThrottleState(ActivityTracker tracker, long lastShownTime) {
        this.ad = tracker;
        this.lastShownTime = lastShownTime;
    }

    @Override
    public boolean matches2(OfferMessage offer) {
        long requiredWaitTime = (offer.payloadCase == 2 ?
                (TimedPayload) offer.payload : TimedPayload.DEFAULT_INSTANCE).timeMillis;
        // The required wait is at least 5000 ms.
        long absWaitTime = Math.max(requiredWaitTime, 5000);
        return lastShownTime >= absWaitTime;
    }
}
