package query;

/**
 * Something that takes part in running a GraphQL operation; Converters is one.
 */
public interface OperationHandler {
}
