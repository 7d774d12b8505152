/*
 * Holds a category from a response: typename, id, name, an optional cover picture, and creation
 * and update timestamps. The static fields array describes each field, with the two timestamps
 * declared as CustomType.DATETIME custom scalars, and marshaller writes them in the array's index
 * order. Equality covers all six fields, and coverPicture is the only field that hashCode and
 * marshaller allow to be null.
 */
package app.graphql;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseField;
import app.ads.FieldFactory;

import org.joda.time.DateTime;


import app.scalars.CustomType;

public final class CategoryFieldsFragment {
    /**
     * May be null: hashCode counts it as 0 and marshaller writes null in its place.
     */
    public final CoverPicture coverPicture;
    public static final ResponseField[] fields;
    public final String id;
    public final String name;
    public final String typename;

    public final DateTime createdAt;
    public final DateTime updatedAt;


    static {
        // Index order is relied on by marshaller: 0 typename, 1 id, 2 name, 3 coverPicture, 4
        // createdAt, 5 updatedAt; only coverPicture's forObject call passes true as its last
        // argument.
        fields = new ResponseField[]{FieldFactory.forString("__typename", "__typename", false), FieldFactory.forString("id", "id", false), FieldFactory.forString("name", "name", false), FieldFactory.forObject("coverPicture", "coverPicture", null, true), ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, null), ResponseField.forCustomType("updatedAt", "updatedAt", null, false, CustomType.DATETIME, null)};
    }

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
        int coverHash = 0;
        // Seeds the running hash from typename, id and name, each step using multiplier 0x1F,
        // before the cover picture is added.
        int nameHash = androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.name, androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.id, this.typename.hashCode() * 0x1F, 0x1F), 0x1F);
        if (this.coverPicture != null) {
            coverHash = this.coverPicture.hashCode();
        }

        // Adds the cover hash, then folds in createdAt and updatedAt with two more multiplications
        // by 31.
        return this.updatedAt.hashCode() + (this.createdAt.hashCode() + (coverHash + nameHash) * 0x1F) * 0x1F;
    }


    @Override
    public String toString() {
        return "CategoryFieldsFragment(__typename=" + this.typename + ", id=" + this.id + ", name=" + this.name + ", coverPicture=" + this.coverPicture + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ')';
    }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(fields[0], typename);
            writer.writeString(fields[1], id);
            writer.writeString(fields[2], name);
            // Passes null rather than calling marshaller on a missing cover picture, which would
            // throw.
            writer.writeObject(fields[3], coverPicture == null ? null : coverPicture.marshaller());
            // These casts hold because indexes 4 and 5 were built with
            // ResponseField.forCustomType.
            writer.writeCustom((ResponseField.CustomTypeField) fields[4], createdAt);
            writer.writeCustom((ResponseField.CustomTypeField) fields[5], updatedAt);
        };
    }
}
