package app.image;

import app.callback.Callback2;
import app.request.LoadListener;

/**
 * Wraps a callback so it can be handed over as a load listener.
 */
public final class ImageSourceHolder implements LoadListener {

    public final Callback2 source;

    public ImageSourceHolder(Callback2 source) {
        this.source = source;
    }
}
