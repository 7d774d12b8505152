// Stand-in for the image library's network-connectivity monitor state (a newer library version
// than the one on the class path): the last known connection state and the listener told of
// changes. Only what ads.BannerUpdateTask reads and writes.
package com.bumptech.glide;

import com.bumptech.glide.manager.ConnectivityMonitor;

public final class StateHolder {
    public boolean state;
    public ConnectivityMonitor.ConnectivityListener listener;

    public StateHolder(ConnectivityMonitor.ConnectivityListener listener) {
        this.listener = listener;
    }
}
