package com.calnonia.settings

import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.notifications.NotificationCenterActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The notification center that the "notification_center" deeplink opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationCenterTest : SettingsTestBase() {

    @Test
    fun showsTheStoredNotificationsAndMarksThemReadOnTheServer() {
        val id = login("gina")
        server.addNotification(id, "Your tip won")
        // The center shows the local store; opening it fetches the server's list into that store.
        launch("calnonia://notification_center")
        val screen = launch("calnonia://notification_center")
        assertTrue(screen is NotificationCenterActivity)
        waitFor("the notification") { "Your tip won" in texts(screen) }
        waitFor("it read on the server") { server.notificationsOf(id).single().get("read").asBoolean }
    }
}
