/*
 * Points the disk-cache factory at the image_manager_disk_cache folder, passing the context and
 * that name in a kind-22 ActivityTracker.
 */
package app.cache;

import android.content.Context;

import app.database.ActivityTracker;

public final class ImageDiskCacheFactory
extends DiskCacheFactory {
    public ImageDiskCacheFactory(Context context) {
        super(new ActivityTracker(context, "image_manager_disk_cache", 22));
    }
}
