/*
 * Describes the CreateFeedback mutation: its three string variables, its minified query text, its
 * operation name and its persisted-query id. The constructor builds a ResponseFieldMapper of kind
 * 0 over this instance, and the library reads it through variables() when it composes a request
 * body. All fields are final, so the variables always reflect the values given at construction.
 * Every parse overload funnels into the BufferedSource version, and the ByteString and source-only
 * forms fill in the default scalar adapters.
 */
package api.graphql;

import com.apollographql.apollo.api.Mutation;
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
import app.ads.FieldFactory;

public final class CreateFeedbackMutation
implements Mutation {
    public static final String QUERY_DOCUMENT;
    public static final OperationName OPERATION_NAME;
    public final String installationId;
    public final String localeIdentifier;
    public final String body;
    /**
     * Transient fields are skipped by Java serialization. This mapper holds a back reference to
     * this instance.
     */
    public final transient ResponseFieldMapper variablesAdapter;

    static {
        String string2 = "mutation CreateFeedback($installationId: String!, $localeIdentifier: String!, $body: String!) {\n  createFeedback(installationId: $installationId, localeIdentifier: $localeIdentifier, body: $body)\n}";
        // The document is minified once, at class load, and every instance shares that compacted
        // string.
        QUERY_DOCUMENT = QueryDocumentMinifier.minify(string2);
        // Kind 0 makes name() report CreateFeedback.
        OperationName operationName = new OperationName(0);
        OPERATION_NAME = operationName;
    }

    public CreateFeedbackMutation(String string2, String string3, String string4) {
        // Only body goes through this check; installationId and localeIdentifier are stored as
        // given.
        com.bumptech.glide.c.o(string4, "body");
        this.installationId = string2;
        this.localeIdentifier = string3;
        this.body = string4;
        // Kind 0 must match this class, because for that kind the mapper and its marshaller cast
        // the operation to CreateFeedbackMutation.
        ResponseFieldMapper responseFieldMapper = new ResponseFieldMapper(this, 0);
        this.variablesAdapter = responseFieldMapper;
    }

    @Override
    public final String operationId() {
        return "e31cdbadb96df228105f0622a8112bc9592913e953cefebb55fe6675f34c2b84";
    }

    @Override
    public final FieldFactory responseFieldMapper() {
        return new FieldFactory(0);
    }

    @Override
    public final String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public final Object wrapData(Operation.Data data) {
        // The cast throws ClassCastException when data is not a CreateFeedbackData.
        return (CreateFeedbackData)data;
    }

    @Override
    public final ResponseFieldMapper variables() {
        return this.variablesAdapter;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        boolean bl2 = object instanceof CreateFeedbackMutation;
        if (!bl2) return false;
        CreateFeedbackMutation other = (CreateFeedbackMutation)object;
        String string2 = other.installationId;
        String string3 = this.installationId;
        boolean bl3 = com.bumptech.glide.c.f((Object)string3, (Object)string2);
        if (!bl3) return false;
        string2 = this.localeIdentifier;
        string3 = other.localeIdentifier;
        boolean bl4 = com.bumptech.glide.c.f((Object)string2, (Object)string3);
        if (!bl4) return false;
        string2 = this.body;
        string3 = other.body;
        boolean bl5 = com.bumptech.glide.c.f((Object)string2, (Object)string3);
        if (!bl5) return false;
        return true;
    }

    @Override
    public final ByteString composeRequestBody(boolean autoPersist, boolean withDocument, ScalarTypeAdapters bannerSettings) {
        com.bumptech.glide.c.o(bannerSettings, "scalarTypeAdapters");
        // autoPersist and withDocument are passed straight through. The overloads below fix them
        // at false and true, so the document is sent and no persisted query is requested.
        return OperationRequestBodyComposer.compose(this, autoPersist, withDocument, bannerSettings);
    }

    @Override
    public final int hashCode() {
        // installationId and body are dereferenced directly, so a null in either one throws
        // NullPointerException here.
        int n = this.installationId.hashCode() * 31;
        int n2 = androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.localeIdentifier, n, 31);
        return this.body.hashCode() + n2;
    }

    @Override
    public final OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public final String toString() {
        return androidx.compose.foundation.lazy.staggeredgrid.a_2.p(new StringBuilder("CreateFeedbackMutation(installationId=")
                .append(this.installationId).append(", localeIdentifier=").append(this.localeIdentifier).append(", body="), this.body, ")");
    }

    @Override
    public final Response parse(final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public final Response parse(final ByteString byteString, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The bytes are written into a new Buffer, so one parsing path handles both kinds of
        // input.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public final Response parse(final BufferedSource source) throws IOException {
        // Uses the default scalar adapters when none are supplied.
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
