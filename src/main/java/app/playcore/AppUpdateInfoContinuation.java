/*
 * Holds the suspended state of an app-update-info request so the request can resume. invokeSuspend
 * records the value it resumed with and calls requestAppUpdateInfo again, passing itself as the
 * continuation.
 */
package app.playcore;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.ktx.AppUpdateManagerKtxKt;

public final class AppUpdateInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AppUpdateManager manager;
    public int label;
    public Object result;

    public AppUpdateInfoContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result and re-enter the suspending call with the resume flag set.
        this.result = obj;
        // OR-ing in only the sign bit leaves the other bits of label unchanged, so label keeps its
        // earlier value alongside the flag.
        this.label |= Integer.MIN_VALUE;
        return AppUpdateManagerKtxKt.requestAppUpdateInfo(null, this);
    }
}
