package app.graphql;

import app.di.Request2;
import app.ads.FieldFactory;

/**
 * Wrapper holding the picture fragment used as a category cover.
 */
public final class CoverPictureFragments {
    public static final Request2[] fields;
    public final PictureFieldsFragment pictureFieldsFragment;

    static {
        // A single entry marks that this object is filled from fragments.
        fields = new Request2[]{FieldFactory.forFragments()};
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
        // Throws if the fragment is null, although equals tolerates null.
        return this.pictureFieldsFragment.hashCode();
    }


    @Override
    public String toString() {
        return "Fragments(pictureFieldsFragment=" + this.pictureFieldsFragment + ')';
    }
}
