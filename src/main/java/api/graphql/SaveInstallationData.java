package api.graphql;

import com.bumptech.glide.c;

import app.ads.FieldFactory;

import h4.Maps;
import app.di.Request2;
import app.di.ResponseData;
import o3.ValuePair;

/**
 * Response data for the saveInstallation mutation result.
 */
public final class SaveInstallationData implements ResponseData {
  /**
   * Each of the eleven arguments is bound to a variable of the same name; the names must match the
   * operation's declared variables exactly, or the argument is sent unbound.
   */
  public static final Request2[] FIELDS = new Request2[] { FieldFactory.field("saveInstallation", "saveInstallation", Maps.mapOf(new ValuePair("id", Maps.mapOf(new ValuePair("kind", "Variable"), new ValuePair("variableName", "id"))), new ValuePair("installationId", Maps.mapOf(new ValuePair("kind", "Variable"), new ValuePair("variableName", "installationId"))), new ValuePair("appName", Maps.mapOf(new ValuePair("kind", "Variable"), new ValuePair("variableName", "appName"))), new ValuePair("appIdentifier", Maps.mapOf(new ValuePair("kind", "Variable"), new ValuePair("variableName", "appIdentifier"))), new ValuePair("appVersion", Maps.mapOf(new ValuePair("kind", "Variable"), new ValuePair("variableName", "appVersion"))), new ValuePair("deviceId", Maps.mapOf(new ValuePair("kind", "Variable"), new ValuePair("variableName", "deviceId"))), new ValuePair("deviceToken", Maps.mapOf(new ValuePair("kind", "Variable"), new ValuePair("variableName", "deviceToken"))), new ValuePair("deviceType", Maps.mapOf(new ValuePair("kind", "Variable"), new ValuePair("variableName", "deviceType"))), new ValuePair("localeIdentifier", Maps.mapOf(new ValuePair("kind", "Variable"), new ValuePair("variableName", "localeIdentifier"))), new ValuePair("pushType", Maps.mapOf(new ValuePair("kind", "Variable"), new ValuePair("variableName", "pushType"))), new ValuePair("timeZone", Maps.mapOf(new ValuePair("kind", "Variable"), new ValuePair("variableName", "timeZone")))), false) };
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
