/*
 * Cleanup run by awaitClose in the three flows. kind picks the owner type and its manager, and it
 * must match the owner: 0 for AppUpdateHolder, 1 for AssetPackRequest, 2 for SplitInstallFlow.
 * Otherwise the cast throws.
 */
package app.playcore

import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener
import com.google.android.play.core.listener.StateUpdatedListener
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener

class UnregisterListenerAction(
    val owner: Any,
    val listener: StateUpdatedListener<*>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (owner as AppUpdateHolder).appUpdateManager.unregisterListener(listener as ForwardingStateListener)
            1 -> (owner as AssetPackRequest).assetPackManager.unregisterListener(listener as AssetPackStateUpdateListener)
            else -> (owner as SplitInstallFlow).splitInstallManager.unregisterListener(listener as SplitInstallStateUpdatedListener)
        }
    }
}
