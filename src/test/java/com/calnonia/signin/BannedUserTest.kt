/*
 * Runs a banned account's log-in through the welcome and log-in screens against the stub API. It
 * checks that the banned dialog fragment appears over the log-in fragment, shows the suspension
 * text, and that its support button starts a send-mail intent with a single recipient.
 */
package com.calnonia.signin

import android.content.Intent
import com.calnonia.R
import com.calnonia.StartCommand
import com.calnonia.StartCommand.Companion.waitFor
import com.calnonia.presentation.banned_user.BannedUserFragment
import com.calnonia.presentation.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A banned account's log-in shows the banned dialog, whose button writes to support. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BannedUserTest : SignInTestBase() {

    @Test
    fun bannedLoginShowsTheDialogAndItsButtonMailsSupport() {
        server.banUser(server.addUser("bad@example.com", "secret12", "bad"))
        val login = loginScreen()
        submitLogin(login, "bad@example.com", "secret12")
        // The dialog is found by the "dialog" tag in the log-in fragment's parent manager, and
        // waitFor retries until the cast yields a BannedUserFragment.
        val dialog = waitFor("the banned dialog") { fragmentOf<LoginFragment>(login).parentFragmentManager.findFragmentByTag("dialog") as? BannedUserFragment }
        val root = dialog.requireDialog().window!!.decorView
        waitFor("the suspension said") { app.getString(R.string.account_suspended_description) in StartCommand.visibleTexts(root) }
        clickText(root, app.getString(R.string.contact_support))
        val mail = waitFor("the mail") { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("hello@sample-app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }
}
