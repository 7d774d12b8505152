/*
 * Holds the category query's result: a list under categoriesByLanguage whose items are
 * CategoriesByLanguageField objects. When writing, marshaller() walks the list and hands each item
 * to that item's own marshaller. Each item then writes its typename and its fragment fields.
 */
package api.graphql;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.bumptech.glide.c;

import app.ads.FieldFactory;

import kotlin.collections.MapsKt;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.Operation;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

public final class CategoriesByLanguageData implements Operation.Data {
  /**
   * Three arguments, languageCode, appId and newerThan, are each bound by name to the query
   * variable of the same name declared in GetCategoriesByLanguageQuery's document.
   */
  public static final ResponseField[] FIELDS = new ResponseField[] { FieldFactory.forList("categoriesByLanguage", "categoriesByLanguage", MapsKt.mapOf(new Pair("languageCode", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "languageCode"))), new Pair("appId", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "appId"))), new Pair("newerThan", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "newerThan"))))) };
  public final List categoriesByLanguage;

  /**
   * The ArrayList reference is stored as given and exposed as a List, so later changes to that
   * list show through this object.
   */
  public CategoriesByLanguageData(final ArrayList categoriesByLanguage) {
    this.categoriesByLanguage = categoriesByLanguage;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof CategoriesByLanguageData)) return false;
    CategoriesByLanguageData that = (CategoriesByLanguageData)other;
    if (!c.f(this.categoriesByLanguage, that.categoriesByLanguage)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return this.categoriesByLanguage.hashCode();
  }

  @Override
  public final String toString() {
    return "Data(categoriesByLanguage=" + this.categoriesByLanguage + ")";
  }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeList(FIELDS[0], categoriesByLanguage, (items, listWriter) -> {
                for (Object item : items) {
                    // Every item is cast to CategoriesByLanguageField, so a list holding any other
                    // type fails with ClassCastException partway through writing; an empty list
                    // runs the loop zero times and writes no items.
                    listWriter.writeObject(((CategoriesByLanguageField) item).marshaller());
                }
            });
        };
    }
}
