/*
 * Keeps one process-wide fetcher that reads install-referrer data from the install referrer
 * service and records it in the SDK prefs. getInstance builds the single instance from the
 * application context, and its init hands a DispatchTask to runOnUiWhenReady. fetchReferrer needs
 * a connected ReferrerClientBuilder; it reads the returned bundle, publishes a ReferrerDetails
 * through referrerInfo, and writes the referrer and timestamps to prefs.
 */
package app.ads

import android.content.Context
import android.os.BaseBundle
import android.os.Bundle
import android.os.RemoteException
import app.core.AbPrefs
import app.core.MemoryEditor
import app.fetch.DispatchTask
import app.util.ReferrerClientBuilder
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.l_2

internal class ReferrerFetcher(context: Context) {
    /**
     * Created with a count of 1, so a single countDown releases every thread waiting on it.
     */
    val connectedLatch = CountDownLatch(1)
    @Volatile var referrerInfo: ReferrerDetails? = null
    var attempts: Int = 0
    init {
        AbPrefs.INSTANCE.runOnUiWhenReady(DispatchTask(8, this, context))
    }

    companion object {
        private var instance: ReferrerFetcher? = null

        /**
         * Synchronizing keeps concurrent first calls from building two instances. Passing
         * applicationContext avoids holding on to a caller's Activity.
         */
        @Synchronized
        fun getInstance(context: Context): ReferrerFetcher {
            if (instance == null) {
                instance = ReferrerFetcher(context.applicationContext)
            }

            return instance!!
        }

        @Throws(RemoteException::class)
        fun fetchReferrer(fetcher: ReferrerFetcher, builder: ReferrerClientBuilder) {
            // Throws IllegalStateException unless state is 2 and both service and connection are
            // set.
            check(!(builder.state != 2 || builder.service == null || builder.connection == null)) {
                "Service not connected. Please start a connection before using the service."
            }

            val bundle = Bundle()
            bundle.putString("package_name", (builder.context as Context).packageName)

            val bundle1: BaseBundle
            try {
                bundle1 = (builder.service as IGetInstallReferrerService).a(bundle)
            } catch (e: RemoteException) {
                l_2.z("RemoteException getting install referrer information")
                // Resetting state to 0 makes later calls fail the check above until the builder
                // reconnects. The exception is then rethrown to the caller.
                builder.state = 0
                throw e
            }

            val referrer = bundle1.getString("install_referrer") ?: ""
            // Missing keys read as 0. Each long is narrowed to Int and then widened back, so only
            // its low 32 bits are kept.
            val clickTs = bundle1.getLong("referrer_click_timestamp_seconds").toInt()
            val installTs = bundle1.getLong("install_begin_timestamp_seconds").toInt()

            fetcher.referrerInfo = ReferrerDetails(referrer, clickTs.toLong(), installTs.toLong())

            val sdkEditor = MemoryEditor(AbPrefs.INSTANCE.getSdkPrefs())
            sdkEditor.putString("install_referrer", referrer)
            sdkEditor.putInt("install_begin_timestamp", fetcher.referrerInfo!!.installBeginTimestamp)
            sdkEditor.putInt("referrer_click_timestamp", fetcher.referrerInfo!!.referrerClickTimestamp)
            AbPrefs.commit(sdkEditor)

            // Only the first known referrer is kept under "ref"
            val curRef = AbPrefs.INSTANCE.getSdkPrefs().getString("ref", null)
            // A referrer fetched later never replaces a value already stored under "ref".
            if (curRef == null) {
                val editor = MemoryEditor(AbPrefs.INSTANCE.getSdkPrefs())
                editor.putString("ref", referrer)
                AbPrefs.commit(editor)
            }
        }
    }
}
