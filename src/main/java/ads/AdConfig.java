/*
 * Immutable ad-unit value whose string form is computed once in the constructor and returned
 * unchanged by toString; for example, id 42 gives "42".
 */
package ads;

/**
 * An ad-unit id: a number, the kind of ad it may be used for, and its string form (handed to web
 * pages and shown in log messages).
 */
public final class AdConfig {
    public final int id;
    public final boolean isBanner;
    public final boolean isInterstitial;
    public final String adId;

    public AdConfig(int id, boolean isBanner, boolean isInterstitial) {
        this.id = id;
        this.isBanner = isBanner;
        this.isInterstitial = isInterstitial;
        this.adId = String.valueOf(id);
    }

    @Override
    public String toString() {
        return adId;
    }
}
