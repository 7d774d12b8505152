/*
 * Runnable that pushes one boolean into a target object whose type depends on the task type. Type
 * 0 sets a banner's enabled flag. Type 1 updates a state holder and notifies its connectivity
 * listener. Any other type forwards the value to a relay's target. A target of the wrong type
 * fails with ClassCastException.
 */
package ads;


import com.appbrain.AppBrainBanner;
import com.bumptech.glide.StateHolder;
import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.StateObserver;
import com.bumptech.glide.manager.StateRelay;
import com.bumptech.glide.util.Util;

public final class BannerUpdateTask implements Runnable {

    public final int taskType;
    public final Object target;
    public final boolean enabled;

    public BannerUpdateTask(int i, boolean z, Object obj) {
        this.taskType = i;
        this.target = obj;
        this.enabled = z;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        boolean z = this.enabled;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((AppBrainBanner) obj).enabled = z;
                return;
            case 1:
                StateObserver observer = (StateObserver) obj;
                // The state holder is only touched on the main thread, so this assertion fails on
                // any other thread.
                Util.assertMainThread();
                StateHolder holder = observer.holder;
                boolean z2 = holder.state;
                holder.state = z;
                // The listener fires only when the value changes. False to true notifies it, while
                // true to true does not.
                if (z2 != z) {
                    ((ConnectivityMonitor.ConnectivityListener) holder.listener).onConnectivityChanged(z);
                    return;
                }
                return;
            default:
                ((StateRelay) obj).target.update(z);
                return;
        }
    }
}
