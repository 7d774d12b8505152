/*
 * Holds the suspended state of BitmapSaver.saveImage as a coroutine continuation. When resumed, it
 * stores the result and re-enters saveImage with itself.
 */
package app.imagesave;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveImageContinuation
extends ContinuationImpl {
    public BitmapSaver saver;
    public Object result;
    public int label;
    public final BitmapSaver source;

    public SaveImageContinuation(BitmapSaver imageSaver, Continuation listValue) {
        super(listValue);
        this.source = imageSaver;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int n = this.label;
        // Setting the sign bit of label flags to saveImage that this call is a resumption.
        this.label = n |= Integer.MIN_VALUE;
        return this.source.saveImage(null, (Continuation)this);
    }
}
