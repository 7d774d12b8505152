/*
 * Handles push messages and token refreshes. A message whose data "type" is "imageOfTheDay"
 * enqueues a one-time DailyReminderWorker under that worker's shared network constraint. Any other
 * type, or a missing one, is ignored. A new token is saved in DevicePrefs and marked unsynced
 * before it is sent.
 */
package com.fenranex.birthdaypicturequotes.base.firebase

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fenranex.birthdaypicturequotes.notification.daily.DailyReminderWorker
import app.prefs.DevicePrefs

class MessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        when (message.data["type"]) {
            "imageOfTheDay" -> {
                val request: WorkRequest =
                    OneTimeWorkRequestBuilder<DailyReminderWorker>()
                        .addTag("periodic-daily-image-of-the-day-once")
                        .setConstraints(DailyReminderWorker.constraints.value)
                        .build()

                WorkManager.getInstance(applicationContext)
                    .enqueue(request)
            }
        }

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // Save Token
        (DevicePrefs.scope.value as DevicePrefs).apply {
            val editor = edit()
            editor.putString("deviceToken", token)
            // The new token is stored with synced set to false before sendDeviceToken is called.
            editor.putBoolean("synced", false)
            editor.apply()

            sendDeviceToken()
        }
    }
}
