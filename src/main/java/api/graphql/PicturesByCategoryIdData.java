/*
 * Holds the picture query's result: a list under picturesByCategoryId whose items are
 * PicturesByCategoryIdField objects. When writing, marshaller() passes each item to its own
 * marshaller. Each item then writes its typename and picture fragment fields.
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

public final class PicturesByCategoryIdData implements Operation.Data {
  /**
   * categoryId and newerThan are each bound to the query variable of the same name, matching the
   * variables declared in GetPicturesQuery's document.
   */
  public static final ResponseField[] FIELDS = new ResponseField[] { FieldFactory.forList("picturesByCategoryId", "picturesByCategoryId", MapsKt.mapOf(new Pair("categoryId", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "categoryId"))), new Pair("newerThan", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "newerThan"))))) };
  public final List picturesByCategoryId;

  /**
   * Stores the given ArrayList reference as a List; the caller's later changes to it show here.
   */
  public PicturesByCategoryIdData(final ArrayList picturesByCategoryId) {
    this.picturesByCategoryId = picturesByCategoryId;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof PicturesByCategoryIdData)) return false;
    PicturesByCategoryIdData that = (PicturesByCategoryIdData)other;
    if (!c.f(this.picturesByCategoryId, that.picturesByCategoryId)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return this.picturesByCategoryId.hashCode();
  }

  @Override
  public final String toString() {
    return "Data(picturesByCategoryId=" + this.picturesByCategoryId + ")";
  }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeList(FIELDS[0], picturesByCategoryId, (items, listWriter) -> {
                for (Object item : items) {
                    // Each item is cast to PicturesByCategoryIdField, so any other type throws
                    // ClassCastException during writing; an empty list writes no items.
                    listWriter.writeObject(((PicturesByCategoryIdField) item).marshaller());
                }
            });
        };
    }
}
