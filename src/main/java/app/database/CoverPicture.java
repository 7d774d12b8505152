/*
 * Holds the URLs and pixel sizes of a picture's full image and its thumbnail as an immutable
 * value. Equality and hashing both use all six fields, and toString lists them in declaration
 * order.
 */
package app.database;

public final class CoverPicture {

    public final String originalUrl;
    public final int originalWidth;
    public final int originalHeight;
    public final String thumbnailUrl;
    public final int thumbnailWidth;
    public final int thumbnailHeight;

    /**
     * The two URLs go through c.o with their field names before any field is set. The four sizes
     * are stored as given with no range check, so zero or negative values are kept.
     */
    public CoverPicture(String originalUrl, int originalWidth, int originalHeight,
            String thumbnailUrl, int thumbnailWidth, int thumbnailHeight) {

        com.bumptech.glide.c.o(originalUrl, "originalUrl");
        com.bumptech.glide.c.o(thumbnailUrl, "thumbnailUrl");

        this.originalUrl = originalUrl;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        this.thumbnailUrl = thumbnailUrl;
        this.thumbnailWidth = thumbnailWidth;
        this.thumbnailHeight = thumbnailHeight;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CoverPicture))
            return false;

        CoverPicture coverPicture = (CoverPicture) other;

        if (!com.bumptech.glide.c.f(this.originalUrl, coverPicture.originalUrl))
            return false;
        if (this.originalWidth != coverPicture.originalWidth)
            return false;
        if (this.originalHeight != coverPicture.originalHeight)
            return false;
        if (!com.bumptech.glide.c.f(this.thumbnailUrl, coverPicture.thumbnailUrl))
            return false;
        if (this.thumbnailWidth != coverPicture.thumbnailWidth)
            return false;
        if (this.thumbnailHeight != coverPicture.thumbnailHeight)
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field in with the usual multiply-by-31 scheme, and int overflow wraps
        // silently. For an originalUrl hash of 1, width 2 and height 3 this gives
        // ((1*31+2)*31+3)*31 = 31806.
        int result = ((this.originalUrl.hashCode() * 31 + this.originalWidth) * 31 + this.originalHeight) * 31;

        return (androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.thumbnailUrl, result, 31)
                + this.thumbnailWidth) * 31 + this.thumbnailHeight;
    }

    @Override
    public final String toString() {
        return "CoverPicture(originalUrl=" + this.originalUrl + ", originalWidth=" +
                this.originalWidth + ", originalHeight=" + this.originalHeight +
                ", thumbnailUrl=" + this.thumbnailUrl + ", thumbnailWidth=" + this.thumbnailWidth +
                ", thumbnailHeight=" + this.thumbnailHeight + ")";
    }
}
