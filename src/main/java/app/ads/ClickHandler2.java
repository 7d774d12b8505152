/*
 * On a click, builds a banner ad request for the configured unit, uses the click position as its
 * priority, loads it in the activity found from the owner's context, and then hides the owner's
 * host.
 */
package app.ads;

import ads.AdConfig;
import ads.AdSettings;
import android.app.Activity;
import android.view.View;
import app.core.UiThreadUtil;
import app.proto.AdFormat;

public final class ClickHandler2 implements View.OnClickListener {
    public final AdHost owner;
    public final AdConfig adUnit;
    public final int position;

    public ClickHandler2(AdHost owner, AdConfig adUnit, int position) {
        this.owner = owner;
        this.adUnit = adUnit;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        AdSettings settings = new AdSettings();
        settings.adType = adUnit;
        // The platform name comes from the owner's host, so the request carries the same value as
        // the host.
        settings.setPlatformName(owner.host.platformName);
        OfferState request = new OfferState(
                new InterstitialOptions(settings), AdFormat.BANNER);
        request.priority = position;
        request.loaded = true;
        Activity activity =
                UiThreadUtil.findActivity(owner.context);
        AdLoader.load(activity, request);
        // hide() is called only after AdLoader.load has returned.
        owner.host.hide();
    }
}
