/*
 * Records that a picture was marked as a favourite, keyed by the picture's id with an optional
 * creation time. Equality and hashing use both fields, so two marks for the same id with different
 * times are distinct values.
 */
package app.database;

import org.joda.time.DateTime;

public final class Favorite {

    public final String pictureId;
    public final DateTime createdAt;

    public Favorite(String pictureId, DateTime createdAt) {
        com.bumptech.glide.c.o(pictureId, "pictureId");
        this.pictureId = pictureId;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Favorite))
            return false;

        Favorite favorite = (Favorite) other;

        if (!com.bumptech.glide.c.f(this.pictureId, favorite.pictureId))
            return false;
        if (!com.bumptech.glide.c.f(this.createdAt, favorite.createdAt))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // For pictureId "a" (hash 97) and no createdAt the result is 97*31 + 0 = 3007.
        int result = this.pictureId.hashCode() * 31;

        // createdAt may be null since the constructor accepts null.
        return (this.createdAt == null ? 0 : this.createdAt.hashCode()) + result;
    }

    @Override
    public final String toString() {
        return "Favorite(pictureId=" + this.pictureId + ", createdAt=" + this.createdAt + ")";
    }
}
