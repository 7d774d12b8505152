/*
 * Wraps the one fragment that App responses carry, so its fields are reached through
 * appFieldsFragment instead of being copied onto App. The single response-field entry is the
 * fragments marker. marshaller hands the writer the fragment's own marshaller, so the fragment
 * writes its fields itself.
 */
package api.graphql;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import app.ads.FieldFactory;
import com.apollographql.apollo.api.ResponseField;
import app.graphql.AppFieldsFragment;

public final class Fragments {
    public static final ResponseField[] responseFields;
    public final AppFieldsFragment appFieldsFragment;

    static {
        ResponseField[] requestArray = new ResponseField[1];
        requestArray[0] = FieldFactory.forFragments();
        responseFields = requestArray;
    }

    public Fragments(AppFieldsFragment appFieldsFragment) {
        this.appFieldsFragment = appFieldsFragment;
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl3 = true;
        if (this == object) return bl3;
        boolean bl4 = object instanceof Fragments;
        if (!bl4) return false;
        Fragments other = (Fragments)object;
        AppFieldsFragment appFieldsFragment = this.appFieldsFragment;
        AppFieldsFragment appFieldsFragment2 = other.appFieldsFragment;
        boolean bl5 = com.bumptech.glide.c.f((Object)appFieldsFragment, (Object)appFieldsFragment2);
        if (!bl5) return false;
        return bl3;
    }

    @Override
    public final int hashCode() {
        // Dereferences appFieldsFragment, so a null fragment throws NullPointerException here.
        return this.appFieldsFragment.hashCode();
    }

    @Override
    public final String toString() {
        String string2 = "Fragments(appFieldsFragment=";
        String string3 = ")";
        AppFieldsFragment appFieldsFragment = this.appFieldsFragment;
        return string2 + appFieldsFragment + string3;
    }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            // Nothing of the wrapper itself is written; only the fragment's marshaller runs.
            writer.writeFragment(appFieldsFragment.marshaller());
        };
    }
}
