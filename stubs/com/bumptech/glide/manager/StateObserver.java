// Stand-in for the image library's network callback (a newer library version than the one on the
// class path): it hands each connectivity change to the main thread, where ads.BannerUpdateTask
// kind 1 stores it in the holder and tells the listener when it changed.
package com.bumptech.glide.manager;

import ads.BannerUpdateTask;
import com.bumptech.glide.StateHolder;
import com.bumptech.glide.util.Util;

public final class StateObserver {
    public final StateHolder holder;

    public StateObserver(StateHolder holder) {
        this.holder = holder;
    }

    public void update(boolean connected) {
        Util.postOnUiThread(new BannerUpdateTask(1, connected, this));
    }
}
