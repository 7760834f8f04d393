package com.calnonia.premium

import android.view.View
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.presentation.premium.PremiumSelectManagementActionSheetFragment
import com.calnonia.presentation.premium.users.PremiumManageUsersActivity
import com.calnonia.presentation.tipsters.new_detail.SylaRiaActivity
import com.calnonia.presentation.tipsters.new_detail.SylaRiaFragment
import com.calnonia.profile.ProfileBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** J67: a tipster manages premium plans: the management sheet leads to the subscribers screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PremiumManagementTest : ProfileBase() {

    @Test
    fun subscribersOptionShowsTheCountsThatTheStubComputes() {
        val tipster = server.addTipster("tom@example.com", "secret12", "TomTips")
        val week = server.addPlanTemplate("SEVEN_DAYS", "Week", "premium_week")
        val plan = server.addPremiumPlan(tipster, week, 499, "EUR")
        server.addPremiumSubscriber(server.addUser("a@example.com", "secret12", "a"), plan)
        server.addPremiumSubscriber(server.addUser("b@example.com", "secret12", "b"), plan)
        logInAs(tipster)
        // the tipster's own profile hosts the management sheet
        val profile = open(SylaRiaActivity::class.java) { app.navigator.openSylaRia(it, tipster) }
        val host = profile.supportFragmentManager.fragments.filterIsInstance<SylaRiaFragment>().single()
        app.navigator.showPremiumSelectManagement(host)
        StartCommand.settle()
        val sheet = host.parentFragmentManager.fragments.filterIsInstance<PremiumSelectManagementActionSheetFragment>().single()
        sheet.requireView().findViewById<View>(R.id.textFour)!!.performClick()
        val intent = shadowOf(host.requireActivity()).nextStartedActivity
        assertEquals(PremiumManageUsersActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(PremiumManageUsersActivity::class.java, intent).setup().get()
        StartCommand.settle()
        val texts = texts(screen)
        assertTrue(texts.toString(), "Ralrivio users 2" in texts)
    }
}
