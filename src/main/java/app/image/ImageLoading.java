package app.image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.d;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import kotlin.coroutines.SafeContinuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.options.FadeOptions;

import app.playcore.ImageLoadCallback;

import app.transition.CrossFadeFactory;

public abstract class ImageLoading {
    /**
     * Opens the stream on the calling thread; a malformed address throws before any continuation
     * is created.
     */
    public static final Object fetchBitmap(String address, ContinuationImpl continuation) throws MalformedURLException {
        final URL url = new URL(address);
        SafeContinuation result = new SafeContinuation(com.bumptech.glide.c.C(continuation));

        try {
            // A stream that decodes to no image resumes with null rather than a failure.
            result.resumeWith(BitmapFactory.decodeStream(url.openStream()));
        } catch (IOException e) {
            // resume with a failure result instead of throwing
            result.resumeWith(d.l(e));
        }

        return result.getOrThrow();
    }


    /**
     * Fades in over 300 ms; any exception during setup is swallowed, so the target may simply stay
     * unchanged.
     */
    public static final void loadInto(String url, View view, ImageView target, ImageLoadCallback callback) {
        try {
            CrossFadeFactory fadeFactory = new CrossFadeFactory(300, true);
            RequestManager requestManager = com.bumptech.glide.Glide.with(view);
            RequestBuilder request = requestManager.as(Drawable.class).load(url).listener(new ImageSourceHolder(callback));
            FadeOptions options = new FadeOptions();
            options.factory = fadeFactory;
            request.transition(options).into(target);
        } catch (Exception e) {
            // loading failures are ignored
        }
    }
}
