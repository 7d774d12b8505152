// Stand-in for a static accessor of the newer Play Core's SplitCompat (SplitCompat.zza, not in the
// 1.9.0 library served here): SplitCompat's own split storage, whose a() removes what earlier app
// versions left there. 1.9.0 reaches that storage only through a synthetic accessor, so the
// stand-in reads SplitCompat's storage field (the one of type c) directly.
package com.google.android.play.core.splitcompat;

import java.lang.reflect.Field;

public final class SplitStorageAccess {
    private SplitStorageAccess() {
    }

    public static c zza(SplitCompat splitCompat) {
        for (Field field : SplitCompat.class.getDeclaredFields()) {
            if (field.getType() == c.class) {
                try {
                    field.setAccessible(true);
                    return (c) field.get(splitCompat);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("SplitCompat storage not found");
    }
}
