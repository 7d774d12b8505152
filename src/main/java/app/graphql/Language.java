/*
 * Wraps one element of the app's languages list: a typename plus the fragments holder that carries
 * the language's code and name. marshaller writes the typename and then lets the fragments
 * marshaller write into the same writer.
 */
package app.graphql;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseField;
import app.ads.FieldFactory;

public final class Language {
    public static final ResponseField[] fields;
    public final LanguageFragments fragments;
    public final String typename;

    static {
        // marshaller reads only index 0.
        fields = new ResponseField[]{FieldFactory.forString("__typename", "__typename", false), FieldFactory.forString("__typename", "__typename", false)};
    }

    /**
     * Stores both arguments unchecked; a null fragmentsarg later makes hashCode and marshaller
     * throw.
     */
    public Language(String typename, LanguageFragments fragmentsarg) {
        super();
        this.typename = typename;
        this.fragments = fragmentsarg;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Language)) {
            return false;
        }
        Language other = (Language) o;
        return com.bumptech.glide.c.f(this.typename, other.typename) ? com.bumptech.glide.c.f(this.fragments, other.fragments) : false;
    }


    @Override
    public int hashCode() {
        // Typename hash times 31 plus fragments hash, so a typename hash t and fragments hash f
        // give 31t + f.
        return this.fragments.hashCode() + this.typename.hashCode() * 0x1F;
    }


    @Override
    public String toString() {
        return "Language(__typename=" + this.typename + ", fragments=" + this.fragments + ')';
    }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(fields[0], typename);
            fragments.marshaller().marshal(writer);
        };
    }
}
