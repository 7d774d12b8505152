package app.ads;

import com.apollographql.apollo.api.ResponseField;

import java.util.Map;

/**
 * Builds the response field descriptions of the generated GraphQL classes.
 */
public final class FieldFactory {

    private FieldFactory() {
    }

    public static ResponseField forString(String responseName, String fieldName, boolean optional) {
        return ResponseField.forString(responseName, fieldName, null, optional, null);
    }

    public static ResponseField forInt(String responseName, String fieldName) {
        return ResponseField.forInt(responseName, fieldName, null, false, null);
    }

    public static ResponseField forObject(String responseName, String fieldName, Map arguments, boolean optional) {
        return ResponseField.forObject(responseName, fieldName, arguments, optional, null);
    }

    public static ResponseField forList(String responseName, String fieldName, Map arguments) {
        return ResponseField.forList(responseName, fieldName, arguments, false, null);
    }

    public static ResponseField forFragments() {
        return ResponseField.forFragment("__typename", "__typename", null);
    }
}
