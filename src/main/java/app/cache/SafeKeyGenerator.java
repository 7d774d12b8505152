/*
 * Turns a Glide Key into a hex string of its digest, for use as a disk-cache file name. Results
 * are memoized in a 1000-entry LruCache. Digests come from a thread-safe pool of up to ten
 * DigestWrapper objects, so concurrent callers do not each build a new MessageDigest.
 */
package app.cache;

import androidx.core.util.Pools;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.pool.FactoryPools;
import app.support.DefinitionKeys;
import app.util.MultiRoleWrapper;

public final class SafeKeyGenerator {
    public final LruCache stringCache;
    public final Pools.Pool digesterPool;

    public SafeKeyGenerator() {
        this.stringCache = new LruCache(1000L);
        this.digesterPool = FactoryPools.threadSafe(10, new MultiRoleWrapper(this, 17));
    }

    public final String computeKey(Key key) {
        Object object = this.digesterPool.acquire();
        Preconditions.checkNotNull(object);
        DigestWrapper digestWrapper = (DigestWrapper)object;
        String result;
        try {
            // The key feeds its bytes into the borrowed digest. digest() returns the hash and also
            // resets the MessageDigest, so the pooled wrapper is ready for the next caller.
            key.updateDiskCacheKey(digestWrapper.digest);
            byte[] bytes = digestWrapper.digest.digest();
            char[] buffer = DefinitionKeys.HEX_BUFFER;
            // hex-encode the digest into the shared buffer
            synchronized (buffer) {
                for (int i = 0; i < bytes.length; ++i) {
                    // Each byte becomes two hex characters, high nibble first. For example, byte
                    // 0xA7 is 167, which gives digit indexes 10 and then 7.
                    int value = bytes[i] & 0xff;
                    int index = i * 2;
                    char[] hexDigits = DefinitionKeys.HEX_DIGITS;
                    buffer[index] = hexDigits[value >>> 4];
                    buffer[index + 1] = hexDigits[value & 0xf];
                }
                result = new String(buffer);
            }
        } finally {
            // Released in finally, so the digester goes back to the pool even when the key throws.
            this.digesterPool.release(digestWrapper);
        }
        return result;
    }

    public final String getKey(Key key) {
        String string;
        synchronized (this.stringCache) {
            string = (String)this.stringCache.get(key);
        }
        // Two threads that miss on the same key may both compute it; the second put stores an
        // equal string.
        if (string == null) {
            string = this.computeKey(key);
        }
        synchronized (this.stringCache) {
            this.stringCache.put(key, string);
            return string;
        }
    }
}
