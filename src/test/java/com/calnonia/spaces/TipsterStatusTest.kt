package com.calnonia.spaces

import android.content.Intent
import com.calnonia.navigation.RouterActivity
import com.calnonia.presentation.main.MainActivity
import com.calnonia.presentation.brarivex.BrariVexActivity
import com.calnonia.presentation.brarivex.navigateToBrariVex
import com.calnonia.presentation.chat.status.RalrivioStatusSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * J51: the status shortcut of the tipster's own channel composer opens the status sheet, which preselects the
 * tipster's current status from his profile (none: "delete") and closes once an option is chosen;
 * the chosen status (known to the app from the statuses the launch syncs) reaches PUT /v1/me/status.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TipsterStatusTest : SpacesTestBase() {

    @Test
    fun statusSheetPreselectsAndClosesOnChoice() {
        val stopped = server.addStatus("STOPPED_PUBLISHING")
        val me = logIn("paco", tipster = true)
        // The launcher start routes the tipster to the main screen, whose start syncs the statuses.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val router = Robolectric.buildActivity(RouterActivity::class.java, launcher).setup().get()
        settle()
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(router).nextStartedActivity).setup()
        settle()
        val space = open<BrariVexActivity> { navigator.navigateToBrariVex(it, me) }
        textsOnceShown(space, "paco")
        composer(space).recordButton.performClick()
        settle()
        val sheet = space.fragment<RalrivioStatusSheetFragment>()
        assertTrue(sheet.binding.firstCheckBox.isChecked)
        sheet.binding.secondCheckBox.isChecked = true
        settle()
        assertFalse(sheet.isAdded)
        assertEquals(stopped, server.tipsterStatusId(me))
    }
}
