/*
 * Holds the parsed result of the session mutation, a single string. It also describes that field
 * for Apollo's response reader and writer. FIELDS maps the response name "session" to a field
 * whose three arguments come from operation variables, and marshaller writes the value back
 * through that same descriptor.
 */
package api.graphql;

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import kotlin.collections.MapsKt;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.Operation;
import kotlin.Pair;

/**
 * Response data for the session mutation: the session token.
 */
public final class SessionData implements Operation.Data {
  /**
   * Each argument is bound to the operation's variable of the same name.
   */
  public static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forString("session", "session", MapsKt.mapOf(new Pair("clientId", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "clientId"))), new Pair("clientSecret", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "clientSecret"))), new Pair("appVersion", MapsKt.mapOf(new Pair("kind", "Variable"), new Pair("variableName", "appVersion")))), false, null) };
  /**
   * Declared non-optional in FIELDS through the false flag.
   */
  public final String session;

  public SessionData(final String session) {
    this.session = session;
  }

    /**
     * Writes this object back in the response's shape (used when a response is stored).
     */
    public final ResponseFieldMarshaller marshaller() {
        return writer -> writer.writeString(FIELDS[0], session);
    }
}
