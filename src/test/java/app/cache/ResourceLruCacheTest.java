/*
 * Checks that ResourceLruCache holds resources up to a total byte size and evicts the least
 * recently used entries past that size. It also checks that every removal reaches its listener and
 * that the cache shrinks on memory trims.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ResourceLruCacheTest {

    @Test
    public void keepsResourcesBySizeEvictsTheEldestAndTrims() {
        ResourceLruCache cache = new ResourceLruCache(100);
        List<Resource<?>> removed = new ArrayList<>();
        // The cast selects the removal callback type for the method reference, so evicted
        // resources are appended to removed in eviction order.
        cache.listener = (MemoryCache.ResourceRemovedListener) removed::add;
        BytesResource first = new BytesResource(new byte[60]);
        BytesResource second = new BytesResource(new byte[30]);
        BytesResource third = new BytesResource(new byte[40]);

        cache.put("a", first);
        cache.put("b", second);
        assertEquals(90, cache.getCurrentSize());
        // 60 + 30 + 40 = 130 exceeds 100, so the eldest entry a (60) is evicted, leaving 70.
        cache.put("c", third);

        assertNull(cache.get("a"));
        assertSame(second, cache.get("b"));
        assertEquals(70, cache.getCurrentSize());
        assertEquals(List.of(first), removed);

        // Reading "b" made "c" the least recently used entry.
        cache.onTrimMemory(20);
        // Level 20 brought the size from 70 down to 30 by evicting c (40) while keeping b.
        assertEquals(30, cache.getCurrentSize());
        assertEquals(List.of(first, third), removed);
        cache.onTrimMemory(40);
        // Level 40 empties the cache.
        assertEquals(0, cache.getCurrentSize());
    }
}
