package com.calnonia.settings

import android.widget.CompoundButton
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.presentation.settings.SettingsScreenActivity
import com.calnonia.presentation.settings.notifications.NotificationsForUserSheetFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J72: the user's push settings sheet, as the navigator shows it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationSettingsTest : SettingsTestBase() {

    @Test
    fun sheetShowsTheServersSettingsAndSendsAChangeWhenClosed() {
        val id = login("hugo")
        server.setNotificationSetting(id, "notify_tip_of_the_day", false)
        val screen = launch("calnonia://settings") as SettingsScreenActivity
        screen.navigator.showNotificationsForUser(screen.supportFragmentManager)
        StartCommand.settle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("CHAT_NOTIFICATIONS_REQUEST_CODE") as NotificationsForUserSheetFragment
        val view = sheet.requireView()
        val tipOfTheDay = view.findViewById<CompoundButton>(R.id.notifySwitch)!!
        val purchases = view.findViewById<CompoundButton>(R.id.vibrateSwitch)!!
        assertFalse(tipOfTheDay.isChecked)
        assertTrue(purchases.isChecked)
        purchases.performClick()
        sheet.dismiss()
        StartCommand.settle()
        assertFalse(server.notificationSettings(id).get("notify_tips_purchases").asBoolean)
        assertFalse(server.notificationSettings(id).get("notify_tip_of_the_day").asBoolean)
    }
}
