/*
 * Carries the single boolean returned by the createFeedback mutation. The static table declares
 * that field with its three arguments, each bound to the operation variable of the same name.
 * marshaller writes the boolean back through that table entry.
 */
package api.graphql;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import java.util.Map;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class CreateFeedbackData
implements Operation.Data {
    public static final ResponseField[] responseFields;
    public final boolean createFeedback;

    static {
        Pair[] arguments = new Pair[3];
        // Each argument value is a map with kind Variable and a variable name, which marks it as a
        // reference to an operation variable rather than a literal.
        Map map = MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "installationId"));
        arguments[0] = new Pair("installationId", map);
        Map map1 = MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "localeIdentifier"));
        arguments[1] = new Pair("localeIdentifier", map1);
        Map map2 = MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "body"));
        arguments[2] = new Pair("body", map2);
        Map map3 = MapsKt.mapOf(arguments);
        // The field is declared not optional and has no conditions.
        responseFields = new ResponseField[]{ResponseField.forBoolean("createFeedback", "createFeedback", map3, false, null)};
    }

    public CreateFeedbackData(boolean bl2) {
        this.createFeedback = bl2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof CreateFeedbackData)) {
            return false;
        }
        CreateFeedbackData other = (CreateFeedbackData)object;
        return this.createFeedback == other.createFeedback;
    }

    @Override
    public final int hashCode() {
        // true hashes to 1 and false to 0, which fits equals, since equals compares only this
        // flag.
        return this.createFeedback ? 1 : 0;
    }

    @Override
    public final String toString() {
        String string2 = "Data(createFeedback=";
        String string3 = ")";
        return string2 + this.createFeedback + string3;
    }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> {
            writer.writeBoolean(responseFields[0], createFeedback);
        };
    }
}
