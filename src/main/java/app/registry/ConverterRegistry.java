/*
 * Maps a data, resource and transcode class triple to a Glide LoadPath. register writes under a
 * lock on the map and stores DEFAULT_FACTORY when given null, so every stored value is non-null.
 */
package app.registry;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public final class ConverterRegistry {

    // Stored in place of a missing entry
    public static final LoadPath DEFAULT_FACTORY = new LoadPath(Object.class, Object.class, Object.class,
            Collections.singletonList(
                    new DecodePath(Object.class, Object.class, Object.class,
                            Collections.emptyList(), new UnitTranscoder(), null)
            ),
            null);

    public final ArrayMap entries = new ArrayMap<>();
    public final AtomicReference pendingValue = new AtomicReference<>();

    /**
     * Registering the same three classes again replaces the earlier path, because MultiClassKey
     * keys built from equal classes are equal.
     */
    public final void register(Class dataClass, Class resourceClass, Class transcodeClass, LoadPath factory) {
        // ArrayMap is not thread-safe, so writers share this lock on the map itself.
        synchronized (entries) {
            entries.put(
                    new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    (factory == null) ? DEFAULT_FACTORY : factory
            );
        }
    }
}
