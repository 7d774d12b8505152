/*
 * Holds the result of the installation save: one object under saveInstallation, held as a
 * SaveInstallationField. FIELDS carries the descriptor, with its eleven arguments bound to
 * operation variables. When writing, marshaller() hands the nested object to
 * SaveInstallationField's own marshaller.
 */
package api.graphql;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.bumptech.glide.c;

import app.ads.FieldFactory;

import kotlin.collections.MapsKt;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.Operation;
import kotlin.Pair;

public final class SaveInstallationData implements Operation.Data {
  /**
   * Eleven arguments, id through timeZone, are each bound to the operation variable of the same
   * name. Any operation returning this data must therefore declare all eleven variables with
   * exactly these names.
   */
  public static final ResponseField[] FIELDS = new ResponseField[] { FieldFactory.forObject("saveInstallation", "saveInstallation", MapsKt.mapOf(new Pair("id", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "id"))), new Pair("installationId", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "installationId"))), new Pair("appName", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "appName"))), new Pair("appIdentifier", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "appIdentifier"))), new Pair("appVersion", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "appVersion"))), new Pair("deviceId", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "deviceId"))), new Pair("deviceToken", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "deviceToken"))), new Pair("deviceType", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "deviceType"))), new Pair("localeIdentifier", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "localeIdentifier"))), new Pair("pushType", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "pushType"))), new Pair("timeZone", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "timeZone")))), false) };
  /**
   * equals, hashCode and toString defer to this value; hashCode dereferences it, so it must be
   * non-null.
   */
  public final SaveInstallationField saveInstallation;

  public SaveInstallationData(final SaveInstallationField saveInstallation) {
    this.saveInstallation = saveInstallation;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof SaveInstallationData)) return false;
    SaveInstallationData that = (SaveInstallationData)other;
    if (!c.f(this.saveInstallation, that.saveInstallation)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return this.saveInstallation.hashCode();
  }

  @Override
  public final String toString() {
    return "Data(saveInstallation=" + this.saveInstallation + ")";
  }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            // Writes the object under FIELDS[0], so the saveInstallation key and its arguments
            // come from that descriptor.
            writer.writeObject(FIELDS[0], saveInstallation.marshaller());
        };
    }
}
