/*
 * Stateless: each call goes straight to Log.println with a fixed tag and priority.
 */
package app.logging;

import android.util.Log;

/**
 * Writes log lines of the offerwall at debug level under the SDK's tag.
 */
public final class LogSink {

    public final void log(String message) {
        Log.println(Log.DEBUG, "AppBrain", message);
    }
}
