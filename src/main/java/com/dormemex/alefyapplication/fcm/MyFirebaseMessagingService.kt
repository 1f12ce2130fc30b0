/*
 * Receives Firebase Cloud Messaging events for the app. onNewToken stores each refreshed token
 * through the application's SplashUseCase. onMessageReceived reads only the data payload and uses
 * its type field to pick one of four senders. Each sender builds a navigation deep-link
 * PendingIntent for a particular activity, graph and destination, then passes it to
 * handleNotification. handleNotification posts it on one shared channel under one notification id.
 */
package com.dormemex.alefyapplication.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.dormemex.alefyapplication.App
import com.dormemex.alefyapplication.R
import com.dormemex.app.data.model.order_model.Record
import com.dormemex.cartfeature.CartActivity
import com.dormemex.home.HomeActivity
import com.dormemex.resources_utils.Bundle_Keys

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Requires the application object to be App, because useCase is reached through the cast.
     */
    override fun onNewToken(token: String) {
        Log.e("new_fcm", token)
        (application as App).useCase.saveFirebaseToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {

        Log.e("notification_fcm", message.data.toString())
        // Every field comes from the data map, so the notification's own title and body are
        // ignored; any missing key is simply null.
        val type = message.data["type"]
        val id = message.data["notifiableId"]
        val title = message.data["title"]
        val body = message.data["body"]
        val extra = message.data["extra"]
        // For "order" and "reservation", notifiableId must be present and numeric, otherwise !! or
        // toInt throws; for example "42" opens item 42. Any other or absent type falls through to
        // the generic notifications screen.
        when (type) {
            "order" ->
                sendOrderNotification(title, body, id!!.toInt())
            "reservation" ->
                sendReservationNotification(title, body, id!!.toInt())
            "wallet" ->
                sendWalletNotification(title, body)
            else -> {
                sendNormalNotification(title, body)
            }
        }
    }


    /// send notification
    private fun sendWalletNotification(title: String?, body: String?) {
        val pend = createPendingIntentWallet()
        handleNotification(pend, title, body)
    }

    private fun sendNormalNotification(title: String?, body: String?) {
        val pend = createPendingIntentNotification()
        handleNotification(pend, title, body)
    }

    private fun sendOrderNotification(title: String?, body: String?, order: Int) {
        val pend = createPendingIntentOrder(order)
        handleNotification(pend, title, body)
    }

    private fun sendReservationNotification(title: String?, body: String?, reservation: Int) {
        val pend = createPendingIntentReservation(reservation)
        handleNotification(pend, title, body)
    }

    private fun handleNotification(pend: PendingIntent, title: String?, body: String?) {
        // All four kinds share this single channel id, so users cannot mute them separately.
        val channelId = "10000"
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(this, channelId).setSmallIcon(R.drawable.splash_logo)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pend)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel that already exists only updates its name and description, so
            // calling this on every message has no further effect.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId, "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }

        // The fixed id 0 makes each new notification replace the one before, so only the latest
        // message stays visible.
        notificationManager.notify(0, notificationBuilder.build())
    }

    /// create pending intent
    private fun createPendingIntentNotification(): PendingIntent {
        // Opens the notifications screen in HomeActivity with no arguments.
        return NavDeepLinkBuilder(applicationContext).setComponentName(HomeActivity::class.java)
            .setGraph(R.navigation.app_nav_graph)
            .setDestination(R.id.notificationsFragment)
            .createPendingIntent()
    }

    private fun createPendingIntentOrder(order: Int): PendingIntent {
        // The order id is wrapped in a Record and serialized with Gson, so the destination
        // receives a JSON string under ORDER. IS_NOTIF marks that it was opened from a
        // notification.
        return NavDeepLinkBuilder(applicationContext).setComponentName(CartActivity::class.java)
            .setGraph(R.navigation.cart_nav_graph)
            .setDestination(R.id.orderDetailsFragment).setArguments(
                bundleOf(
                    Bundle_Keys.ORDER to Gson().toJson(
                        Record(order),
                        Record::class.java
                    ), Bundle_Keys.IS_NOTIF to true
                )
            ).createPendingIntent()
    }

    /**
     * Unlike the order path, the raw Int is stored under the same ORDER key, so the reservation
     * screen must read it as an integer.
     */
    private fun createPendingIntentReservation(reservation: Int): PendingIntent {
        return NavDeepLinkBuilder(applicationContext).setComponentName(CartActivity::class.java)
            .setGraph(R.navigation.cart_nav_graph)
            .setDestination(R.id.reservationDetailsFragment).setArguments(
                bundleOf(
                    Bundle_Keys.ORDER to reservation,
                    Bundle_Keys.IS_NOTIF to true
                )
            ).createPendingIntent()
    }

    /**
     * Opens the wallet screen of home_nav_graph in HomeActivity with no arguments.
     */
    private fun createPendingIntentWallet(): PendingIntent {
        return NavDeepLinkBuilder(applicationContext).setComponentName(HomeActivity::class.java)
            .setGraph(R.navigation.home_nav_graph)
            .setDestination(R.id.WalletFragment)
            .createPendingIntent()
    }
}
