package app.ads;

/**
 * Types of Ad events.
 */
public enum AdEventType {
    /**
     * Events passed to RequestIds.report.
     */
    CREATED,
    CREATION_FAILED,
    DISMISSED,
    AD_CLICKED
}
