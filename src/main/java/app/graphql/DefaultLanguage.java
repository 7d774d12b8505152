/*
 * Wraps the default language's typename with the fragments holder that carries its code and name.
 * marshaller writes the typename and then runs the fragments marshaller on the same writer, so the
 * language fields land alongside the typename instead of under a key of their own.
 */
package app.graphql;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseField;
import app.ads.FieldFactory;

public final class DefaultLanguage {
    public static final ResponseField[] fields;
    public final DefaultLanguageFragments fragments;
    public final String typename;

    static {
        // marshaller uses only index 0 of this array.
        fields = new ResponseField[]{FieldFactory.forString("__typename", "__typename", false), FieldFactory.forString("__typename", "__typename", false)};
    }

    public DefaultLanguage(String typename, DefaultLanguageFragments fragments) {
        super();
        this.typename = typename;
        this.fragments = fragments;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultLanguage)) {
            return false;
        }
        DefaultLanguage other = (DefaultLanguage) o;
        // Typename is compared first, and fragments are compared only when the typenames match.
        return com.bumptech.glide.c.f(this.typename, other.typename) ? com.bumptech.glide.c.f(this.fragments, other.fragments) : false;
    }


    @Override
    public int hashCode() {
        // Typename hash times 31 plus the fragments hash; a null in either field throws here.
        return this.fragments.hashCode() + this.typename.hashCode() * 0x1F;
    }


    @Override
    public String toString() {
        return "DefaultLanguage(__typename=" + this.typename + ", fragments=" + this.fragments + ')';
    }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(fields[0], typename);
            // Shares the outer writer with the fragments marshaller so both write into one object.
            fragments.marshaller().marshal(writer);
        };
    }
}
