/*
 * Gives Apollo the GraphQL name and the Java class name of the single custom scalar, and both
 * strings must match the schema and the mapped class exactly.
 */
package app.scalars;

import com.apollographql.apollo.api.ScalarType;

/**
 * The schema's custom scalars: DateTime travels as an ISO-8601 string and is read as a Joda
 * DateTime.
 */
public enum CustomType implements ScalarType {
    DATETIME;

    @Override
    public String typeName() {
        return "DateTime";
    }

    @Override
    public String className() {
        return "org.joda.time.DateTime";
    }
}
