package network

import app.playcore.SingletonProvider
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.fenranex.birthdaypicturequotes.graphql.exceptions.GraphqlDataNotFoundException
import com.fenranex.birthdaypicturequotes.graphql.exceptions.GraphqlException

/**
 * The app's one GraphQL client, built on first use.
 */
object ApiClient {
    private val client = lazy(SingletonProvider.GRAPHQL_CLIENT)

    @JvmStatic
    fun instance(): ApolloClient = client.value as ApolloClient

    /**
     * The data of a GraphQL response. Without data it throws GraphqlException carrying the first
     * error's message, or GraphqlDataNotFoundException when the server sent no errors either.
     */
    @JvmStatic
    fun data(response: Response<*>): Any {
        val data = response.data
        if (data == null) {
            if (response.hasErrors()) {
                throw GraphqlException(response.errors!![0].message)
            }
            throw GraphqlDataNotFoundException()
        }
        return data
    }
}
