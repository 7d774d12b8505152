package app.registry;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import k1.l_2;

import t0.f0_2;
import t0.n_2;

public final class ConverterRegistry {

    // Stored in place of a missing entry
    public static final f0_2 DEFAULT_FACTORY = new f0_2(Object.class, Object.class, Object.class,
            Collections.singletonList(
                    new n_2(Object.class, Object.class, Object.class,
                            Collections.emptyList(), new d1.c(), null)
            ),
            null);

    public final ArrayMap entries = new ArrayMap<>();
    public final AtomicReference pendingValue = new AtomicReference<>();

    /**
     * A null factory is stored as DEFAULT_FACTORY, so a lookup never finds a null value for a
     * registered key.
     */
    public final void register(Class dataClass, Class resourceClass, Class transcodeClass, f0_2 factory) {
        // Registration locks on the map because ArrayMap does no locking of its own.
        synchronized (entries) {
            entries.put(
                    new l_2(dataClass, resourceClass, transcodeClass),
                    (factory == null) ? DEFAULT_FACTORY : factory
            );
        }
    }
}
