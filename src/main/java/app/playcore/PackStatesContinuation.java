/*
 * Holds the suspended state of a pack-states request, keeping the manager and pack list between
 * steps. invokeSuspend records the resumed value and calls requestPackStates again with itself as
 * the continuation.
 */
package app.playcore;

import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.ktx.AssetPackManagerKtxKt;

import java.util.List;

public final class PackStatesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AssetPackManager manager;
    public List packs;
    public int label;
    public Object result;

    public PackStatesContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result and re-enter the suspending call with the resume flag set.
        this.result = obj;
        // Only the sign bit is added, so label's other bits are unchanged.
        this.label |= Integer.MIN_VALUE;
        return AssetPackManagerKtxKt.requestPackStates(null, null, this);
    }
}
