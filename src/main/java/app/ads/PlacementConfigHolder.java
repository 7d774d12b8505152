package app.ads;

/**
 * Holder of the placement config; callers read it only to have it initialised.
 */
public abstract class PlacementConfigHolder {
    public static final PlacementConfig config = new PlacementConfig();
}
