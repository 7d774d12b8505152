/*
 * Holds the language fragment selected on a default language and delegates equality, hashing,
 * printing and writing to it.
 */
package app.graphql;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseField;
import app.ads.FieldFactory;

public final class DefaultLanguageFragments {
    public static final ResponseField[] fields;
    /**
     * Must be non-null, because hashCode and marshaller dereference it without a check.
     */
    public final LanguageFieldsFragment languageFieldsFragment;

    static {
        fields = new ResponseField[]{FieldFactory.forFragments()};
    }

    public DefaultLanguageFragments(LanguageFieldsFragment languageFieldsFragment) {
        super();
        this.languageFieldsFragment = languageFieldsFragment;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultLanguageFragments)) {
            return false;
        }
        DefaultLanguageFragments other = (DefaultLanguageFragments) o;
        // Reduces to the fragment comparison; the ternary adds no other condition.
        return com.bumptech.glide.c.f(this.languageFieldsFragment, other.languageFieldsFragment) ? true : false;
    }


    @Override
    public int hashCode() {
        // Returns the fragment's hash unchanged, so it equals the value
        // LanguageFieldsFragment.hashCode computes from typename, code and name.
        return this.languageFieldsFragment.hashCode();
    }


    @Override
    public String toString() {
        return "Fragments(languageFieldsFragment=" + this.languageFieldsFragment + ')';
    }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            // The fragment's marshaller writes typename, code and name itself, so nothing else is
            // written here.
            writer.writeFragment(languageFieldsFragment.marshaller());
        };
    }
}
