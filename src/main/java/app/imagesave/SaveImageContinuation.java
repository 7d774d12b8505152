package app.imagesave;

import app.async.ListValue;
import app.coroutines.BaseContinuationImpl;

public final class SaveImageContinuation
extends BaseContinuationImpl {
    public BitmapSaver saver;
    public Object result;
    public int label;
    public final BitmapSaver source;

    public SaveImageContinuation(BitmapSaver imageSaver, ListValue listValue) {
        this.source = imageSaver;
        super(listValue);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        int n = this.label;
        // Setting the sign bit on label lets saveImage recognise a resume through this
        // continuation rather than a fresh call.
        this.label = n |= Integer.MIN_VALUE;
        return this.source.saveImage(null, (ListValue)this);
    }
}
