/*
 * Runs the daily image work the way the app does: a push message of type imageOfTheDay makes
 * MessagingService enqueue work tagged periodic-daily-image-of-the-day-once, and runDailyWork
 * idles the main looper until that new work finishes. Each test starts online with an empty
 * database, and insertPicture stores the one picture the worker can use, its image hosted on the
 * GraphqlStandIn server. The outcome is read from the WorkInfo state and from the
 * NotificationManager shadow.
 */
package com.fenranex.birthdaypicturequotes.notification.daily

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.database.Picture
import com.fenranex.birthdaypicturequotes.base.GraphqlStandIn
import com.fenranex.birthdaypicturequotes.base.firebase.MessagingService
import com.fenranex.birthdaypicturequotes.db.AppDatabase
import com.fenranex.birthdaypicturequotes.ui.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.fenranex.birthdaypicturequotes.base.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The daily worker, run by WorkManager once a push message asked for it and the device is online. */
@RunWith(AppTestRunner::class)
class DailyReminderWorkerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val database = AppDatabase.sharedInstance.value as AppDatabase
    private val notificationManager = app.getSystemService(NotificationManager::class.java)!!
    /**
     * Robolectric's shadow keeps every posted notification, which the tests read back by id.
     */
    private val notifications = shadowOf(notificationManager)

    @Before
    fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // An active network with internet and validated capabilities lets WorkManager treat the
        // device as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Room refuses main-thread access, hence Dispatchers.IO; each test starts without
        // pictures.
        runBlocking(Dispatchers.IO) { database.clearAllTables() }
    }

    private fun runDailyWork(): WorkInfo {
        // A lambda so that every call queries WorkManager afresh, since a WorkInfo is a snapshot.
        val works = { WorkManager.getInstance(app).getWorkInfosByTag("periodic-daily-image-of-the-day-once").get() }
        // Works left by earlier runs are excluded, so single picks the one this message enqueues.
        val earlier = works().map { it.id }
        Robolectric.buildService(MessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf("type" to "imageOfTheDay")))
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The message must have enqueued exactly one new work by the first check, or single
            // throws.
            val work = works().single { it.id !in earlier }
            // isFinished covers SUCCEEDED, FAILED and CANCELLED; the callers check which one.
            if (work.state.isFinished) return work
            Thread.sleep(20)
        }
        throw AssertionError("the daily work did not finish")
    }

    private fun insertPicture(url: String) {
        val now = DateTime.now()
        runBlocking(Dispatchers.IO) {
            // Both URL arguments get the same address, so every image of the picture is fetched
            // from it.
            database.trackDao().insertAll(listOf(Picture("pic-1", "cat-1", url, 1080, 1350, url, 360, 450, 0, now, now)))
        }
    }

    @Test
    fun postsTheNotificationThatOpensThePicture() {
        // The server serves this path, so the worker can fetch the image and attach it.
        insertPicture(GraphqlStandIn.server().baseUrl() + "/images/pic-1.png")
        assertEquals(WorkInfo.State.SUCCEEDED, runDailyWork().state)
        // 4000 is the id the worker posts its notification under.
        val notification = notifications.getNotification(4000)
        assertEquals("dailyImageOfTheDay", notification.channelId)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notificationManager.getNotificationChannel("dailyImageOfTheDay").importance)
        // BigPictureStyle stores the image under EXTRA_PICTURE, or under EXTRA_PICTURE_ICON when
        // it is given as an Icon, so either key shows the image was attached.
        assertTrue(notification.extras.containsKey(Notification.EXTRA_PICTURE) || notification.extras.containsKey(Notification.EXTRA_PICTURE_ICON))
        val tap = shadowOf(notification.contentIntent)
        // Kotlin's infix and binds tighter than !=, so this tests the FLAG_IMMUTABLE bit, which
        // Android 12 and later require on PendingIntents.
        assertTrue(tap.isActivity && tap.flags and PendingIntent.FLAG_IMMUTABLE != 0)
        assertEquals(MainActivity::class.java.name, tap.savedIntent.component!!.className)
        // This extra and the parcelled picture are what MainActivity routes to PictureActivity, as
        // AppStartTest checks.
        assertEquals("openPictureActivity", tap.savedIntent.getStringExtra("intentType"))
        assertEquals("pic-1", tap.savedIntent.getParcelableExtra<Picture>("picture")!!.id)
    }

    @Test
    fun failsWithNoPictureOrNoImage() {
        // The tables were just cleared, so there is no picture and the work fails.
        assertEquals(WorkInfo.State.FAILED, runDailyWork().state)
        // The picture's image can't be fetched.
        insertPicture(GraphqlStandIn.server().baseUrl() + "/missing/pic-1.png")
        // A path the server does not serve makes the image fetch fail, so the work fails again.
        assertEquals(WorkInfo.State.FAILED, runDailyWork().state)
        // Neither failed run posted a notification.
        assertNull(notifications.getNotification(4000))
    }
}
