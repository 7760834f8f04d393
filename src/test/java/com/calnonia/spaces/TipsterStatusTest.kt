package com.calnonia.spaces

import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import android.content.Intent
import com.calnonia.navigation.RouterActivity
import com.calnonia.presentation.main.MainActivity
import com.calnonia.presentation.chat.status.RalrivioStatusSheetFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The status shortcut of the tipster's own channel composer opens the status sheet, which preselects the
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
        Robolectric.buildActivity(RouterActivity::class.java, launcher).setup()
        Robolectric.buildActivity(MainActivity::class.java, StartCommand.startedIntents().first { it.component != null }).setup()
        settle()
        val space = ownSpace(me)
        StartCommand.tap(composer(space).recordButton)
        val sheet = waitFor("the status sheet") { space.fragment<RalrivioStatusSheetFragment>() }
        waitFor("\"delete\" preselected") { sheet.binding.firstCheckBox.isChecked }
        sheet.binding.secondCheckBox.isChecked = true
        waitFor("the sheet to close") { !sheet.isAdded }
        waitFor("the status on the server") { server.tipsterStatusId(me) == stopped }
    }
}
