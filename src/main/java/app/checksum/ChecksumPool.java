/*
 * Keeps a bounded pool of reusable Picture objects and leaves object creation and checksumming to
 * subclasses. The no-argument constructor backs the untyped pool field with an ArrayDeque. obtain
 * takes a pooled object or falls back to create, and recycle hands one back. wrap and the queue
 * methods each cast the field to the type they need.
 */
package app.checksum;

import java.util.ArrayDeque;
import java.util.Queue;
import keys.KeyTable;
import loader.BannerSettings;
import loader.Favorite;
import loader.Loader;
import loader.Settings2;
import loader.Source;
import media.Picture;

public abstract class ChecksumPool implements Loader {
    public final Object pool;

    @Override
    public final Settings2 wrap(BannerSettings adapter) {
        return new Favorite((Source) pool, 2);
    }

    public ChecksumPool(Object pool) {
        this.pool = pool;
    }
    public ChecksumPool() {
        // reading the field initializes KeyTable
        char[] chars = KeyTable.chars;
        this.pool = new ArrayDeque<>(20);
    }


    public final Picture obtain() {
        final Picture poll = ((Queue<Picture>) pool).poll();
        return poll != null ? poll : create();
    }

    public final void recycle(Picture sha1Checksum) {
        // An object offered while 20 are already held is dropped, so the pool never grows past 20
        // entries.
        if (((Queue<Picture>) pool).size() < 20) {
            ((Queue<Picture>) pool).offer(sha1Checksum);
        }
    }

    public abstract Picture create();

    public abstract long checksum(byte[] data);
}
