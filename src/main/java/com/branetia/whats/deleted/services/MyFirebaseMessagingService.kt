package com.branetia.whats.deleted.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.branetia.whats.deleted.R
import com.branetia.whats.deleted.ui.activities.LauncherActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * A fixed id means each new notification replaces the one still shown from this service.
     */
    val notificationId = 9137

    override fun onNewToken(token: String) {
        // The token is not used.
    }

    override fun onMessageReceived(message: RemoteMessage) {

        // Only messages carrying a notification payload are shown; data-only messages produce
        // nothing here.
        message.notification?.let {
            // Channels exist only from API 26, so on those versions the channel is set up before
            // the builder needs it.
            if (Build.VERSION.SDK_INT >= 26){
                applicationContext.createNotificationChannel()
            }
            // The app name string is passed as the channel id.
            val builder = NotificationCompat.Builder(this, getString(R.string.app_name)).apply {
                setSmallIcon(R.drawable.ic_notification_transparent)
                setContentTitle(it.title)
                setContentText(it.body)

                val intent = Intent(this@MyFirebaseMessagingService, LauncherActivity::class.java).apply {
                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    this@apply.putExtra("from_firebase_messaging_service", true)
                }

                // Pass the message data on to the launched activity
                if (message.data.size > 0)
                    // Data entries are added after the flag extra, so a data key with the same
                    // name overwrites it.
                    for ((x, y) in message.data)
                        intent.putExtra(x, y)

                // FLAG_IMMUTABLE is required for PendingIntents on API 31 and above; FLAG_ONE_SHOT
                // lets the tap fire only once.
                // FLAG_CANCEL_CURRENT drops an untapped earlier message's PendingIntent, so the tap
                // carries this message's extras.
                val pendingIntent: PendingIntent = PendingIntent.getActivity(this@MyFirebaseMessagingService, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                setContentIntent(pendingIntent)
                setAutoCancel(true)
            }

            val notificationManager: NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(notificationId, builder.build())

        }


    }
}
