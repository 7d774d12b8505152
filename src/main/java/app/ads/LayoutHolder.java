package app.ads;

import android.graphics.drawable.LayerDrawable;
import android.view.View;

/**
 * The laid-out content of an app popup: the screen it is shown in, its container view and the
 * layered background whose image layer follows an anchor (InsetLayoutListener). The primary click
 * counts as a click on the ad, the secondary one as a dismissal; either closes the screen.
 */
public final class LayoutHolder {
    public final ScreenHost screen;
    public final View container;
    public final LayerDrawable layers;

    public LayoutHolder(ScreenHost screen, View container, LayerDrawable layers) {
        this.screen = screen;
        this.container = container;
        this.layers = layers;
    }

    public static void handlePrimaryClick(LayoutHolder holder) {
        RequestIds.report(AppBrainScreen.getAid(holder.screen), AdEventType.AD_CLICKED);
        release(holder);
    }

    public final void handleSecondaryClick() {
        RequestIds.report(AppBrainScreen.getAid(this.screen), AdEventType.DISMISSED);
        release(this);
    }

    /** Closes the screen unless it is closed already. */
    public static void release(LayoutHolder holder) {
        if (!holder.screen.isClosed()) {
            holder.screen.close();
        }
    }

    /** Lays the content out again, so the image layer is placed anew. */
    public final void refresh() {
        this.container.requestLayout();
    }
}
