/*
 * Holds one app installation record from a response: identifiers for the installation, app and
 * device, a locale, push type and time zone, plus creation and update timestamps. The static
 * fields array gives each field its response name and fixes its index, and marshaller writes the
 * fields in that same index order. Four strings, deviceId, deviceToken, deviceType and timeZone,
 * are the only ones built with a true flag and the only ones hashCode checks for null; every other
 * field is dereferenced directly when hashing. Equality compares all fourteen fields.
 */
package app.graphql;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseField;
import app.ads.FieldFactory;

import org.joda.time.DateTime;


import app.scalars.CustomType;

public final class InstallationFieldsFragment {
    /**
     * Declaration order here differs from the fields array; the constructor, equals, hashCode,
     * toString and marshaller all follow the array order instead.
     */
    public final String appIdentifier;
    public final String appName;
    public final String appVersion;
    public static final ResponseField[] fields;
    public final String id;
    public final String installationId;
    public final String localeIdentifier;
    public final String typename;
    /**
     * deviceId, deviceType, deviceToken and timeZone may be null; each contributes 0 to hashCode
     * when absent.
     */
    public final String deviceId;
    public final String deviceType;
    public final String deviceToken;
    public final String timeZone;
    public final String pushType;


    public final DateTime createdAt;
    public final DateTime updatedAt;


    static {
        // Indexes 0 to 11 are strings and 12 and 13 are DATETIME custom scalars; only indexes 6,
        // 7, 8 and 11 (deviceId, deviceToken, deviceType, timeZone) pass true. Adding or moving an
        // entry shifts every later index that marshaller hard-codes.
        fields = new ResponseField[]{FieldFactory.forString("__typename", "__typename", false), FieldFactory.forString("id", "id", false), FieldFactory.forString("installationId", "installationId", false), FieldFactory.forString("appName", "appName", false), FieldFactory.forString("appIdentifier", "appIdentifier", false), FieldFactory.forString("appVersion", "appVersion", false), FieldFactory.forString("deviceId", "deviceId", true), FieldFactory.forString("deviceToken", "deviceToken", true), FieldFactory.forString("deviceType", "deviceType", true), FieldFactory.forString("localeIdentifier", "localeIdentifier", false), FieldFactory.forString("pushType", "pushType", false), FieldFactory.forString("timeZone", "timeZone", true), ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, null), ResponseField.forCustomType("updatedAt", "updatedAt", null, false, CustomType.DATETIME, null)};
    }

    /**
     * Parameters arrive in fields array order and are stored without checks, so a null in any
     * field other than the four nullable ones only surfaces later as a NullPointerException from
     * hashCode.
     */
    public InstallationFieldsFragment(String typename, String id, String installationId, String appName, String appIdentifier, String appVersion, String deviceId, String deviceToken, String deviceType, String localeIdentifier, String pushType, String timeZone, DateTime createdAt, DateTime updatedAt) {
        super();
        this.typename = typename;
        this.id = id;
        this.installationId = installationId;
        this.appName = appName;
        this.appIdentifier = appIdentifier;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
        this.deviceToken = deviceToken;
        this.deviceType = deviceType;
        this.localeIdentifier = localeIdentifier;
        this.pushType = pushType;
        this.timeZone = timeZone;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InstallationFieldsFragment)) {
            return false;
        }
        // Compares fields in array order and stops at the first mismatch, which falls through to
        // false.
        if (com.bumptech.glide.c.f(this.typename, ((InstallationFieldsFragment) o).typename)) {
            if (com.bumptech.glide.c.f(this.id, ((InstallationFieldsFragment) o).id)) {
                if (com.bumptech.glide.c.f(this.installationId, ((InstallationFieldsFragment) o).installationId)) {
                    if (com.bumptech.glide.c.f(this.appName, ((InstallationFieldsFragment) o).appName)) {
                        if (com.bumptech.glide.c.f(this.appIdentifier, ((InstallationFieldsFragment) o).appIdentifier)) {
                            if (com.bumptech.glide.c.f(this.appVersion, ((InstallationFieldsFragment) o).appVersion)) {
                                if (com.bumptech.glide.c.f(this.deviceId, ((InstallationFieldsFragment) o).deviceId)) {
                                    if (com.bumptech.glide.c.f(this.deviceToken, ((InstallationFieldsFragment) o).deviceToken)) {
                                        if (com.bumptech.glide.c.f(this.deviceType, ((InstallationFieldsFragment) o).deviceType)) {
                                            if (com.bumptech.glide.c.f(this.localeIdentifier, ((InstallationFieldsFragment) o).localeIdentifier)) {
                                                if (com.bumptech.glide.c.f(this.pushType, ((InstallationFieldsFragment) o).pushType)) {
                                                    if (com.bumptech.glide.c.f(this.timeZone, ((InstallationFieldsFragment) o).timeZone)) {
                                                        if (com.bumptech.glide.c.f(this.createdAt, ((InstallationFieldsFragment) o).createdAt)) {
                                                            return com.bumptech.glide.c.f(this.updatedAt, ((InstallationFieldsFragment) o).updatedAt);
                                                        }
                                                    }

                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        return false;
    }


    @Override
    public int hashCode() {
        // Seeds the hash with typename times 31 and then chains id, installationId, appName,
        // appIdentifier and appVersion through a_2.d with multiplier 0x1F.
        int hash = androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.appVersion, androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.appIdentifier, androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.appName, androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.installationId, androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.id, this.typename.hashCode() * 0x1F, 0x1F), 0x1F), 0x1F), 0x1F), 0x1F);
        // Each nullable field adds its hash, or 0, and the sum is multiplied by 31; a null
        // deviceId turns a running hash h into h * 31.
        hash = (hash + (this.deviceId == null ? 0 : this.deviceId.hashCode())) * 0x1F;
        hash = (hash + (this.deviceToken == null ? 0 : this.deviceToken.hashCode())) * 0x1F;
        hash = (hash + (this.deviceType == null ? 0 : this.deviceType.hashCode())) * 0x1F;
        // localeIdentifier and pushType go through the same chaining call as the leading strings,
        // so neither may be null.
        hash = androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.pushType, androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.localeIdentifier, hash, 0x1F), 0x1F);
        hash = (hash + (this.timeZone == null ? 0 : this.timeZone.hashCode())) * 0x1F;

        // Adds createdAt, multiplies by 31 and adds updatedAt last, with no final multiplication.
        return this.updatedAt.hashCode() + (this.createdAt.hashCode() + hash) * 0x1F;
    }


    @Override
    public String toString() {
        return "InstallationFieldsFragment(__typename=" + this.typename + ", id=" + this.id + ", installationId=" + this.installationId + ", appName=" + this.appName + ", appIdentifier=" + this.appIdentifier + ", appVersion=" + this.appVersion + ", deviceId=" + this.deviceId + ", deviceToken=" + this.deviceToken + ", deviceType=" + this.deviceType + ", localeIdentifier=" + this.localeIdentifier + ", pushType=" + this.pushType + ", timeZone=" + this.timeZone + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ')';
    }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            // Writes go in index order 0 to 13, matching the fields array entry by entry.
            writer.writeString(fields[0], typename);
            writer.writeString(fields[1], id);
            writer.writeString(fields[2], installationId);
            writer.writeString(fields[3], appName);
            writer.writeString(fields[4], appIdentifier);
            writer.writeString(fields[5], appVersion);
            // The nullable strings are passed to writeString as they are, null included.
            writer.writeString(fields[6], deviceId);
            writer.writeString(fields[7], deviceToken);
            writer.writeString(fields[8], deviceType);
            writer.writeString(fields[9], localeIdentifier);
            writer.writeString(fields[10], pushType);
            writer.writeString(fields[11], timeZone);
            // These casts are valid because the last two entries come from
            // ResponseField.forCustomType.
            writer.writeCustom((ResponseField.CustomTypeField) fields[12], createdAt);
            writer.writeCustom((ResponseField.CustomTypeField) fields[13], updatedAt);
        };
    }
}
