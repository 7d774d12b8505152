// Stand-in for Play Core KTX's ReviewManager extension (com.google.android.play:core-ktx, not
// served on Maven Central): the suspending request the app's continuation re-enters on resume.
package com.google.android.play.core.ktx;

import app.playcore.ReviewRequestContinuation;
import com.google.android.play.core.review.ReviewManager;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ReviewManagerKtxKt {
    private ReviewManagerKtxKt() {
    }

    /** The ReviewInfo that the manager's review flow request gives; suspends until it completes. */
    public static Object requestReview(ReviewManager manager, Continuation completion) {
        ReviewRequestContinuation frame;
        if (completion instanceof ReviewRequestContinuation
                && (((ReviewRequestContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ReviewRequestContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ReviewRequestContinuation(completion);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.manager = manager;
                frame.label = 1;
                return TaskUtilsKt.runTask(manager.requestReviewFlow(), frame);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
