/*
 * Represents one category entry in the list: its GraphQL __typename and a CategoryFragments
 * wrapper that carries the fragment data. marshaller() writes the typename first, then runs the
 * fragments' marshaller against the same writer.
 */
package api.graphql;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.bumptech.glide.c;

import app.ads.FieldFactory;

import com.apollographql.apollo.api.ResponseField;

public final class CategoriesByLanguageField {
  /**
   * Both descriptors name __typename; marshaller() here reads only the first.
   */
  public static final ResponseField[] FIELDS = new ResponseField[] { FieldFactory.forString("__typename", "__typename", false), FieldFactory.forString("__typename", "__typename", false) };
  public final String typename;
  public final CategoryFragments fragments;

  public CategoriesByLanguageField(final String typename, final CategoryFragments fragments) {
    this.typename = typename;
    this.fragments = fragments;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof CategoriesByLanguageField)) return false;
    CategoriesByLanguageField that = (CategoriesByLanguageField)other;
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
    return "CategoriesByLanguage(__typename=" + this.typename + ", fragments=" + this.fragments + ")";
  }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(FIELDS[0], typename);
            // The fragments' marshaller runs on this same writer, so the fragment's fields land
            // beside __typename in this object rather than under a nested key. That is the flat
            // shape a fragment spread has in the response.
            fragments.marshaller().marshal(writer);
        };
    }
}
