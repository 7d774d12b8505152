/*
 * Immutable record of one picture: its id, category, full-size and thumbnail URLs with pixel
 * sizes, download count, and creation and update times. It is built either directly or from a
 * PictureFieldsFragment plus a category id. As a Parcelable it is written by writeToParcel in a
 * fixed order, and PictureCreator must read it back in exactly that order, with the two DateTimes
 * carried as strings. Equality and hashing cover all eleven fields.
 */
package app.database;

import app.graphql.PictureFieldsFragment;
import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

public final class Picture implements Parcelable {

    public final String id;
    public final String categoryId;
    public final String originalUrl;
    public final int originalWidth;
    public final int originalHeight;
    public final String thumbnailUrl;
    public final int thumbnailWidth;
    public final int thumbnailHeight;
    public final int downloadsCount;
    public final DateTime createdAt;
    public final DateTime updatedAt;
    /**
     * Android looks up this static field by name to rebuild a Picture from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final PictureCreator CREATOR = new PictureCreator();

    /**
     * A picture of the category categoryId as the server sent it.
     */
    public Picture(String categoryId, PictureFieldsFragment fields) {
        // The category comes from the caller rather than the fragment, and the fragment's id,
        // URLs, sizes, count and dates are copied as they are.
        this(fields.id, categoryId, fields.originalUrl, fields.originalWidth, fields.originalHeight, fields.thumbnailUrl,
                fields.thumbnailWidth, fields.thumbnailHeight, fields.downloadsCount, fields.createdAt, fields.updatedAt);
    }

    public Picture(String id, String categoryId, String originalUrl, int originalWidth, int originalHeight, String thumbnailUrl, int thumbnailWidth, int thumbnailHeight, int downloadsCount, DateTime createdAt, DateTime updatedAt) {
        // The four strings and both dates go through c.o with their names before anything is
        // stored. The five ints are kept without any range check.
        com.bumptech.glide.c.o(id, "id");
        com.bumptech.glide.c.o(categoryId, "categoryId");
        com.bumptech.glide.c.o(originalUrl, "originalUrl");
        com.bumptech.glide.c.o(thumbnailUrl, "thumbnailUrl");
        com.bumptech.glide.c.o(createdAt, "createdAt");
        com.bumptech.glide.c.o(updatedAt, "updatedAt");

        this.id = id;
        this.categoryId = categoryId;
        this.originalUrl = originalUrl;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        this.thumbnailUrl = thumbnailUrl;
        this.thumbnailWidth = thumbnailWidth;
        this.thumbnailHeight = thumbnailHeight;
        this.downloadsCount = downloadsCount;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Picture))
            return false;

        Picture picture = (Picture) other;

        if (!com.bumptech.glide.c.f(this.id, picture.id))
            return false;
        if (!com.bumptech.glide.c.f(this.categoryId, picture.categoryId))
            return false;
        if (!com.bumptech.glide.c.f(this.originalUrl, picture.originalUrl))
            return false;
        if (this.originalWidth != picture.originalWidth)
            return false;
        if (this.originalHeight != picture.originalHeight)
            return false;
        if (!com.bumptech.glide.c.f(this.thumbnailUrl, picture.thumbnailUrl))
            return false;
        if (this.thumbnailWidth != picture.thumbnailWidth)
            return false;
        if (this.thumbnailHeight != picture.thumbnailHeight)
            return false;
        if (this.downloadsCount != picture.downloadsCount)
            return false;
        if (!com.bumptech.glide.c.f(this.createdAt, picture.createdAt))
            return false;
        if (!com.bumptech.glide.c.f(this.updatedAt, picture.updatedAt))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same multiply-by-31 chain as CoverPicture but over all eleven fields, with the
        // two dates added last. int overflow wraps silently.
        int result = this.id.hashCode() * 31;
        int categoryHash = androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.categoryId, result, 31);
        int originalHash = ((androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.originalUrl, categoryHash, 31)
                + this.originalWidth) * 31 + this.originalHeight) * 31;
        int thumbnailHash = (((androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.thumbnailUrl, originalHash, 31)
                + this.thumbnailWidth) * 31 + this.thumbnailHeight) * 31 + this.downloadsCount) * 31;
        int createdHash = (this.createdAt.hashCode() + thumbnailHash) * 31;

        return this.updatedAt.hashCode() + createdHash;
    }

    @Override
    public final String toString() {
        return "Picture(id=" + this.id + ", categoryId=" + this.categoryId + ", originalUrl=" + this.originalUrl +
                ", originalWidth=" + this.originalWidth + ", originalHeight=" + this.originalHeight +
                ", thumbnailUrl=" + this.thumbnailUrl + ", thumbnailWidth=" + this.thumbnailWidth + ", thumbnailHeight=" +
                this.thumbnailHeight + ", downloadsCount=" + this.downloadsCount + ", createdAt=" + this.createdAt +
                ", updatedAt=" + this.updatedAt + ")";
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors, which matches writeToParcel writing
        // only strings and ints.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        com.bumptech.glide.c.o(parcel, "parcel");

        // The write order is three strings, two ints, a string, three ints, then two date strings.
        // PictureCreator reads in the same order, and changing one side without the other gives
        // every later field the wrong value.
        parcel.writeString(this.id);
        parcel.writeString(this.categoryId);
        parcel.writeString(this.originalUrl);
        parcel.writeInt(this.originalWidth);
        parcel.writeInt(this.originalHeight);
        parcel.writeString(this.thumbnailUrl);
        parcel.writeInt(this.thumbnailWidth);
        parcel.writeInt(this.thumbnailHeight);
        parcel.writeInt(this.downloadsCount);
        // Dates travel as the ISO text from DateTime.toString and are parsed back with new
        // DateTime(String).
        parcel.writeString(this.createdAt.toString());
        parcel.writeString(this.updatedAt.toString());
    }
}
