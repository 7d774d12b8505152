// Stand-in for Play Core KTX's AppUpdateManager extensions (com.google.android.play:core-ktx, not
// served on Maven Central): the suspending request the app's continuation re-enters on resume.
package com.google.android.play.core.ktx;

import app.playcore.AppUpdateInfoContinuation;
import com.google.android.play.core.appupdate.AppUpdateManager;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class AppUpdateManagerKtxKt {
    private AppUpdateManagerKtxKt() {
    }

    /** The manager's current update info; suspends until its task completes. */
    public static Object requestAppUpdateInfo(AppUpdateManager manager, Continuation completion) {
        AppUpdateInfoContinuation frame;
        if (completion instanceof AppUpdateInfoContinuation
                && (((AppUpdateInfoContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (AppUpdateInfoContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new AppUpdateInfoContinuation(completion);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.manager = manager;
                frame.label = 1;
                return TaskUtilsKt.runTask(manager.getAppUpdateInfo(), frame);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
