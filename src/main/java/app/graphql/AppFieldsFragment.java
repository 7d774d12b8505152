/*
 * Holds an app record from a response: typename, id, a default language and a list of languages,
 * with value equality and a marshaller that writes the same fields back. The static fields array
 * fixes each field's response name and position, and marshaller reads entries 0 to 3 by index, so
 * the array and the writes must stay in step. The default language and each list item are written
 * through their own marshallers.
 */
package app.graphql;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseField;
import app.ads.FieldFactory;

import java.util.ArrayList;
import java.util.List;

public final class AppFieldsFragment {
    public static final ResponseField[] fields;
    public final DefaultLanguage defaultLanguage;
    /**
     * Raw list whose items are cast to Language when written, so an element of any other type
     * fails inside marshaller.
     */
    public  final List languages;
    public final String typename;
    public final String id;

    static {
        fields = new ResponseField[]{FieldFactory.forString("__typename", "__typename", false), FieldFactory.forString("id", "id", false), FieldFactory.forObject("defaultLanguage", "defaultLanguage", null, false), FieldFactory.forList("languages", "languages", null)};
    }

    public AppFieldsFragment(String typename, String id, DefaultLanguage defaultLanguage, ArrayList languages) {
        super();
        this.typename = typename;
        this.id = id;
        this.defaultLanguage = defaultLanguage;
        this.languages = languages;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppFieldsFragment)) {
            return false;
        }
        // Fields are compared in declaration order, and the first mismatch falls through to false.
        if (com.bumptech.glide.c.f(this.typename, ((AppFieldsFragment) o).typename)) {
            if (com.bumptech.glide.c.f(this.id, ((AppFieldsFragment) o).id)) {
                if (com.bumptech.glide.c.f(this.defaultLanguage, ((AppFieldsFragment) o).defaultLanguage)) {
                    return com.bumptech.glide.c.f(this.languages, ((AppFieldsFragment) o).languages);
                }
            }

        }

        return false;
    }


    @Override
    public int hashCode() {
        // Combines typename, id, defaultLanguage and languages with multiplier 0x1F, in the same
        // order equals compares them; all four must be non-null here.
        return this.languages.hashCode() + (this.defaultLanguage.hashCode() + androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.id, this.typename.hashCode() * 0x1F, 0x1F)) * 0x1F;
    }


    @Override
    public String toString() {
        return "AppFieldsFragment(__typename=" + this.typename + ", id=" + this.id + ", defaultLanguage=" + this.defaultLanguage + ", languages=" + this.languages + ')';
    }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeString(fields[0], typename);
            writer.writeString(fields[1], id);
            writer.writeObject(fields[2], defaultLanguage.marshaller());
            // Each element is written as a nested object through its own marshaller, and an empty
            // list runs the loop zero times.
            writer.writeList(fields[3], languages, (items, listWriter) -> {
                for (Object item : items) {
                    listWriter.writeObject(((Language) item).marshaller());
                }
            });
        };
    }
}
