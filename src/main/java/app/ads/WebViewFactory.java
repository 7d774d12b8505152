/*
 * Holds one WebViewAd built from a web view and URL, and returns that same instance for any
 * non-zero size; a zero width or height yields null.
 */
package app.ads;

import android.webkit.WebView;

import app.database.ActivityTracker;

public final class WebViewFactory extends BannerSpec {
  public final WebViewAd webAd;

  public WebViewFactory(WebView view, String url) {
    webAd = new WebViewAd(view, url, view);
  }

  @Override
  public ActivityTracker createAd(int width, int height) {
    return width != 0 && height != 0 ? webAd : null;
  }
}
