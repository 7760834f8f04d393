/*
 * Opens a tipster's space as a logged-in user and drives two of its notification screens through
 * the navigator. In the grouped notification sheet, the messages switch is read from and written
 * to the stub's per-space settings. In the sound picker for the message category, tapping the
 * first row marks it.
 */
package com.calnonia.spaces

import app.ui.binding.RelativeItemBinding
import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.brarivex.BrariVexActivity
import com.calnonia.presentation.brarivex.BrariVexFragment
import com.calnonia.presentation.brarivex.navigateToBrariVex
import com.calnonia.presentation.chat.notifications.ChatGroupedNotificationsSheetFragment
import com.calnonia.presentation.chat.notifications.sounds_picker.ChatNotificationSoundPickerFragment
import feed.category.FeedCategory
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
        // Waiting for the tipster's name means the space has loaded before the navigator is asked
        // for a sheet over its fragment.
        textsOnceShown(space, "paco")
        navigator.showChatNotifications(space.fragment<BrariVexFragment>(), tipster)
        val sheet = waitFor("the notification sheet") { space.fragment<ChatGroupedNotificationsSheetFragment>() }
        waitFor("messages on") { sheet.binding.messageNotificationsSwitch.isChecked }
        // Setting isChecked fires the switch's change listener as a user toggle does, and the wait
        // below polls the stub until notify_messages reads false.
        sheet.binding.messageNotificationsSwitch.isChecked = false
        waitFor("messages off on the server") { server.spaceNotificationSettings(ana, tipster)?.get("notify_messages")?.asBoolean == false }
    }

    /** "Silent" is stored without a sound to read back: the picker marks it, as it does a sound. */
    @Test
    fun choosingSilentMarksIt() {
        val tipster = server.addTipster("tip@example.com", "secret12", "paco")
        logIn("ana")
        val space = open<BrariVexActivity> { navigator.navigateToBrariVex(it, tipster) }
        textsOnceShown(space, "paco")
        navigator.showNotificationSoundPicker(space.fragment<BrariVexFragment>(), tipster, FeedCategory.MESSAGE)
        val list = waitFor("the sounds") { space.fragment<ChatNotificationSoundPickerFragment>().binding.recyclerView.takeIf { it.childCount > 0 } }
        // The first row is taken as silent, and once it is tapped its icon view gets a drawable,
        // which is the mark the wait looks for.
        StartCommand.tap(list.getChildAt(0))
        waitFor("silent marked") { RelativeItemBinding.bind(list.getChildAt(0)).iconView.drawable != null }
    }
}
