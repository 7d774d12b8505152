// Stand-in for a static accessor of the newer Play Core's SplitCompat (SplitCompat.zzc, not in
// the 1.9.0 library served here): removes splits that are installed now from SplitCompat's own
// storage, as 1.9.0 does inline. 1.9.0 reaches that storage only through a synthetic accessor,
// so the stand-in reads SplitCompat's storage field (the one of type c) directly.
package com.google.android.play.core.splitcompat;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Set;

public final class SplitStorageCleaner {
    private SplitStorageCleaner() {
    }

    public static void zzc(SplitCompat splitCompat, Set<String> splits) throws IOException {
        c storage = null;
        for (Field field : SplitCompat.class.getDeclaredFields()) {
            if (field.getType() == c.class) {
                try {
                    field.setAccessible(true);
                    storage = (c) field.get(splitCompat);
                } catch (IllegalAccessException e) {
                    throw new IOException(e);
                }
            }
        }
        if (storage == null) {
            throw new IOException("SplitCompat storage not found");
        }
        for (String split : splits) {
            storage.n(split);
        }
    }
}
