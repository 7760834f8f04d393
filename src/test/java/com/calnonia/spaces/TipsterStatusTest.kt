package com.calnonia.spaces

import com.calnonia.presentation.brarivex.BrariVexActivity
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelFragment
import com.calnonia.presentation.brarivex.navigateToBrariVex
import com.calnonia.presentation.chat.status.RalrivioStatusSheetFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * J51: the status action of the tipster's own channel opens the status sheet, which preselects the
 * tipster's current status from his profile (none: "delete") and closes once an option is chosen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TipsterStatusTest : SpacesTestBase() {

    @Test
    fun statusSheetPreselectsAndClosesOnChoice() {
        val me = logIn("paco", tipster = true)
        val space = open<BrariVexActivity> { navigator.navigateToBrariVex(it, me) }
        textsOnceShown(space, "paco")
        space.fragment<BrariVexPublicChannelFragment>().viewModel.onStatusClicked()
        settle()
        val sheet = space.fragment<RalrivioStatusSheetFragment>()
        assertTrue(sheet.binding.firstCheckBox.isChecked)
        sheet.binding.secondCheckBox.isChecked = true
        settle()
        assertFalse(sheet.isAdded)
    }
}
