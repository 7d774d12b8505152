/*
 * Takes the install-referrer service's response code for a waiting ReferrerFetcher. It reads the
 * referrer only on code 0, and on every code it then resets the builder's binding and counts down
 * the fetcher's latch so the waiting caller can resume.
 */
package app.ads

import android.content.Context
import android.content.ServiceConnection
import app.util.ReferrerClientBuilder

/** Handles the install-referrer service's response code, then unbinds from the service and releases the fetcher's latch. */
internal class ReferrerConnection(val referrer: ReferrerFetcher, context: Context, val listener: ReferrerClientBuilder) {

    fun handleResponse(responseCode: Int) {
        val fetcher = referrer
        val builder = listener
        if (responseCode != 0) {
            if (responseCode == 3) {
                com.bumptech.glide.c.g("developer error")
            }
        } else {
            try {
                ReferrerFetcher.fetchReferrer(fetcher, builder)
            } catch (e: Exception) {
                com.bumptech.glide.c.h("handle_referrer_resp", e)
            }
        }
        builder.state = 3
        if (builder.connection != null) {
            kotlin.jvm.internal.l_2.y("Unbinding from service.")
            (builder.context as Context).unbindService(builder.connection as ServiceConnection)
            builder.connection = null
        }
        builder.service = null
        // This runs after the unbind on every response code, including code 0 when the fetch threw
        // an Exception, so a response always releases the waiter.
        fetcher.connectedLatch.countDown()
    }
}
