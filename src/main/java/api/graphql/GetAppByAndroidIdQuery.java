/*
 * Defines the app lookup query: its document, its single string variable androidId, and the hooks
 * that build a request body and parse the reply into AppByAndroidIdData. The variable is read from
 * the running app at construction, so callers pass no arguments. Request bodies go through
 * OperationRequestBodyComposer and replies through SimpleOperationResponseParser, and both work
 * from this instance. The value 1 ties OPERATION_NAME, the variables object and the FieldFactory
 * mapper to this operation.
 */
package api.graphql;

import com.apollographql.apollo.api.Query;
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
import com.bumptech.glide.c;

import app.ads.FieldFactory;



public final class GetAppByAndroidIdQuery implements Query {
  /**
   * The fragment definitions travel in the same document because the selection spreads
   * AppFieldsFragment, which spreads LanguageFieldsFragment, and a GraphQL server rejects a
   * document that uses an undefined fragment. The text is minified once, when the class loads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GetAppByAndroidId($androidId: String!) {\n"
      + "  appByAndroidId(androidId: $androidId) {\n"
      + "    __typename\n"
      + "    ...AppFieldsFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment AppFieldsFragment on App {\n"
      + "  __typename\n"
      + "  id\n"
      + "  defaultLanguage {\n"
      + "    __typename\n"
      + "    ...LanguageFieldsFragment\n"
      + "  }\n"
      + "  languages {\n"
      + "    __typename\n"
      + "    ...LanguageFieldsFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment LanguageFieldsFragment on Language {\n"
      + "  __typename\n"
      + "  code\n"
      + "  name\n"
      + "}");

  /**
   * The constructor argument picks this operation's name out of the shared OperationName kinds; it
   * must match the 1 given to ResponseFieldMapper and FieldFactory.
   */
  public static final OperationName OPERATION_NAME = new OperationName(1);

  public final String androidId;

  public final transient ResponseFieldMapper variables;

  public GetAppByAndroidIdQuery() {
    // The app is looked up by its own package name, so every instance sends the same variable
    // and compares equal.
    this.androidId = app.common.Companions.b().getPackageName();
    // Built last, once androidId is assigned, because it receives this instance. It is transient
    // and plays no part in equals or hashCode.
    this.variables = new ResponseFieldMapper(this, 1);
  }

  @Override
  public final String operationId() {
    // Fixed identifier for this operation's document, used for persisted queries; keep it paired
    // with QUERY_DOCUMENT when the document changes.
    return "a1ff75543b0f6b9ab9a39494d8383f883fb0be0a4278fdaf97dc6651b2018665";
  }

  @Override
  public final String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public final OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public final ResponseFieldMapper variables() {
    return this.variables;
  }

  @Override
  public final Object wrapData(final Operation.Data data) {
    // Only a cast: data of any other Operation.Data class throws ClassCastException here.
    return (AppByAndroidIdData)data;
  }

  @Override
  public final FieldFactory responseFieldMapper() {
    // A new mapper is created on each call; its argument must stay 1 to agree with OPERATION_NAME.
    return new FieldFactory(1);
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof GetAppByAndroidIdQuery)) return false;
    GetAppByAndroidIdQuery that = (GetAppByAndroidIdQuery)other;
    if (!c.f(this.androidId, that.androidId)) return false;
    return true;
  }

  @Override
  public final ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    c.o(scalarTypeAdapters, "scalarTypeAdapters");
    // withQueryDocument decides whether QUERY_DOCUMENT goes into the body, and autoPersistQueries
    // decides whether persisted-query data is added.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public final int hashCode() {
    return this.androidId.hashCode();
  }

  @Override
  public final String toString() {
    return "GetAppByAndroidIdQuery(androidId=" + this.androidId + ")";
  }

    @Override
    public final Response parse(final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public final Response parse(final ByteString byteString, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The bytes are written into a new okio Buffer so the BufferedSource overload does the
        // actual parsing; the overloads without adapters use ScalarTypeAdapters.DEFAULT.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public final Response parse(final BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public final Response parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public final ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        // The shorter overloads always send the full document and never request a persisted query.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public final ByteString composeRequestBody() {
        // Same as the overload above, but with the default scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }
}
