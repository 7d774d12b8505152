package app.ads;

import app.di.Request2;

import java.util.Collections;
import java.util.Map;

/**
 * Builds the response field descriptions of the generated GraphQL classes (type codes as in
 * Request2: 1 string, 2 int, 7 object, 8 list, 10 fragments).
 */
public final class FieldFactory {

    private FieldFactory() {
    }

    public static Request2 forString(String responseName, String fieldName, boolean optional) {
        return new Request2(1, responseName, fieldName, Collections.emptyMap(), optional, Collections.emptyList());
    }

    public static Request2 forInt(String responseName, String fieldName) {
        return new Request2(2, responseName, fieldName, Collections.emptyMap(), false, Collections.emptyList());
    }

    public static Request2 forObject(String responseName, String fieldName, Map arguments, boolean optional) {
        return new Request2(7, responseName, fieldName, arguments == null ? Collections.emptyMap() : arguments, optional, Collections.emptyList());
    }

    public static Request2 forList(String responseName, String fieldName, Map arguments) {
        return new Request2(8, responseName, fieldName, arguments == null ? Collections.emptyMap() : arguments, false, Collections.emptyList());
    }

    public static Request2 forFragments() {
        return new Request2(10, "__typename", "__typename", Collections.emptyMap(), false, Collections.emptyList());
    }
}
