/*
 * Describes one GraphQL mutation, built on the Apollo runtime's Mutation contract, that saves a
 * device installation record. The constructor captures eleven inputs: installationId is a plain
 * String and the rest are Input wrappers. The static block builds the minified query document
 * once, when the class loads. Every compose overload ends in OperationRequestBodyComposer and
 * every parse overload ends in SimpleOperationResponseParser, each given this object. equals,
 * hashCode and toString all cover the same eleven inputs in the same order.
 */
package api.graphql;

import com.apollographql.apollo.api.Mutation;
import app.ads.FieldFactory;
import okio.ByteString;
import okio.BufferedSource;
import okio.Buffer;
import java.io.IOException;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Input;

public final class SaveInstallationMutation implements Mutation {
    /**
     * Assigned in the static block below, so it is ready before any instance exists and is shared
     * by all of them.
     */
    public static final String QUERY_DOCUMENT;
    public static final OperationName OPERATION_NAME = new OperationName(4);
    public final String installationId;
    /**
     * Every one of these is dereferenced in hashCode, so none may be null there, even when the
     * GraphQL variable it feeds is optional.
     */
    public final Input id, appName, appIdentifier, appVersion, deviceId, deviceToken, deviceType, localeIdentifier, pushType, timeZone;
    /**
     * Built once in the constructor and returned by variables() on every call; transient keeps it
     * out of Java serialization of this object.
     */
    public final transient ResponseFieldMapper operationWrapper;

    public SaveInstallationMutation(
            Input id, String installationId, Input appName, Input appIdentifier, Input appVersion,
            Input deviceId, Input deviceToken, Input deviceType, Input localeIdentifier, Input pushType, Input timeZone) {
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
        // Runs after every input field is assigned and receives this, so the mapper is handed an
        // object whose inputs are already set.
        this.operationWrapper = new ResponseFieldMapper(this, 4);
    }

    @Override
    public String operationId() {
        return "9359b9161b53f6f3cee20f4b79d36d44497310e3f324195562aa40c619ab78d7";
    }

    @Override
    public FieldFactory responseFieldMapper() {
        return new FieldFactory(4);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Object wrapData(Operation.Data data) {
        // The cast throws ClassCastException for any Data type other than SaveInstallationData.
        return (SaveInstallationData) data;
    }

    @Override
    public ResponseFieldMapper variables() {
        return operationWrapper;
    }

    @Override
    public ByteString composeRequestBody(boolean isSchema, boolean useInputs, ScalarTypeAdapters scalarTypeAdapters) {
        com.bumptech.glide.c.o(scalarTypeAdapters, "scalarTypeAdapters");
        // Both flags are passed through unchanged; the overloads further down fix them to false
        // and true.
        return OperationRequestBodyComposer.compose(this, isSchema, useInputs, scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SaveInstallationMutation)) return false;
        SaveInstallationMutation that = (SaveInstallationMutation) obj;
        // Pairs are checked in declaration order, and && stops at the first one that fails.
        return com.bumptech.glide.c.f(id, that.id) &&
                com.bumptech.glide.c.f(installationId, that.installationId) &&
                com.bumptech.glide.c.f(appName, that.appName) &&
                com.bumptech.glide.c.f(appIdentifier, that.appIdentifier) &&
                com.bumptech.glide.c.f(appVersion, that.appVersion) &&
                com.bumptech.glide.c.f(deviceId, that.deviceId) &&
                com.bumptech.glide.c.f(deviceToken, that.deviceToken) &&
                com.bumptech.glide.c.f(deviceType, that.deviceType) &&
                com.bumptech.glide.c.f(localeIdentifier, that.localeIdentifier) &&
                com.bumptech.glide.c.f(pushType, that.pushType) &&
                com.bumptech.glide.c.f(timeZone, that.timeZone);
    }

    @Override
    public int hashCode() {
        // Folds the eleven hashes in the same order equals checks them; if every field hash were
        // 1, the second step gives 31*1+1 = 32 and the third 31*32+1 = 993.
        int result = id.hashCode();
        result = 31 * result + installationId.hashCode();
        result = 31 * result + appName.hashCode();
        result = 31 * result + appIdentifier.hashCode();
        result = 31 * result + appVersion.hashCode();
        result = 31 * result + deviceId.hashCode();
        result = 31 * result + deviceToken.hashCode();
        result = 31 * result + deviceType.hashCode();
        result = 31 * result + localeIdentifier.hashCode();
        result = 31 * result + pushType.hashCode();
        result = 31 * result + timeZone.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SaveInstallationMutation(id=" + id +
                ", installationId=" + installationId +
                ", appName=" + appName +
                ", appIdentifier=" + appIdentifier +
                ", appVersion=" + appVersion +
                ", deviceId=" + deviceId +
                ", deviceToken=" + deviceToken +
                ", deviceType=" + deviceType +
                ", localeIdentifier=" + localeIdentifier +
                ", pushType=" + pushType +
                ", timeZone=" + timeZone + ")";
    }

    static {
        // The document declares installationId as the only non-null String! variable, and through
        // the fragment it asks for createdAt and updatedAt on top of the eleven stored fields.
        QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation SaveInstallation($id: String, $installationId: String!, $appName: String, $appIdentifier: String, $appVersion: String, $deviceId: String, $deviceToken: String, $deviceType: String, $localeIdentifier: String, $pushType: String, $timeZone: String) {\n" +
                "  saveInstallation(id: $id, installationId: $installationId, appName: $appName, appIdentifier: $appIdentifier, appVersion: $appVersion, deviceId: $deviceId, deviceToken: $deviceToken, deviceType: $deviceType, localeIdentifier: $localeIdentifier, pushType: $pushType, timeZone: $timeZone) {\n" +
                "    __typename\n" +
                "    ...InstallationFieldsFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment InstallationFieldsFragment on Installation {\n" +
                "  __typename\n" +
                "  id\n" +
                "  installationId\n" +
                "  appName\n" +
                "  appIdentifier\n" +
                "  appVersion\n" +
                "  deviceId\n" +
                "  deviceToken\n" +
                "  deviceType\n" +
                "  localeIdentifier\n" +
                "  pushType\n" +
                "  timeZone\n" +
                "  createdAt\n" +
                "  updatedAt\n" +
                "}");
    }

    @Override
    public final Response parse(final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public final Response parse(final ByteString byteString, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the
        // parsing.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public final Response parse(final BufferedSource source) throws IOException {
        // Both one-argument parse overloads fall back to ScalarTypeAdapters.DEFAULT.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public final Response parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public final ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        // Uses the same false/true flag pair as the no-argument overload below and differs only in
        // which adapters it uses.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public final ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }
}
