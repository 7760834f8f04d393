/*
 * Feeds data messages straight into PushNotificationsService.onMessageReceived on a
 * Robolectric-built service. It then settles the app and inspects what the shadow
 * NotificationManager holds. The permission test shows that nothing is posted without
 * POST_NOTIFICATIONS, so the posting tests grant it before receiving. A notification's tap is
 * checked by taking the intent saved in its content PendingIntent and running it through
 * StubServers.route, the same path a launch takes. Token registration is tested separately through
 * onNewToken, with the result read back from the stub's device list.
 */
package com.calnonia.background

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.push_notifications.PushNotificationsService
import com.calnonia.presentation.tipsters.new_detail.SylaRiaActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A push message becomes a notification whose tap routes to its deeplink; a new token registers the device. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushNotificationsServiceTest : StubServers() {

    /**
     * Each call builds a fresh service, turns the pairs into the message's data map, and calls
     * StartCommand.settle before any assertion reads posted.
     */
    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(PushNotificationsService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())
        StartCommand.settle()
    }

    private fun posted() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun pushIsShownAndItsTapOpensTheDeeplinkedTipster() {
        logIn()
        val tipster = server.addTipster("tia@example.com", "secret12", "tia")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        receive("type" to "IN_APP_NOTIFICATION_RECEIVED", "message" to "Tia posted a tip",
            "deeplink" to "sampleapp://ralrivio?ralrivio_id=$tipster")

        val notification = waitFor("the notification") { posted().singleOrNull() }
        assertEquals("Calnonia", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Tia posted a tip", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // savedIntent is the intent the PendingIntent was built with, so routing it replays what a
        // tap would deliver to the router.
        val tap = shadowOf(notification.contentIntent).savedIntent
        val opened = route(tap).map { it.component?.className to it.getStringExtra("arg.ralrivio.id") }
        assertTrue("opened: $opened", (SylaRiaActivity::class.java.name to tipster) in opened)
    }

    @Test
    fun aPaidTipsPushLandsInThePremiumTipsChannel() {
        logIn()
        val tipster = server.addTipster("tia@example.com", "secret12", "tia")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        receive("type" to "CHAT_NEW_TIP", "ralrivio_id" to tipster, "ralrivio_username" to "tia", "tip_price_type" to "PAID")
        // the push carries no sender picture: it is posted without one
        val notification = waitFor("the notification") { posted().singleOrNull() }
        // The channel id is the prefix followed by the tipster id. substringBefore cuts at the
        // first occurrence of the id, so "premium_tip_notification_channel_id_T1" with tipster
        // "T1" gives the prefix. If the id is absent, the whole channel id comes back and the
        // assertion fails.
        assertEquals("premium_tip_notification_channel_id_", notification.channelId.substringBefore(tipster))
    }

    @Test
    fun withoutNotificationPermissionNothingIsPosted() {
        receive("type" to "IN_APP_NOTIFICATION_RECEIVED", "message" to "Tia posted a tip")
        // This is read right after receive, with no waitFor, so it depends on the settle call
        // inside receive.
        assertTrue(posted().isEmpty())
    }

    @Test
    fun newTokenRegistersTheDevice() {
        val user = logIn()
        val service = Robolectric.buildService(PushNotificationsService::class.java).create().get()
        service.onNewToken("fcm-token-1")
        // singleOrNull gives null while the stub holds no device, and also if it holds more than
        // one.
        val device = waitFor("the device registered") { server.devices().singleOrNull() }
        assertEquals("fcm-token-1", device.get("token").asString)
        assertEquals(user, device.get("user_id").asString)
    }
}
