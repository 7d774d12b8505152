/*
 * Supplies handlers from Handler.createAsync, whose messages are not held back by sync barriers on
 * the looper.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlerInfo extends NotificationDeviceInfo {
    @Override
    public final Handler createHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
