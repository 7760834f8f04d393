/*
 * Uses SettingsTestBase's helpers to log in, open the account screen by deeplink, type and tap on
 * it, then reads back the stub's user record. Covers a saved rename, a rename the server refuses
 * because another user holds the name, and account deletion confirmed in a dialog.
 */
package com.calnonia.settings

import com.calnonia.R
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.settings.account.AccountScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The account screen that the "userprofile" deeplink opens over settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountScreenTest : SettingsTestBase() {

    @Test
    fun savingANewUsernameStoresItOnTheServer() {
        val id = login("dani", "dani@example.com")
        val screen = launch("calnonia://userprofile")
        assertTrue(screen is AccountScreenActivity)
        type(screen, "dani", "daniel")
        tap(screen, "Save")
        waitFor("the new name on the server") { server.userState(id).get("username").asString == "daniel" }
    }

    @Test
    fun aTakenUsernameShowsTheServersRefusal() {
        // The other user must exist first, so that the name is already taken.
        server.addUser("eva@example.com", "secret12", "eva")
        val id = login("elena")
        val screen = launch("calnonia://userprofile")
        type(screen, "elena", "eva")
        tap(screen, "Save")
        waitFor("the refusal") { context.getString(R.string.error_user_username_already_exist_message) in texts(screen) }
        // The stored name stays the old one after the refusal.
        assertEquals("elena", server.userState(id).get("username").asString)
    }

    @Test
    fun deletingTheAccountRemovesItOnTheServer() {
        val id = login("fran")
        val screen = launch("calnonia://userprofile")
        tap(screen, "Delete account")
        // The second tap hits the dialog's OK, found through the app's own string.
        tap(screen, context.getString(R.string.dialog_ok))
        // Deletion shows as the stub returning null for the id.
        waitFor("the account deleted") { server.userState(id) == null }
    }
}
