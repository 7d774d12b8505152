/*
 * Checked exception. The message constructor stores null as an empty string, while the no-argument
 * constructor leaves the message unset.
 */
package com.fenranex.birthdaypicturequotes.graphql.exceptions;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public class GraphqlException extends Exception {

    public GraphqlException(String message2) {
        super(message2 == null ? "" : message2);
    }

    public GraphqlException() {
    }
}
