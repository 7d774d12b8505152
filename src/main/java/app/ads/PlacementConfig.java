package app.ads;

import app.proto.ActionTarget;

/**
 * Default interstitial placements of an offer that sets none. ActionTarget declares no fields in
 * this tree, so the interval and sample settings named by the keys cannot be carried in it and
 * the default placement is returned.
 */
public final class PlacementConfig {

    public static ActionTarget readPlacement(int defaultIntervalSeconds, String intervalKey,
                                             String sampleKey) {
        return ActionTarget.DEFAULT_INSTANCE;
    }
}
