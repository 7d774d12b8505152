/*
 * Callbacks for a screen's preload, show and close events.
 */
package app.ads;

public interface ScreenCallbacks {
    void onPreloaded();
    void onShown();
    void onClosed();
}
