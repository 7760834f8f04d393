/*
 * Drives the router through StubServers.route with two kinds of intent. One is a VIEW intent
 * carrying a URI; the other is a bare intent carrying "type" and "deeplink" extras. Each test
 * checks the started intents it gets back, either by target class or by the URL opened. Tests that
 * need a user call logIn first, because the last test shows that without a stored token a deeplink
 * leads to onboarding. The SSO test reads the token out of the autologin URL and asks the stub
 * which user it belongs to.
 */
package com.calnonia.background

import android.content.Intent
import android.net.Uri
import com.calnonia.presentation.onboarding.OnboardingActivity
import com.calnonia.presentation.settings.SettingsScreenActivity
import com.calnonia.presentation.tipsters.new_detail.SylaRiaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The router turns launch deeplinks and push links into the app's screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeeplinkRouterTest : StubServers() {

    private fun deeplink(link: String) = route(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    /**
     * Unlike deeplink, this intent has no action or data: the link travels only in the "deeplink"
     * extra, next to a "type" extra of "UNKNOWN".
     */
    private fun pushLink(link: String) = route(Intent().putExtra("type", "UNKNOWN").putExtra("deeplink", link))

    /**
     * Intents that carry only a URI and no component, like the plain link in
     * linkOutsideTheSsoDomainsOpensAsItIs, map to null here.
     */
    private fun screens(started: List<Intent>) = started.map { it.component?.className }

    @Test
    fun appDeeplinkOpensTheTipsterItNames() {
        logIn()
        val tipster = server.addTipster("tia@example.com", "secret12", "tia")
        // single fails the test if the router started no SylaRiaActivity intent, or more than one.
        val opened = deeplink("sampleapp://ralrivio?ralrivio_id=$tipster")
            .single { it.component?.className == SylaRiaActivity::class.java.name }
        assertEquals(tipster, opened.getStringExtra("arg.ralrivio.id"))
    }

    @Test
    fun webLinkOfTheAppHostIsRoutedByItsPath() {
        logIn()
        assertTrue(SettingsScreenActivity::class.java.name in screens(deeplink("https://sampleapp.example/settings")))
    }

    @Test
    fun linkOnAnSsoDomainOpensWithTheAutologinTheStubMade() {
        val user = logIn()
        server.addSsoDomain("https://partner.example")
        val started = pushLink("https://partner.example/promo")
        // The autologin URL may come as the intent's data or as an "arg.web_url" extra, so both
        // are read. single fails if more than one intent was started, and !! fails if neither
        // place held a URL.
        val url = started.map { it.data?.toString() ?: it.getStringExtra("arg.web_url") }.single()!!
        assertTrue(url, url.startsWith("https://webapp.example/auth/sso?token="))
        val token = Uri.parse(url).getQueryParameter("token")
        // otpUser resolves the token on the stub, so the autologin must belong to the user logIn
        // created.
        assertEquals(user, server.otpUser(token))
        assertEquals("https://partner.example/promo", Uri.parse(url).getQueryParameter("redirect"))
    }

    @Test
    fun linkOutsideTheSsoDomainsOpensAsItIs() {
        logIn()
        val started = pushLink("https://elsewhere.example/page")
        assertEquals(listOf("https://elsewhere.example/page"), started.map { it.data.toString() })
    }

    @Test
    fun deeplinkWithoutAUserOpensOnboarding() {
        assertEquals(listOf(OnboardingActivity::class.java.name), screens(deeplink("sampleapp://settings")))
    }
}
