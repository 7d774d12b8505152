/*
 * Checks MessagingService's two entry points. onMessageReceived enqueues the daily worker, with a
 * network constraint, only for a message typed imageOfTheDay. onNewToken stores the new token on
 * this device's installation held by the GraphqlStandIn server. A later sendDeviceToken call then
 * leaves that installation untouched.
 */
package com.fenranex.birthdaypicturequotes.base.firebase

import androidx.work.NetworkType
import app.prefs.DevicePrefs
import com.fenranex.birthdaypicturequotes.base.GraphqlStandIn
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.fenranex.birthdaypicturequotes.notification.daily.DailyReminderWorker
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.fenranex.birthdaypicturequotes.base.AppTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A push message of type imageOfTheDay enqueues the one-off daily worker; any other message does nothing.
 * A new push token is sent with the installation; a start after that sync sends nothing.
 */
@RunWith(AppTestRunner::class)
class MessagingServiceTest {

    @Test
    fun imageOfTheDayEnqueuesTheDailyWorker() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        // Tag under which the one-off daily work is looked up; the two earlier messages must leave
        // it with no work at all.
        val tag = "periodic-daily-image-of-the-day-once"
        service.onMessageReceived(RemoteMessage(mapOf("type" to "birthday")))
        service.onMessageReceived(RemoteMessage(emptyMap()))
        assertEquals(0, WorkManager.getInstance(app).getWorkInfosByTag(tag).get().size)

        service.onMessageReceived(RemoteMessage(mapOf("type" to "imageOfTheDay")))
        // single() fails if the message enqueued no work, or more than one item, under the tag.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(tag).get().single()
        // WorkManager adds the worker's class name as a tag of its own, so exactly these two tags
        // are expected.
        assertEquals(setOf(tag, DailyReminderWorker::class.java.name), work.tags)
        // Robolectric's network is not validated, so the work waits for connectivity.
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The spec is read on the IO dispatcher because Room refuses queries on the main thread,
        // which is the test's thread under Robolectric.
        val spec = runBlocking(Dispatchers.IO) {
            WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString())
        }
        assertEquals(NetworkType.CONNECTED, spec.constraints.requiredNetworkType)
    }

    @Test
    fun aNewTokenIsSentOnceAndALaterStartSendsNothing() {
        val prefs = DevicePrefs.scope.value as DevicePrefs
        // Unlike StandInServer.await, this never idles the main looper and it asserts on timeout,
        // so only work on other threads can make done true.
        fun await(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
            assertTrue(done())
        }
        fun saved() = GraphqlStandIn.server().installations().values
            .single { it["installationId"].asString == prefs.installationId }
        // Waits for the app start's own sync to finish, so the token below is sent from a synced
        // state.
        await { prefs.sharedPreferences.getBoolean("synced", false) }

        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("token-2")
        // deviceToken is compared in its JSON form, quotes included. synced must hold again once
        // the new token's send has finished.
        await { saved()["deviceToken"].toString() == "\"token-2\"" && prefs.sharedPreferences.getBoolean("synced", false) }
        val updatedAt = saved()["updatedAt"]
        // As every start of the app does.
        prefs.sendDeviceToken()
        // Gives a second send time to reach the server; an unchanged updatedAt shows that none
        // did.
        Thread.sleep(500)
        assertEquals(updatedAt, saved()["updatedAt"])
    }
}
