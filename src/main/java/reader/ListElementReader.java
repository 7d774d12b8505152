/*
 * fromJson picks its work by kind alone. Kind 0 builds the operation's data from the next JSON
 * object, kind 2 turns the next object into a GraphQL error, and every other kind returns the
 * object's map unchanged. owner is only read for kind 0.
 */
package reader;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.cache.normalized.internal.ResponseNormalizer;
import com.apollographql.apollo.internal.field.MapFieldValueResolver;
import com.apollographql.apollo.internal.response.RealResponseReader;
import com.apollographql.apollo.response.OperationResponseParser;

import java.io.IOException;
import java.util.Map;

import app.database.FavoriteDao;
import app.util.MultiRoleWrapper;
import json.JsonAdapter;

/**
 * The read lambdas handed to the response reader (app.util.MultiRoleWrapper kind 1), one class for
 * several kinds. As list element readers, kind 0 reads any element (inlined in readList) and any
 * other kind reads an error object through a kind 2 reader. As object readers, kind 0 reads the
 * operation's data for the response parser it belongs to (FavoriteDao: operation, field mapper,
 * scalar adapters, normalizer), kind 1 collects the members into a map and kind 2 turns them into
 * an Apollo error (message, locations, other keys).
 */
public class ListElementReader implements JsonAdapter {
    public final Object owner;
    public final int kind;

    public ListElementReader(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object fromJson(MultiRoleWrapper reader) throws IOException {
        switch (this.kind) {
            case 0: {
                // An owner that is not a FavoriteDao makes this cast throw ClassCastException. Its
                // four fields are read under their own names and cast to the operation, scalar
                // adapters, normalizer and mapper.
                FavoriteDao parser = (FavoriteDao) this.owner;
                Operation operation = (Operation) parser.database;
                // The whole object is read into a map first, so the fields below are resolved from
                // that map rather than from the stream.
                Map<String, Object> buffer = reader.nextMap();
                // The operation's variables are passed so fields with arguments can resolve, and
                // the same normalizer held by the owner is handed in.
                RealResponseReader<Map<String, Object>> responseReader = new RealResponseReader<>(operation.variables(),
                        buffer, new MapFieldValueResolver(), (ScalarTypeAdapters) parser.converters,
                        (ResponseNormalizer<Map<String, Object>>) parser.deleteStatement);
                // The result is whatever the operation's mapper builds from that reader.
                return ((ResponseFieldMapper) parser.insertAdapter).map(responseReader);
            }
            case 2:
                return OperationResponseParser.parseError(reader.nextMap());
            // Kind 1 and any kind other than 0 and 2 land here and return the raw map.
            default:
                return reader.nextMap();
        }
    }
}
