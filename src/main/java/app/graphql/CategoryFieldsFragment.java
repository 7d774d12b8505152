package app.graphql;

import app.di.CustomTypeRequest;
import app.di.Request2;
import app.ads.FieldFactory;

import org.joda.time.DateTime;

import kotlin.collections.EmptyList;

import app.scalars.CustomType;

/**
 * Category with name, optional cover picture and timestamps.
 */
public final class CategoryFieldsFragment {
    public final CoverPicture coverPicture;
    public static final Request2[] fields;
    public final String id;
    public final String name;
    public final String typename;

    public final DateTime createdAt;
    public final DateTime updatedAt;


    static {
        // Only coverPicture is declared nullable, through the last flag; the timestamps are read
        // with the date-time scalar.
        fields = new Request2[]{FieldFactory.forString("__typename", "__typename", false), FieldFactory.forString("id", "id", false), FieldFactory.forString("name", "name", false), FieldFactory.forObject("coverPicture", "coverPicture", null, true), new CustomTypeRequest("createdAt", "createdAt", EmptyList.INSTANCE, CustomType.DATETIME), new CustomTypeRequest("updatedAt", "updatedAt", EmptyList.INSTANCE, CustomType.DATETIME)};
    }

    /**
     * Arguments follow the field list order; coverPicture may be null.
     */
    public CategoryFieldsFragment(String typename, String id, String name, CoverPicture coverPicture, DateTime createdAt, DateTime updatedAt) {
        super();
        this.typename = typename;
        this.id = id;
        this.name = name;
        this.coverPicture = coverPicture;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CategoryFieldsFragment)) {
            return false;
        }
        if (com.bumptech.glide.c.f(this.typename, ((CategoryFieldsFragment) o).typename)) {
            if (com.bumptech.glide.c.f(this.id, ((CategoryFieldsFragment) o).id)) {
                if (com.bumptech.glide.c.f(this.name, ((CategoryFieldsFragment) o).name)) {
                    if (com.bumptech.glide.c.f(this.coverPicture, ((CategoryFieldsFragment) o).coverPicture)) {
                        if (com.bumptech.glide.c.f(this.createdAt, ((CategoryFieldsFragment) o).createdAt)) {
                            return com.bumptech.glide.c.f(this.updatedAt, ((CategoryFieldsFragment) o).updatedAt);
                        }
                    }

                }
            }

        }

        return false;
    }


    @Override
    public int hashCode() {
        // Stays 0 when there is no cover picture, keeping hashCode null-safe for that one field.
        int coverHash = 0;
        int nameHash = androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.name, androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.id, this.typename.hashCode() * 0x1F, 0x1F), 0x1F);
        if (this.coverPicture != null) {
            coverHash = this.coverPicture.hashCode();
        }

        // The other fields are assumed non-null; a null name, id or timestamp throws here.
        return this.updatedAt.hashCode() + (this.createdAt.hashCode() + (coverHash + nameHash) * 0x1F) * 0x1F;
    }


    @Override
    public String toString() {
        return "CategoryFieldsFragment(__typename=" + this.typename + ", id=" + this.id + ", name=" + this.name + ", coverPicture=" + this.coverPicture + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ')';
    }
}
