/*
 * Streams split install session states into a producer channel. A registered listener and the
 * initial sessionStates result share one set of session ids. Closing the channel unregisters that
 * listener.
 */
package app.playcore

import app.tasks.ChannelFailureListener
import kotlinx.coroutines.channels.awaitClose

import com.google.android.play.core.splitinstall.SplitInstallManager

import kotlinx.coroutines.channels.ProducerScope

class SplitInstallFlow(
    val splitInstallManager: SplitInstallManager,
) {
    suspend operator fun invoke(scope: ProducerScope<Any?>) {
        // Shared by both callbacks. As a set, it keeps each id once in arrival order.
        val sessionIds = LinkedHashSet<Int>()
        val listener = SessionStateListener(scope, sessionIds)
        // The listener is registered before sessionStates is requested, so updates during the
        // request are not lost.
        splitInstallManager.registerListener(listener)

        splitInstallManager.sessionStates
            .addOnSuccessListener(SessionListListener(scope, sessionIds))
            .addOnFailureListener(ChannelFailureListener(scope, 2))

        val unregisterListener = UnregisterListenerAction(this, listener, 2)

        scope.awaitClose(unregisterListener)
    }
}
