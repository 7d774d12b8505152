/*
 * Holds the picture fragment selected on a cover picture and passes equality, hashing, printing
 * and writing through to it.
 */
package app.graphql;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseField;
import app.ads.FieldFactory;

public final class CoverPictureFragments {
    public static final ResponseField[] fields;
    public final PictureFieldsFragment pictureFieldsFragment;

    static {
        // A single fragments entry; marshaller never indexes into this array.
        fields = new ResponseField[]{FieldFactory.forFragments()};
    }

    public CoverPictureFragments(PictureFieldsFragment pictureFieldsFragment) {
        super();
        this.pictureFieldsFragment = pictureFieldsFragment;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CoverPictureFragments)) {
            return false;
        }
        CoverPictureFragments other = (CoverPictureFragments) o;
        return com.bumptech.glide.c.f(this.pictureFieldsFragment, other.pictureFieldsFragment) ? true : false;
    }


    @Override
    public int hashCode() {
        // Returns the wrapped fragment's hash unchanged, so a holder and its fragment hash alike;
        // the fragment must not be null.
        return this.pictureFieldsFragment.hashCode();
    }


    @Override
    public String toString() {
        return "Fragments(pictureFieldsFragment=" + this.pictureFieldsFragment + ')';
    }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            // writeFragment receives the fragment's marshaller, so the fragment writes all of its
            // own fields, its typename included.
            writer.writeFragment(pictureFieldsFragment.marshaller());
        };
    }
}
