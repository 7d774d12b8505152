// Stand-in for Google Play services' task library (com.google.android.gms.tasks, not on the class
// path): a cancellation source that only records that it was cancelled.
package com.google.android.gms.tasks;

public class CancellationTokenSource {
    private volatile boolean cancelled;

    public CancellationTokenSource() {
    }

    /**
     * Unlike Play services, notifies no listeners of the source's token.
     */
    public void cancel() {
        cancelled = true;
    }

    /** Whether cancel() was called. */
    public boolean isCancellationRequested() {
        return cancelled;
    }
}
