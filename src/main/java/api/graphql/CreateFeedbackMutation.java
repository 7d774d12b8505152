package api.graphql;

import app.ads.AdLoader;
import app.ads.FieldFactory;
import app.ads.QueryDocuments;
import app.di.BannerSettings;
import app.di.GraphqlMutation;
import app.di.ResponseData;
import app.io.Payload;

/**
 * The three strings are the mutation's variables. variablesAdapter is built from this object in
 * the constructor.
 */
public final class CreateFeedbackMutation
implements GraphqlMutation {
    public static final String QUERY_DOCUMENT;
    public static final OperationName OPERATION_NAME;
    public final String installationId;
    public final String localeIdentifier;
    public final String body;
    /**
     * Being transient, this field is skipped by Java serialization, so a deserialized copy holds
     * null here.
     */
    public final transient ResponseFieldMapper variablesAdapter;

    static {
        // Minified once at class load and shared by every instance. OperationName kind 0 reports
        // CreateFeedback.
        String string2 = "mutation CreateFeedback($installationId: String!, $localeIdentifier: String!, $body: String!) {\n  createFeedback(installationId: $installationId, localeIdentifier: $localeIdentifier, body: $body)\n}";
        QUERY_DOCUMENT = QueryDocuments.minify(string2);
        OperationName operationName = new OperationName(0);
        OPERATION_NAME = operationName;
    }

    public CreateFeedbackMutation(String string2, String string3, String string4) {
        // Only body is passed to the check. installationId and localeIdentifier are stored as
        // given.
        com.bumptech.glide.c.o(string4, "body");
        this.installationId = string2;
        this.localeIdentifier = string3;
        this.body = string4;
        // Kind 0 makes the mapper and its marshaller cast this object as a CreateFeedbackMutation.
        ResponseFieldMapper responseFieldMapper = new ResponseFieldMapper(this, 0);
        this.variablesAdapter = responseFieldMapper;
    }

    @Override
    public final String operationId() {
        // A fixed identifier that does not depend on the variables.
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
    public final Object wrapData(OperationData data) {
        // Any data that is not a CreateFeedbackData throws ClassCastException.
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
    public final Payload composeRequestBody(boolean autoPersist, boolean withDocument, BannerSettings bannerSettings) {
        com.bumptech.glide.c.o(bannerSettings, "scalarTypeAdapters");
        return AdLoader.composeRequestBody(this, bannerSettings, autoPersist, withDocument);
    }

    @Override
    public final int hashCode() {
        // installationId and body are dereferenced directly, so a null in either throws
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
}
