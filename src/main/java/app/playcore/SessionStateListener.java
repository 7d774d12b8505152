/*
 * Forwards split-install session updates into a producer channel. It also records each session id
 * in an insertion-ordered set, which other code can read to tell which sessions have already
 * reported.
 */
package app.playcore;

import com.google.android.play.core.ktx.TaskUtilsKt;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.coroutines.channels.ProducerScope;

public final class SessionStateListener implements SplitInstallStateUpdatedListener {
    public final ProducerScope $this_sessionUpdatesFlow;
    public final Set<Integer> $sessionIdentifiers;

    public SessionStateListener(ProducerScope scope, LinkedHashSet linkedHashSet) {
        $this_sessionUpdatesFlow = scope;
        $sessionIdentifiers = linkedHashSet;
    }

    @Override
    public final void onStateUpdate(SplitInstallSessionState splitInstallSessionState) {
        com.bumptech.glide.c.p(splitInstallSessionState, "state");
        // The id is recorded before the offer, so the set already holds it once the state is in
        // the channel. Repeated updates for one session add its id only once.
        $sessionIdentifiers.add(Integer.valueOf(splitInstallSessionState.sessionId()));
        TaskUtilsKt.tryOffer($this_sessionUpdatesFlow, splitInstallSessionState);
    }
}
