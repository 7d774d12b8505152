/*
 * After each global layout pass, centres a 300 dp square image on the anchor TextView by setting
 * the insets of layer 1 of the owner's LayerDrawable. The insets are measured against the owner's
 * container. Nothing happens unless the anchor is visible on screen, and the insets stay unchanged
 * unless the container is visible too.
 */
package app.ads;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public final class InsetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LayoutHolder owner;
    public final TextView anchor;

    public InsetLayoutListener(LayoutHolder owner, TextView anchor) {
        this.owner = owner;
        this.anchor = anchor;
    }

    @Override
    public final void onGlobalLayout() {
        Rect anchorBounds = new Rect();
        Point anchorOffset = new Point();
        if (anchor.getGlobalVisibleRect(anchorBounds, anchorOffset)) {
            int centerX = anchorBounds.centerX();
            int centerY = anchorBounds.centerY();
            LayoutHolder holder = owner;
            LayerDrawable layers = holder.layers;
            Drawable img = layers.getDrawable(1);
            // The layer becomes fully opaque as soon as the anchor is visible, even when the
            // container check below fails.
            img.setAlpha(255);
            Rect containerBounds = new Rect();
            Point containerOffset = new Point();
            if (holder.container.getGlobalVisibleRect(containerBounds, containerOffset)) {
                // The anchor's centre is moved from screen coordinates into the container's
                // coordinates by subtracting the container's global offset.
                int x = centerX - containerOffset.x;
                int y = centerY - containerOffset.y;
                int imgSize = Dimens.dpToPx(300.0f);
                int top = y - (imgSize / 2);
                int bottom = y + (imgSize / 2);
                int left = x - (imgSize / 2);
                int right = x + (imgSize / 2);
                // Worked example: a 1000 by 1200 px container, a centre at (500,600) and a 900 px
                // imgSize give left 50, top 150, right 950 and bottom 1050. The insets are then
                // 50, 150, 50 and 150. They go negative when the square runs past the container's
                // edges.
                int inBottom = containerBounds.height() - bottom;
                int inRight = containerBounds.width() - right;
                layers.setLayerInset(1, left, top, inRight, inBottom);
            }
        }
    }
}
