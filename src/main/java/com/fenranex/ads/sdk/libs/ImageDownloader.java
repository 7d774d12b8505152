package com.fenranex.ads.sdk.libs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.c;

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
        RequestManager requestManager = Glide.with(context);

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

      // The load target receives the result.
      RequestBuilder requestBuilder = requestManager.asBitmap().load(this.url);

      requestBuilder.into(dataListener);
  }

  public interface OnImageDownloadListener {
    void done(Bitmap bitmap, Exception e);
  }
}
