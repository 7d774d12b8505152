package app.playcore

import androidx.room.Room

import app.adapters.ScalarAdapter
import app.prefs.DevicePrefs
import app.scalars.CustomType

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ScalarType
import com.fenranex.birthdaypicturequotes.db.AppDatabase

import okhttp3.OkHttpClient

/**
 * Each call builds a new instance. A caller that needs one shared instance must keep the result.
 * The companion holds one provider per kind.
 */
class SingletonProvider(val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> Unit
        // When no migration path exists, fallbackToDestructiveMigration drops and recreates the
        // database. Local data is then lost on a schema change.
        1 -> Room.databaseBuilder(
            app.common.Companions.b(),
            AppDatabase::class.java,
            "AppDatabase.db",
        ).fallbackToDestructiveMigration().build()
        2 -> {
            val builder = ApolloClient.builder()
            builder.serverUrl(graphqlServerUrl)
            val client = OkHttpClient().newBuilder().build()
            builder.okHttpClient(client)
            val scalarType: ScalarType = CustomType.DATETIME
            val adapter = ScalarAdapter(1)
            builder.addCustomTypeAdapter(scalarType, adapter)
            // No normalized cache is set, so every call goes to the network.
            builder.build()
        }
        else -> DevicePrefs()
    }

    companion object {
        @JvmField
        val NONE = SingletonProvider(0)

        @JvmField
        val DATABASE = SingletonProvider(1)

        @JvmField
        val GRAPHQL_CLIENT = SingletonProvider(2)

        @JvmField
        val SETTINGS_STORE = SingletonProvider(3)

        /**
         * Where the GraphQL client sends its requests; runs against a local server set this
         * before the client is first built.
         */
        @JvmField
        var graphqlServerUrl = "https://api.example/graphql"
    }
}
