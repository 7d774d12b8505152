/*
 * Shared holder for the offerwall preload's loader, null until something assigns it.
 */
package core;

import adsdk.UrlLoader;

/**
 * Holds the loader of the offerwall preload (BackgroundTask type 4).
 */
public final class OfferwallController {
    public UrlLoader loader;
}
