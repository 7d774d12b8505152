/*
 * Keeps a list of AppEvent objects in the SDK prefs under "SendAppEvents", one Base64-encoded
 * event per line, behind the MutableList interface. The first call to any member loads the stored
 * lines into an ArrayList cache, skipping lines for which l_2.a yields null. Later calls work on
 * that cache. Every add path runs enforceSizeLimit before persist, which rewrites the whole stored
 * string. remove, removeAll and retainAll write only when something changed, while removeAt, set
 * and clear always write.
 */
package app.ads

import android.util.Base64
import app.core.AbPrefs
import app.core.MemoryEditor
import app.events.AppEvent
import app.events.EventFactory
import app.events.ProtoAppEvent
import kotlin.jvm.internal.l_2

internal class PersistedEventList(factory: EventFactory) : MutableList<AppEvent> {
    private var cache: ArrayList<AppEvent>? = null
    private val store = factory
    private fun ensureLoaded() {
        if (cache == null) {
            cache = ArrayList()
            val raw = AbPrefs.INSTANCE.getSdkPrefs().getString(
                "SendAppEvents", ""
            )
            for (line in raw.split("\n")) {
                val event = l_2.a(store, line)
                if (event != null) {
                    cache!!.add(event)
                }
            }
            // A stored list already above 32 entries is trimmed before anything reads it. The
            // trimmed list is not written back until the next persist.
            enforceSizeLimit("init")
        }
    }

    /**
     * Returns ArrayList.add's result, which is always true.
     */
    override fun add(element: AppEvent) = let {
        ensureLoaded()
        val added = cache!!.add(element)
        enforceSizeLimit("add")
        persist()
        added
    }

    override fun add(index: Int, element: AppEvent) {
        ensureLoaded()
        cache!!.add(index, element)
        enforceSizeLimit("add_index")
        persist()
    }

    /**
     * An empty collection leaves the list unchanged, so neither trimming nor writing happens. The
     * same holds for the indexed overload below.
     */
    override fun addAll(element: Collection<AppEvent>) = let {
        ensureLoaded()
        val changed = cache!!.addAll(element)
        if (changed) {
            enforceSizeLimit("addAll")
            persist()
        }
        changed
    }

    override fun addAll(index: Int, element: Collection<AppEvent>) = let {
        ensureLoaded()
        val changed = cache!!.addAll(index, element)
        if (changed) {
            enforceSizeLimit("addAll")
            persist()
        }
        changed
    }

    /**
     * tag only ends up in the message string built below, naming which path triggered the trim.
     */
    private fun enforceSizeLimit(tag: String) {
        if (cache!!.size > 32) {
            com.bumptech.glide.c.g(
                "Collection size was " + cache!!.size + ", > 32 @" + tag
            )
            // Drops every other entry while walking the list
            var i = 0
            // Removing at i shifts the next entry into slot i before i advances, so only odd
            // original indices survive. For example, 33 entries lose indices 0, 2, through 32 and
            // keep the 16 at 1, 3, through 31.
            while (i < cache!!.size) {
                cache!!.removeAt(i)
                i = i + 1
            }
        }
    }

    private fun persist() {
        val sb = StringBuilder()
        for (event in cache!!) {
            if (sb.isNotEmpty()) {
                sb.append("\n")
            }
            // NO_WRAP keeps each encoding on one line, so ensureLoaded's split on "\n" recovers
            // one event per line. Any element that is not a ProtoAppEvent throws
            // ClassCastException here.
            val proto = Base64.encodeToString(
                (event as ProtoAppEvent).toByteArray(), Base64.NO_WRAP
            )
            sb.append(proto)
        }
        val editor = MemoryEditor(AbPrefs.INSTANCE.getSdkPrefs())
        editor.putString("SendAppEvents", sb.toString())
        AbPrefs.commit(editor)
    }

    override fun clear() {
        ensureLoaded()
        cache?.clear()
        persist()
    }

    override fun contains(element: AppEvent) = let {
        ensureLoaded()
        cache!!.contains(element)
    }

    override fun containsAll(element: Collection<AppEvent>) = let {
        ensureLoaded()
        cache!!.containsAll(element)
    }

    override fun get(index: Int) = let {
        ensureLoaded()
        cache!![index]
    }

    override fun indexOf(element: AppEvent) = let {
        ensureLoaded()
        cache!!.indexOf(element)
    }

    override fun isEmpty() = let {
        ensureLoaded()
        cache!!.isEmpty()
    }

    /**
     * The iterators and subList expose the cache directly. Changes made through them are not
     * persisted until a later mutating call.
     */
    override fun iterator() = let {
        ensureLoaded()
        cache!!.iterator()
    }

    override fun lastIndexOf(element: AppEvent) = let {
        ensureLoaded()
        cache!!.lastIndexOf(element)
    }

    override fun listIterator() = let {
        ensureLoaded()
        cache!!.listIterator()
    }

    override fun listIterator(index: Int) = let {
        ensureLoaded()
        cache!!.listIterator(index)
    }

    override fun remove(element: AppEvent) = let {
        ensureLoaded()
        val removed = cache!!.remove(element)
        if (removed) {
            persist()
        }
        removed
    }

    /**
     * An index outside 0 until size throws IndexOutOfBoundsException before anything is written.
     */
    override fun removeAt(index: Int) = let {
        ensureLoaded()
        val removed = cache!!.removeAt(index)
        persist()
        removed
    }

    override fun removeAll(element: Collection<AppEvent>) = let {
        ensureLoaded()
        val removed = cache!!.removeAll(element)
        if (removed) {
            persist()
        }
        removed
    }

    override fun retainAll(element: Collection<AppEvent>) = let {
        ensureLoaded()
        val changed = cache!!.retainAll(element)
        if (changed) {
            persist()
        }
        changed
    }

    /**
     * Writes even when the new element equals the old one, and returns the replaced element.
     */
    override fun set(index: Int, element: AppEvent) = let {
        ensureLoaded()
        val previous = cache!!.set(index, element)
        persist()
        previous
    }

    override val size: Int get() {
        ensureLoaded()
        return cache!!.size
    }

    override fun subList(fromIndex: Int, toIndex: Int) = let {
        ensureLoaded()
        cache!!.subList(fromIndex, toIndex)
    }
}
