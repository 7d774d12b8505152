package store;

/**
 * A store of normalized response records; Converters is the one that keeps none.
 */
public interface RecordStore {
}
