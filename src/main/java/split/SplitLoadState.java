/*
 * Holds the two objects it is given without copying them, so every holder of this state sees the
 * same set and the same AtomicBoolean.
 */
package split;

import java.io.File;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * State of one split-loading pass: the files handed over so far, and whether every split so far
 * was loaded.
 */
public final class SplitLoadState {
    public final Set<File> files;
    public final AtomicBoolean allLoaded;

    public SplitLoadState(Set<File> files, AtomicBoolean allLoaded) {
        this.files = files;
        this.allLoaded = allLoaded;
    }
}
