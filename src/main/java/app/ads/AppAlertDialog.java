/*
 * Dialog whose only content is a WebView that loads the alert's page. The WebView client reports
 * the page loading back to the dialog through the ready and pendingAction fields. closing and
 * dismissed record the two stages of going away: dismiss sets the first and leaving the window
 * sets the second.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.webkit.WebView;

import app.proto.ProfileMessage;

/**
 * Dialog that shows a WebView app alert: the page named by the alert's region.
 */
public final class AppAlertDialog extends Dialog {
    public final WebView webView;
    /** Set once the dialog is being dismissed. */
    public boolean closing;
    /** Set when the dialog has left the window. */
    public boolean dismissed;
    /** The alert this dialog shows. */
    public final ProfileMessage alert;
    /** Set once the alert page has loaded; links then leave the WebView. */
    public boolean ready;
    /** Run once the alert page has loaded (shows a dialog that was prepared in the background). */
    public Runnable pendingAction;

    public AppAlertDialog(Activity activity, ProfileMessage alert) {
        super(activity);
        this.alert = alert;
        // Must run before setContentView, because Android requires window features to be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.webView = WebViews.create(activity);
        // When WebViews.create returns null, the dialog gets no content and loads nothing.
        if (this.webView != null) {
            WebViews.configure(this.webView);
            this.webView.setWebViewClient(new SwitchingWebViewClient(this, activity, 1));
            this.webView.loadUrl(alert.region);
            setContentView(this.webView);
        }
    }

    /**
     * Records a dialog its fragment created itself in RequestCache.seen.
     */
    public static void register(AppAlertDialog dialog) {
        RequestCache.seen.add(dialog);
    }

    @Override
    public void dismiss() {
        // Set before super.dismiss, so code reacting to the dismissal already sees closing as
        // true.
        this.closing = true;
        super.dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.dismissed = true;
    }
}
