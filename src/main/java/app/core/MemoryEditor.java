/*
 * A SharedPreferences.Editor that writes straight into a PrefsStore's in-memory maps under the
 * store's lock. Booleans, ints, floats and longs all go into the longs map and strings into the
 * strings map. apply and commit only bump the store's version and schedule a deferred flush, so
 * edits are visible in memory before they reach disk.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.Set;

public final class MemoryEditor implements SharedPreferences.Editor {
    public final PrefsStore prefs;

    public MemoryEditor(PrefsStore prefs) {
        this.prefs = prefs;
    }

    @Override
    public final void apply() {
        // The version changes on every apply, and the scheduled flag allows one pending flush, so
        // many applies within 100 ms give a single PrefRunnable that clears the flag and runs the
        // store's flusher in the background.
        this.prefs.version.incrementAndGet();
        if(this.prefs.scheduled.compareAndSet(false, true)) {
            UiThreadUtil.postDelayed(100L, new PrefRunnable(this.prefs,1));
        }
    }

    @Override
    public final android.content.SharedPreferences.Editor clear() {
        synchronized(this.prefs) {
            this.prefs.strings.clear();
            this.prefs.longs.clear();
            return this;
        }
    }

    @Override
    public final boolean commit() {
        // Returns true without waiting for the write, so a true result does not mean the data
        // reached the file.
        this.apply();
        return true;
    }

    @Override
    public final android.content.SharedPreferences.Editor putBoolean(String key, boolean value) {
        synchronized(this.prefs) {
            // Booleans are stored as 1 or 0 in the longs map, which they share with the numeric
            // keys.
            this.prefs.longs.put(key, value ? 1L : 0L);
            return this;
        }
    }

    @Override
    public final android.content.SharedPreferences.Editor putFloat(String key, float value) {
        synchronized(this.prefs) {
            // Stores the raw IEEE bit pattern widened to long, e.g. 1.0f becomes 1065353216.
            this.prefs.longs.put(key, (long) Float.floatToIntBits(value));
            return this;
        }
    }

    @Override
    public final android.content.SharedPreferences.Editor putInt(String key, int value) {
        synchronized(this.prefs) {
            this.prefs.longs.put(key, (long) value);
            return this;
        }
    }

    @Override
    public final android.content.SharedPreferences.Editor putLong(String key, long value) {
        synchronized(this.prefs) {
            this.prefs.longs.put(key, value);
            return this;
        }
    }

    @Override
    public final android.content.SharedPreferences.Editor putString(String key, String value) {
        synchronized(this.prefs) {
            this.prefs.strings.put(key, value);
            return this;
        }
    }

    @Override
    public final android.content.SharedPreferences.Editor putStringSet(String key, Set set) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final android.content.SharedPreferences.Editor remove(String key) {
        // Removes the key from both maps, since the editor does not track which map holds it.
        synchronized(this.prefs) {
            this.prefs.strings.remove(key);
            this.prefs.longs.remove(key);
            return this;
        }
    }
}
