/*
 * An ImageView whose measuring step only defers to ImageView, so it sizes exactly like a plain
 * ImageView.
 */
package app.ads;

import android.view.ContextThemeWrapper;
import android.widget.ImageView;

public final class FixedImageView extends ImageView {
    public FixedImageView(ContextThemeWrapper context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
