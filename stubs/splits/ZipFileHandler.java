// Stand-in for a split-install library callback (the Play Core version the app used is not
// served): handles the native libraries of one split APK while it is open.
package splits;

import java.io.IOException;
import java.util.HashSet;
import java.util.zip.ZipFile;

public interface ZipFileHandler {
    /** The split's zip file and the native-library entries (zzl) to handle in it. */
    void handle(ZipFile zipFile, HashSet set) throws IOException;
}
