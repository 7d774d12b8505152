/*
 * Creates a banner ad view for a requested pixel size. createAd picks the style and ad type from
 * the banner type and builds a click URL from the base URL plus "bt", "id" and "tag" parameters.
 * It wraps the scheduler's title, description and icon with a click handler, and it appends a size
 * suffix to the image URL when the image host allows resizing. It then builds one of five layouts
 * chosen by the style's mode and returns the view with the click URL in an ActivityTracker.
 */
package app.ads;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.List;

import ads.AdConfig;
import util.IntArrays;
import app.core.ImageLoader;
import app.core.CustomTextView;
import app.core.TrustedHosts;
import app.database.ActivityTracker;
import app.database.FavoriteDao;
import app.drawables.ButtonDrawable;
import app.drawables.Drawables;
import app.text.StateFormatter;
import app.util.MultiRoleWrapper;

public final class AdViewFactory extends BannerSpec {
  public final Context context;
  /**
   * Used in the "bt" parameter unless the banner type replaces it with 7.
   */
  public final int adType;
  /**
   * Indexes PromoViews.colorThemes and is added into "bt", so it must lie within the theme array.
   */
  public final int slot;
  public final OptionsBase style;
  /**
   * Supplies the optional ad id and the custom analytics that become the "tag" parameter.
   */
  public final AdConfigSnapshot config;
  /**
   * Supplies the base URL, the text fields and the icon and image URLs.
   */
  public final Scheduler request;

  public AdViewFactory(Context context, int adType, int slot, ModeSpec style,
      AdConfigSnapshot config, Scheduler request) {
    this.context = context;
    this.adType = adType;
    this.slot = slot;
    this.style = style;
    this.config = config;
    this.request = request;
  }

  @Override
  public ActivityTracker createAd(int width, int height) {
    int bannerType = getBannerType(width, height);
    OptionsBase style;
    int adType;
    // Banner type case 2 forces the default icon style with ad type 7, case 3 produces no ad at
    // all, and every other type uses the constructor's style and type.
    switch (BannerTypes.switchMap[IntArrays.ordinal(bannerType)]) {
      case 2:
        style = PromoViews.defaultIcon;
        adType = 7;
        break;
      case 3:
        return null;
      default:
        adType = this.adType;
        style = this.style;
        break;
    }
    BannerSettings colors = PromoViews.colorThemes[slot];
    MultiRoleWrapper iconView = new MultiRoleWrapper(8, 0);
    // For example, adType 7 on slot 2 gives 4096 + 7000 + 2 = 11098; slot and type stay separable
    // only while slot is below 1000.
    iconView.appendParam("bt", String.valueOf(4096 + adType * 1000 + slot));
    AdConfig adId = config.adId;
    // "id" and "tag" are added only when an ad config exists; "tag" is also skipped when
    // AdLoader.toTag returns null.
    if (adId != null) {
      iconView.appendParam("id", String.valueOf(adId.id));
      String selectedTag = AdLoader.toTag(config.customAnalytics);
      if (selectedTag != null) {
        iconView.appendParam("tag", selectedTag);
      }
    }
    String url = request.baseUrl + iconView.toString();
    ClickHandler3 actionListener = new ClickHandler3(this, url);
    Scheduler request = this.request;
    String title = request.title;
    String description = request.description;
    String iconUrl = request.iconUrl;
    FavoriteDao data = new FavoriteDao(title, description, iconUrl, actionListener, 2);
    String imageUrl = request.imageUrl;
    List trustedHosts = TrustedHosts.HOSTS;
    // uri stays null unless the image URL parses and passes the resizable check; a null uri leaves
    // imageUrl unchanged apart from the relative-path resolution below.
    URI uri = null;
    if (imageUrl != null && !imageUrl.isEmpty()) {
      try {
        uri = new URI(imageUrl);
      } catch (URISyntaxException e) {
        // Unparseable URLs are used as given
      }
      if (uri != null) {
        // Only images that accept a size suffix get resized
        boolean resizable = false;
        // An image counts as resizable when its path already ends in a size suffix such as
        // "=s120", "=w300-c" or "=h64", when it is an "/identicons/" path on the listed host, or
        // when its host ends with any entry of TrustedHosts.HOSTS.
        if (uri.getPath().matches(".*=(s|w|h)[0-9]+(-c)?$")) {
          resizable = true;
        } else if (uri.getHost() != null) {
          if (uri.getHost().endsWith("media-host.example")
              && uri.getPath().startsWith("/identicons/")) {
            resizable = true;
          } else {
            Iterator iterator = trustedHosts.iterator();
            while (iterator.hasNext()) {
              if (uri.getHost().endsWith((String) iterator.next())) {
                resizable = true;
                break;
              }
            }
          }
        }
        if (!resizable) {
          uri = null;
        }
      }
    }
    if (uri != null) {
      // Replace any size suffix with one for the banner height, capped at 1600
      int size = 1600;
      // A height of 250 gives size 250 and a height of 2000 gives 1600; a height of 0 or less
      // leaves size at most 0, so no suffix is appended.
      if (height <= 1600) {
        size = height;
      }
      // Only a trailing suffix is removed, so "/img=w300-c" becomes "/img"; the URI is rebuilt
      // from its parts with this path, and a URISyntaxException becomes an
      // IllegalArgumentException.
      String path = uri.getPath().replaceFirst("=(s|w|h)[0-9]+(-c)?$", "");
      try {
        String scheme = uri.getScheme();
        String userInfo = uri.getUserInfo();
        String host = uri.getHost();
        int port = uri.getPort();
        String query = uri.getQuery();
        String fragment = uri.getFragment();
        imageUrl = new URI(scheme, userInfo, host, port, path, query, fragment).toString();
      } catch (URISyntaxException e) {
        throw new IllegalArgumentException(e);
      }
      if (size > 0) {
        StringBuilder builder = androidx.compose.foundation.lazy.staggeredgrid.a_2.s(imageUrl);
        Object[] formatArgs = {size};
        // The suffix format comes from StateFormatter.get(3), with size as its only argument.
        imageUrl = builder.append(String.format(StateFormatter.get(3), formatArgs)).toString();
      }
    }
    // A relative image path is resolved against the ad base URL. A null imageUrl is passed on
    // as null.
    String fullImageUrl = imageUrl != null && imageUrl.startsWith("/")
        ? ServerUrls.adServer + imageUrl : imageUrl;
    // viewModel carries the ad data, the final image URL, the slot colors and the requested size
    // to the layout builders.
    BannerRequest viewModel = new BannerRequest(data, fullImageUrl, colors, width, height);
    // Both the constructor style and PromoViews.defaultIcon reach this cast, so a style that is
    // not a ModeSpec throws ClassCastException here.
    ModeSpec modeSpec = (ModeSpec) style;
    View view;
    switch (modeSpec.mode) {
      case 0: {
        // Mode 0 scales from a 320 by 50 reference, uses fixed colors instead of the slot theme
        // and draws a downward arrow as a path inside a 38 by 38 shape box.
        DensityMetrics scale = viewModel.metrics(320, 50);
        BannerSettings defaultColors = new BannerSettings();
        int bannerHeight = scale.toPx(50.0F);
        int padding = scale.toPx(4.0F);
        int iconPadding = scale.toPx(4.0F);
        Path path = new Path();
        path.moveTo(14.0F, 7.0F);
        path.lineTo(23.0F, 7.0F);
        path.lineTo(23.0F, 19.0F);
        path.lineTo(29.0F, 19.0F);
        path.lineTo(19.0F, 30.0F);
        path.lineTo(9.0F, 19.0F);
        path.lineTo(14.0F, 19.0F);
        path.close();
        PathShape shape = new PathShape(path, 38.0F, 38.0F);
        ShapeDrawable arrow = new ShapeDrawable(shape);
        arrow.setIntrinsicHeight(scale.toPx(48.0F));
        arrow.setIntrinsicWidth(scale.toPx(48.0F));
        arrow.getPaint().setColor(-1);
        ButtonDrawable buttonBackground = Drawables.createButtonBackground(-14653729, -14653729, 0.0F,
            PromoViews.darken(-14653729), scale.toPx(1.0F));
        int[] gradientColors = {-14474461, -13421773};
        view = PromoViews.buildPromoRow(context, viewModel, scale, defaultColors, arrow,
            buttonBackground, bannerHeight, padding, iconPadding, true, true,
            new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors));
        break;
      }
      case 1: {
        // Mode 1 also ignores the slot theme; its button and background are rectangles shaded by
        // GradientFactory variants 0 and 1 of the mode spec, and the button is made pressable.
        DensityMetrics scale = viewModel.metrics(320, 50);
        BannerSettings defaultColors = new BannerSettings();
        int bannerHeight = scale.toPx(50.0F);
        int padding = scale.toPx(12.0F);
        ShapeDrawable icon = PromoViews.createIcon(-1, scale);
        RectShape shape = new RectShape();
        ShapeDrawable buttonShape = new ShapeDrawable(shape);
        buttonShape.setShaderFactory(new GradientFactory(modeSpec, 0));
        StateListDrawable buttonBackground = Drawables.pressable(buttonShape);
        RectShape backgroundShape = new RectShape();
        ShapeDrawable background = new ShapeDrawable(backgroundShape);
        background.setShaderFactory(new GradientFactory(modeSpec, 1));
        view = PromoViews.buildPromoRow(context, viewModel, scale, defaultColors, icon,
            buttonBackground, bannerHeight, padding, 0, false, true, background);
        break;
      }
      case 2: {
        // Mode 2 shows only the image, loaded with an AdLoadCallback while holding the loader's
        // monitor.
        ImageView imageView = new ImageView(context);
        view = imageView;
        ImageLoader loader = ImageLoader.getInstance();
        AdLoadCallback callback = new AdLoadCallback(modeSpec, imageView, viewModel);
        synchronized (loader) {
          loader.display(imageView, fullImageUrl, callback);
        }
        break;
      }
      case 3: {
        // Mode 3 uses the slot theme throughout: a 60 dp row with 12 dp padding, a button from
        // buttonColor and buttonPressedColor with a darkened 1 dp border, and a
        // topColor-to-bottomColor gradient.
        DensityMetrics scale = viewModel.metrics(320, 50);
        int bannerHeight = scale.toPx(60.0F);
        int padding = scale.toPx(12.0F);
        ShapeDrawable icon = PromoViews.createIcon(colors.buttonTextColor, scale);
        int buttonColor = colors.buttonPressedColor;
        int borderColor = PromoViews.darken(buttonColor);
        int borderWidth = scale.toPx(1.0F);
        ButtonDrawable buttonBackground = Drawables.createButtonBackground(colors.buttonColor,
            buttonColor, 0.0F, borderColor, borderWidth);
        int[] gradientColors = {colors.topColor, colors.bottomColor};
        view = PromoViews.buildPromoRow(context, viewModel, scale, colors, icon, buttonBackground,
            bannerHeight, padding, 0, false, false,
            new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors));
        break;
      }
      default: {
        // The default mode stacks an icon, the title and a 60 dp button frame from a 100 by 200
        // reference.
        DensityMetrics scale = viewModel.metrics(100, 200);
        int margin = scale.toPx(4.0F);
        int textBottomMargin = scale.toPx(8.0F);
        ImageView adIcon = new ImageView(context);
        ImageLoader.getInstance().display(adIcon, iconUrl);
        // The icon side is the smallest of a third of the height, half the width and 50 dp; width
        // 120 and height 300 give min(100, 60, dp(50)).
        int iconSize = Math.min(viewModel.height / 3,
            Math.min(viewModel.width / 2, Dimens.dp(50.0F)));
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconParams.bottomMargin = scale.toPx(16.0F);
        iconParams.leftMargin = margin;
        iconParams.rightMargin = margin;
        iconParams.topMargin = margin;
        CustomTextView titleView = new CustomTextView(context);
        titleView.setText(title);
        // Cards 90 dp wide or narrower allow five title lines instead of four.
        titleView.setMaxLines(viewModel.width > Dimens.dp(90.0F) ? 4 : 5);
        titleView.setTypeface(Typeface.SANS_SERIF);
        // The text size is 16 scaled by the metrics' scale factor.
        titleView.setTextSize(scale.scale * 16.0F);
        titleView.setTextColor(colors.textColor);
        titleView.setGravity(17);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, -2);
        titleParams.leftMargin = margin;
        titleParams.rightMargin = margin;
        titleParams.bottomMargin = textBottomMargin;
        titleParams.weight = 1.0F;
        int buttonPadding = scale.toPx(8.0F);
        ImageView buttonView = new ImageView(context);
        buttonView.setImageDrawable(PromoViews.createIcon(colors.buttonTextColor, scale));
        buttonView.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
        int buttonColor = colors.buttonPressedColor;
        int borderColor = PromoViews.darken(buttonColor);
        int borderWidth = scale.toPx(1.0F);
        ButtonDrawable buttonBackground = Drawables.createButtonBackground(colors.buttonColor,
            buttonColor, 0.0F, borderColor, borderWidth);
        buttonView.setBackground(buttonBackground);
        buttonView.setOnClickListener(actionListener);
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(-1, -1);
        buttonParams.gravity = 80;
        buttonParams.setMargins(margin, textBottomMargin, margin, margin);
        ViewGroup buttonFrame = new FrameLayout(context);
        buttonFrame.addView(buttonView, buttonParams);
        int frameHeight = scale.toPx(60.0F);
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(-1, frameHeight);
        frameParams.gravity = 80;
        int[] gradientColors = {colors.topColor, colors.bottomColor};
        GradientDrawable background =
            new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
        LinearLayout layout = new LinearLayout(context);
        view = layout;
        layout.setOrientation(1);
        layout.setGravity(17);
        view.setBackground(background);
        layout.addView(adIcon, iconParams);
        layout.addView(titleView, titleParams);
        layout.addView(buttonFrame, frameParams);
        // These margins are read back from the params that addView attached, which are
        // buttonParams (margin, textBottomMargin, margin, margin), and they become the saved state
        // for MarginToggleListener.
        ViewGroup.MarginLayoutParams layoutParams =
            (ViewGroup.MarginLayoutParams) buttonView.getLayoutParams();
        int leftMargin = layoutParams.leftMargin;
        int rightMargin = layoutParams.rightMargin;
        int topMargin = layoutParams.topMargin;
        int bottomMargin = layoutParams.bottomMargin;
        // Tapping the banner toggles the button between its margins and the full frame
        MultiRoleWrapper animator = new MultiRoleWrapper(null, 14);
        view.setOnClickListener(new MarginToggleListener(buttonView, animator, leftMargin,
            topMargin, rightMargin, bottomMargin));
        break;
      }
    }
    // The tracker pairs the view with the same click URL that the click handler received.
    return new ActivityTracker(view, url, 9);
  }
}
