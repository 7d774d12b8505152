/*
 * Runnable that writes one integer into a banner's options builder, with the field chosen by the
 * setting id. A value outside a field's range is stored as 0 and is not rejected.
 */
package ads;

import app.ads.AdOptionsBuilder;
import app.ads.BannerSettings;
import app.ads.PromoViews;

import com.appbrain.AppBrainBanner;

public final class BannerSettingTask implements Runnable {

    public final int settingId;
    public final AppBrainBanner banner;
    public final int value;

    public BannerSettingTask(AppBrainBanner banner, int value, int settingId) {
        this.settingId = settingId;
        this.banner = banner;
        this.value = value;
    }

    @Override
    public final void run() {
        int i = this.settingId;
        int i2 = this.value;
        AppBrainBanner appbrainBanner = this.banner;
        switch (i) {
            case 0:
                // Accepts 0 to 3, so 5 or -1 becomes 0.
                appbrainBanner.optionsBuilder.minWidth = i2 >= 0 && i2 < 4 ? i2 : 0;
                return;
            case 1:
                // Accepts only 0 to 2, so 3 becomes 0.
                appbrainBanner.optionsBuilder.maxWidth = (i2 < 0 || i2 >= 3) ? 0 : i2;
                return;
            case 2:
                AdOptionsBuilder adOptionsBuilder = appbrainBanner.optionsBuilder;
                // The bound is the number of font styles, so the range follows that table's
                // length.
                adOptionsBuilder.maxHeight = (i2 < 0 || i2 >= PromoViews.fontStyles.length) ? 0 : i2;
                return;
            case 3:
                AdOptionsBuilder adOptionsBuilder2 = appbrainBanner.optionsBuilder;
                BannerSettings[] bannerSettingsArr = PromoViews.colorThemes;
                // Accepts 0 to 13, so 14 becomes 0.
                adOptionsBuilder2.minHeight = (i2 < 0 || i2 >= 14) ? 0 : i2;
                return;
            // Any id other than 0 to 3 sets padding, which accepts 0 to 3.
            default:
                appbrainBanner.optionsBuilder.padding = (i2 < 0 || i2 >= 4) ? 0 : i2;
                return;
        }
    }
}
