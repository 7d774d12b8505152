/*
 * Wraps an install-state listener. Every update goes to the wrapped listener first. For statuses
 * 6, 5, 11 and 0, the wrapper then passes itself to a one-argument callback.
 */
package app.playcore;

import kotlin.jvm.functions.Function1;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class ForwardingStateListener implements InstallStateUpdatedListener {

    public final InstallStateUpdatedListener delegate;
    public final Function1 callback;

    public ForwardingStateListener(AppUpdateStateListener listener, Function1 removeCallback) {
        delegate = listener;
        callback = removeCallback;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        com.bumptech.glide.c.p(state, "state");
        // Delegation comes first, so the wrapped listener sees even the final update before the
        // callback runs.
        delegate.onStateUpdate(state);
        // Hand itself to the callback once the install reaches one of these statuses.
        switch (state.installStatus()) {
            case 6:
            case 5:
            case 11:
            case 0:
                // The callback gets this wrapper, not the state, so it can identify which
                // registered listener to act on. All four cases reach this single call; other
                // statuses only delegate.
                callback.invoke(this);
        }
    }
}
