package com.calnonia.settings

import com.calnonia.StartCommand.Companion.waitFor
import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.Intercom
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Opened by the "help_center" deeplink, the main screen hands the user to Intercom (the help
 * centre's SDK) with the identity hash that the server computes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HelpCentreTest : SettingsTestBase() {

    /** Intercom keeps its user in a static that outlives each test's application: start as a fresh install. */
    @Before
    fun noIntercomUserYet() = Intercom.client().logout()

    private fun sha256(text: String) =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun helpCenterDeeplinkIdentifiesTheUserToIntercom() {
        val id = login("mara", "mara@example.com")
        launch("calnonia://help_center")
        val identity = waitFor("the user identified") { Injector.get().userIdentity.takeIf { it.userId == id } }
        assertEquals(listOf(id, "mara@example.com", sha256(id)), listOf(identity.userId, identity.email, identity.hmac))
    }
}
