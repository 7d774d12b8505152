/*
 * Defines the query that fetches categories for a language code and app id, optionally only those
 * newer than a given DateTime, and maps the reply to CategoriesByLanguageData. The two strings
 * match the document's String! declarations, while the optional time stays wrapped in Input. All
 * three values feed equals, hashCode, toString and the variables object.
 * OperationRequestBodyComposer builds requests from this instance, and
 * SimpleOperationResponseParser reads replies through the FieldFactory(2) mapper.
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

import com.apollographql.apollo.api.Input;


public final class GetCategoriesByLanguageQuery implements Query {
  /**
   * Each category uses CategoryFieldsFragment, whose coverPicture uses PictureFieldsFragment, so
   * both definitions must be present. createdAt and updatedAt are selected on the category and on
   * its picture.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GetCategoriesByLanguage($languageCode: String!, $appId: String!, $newerThan: DateTime) {\n"
      + "  categoriesByLanguage(languageCode: $languageCode, appId: $appId, newerThan: $newerThan) {\n"
      + "    __typename\n"
      + "    ...CategoryFieldsFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment CategoryFieldsFragment on Category {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  coverPicture {\n"
      + "    __typename\n"
      + "    ...PictureFieldsFragment\n"
      + "  }\n"
      + "  createdAt\n"
      + "  updatedAt\n"
      + "}\n"
      + "fragment PictureFieldsFragment on Picture {\n"
      + "  __typename\n"
      + "  id\n"
      + "  originalUrl\n"
      + "  originalWidth\n"
      + "  originalHeight\n"
      + "  thumbnailUrl\n"
      + "  thumbnailWidth\n"
      + "  thumbnailHeight\n"
      + "  downloadsCount\n"
      + "  createdAt\n"
      + "  updatedAt\n"
      + "}");

  /**
   * Index 2 must match the values given to ResponseFieldMapper and FieldFactory below.
   */
  public static final OperationName OPERATION_NAME = new OperationName(2);

  public final String languageCode;

  public final String appId;

  /**
   * Optional DateTime wrapped in Input, so it is not null-checked like the required strings.
   */
  public final Input newerThan;

  public final transient ResponseFieldMapper variables;

  public GetCategoriesByLanguageQuery(final String languageCode, final String appId,
      final Input newerThan) {
    c.o(languageCode, "languageCode");
    c.o(appId, "appId");
    this.languageCode = languageCode;
    this.appId = appId;
    this.newerThan = newerThan;
    // Created after every field is assigned, since the mapper receives this instance.
    this.variables = new ResponseFieldMapper(this, 2);
  }

  @Override
  public final String operationId() {
    // Fixed identifier for this document, used for persisted queries; keep it paired with
    // QUERY_DOCUMENT.
    return "5b0854855adef579f21ea9840aa3101a9591705bcbdb33843548d57702fbf16b";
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
    // Only a cast; any other Data class throws ClassCastException.
    return (CategoriesByLanguageData)data;
  }

  @Override
  public final FieldFactory responseFieldMapper() {
    return new FieldFactory(2);
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof GetCategoriesByLanguageQuery)) return false;
    GetCategoriesByLanguageQuery that = (GetCategoriesByLanguageQuery)other;
    if (!c.f(this.languageCode, that.languageCode)) return false;
    if (!c.f(this.appId, that.appId)) return false;
    if (!c.f(this.newerThan, that.newerThan)) return false;
    return true;
  }

  @Override
  public final ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    c.o(scalarTypeAdapters, "scalarTypeAdapters");
    // The two flags choose whether the document text and persisted-query data go into the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public final int hashCode() {
    int result = this.languageCode.hashCode();
    result = result * 31 + this.appId.hashCode();
    // Standard 31-multiplier mix: with field hashes a, b, c the result is (a*31 + b)*31 + c,
    // wrapping on int overflow, so a=1, b=2, c=3 gives 36. newerThan is dereferenced, so callers
    // pass an Input value rather than null even when no time filter is wanted.
    result = result * 31 + this.newerThan.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return "GetCategoriesByLanguageQuery(languageCode=" + this.languageCode + ", appId=" + this.appId + ", newerThan=" + this.newerThan + ")";
  }

    @Override
    public final Response parse(final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public final Response parse(final ByteString byteString, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The bytes are copied into a new Buffer so the BufferedSource overload does the parsing.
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
        // Always sends the full document and never asks for a persisted query.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public final ByteString composeRequestBody() {
        // As above, with ScalarTypeAdapters.DEFAULT.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }
}
