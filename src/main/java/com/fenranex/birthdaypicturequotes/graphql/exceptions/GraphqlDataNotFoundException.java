/*
 * Subclass of GraphqlException with no fields, so callers can catch this case separately.
 */
package com.fenranex.birthdaypicturequotes.graphql.exceptions;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class GraphqlDataNotFoundException extends GraphqlException {
}
