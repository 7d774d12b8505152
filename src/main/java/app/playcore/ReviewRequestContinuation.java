/*
 * Holds the suspended state of a review request. invokeSuspend stores the value it resumed with
 * and calls requestReview again, passing itself as the continuation.
 */
package app.playcore;

import com.google.android.play.core.ktx.ReviewManagerKtxKt;
import com.google.android.play.core.review.ReviewManager;

public final class ReviewRequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ReviewManager manager;
    public int label;
    public Object result;

    public ReviewRequestContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result and re-enter the suspending call with the resume flag set.
        this.result = obj;
        // Setting only the sign bit leaves the remaining bits of label intact.
        this.label |= Integer.MIN_VALUE;
        return ReviewManagerKtxKt.requestReview(null, this);
    }
}
