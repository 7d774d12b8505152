/*
 * Describes the session mutation to the Apollo runtime: its query text, its fixed operation id,
 * its variables and the mapper that builds the response data. All parse overloads funnel into the
 * one taking a BufferedSource and adapters, which hands the work to SimpleOperationResponseParser.
 * The composeRequestBody overloads all reach OperationRequestBodyComposer; the shorter ones fix
 * the flags at false and true and use the default scalar adapters.
 */
package api.graphql;

import com.apollographql.apollo.api.Mutation;
import app.ads.FieldFactory;
import okio.ByteString;
import okio.BufferedSource;
import okio.Buffer;
import java.io.IOException;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.Operation;

/**
 * Request object for the Session mutation: the API client's id and secret and the app version,
 * answered with a session token.
 */
public final class SessionMutation implements Mutation {
    /**
     * Minified once at class load, and queryDocument returns this same string on every call.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation Session($clientId: String!, $clientSecret: String!, $appVersion: String!) {\n" +
            "  session(clientId: $clientId, clientSecret: $clientSecret, appVersion: $appVersion)\n" +
            "}");
    public static final OperationName OPERATION_NAME = new OperationName(5);
    /**
     * The three mutation variables, each declared String! in the query document; the constructor
     * stores them as given.
     */
    public final String clientId, clientSecret, appVersion;

    public SessionMutation(String clientId, String clientSecret, String appVersion) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.appVersion = appVersion;
    }

    @Override
    public String operationId() {
        // SHA-256 of the minified document.
        return "7006731a53e565e42cbb82339f2cd11fe9ff4b5da472e26ac86fd07833508d69";
    }

    @Override
    public FieldFactory responseFieldMapper() {
        return new FieldFactory(5);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Object wrapData(Operation.Data data) {
        // Returns the data unchanged after a cast, so data of any other type fails with
        // ClassCastException.
        return (SessionData) data;
    }

    @Override
    public ResponseFieldMapper variables() {
        return new ResponseFieldMapper(this, 5);
    }

    @Override
    public ByteString composeRequestBody(boolean isSchema, boolean useInputs, ScalarTypeAdapters scalarTypeAdapters) {
        // Passes isSchema and useInputs through as given, unlike the shorter overloads below,
        // which fix them.
        return OperationRequestBodyComposer.compose(this, isSchema, useInputs, scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Reads the whole JSON response from the source and builds the Response through this
     * operation's mappers. Malformed or truncated input surfaces as IOException.
     */
    @Override
    public final Response parse(final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public final Response parse(final ByteString byteString, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into a fresh okio Buffer so the BufferedSource overload can read them.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public final Response parse(final BufferedSource source) throws IOException {
        // The default adapters are enough here, because the variables and the result are all plain
        // strings.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public final Response parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public final ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public final ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }
}
