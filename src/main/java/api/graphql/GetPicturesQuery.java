/*
 * Defines the query that fetches pictures in one category, optionally only those newer than a
 * DateTime, and maps the reply to PicturesByCategoryIdData. categoryId matches the document's
 * String! variable, and newerThan stays wrapped in Input because the DateTime variable may be left
 * out. Request bodies are composed from this instance, and replies are parsed through the
 * FieldFactory(3) mapper. The value 3 also sits in OPERATION_NAME and the variables object.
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


public final class GetPicturesQuery implements Query {
  /**
   * PictureFieldsFragment is spread in the selection, so its definition must be included for the
   * server to accept the document. The same fragment text also appears in
   * GetCategoriesByLanguageQuery; keep the two copies alike if the picture fields change.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GetPictures($categoryId: String!, $newerThan: DateTime) {\n"
      + "  picturesByCategoryId(categoryId: $categoryId, newerThan: $newerThan) {\n"
      + "    __typename\n"
      + "    ...PictureFieldsFragment\n"
      + "  }\n"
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
   * Index 3 must match the values passed to ResponseFieldMapper and FieldFactory.
   */
  public static final OperationName OPERATION_NAME = new OperationName(3);

  public final String categoryId;

  /**
   * Optional DateTime passed to the picturesByCategoryId field's newerThan argument; equality and
   * hashing include it.
   */
  public final Input newerThan;

  public final transient ResponseFieldMapper variables;

  public GetPicturesQuery(final String categoryId, final Input newerThan) {
    c.o(categoryId, "categoryId");
    this.categoryId = categoryId;
    this.newerThan = newerThan;
    // Assigned last because the mapper is handed this instance, whose fields should already be
    // set.
    this.variables = new ResponseFieldMapper(this, 3);
  }

  @Override
  public final String operationId() {
    // Fixed identifier for this document, used for persisted queries; keep it paired with
    // QUERY_DOCUMENT.
    return "111e67f13ed53524e257ae5b5a07e192c74522307c6b63d9c2cf9fe376f657d3";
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
    // Only a cast; data of another Data class throws ClassCastException.
    return (PicturesByCategoryIdData)data;
  }

  @Override
  public final FieldFactory responseFieldMapper() {
    // Must stay 3, the same value as OPERATION_NAME and the variables object.
    return new FieldFactory(3);
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof GetPicturesQuery)) return false;
    GetPicturesQuery that = (GetPicturesQuery)other;
    if (!c.f(this.categoryId, that.categoryId)) return false;
    if (!c.f(this.newerThan, that.newerThan)) return false;
    return true;
  }

  @Override
  public final ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    c.o(scalarTypeAdapters, "scalarTypeAdapters");
    // The two flags choose whether the document text and persisted-query data are included.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public final int hashCode() {
    int result = this.categoryId.hashCode();
    // With hashes a for categoryId and b for newerThan the result is a*31 + b, wrapping on
    // overflow, so a=2 and b=5 give 67. Both fields are dereferenced, so newerThan must be an
    // Input object, not null.
    result = result * 31 + this.newerThan.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return "GetPicturesQuery(categoryId=" + this.categoryId + ", newerThan=" + this.newerThan + ")";
  }

    @Override
    public final Response parse(final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public final Response parse(final ByteString byteString, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The bytes are copied into a fresh Buffer and parsed by the BufferedSource overload.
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
        // Always includes the full document, with no persisted-query request.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public final ByteString composeRequestBody() {
        // As above, using ScalarTypeAdapters.DEFAULT.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }
}
