/*
 * Maps a small integer kind to the GraphQL operation name that the library reports for a request.
 * ResponseFieldMapper and VariablesMarshaller use the same numbering to pick the operation.
 */
package api.graphql;


public final class OperationName
implements com.apollographql.apollo.api.OperationName {
    /**
     * Fixed at construction; CreateFeedbackMutation uses 0.
     */
    public final int operationKind;

    public OperationName(int n) {
        this.operationKind = n;
    }

    @Override
    public final String name() {
        String string2;
        // Kinds 0 to 3 and 5 have their own names. Any other value, including the 4 used for
        // SaveInstallation elsewhere, falls to the default.
        switch (this.operationKind) {
            default: {
                string2 = "SaveInstallation";
                break;
            }
            case 5: {
                string2 = "Session";
                break;
            }
            case 3: {
                string2 = "GetPictures";
                break;
            }
            case 2: {
                string2 = "GetCategoriesByLanguage";
                break;
            }
            case 1: {
                string2 = "GetAppByAndroidId";
                break;
            }
            case 0: {
                // Case 0 has no break, but it is the last case, so it ends the switch. A case
                // added below it would be reached by fall-through.
                string2 = "CreateFeedback";
            }
        }
        return string2;
    }
}
