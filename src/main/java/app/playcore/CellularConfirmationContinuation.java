/*
 * Holds the suspended state of a cellular-data confirmation request. invokeSuspend records the
 * value it resumed with and calls requestCellularDataConfirmation again, passing itself as the
 * continuation.
 */
package app.playcore;

import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.ktx.AssetPackManagerKtxKt;

public final class CellularConfirmationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AssetPackManager manager;
    public int label;
    public Object result;

    public CellularConfirmationContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result and re-enter the suspending call with the resume flag set.
        this.result = obj;
        // Only the sign bit is set, so the other bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return AssetPackManagerKtxKt.requestCellularDataConfirmation(null, null, this);
    }
}
