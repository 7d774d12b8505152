/*
 * Registers the device through Converters unless synced is already true, then writes the returned
 * id, both timestamps and synced = true in one commit. Any exception is swallowed; one thrown
 * before the commit leaves synced unset, so a later call tries again.
 */
package app.prefs

import transform.Converters
import org.joda.time.format.DateTimeFormat

object RecordSyncJob {
    suspend fun run(prefs: DevicePrefs) {
        if(prefs.sharedPreferences.getBoolean("synced", false)) return
        try {
            Converters().registerDevice(prefs).also { info ->
                prefs.editor.apply {
                    val idFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    putString("id", info.id)
                    putString("createdAt", idFormatter.print(info.createdAt))
                    putString("updatedAt", idFormatter.print(info.updatedAt))
                    putBoolean("synced", true)
                }
                prefs.commit()
            }
        } catch (ie: Exception) {
            // Failures are ignored
        }
    }
}
