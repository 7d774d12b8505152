/*
 * Chrome client for the offerwall WebView. Once load progress passes a threshold read through
 * RemoteConfig.getInt, it posts a kind 0 UiTask to the main thread, which hides the owner's
 * loading container. Console messages are consumed without output, and JavaScript alerts are
 * confirmed at once without showing a dialog.
 */
package app.ads;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.core.UiThreadUtil;

public final class OfferwallChromeClient extends WebChromeClient {
    public final OfferwallPage owner;
    public final int progressThreshold;

    public OfferwallChromeClient(OfferwallPage offerwallPage) {
        this.owner = offerwallPage;
        this.progressThreshold = RemoteConfig.getInt(20, "ophs");
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        consoleMessage.sourceId();
        consoleMessage.lineNumber();
        consoleMessage.message();
        return true;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        // Every update above the threshold posts another task; the task skips work once the
        // container is already gone.
        if (progress > this.progressThreshold) {
            UiThreadUtil.runOnMainThread(new UiTask((Object) this, progress, 0));
        }
        super.onProgressChanged(webView, progress);
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        jsResult.confirm();
        return true;
    }
}
