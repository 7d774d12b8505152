/*
 * Creates the one GraphQL client lazily. Kotlin's default lazy is synchronized, so concurrent
 * first calls build it only once, and instance() casts it to ApolloClient.
 */
package network

import app.playcore.SingletonProvider
import com.apollographql.apollo.ApolloClient

/**
 * The app's one GraphQL client, built on first use.
 */
object ApiClient {
    private val client = lazy(SingletonProvider.GRAPHQL_CLIENT)

    @JvmStatic
    fun instance(): ApolloClient = client.value as ApolloClient
}
