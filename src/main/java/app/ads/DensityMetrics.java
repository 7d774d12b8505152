package app.ads;

/**
 * Scale of a banner against its reference size: a reference dp value becomes screen pixels as
 * dp x density x scale.
 */
public final class DensityMetrics {
    public final float scale;

    public DensityMetrics(float scale) {
        this.scale = scale;
    }

    /** A reference dp value in screen pixels, rounded. */
    public final int toPx(float dp) {
        return Math.round(dp * Dimens.density * this.scale);
    }

    /** Same as toPx, for callers that size drawables. */
    public final int dp(float dp) {
        return toPx(dp);
    }

    /** A plain value (such as a corner radius in dp) multiplied by the scale. */
    public final float scaled(float value) {
        return value * this.scale;
    }
}
