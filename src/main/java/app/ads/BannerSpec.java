package app.ads;

import app.database.ActivityTracker;

/**
 * A specific sized Ad.
 */
public abstract class BannerSpec {
    public abstract ActivityTracker createAd(int width, int height);

    /**
     * Sorts a size into type 1, 2 or 3. A zero width or height gives 3. A width of at least 200dp
     * gives 1. Both sides at least 50dp gives 2. Anything else gives 3. For example, 250x50dp
     * gives 1, 100x60dp gives 2 and 100x40dp gives 3.
     */
    public static int getBannerType(int width, int height) {
        if (width == 0 || height == 0) {
            return 3;
        }
        if (width >= Dimens.dpToPx(200.0f)) {
            return 1;
        }
        if (width >= Dimens.dpToPx(50.0f) && height >= Dimens.dpToPx(50.0f)) {
            return 2;
        }
        return 3;
    }
}
