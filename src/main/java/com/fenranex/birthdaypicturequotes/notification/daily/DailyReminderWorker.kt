package com.fenranex.birthdaypicturequotes.notification.daily

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import com.fenranex.birthdaypicturequotes.R
import com.fenranex.birthdaypicturequotes.db.AppDatabase
import com.fenranex.birthdaypicturequotes.ui.main.MainActivity
import app.database.Picture
import image.loadBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DailyReminderWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        /**
         * This is lazy so the shared Constraints are built once. A connected network is required
         * because the picture is loaded from its URL.
         */
        val constraints = lazy {
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        }
    }

    override suspend fun doWork(): Result {
        // Database and bitmap work run on the IO dispatcher. An exception thrown here fails the
        // work instead of returning success.
        return withContext(Dispatchers.IO) {
            val picture = getRandomPicture()
            showNotification(picture)
            Result.success()
        }
    }

    private suspend fun getRandomPicture(): Picture {
        // random() throws on an empty picture table, which fails the work.
        return (AppDatabase.sharedInstance.value as AppDatabase).trackDao().getAll().random()
    }

    private suspend fun showNotification(picture: Picture) {
        val context = appContext
        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK replaces any existing task. The extras tell
        // MainActivity to open this picture.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("intentType", "openPictureActivity")
        intent.putExtra("picture", picture)

        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntentWithParentStack(intent)
        // Request code 0 is always used, so every notification shares the same PendingIntent slot.
        val pendingIntent = stackBuilder.getPendingIntent(0, 134217728)

        val builder = NotificationCompat.Builder(context, "dailyImageOfTheDay")
        builder.setContentIntent(pendingIntent)
        builder.setContentTitle(context.getString(R.string.best_image_of_the_day_title))
        builder.setContentText(context.getString(R.string.best_image_of_the_day_body))

        val bitmap = loadBitmap(picture.imageUrl)
        builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
        builder.setSmallIcon(R.mipmap.ic_notifications)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setCategory(NotificationCompat.CATEGORY_ALARM)
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
        builder.setVibrate(longArrayOf(0L, 100L, 200L, 300L))
        builder.setAutoCancel(true)

        // Notification channels exist from API 26. Creating an existing channel again does not
        // duplicate it.
        if (Build.VERSION.SDK_INT >= 26) {
            val name = context.getString(R.string.best_image_of_the_day_title)
            val description = context.getString(R.string.get_notified_about_the_best_image_of_the_day)
            val channel = NotificationChannel("dailyImageOfTheDay", name, NotificationManager.IMPORTANCE_HIGH)
            channel.description = description
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 4000 makes a new reminder replace the previous one instead of stacking.
        NotificationManagerCompat.from(appContext).notify(4000, builder.build())
    }
}
