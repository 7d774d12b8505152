/*
 * Responds to a click on any dialog button, ignoring which one, by passing settings and true to
 * com.bumptech.glide.d.d and then handing the activity, settings.region and an event code derived
 * from settings.mode to l_2.d.
 */
package app.ads

import android.app.Activity
import android.content.DialogInterface
import app.proto.ProfileMessage
import kotlin.jvm.internal.l_2

internal class AlertPositiveListener(
    activity: Activity,
    settings: ProfileMessage
) : DialogInterface.OnClickListener {
    private val activity = activity
    private val settings = settings

    override fun onClick(dialog: DialogInterface, which: Int) {
        com.bumptech.glide.d.d(settings, true)
        val region = settings.region
        val mode = settings.mode
        // Mode 2 and any mode outside 0 to 4 map to 0, so mode 2 ends up sending 1, the same code
        // as mode 0.
        val event = when (mode) {
            0 -> {
                1
            }

            1 -> {
                2
            }

            3 -> {
                3
            }

            4 -> {
                4
            }

            else -> {
                0
            }
        }

        // Unmapped modes fall back to 1
        l_2.d(
            activity, region,
            if (event != 0) event else 1
        )
    }
}
