/*
 * Turns app update state into a producer channel. It requests the current update info, hands
 * results and the forwarding listener to UpdateResultListener and failures to
 * ChannelFailureListener, then suspends until the channel closes.
 */
package app.playcore

import app.tasks.ChannelFailureListener
import kotlinx.coroutines.channels.awaitClose

import com.google.android.play.core.appupdate.AppUpdateManager

import kotlinx.coroutines.channels.ProducerScope

class AppUpdateHolder(
    @JvmField val appUpdateManager: AppUpdateManager,
) {
    suspend operator fun invoke(scope: ProducerScope<Any?>) {
        // The ImageLoadCallback of kind 0 closes the scope when called.
        val listener = ForwardingStateListener(
            AppUpdateStateListener(this, scope),
            ImageLoadCallback(scope, 0),
        )

        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(UpdateResultListener(this, scope, listener, 0))
            .addOnFailureListener(ChannelFailureListener(scope, 0))

        val unregisterListener = UnregisterListenerAction(this, listener, 0)

        // Runs the unregister action once the channel is closed or cancelled.
        scope.awaitClose(unregisterListener)
    }
}
