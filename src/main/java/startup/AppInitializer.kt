package startup

import app.prefs.DevicePrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import transform.Converters

/** The device preferences, made once per process (SingletonProvider.SETTINGS_STORE). */
object AppInitializer {
    @JvmField
    val lazyValue: Lazy<DevicePrefs> = lazy { DevicePrefs.scope.value as DevicePrefs }
}

/**
 * Sends this device's installation (with its push token, if one is stored) to the API in the
 * background. A failed send is dropped; the next start or new token sends again.
 */
fun DevicePrefs.sendDeviceToken() {
    val prefs = this
    GlobalScope.launch(Dispatchers.IO) {
        try {
            Converters().registerDevice(prefs)
        } catch (e: Exception) {
        }
    }
}
