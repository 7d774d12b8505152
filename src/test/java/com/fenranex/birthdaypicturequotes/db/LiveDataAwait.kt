/*
 * Reads one value out of a LiveData in a Robolectric test: a forever observer records delivery
 * while the loop idles the main looper, and it is removed before returning. A value the LiveData
 * already holds arrives at registration, so the loop is skipped.
 */
package com.fenranex.birthdaypicturequotes.db

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.robolectric.Shadows.shadowOf

/** Observes the LiveData until Room has delivered a value (10 s at most), running the main looper meanwhile. */
fun <T> LiveData<T>.await(): T? {
    var value: T? = null
    var delivered = false
    val observer = Observer<T> { value = it; delivered = true }
    observeForever(observer)
    val end = System.currentTimeMillis() + 10_000
    while (!delivered && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    removeObserver(observer)
    // A timeout fails here, so a null return means null itself was delivered.
    check(delivered) { "no value delivered" }
    return value
}
