/*
 * Holds static styling tables and builds the views of a promo banner. createIcon draws a
 * ShapeDrawable of the kind buildPromoRow accepts as its icon. buildPromoRow assembles a row with
 * an image, title and subtitle on the left and a clickable action group on the right, taking
 * texts, image and click handler from the request's adSource. wrapToggleRow and styleButton wire
 * up other rows and buttons, and darken derives a shaded color.
 */
package app.ads;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ClientFactory;
import app.core.ImageLoader;
import app.core.CustomTextView;
import app.util.MultiRoleWrapper;

public abstract class PromoViews {
    /**
     * Fourteen themes, each passing eight values to BannerSettings; the textColor and
     * buttonTextColor read from it go to setTextColor, so they are packed color ints.
     */
    public static final BannerSettings[] colorThemes = {
            new BannerSettings(-12303292, -15658735, -1118482, -12207149, -12736838,
                    -1, -1, -10967038),
            new BannerSettings(-1, -1118482, -13421773, -12207149, -12736838,
                    -1, -1, -10967038),
            new BannerSettings(-2565928, -2565928, -13421773, -10967038, -10967038,
                    -1, -1, -10967038),
            new BannerSettings(-13224394, -13224394, -1, -16738603, -16738603,
                    0, -1, -37373),
            new BannerSettings(-16738603, -16738603, -1, -2796288, -2796288,
                    -1, -1, -10967038),
            new BannerSettings(-1, -1, -16777216, -10967038, -10967038, -1, -1,
                    -37373),
            new BannerSettings(-34304, -2135038, -1, -2031540, -2031540, -1, -1,
                    -13824),
            new BannerSettings(-5869824, -4223184, -1, -22016, -22016, -1, -1,
                    -12173),
            new BannerSettings(-5895168, -4244944, -1, -60672, -60672, -1, -1,
                    -4105646),
            new BannerSettings(-16744682, -14314952, -1, -15897058, -15897058, -1,
                    -1, -13049514),
            new BannerSettings(-15252318, -13876104, -1, -16308633, -16308633, -1,
                    -1, -10057779),
            new BannerSettings(-12384921, -10868616, -1, -9695070, -9695070, -1, -1,
                    -6004531),
            new BannerSettings(-1710619, -3618873, -12435134, -1, -1, -1,
                    -12435134, -3223858),
            new BannerSettings(-1, -1, -12435134, -856091, -856091, -4609383, -12435134,
                    -1645868)
    };
    public static final LayoutFactory[] fontStyles = new LayoutFactory[]{
            new BannerViewFactory(Typeface.DEFAULT, 1f / 3, 1f, 1f),
            new BannerViewFactory(Typeface.SERIF, 0.3f, 0.5f, 1.5f),
            new IconLayoutFactory(23, null),
            new IconLayoutFactory(25, null)
    };
    public static final IconLayoutFactory arrowIcon
            = new IconLayoutFactory(24, null);
    public static final int[] iconIds = new int[]{3};
    public static final ModeSpec defaultIcon = new ModeSpec(4, null);

    /**
     * Draws in an 88 by 88 coordinate box that PathShape scales to the drawable's bounds, with a
     * 44 dp intrinsic size in both directions and one fill color.
     */
    public static ShapeDrawable createIcon(int color, DensityMetrics dp) {
        Path path = new Path();
        RectF square = new RectF();
        path.moveTo(0, 24);
        square.set(22, 2, 66, 46);
        path.arcTo(square, 180, 180);
        // moveTo starts a new contour, and each following arcTo first draws a straight line from
        // the current point to the arc's start; these lines form the straight edges between the
        // two bottom corner arcs.
        path.moveTo(88, 24);
        square.set(78, 78, 88, 88);
        path.arcTo(square, 0, 90);
        square.set(0, 78, 10, 88);
        path.arcTo(square, 90, 90);
        path.lineTo(0, 24);
        path.close();
        square.set(30, 10, 58, 38);
        path.arcTo(square, 0, -180);
        path.close();
        // The last contour is a triangle pointing right, from x 32 to 61, with its tip at y 56.5,
        // midway between 40 and 73.
        path.moveTo(32, 40);
        path.lineTo(32, 73);
        path.lineTo(61, 56.5f);
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 88, 88));
        drawable.setIntrinsicHeight(dp.dp(44));
        drawable.setIntrinsicWidth(dp.dp(44));
        drawable.getPaint().setColor(color);
        return drawable;
    }

    public static RelativeLayout buildPromoRow(
            Context ctx, BannerRequest cfg, DensityMetrics dp,
            BannerSettings colors, ShapeDrawable icon, Drawable bg,
            int iconSize, int iconPad, int borderWidth, boolean smallLayout, boolean isBig, Drawable infoBg) {
        int spacing2 = dp.dp(4);
        int spacing = dp.dp(8);
        int mainIconSize = dp.dp(50);
        int iconWidth = dp.dp(42);

        ImageView mainIcon = new ImageView(ctx);
        ImageLoader.getInstance().display(mainIcon, (String) cfg.adSource.converters);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconWidth, iconWidth);
        iconParams.gravity = Gravity.CENTER_VERTICAL;
        iconParams.rightMargin = spacing;

        CustomTextView title = new CustomTextView(ctx);
        title.setMaxLines(1);
        if (isBig) {
            title.setTypeface(title.getTypeface(), Typeface.BOLD);
        }
        title.setText((String) cfg.adSource.database);
        // The title is 16 times dp.scale, or 13 in the small layout; the subtitle below uses 13
        // and 10 and wraps to two lines only in the small layout.
        title.setTextSize((smallLayout ? 13 : 16) * dp.scale);
        title.setTextColor(colors.textColor);
        CustomTextView subtitle = new CustomTextView(ctx);
        subtitle.setMaxLines(smallLayout ? 2 : 1);
        subtitle.setText((String) cfg.adSource.insertAdapter);
        subtitle.setTextSize((smallLayout ? 10 : 13) * dp.scale);
        subtitle.setTextColor(colors.textColor);
        LinearLayout labelGroup = new LinearLayout(ctx);
        labelGroup.setOrientation(LinearLayout.VERTICAL);
        labelGroup.addView(title);
        labelGroup.addView(subtitle);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-2, -2);
        labelParams.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout leftGroup = new LinearLayout(ctx);
        leftGroup.setOrientation(LinearLayout.HORIZONTAL);
        leftGroup.setPadding(spacing2, spacing2, spacing2, spacing2);
        leftGroup.addView(mainIcon, iconParams);
        leftGroup.addView(labelGroup, labelParams);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(-1, -1);
        // The left group fills the wrapper but leaves iconSize free on the right, so its text does
        // not run under the action group aligned there.
        leftParams.rightMargin = iconSize;
        int doubleBorder = borderWidth * 2;

        String language = ctx.getResources().getConfiguration().locale.getLanguage();
        TextView info = new TextView(ctx);
        info.setText(Strings.get(23, language));
        info.setTextSize(16 * dp.scale);
        info.setTextColor(colors.buttonTextColor);
        info.setMaxLines(1);
        // The info label starts hidden, and the left group's click handler receives it together
        // with the wrapped right group.
        info.setVisibility(View.GONE);
        info.setPadding(dp.dp(16), 0, dp.dp(8), 0);
        ImageView arrow = new ImageView(ctx);

        arrow.setImageDrawable(icon);
        arrow.setPadding(iconPad, iconPad, iconPad, iconPad);
        // The arrow's size subtracts both borders: iconSize 120 with borderWidth 4 gives a width
        // of 112, and its height is mainIconSize less 8.
        arrow.setLayoutParams(new LinearLayout.LayoutParams(iconSize - doubleBorder, mainIconSize - doubleBorder));
        LinearLayout rightGroup = new LinearLayout(ctx);
        rightGroup.setOrientation(LinearLayout.HORIZONTAL);
        rightGroup.setGravity(Gravity.CENTER_VERTICAL);
        rightGroup.addView(info);
        rightGroup.addView(arrow);
        MultiRoleWrapper rightView = new MultiRoleWrapper(rightGroup, 14);
        leftGroup.setOnClickListener(new ClickHandler3(0, info, rightView));
        // The click handler comes from the ad source and is cast to View.OnClickListener, which
        // throws ClassCastException for any other type.
        rightGroup.setOnClickListener((View.OnClickListener) cfg.adSource.deleteStatement);
        ((ClientFactory) ClientFactory.getInstance()).getClass();
        rightGroup.setBackground(bg);
        // This is used as the height argument: -2 wraps the group's content when there is a
        // border, and the group is then centered vertically; -1 makes it fill the row's height.
        int promoWidth = borderWidth > 0 ? -2 : -1;
        RelativeLayout.LayoutParams rightWrapperParams = new RelativeLayout.LayoutParams(-2, promoWidth);
        rightWrapperParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightWrapperParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Margins of borderWidth on both sides match the doubled border subtracted from the arrow
        // size.
        rightWrapperParams.leftMargin = borderWidth;
        rightWrapperParams.rightMargin = borderWidth;
        RelativeLayout wrapper = new RelativeLayout(ctx);
        ((ClientFactory) ClientFactory.getInstance()).getClass();
        wrapper.setBackground(infoBg);
        wrapper.addView(leftGroup, leftParams);
        wrapper.addView(rightGroup, rightWrapperParams);
        return wrapper;
    }

    /**
     * Wraps l in a RelativeLayout that it fills and gives l a click listener holding both text
     * views, the wrapper and a MultiRoleWrapper built with the same 14 as buildPromoRow. The
     * returned wrapper is what goes into a parent, since l already has one.
     */
    public static RelativeLayout wrapToggleRow(LinearLayout l, CustomTextView t, TextView b) {
        RelativeLayout wrapper = new RelativeLayout(l.getContext());
        wrapper.addView(l, new RelativeLayout.LayoutParams(-1, -1));
        MultiRoleWrapper mrw = new MultiRoleWrapper(wrapper, 14);
        l.setOnClickListener(new ViewMoveClickListener(b, t, wrapper, mrw));
        return wrapper;
    }

    /**
     * Applies a centered, bold, two-line style and takes the text and the click listener from pc.
     */
    public static void styleButton(TextView b, BannerConfig pc) {
        b.setMaxLines(2);
        b.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // pc.settings must be a BannerSettings, or this cast throws.
        b.setTextColor(((BannerSettings) pc.settings).buttonTextColor);
        b.setText(pc.subtitle);
        b.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        b.setOnClickListener(pc.clickListener);
    }

    // Scales each color channel to two thirds, with full alpha.
    public static int darken(int c) {
        // Example: 0xFF996633 becomes 0xFF664422, with 0x99, 0x66 and 0x33 each cut to two thirds.
        int ca = c & 255;
        // Each channel is scaled in place and masked afterwards, so bits left over by the division
        // cannot spill into the next channel. Red 0x01 gives 0x010000 * 2 / 3 = 0xAAAA, which the
        // mask clears to 0, and the doubled red stays under 0x2000000, so there is no overflow.
        int cr = (c & 16711680) * 2 / 3 & 16711680 | -16777216;
        int cg = (c & 65280) * 2 / 3 & 65280;
        int cb = ca * 2 / 3 & 255;
        return cr | cg | cb;
    }
}
