/*
 * Runnable that does one of four jobs chosen by kind. Kind 0 hides an offerwall page's loading
 * container, and kind 1 raises a retry count in a config builder. Kind 2 delivers an AdEventType
 * to the listener registered under an id in RequestIds.dialogs. Kind 3, and any other kind,
 * registers a new ListenerHolder under that id. An event for an id with no registration is only
 * logged.
 */
package app.ads;

import ads.AdError2;
import ads.InterstitialListener;
import android.util.SparseArray;
import app.logging.PayloadLogger;
import app.proto.ClientConfig;
import i0.u_2;

public final class UiTask implements Runnable {

    /**
     * value holds the progress for kind 0, the retry count for kind 1 and the listener id for
     * kinds 2 and 3.
     */
    public final int kind;
    public final int value;
    public final Object payload;

    /**
     * Registration constructor, kind 3.
     */
    public UiTask(int listenerId, InterstitialListener interstitialListener) {
        this.kind = 3;
        this.value = listenerId;
        this.payload = interstitialListener;
    }

    @Override
    public final void run() {
        PayloadLogger logger;
        switch (this.kind) {
            case 0:
                OfferwallPage offerwallPage = ((OfferwallChromeClient) this.payload).owner;
                logger = OfferwallPage.logger;
                // Does nothing once the host is closed or the container is already GONE (8), so
                // repeated progress updates are harmless.
                if (!offerwallPage.isHostClosed() && offerwallPage.container.getVisibility() != 8) {
                    offerwallPage.container.setVisibility(8);
                    return;
                }
                return;
            case 1:
                com.appbrain.a.c adManager = (com.appbrain.a.c) this.payload;
                int newValue = this.value;
                boolean hasValue = false;
                // Bit 8 of bitField0 marks retries as set.
                if ((((ClientConfig) com.appbrain.a.c.a(adManager).instance).bitField0 & 8) == 8) {
                    hasValue = true;
                }
                // retries only grows: stored 2 and new 3 gives 3, while new 1 keeps 2; an unset
                // field takes any value.
                if (!hasValue || newValue > ((ClientConfig) com.appbrain.a.c.a(adManager).instance).retries) {
                    u_2 builder = com.appbrain.a.c.a(adManager);
                    // copyOnWrite before editing the builder's instance.
                    builder.copyOnWrite();
                    ClientConfig config = (ClientConfig) builder.instance;
                    config.bitField0 = 8 | config.bitField0;
                    config.retries = newValue;
                    return;
                }
                return;
            case 2:
                SparseArray<ListenerHolder> listeners = RequestIds.dialogs;
                int listenerId = this.value;
                ListenerHolder listenerHolder = listeners.get(listenerId);
                // An unknown id gets a logged message naming the event and id, and no callback.
                if (listenerHolder == null) {
                    StringBuilder message = new StringBuilder().append("Event listener ID unknown: ");
                    Object event = this.payload;
                    message.append((AdEventType) event).append(" id ").append(listenerId);
                    String text = message.toString();
                    com.bumptech.glide.c.g(text);
                    return;
                }
                try {
                    InterstitialListener interstitialListener = listenerHolder.listener;
                    switch ((AdEventType) this.payload) {
                        // CREATION_FAILED ends the listener's life: it is reported as shown or as failed,
                        // then removed from the registry either way.
                        case CREATION_FAILED:
                            try {
                                // presented is set only by CREATED, so a CREATION_FAILED with no prior
                                // CREATED is reported as a failure.
                                if (listenerHolder.presented) {
                                    interstitialListener.onVisibilityChanged(listenerHolder.dismissed);
                                    return;
                                } else {
                                    interstitialListener.onFailed(AdError2.ERROR);
                                    return;
                                }
                            } finally {
                                listeners.remove(listenerId);
                            }
                        case CREATED:
                            // The presented flag makes this callback fire at most once per
                            // registration, even if CREATED repeats.
                            if (!listenerHolder.presented) {
                                listenerHolder.presented = true;
                                interstitialListener.onDismissed();
                                return;
                            }
                            return;
                        // In this method dismissed is set only here, so onClick fires at most
                        // once. The later onVisibilityChanged call passes the flag's value.
                        case AD_CLICKED:
                            if (!listenerHolder.dismissed) {
                                listenerHolder.dismissed = true;
                                interstitialListener.onClick();
                                return;
                            }
                            return;
                        // DISMISSED reports and unregisters whether or not CREATED came first.
                        case DISMISSED:
                            try {
                                interstitialListener.onVisibilityChanged(listenerHolder.dismissed);
                                return;
                            } finally {
                                listeners.remove(listenerId);
                            }
                        default:
                            return;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // SparseArray.put replaces any holder already under this id, starting it with
                // fresh flags.
                RequestIds.dialogs.put(this.value, new ListenerHolder((InterstitialListener) this.payload));
                return;
        }
    }

    /**
     * General constructor, taking payload, value, then kind; the chrome client uses it with kind
     * 0.
     */
    public UiTask(Object payload, int value, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.value = value;
    }
}
