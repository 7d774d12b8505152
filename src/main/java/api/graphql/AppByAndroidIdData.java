/*
 * Holds the result of the app lookup: one App object under the field appByAndroidId. FIELDS gives
 * the descriptor for that field, and marshaller() hands writing of the nested object to the App's
 * own marshaller.
 */
package api.graphql;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.bumptech.glide.c;

import app.ads.FieldFactory;

import kotlin.collections.MapsKt;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.Operation;
import kotlin.Pair;

public final class AppByAndroidIdData implements Operation.Data {
  /**
   * The argument map binds the field's androidId argument to the operation variable of the same
   * name, which matches the $androidId variable declared in GetAppByAndroidIdQuery's document.
   */
  public static final ResponseField[] FIELDS = new ResponseField[] { FieldFactory.forObject("appByAndroidId", "appByAndroidId", MapsKt.mapOf(new Pair("androidId", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "androidId")))), false) };
  public final App appByAndroidId;

  public AppByAndroidIdData(final App appByAndroidId) {
    this.appByAndroidId = appByAndroidId;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof AppByAndroidIdData)) return false;
    AppByAndroidIdData that = (AppByAndroidIdData)other;
    if (!c.f(this.appByAndroidId, that.appByAndroidId)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // hashCode dereferences appByAndroidId, so this object must be built with a non-null App.
    return this.appByAndroidId.hashCode();
  }

  @Override
  public final String toString() {
    return "Data(appByAndroidId=" + this.appByAndroidId + ")";
  }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeObject(FIELDS[0], appByAndroidId.marshaller());
        };
    }
}
