/*
 * Covers four flows from the settings deeplink, each checked on the stub server or on the next
 * started intent. The screen shows the server's user, and logout invalidates the session token and
 * starts onboarding. Contact support starts a chooser whose inner mail intent carries the server's
 * address. A tipster's promote row opens the earn followers sheet with its share URL.
 */
package com.calnonia.settings

import android.content.Intent
import auth.SharedPrefsAuthStore
import com.calnonia.R
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.onboarding.OnboardingActivity
import com.calnonia.presentation.settings.SettingsScreenActivity
import com.calnonia.presentation.tipsters.new_detail.earn_followers.GallaFenSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The settings screen that the "settings" deeplink opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreenTest : SettingsTestBase() {

    @Test
    fun settingsDeeplinkShowsTheUserTheServerKnows() {
        login("ana", "ana@example.com")
        val screen = launch("calnonia://settings")
        assertTrue(screen is SettingsScreenActivity)
        waitFor("the user and the rows") { texts(screen).containsAll(listOf("ana", "ana@example.com", context.getString(R.string.glossary))) }
    }

    @Test
    fun logoutEndsTheSessionOnTheServerAndOpensOnboarding() {
        login("bea")
        // The token is read before logout so that it can be checked against the server afterward.
        val token = SharedPrefsAuthStore(context).getToken()!!
        val screen = launch("calnonia://settings")
        tap(screen, context.getString(R.string.title_logout))
        waitFor("the session ended") { !server.tokenValid(token) }
        // Onboarding is expected as the activity that the settings screen started last.
        assertEquals(OnboardingActivity::class.java.name, waitFor("onboarding") { topStarted(screen) }.component?.className)
    }

    @Test
    fun contactWritesToTheAddressTheServerGives() {
        // Set on the stub before login and launch, so the address is in place when the screen is
        // opened.
        server.setContactEmail("help@example.com")
        login("carla")
        val screen = launch("calnonia://settings")
        tap(screen, context.getString(R.string.contact_support))
        // The started intent is a chooser; the mail intent sits inside it as EXTRA_INTENT.
        val mail = waitFor("the mail chooser") { topStarted(screen) }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("help@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun aTipstersPromoteRowOpensTheEarnFollowersSheetWithTheChannelLink() {
        // The session is a tipster's, set by storing its token directly.
        val id = server.addTipster("rita@example.com", "secret12", "rita")
        SharedPrefsAuthStore(context).setToken(server.tokenFor(id))
        val screen = launch("calnonia://settings") as SettingsScreenActivity
        tap(screen, context.getString(R.string.promote))
        val sheet = waitFor("the earn followers sheet") { screen.supportFragmentManager.findFragmentByTag("EARN_FOLLOWERS") as? GallaFenSheetFragment }
        // The expected value is the base URL, then /share/ and the tipster's id, read from the
        // sheet's arguments rather than from its view.
        assertEquals(server.baseUrl() + "/share/" + id, sheet.requireArguments().getString("arg.url"))
    }
}
