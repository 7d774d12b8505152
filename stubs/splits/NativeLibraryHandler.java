// Stand-in for a split-install library callback (the Play Core version the app used is not
// served): handles one native library of a split while its libraries are extracted.
package splits;

import com.google.android.play.core.splitcompat.zzl;

import java.io.File;
import java.io.IOException;

public interface NativeLibraryHandler {
    void extractNativeLibrary(zzl entry, File file, boolean exists) throws IOException;
}
