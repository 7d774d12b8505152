/*
 * Base for banner configurations. It fixes the pixel size and colour theme at construction and
 * derives a layout scale from them.
 */
package app.ads;

/**
 * Size and colour theme of a banner being laid out (BannerConfig, BannerRequest).
 */
public abstract class BaseConfig {
    public final int width;
    public final int height;
    public final BannerSettings settings;

    public BaseConfig(int width, int height, BannerSettings settings) {
        this.width = width;
        this.height = height;
        this.settings = settings;
    }

    /**
     * Scale of this banner against a reference size in dp: the smaller of the two ratios, so both
     * sides fit; a scale of 0 (an empty banner) counts as 1.
     */
    public final DensityMetrics metrics(int referenceWidth, int referenceHeight) {
        // For example, a 640 by 100 pixel banner at density 2 against a 320 by 50 dp reference
        // gives min(640/640, 100/100) = 1. At 480 by 100 it gives min(0.75, 1) = 0.75.
        float scale = Math.min((float) this.width / (Dimens.density * (float) referenceWidth),
                (float) this.height / (Dimens.density * (float) referenceHeight));
        // Only an exact zero is replaced, which happens when the width or the height is 0.
        if (scale == 0.0F) {
            scale = 1.0F;
        }
        return new DensityMetrics(scale);
    }
}
