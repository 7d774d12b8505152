/*
 * Each newThread call names the thread from a shared counter, wraps the runnable in a DispatchTask
 * and returns the thread without starting it.
 */
package support;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.fetch.DispatchTask;

/**
 * Thread factory of the app.core.BackgroundTask pool: numbered threads that lower their own
 * priority to background before running their work (DispatchTask kind 20).
 */
public final class ThreadFactory2 implements ThreadFactory {
    /**
     * The counter starts at 1 and getAndIncrement is atomic, so concurrent calls get distinct
     * names: #1, #2 and so on.
     */
    public final AtomicInteger count = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(new DispatchTask(20, null, runnable), "BackgroundTask #" + count.getAndIncrement());
    }
}
