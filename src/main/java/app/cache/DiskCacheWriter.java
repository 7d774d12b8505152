package app.cache;

import java.io.File;

import app.engine.Picture;
import app.key.BannerLoadListener;

/**
 * Writes a Picture under a key and resolves the File kept for that same key.
 */
public interface DiskCacheWriter {
    void write(BannerLoadListener key, Picture writer);

    File getFile(BannerLoadListener key);
}
