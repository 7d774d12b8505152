/*
 * Represents the saved installation object: its GraphQL __typename plus an InstallationFragments
 * wrapper holding the fragment data. marshaller() writes the typename first, then runs the
 * fragments' marshaller on the same writer.
 */
package api.graphql;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.bumptech.glide.c;

import app.ads.FieldFactory;

import com.apollographql.apollo.api.ResponseField;

public final class SaveInstallationField {
  /**
   * Both descriptors name __typename; marshaller() reads only the first.
   */
  public static final ResponseField[] FIELDS = new ResponseField[] { FieldFactory.forString("__typename", "__typename", false), FieldFactory.forString("__typename", "__typename", false) };
  public final String typename;
  public final InstallationFragments fragments;

  public SaveInstallationField(final String typename, final InstallationFragments fragments) {
    this.typename = typename;
    this.fragments = fragments;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof SaveInstallationField)) return false;
    SaveInstallationField that = (SaveInstallationField)other;
    if (!c.f(this.typename, that.typename)) return false;
    if (!c.f(this.fragments, that.fragments)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.typename.hashCode();
    return result * 31 + this.fragments.hashCode();
  }

  @Override
  public final String toString() {
    return "SaveInstallation(__typename=" + this.typename + ", fragments=" + this.fragments + ")";
  }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], typename);
            // Using the same writer puts the installation fields beside __typename in one flat
            // object, as a fragment spread appears in the response.
            fragments.marshaller().marshal(writer);
        };
    }
}
