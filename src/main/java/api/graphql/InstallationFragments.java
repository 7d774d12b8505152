/*
 * Wraps an InstallationFieldsFragment so that a saved-installation result can carry its fragment
 * data as one value. equals, hashCode and toString defer to that fragment. marshaller() writes the
 * fragment's fields at the level of the enclosing object.
 */
package api.graphql;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.bumptech.glide.c;

import app.ads.FieldFactory;

import com.apollographql.apollo.api.ResponseField;
import app.graphql.InstallationFieldsFragment;

public final class InstallationFragments {
  /**
   * One descriptor from FieldFactory.forFragments() that stands for the fragment spread;
   * marshaller() does not use it.
   */
  public static final ResponseField[] FIELDS = new ResponseField[] { FieldFactory.forFragments() };
  public final InstallationFieldsFragment installationFieldsFragment;

  public InstallationFragments(final InstallationFieldsFragment installationFieldsFragment) {
    this.installationFieldsFragment = installationFieldsFragment;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof InstallationFragments)) return false;
    InstallationFragments that = (InstallationFragments)other;
    if (!c.f(this.installationFieldsFragment, that.installationFieldsFragment)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Dereferences the fragment, so it must not be null when hashed.
    return this.installationFieldsFragment.hashCode();
  }

  @Override
  public final String toString() {
    return "Fragments(installationFieldsFragment=" + this.installationFieldsFragment + ")";
  }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            // No field descriptor is passed, so the fragment's fields are written flat into the
            // current object next to its __typename.
            writer.writeFragment(installationFieldsFragment.marshaller());
        };
    }
}
