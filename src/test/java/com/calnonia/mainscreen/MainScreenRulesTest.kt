/*
 * Checks the rules behind the main screen's tabs: which tabs a tipster gets, the tab extra on the
 * activity's intent, the empty spaces list, and the forced-update check at launch. Every test uses
 * the stub servers that MainScreenHost starts once per class.
 */
package com.calnonia.mainscreen

import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import auth.SharedPrefsAuthStore
import com.calnonia.R
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.mainscreen.MainScreenHost.launchMain
import com.calnonia.mainscreen.MainScreenHost.settleUi
import com.calnonia.mainscreen.MainScreenHost.textsOf
import com.calnonia.mainscreen.MainScreenHost.visibleTabs
import com.calnonia.presentation.main.MainActivity
import com.calnonia.presentation.main.MainTab
import com.calnonia.presentation.spaces.SpacesComposeFragment
import com.calnonia.presentation.tipsters.new_detail.SylaRiaFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/** The rules the main screen's tabs rest on: which tabs a user gets, the tab extra, the empty spaces list; and the start's version check. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenRulesTest {
    /**
     * A getter is used so each read returns the server that MainScreenHost.start assigned.
     */
    private val server get() = MainScreenHost.server

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = MainScreenHost.start()

        @JvmStatic
        @AfterClass
        fun stopServers() = MainScreenHost.stop()
    }

    @Test
    fun aTipsterGetsTheirProfileTabAndNoPromotions() {
        // Promotions are switched on, and the expected tabs below still leave them out for a
        // tipster.
        SharedPrefsAuthStore(ApplicationProvider.getApplicationContext()).setPromotionsEnabled(true)
        val main = launchMain(server.addTipster("tipster@example.com", "secret12", "TopTipster"))
        waitFor("the tipster's tabs") { visibleTabs(main) == listOf("Spaces", "Explore", "Tips", "Profile") }
        // The tipster's profile page is expected as the last fragment added.
        waitFor("the profile tab") { main.supportFragmentManager.fragments.last() is SylaRiaFragment }
    }

    @Test
    fun theTabExtraOfTheAppsIntentOpensThatTab() {
        val user = server.addUser("ana@example.com", "secret12", "ana")
        // The token is set directly, because this launch skips the router.
        SharedPrefsAuthStore(ApplicationProvider.getApplicationContext()).setToken(server.tokenFor(user))
        val intent = MainActivity.createIntent(ApplicationProvider.getApplicationContext(), MainTab.TIPS)
        val main = settleUi(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
        // Pages follow the tab order Spaces, Explore, Tips, so TIPS is page index 2.
        assertEquals(2, main.findViewById<ViewPager>(R.id.viewPager)!!.currentItem)
        // The bottom bar must agree with the pager's page.
        assertEquals(R.id.bottom_navigation_tips, main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId)
    }

    @Test
    fun withoutFollowedSpacesTheSpacesTabSaysSo() {
        // The tipster exists but is not followed, so its name must not show in the list.
        server.addTipster("tipster@example.com", "secret12", "TopTipster")
        val main = launchMain(server.addUser("ana@example.com", "secret12", "ana"))
        waitFor("the empty list said") { textsOf<SpacesComposeFragment>(main).let { "You don't follow any channel yet" in it && "TopTipster" !in it } }
    }

    @Test
    fun aMinimumWithAHigherMajorVersionAsksForTheForcedUpdate() {
        // The app is 8.12.2: 9.0.0 is newer although its minor and build parts are lower.
        server.setAndroidVersions("9.0.0", null)
        // The try/finally resets the versions, so the class's later tests on the same server see
        // no minimum.
        try {
            launchMain(server.addUser("ana@example.com", "secret12", "ana"))
            // A PlayCore log that mentions registerListener is taken as the sign that the update
            // flow started.
            assertTrue(ShadowLog.getLogsForTag("PlayCore").any { "registerListener" in it.msg })
        } finally {
            server.setAndroidVersions(null, null)
        }
    }
}
