package app.ads;

/**
 * Offerwall page steps: kind 0 builds the page URL (the lazy loader) off the UI thread, kind 1
 * loads it into the page's WebView.
 */
public final class OfferwallTask implements Runnable {
    public final OfferwallPage page;
    public final int kind;

    public OfferwallTask(OfferwallPage page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                page.loader.get();
                return;
            default:
                // The page may have been closed, or its WebView never made, before the URL was
                // ready.
                if (page.webView != null && !page.isHostClosed()) {
                    page.webView.loadUrl((String) page.loader.get());
                }
                return;
        }
    }
}
