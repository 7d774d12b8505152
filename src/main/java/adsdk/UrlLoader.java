/*
 * Fire-and-forget thread that makes one request to a fixed URL and discards the result.
 */
package adsdk;

import app.core.HttpFetcher;

/**
 * Loads a URL once in the background so a page opened later finds its server warmed up; the
 * response is not kept and a failure is ignored.
 */
public final class UrlLoader extends Thread {
    public final String url;

    public UrlLoader(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        try {
            // Every exception is caught, not only IOException, so the thread always ends quietly.
            HttpFetcher.getInstance().fetch(null, url, false);
        } catch (Exception ignored) {
        }
    }
}
