/*
 * Screen that drives a WebView through a chain of redirects while staying hidden. createView
 * builds a frame holding the WebView, a spinner and a retry icon, resets to the loading state and
 * loads the configured url. The WebView client and the retry click call back into prepare,
 * finishLoading, open and handleUrl. The handler and token hold the pending timeout, so onDestroy
 * and handleUrl can cancel it.
 */
package app.ads;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * The "redirect" screen: follows an offer's click url through its redirects in a WebView, hands a
 * url that is not a web page (a store or app link) to the system, and shows the page itself once
 * the redirects have not ended in time (DispatchTask kind 10 is that timeout).
 */
public final class BannerView extends AppBrainScreen {
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Token of the pending timeout, so a new one replaces the old one.
     */
    public final Object token = new Object();
    public SerializedOptions config;
    public FrameLayout view;
    public WebView webView;
    public ProgressBar progress;
    /**
     * Shown when a page failed to load; a tap reloads it.
     */
    public View contentView;
    public String currentUrl;
    public boolean failed;
    public boolean shown;
    public boolean target;

    public BannerView(ScreenHost host) {
        super(host);
    }

    @Override
    public String getScreenName() {
        return "redirect";
    }

    @Override
    public View createView(Bundle arguments, Bundle savedInstanceState) {
        config = (SerializedOptions) arguments.getSerializable("options");
        // A missing options object or url yields a null view.
        if (config == null || config.url == null) {
            return null;
        }
        view = new FrameLayout(themedContext);
        webView = new WebView(themedContext);
        webView.getSettings().setJavaScriptEnabled(true);
        progress = new ProgressBar(themedContext);
        ImageView retry = new ImageView(themedContext);
        retry.setImageResource(android.R.drawable.ic_menu_rotate);
        retry.setOnClickListener(new ClickAction(this, 1));
        contentView = retry;
        webView.setWebViewClient(new SwitchingWebViewClient(this, progress, 0));
        // The add order sets the stacking: the WebView fills the frame at the bottom, and the
        // spinner and retry icon sit centred above it.
        view.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        view.addView(progress, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        view.addView(contentView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        // prepare needs view, progress and contentView already assigned. It runs before loadUrl so
        // the frame stays hidden from the first page on.
        prepare();
        webView.loadUrl(config.url);
        return view;
    }

    /**
     * Back to the loading state: the redirects run unseen (the screen's view is hidden until the
     * timeout shows it), with the spinner on and the error panel hidden.
     */
    public final void prepare() {
        failed = false;
        shown = false;
        // INVISIBLE rather than GONE keeps the frame in layout, so the WebView still gets a size
        // while it loads unseen.
        view.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    public final void finishLoading() {
        progress.setVisibility(View.GONE);
    }

    public final boolean isLoaded() {
        return shown;
    }

    public final boolean isDismissed() {
        return dismissed || isHostClosed();
    }

    public final Activity getOwner() {
        return getHostActivity();
    }

    /**
     * Opens the last web page outside (in the browser) and closes this screen.
     */
    public final void open() {
        if (currentUrl != null) {
            // If no page has been seen yet, only the screen closes.
            Dimens.openUri(getOwner(), Uri.parse(currentUrl));
        }
        closeScreen();
    }

    @Override
    public void onDestroy() {
        // Removes only the callbacks posted with this token, which cancels the pending timeout so
        // it cannot act on a destroyed screen.
        handler.removeCallbacksAndMessages(token);
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * A web page loads in the WebView (false); any other url is handed to the system and closes
     * the screen (true).
     */
    public static boolean handleUrl(BannerView banner, String url) {
        // Only http and https urls stay in the WebView; for example, a market: or intent: url
        // takes the branch below.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        // The timeout is cancelled first, so it cannot show a screen that is being closed.
        banner.handler.removeCallbacksAndMessages(banner.token);
        Dimens.openUri(banner.getOwner(), Uri.parse(url));
        banner.closeScreen();
        return true;
    }
}
