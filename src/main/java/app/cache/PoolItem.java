/*
 * Pairs a lock with a count of the threads that want it, one pair per key.
 */
package app.cache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A pooled write lock for one disk cache key, with the count of threads waiting on it.
 */
public final class PoolItem {
    public final Lock lock = new ReentrantLock();
    /**
     * A plain int, so its updates need outside synchronization to be seen by other threads.
     */
    public int interestedThreads;
}
