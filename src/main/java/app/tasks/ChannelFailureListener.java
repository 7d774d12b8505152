/*
 * Bridges a Play Core task failure into a coroutine flow by closing the flow's channel.
 */
package app.tasks;

import com.google.android.play.core.tasks.OnFailureListener;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Closes a flow's channel with the failure of the task it listens to. The kind tells which flow
 * it serves (0 app update, 1 asset packs, 2 split install); all of them close the same way.
 */
public final class ChannelFailureListener implements OnFailureListener {
    public final ProducerScope scope;
    public final int kind;

    public ChannelFailureListener(ProducerScope scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Closing with a cause makes the flow's collector fail with this exception instead of
        // finishing normally.
        scope.close(exception);
    }
}
