/*
 * Holds the suspended state of a single-session state request. invokeSuspend records the resumed
 * value and calls requestSessionState again, passing itself as the continuation.
 */
package app.playcore;

import com.google.android.play.core.ktx.SplitInstallManagerKtxKt;
import com.google.android.play.core.splitinstall.SplitInstallManager;

public final class SessionStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SplitInstallManager manager;
    public int label;
    public Object result;

    public SessionStateContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result and re-enter the suspending call with the resume flag set.
        this.result = obj;
        // Only the sign bit is set, so the other bits of label are unchanged.
        this.label |= Integer.MIN_VALUE;
        return SplitInstallManagerKtxKt.requestSessionState(null, 0, this);
    }
}
