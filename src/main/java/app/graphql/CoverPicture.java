/*
 * Wraps a cover picture's typename together with the fragments holder that carries its picture
 * fields. marshaller writes the typename and then runs the fragments marshaller on the same
 * writer, so the picture fields are written beside the typename rather than under a separate key.
 */
package app.graphql;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseField;
import app.ads.FieldFactory;

public final class CoverPicture {
    public static final ResponseField[] fields;
    public final CoverPictureFragments fragments;
    public final String typename;

    static {
        // marshaller reads only index 0 of this two-entry array.
        fields = new ResponseField[]{FieldFactory.forString("__typename", "__typename", false), FieldFactory.forString("__typename", "__typename", false)};
    }

    public CoverPicture(String typename, CoverPictureFragments fragments) {
        super();
        this.typename = typename;
        this.fragments = fragments;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CoverPicture)) {
            return false;
        }
        if (com.bumptech.glide.c.f(this.typename, ((CoverPicture) o).typename)) {
            return com.bumptech.glide.c.f(this.fragments, ((CoverPicture) o).fragments);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Typename hash times 31 plus the fragments hash; both fields must be non-null here.
        return this.fragments.hashCode() + this.typename.hashCode() * 0x1F;
    }

    @Override
    public String toString() {
        return "CoverPicture(__typename=" + this.typename + ", fragments=" + this.fragments + ')';
    }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(fields[0], typename);
            // Calls marshal directly with the outer writer instead of writeObject, which keeps the
            // fragment's fields at this level.
            fragments.marshaller().marshal(writer);
        };
    }
}
