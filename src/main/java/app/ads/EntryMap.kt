/*
 * Presents a string-keyed map of AppEvent values stored in the SDK prefs under
 * "InstallTrackingMap", one "key encoded-event" line per entry. On first use, any member loads the
 * whole stored string into an in-memory HashMap. Reads are then served from that cache. Each put,
 * putAll, remove or clear rewrites the full stored string through persist.
 */
package app.ads

import android.util.Base64
import app.core.AbPrefs
import app.core.MemoryEditor
import app.events.AppEvent
import app.events.EventFactory
import app.events.ProtoAppEvent
import kotlin.jvm.internal.l_2

internal class EntryMap(private val store: EventFactory) : MutableMap<String, AppEvent> {
    /**
     * Null until first access. ensureLoaded fills it once and later calls reuse it, so prefs
     * written by other code after that point are not read again.
     */
    private var cache: HashMap<String, AppEvent>? = null

    private fun ensureLoaded() {
        if (cache == null) {
            cache = HashMap()
            val raw = AbPrefs.INSTANCE.getSdkPrefs().getString(
                "InstallTrackingMap", ""
            )
            for (line in raw.split("\n")) {
                // limit = 2 keeps everything after the first space as the value. Lines without a
                // space, including blank lines, are skipped.
                val tokens = line.split(" ", limit = 2)
                if (tokens.size == 2) {
                    val key = tokens[0]
                    val event = l_2.a(store, tokens[1])
                    if (key.isNotEmpty() && event != null) {
                        // A key repeated on a later line replaces the entry read earlier.
                        cache?.put(tokens[0], event)
                    }
                }
            }
        }
    }

    private fun persist() {
        val sb = StringBuilder()
        for (entry in cache!!.entries) {
            if (sb.isNotEmpty()) {
                sb.append("\n")
            }
            sb.append(entry.key)
            sb.append(" ")
            // NO_WRAP keeps the encoding free of line breaks, so the "\n" separator stays
            // unambiguous when ensureLoaded splits it. Every value must be a ProtoAppEvent, or
            // this cast throws ClassCastException.
            val encoded = Base64.encodeToString(
                (entry.value as ProtoAppEvent).toByteArray(), Base64.NO_WRAP
            )
            sb.append(encoded)
        }
        val editor = MemoryEditor(AbPrefs.INSTANCE.getSdkPrefs())
        editor.putString("InstallTrackingMap", sb.toString())
        AbPrefs.commit(editor)
    }

    override fun clear() {
        ensureLoaded()
        cache!!.clear()
        persist()
    }

    override fun containsKey(key: String) = let {
        ensureLoaded()
        cache!!.containsKey(key)
    }

    override fun containsValue(value: AppEvent) = let {
        ensureLoaded()
        cache!!.containsValue(value)
    }

    override fun get(key: String): AppEvent? = let {
        ensureLoaded()
        cache!![key]
    }

    /**
     * Returns the live HashMap view. Edits made through it change the cache but reach prefs only
     * on the next put, putAll, remove or clear.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<String, AppEvent>> get() = let {
        ensureLoaded()
        cache!!.entries
    }

    override fun isEmpty() = let {
        ensureLoaded()
        cache!!.isEmpty()
    }

    /**
     * Like entries, keys and values are live views whose changes are not written until a later
     * mutating call.
     */
    override val keys: MutableSet<String> get() = let {
        ensureLoaded()
        cache!!.keys
    }

    /**
     * Returns the value previously stored under key, or null. The map is written even when the
     * same value is stored again.
     */
    override fun put(key: String, value: AppEvent): AppEvent? = let {
        ensureLoaded()
        val previous = cache!!.put(key, value)
        persist()
        previous
    }

    override fun putAll(from: Map<out String, AppEvent>) {
        ensureLoaded()
        cache!!.putAll(from)
        persist()
    }

    override fun remove(key: String): AppEvent? = let {
        ensureLoaded()
        val removed = cache!!.remove(key)
        persist()
        removed
    }

    override val size: Int get() = let {
        ensureLoaded()
        cache!!.size
    }

    override val values: MutableCollection<AppEvent> get() = let {
        ensureLoaded()
        cache!!.values
    }
}
