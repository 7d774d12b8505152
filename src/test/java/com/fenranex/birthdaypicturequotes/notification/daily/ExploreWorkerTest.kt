package com.fenranex.birthdaypicturequotes.notification.daily

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.work.WorkManager
import app.database.Picture
import com.fenranex.birthdaypicturequotes.base.GraphqlStandIn
import com.fenranex.birthdaypicturequotes.base.firebase.MessagingService
import com.fenranex.birthdaypicturequotes.db.AppDatabase
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExploreWorkerTest {
    @Test
    fun explore() {
        val app = RuntimeEnvironment.getApplication()
        val db = AppDatabase.sharedInstance.value as AppDatabase
        val now = DateTime.now()
        val url = GraphqlStandIn.server().baseUrl() + "/images/pic-1.png"
        runBlocking { db.trackDao().insertAll(listOf(Picture("pic-1", "cat-1", url, 10, 10, url, 5, 5, 0, now, now))) }
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        println("active " + cm.activeNetworkInfo + " caps " + cm.getNetworkCapabilities(cm.activeNetwork))
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("type" to "imageOfTheDay")))
        val wm = WorkManager.getInstance(app)
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            val infos = wm.getWorkInfosByTag("periodic-daily-image-of-the-day-once").get()
            if (infos.isNotEmpty() && infos[0].state.isFinished) break
            Thread.sleep(50)
        }
        val nm = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        org.robolectric.shadows.ShadowLog.getLogs().filter { it.tag.startsWith("WM") || it.tag.contains("Work") }.forEach { println("${it.tag}: ${it.msg} ${it.throwable}") }
        println("infos " + wm.getWorkInfosByTag("periodic-daily-image-of-the-day-once").get())
        println("procname " + android.app.Application.getProcessName())
        println("notifications " + nm.allNotifications + " " + nm.getNotification(4000))
    }
}
