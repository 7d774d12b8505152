package app.image;

import kotlin.jvm.functions.Function1;
import app.request.LoadListener;

/**
 * Wraps a callback so it can be handed over as a load listener.
 */
public final class ImageSourceHolder implements LoadListener {

    public final Function1 source;

    public ImageSourceHolder(Function1 source) {
        this.source = source;
    }
}
