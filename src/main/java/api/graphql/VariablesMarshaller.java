/*
 * Writes an operation's variables into the library's input writer when a request body is composed.
 * It uses the same kind numbering and field order as ResponseFieldMapper.valueMap. Required values
 * are written unconditionally, and each optional value only when its Input is defined. Each
 * marshal call reads the operation's current fields and keeps no state of its own.
 */
package api.graphql;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;

import java.io.IOException;
import com.apollographql.apollo.api.Input;
import app.scalars.CustomType;

/**
 * kind selects the concrete operation: 0 CreateFeedback, 1 GetAppByAndroidId, 2
 * GetCategoriesByLanguage, 3 GetPictures, 5 Session, anything else SaveInstallation. A kind that
 * does not match the operation's type throws ClassCastException.
 */
public final class VariablesMarshaller
implements InputFieldMarshaller {
    public final int kind;
    /**
     * Set once, and cast by marshal according to kind on every call.
     */
    public final Operation variables;

    public VariablesMarshaller(Operation operation, int n) {
        this.kind = n;
        this.variables = operation;
    }

    @Override
    public final void marshal(InputFieldWriter writer) throws IOException {
        int n = this.kind;
        Operation operation = this.variables;
        // For example, kind 1 writes only androidId, and kind 2 with newerThan undefined writes
        // languageCode and then appId.
        switch (n) {
            case 0: {
                CreateFeedbackMutation mutation = (CreateFeedbackMutation)operation;
                // The values are written in the order the query declares them: installationId,
                // localeIdentifier, body.
                writer.writeString("installationId", mutation.installationId);
                writer.writeString("localeIdentifier", mutation.localeIdentifier);
                writer.writeString("body", mutation.body);
                return;
            }
            case 1: {
                writer.writeString("androidId", ((GetAppByAndroidIdQuery)operation).androidId);
                return;
            }
            case 2: {
                GetCategoriesByLanguageQuery query = (GetCategoriesByLanguageQuery)operation;
                writer.writeString("languageCode", query.languageCode);
                writer.writeString("appId", query.appId);
                Input newerThan = query.newerThan;
                if (newerThan.defined) {
                    // newerThan is written through the DATETIME custom type, so its value is
                    // converted by the adapter registered for that scalar rather than written as a
                    // plain string.
                    writer.writeCustom("newerThan", CustomType.DATETIME, newerThan.value);
                }
                return;
            }
            case 3: {
                GetPicturesQuery query = (GetPicturesQuery)operation;
                writer.writeString("categoryId", query.categoryId);
                Input newerThan = query.newerThan;
                // Same rule as kind 2: newerThan is written only when defined.
                if (newerThan.defined) {
                    writer.writeCustom("newerThan", CustomType.DATETIME, newerThan.value);
                }
                return;
            }
            case 5: {
                SessionMutation mutation = (SessionMutation)operation;
                writer.writeString("clientId", mutation.clientId);
                writer.writeString("clientSecret", mutation.clientSecret);
                // Here appVersion is a required string, unlike the optional appVersion of
                // SaveInstallation.
                writer.writeString("appVersion", mutation.appVersion);
                return;
            }
            default: {
                SaveInstallationMutation mutation = (SaveInstallationMutation)operation;
                Input input = mutation.id;
                if (input.defined) {
                    // Optional values are cast to String, so a defined Input that holds any other
                    // type throws ClassCastException. A defined Input that holds null reaches
                    // writeString as null.
                    writer.writeString("id", (String)input.value);
                }
                // installationId is the one required SaveInstallation value. It is written between
                // id and the optional app fields, which keeps valueMap's order.
                writer.writeString("installationId", mutation.installationId);
                input = mutation.appName;
                if (input.defined) {
                    writer.writeString("appName", (String)input.value);
                }
                input = mutation.appIdentifier;
                if (input.defined) {
                    writer.writeString("appIdentifier", (String)input.value);
                }
                input = mutation.appVersion;
                if (input.defined) {
                    writer.writeString("appVersion", (String)input.value);
                }
                input = mutation.deviceId;
                if (input.defined) {
                    writer.writeString("deviceId", (String)input.value);
                }
                input = mutation.deviceToken;
                if (input.defined) {
                    writer.writeString("deviceToken", (String)input.value);
                }
                input = mutation.deviceType;
                if (input.defined) {
                    writer.writeString("deviceType", (String)input.value);
                }
                input = mutation.localeIdentifier;
                if (input.defined) {
                    writer.writeString("localeIdentifier", (String)input.value);
                }
                input = mutation.pushType;
                if (input.defined) {
                    writer.writeString("pushType", (String)input.value);
                }
                input = mutation.timeZone;
                if (input.defined) {
                    writer.writeString("timeZone", (String)input.value);
                }
                return;
            }
        }
    }
}
