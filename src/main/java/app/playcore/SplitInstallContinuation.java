/*
 * Holds the suspended state of a split-install request. The manager and the module and language
 * lists are kept across the suspension. invokeSuspend records the resumed value and calls
 * requestInstall again with itself as the continuation.
 */
package app.playcore;

import com.google.android.play.core.ktx.SplitInstallManagerKtxKt;
import com.google.android.play.core.splitinstall.SplitInstallManager;

import java.util.List;

public final class SplitInstallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SplitInstallManager manager;
    public List modules;
    public List languages;
    public int label;
    public Object result;

    public SplitInstallContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result and re-enter the suspending call with the resume flag set.
        this.result = obj;
        // Only the sign bit is added, leaving label's other bits untouched.
        this.label |= Integer.MIN_VALUE;
        return SplitInstallManagerKtxKt.requestInstall(null, null, null, this);
    }
}
