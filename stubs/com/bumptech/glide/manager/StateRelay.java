// Stand-in for the image library's connectivity relay (a newer library version than the one on the
// class path): ads.BannerUpdateTask kind 2 passes a connectivity change on to its target.
package com.bumptech.glide.manager;

public final class StateRelay {
    public final StateObserver target;

    public StateRelay(StateObserver target) {
        this.target = target;
    }
}
