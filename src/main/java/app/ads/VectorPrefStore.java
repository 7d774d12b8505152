/*
 * Stores a VectorPrefs value through CachedValue under "pref_vector". readFrom rebuilds it from
 * separate preference keys, writeTo splits it back into those keys, and requestFetch runs a
 * TaskRunner as a background task. The flags array holds zero, one or two entries, depending on
 * which of pref_f and pref_f2 read as non-negative.
 */
package app.ads;

import app.core.BackgroundTask;
import app.core.CachedValue;
import app.core.MemoryEditor;
import app.core.PrefsStore;
import app.fetch.TaskRunner;

public final class VectorPrefStore extends CachedValue {
    public static final VectorPrefStore instance = new VectorPrefStore();

    public VectorPrefStore() {
        super("pref_vector", 3600000L);
    }

    @Override
    public final Object readFrom(PrefsStore p) {
        long ola = p.getLong("pref_ola", 0L);
        int ac = p.getInt(-1, "pref_ac");
        int ac7 = p.getInt(-1, "pref_ac7");
        int ac30 = p.getInt(-1, "pref_ac30");
        int f = p.getInt(-1, "pref_f");
        int[] flags;
        // Each key is read with a default of -1. A negative pref_f gives an empty array without
        // reading pref_f2. Example: pref_f 5 with pref_f2 -1 gives {5}, and with pref_f2 7 gives
        // {5, 7}.
        if (f >= 0) {
            int f2 = p.getInt(-1, "pref_f2");
            flags = f2 >= 0 ? new int[] { f, f2 } : new int[] { f };
        } else {
            flags = new int[0];
        }
        return new VectorPrefs(ola, ac, ac7, ac30, flags);
    }

    @Override
    public final void requestFetch(ResultSink r) {
        // get() is read on the calling thread before the task is queued, and its value goes to the
        // TaskRunner together with the sink.
        VectorPrefs vp = (VectorPrefs) get();
        BackgroundTask.execute(new TaskRunner(3, this, r, vp));
    }

    @Override
    public final void writeTo(MemoryEditor editor, Object value) {
        VectorPrefs vectorPrefs = (VectorPrefs) value;
        editor.putLong("pref_ola", vectorPrefs.ola);
        editor.putInt("pref_ac", vectorPrefs.ac);
        editor.putInt("pref_ac7", vectorPrefs.ac7);
        editor.putInt("pref_ac30", vectorPrefs.ac30);
        int[] flags = vectorPrefs.flags;
        // Only the first two entries are stored, and an empty array writes neither flag key.
        if (flags.length > 0) {
            editor.putInt("pref_f", flags[0]);
        }
        if (flags.length > 1) {
            editor.putInt("pref_f2", flags[1]);
        }
    }
}
