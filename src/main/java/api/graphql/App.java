/*
 * Holds one GraphQL response object made of a type name and a Fragments value, which carries the
 * fields this object shares with a reusable fragment. The static field table gives the response
 * layout. marshaller writes the type name through the first table entry and then lets the
 * Fragments value write into the same writer, so serialization runs App first, then Fragments,
 * then the fragment it wraps. Equality and hashing both cover the two fields.
 */
package api.graphql;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import app.ads.FieldFactory;
import com.apollographql.apollo.api.ResponseField;

public final class App {
    public static final ResponseField[] responseFields;
    public final String typename;
    public final Fragments fragments;

    static {
        ResponseField[] requestArray = new ResponseField[2];
        requestArray[0] = FieldFactory.forString("__typename", "__typename", false);
        requestArray[1] = FieldFactory.forString("__typename", "__typename", false);
        responseFields = requestArray;
    }

    public App(String string2, Fragments fragments) {
        this.typename = string2;
        this.fragments = fragments;
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl3 = true;
        if (this == object) return bl3;
        boolean bl4 = object instanceof App;
        if (!bl4) return false;
        App other = (App)object;
        String string2 = other.typename;
        String string3 = this.typename;
        boolean bl5 = com.bumptech.glide.c.f((Object)string3, (Object)string2);
        if (!bl5) return false;
        boolean bl6 = com.bumptech.glide.c.f((Object)this.fragments, (Object)other.fragments);
        if (!bl6) return false;
        return bl3;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the type-name hash plus the fragments hash, so hashes 2 and 5
        // give 67. A null typename or fragments throws NullPointerException here.
        int n = this.typename.hashCode();
        int n2 = 31;
        n *= n2;
        return this.fragments.hashCode() + n;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("AppByAndroidId(__typename=");
        Object object = this.typename;
        stringBuilder = stringBuilder.append((String)object).append(", fragments=");
        object = this.fragments;
        return stringBuilder.append((Object)object).append(")").toString();
    }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(responseFields[0], typename);
            fragments.marshaller().marshal(writer);
        };
    }
}
