/*
 * An offer filter that passes an offer only when lastShownTime has reached the offer's required
 * wait, which is never below 5000.
 */
package app.ads;

import app.database.ActivityTracker;
import app.proto.Action;
import app.proto.TimedMessage;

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
    public boolean matches(Action offer) {
        // The wait comes from the TimedMessage payload when payloadCase_ is 2, otherwise from the
        // default instance. A required 2000 is raised to 5000, so lastShownTime 4000 fails and
        // 6000 passes.
        long requiredWaitTime = (offer.payloadCase_ == 2 ?
                (TimedMessage) offer.payload_ : TimedMessage.DEFAULT_INSTANCE).timeMillis_;
        long absWaitTime = Math.max(requiredWaitTime, 5000);
        return lastShownTime >= absWaitTime;
    }
}
