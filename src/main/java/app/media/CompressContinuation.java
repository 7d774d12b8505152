/*
 * Holds the suspended state of Converters.saveBitmap as a Kotlin coroutine continuation. On
 * resume, invokeSuspend records the delivered value in result, sets the resumption bit and calls
 * saveBitmap again with this object, passing null for the other arguments.
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.io.File;
import transform.Converters;

public final class CompressContinuation extends ContinuationImpl {
    public File file;
    public Object result;
    public int stateFlags;
    public final Converters owner;

    public CompressContinuation(Converters converters, Continuation continuation) {
        super(continuation);
        this.owner = converters;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // high bit marks the call as a resumption
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.saveBitmap(null, null, null, this);
    }
}
