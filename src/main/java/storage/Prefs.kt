package storage

import android.content.Context
import android.content.SharedPreferences

/**
 * A key/value store over the app's SharedPreferences. Writes go through one editor and are
 * stored by commit().
 */
open class Prefs(name: String = "device") {

    val store: SharedPreferences =
        com.google.android.play.core.internal.c.b().getSharedPreferences(name, Context.MODE_PRIVATE)

    val editor: SharedPreferences.Editor = store.edit()

    fun get(key: String): String? = store.getString(key, null)

    fun put(key: String, value: String?) {
        editor.putString(key, value)
    }

    fun commit() {
        editor.commit()
    }
}
