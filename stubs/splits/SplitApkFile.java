// Stand-in for a split-install library type (the Play Core version the app used is not served):
// one split APK, by its id and file.
package splits;

import java.io.File;

public final class SplitApkFile implements SplitFile {
    public final String splitId;
    public final File apkFile;

    public SplitApkFile(String splitId, File apkFile) {
        this.splitId = splitId;
        this.apkFile = apkFile;
    }
}
