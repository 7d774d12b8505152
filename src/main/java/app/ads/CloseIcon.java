package app.ads;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The round close button of the ad screens.
 */
public final class CloseIcon {
    /** Names of the screens ScreenManager can create. */
    public static final List entries = Collections.unmodifiableList(
            Arrays.asList("interstitial", "offerwall", "app_popup", "redirect"));

    private CloseIcon() {
    }

    /**
     * Puts the content into a RelativeLayout, filling it. With a listener a 32dp close button (a white cross
     * on a dark circle) is laid over the top right corner; without one the content is only wrapped.
     */
    public static RelativeLayout addCloseButton(View content, View.OnClickListener listener) {
        RelativeLayout layout = new RelativeLayout(content.getContext());
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(-1, -1);
        layout.addView(content, contentParams);
        if (listener != null) {
            Paint crossPaint = new Paint();
            crossPaint.setColor(Color.WHITE);
            crossPaint.setAntiAlias(true);
            crossPaint.setStrokeWidth(Dimens.dpToPx(2.0f));
            CrossShapeDrawable icon = new CrossShapeDrawable(new OvalShape(), crossPaint);
            icon.getPaint().setColor(0xC0000000);
            ImageView button = new ImageView(content.getContext());
            button.setImageDrawable(icon);
            button.setOnClickListener(listener);
            int size = Dimens.dpToPx(32.0f);
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(size, size);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layout.addView(button, buttonParams);
        }
        return layout;
    }
}
