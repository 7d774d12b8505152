package app.ads;

import ads.InterstitialListener;

/**
 * Holds an interstitial listener together with its presented and dismissed flags.
 */
public final class ListenerHolder {
    /**
     * The flags start false and are set by the holder's users.
     */
    public final InterstitialListener listener;
    public boolean presented;
    public boolean dismissed;

    public ListenerHolder(InterstitialListener listener) {
        this.listener = listener;
    }
}
