/*
 * Pairs a picture with its favourite record, where the favourite is optional. Equality and hashing
 * cover both parts, so the same picture with and without a favourite gives distinct values.
 */
package app.database;

public final class PictureAndFavorite {

    public final Favorite favorite;
    public final Picture picture;

    public PictureAndFavorite(Favorite favorite, Picture picture) {
        // Only the picture is checked; favorite may be null.
        com.bumptech.glide.c.o(picture, "picture");

        this.favorite = favorite;
        this.picture = picture;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PictureAndFavorite))
            return false;

        PictureAndFavorite pictureAndFavorite = (PictureAndFavorite) other;

        if (!com.bumptech.glide.c.f(this.favorite, pictureAndFavorite.favorite))
            return false;
        if (!com.bumptech.glide.c.f(this.picture, pictureAndFavorite.picture))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // A null favorite hashes as zero.
        int result = (this.favorite == null ? 0 : this.favorite.hashCode()) * 31;

        // For a null favorite and a picture hash of 5 the result is 0*31 + 5 = 5.
        return this.picture.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PictureAndFavorite(favorite=" + this.favorite + ", picture=" + this.picture + ")";
    }
}
