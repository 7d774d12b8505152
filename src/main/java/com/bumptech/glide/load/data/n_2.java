package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Rewinds what a decoder reads twice: a stream, through a marked buffered stream (b), or a file
 * descriptor, by seeking it back to its start (a()).
 */
public final class n_2 {
    private static final int MARK_READ_LIMIT = 5 * 1024 * 1024;

    public final RecyclableBufferedInputStream b;
    private final ParcelFileDescriptor descriptor;

    public n_2(InputStream is, ArrayPool byteArrayPool) {
        b = new RecyclableBufferedInputStream(is, byteArrayPool);
        b.mark(MARK_READ_LIMIT);
        descriptor = null;
    }

    public n_2(ParcelFileDescriptor parcelFileDescriptor) {
        b = null;
        descriptor = parcelFileDescriptor;
    }

    public ParcelFileDescriptor a() throws IOException {
        try {
            Os.lseek(descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
        return descriptor;
    }
}
