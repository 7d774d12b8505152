/*
 * Supplies an operation's variables to the library in two forms, picked by the kind fixed at
 * construction. valueMap builds an ordered map from name to value, and marshaller returns a
 * VariablesMarshaller that writes the same variables to an input writer. Kinds 0 to 3 and 5 each
 * belong to one operation class, and any other value means SaveInstallationMutation. Both methods
 * cast the stored operation to match, so a kind that does not fit the operation throws
 * ClassCastException. An optional input is included only when its Input is defined.
 */
package api.graphql;

import java.util.LinkedHashMap;
import java.util.Map;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.Input;

public final class ResponseFieldMapper
extends Operation.Variables {
    public final int kind;
    /**
     * Read again on every call to valueMap and marshaller; neither method caches its result.
     */
    public final Operation variables;

    public ResponseFieldMapper(Operation operation, int n) {
        this.kind = n;
        this.variables = operation;
    }

    @Override
    public final Map valueMap() {
        int n = this.kind;
        Operation operation = this.variables;
        switch (n) {
            case 0: {
                // LinkedHashMap keeps insertion order, so the variables come out in the order they
                // are put, which is the order the marshaller writes them.
                Map map = new LinkedHashMap<>();
                CreateFeedbackMutation createFeedbackMutation = (CreateFeedbackMutation)operation;
                map.put("installationId", createFeedbackMutation.installationId);
                map.put("localeIdentifier", createFeedbackMutation.localeIdentifier);
                map.put("body", createFeedbackMutation.body);
                return map;
            }
            case 1: {
                Map map = new LinkedHashMap<>();
                map.put("androidId", ((GetAppByAndroidIdQuery)operation).androidId);
                return map;
            }
            case 2: {
                Map map = new LinkedHashMap<>();
                GetCategoriesByLanguageQuery getCategoriesByLanguageQuery = (GetCategoriesByLanguageQuery)operation;
                map.put("languageCode", getCategoriesByLanguageQuery.languageCode);
                map.put("appId", getCategoriesByLanguageQuery.appId);
                Input newerThan = getCategoriesByLanguageQuery.newerThan;
                // Only a defined Input is added. An undefined newerThan leaves the key out
                // entirely, which differs from a present key that holds null.
                if (newerThan.defined) {
                    // The raw value is stored here, while the marshaller writes it as the DATETIME
                    // custom scalar.
                    map.put("newerThan", newerThan.value);
                }
                return map;
            }
            case 3: {
                Map map = new LinkedHashMap<>();
                GetPicturesQuery getPicturesQuery = (GetPicturesQuery)operation;
                map.put("categoryId", getPicturesQuery.categoryId);
                Input newerThan = getPicturesQuery.newerThan;
                if (newerThan.defined) {
                    map.put("newerThan", newerThan.value);
                }
                return map;
            }
            case 5: {
                Map map = new LinkedHashMap<>();
                // All three session values are required and are added unconditionally, even when
                // one is null.
                SessionMutation sessionMutation = (SessionMutation)operation;
                map.put("clientId", sessionMutation.clientId);
                map.put("clientSecret", sessionMutation.clientSecret);
                map.put("appVersion", sessionMutation.appVersion);
                return map;
            }
            // Every kind not listed above, 4 included, is treated as SaveInstallationMutation.
            // installationId is the only entry added unconditionally.
            default: {
                Map map = new LinkedHashMap<>();
                SaveInstallationMutation saveInstallationMutation = (SaveInstallationMutation)operation;
                Input input = saveInstallationMutation.id;
                // Each optional field follows the same rule and is added only when its Input is
                // defined. For example, with only id and timeZone defined, the map holds id,
                // installationId and timeZone, in that order.
                if (input.defined) {
                    map.put("id", input.value);
                }
                map.put("installationId", saveInstallationMutation.installationId);
                input = saveInstallationMutation.appName;
                if (input.defined) {
                    map.put("appName", input.value);
                }
                input = saveInstallationMutation.appIdentifier;
                if (input.defined) {
                    map.put("appIdentifier", input.value);
                }
                input = saveInstallationMutation.appVersion;
                if (input.defined) {
                    map.put("appVersion", input.value);
                }
                input = saveInstallationMutation.deviceId;
                if (input.defined) {
                    map.put("deviceId", input.value);
                }
                input = saveInstallationMutation.deviceToken;
                if (input.defined) {
                    map.put("deviceToken", input.value);
                }
                input = saveInstallationMutation.deviceType;
                if (input.defined) {
                    map.put("deviceType", input.value);
                }
                input = saveInstallationMutation.localeIdentifier;
                if (input.defined) {
                    map.put("localeIdentifier", input.value);
                }
                input = saveInstallationMutation.pushType;
                if (input.defined) {
                    map.put("pushType", input.value);
                }
                input = saveInstallationMutation.timeZone;
                if (input.defined) {
                    map.put("timeZone", input.value);
                }
                return map;
            }
        }
    }

    @Override
    public final InputFieldMarshaller marshaller() {
        // A new VariablesMarshaller is built on each call. The cast runs first, so a mismatched
        // operation fails here and not later during writing.
        int n = this.kind;
        Operation operation = this.variables;
        switch (n) {
            case 0: {
                VariablesMarshaller variablesMarshaller = new VariablesMarshaller((CreateFeedbackMutation)operation, 0);
                return variablesMarshaller;
            }
            case 1: {
                VariablesMarshaller variablesMarshaller = new VariablesMarshaller((GetAppByAndroidIdQuery)operation, 1);
                return variablesMarshaller;
            }
            case 2: {
                VariablesMarshaller variablesMarshaller = new VariablesMarshaller((GetCategoriesByLanguageQuery)operation, 2);
                return variablesMarshaller;
            }
            case 3: {
                VariablesMarshaller variablesMarshaller = new VariablesMarshaller((GetPicturesQuery)operation, 3);
                return variablesMarshaller;
            }
            case 5: {
                return new VariablesMarshaller((SessionMutation)operation, 5);
            }
            default: {
                // This branch passes kind 4, and the marshaller treats 4 like every other unlisted
                // kind.
                VariablesMarshaller variablesMarshaller = new VariablesMarshaller((SaveInstallationMutation)operation, 4);
                return variablesMarshaller;
            }
        }
    }
}
