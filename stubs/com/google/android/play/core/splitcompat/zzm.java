// Stand-in for a Play Core internal class (the Play Core version the app used is not served): the
// native-library extractor of split installation. Each split's libraries go to their own folder
// under the extractor's directory.
package com.google.android.play.core.splitcompat;

import app.database.AppDao;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipFile;

import splits.NativeLibraryHandler;
import splits.SplitApkFile;
import splits.SplitFile;

public final class zzm {
    private final File directory;

    public zzm(File directory) {
        this.directory = directory;
    }

    /** Extracts the split's libraries that are missing; returns every library file of the split. */
    public static Set<File> zza(zzm extractor, Set<zzl> entries, SplitFile split, ZipFile zipFile) throws IOException {
        HashSet<File> files = new HashSet<>();
        zzd(extractor, split, entries, new AppDao(files, split, zipFile));
        return files;
    }

    /** Hands each library entry to the handler with its target file and whether that file exists. */
    public static void zzd(zzm extractor, SplitFile split, Set<zzl> entries, NativeLibraryHandler handler) throws IOException {
        File folder = new File(extractor.directory, ((SplitApkFile) split).splitId);
        folder.mkdirs();
        for (zzl entry : entries) {
            File file = new File(folder, entry.zza);
            handler.extractNativeLibrary(entry, file, file.exists() && file.length() == entry.zzb.getSize());
        }
    }
}
