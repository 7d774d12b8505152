/*
 * Builds the horizontal banner layout: a title on the left and a button on the right, over a
 * top-to-bottom color gradient. Sizes are scaled from a 320x50 reference through DensityMetrics.
 * All colors come from the BannerSettings held in the BannerConfig. Two buttons are styled the
 * same way. Only the left one is added to the row, but both are handed to
 * PromoViews.wrapToggleRow, which returns the final layout.
 */
package app.ads;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ClientFactory;
import app.core.CustomTextView;
import app.drawables.Drawables;
import app.drawables.ButtonDrawable;

/**
 * Creates the standard layout for banners of different sizes.
 */
public final class BannerViewFactory implements LayoutFactory {
    public final Typeface typeface;
    /**
     * Share of the row width given to the button; the title gets the remaining 1 - weight.
     */
    public final float weight;
    public final float textScale;
    /**
     * Padding in reference dp that is passed to the button background drawable.
     */
    public final float paddingDp;

    public BannerViewFactory(Typeface typeface, float weight, float textScale, float paddingDp) {
        this.typeface = typeface;
        this.weight = weight;
        this.textScale = textScale;
        this.paddingDp = paddingDp;
    }

    /**
     * Gives a text view the button background built from the settings' normal, pressed and stroke
     * colors, then applies PromoViews styling. The text size and padding are set afterwards, so
     * they override any size or padding that styling applied.
     */
    public final void styleTextView(TextView tv, BannerConfig bannerConfig,
                                      DensityMetrics metrics, int basePadding) {
        BannerSettings s = (BannerSettings) bannerConfig.settings;
        int bg = s.buttonColor;
        int bgPressed = s.buttonPressedColor;
        int strokeColor = s.buttonStrokeColor;
        int basePaddingPx = metrics.toPx(this.paddingDp);
        ButtonDrawable drawable = Drawables.createButtonBackground(
                bg, bgPressed, metrics.scaled(textScale), strokeColor, basePaddingPx);
        ClientFactory.getCompat();
        tv.setBackground(drawable);
        PromoViews.styleButton(tv, bannerConfig);
        // 13 scaled by the metrics, so text grows with the banner relative to the 320x50
        // reference.
        tv.setTextSize(13.0f * metrics.scale);
        tv.setPadding(basePadding, basePadding, basePadding, basePadding);
    }

    @Override
    public RelativeLayout createLayout(Context context, BannerConfig bannerConfig) {
        // Scale factors relative to a 320x50 reference banner; every later toPx call converts
        // reference dp into pixels for this banner.
        DensityMetrics metrics = bannerConfig.metrics(320, 50);
        int basePadding = metrics.toPx(4.0f);
        int basePadding2 = metrics.toPx(8.0f);

        CustomTextView titleView = new CustomTextView(context);
        titleView.setMaxLines(2);
        titleView.setText(bannerConfig.title);
        titleView.setTypeface(this.typeface);
        titleView.setTextSize(13.0f * metrics.scale);
        titleView.setTextColor(((BannerSettings) bannerConfig.settings).textColor);
        // 16 is Gravity.CENTER_VERTICAL.
        titleView.setGravity(16);
        LinearLayout.LayoutParams textParams =
                new LinearLayout.LayoutParams(0, -1);
        // With weight 0.3, the title takes 0.7 of the row and the button 0.3.
        textParams.weight = 1.0f - this.weight;
        textParams.leftMargin = basePadding2;
        textParams.rightMargin = basePadding2;

        CustomTextView leftButton = new CustomTextView(context);
        TextView rightButton = new TextView(context);
        styleTextView(leftButton, bannerConfig, metrics, basePadding);
        styleTextView(rightButton, bannerConfig, metrics, basePadding);

        LinearLayout.LayoutParams buttonParams =
                new LinearLayout.LayoutParams(0, -1);

        // Tall banners cap the button at 70 reference dp instead of stretching it to full height.
        if (bannerConfig.height > metrics.toPx(70.0f)) {
            buttonParams.height = metrics.toPx(70.0f);
        }
        buttonParams.weight = this.weight;
        buttonParams.rightMargin = basePadding;
        buttonParams.gravity = 16;

        GradientDrawable bg = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        ((BannerSettings) bannerConfig.settings).topColor,
                        ((BannerSettings) bannerConfig.settings).bottomColor});

        LinearLayout parent = new LinearLayout(context);
        parent.setOrientation(LinearLayout.HORIZONTAL);
        ClientFactory.getCompat();
        parent.setBackground(bg);
        parent.addView(titleView, textParams);
        parent.addView(leftButton, buttonParams);
        // Vertical padding only; horizontal spacing comes from the child margins.
        parent.setPadding(0, basePadding, 0, basePadding);
        return PromoViews.wrapToggleRow(parent, leftButton, rightButton);
    }
}
