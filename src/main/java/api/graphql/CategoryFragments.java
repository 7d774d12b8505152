/*
 * Wraps the CategoryFieldsFragment that the query's ...CategoryFieldsFragment spread yields, so a
 * category entry can carry its fragment data as one value. Equality, hashing and marshalling all
 * pass straight through to that fragment.
 */
package api.graphql;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.bumptech.glide.c;

import app.ads.FieldFactory;

import com.apollographql.apollo.api.ResponseField;
import app.graphql.CategoryFieldsFragment;

public final class CategoryFragments {
  /**
   * The single descriptor comes from FieldFactory.forFragments() and stands for the spread rather
   * than a named field; marshaller() below writes without it.
   */
  public static final ResponseField[] FIELDS = new ResponseField[] { FieldFactory.forFragments() };
  public final CategoryFieldsFragment categoryFieldsFragment;

  public CategoryFragments(final CategoryFieldsFragment categoryFieldsFragment) {
    this.categoryFieldsFragment = categoryFieldsFragment;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof CategoryFragments)) return false;
    CategoryFragments that = (CategoryFragments)other;
    if (!c.f(this.categoryFieldsFragment, that.categoryFieldsFragment)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return this.categoryFieldsFragment.hashCode();
  }

  @Override
  public final String toString() {
    return "Fragments(categoryFieldsFragment=" + this.categoryFieldsFragment + ")";
  }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            // writeFragment takes no field descriptor, so the fragment writes its fields at the
            // level of the enclosing category object.
            writer.writeFragment(categoryFieldsFragment.marshaller());
        };
    }
}
