// Stand-in for Play Core KTX's AssetPackManager extensions (com.google.android.play:core-ktx, not
// served on Maven Central): the suspending requests the app's continuations re-enter on resume.
package com.google.android.play.core.ktx;

import android.app.Activity;
import app.playcore.CellularConfirmationContinuation;
import app.playcore.PackFetchContinuation;
import app.playcore.PackStatesContinuation;
import com.google.android.play.core.assetpacks.AssetPackManager;
import java.util.List;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class AssetPackManagerKtxKt {
    private AssetPackManagerKtxKt() {
    }

    /** The user's answer (an activity result code) to the cellular data confirmation dialog. */
    public static Object requestCellularDataConfirmation(AssetPackManager manager, Activity activity, Continuation completion) {
        CellularConfirmationContinuation frame;
        if (completion instanceof CellularConfirmationContinuation
                && (((CellularConfirmationContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (CellularConfirmationContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new CellularConfirmationContinuation(completion);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.manager = manager;
                frame.label = 1;
                return TaskUtilsKt.runTask(manager.showCellularDataConfirmation(activity), frame);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** Starts the download of the packs; gives their states. */
    public static Object requestFetch(AssetPackManager manager, List packs, Continuation completion) {
        PackFetchContinuation frame;
        if (completion instanceof PackFetchContinuation
                && (((PackFetchContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (PackFetchContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new PackFetchContinuation(completion);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.manager = manager;
                frame.packs = packs;
                frame.label = 1;
                return TaskUtilsKt.runTask(manager.fetch(packs), frame);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** The current states of the packs. */
    public static Object requestPackStates(AssetPackManager manager, List packs, Continuation completion) {
        PackStatesContinuation frame;
        if (completion instanceof PackStatesContinuation
                && (((PackStatesContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (PackStatesContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new PackStatesContinuation(completion);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.manager = manager;
                frame.packs = packs;
                frame.label = 1;
                return TaskUtilsKt.runTask(manager.getPackStates(packs), frame);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
