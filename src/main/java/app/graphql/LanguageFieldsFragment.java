/*
 * Holds a language's typename, code and name from a response, all three plain strings. read builds
 * an instance from a ResponseReader using the fields array, and marshaller writes the same three
 * fields back at the same indexes, so reading and writing share one field table.
 */
package app.graphql;

import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseField;
import app.ads.FieldFactory;

public final class LanguageFieldsFragment {
    public static final app.common.Companions Companion;
    public  final String typename;
    public static final ResponseField[] fields;
    public final String code;
    public final String name;

    static {
        Companion = new app.common.Companions(22, 0);
        // Index 0 is typename, 1 is code and 2 is name; read and marshaller both depend on this
        // order, and each forString call passes false.
        fields = new ResponseField[]{FieldFactory.forString("__typename", "__typename", false), FieldFactory.forString("code", "code", false), FieldFactory.forString("name", "name", false)};
    }

    public LanguageFieldsFragment(String typename, String code, String name) {
        super();
        this.typename = typename;
        this.code = code;
        this.name = name;
    }


    /**
     * Reads the language's typename, code and name from the response object; all are required.
     */
    public static LanguageFieldsFragment read(ResponseReader reader) {
        // Reads in index order and hands the values straight to the constructor without null
        // checks.
        return new LanguageFieldsFragment(reader.readString(fields[0]), reader.readString(fields[1]), reader.readString(fields[2]));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LanguageFieldsFragment)) {
            return false;
        }
        if (com.bumptech.glide.c.f(this.typename, ((LanguageFieldsFragment) o).typename)) {
            if (com.bumptech.glide.c.f(this.code, ((LanguageFieldsFragment) o).code)) {
                return com.bumptech.glide.c.f(this.name, ((LanguageFieldsFragment) o).name);
            }
        }

        return false;
    }


    @Override
    public int hashCode() {
        // Chains code into typename times 31 through a_2.d; the name hash is then added without a
        // further multiplication.
        int codeHash = androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.code, this.typename.hashCode() * 0x1F, 0x1F);
        return this.name.hashCode() + codeHash;
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LanguageFieldsFragment(__typename=");
        builder.append(this.typename);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", name=");
        // The a_2.p call receives the builder, the name and the closing parenthesis to finish the
        // text.
        return androidx.compose.foundation.lazy.staggeredgrid.a_2.p(builder, this.name, ")");
    }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(fields[0], typename);
            writer.writeString(fields[1], code);
            writer.writeString(fields[2], name);
        };
    }
}
