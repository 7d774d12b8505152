/*
 * Holds either a class name or id plus a boolean, or a main-looper Handler, depending on which
 * constructor ran; kind records which one (0 for the Activity constructors, 1 for the String one,
 * 2 for the no-argument one). With a name, matches() checks an offer's activity condition: the
 * strict flags must agree, then the name must fit the class pattern. With a Handler,
 * recycleOrPost() either recycles a resource inline or posts it to the main thread. The target
 * field's type therefore varies, and matches() and recycleOrPost() each cast it to the type they
 * expect.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.proto.ActivityCondition;
import app.proto.Action;
import com.bumptech.glide.load.engine.Resource;
import app.resource.RecycleCallback;

public final class ActivityFilter implements OfferFilter {
    public final Object target;
    public boolean strict;
    public int kind;

    public ActivityFilter(Activity activity, boolean strict) {
        this.strict = strict;
        // Only the activity's class name is kept, not the activity itself.
        this.target = activity.getClass().getName();
    }

    @Override
    public final boolean matches(Action offer) {
        int conditionCase = offer.payloadCase_;
        // When the payload case is not 7 the default ActivityCondition is used, and an offer whose
        // strict flag differs from this filter's is rejected before the pattern is tried.
        if (this.strict != (conditionCase == 7 ? (ActivityCondition) offer.payload_ : ActivityCondition.DEFAULT_INSTANCE).strict) {
            return false;
        }
        // String.matches needs the pattern to cover the whole class name: ".*MainActivity" matches
        // "x.y.MainActivity", but "MainActivity" alone does not.
        return ((String) this.target).matches((conditionCase == 7 ? (ActivityCondition) offer.payload_ : ActivityCondition.DEFAULT_INSTANCE).classPattern);
    }

    public final synchronized void recycleOrPost(Resource resource, boolean force) {
        // Here strict acts as a reentrancy flag: a call made while a recycle is already running,
        // or with force set, hands the resource to the main-thread handler as message 1 instead of
        // recycling it inline.
        if (this.strict || force) {
            ((Handler) this.target).obtainMessage(1, resource).sendToTarget();
        } else {
            this.strict = true;
            resource.recycle();
            this.strict = false;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 1:
                return this.target + " " + this.strict;
            default:
            return super.toString();
        }
    }

    public ActivityFilter(Activity activity, boolean strict, int i) {
        this(activity, strict);
        kind = 0;
    }

    public ActivityFilter(String target, boolean strict) {
        kind = 1;
        this.target = target;
        this.strict = strict;
    }

    public ActivityFilter() {
        kind = 2;
        // With a Handler as target, matches() on this instance would fail its String cast.
        this.target = new Handler(Looper.getMainLooper(), new RecycleCallback());
    }
}
