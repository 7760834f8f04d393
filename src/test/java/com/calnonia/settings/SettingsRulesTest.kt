/*
 * Checks three rules against the stub server. A tipster who asks to delete its account gets an
 * alert and keeps the account. Verify asks the server to mail the user. Opening the notification
 * center marks the current notification read but leaves an expired one unread.
 */
package com.calnonia.settings

import auth.SharedPrefsAuthStore
import com.calnonia.R
import com.calnonia.StartCommand.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Rules of the account screen and the notification center. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsRulesTest : SettingsTestBase() {

    @Test
    @Config(qualifiers = "w360dp-h1000dp") // the account column gives its last, weighted row the height its other rows leave
    fun aTipsterIsToldTheAccountCantBeDeletedHere() {
        // The tipster's token is stored directly instead of going through login, so the session
        // belongs to a tipster account.
        val id = server.addTipster("olga@example.com", "secret12", "olga")
        SharedPrefsAuthStore(context).setToken(server.tokenFor(id))
        val screen = launch("calnonia://userprofile")
        tap(screen, "Delete account")
        waitFor("the tipster's alert") { context.getString(R.string.alert_bio_link) in texts(screen) }
        // The account must still be on the stub after the alert.
        assertNotNull(server.userState(id))
    }

    @Test
    fun verifyAsksTheServerToMailTheUser() {
        login("pia", "pia@example.com")
        val screen = launch("calnonia://userprofile")
        tap(screen, context.getString(R.string.account_verify))
        // Equality with a one-item list also proves that exactly one mail was asked for.
        waitFor("the verification mail") { server.verificationMails() == listOf("pia@example.com") }
    }

    @Test
    fun expiredNotificationsAreNotMarkedRead() {
        val id = login("quim")
        val current = server.addNotification(id, "New tip")
        val expired = server.addNotification(id, "Old offer")
        server.expireNotification(id, expired)
        // Launched twice, as the notification center test does: the first opening fetches the
        // server's list into the local store, and the second shows it.
        launch("calnonia://notification_center")
        launch("calnonia://notification_center")
        // Waits only on the current notification, since the expired one stays false; the map check
        // below runs once the current one is read.
        waitFor("the current one read") { server.notificationsOf(id).single { it.get("id").asString == current }.get("read").asBoolean }
        val read = server.notificationsOf(id).associate { it.get("id").asString to it.get("read").asBoolean }
        // Only current→true with expired→false passes; marking both read, or neither, fails.
        assertEquals(mapOf(current to true, expired to false), read)
    }
}
