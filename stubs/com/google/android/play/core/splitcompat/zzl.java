// Stand-in for a Play Core internal type (the Play Core version the app used is not served):
// a native library inside a split APK, by its file name and zip entry.
package com.google.android.play.core.splitcompat;

import java.util.zip.ZipEntry;

public final class zzl {
    public final String zza;
    public final ZipEntry zzb;

    public zzl(ZipEntry entry, String fileName) {
        this.zzb = entry;
        this.zza = fileName;
    }
}
