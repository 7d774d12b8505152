/*
 * Hands the binder from the service-connected callback to a blocking queue, so another thread can
 * wait on that queue for it.
 */
package app.ads;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Service connection that hands the bound binder over to a queue.
 */
public final class BinderServiceConnection implements ServiceConnection {
    public final LinkedBlockingQueue<IBinder> binderQueue;

    public BinderServiceConnection(LinkedBlockingQueue<IBinder> binderQueue) {
        this.binderQueue = binderQueue;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            // If the put is interrupted, the binder is dropped and nothing reaches the queue.
            this.binderQueue.put(binder);
        } catch (InterruptedException e) {
            return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Disconnection is ignored; a binder already in the queue stays there.
        return;
    }
}
