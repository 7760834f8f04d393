package com.calnonia.spaces

import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.brarivex.BrariVexActivity
import com.calnonia.presentation.brarivex.BrariVexFragment
import com.calnonia.presentation.brarivex.navigateToBrariVex
import com.calnonia.presentation.chat.notifications.ChatGroupedNotificationsSheetFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The space's notification sheet shows the stored toggles and puts a changed one to the space's settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatNotificationsTest : SpacesTestBase() {

    @Test
    fun switchingMessagesOffReachesTheSpaceSettings() {
        val tipster = server.addTipster("tip@example.com", "secret12", "paco")
        val ana = logIn("ana")
        val space = open<BrariVexActivity> { navigator.navigateToBrariVex(it, tipster) }
        textsOnceShown(space, "paco")
        navigator.showChatNotifications(space.fragment<BrariVexFragment>(), tipster)
        val sheet = waitFor("the notification sheet") { space.fragment<ChatGroupedNotificationsSheetFragment>() }
        waitFor("messages on") { sheet.binding.messageNotificationsSwitch.isChecked }
        sheet.binding.messageNotificationsSwitch.isChecked = false
        waitFor("messages off on the server") { server.spaceNotificationSettings(ana, tipster)?.get("notify_messages")?.asBoolean == false }
    }
}
