/*
 * Ad tracker for a web view; it forwards resume and pause to the shared ClientFactory so the web
 * view is resumed and paused along with the tracker.
 */
package app.ads;

import android.view.View;
import android.webkit.WebView;

import app.core.ClientFactory;
import app.database.ActivityTracker;

public final class WebViewAd extends ActivityTracker {
  public final WebView webView;

  public WebViewAd(View view, String url, WebView webView) {
    super(view, url, 9);
    this.webView = webView;
  }

  @Override
  public void onResume() {
    ClientFactory.getInstance().resumeWebView(webView);
  }

  @Override
  public void onPause() {
    ClientFactory.getInstance().pauseWebView(webView);
  }
}
