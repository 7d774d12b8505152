/*
 * Rebuilds a Picture from a Parcel by reading the fields in the exact order Picture.writeToParcel
 * writes them. Each string read goes through c.l before use, the two date strings are parsed into
 * DateTime, and all values go to the full Picture constructor.
 */
package app.database;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

public final class PictureCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        com.bumptech.glide.c.o(parcel, "parcel");

        String str = parcel.readString();
        com.bumptech.glide.c.l(str);
        String id = str;

        str = parcel.readString();
        com.bumptech.glide.c.l(str);
        String categoryId = str;

        str = parcel.readString();
        com.bumptech.glide.c.l(str);
        String originalUrl = str;

        int originalWidth = parcel.readInt();
        int originalHeight = parcel.readInt();

        str = parcel.readString();
        com.bumptech.glide.c.l(str);
        String thumbnailUrl = str;

        int thumbnailWidth = parcel.readInt();
        int thumbnailHeight = parcel.readInt();

        int downloadsCount = parcel.readInt();

        str = parcel.readString();
        com.bumptech.glide.c.l(str);
        // The writing side produces this text with DateTime.toString, so new DateTime parses the
        // same ISO form.
        DateTime createdAt = new DateTime(str);

        str = parcel.readString();
        com.bumptech.glide.c.l(str);
        DateTime updatedAt = new DateTime(str);

        return new Picture(id, categoryId, originalUrl, originalWidth, originalHeight, thumbnailUrl, thumbnailWidth,
                thumbnailHeight, downloadsCount, createdAt, updatedAt);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the requested size for Parcel to fill; a negative size
        // throws NegativeArraySizeException.
        return new Picture[size];
    }

}
