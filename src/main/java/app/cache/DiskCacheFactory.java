/*
 * Builds Glide's disk LRU cache, capped at maxSize bytes, in a folder under the app's cache
 * directory. The context and the folder name come from the ActivityTracker that a subclass passes
 * in.
 */
package app.cache;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

import app.database.ActivityTracker;

public abstract class DiskCacheFactory {
    public final long maxSize;
    public final ActivityTracker config;

    public DiskCacheFactory(ActivityTracker tracker) {
        // 250 MB
        this.maxSize = 250 * 1048576;
        this.config = tracker;
    }

    public final DiskCache createDiskCache() {
        ActivityTracker tracker = this.config;
        // In this role (kind 22) the tracker's view slot holds the context and its sample-id slot
        // the folder name.
        Object context = tracker.view;
        File file = ((Context)context).getCacheDir();
        if (file == null) {
            file = null;
        } else if ((String)tracker.sampleId != null) {
            file = new File(file, (String)tracker.sampleId);
        }
        if (file == null) {
            return null;
        }
        // An existing directory is used as it is; otherwise it is created, and if creation fails
        // no cache is returned.
        if (file.isDirectory() || file.mkdirs()) {
            DiskCache listValue = DiskLruCacheWrapper.create(file, this.maxSize);
            return listValue;
        }
        return null;
    }
}
