/*
 * Runs the settings screen as the view of a SettingsViewModel. The fragment attaches itself to the
 * view model when its views are created, sets click listeners on the binding's rows and buttons,
 * and asks for fresh screen data on every resume. Taps either go straight to the AppNavigator or
 * Intercom, or go to view-model methods. The view model drives the screen through the SettingsView
 * methods here, which fill in user data, reveal coupon or tipster views, open links and email, and
 * toggle loading and notification-alert visibility.
 */
package com.calnonia.presentation.settings

import app.info.AppInfo
import app.ui.binding.PlayerControlsBinding
import dialogs.AccountStore
import app.extensions.loadImageTransformed
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.extensions.setVisibleIf

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels

import com.calnonia.R
import com.calnonia.model.user.User
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.base.BaseFragment
import com.calnonia.presentation.tipsters.new_detail.earn_followers.openGallaFen
import com.calnonia.presentation.settings.tickets.openTicketsAvailable

import dagger.hilt.android.AndroidEntryPoint

import feature.flag.FeatureFlagSystem

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace

import javax.inject.Inject

/**
 * Implements SettingsViewModel.SettingsView so the view model can call back into it; the Hilt_
 * base supplies injection and the lifecycle hooks overridden below.
 */
@AndroidEntryPoint
class SettingsFragment:
    Hilt_SettingsFragment<PlayerControlsBinding>(),
    SettingsViewModel.SettingsView {

    companion object

    @Inject
    override lateinit var navigator: AppNavigator

    @Inject
    lateinit var systemData: AppInfo

    @Inject
    lateinit var analyticsTracker: FeatureFlagSystem

    /**
     * viewModels() scopes this to the fragment, so it outlives view recreation but not the
     * fragment itself.
     */
    private val viewModel: SettingsViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, arguments: Bundle?): PlayerControlsBinding {
        // false keeps the inflated root detached from parent at this point.
        return PlayerControlsBinding.inflate(inflater, parent, false)
    }

    override fun initViews() {
        // Uses the view lifecycle, which ends each time the view is destroyed even while the
        // fragment and view model live on.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun bindObservers() {

        initToolbar(
            binding.toolbar,
            getString(R.string.title_settings),
            showTitle = true,
        )

        with(binding) {

            // This caption also takes the long press set in setupAdapters.
            captionText.text = systemData.versionName

            durationText.setText(R.string.title_settings_playlists)

            thumbnail.setImageResource(R.drawable.capsule_2)
        }

    }

    override fun setupAdapters() {
        with(binding) {

            // Each row routes either to a navigator call or to a view-model method; nothing here
            // changes views directly.
            setDebouncedClickListener(infoCard) {
                openShare()
            }

            setDebouncedClickListener(promote) {
                onPromoteClicked()
            }

            setDebouncedClickListener(stats) {
                onStatsClicked()
            }

            setDebouncedClickListener(rowTwo) {
                openHelpChat()
            }

            setDebouncedClickListener(footerLayout) {
                onCouponClicked()
            }

            setDebouncedClickListener(bottomPanel) {
                openOddFormat()
            }

            setDebouncedClickListener(controlsRow) {
                openSupport()
            }

            setDebouncedClickListener(progressRow) {
                openHelpCenter()
            }

            setDebouncedClickListener(rightPanel) {
                onRefundsClicked()
            }

            setDebouncedClickListener(rowThree) {
                openFollowUp()
            }

            setDebouncedClickListener(leftPanel) {
                onLogoutClicked()
            }

            // A long-click listener must return a Boolean; showEasterEgg returns true to consume
            // the press.
            captionText.setOnLongClickListener {
                showEasterEgg()
            }

            setDebouncedClickListener(prevButton) {
                openInstagram()
            }

            setDebouncedClickListener(closeButton) {
                openYoutube()
            }

            setDebouncedClickListener(favoriteButton) {
                openTwitter()
            }

            setDebouncedClickListener(shuffleButton) {
                openTelegram()
            }

            setDebouncedClickListener(repeatButton) {
                openTwitch()
            }

        }
    }

    override fun loadData() = Unit

    override fun clearViewRefs() = Unit

    override fun showContactEmail(email: String) {

        val subject = getString(R.string.title_help_center)
        val address = email ?: getString(R.string.refunds_mail)

        // ACTION_SENDTO with a bare mailto: URI limits handlers to mail apps; recipient and
        // subject travel as extras, and the chooser reuses the subject as its title.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }

        requireContext().startActivity(Intent.createChooser(
            intent,
            subject
        ))

    }

    override fun setUserFlag(showNotifications: Boolean) {
        // parentFragmentManager throws once the fragment is no longer attached, so the dialog is
        // only shown while isAdded holds.
        if (isAdded) {
            navigator.showNotificationsForUser(parentFragmentManager)
        }
    }

    override fun showError(error: Throwable) {
        manageGenericError(error)
    }

    override fun showCouponCount(count: Int) {

        with(binding) {

            // The count is shown as plain text (3 becomes "3"), and the header only gets its click
            // listener once a count has arrived, not in setupAdapters.
            couponCard.makeVisible()

            titleText.text = count.toString()

            setDebouncedClickListener(headerLayout) {
                onCouponRedeem()
            }

        }

    }

    override fun showContent() {

        // For this screen, showing content means opening the available-tickets screen, tagged with
        // the source "settings".
        navigator.openTicketsAvailable(requireContext(), "settings")

    }

    override fun hideLoading() {
        // Loading is shown purely as the visibility of the nested controls binding's root;
        // showLoading reverses this.
        binding.controlsBinding.root.makeGone()
    }

    override fun showUserInfo(user: User) {

        with (binding) {

            headingText.text = user.username

            artistText.text = user.email

            iconImage.loadImageTransformed(user.avatarUrl, isImageLoadCircular = true)

        }

    }

    override fun showUser(user: User) {

        // For non-tipsters the ralrivio views are left as they were.
        if (!user.ralrivio) {
            return
        }

        // Each check gives a Boolean. The container shows when any of the three holds. promote
        // needs a share or premium URL, and stats needs the dashboard one. For example, a share
        // URL alone shows the container and promote and leaves stats as it was. promote and stats
        // are only ever made visible here, never hidden.
        val shareUrl = user.validShareUrl()
        val customUrl = user.validPremiumUrl()
        val analyticsUrl = user.validDashboardUrl()

        with(binding) {

            if (shareUrl || analyticsUrl || customUrl) {
                ralrivioContainer.makeVisible()
            } else {
                ralrivioContainer.makeGone()
            }

            if (shareUrl || customUrl) {
                promote.makeVisible()
            }

            if (analyticsUrl) {
                stats.makeVisible()
            }

        }
    }

    override fun showShareChannel(url: String?) {
        // A null URL reaches the navigator as an empty string.
        navigator.openGallaFen(parentFragmentManager, url ?: "")
    }

    override fun showLogoutComplete() {
        // Onboarding is opened before the host activity finishes, so it becomes the next screen
        // after logout.
        navigator.openOnboarding(context)
        requireActivity().finish()
    }

    override fun showDashboard(url: String) {

        url?.let { resourceUrl ->
            navigator.openUrl(requireContext(), resourceUrl)
        }

    }

    override fun showLoading() {
        binding.controlsBinding.root.makeVisible()
    }

    override fun setPremiumState(hasPremium: Boolean) {

        // Reads the system notification setting at call time. The alert shows only when
        // notifications are off and hasPremium is true. Off with premium shows it, while on with
        // premium or off without premium hides it.
        val notificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

        binding.notificationsAlert.setVisibleIf(!notificationsEnabled && hasPremium)

    }

    override fun onResume() {
        super.onResume()

        // Called on every resume, not just first creation, so data reloads whenever the screen
        // returns to the foreground.
        viewModel.loadScreenData()

        // getBoolean gives false for a missing key, so odds format opens only when the extra is
        // true. The extra stays on the activity's intent, so each later resume with that intent
        // opens it again.
        requireActivity().intent?.extras?.getBoolean("arg.to_odd_format")?.let { toOddFormat ->
            if (toOddFormat) {
                navigator.showOddsFormat(this@SettingsFragment)
            }
        }

    }

    private fun openFollowUp() {
        navigator.showLegalTerms(parentFragmentManager)
    }

    private fun onRefundsClicked() {
        viewModel.displayContactEmail()
    }

    private fun openShare() {
        navigator.openAccount(requireContext())
    }

    private fun openInstagram() {
        navigator.openUrl(requireContext(), "https://www.instagram.com/sampleapp/")
    }

    private fun openYoutube() {
        navigator.openUrl(requireContext(), "https://www.youtube.com/sampleapp")
    }

    private fun openTwitter() {
        navigator.openUrl(requireContext(), "https://twitter.com/sampleapp")
    }

    private fun openTelegram() {
        navigator.openUrl(requireContext(), "https://t.me/joinchat/INVITE_CODE_PLACEHOLDER")
    }

    private fun openTwitch() {
        navigator.openUrl(requireContext(), "https://www.twitch.tv/sampleapp")
    }

    private fun onStatsClicked() {
        viewModel.openDashboard()
    }

    private fun onCouponClicked() {
        viewModel.refreshUserFlag()
    }

    private fun openOddFormat() {
        navigator.showOddsFormat(this)
    }

    private fun openSupport() {
        navigator.openSupportChat(requireContext())
    }

    private fun openHelpCenter() {
        // Opens Intercom's help-center space directly, with no tracking call, unlike openHelpChat.
        Intercom.client().present(IntercomSpace.HelpCenter)
    }

    private fun openHelpChat() {
        // Records the tap through the view model before presenting Intercom's Home space.
        viewModel.trackHelpCenterClick()
        Intercom.client().present(IntercomSpace.Home)
    }

    private fun onLogoutClicked() {
        showLogoutDialog()
    }

    private fun logoutConfirmed() {
        viewModel.logout()
    }

    /**
     * Logout only proceeds through the dialog's positive action, which calls logoutConfirmed and
     * then viewModel.logout.
     */
    private fun showLogoutDialog() {
        AccountStore
            .showConfirmation(
                context = context,
                title = getString(R.string.title_logout),
                message = getString(R.string.message_logout),
                positiveAction = { logoutConfirmed() }
            )
    }

    private fun onCouponRedeem() {
        viewModel.refreshView()
    }

    private fun onPromoteClicked() {
        viewModel.shareChannel()
    }

    /**
     * Returning true consumes the long press, so it isn't treated as unhandled.
     */
    private fun showEasterEgg(): Boolean {

        Toast.makeText(requireContext(), "😼 \uD83E\uDD19 \uD83D\uDCAA", Toast.LENGTH_LONG).show()

        return true

    }


}
