package app.ads;

import android.os.Build;
import android.util.DisplayMetrics;

import java.util.List;

import app.core.AppProperties;
import app.proto.SettingsMessage2;
import app.proto.SettingsMessage2Builder;

/**
 * Builds the client header (SettingsMessage2) that goes into field 1 of every request: device,
 * OS, app, locale, screen and the advertising id once it is cached.
 */
public final class SettingsBuilder {
    /** Set by RequestFactory; while false the header is sent empty. */
    public boolean enabled;

    /**
     * The flag and the list are part of the call shape only; the one caller passes false and
     * null.
     */
    public final SettingsMessage2 build(boolean unused, List unusedList) {
        SettingsMessage2Builder builder = (SettingsMessage2Builder) SettingsMessage2.defaultInstance.r();
        if (!this.enabled) {
            return (SettingsMessage2) builder.build();
        }
        AppProperties properties = AppProperties.get();
        DisplayMetrics metrics = com.bumptech.glide.d.b().getResources().getDisplayMetrics();
        builder.copyOnWrite();
        SettingsMessage2 header = (SettingsMessage2) builder.instance;
        header.hasBits0 |= 4;
        header.deviceModel_ = String.valueOf(Build.MODEL);
        header.hasBits0 |= 8;
        header.osVersion_ = String.valueOf(Build.VERSION.RELEASE);
        header.hasBits0 |= 16;
        header.appVersion_ = String.valueOf(properties.versionCode);
        if (properties.locale != null) {
            header.hasBits0 |= 32;
            header.locale_ = properties.locale;
        }
        header.hasBits0 |= 128;
        header.screenWidth_ = metrics.widthPixels;
        header.hasBits0 |= 256;
        header.screenHeight_ = metrics.heightPixels;
        header.hasBits0 |= 1024;
        header.manufacturer_ = String.valueOf(Build.MANUFACTURER);
        header.hasBits0 |= 2048;
        header.brand_ = String.valueOf(Build.BRAND);
        if (properties.packageName != null) {
            header.hasBits0 |= 4096;
            header.packageName_ = properties.packageName;
        }
        if (properties.installer != null) {
            header.hasBits0 |= 8192;
            header.installSource_ = properties.installer;
        }
        ActivityFilter adId = (ActivityFilter) AdIdProvider.getInstance().cachedId;
        if (adId != null) {
            header.hasBits1 |= 2;
            header.gaidToken_ = (String) adId.target;
            header.hasBits1 |= 4;
            header.limitAdTracking_ = adId.strict;
        }
        return (SettingsMessage2) builder.build();
    }
}
