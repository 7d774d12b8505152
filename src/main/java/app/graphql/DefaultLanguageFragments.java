package app.graphql;

import app.di.Request2;
import app.ads.FieldFactory;

/**
 * Wrapper holding the language fragment selected for a default language.
 */
public final class DefaultLanguageFragments {
    public static final Request2[] fields;
    public final LanguageFieldsFragment languageFieldsFragment;

    static {
        // A single entry marks that this object is filled from fragments.
        fields = new Request2[]{FieldFactory.forFragments()};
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
        return com.bumptech.glide.c.f(this.languageFieldsFragment, other.languageFieldsFragment) ? true : false;
    }


    @Override
    public int hashCode() {
        // Throws if the fragment is null, although equals tolerates null.
        return this.languageFieldsFragment.hashCode();
    }


    @Override
    public String toString() {
        return "Fragments(languageFieldsFragment=" + this.languageFieldsFragment + ')';
    }
}
