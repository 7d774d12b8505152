/*
 * Immutable category value, built either from a server fragment or from stored row fields, with
 * id, name and both timestamps required and the cover picture optional. equals and hashCode take
 * in all five fields, so two categories with the same id but a different name or date are unequal.
 */
package app.database;

import app.graphql.CategoryFieldsFragment;
import org.joda.time.DateTime;

import java.util.Objects;

public final class Category {
    public final String id;
    public final String name;
    public final CoverPicture coverPicture;

    public final DateTime createdAt;
    public final DateTime updatedAt;



    /**
     * The category as the server sent it; its cover keeps only the picture's URLs and sizes.
     */
    public Category(CategoryFieldsFragment fields) {
        // A missing cover in the fragment gives a null coverPicture rather than an empty
        // CoverPicture.
        this(fields.id, fields.name, fields.coverPicture == null ? null : new CoverPicture(
                fields.coverPicture.fragments.pictureFieldsFragment.originalUrl,
                fields.coverPicture.fragments.pictureFieldsFragment.originalWidth,
                fields.coverPicture.fragments.pictureFieldsFragment.originalHeight,
                fields.coverPicture.fragments.pictureFieldsFragment.thumbnailUrl,
                fields.coverPicture.fragments.pictureFieldsFragment.thumbnailWidth,
                fields.coverPicture.fragments.pictureFieldsFragment.thumbnailHeight),
                fields.createdAt, fields.updatedAt);
    }

    public Category(String id,  String name,
                    CoverPicture coverPicture,  DateTime createdAt,  DateTime updatedAt) {
        // Each check throws NullPointerException with the field name as its message; coverPicture
        // alone may be null.
        Objects.requireNonNull(id, "id");
        Objects.requireNonNull(name, "name");
        Objects.requireNonNull(createdAt, "createdAt");
        Objects.requireNonNull(updatedAt, "updatedAt");
        this.id = id;
        this.name = name;
        this.coverPicture = coverPicture;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category)) {
            return false;
        }
        Category other = (Category) obj;
        String otherId = other.id;
        if (!Objects.equals(this.id, otherId)) {
            return false;
        }
        if (!Objects.equals(this.name, other.name)) {
            return false;
        }
        CoverPicture otherCoverPicture = other.coverPicture;
        // Objects.equals counts two null covers as equal and a null cover as unequal to any other.
        if (!Objects.equals(this.coverPicture, otherCoverPicture)) {
            return false;
        }
        if (!Objects.equals(this.createdAt, other.createdAt)) {
            return false;
        }
        if (!Objects.equals(this.updatedAt, other.updatedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier chain; id and both timestamps are used directly, which the
        // constructor's null checks allow, while the cover goes through Objects.hashCode, which
        // gives 0 for null.
        int withId = this.id.hashCode() * 31;
        int withName = androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.name, withId, 31);
        int withCover = (Objects.hashCode(this.coverPicture) + withName) * 31;
        int withCreatedAt = (this.createdAt.hashCode() + withCover) * 31;
        return this.updatedAt.hashCode() + withCreatedAt;
    }

    @Override

    public final String toString() {
        return "Category(id=" + this.id + ", name=" + this.name + ", coverPicture=" + this.coverPicture +
                ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ')';
    }
}
