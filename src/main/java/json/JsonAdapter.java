/*
 * Contract for building a model value from one JSON object read member by member. Read failures
 * surface as IOException.
 */
package json;

import java.io.IOException;

import app.util.MultiRoleWrapper;

/**
 * Reads one JSON object's members from the response reader (app.util.MultiRoleWrapper kind 1),
 * which has already consumed the opening brace; the Apollo response reader's ObjectReader role.
 */
public interface JsonAdapter {
    Object fromJson(MultiRoleWrapper reader) throws IOException;
}
