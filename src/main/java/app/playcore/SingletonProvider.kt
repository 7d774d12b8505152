package app.playcore

import androidx.room.Room

import app.adapters.ScalarAdapter
import app.adapters.ScalarAdapterRegistry
import app.client.ClientThreadFactory
import app.client.GraphqlClient
import app.client.GraphqlClientBuilder
import app.misc.ClientExtras
import app.scalars.CustomType
import app.scalars.ScalarType
import app.prefs.DevicePrefs
import app.store.DefaultStore
import app.util.Checks

import com.fenranex.birthdaypicturequotes.db.AppDatabase

import java.util.Collections
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.HttpUrl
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
            com.google.android.play.core.internal.c.b(),
            AppDatabase::class.java,
            "AppDatabase.db",
        ).fallbackToDestructiveMigration().build()
        2 -> {
            val builder = GraphqlClientBuilder()
            builder.serverUrl = HttpUrl.parse("https://api.example/graphql")
            val client = OkHttpClient().newBuilder().build()
            // These checks fail before the client is built, not at the first request.
            Checks.notNull(client, "okHttpClient is null")
            builder.callFactory = client
            val scalarType: ScalarType = CustomType.DATETIME
            val adapter = ScalarAdapter(1)
            val adapters = builder.customTypeAdapters
            adapters.put(scalarType, adapter)
            Checks.notNull(builder.serverUrl, "serverUrl is null")
            val store = DefaultStore()
            val callFactory = builder.callFactory
            // The fallback applies only if callFactory is null. It was set to client just above.
            val factory: Call.Factory = callFactory ?: OkHttpClient()
            // With no core threads and a SynchronousQueue, each task gets an idle thread or a new
            // one. Idle threads end after 60 seconds.
            val executor = ThreadPoolExecutor(
                0,
                Int.MAX_VALUE,
                60L,
                TimeUnit.SECONDS,
                SynchronousQueue<Runnable>(),
                ClientThreadFactory(builder),
            )
            // The client sees the adapters only through a read-only view.
            val registry = ScalarAdapterRegistry(Collections.unmodifiableMap(adapters))
            // fails fast when no logger is set
            builder.logger.javaClass
            val extras = ClientExtras()
            GraphqlClient(
                builder.serverUrl,
                factory,
                registry,
                executor,
                builder.cachePolicy,
                builder.responseFetcher,
                builder.cacheHeaders,
                store,
                Collections.unmodifiableList(builder.applicationInterceptors),
                Collections.unmodifiableList(builder.interceptorFactories),
                extras,
            )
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
    }
}
