package api.graphql;

import java.util.Map;

import app.collections.DefaultQualifier;
import app.di.OperationData;
import app.di.Request2;
import app.text.NumberValue;
import app.tuple.Image;

public final class CreateFeedbackData
implements OperationData {
    public static final Request2[] responseFields;
    public final boolean createFeedback;

    static {
        // One response field, createFeedback, whose three arguments each take the request variable
        // of the same name.
        Image[] arguments = new Image[3];
        Map map = NumberValue.mapOf(new Image("kind", "Variable"), new Image("variableName", "installationId"));
        arguments[0] = new Image("installationId", map);
        Map map1 = NumberValue.mapOf(new Image("kind", "Variable"), new Image("variableName", "localeIdentifier"));
        arguments[1] = new Image("localeIdentifier", map1);
        Map map2 = NumberValue.mapOf(new Image("kind", "Variable"), new Image("variableName", "body"));
        arguments[2] = new Image("body", map2);
        Map map3 = NumberValue.mapOf(arguments);
        responseFields = new Request2[]{new Request2(5, "createFeedback", "createFeedback", map3, false, DefaultQualifier.INSTANCE)};
    }

    public CreateFeedbackData(boolean bl2) {
        this.createFeedback = bl2;
    }

    @Override
    public final boolean equals(Object object) {
        // Equal only to another CreateFeedbackData holding the same createFeedback flag.
        if (this == object) return true;
        if (!(object instanceof CreateFeedbackData)) {
            return false;
        }
        CreateFeedbackData other = (CreateFeedbackData)object;
        return this.createFeedback == other.createFeedback;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, which compares only createFeedback: true hashes to 1 and false
        // to 0.
        return this.createFeedback ? 1 : 0;
    }

    @Override
    public final String toString() {
        String string2 = "Data(createFeedback=";
        String string3 = ")";
        return string2 + this.createFeedback + string3;
    }
}
