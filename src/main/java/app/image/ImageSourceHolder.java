/*
 * Adapts a Kotlin one-argument function to Glide's request listener, calling it with false when a
 * load fails and true when the drawable is ready.
 */
package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.functions.Function1;

public final class ImageSourceHolder implements RequestListener<Drawable> {

    /**
     * Receives a Boolean for each outcome, and its return value is ignored.
     */
    public final Function1 source;

    public ImageSourceHolder(Function1 source) {
        this.source = source;
    }

    // The callback learns whether the image arrived; Glide still sets the result itself.
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        source.invoke(false);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Runs for every ready resource whatever its dataSource, since that argument is not
        // checked.
        source.invoke(true);
        return false;
    }
}
