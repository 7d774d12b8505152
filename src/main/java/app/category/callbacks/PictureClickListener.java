package app.category.callbacks;

import android.view.View;

import com.bumptech.glide.c;

import java.util.ArrayList;

import database.Picture;

import kotlin.jvm.functions.Function2;

/**
 * Listener for item click
 */
public final class PictureClickListener implements View.OnClickListener {

    public final Function2 listener;
    public final ArrayList<Picture> pictureList;
    public final Picture picture;

    public PictureClickListener(Function2 listener,
                                ArrayList<Picture> pictureList, Picture picture) {
        this.listener = listener;
        this.pictureList = pictureList;
        this.picture = picture;
    }

    @Override
    public void onClick(View view) {
        c.o(pictureList, "$pictureList");
        c.o(picture, "$picture");

        // A null listener makes the click a no-op instead of failing.
        if (listener != null) {
            // The whole list is passed along with the tapped picture, so the receiver can place it
            // among its neighbours.
            listener.invoke(pictureList, picture);
        }
    }
}
