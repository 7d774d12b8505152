/*
 * Starts one GraphqlStandInServer lazily from graphql-data.json and returns that same instance on
 * every later call. The field is static, so the instance lasts as long as the sandbox's class
 * loader.
 */
package com.fenranex.birthdaypicturequotes.base;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import graphqlserver.GraphqlStandInServer;

/** The stand-in GraphQL server, started once per test sandbox; every test's app start points the client at it. */
public final class GraphqlStandIn {
    private static GraphqlStandInServer server;

    private GraphqlStandIn() {
    }

    /**
     * synchronized so that two first calls cannot start two servers. A failed start is rethrown
     * unchecked and leaves the field null, so the next call tries again.
     */
    public static synchronized GraphqlStandInServer server() {
        if (server == null) {
            File data = new File("../stubs/graphqlserver/graphql-data.json");
            if (!data.exists()) {
                data = new File("stubs/graphqlserver/graphql-data.json");
            }
            try {
                server = GraphqlStandInServer.start(data.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }
}
