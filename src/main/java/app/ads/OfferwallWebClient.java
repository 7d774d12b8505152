package app.ads;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps web pages of the offerwall in its WebView and hands any other link (store, intent) to the
 * system.
 */
public final class OfferwallWebClient extends WebViewClient {
    public final OfferwallPage page;

    public OfferwallWebClient(OfferwallPage page) {
        this.page = page;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        Dimens.openUri(view.getContext(), Uri.parse(url));
        return true;
    }
}
