/*
 * Keeps a bounded pool of reusable PoolItem objects. acquire hands out a pooled item, or a new one
 * when the deque is empty, and release returns an item unless ten are already held. Both acquire
 * and release lock on the deque while they touch it.
 */
package app.cache;

import java.util.ArrayDeque;

import app.support.DefinitionKeys;

public final class ObjectPool {
    public final ArrayDeque pool;

    public ObjectPool(int n) {
        if (n != 1) {
            this.pool = new ArrayDeque();
        } else {
            char[] hexDigits = DefinitionKeys.HEX_DIGITS;
            this.pool = new ArrayDeque(0);
        }
    }

    public final PoolItem acquire() {
        PoolItem objects;
        ArrayDeque arrayDeque = this.pool;
        synchronized (arrayDeque) {
            objects = (PoolItem)this.pool.poll();
        }
        if (objects == null) {
            objects = new PoolItem();
        }
        return objects;
    }

    public final void release(PoolItem objects) {
        ArrayDeque arrayDeque = this.pool;
        synchronized (arrayDeque) {
            // Once ten items are held, further released items are not kept and are left to the
            // garbage collector.
            if (this.pool.size() < 10) {
                this.pool.offer((Object)objects);
            }
            return;
        }
    }

    public final synchronized void recycle(com.bumptech.glide.gifdecoder.GifHeaderParser parser) {
        parser.clear();
        this.pool.offer((Object)parser);
    }
}
