// Stand-in for the image library's request manager piece that adds itself to its lifecycle on the
// main thread (BackgroundTask type 18); the library's own field is package-private.
package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

public abstract class m_2 implements LifecycleListener {
    public final Lifecycle f;

    protected m_2(Lifecycle lifecycle) {
        this.f = lifecycle;
    }
}
