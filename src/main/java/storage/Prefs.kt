/*
 * Opens the file once per instance and keeps a single editor, so every put() and every caller of
 * edit() stage into the same batch.
 */
package storage

import android.content.Context
import android.content.SharedPreferences

/**
 * String preferences kept in one private file. put() stages a value and commit() writes the staged
 * values; get() reads what is written.
 */
open class Prefs {
    val sharedPreferences: SharedPreferences =
        app.common.Companions.b().getSharedPreferences("DevicePrefs", Context.MODE_PRIVATE)

    val editor: SharedPreferences.Editor = sharedPreferences.edit()

    fun get(key: String): String? = sharedPreferences.getString(key, null)

    fun put(key: String, value: String?) {
        editor.putString(key, value)
    }

    fun edit(): SharedPreferences.Editor = editor

    /**
     * commit() writes synchronously and returns false if the write fails. A null value staged by
     * put() removes that key.
     */
    fun commit(): Boolean = editor.commit()
}
