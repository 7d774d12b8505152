package com.fenranex.ads.sdk.libs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.b_2;
import com.bumptech.glide.c;
import com.bumptech.glide.k_2;
import com.bumptech.glide.m_2;

import transition.Image;

/**
 * Loading starts in the constructor; the result arrives through the listener.
 */
public final class ImageDownloader {

  private final OnImageDownloadListener listener;

  private final Context context;
  private final String url;

  public ImageDownloader(Context context, String url, OnImageDownloadListener listener) {
    c.o(context, "context");
    c.o(url, "url");

    this.context = context;
    this.url = url;
    this.listener = listener;

    downloadInBackground();
  }

  private void downloadInBackground() {
        m_2 requestManager = b_2.b(context).c(context);

        target.LoadTarget dataListener = new target.LoadTarget() {

            @Override
            public void onLoadCleared(final Drawable placeholder) {
                // add custom handling if you want
            }

            @Override
            public void onLoadFailed(final Drawable errorDrawable) {
                // The listener may be null, in which case results are dropped.
                final OnImageDownloadListener listener = ImageDownloader.this.listener;

                if(listener != null) {
                    listener.done(null, new Exception("ImageDownloader: Error downloading image"));
                }
            }

            @Override
            public void onResourceReady(final Object resource, final Image transition) {
                // The request is built for Bitmap.class, so the resource is cast to Bitmap.
                onResourceReady((Bitmap) resource, transition);
            }

            public void onResourceReady(final Bitmap bitmap, final Image transition) {
                c.o(bitmap, "resource");

                final OnImageDownloadListener listener = ImageDownloader.this.listener;

                if(listener != null) {
                    listener.done(bitmap, null);
                }
            }

        };

      // The load target is both the request's target and its listener.
      k_2 requestBuilder = new k_2(requestManager.a, requestManager, Bitmap.class, requestManager.b).r(m_2.n).x(this.url);

      requestBuilder.v(dataListener, requestBuilder);
  }

  public interface OnImageDownloadListener {
    void done(Bitmap bitmap, Exception e);
  }
}
