package reader;

import com.apollographql.apollo.response.OperationResponseParser;

import java.io.IOException;

import app.util.MultiRoleWrapper;
import json.JsonAdapter;

/**
 * The read lambdas handed to the response reader (app.util.MultiRoleWrapper kind 1), one class for
 * several kinds. As list element readers, kind 0 reads any element (inlined in readList) and any
 * other kind reads an error object through a kind 2 reader. As object readers, kind 1 collects the
 * members into a map and kind 2 turns them into an Apollo error (message, locations, other keys).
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
            case 2:
                return OperationResponseParser.parseError(reader.nextMap());
            default:
                return reader.nextMap();
        }
    }
}
