/*
 * Each method may read the source again and throws IOException when that fails. decodeBitmap
 * decodes with the caller's BitmapFactory options.
 */
package bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Reads an image from one source again and again: its EXIF orientation, its type and its bitmap.
 */
public interface Settings2 {
    int getOrientation() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    void markFullyRead();

    ImageHeaderParser.ImageType getImageType() throws IOException;
}
