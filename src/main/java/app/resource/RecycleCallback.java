/*
 * Recycles a Resource on the handler's thread when a message with what 1 arrives. Returning false
 * for other messages leaves them to the Handler's own handling.
 */
package app.resource;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

/**
 * Main-thread handler callback that recycles the resource posted with message 1.
 */
public final class RecycleCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            ((Resource) message.obj).recycle();
            return true;
        }
        return false;
    }
}
