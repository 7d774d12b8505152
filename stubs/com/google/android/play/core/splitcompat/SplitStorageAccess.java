// Stand-in for a static accessor of the newer Play Core's SplitCompat (SplitCompat.zza, not in the
// 1.9.0 library served here): SplitCompat's own split storage, whose a() removes what earlier app
// versions left there.
package com.google.android.play.core.splitcompat;

public final class SplitStorageAccess {
    private SplitStorageAccess() {
    }

    public static c zza(SplitCompat splitCompat) {
        return SplitCompat.d(splitCompat);
    }
}
