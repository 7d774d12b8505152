/*
 * Lazily binds one named preference store and lets other threads wait for it. loadPrefs finds or
 * creates a shared PrefsStore for the name, reading files/ab/<name>.dat when it exists and
 * otherwise importing an older shared_prefs XML of the same name, then publishes the store and
 * releases the latch. awaitPrefs returns the published store and blocks for it only while the
 * owner's state is 2.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class PrefsHolder {
    public final AbPrefs owner;
    public final CountDownLatch loaded;
    public final String name;
    /**
     * Volatile and set before the latch opens, so waiters see the store once await returns.
     */
    public volatile PrefsStore prefs;

    public PrefsHolder(AbPrefs owner, String name) {
        this.owner = owner;
        // A count of one: the first loadPrefs call releases all waiters, and later countDowns
        // change nothing.
        this.loaded = new CountDownLatch(1);
        this.name = name;
    }

    public static void loadPrefs(PrefsHolder holder) {
        String name = holder.name;
        Context context = com.bumptech.glide.d.b();
        PrefsStore prefs = null;
        // Holders with the same name share one PrefsStore, and this lock keeps two loaders from
        // both reading the file.
        synchronized (PrefsStore.INSTANCES) {
            prefs = (PrefsStore) PrefsStore.INSTANCES.get(name);
            if (prefs == null) {
                File dir = new File(context.getFilesDir(), "ab");
                dir.mkdirs();
                File file = new File(dir, name + ".dat");
                prefs = new PrefsStore(file);
                if (file.exists()) {
                    prefs.load();
                } else {
                    // Ältere SharedPreferences-Datei übernehmen, falls vorhanden
                    File old = new File(new File(context.getFilesDir().getParent(), "shared_prefs"), name + ".xml");
                    if (old.exists()) {
                        // Mode 0 is MODE_PRIVATE.
                        SharedPreferences prefs2 = context.getSharedPreferences(name, 0);
                        prefs.importPrefs(prefs2);
                    }
                }
                PrefsStore.INSTANCES.put(name, prefs);
            }
        }
        holder.prefs = prefs;
        holder.loaded.countDown();
    }

    public static PrefsStore awaitPrefs(PrefsHolder holder) {
        PrefsStore prefs = holder.prefs;
        // Not loaded yet: with state 2 it waits up to one minute, and with any other state it
        // returns null without waiting.
        if (prefs == null && holder.owner.state == 2) {
            try {
                if (!holder.loaded.await(1L, TimeUnit.MINUTES)) {
                    // A timeout and an interruption both end as the same RuntimeException.
                    throw new InterruptedException();
                }
            } catch (InterruptedException ex) {
                throw new RuntimeException("Timeout waiting for SharedPreferences to initialize.");
            }
            prefs = holder.prefs;
        }
        return prefs;
    }
}
