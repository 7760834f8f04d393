/*
 * Chat-room profile screen that acts as the view for ChatRoomProfileRalrivioPresenter. initViews
 * attaches the fragment to the presenter. loadData reads the space id from the host activity's
 * intent, starts the load, and registers this fragment for the activation and deactivation sheet
 * results. Clicks only forward to the presenter, which answers through the view interface; most of
 * those callbacks delegate to the screen-state methods in this class. Sheet results arrive in
 * onFragmentResult as enum ordinals and become presenter calls.
 */
package com.calnonia.presentation.chat_room.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.appcompat.widget.Toolbar
import app.tip.status.getResourceColor
import com.calnonia.R
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.chat_room.activation.showActivationSheet
import com.calnonia.presentation.chat_room.banned.openProfileBanned
import com.calnonia.presentation.chat_room.deactivation.showDeactivationSheet
import com.calnonia.presentation.chat_room.moderators.openAddModerator
import com.calnonia.presentation.chat_room.rules.edit.openChatRoomEditRules
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ScreenDetailBinding
import extensions.loadImageWithDefaults
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import javax.inject.Inject
import app.audio2.logVerbose
import com.calnonia.presentation.chat_room.deactivation.DeactivationMode
import snackbar.SnackbarCenter
import app.snackbar.SnackbarType
import model.spaces.SpaceVisibility
import app.audio3.SpannableUtils

@AndroidEntryPoint
class ChatRoomProfileRalrivioFragment : Hilt_ChatRoomProfileRalrivioFragment<ScreenDetailBinding>(), ChatRoomProfileRalrivioPresenter.ChatRoomProfileView, FragmentResultListener {

/**
 * Injected, and overrides the navigator property declared by the base class.
 */
@Inject
override lateinit var navigator: AppNavigator

@Inject
lateinit var snackbarCenter: SnackbarCenter

/**
 * viewModels() scopes the presenter to this fragment, so it outlives view recreation.
 */
val viewModel: ChatRoomProfileRalrivioPresenter 
by viewModels()

override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
): ScreenDetailBinding = ScreenDetailBinding.inflate(inflater, container, false)

override fun initViews() {

    // Attached with the view's lifecycle rather than the fragment's, so callbacks follow the view,
    // which is recreated.
    viewModel.attachView(this, viewLifecycleOwner.lifecycle)
}

override fun clearViewRefs() {
}

override fun loadData() {
initToolbar(binding.toolbar, "", hasBackAction = true, showLogo = false)
// With no id in the intent, no profile load is started and nothing reports it.
val spaceId = activity?.intent?.extras?.getString("arg.spaceId.id")
spaceId?.let {
    viewModel.loadProfile(it)
}

// A result only reaches this fragment if the sheet posts it to this same manager under these exact
// keys; the viewLifecycleOwner drops the listeners when the view goes away.
parentFragmentManager.setFragmentResultListener("ACTIVATION_ROOM_REQUEST_CODE", viewLifecycleOwner, this)
parentFragmentManager.setFragmentResultListener("DEACTIVATION_ROOM_REQUEST_CODE", viewLifecycleOwner, this)

}

override fun bindObservers() {
}

override fun setupAdapters() {

    // Each click only tells the presenter; any navigation comes back through the open/navigate
    // callbacks below.
    binding.titleText.setDebouncedClickListener {
        viewModel.onInviteClicked()
    }

    binding.labelThree.setDebouncedClickListener {
        viewModel.setChatRoomInactive()
    }

    binding.labelTwo.setDebouncedClickListener {
        viewModel.toggleChatRoomActive()
    }

    binding.contentLayout.setDebouncedClickListener {
        viewModel.onReportClicked()
    }

    binding.badgeLayout.setDebouncedClickListener {
        viewModel.onOpenSettingsClicked()
    }
}

override fun onResume() {
    super.onResume()

    // Runs on every resume, so coming back from a pushed screen triggers it again.
    this.viewModel.onViewLoaded()

    logVerbose("Pusher", "*********************")
    logVerbose("Pusher", "ChatRoomProfileUserFragment onResume")
    logVerbose("Pusher", "*********************")
}

override fun onStop() {
    super.onStop()

    logVerbose("Pusher", "*********************")
    logVerbose("Pusher", "ChatRoomProfileUserFragment onStop")
    logVerbose("Pusher", "*********************")
}

override fun setDisplayName(name: String) {
    binding.statusText.text = name
}

override fun setModeratorCount(moderatorCount: Int) {
    // The count is formatted as text, e.g. 3 becomes "3" inside label_moderators.
    binding.labelOne.text = getString(R.string.label_moderators, moderatorCount.toString())
}

override fun setFollowerCount(followerCount: Int) {
    val value = getString(R.string.label_members, followerCount.toString())
    binding.badgeText.text = value
}

override fun showRules(rules: String) {
    binding.rules.makeVisible()
    binding.rules.text = rules
}

override fun showSnackbar(imageUrl: String?) {
    // Loads the room icon, circle-cropped; showSpaceIcon routes here.
    binding.iconImage.loadImageWithDefaults(imageUrl, circleCrop = true)
}

override fun showPrivacyNote() {
    val boldText = getString(R.string.chat_room_profile_ralrivio_privacy_note_primary)
    val accentText = getString(R.string.chat_room_profile_ralrivio_privacy_note_premium)
    val accentColor = getResourceColor(R.color.independence, requireContext())
    // showBannedMessage writes the same valueTwo view, so whichever of the two runs last sets the
    // text.
    binding.valueTwo.text = SpannableUtils.styleText(boldText, accentText, accentColor)    
}

override fun showBannedMessage() {
    val boldText = getString(R.string.room_banned_profile_user_text)
    val accentText = getString(R.string.room_banned_prof_user_settings)
    val accentColor = getResourceColor(R.color.independence, requireContext())
    binding.valueTwo.text = SpannableUtils.styleText(boldText, accentText, accentColor)
}

override fun showConfirmation() {
    snackbarCenter.show(
        view,
        R.string.room_options_add_moderator_text,
        SnackbarType.CONFIRMATION
    )
}

override fun showDeactivatedText() {
    // The button names the opposite action: an inactive room offers "reactivate".
    binding.labelTwo.text = getString(R.string.chat_room_reactivate)
    val boldText = getString(R.string.chat_room_profile_user_deactivation_note_primary)
    val accentText = getString(R.string.chat_room_profile_user_deactivation_note_accent)
    val accentColor = getResourceColor(R.color.independence, requireContext())
    binding.valueOne.text = SpannableUtils.styleText(boldText, accentText, accentColor)
}

override fun showActivationRules() {
    // Shares labelTwo and valueOne with showDeactivatedText; each call replaces the other's text.
    binding.labelTwo.text = getString(R.string.chat_room_deactivate)
    val boldText = getString(R.string.chat_room_profile_user_activation_note_primary)
    val accentText = getString(R.string.chat_room_profile_user_activation_note_accent)
    val accentColor = getResourceColor(R.color.independence, requireContext())
    binding.valueOne.text = SpannableUtils.styleText(boldText, accentText, accentColor)
}

override fun navigateToBannedRoom(roomId: String) {
    navigator.openProfileBanned(requireContext(), roomId)
}

override fun showError(error: Throwable) {
    manageGenericError(error)
}

override fun navigateToModerators(roomId: String) {
    navigator.openAddModerator(requireContext(), roomId)
}

override fun navigateToRules(roomId: String) {
    navigator.openChatRoomEditRules(requireContext(), roomId)
}

override fun navigateToActivation(roomId: String, isPublic: Boolean) {
    // Only isPublic reaches the sheet; its choice comes back under "ACTIVATION_ROOM_REQUEST_CODE".
    navigator.showActivationSheet(this, isPublic)
}

override fun showSecondConfirmation() {
    snackbarCenter.show(
        view,
        R.string.room_options_second_confirmation_text,
        SnackbarType.CONFIRMATION
    )
}

override fun navigateToDeactivation(roomId: String) {
    // The choice comes back under "DEACTIVATION_ROOM_REQUEST_CODE".
    navigator.showDeactivationSheet(this)
}

override fun showRulesSection() {
    binding.rules.makeGone()
}

override fun onFragmentResult(requestKey: String, result: Bundle) {
    // The sheets send positions, not names, so each enum's entries order must match what its sheet
    // encoded; a missing option reads as 0 and picks entries[0].
    when (requestKey) {
        "ACTIVATION_ROOM_REQUEST_CODE" -> {
            val forActivation =
                result.getBoolean("arg.for_activation", false)
            val optionIndex =
                result.getInt("arg.active_room.option_selected", 0)
            when (SpaceVisibility.entries[optionIndex]) {
                // An UNDEFINED choice changes nothing.
                SpaceVisibility.UNDEFINED -> {
                }
                SpaceVisibility.PUBLIC -> viewModel.setChatRoomPublic(forActivation)
                SpaceVisibility.PREMIUM -> viewModel.setChatRoomPremium(forActivation)
            }
        }
        "DEACTIVATION_ROOM_REQUEST_CODE" -> {
            val optionIndex =
                result.getInt("arg.active_room.option_selected", 0)
            when (DeactivationMode.entries[optionIndex]) {
                // UNDEFINED does nothing; only DEACTIVATION asks the presenter to deactivate.
                DeactivationMode.UNDEFINED -> {
                }
                DeactivationMode.DEACTIVATION -> viewModel.requestDeactivateChatRoom()
            }
        }
    }
}

/**
 * The toolbar with a back arrow when hasBackAction is set; the title stays as given.
 */
@JvmName("initToolbarWithBack")
private fun initToolbar(toolbar: Toolbar, title: String?, hasBackAction: Boolean, showLogo: Boolean) =
    initToolbar(toolbar = toolbar, title = title, showNavIcon = hasBackAction)

// The presenter's calls, each drawn with the screen's own states above.
override fun setSpaceName(name: String) = setDisplayName(name)

override fun showSpaceIcon(imageUrl: String) = showSnackbar(imageUrl)

/**
 * The public mode is drawn with the banned-message note in valueTwo.
 */
override fun showPublicAccessMode() = showBannedMessage()

/**
 * The premium mode is drawn with the privacy note, in the same view.
 */
override fun showPremiumAccessMode() = showPrivacyNote()

override fun onAccessModeChanged() = showConfirmation()

override fun showChatRoomActive() = showActivationRules()

override fun showChatRoomInactive() = showDeactivatedText()

override fun confirmDeactivate(spaceId: String) = navigateToDeactivation(spaceId)

override fun setChatRoomActive(spaceId: String, active: Boolean) {
    // true opens the activation sheet as public and false opens the deactivation sheet; either way
    // the choice returns through onFragmentResult.
    if (active) navigateToActivation(spaceId, isPublic = true) else navigateToDeactivation(spaceId)
}

override fun showChatRules(rules: String) = showRules(rules)

override fun hideChatRules() = showRulesSection()

override fun openReport(spaceId: String) = navigateToBannedRoom(spaceId)

override fun openInvite(spaceId: String) = navigateToModerators(spaceId)

override fun openSettings(spaceId: String) = navigateToRules(spaceId)

/**
 * Draws the same inactive state as showChatRoomInactive.
 */
override fun onChatRoomDeactivated() = showDeactivatedText()

override fun showModeratorsCount(count: Int) = setModeratorCount(count)

/**
 * The banned count is shown in badgeText through the label_members string.
 */
override fun showBannedMembersCount(count: Int) = setFollowerCount(count)

}
