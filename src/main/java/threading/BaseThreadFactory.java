/*
 * Each call returns a fresh PriorityThread around the runnable; the factory keeps no state between
 * calls.
 */
package threading;

import executor.PriorityThread;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads that lower their own priority before running their task.
 */
public class BaseThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable);
    }
}
