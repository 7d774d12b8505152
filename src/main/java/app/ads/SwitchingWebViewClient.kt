/*
 * Routes WebView callbacks to one of two behaviours chosen by kind: a banner path for kind 0 and a
 * dialog path for any other kind. The banner path keeps a single DispatchTask queued on the
 * banner's handler under banner.token, re-armed as pages start and finish. It also toggles the
 * progress bar and the content view as pages load or fail. The dialog path marks the
 * AppAlertDialog ready once a page finishes while the dialog is still open, tears it down on
 * errors, and decides which link loads it intercepts.
 */
package app.ads

import android.app.Activity
import android.graphics.Bitmap
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.core.UiThreadUtil
import app.fetch.DispatchTask
import kotlin.jvm.internal.l_2

/**
 * For kind 0, target is a BannerView and host a ProgressBar. For any other kind, target is a
 * AppAlertDialog and host an Activity. A mismatch throws ClassCastException at the cast.
 */
internal class SwitchingWebViewClient(target: Any?, context: KeyEvent.Callback?, mode: Int) :
    WebViewClient() {

    private val kind = mode
    private val target = target
    private val host = context

    override fun onPageFinished(view: WebView, url: String) {
        when (kind) {
            0 -> {
                super.onPageFinished(view, url)
                val banner = target as BannerView
                // The delay comes from RemoteConfig key "rred_t", 10000 by default. Because it is
                // added to uptimeMillis it is in milliseconds, so at uptime 5000 the task runs at
                // 15000.
                val timeout =
                    RemoteConfig.getInt(10000, "rred_t").toLong()
                // Clearing everything tagged with banner.token first drops any task queued earlier
                // under that token, so only the newest deadline stays pending.
                banner.handler.removeCallbacksAndMessages(banner.token)
                banner.handler.postAtTime(
                    DispatchTask(10, banner, url),
                    banner.token, SystemClock.uptimeMillis() + timeout
                )
            }

            else -> {
                val dialog = target as AppAlertDialog
                val isOpen = !dialog.closing
                val hasUrl = !TextUtils.isEmpty(url)

                // The dialog becomes ready only if it is not closing, the URL is non-empty and the
                // host activity is alive. Then pendingAction runs if one is set.
                if (isOpen && hasUrl && !UiThreadUtil.isActivityDead(host as Activity)) {
                    dialog.ready = true
                    dialog.pendingAction?.run()
                } else {
                    // Otherwise the dialog is dropped from RequestCache.seen.
                    RequestCache.seen.remove(dialog)
                }
            }
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        when (kind) {
            0 -> {
                super.onPageStarted(view, url, favicon)
                // Only http and https URLs update currentUrl, so other schemes leave the last web
                // address in place.
                val isHttp =
                    url.startsWith("http://") || url.startsWith("https://")
                val banner = target as BannerView
                if (isHttp) {
                    banner.currentUrl = url
                }
                // When handleUrl returns false, the progress bar is shown and the content view
                // hidden while the page loads.
                if (!BannerView.handleUrl(banner, url)) {
                    val progress = host as ProgressBar
                    progress.visibility = View.VISIBLE
                    val content = banner.contentView
                    content.visibility = View.GONE
                }

                // A banner that is not yet loaded gets the longer "rload_t" deadline, 30000 ms by
                // default, which replaces any task pending under the same token.
                if (!banner.isLoaded()) {
                    val timeout =
                        RemoteConfig.getInt(
                            30 * 1000, "rload_t"
                        ).toLong()
                    banner.handler.removeCallbacksAndMessages(banner.token)
                    banner.handler.postAtTime(
                        DispatchTask(10, banner, url),
                        banner.token, SystemClock.uptimeMillis() + timeout
                    )
                }
            }

            else -> {
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        when (kind) {
            0 -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // When offline the error is ignored: the content visibility is left as is and
                // failed is not set.
                val offline = AdLoader.isOffline()
                if (!offline) {
                    val banner = target as BannerView
                    val content = banner.contentView
                    content.visibility = View.VISIBLE
                    banner.failed = true
                }
            }

            else -> {
                val dialog = target as AppAlertDialog
                val code = errorCode
                // Setting closing first makes any later onPageFinished take its not-ready branch.
                dialog.closing = true
                RequestCache.seen.remove(dialog)
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        when (kind) {
            0 -> {
                return BannerView.handleUrl(target as BannerView, url)
            }

            else -> {
                val dialog = target as AppAlertDialog
                // A load of the dialog's originalUrl returns false, so the WebView handles it
                // itself.
                if (url != dialog.webView.originalUrl) {
                    if ("close://" == url) {
                        dialog.cancel()
                    } else {
                        // Until onPageFinished sets ready, other links load inside the WebView.
                        if (!dialog.ready) {
                            return false
                        }

                        // lastId records which alert the click came from before the URL is passed
                        // to l_2.d with 4. The true returned afterwards stops the WebView from
                        // loading the URL.
                        RequestCache.lastId = dialog.alert.number
                        l_2.d(
                            dialog.ownerActivity,
                            url,
                            4
                        )
                    }
                    return true
                } else {
                    return false
                }
            }
        }
    }
}
