package com.branetia.whats.deleted.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import com.branetia.whats.deleted.R

/**
 * Creates the push-notification channel (API 26+). Its id and name are the app name, which
 * MyFirebaseMessagingService passes as the channel id.
 */
fun Context.createNotificationChannel() {
    val name = getString(R.string.app_name)
    val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    manager.createNotificationChannel(NotificationChannel(name, name, NotificationManager.IMPORTANCE_DEFAULT))
}
