package api.graphql;

import com.bumptech.glide.c;

import app.ads.FieldFactory;

import kotlin.collections.MapsKt;
import app.di.Request2;
import app.di.ResponseData;
import kotlin.Pair;

/**
 * Response data for the saveInstallation mutation result.
 */
public final class SaveInstallationData implements ResponseData {
  /**
   * Each of the eleven arguments is bound to a variable of the same name; the names must match the
   * operation's declared variables exactly, or the argument is sent unbound.
   */
  public static final Request2[] FIELDS = new Request2[] { FieldFactory.forObject("saveInstallation", "saveInstallation", MapsKt.mapOf(new Pair("id", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "id"))), new Pair("installationId", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "installationId"))), new Pair("appName", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "appName"))), new Pair("appIdentifier", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "appIdentifier"))), new Pair("appVersion", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "appVersion"))), new Pair("deviceId", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "deviceId"))), new Pair("deviceToken", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "deviceToken"))), new Pair("deviceType", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "deviceType"))), new Pair("localeIdentifier", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "localeIdentifier"))), new Pair("pushType", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "pushType"))), new Pair("timeZone", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "timeZone")))), false) };
  /**
   * Holds the single saved installation object.
   */
  public final SaveInstallationField saveInstallation;

  public SaveInstallationData(final SaveInstallationField saveInstallation) {
    // Stored as given; null is not rejected.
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
    // Throws if saveInstallation is null, while equals handles null.
    return this.saveInstallation.hashCode();
  }

  @Override
  public final String toString() {
    return "Data(saveInstallation=" + this.saveInstallation + ")";
  }
}
