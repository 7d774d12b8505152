// Stand-in for the transport runtime's logging helper (that library is not on the class path):
// error lines go to the system log under "TransportRuntime." plus the tag.
package com.google.android.datatransport.runtime.logging;

import android.util.Log;

public final class Logging {
    private Logging() {
    }

    public static void e(String tag, String message, Throwable e) {
        Log.e("TransportRuntime." + tag, message, e);
    }
}
