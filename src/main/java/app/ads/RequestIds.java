package app.ads;

import android.util.SparseArray;

import app.core.UiThreadUtil;
import ads.InterstitialListener;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class RequestIds {
	public static final SparseArray dialogs = new SparseArray();
	public static final AtomicInteger nextId = new AtomicInteger();

	/**
	 * Registers an InterstitialListener to be used for an interstitial, and returns the id
	 *
	 * @param listener the InterstitialListener
	 * @return the request id, or -1 if the listener is null
	 */
	public static int register(InterstitialListener listener) {
		// A null listener gets no registration and the id -1.
		if (listener == null) {
			return -1;
		}
		int id;
		// The counter skips -1 when it wraps, so a registered id is never the invalid marker.
		while ((id = nextId.incrementAndGet()) == -1) {
			// skip -1, which marks an invalid id
		}
		UiThreadUtil.runOnMainThread(new UiTask(id, listener));
		return id;
	}

    /**
     * Reports an event to a registered InterstitialListener.
     *
     * @param id the interstitial id (if -1, nothing happens)
     * @param event the event
     */
	public static void report(final int id, AdEventType event) {
		// Id -1 comes from a null listener, so there is nothing to report.
		if (id == -1) {
			return;
		}
		UiThreadUtil.runOnMainThread(new UiTask(event, id, 2));
	}
}
