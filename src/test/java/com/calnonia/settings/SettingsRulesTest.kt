package com.calnonia.settings

import auth.SharedPrefsAuthStore
import com.calnonia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Rules of the account screen and the notification center. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsRulesTest : SettingsTestBase() {

    @Test
    fun aTipsterIsToldTheAccountCantBeDeletedHere() {
        val id = server.addTipster("olga@example.com", "secret12", "olga")
        SharedPrefsAuthStore(context).setToken(server.tokenFor(id))
        val screen = launch("calnonia://userprofile")
        tap(screen, "Delete account")
        assertTrue(texts(screen).contains(context.getString(R.string.alert_bio_link)))
        assertNotNull(server.userState(id))
    }

    @Test
    fun verifyAsksTheServerToMailTheUser() {
        login("pia", "pia@example.com")
        val screen = launch("calnonia://userprofile")
        tap(screen, context.getString(R.string.account_verify))
        assertEquals(listOf("pia@example.com"), server.verificationMails())
    }

    @Test
    fun expiredNotificationsAreNotMarkedRead() {
        val id = login("quim")
        val current = server.addNotification(id, "New tip")
        val expired = server.addNotification(id, "Old offer")
        server.expireNotification(id, expired)
        launch("calnonia://notification_center")
        launch("calnonia://notification_center")
        val read = server.notificationsOf(id).associate { it.get("id").asString to it.get("read").asBoolean }
        assertEquals(mapOf(current to true, expired to false), read)
    }
}
