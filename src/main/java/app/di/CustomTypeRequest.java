package app.di;

import com.apollographql.apollo.api.ScalarType;

import java.util.Collections;
import java.util.List;

/**
 * A non-null field of a custom scalar type (type code 9), read through the adapter of its
 * scalar type.
 */
public final class CustomTypeRequest extends Request2 {
    public final ScalarType scalarType;

    public CustomTypeRequest(String responseName, String fieldName, List conditions, ScalarType scalarType) {
        super(9, responseName, fieldName, Collections.emptyMap(), false, conditions);
        this.scalarType = scalarType;
    }
}
