/*
 * Wraps a Fragment's startIntentSenderForResult in a seven-argument function type, so code that
 * expects a launcher function can start an IntentSender through this fragment. invoke forwards
 * every argument unchanged to startIntentSender, which calls the fragment the same way for either
 * kind.
 */
package app.playcore

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle

import androidx.fragment.app.Fragment

class IntentSenderLauncher(
    private val fragment: Fragment,
    val kind: Int,
) : (IntentSender, Int, Intent?, Int, Int, Int, Bundle?) -> Unit {
    /**
     * The result comes back to the fragment under requestCode.
     */
    fun startIntentSender(
        sender: IntentSender,
        requestCode: Int,
        intent: Intent?,
        flagsMask: Int,
        flagsValues: Int,
        extraFlags: Int,
        options: android.os.Bundle?,
    ) {
        when (kind) {
            0 -> fragment.startIntentSenderForResult(sender, requestCode, intent, flagsMask, flagsValues, extraFlags, options)
            else -> fragment.startIntentSenderForResult(sender, requestCode, intent, flagsMask, flagsValues, extraFlags, options)
        }
    }

    /**
     * Argument order matches startIntentSenderForResult exactly, so callers pass values
     * positionally.
     */
    override fun invoke(
        sender: IntentSender,
        requestCode: Int,
        intent: Intent?,
        flagsMask: Int,
        flagsValues: Int,
        extraFlags: Int,
        options: Bundle?,
    ) {
        when (kind) {
            0 -> startIntentSender(sender, requestCode, intent, flagsMask, flagsValues, extraFlags, options)
            else -> startIntentSender(sender, requestCode, intent, flagsMask, flagsValues, extraFlags, options)
        }
    }
}
