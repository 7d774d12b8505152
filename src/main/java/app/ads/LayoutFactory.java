/*
 * Builds the RelativeLayout for a banner from a context and a BannerConfig.
 */
package app.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public interface LayoutFactory {
    RelativeLayout createLayout(Context context, BannerConfig config);
}
