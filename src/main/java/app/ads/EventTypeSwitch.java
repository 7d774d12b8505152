package app.ads;

/**
 * Switch map over the offer event types by ordinal (Action.getMode: 1 user comeback, 2 activity
 * started).
 */
public abstract class EventTypeSwitch {
    public static final int[] mapping = {1, 2};
}
