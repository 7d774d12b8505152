/*
 * Wraps a PictureFieldsFragment so that each picture entry can carry its fragment data as one
 * value. Equality, hashing, toString and marshalling all pass through to that fragment.
 */
package api.graphql;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.bumptech.glide.c;

import app.ads.FieldFactory;

import com.apollographql.apollo.api.ResponseField;
import app.graphql.PictureFieldsFragment;

public final class PictureFragments {
  /**
   * The single descriptor from FieldFactory.forFragments() marks the spread rather than a named
   * field; writing below does not use it.
   */
  public static final ResponseField[] FIELDS = new ResponseField[] { FieldFactory.forFragments() };
  public final PictureFieldsFragment pictureFieldsFragment;

  public PictureFragments(final PictureFieldsFragment pictureFieldsFragment) {
    this.pictureFieldsFragment = pictureFieldsFragment;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof PictureFragments)) return false;
    PictureFragments that = (PictureFragments)other;
    if (!c.f(this.pictureFieldsFragment, that.pictureFieldsFragment)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return this.pictureFieldsFragment.hashCode();
  }

  @Override
  public final String toString() {
    return "Fragments(pictureFieldsFragment=" + this.pictureFieldsFragment + ")";
  }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            // writeFragment takes no descriptor, so the picture fields sit beside the entry's
            // __typename instead of under their own key.
            writer.writeFragment(pictureFieldsFragment.marshaller());
        };
    }
}
