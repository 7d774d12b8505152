/*
 * Offers two ways to get an image from an address. fetchBitmap downloads and decodes on the
 * calling thread and returns the bitmap through a continuation, while loadInto starts a Glide
 * request that cross-fades the image into an ImageView and reports the outcome to a callback.
 */
package app.image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.d;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import kotlin.coroutines.SafeContinuation;

import kotlin.coroutines.Continuation;

import app.playcore.ImageLoadCallback;

public abstract class ImageLoading {
    /**
     * Throws MalformedURLException before any network access if the address cannot be parsed.
     */
    public static final Object fetchBitmap(String address, Continuation continuation) throws MalformedURLException {
        final URL url = new URL(address);
        SafeContinuation result = new SafeContinuation(com.bumptech.glide.c.C(continuation));

        try {
            // decodeStream returns null for data it cannot decode, and that null becomes the
            // continuation's value.
            result.resumeWith(BitmapFactory.decodeStream(url.openStream()));
        } catch (IOException e) {
            // resume with a failure result instead of throwing
            result.resumeWith(d.l(e));
        }

        // resumeWith has already run, so getOrThrow returns the stored value or throws its failure
        // instead of suspending.
        return result.getOrThrow();
    }


    public static final void loadInto(String url, View view, ImageView target, ImageLoadCallback callback) {
        try {
            // Builds a 300 ms cross-fade with cross-fading switched on, used by the transition set
            // below.
            DrawableCrossFadeFactory fadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
            RequestManager requestManager = Glide.with(view);
            com.bumptech.glide.RequestBuilder<Drawable> request = requestManager.as(Drawable.class).load(url).listener(new ImageSourceHolder(callback));
            DrawableTransitionOptions options = new DrawableTransitionOptions();
            options.crossFade(fadeFactory);
            request.transition(options).into(target);
        } catch (Exception e) {
            // loading failures are ignored
        }
    }
}
