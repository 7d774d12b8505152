/*
 * Streams asset pack states for packNames into a producer channel. A registered listener and the
 * getPackStates result share one set of pack names. Closing the channel unregisters that listener.
 */
package app.playcore

import app.tasks.ChannelFailureListener
import kotlinx.coroutines.channels.awaitClose

import com.google.android.play.core.assetpacks.AssetPackManager

import kotlinx.coroutines.channels.ProducerScope

class AssetPackRequest(
    val assetPackManager: AssetPackManager,
    @JvmField val packNames: List<String>,
) {
    suspend operator fun invoke(scope: ProducerScope<Any?>) {
        // Insertion-ordered and shared by the listener and the success callback.
        val packs = LinkedHashSet<String>()
        val listener = AssetPackStateListener(scope, packs)
        // Registering before the request means updates that arrive while getPackStates is pending
        // still reach the listener.
        assetPackManager.registerListener(listener)

        assetPackManager.getPackStates(packNames)
            .addOnSuccessListener(UpdateResultListener(this, scope, packs, 1))
            .addOnFailureListener(ChannelFailureListener(scope, 1))

        val unregisterListener = UnregisterListenerAction(this, listener, 1)

        scope.awaitClose(unregisterListener)
    }
}
