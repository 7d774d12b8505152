/*
 * Extends Glide's LruCache in one of two roles, chosen by the constructor. Kind 0 caches
 * Resources, sized by their own byte size, and tells a removal listener on eviction. Kind 1 holds
 * up to 500 entries of size 1 each and returns evicted ModelKey objects to ModelKey.POOL for
 * reuse.
 */
package app.cache;

import java.util.ArrayDeque;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import app.model.ModelKey;
import app.util.MultiRoleWrapper;

public final class ResourceLruCache
extends com.bumptech.glide.util.LruCache {
    public final int kind;
    /**
     * For kind 0 this must be a ResourceRemovedListener or null.
     */
    public Object listener;

    public ResourceLruCache(long l) {
        super(l);
        this.kind = 0;
    }

    public ResourceLruCache(MultiRoleWrapper wrapper) {
        super(500L);
        this.kind = 1;
        this.listener = wrapper;
    }

    @Override
    public final int getSize(Object object) {
        int n = 1;
        if (this.kind == 0) {
            Resource resource = (Resource)object;
            if (resource != null) {
                n = resource.getSize();
            }
        }
        return n;
    }

    @Override
    public final void onItemEvicted(Object object, Object object2) {
        if (this.kind == 0) {
            Resource resource = (Resource)object2;
            MemoryCache.ResourceRemovedListener removedListener = (MemoryCache.ResourceRemovedListener)this.listener;
            if (removedListener != null && resource != null) {
                removedListener.onResourceRemoved(resource);
            }
        } else {
            ModelKey key = (ModelKey)object;
            ArrayDeque queue = ModelKey.POOL;
            synchronized (queue) {
                queue.offer((Object)key);
            }
        }
    }

    public final void onTrimMemory(int n) {
        // Level 40 and above empties the cache. Levels 20 to 39, and level 15, halve the limit, so
        // a 100 MB cap trims to 50 MB. Any other lower level does nothing.
        if (n >= 40) {
            this.trimToSize(0L);
        } else if (n >= 20 || n == 15) {
            long l;
            synchronized (this) {
                l = this.getMaxSize();
            }
            l /= 2L;
            this.trimToSize(l);
        }
    }
}
