/*
 * BaseConfig built from a banner type, flags and settings that also carries a FavoriteDao entry.
 */
package app.ads;

import app.database.FavoriteDao;

public final class BannerRequest extends BaseConfig {
    public final FavoriteDao adSource;

    public BannerRequest(FavoriteDao entry, String appId,
                         BannerSettings config, int bannerType, int flags) {
        super(bannerType, flags, config);
        this.adSource = entry;
    }
}
