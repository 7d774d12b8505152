// Stand-in for a Play Core internal helper (the Play Core version the app used is not served):
// file steps of split installation.
package com.google.android.play.core.splitcompat;

import java.io.File;

public final class zze {
    private zze() {
    }

    /** Makes an extracted file read-only, as loaded native code must be. */
    public static void zzm(File file) {
        file.setReadOnly();
    }
}
