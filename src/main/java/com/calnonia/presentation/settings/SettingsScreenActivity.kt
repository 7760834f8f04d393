/*
 * Hosts the settings Compose graph and turns each action from that graph into a navigator, mail,
 * Intercom or finish call. createIntent writes a boolean extra that Content reads back as
 * showColorOddFormat. The top-level helpers take the activity so they can reach its context and
 * its injected navigator. Slide animations are set on entry in setupScreen and on exit in finish.
 */
package com.calnonia.presentation.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.view.WindowCompat
import com.calnonia.R
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.settings.tickets.openTicketsAvailable
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import javax.inject.Inject

class SettingsScreenActivity : HiltSettingsScreenActivity() {

    companion object {

        /**
         * Reorder-to-front brings an existing instance of this activity forward instead of
         * stacking a second one; the extra key must match the one read in Content.
         */
        fun createIntent(context: Context, toOddsFormat: Boolean = false): Intent =
            Intent(context, SettingsScreenActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                putExtra("arg.to_odd_format", toOddsFormat)
            }
    }

    /**
     * Field-injected, so it is only usable after injection has run; each navigator-based helper
     * below reaches it through the activity.
     */
    @Inject lateinit var navigator: AppNavigator

    override fun setupScreen(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.lt_slide_from_bottom, R.anim.lt_slide_to_top)
    }

    @Composable
    override fun Content() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // A missing intent or extras, or a launch not built by createIntent, falls back to false.
        val showColorOddFormat =
            intent?.extras?.getBoolean("arg.to_odd_format") ?: false

        SettingsGraph(
            showColorOddFormat = showColorOddFormat,
            onOpenTickets = {
                openTicketsScreen(this)
            },
            onOpenIntercomHome = ::showIntercomHome,
            onOpenUrl = { openExternalPage(this, it) },
            onOpenIntercomHelpCenter = ::showIntercomHelpCenter,
            onOpenSupport = { openSupportFragment(this) },
            onOpenMail = { sendSupportEmail(this, it) },
            onOpenEditBio = { openLink(this, it) },
            onClose = { closeScreen(this) },
            onLogout = { logoutAndClose(this) },
            onOpenUrlExternal = { openExternalLink(this, it) }
        )
    }

    /**
     * The exit animation is set after super.finish, so it applies to every close, including those
     * from closeScreen and logoutAndClose.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.lt_slide_to_top, R.anim.lt_slide_to_bottom)
    }

}

private fun openTicketsScreen(activity: SettingsScreenActivity) {
    activity.navigator.openTicketsAvailable(activity, "settings")
}


/**
 * ACTION_SENDTO with a bare mailto: URI limits handlers to mail apps; the recipient goes in
 * EXTRA_EMAIL as a one-element array, and the subject also serves as the chooser title.
 */
private fun sendSupportEmail(activity: SettingsScreenActivity, email: String) {
    val subject = activity.getString(R.string.settings_support_email_subject)
    val intent = Intent(Intent.ACTION_SENDTO)
        .apply {
            this.data = Uri.parse("mailto:")
            this.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            this.putExtra(Intent.EXTRA_SUBJECT, subject)
        }
    activity.startActivity(Intent.createChooser(intent, subject))
}

private fun openLink(activity: SettingsScreenActivity, url: String) {
    activity.navigator.openEditBio(activity, url)
}


private fun closeScreen(activity: SettingsScreenActivity) {
    activity.finish()
}

/**
 * Onboarding is started before finish, so another screen remains once this one closes.
 */
private fun logoutAndClose(
    activity: SettingsScreenActivity,
) {
    activity.navigator.openOnboarding(activity)
    activity.finish()
}

private fun openExternalLink(activity: SettingsScreenActivity, url: String) {
    activity.navigator.openUrl(activity, url)
}

private fun showIntercomHome() {
    Intercom.client().present(space = IntercomSpace.Home)
}

/**
 * Makes the same navigator call as openExternalLink; Content wires the two to separate callbacks.
 */
private fun openExternalPage(activity: SettingsScreenActivity, url: String) {
    activity.navigator.openUrl(activity, url)
}

private fun showIntercomHelpCenter() {
    Intercom.client().present(space = IntercomSpace.HelpCenter)
}

private fun openSupportFragment(activity: SettingsScreenActivity) {
    activity.navigator.showLegalTerms(activity.supportFragmentManager)
}
