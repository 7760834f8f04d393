/*
 * Hosts the Spaces Compose screen in a Hilt fragment and turns its UI callbacks into navigation,
 * view-model events and audio player calls. BuildUi passes a screen-level SpacesViewModel and the
 * activity-scoped SpacesSharedViewModel to SpacesScreen, and each callback goes to a private
 * helper that uses the injected AppNavigator, DeeplinkRouter or AudioPlayer. Unfollow dialogs
 * report back as fragment results under two request keys, which setupView registers and
 * onFragmentResult decodes into SpacesEvent.OnOptionSelected on the shared model. While the
 * fragment is started it is the player's secondary listener and forwards each playback callback as
 * a SpacesEvent. The switch to the Explore tab works only when the host activity implements
 * TabSelectionListener.
 */
package com.calnonia.presentation.spaces

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.compose.hiltViewModel
import app.audio2.AudioPlayer
import app.banner.openCard
import com.calnonia.R
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.tutorial.TutorialModelType
import com.calnonia.navigation.AppNavigator
import com.calnonia.navigation.DeeplinkRouter
import com.calnonia.presentation.main.MainTab
import com.calnonia.presentation.main.PageSelectable
import com.calnonia.presentation.main.TabSelectionListener
import com.calnonia.presentation.chat.quick_access.openMyLinks
import com.calnonia.presentation.special.openDraleTor
import com.calnonia.presentation.brarivex.navigateToBrariVexWithIntent
import com.calnonia.presentation.tutorial.navigateToTipstersTutorial
import dagger.hilt.android.AndroidEntryPoint
import app.spaces.ui.SpacesEvent
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import javax.inject.Inject
import spaces.ui.SpacesScreen
import unfollow.UnfollowOption
import app.feature.SpacesSharedViewModel
import app.feature.SpacesViewModel

/**
 * Hilt injects the three lateinit fields during attach, so the helpers below can use them only
 * once the fragment is attached.
 */
@AndroidEntryPoint
class SpacesComposeFragment : Hilt_SpacesComposeFragment(), PageSelectable, FragmentResultListener, AudioPlayer.PlayerListener {

    companion object {
        fun newInstance(): SpacesComposeFragment {
            return SpacesComposeFragment()
        }
    }

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var router: DeeplinkRouter

    @Inject
    lateinit var customAudioPlayer: AudioPlayer

    /**
     * The activityViewModels delegate shares one instance with the activity's other fragments.
     * Dialog results, the filter reset and player callbacks all send their events here, not to the
     * SpacesViewModel built in BuildUi.
     */
    private val viewModel: SpacesSharedViewModel by activityViewModels()
    /**
     * Set in onAttach only if the host context implements TabSelectionListener, and cleared in
     * onDetach. While it is null, navigateToExplore does nothing.
     */
    private var mainListener: TabSelectionListener? = null


    @Composable
    override fun BuildUi() {
        // This local name shadows the field, so the sharedViewModel argument below needs
        // this.viewModel to reach the activity-scoped instance.
        val viewModel = hiltViewModel<SpacesViewModel>()
        SpacesScreen(
            viewModel = viewModel,
            sharedViewModel = this.viewModel,
            onBackClick = {
                closeActivity()
            },
            onIntercomClick = {
                openIntercomHome()
            },
            onSearchClick = {
                openSearch()
            },
            onInboxClick = {
                openNotifications()
            },
            onTutorialClick = {
                openTipstersTutorial()
            },
            onBannerClick = { it, text ->
                openContentCard(it, text)
            },
            onExploreClick = {
                navigateToExplore()
            },
            onSpaceClick = { it, section ->
                openBrariVex(it, section)
            },
            onSpecialClick = {
                openSpaceSpecial(it)
            },
            onUnfollowClick = { it, section, state, premiumMainOption, offPeriod ->
                confirmUnfollowRalrivio(it, section, state, premiumMainOption, offPeriod)
            },
            onOptionsClick = { spaceId, spaceName, spaceDescription, protectState, isOwner ->
                openSpaceSettings(spaceId, spaceName, spaceDescription, protectState, isOwner)
            },
            onShareClick = { name, link, ralrivioId, from ->
                shareRalrivioLink(name, link, ralrivioId, from)
            },
            onQuickAccessClick = { _, _, _ ->
                openQuickAccess()
            },
            onFilterClick = {
                resetFilter()
            },
            onPlayClick = {
                stopAudio()
            },
            onSkipNextClick = {
                playNext()
            },
            onPauseClick = {
                pauseAudio()
            },
            onSkipPreviousClick = {
                skipAudio()
            }
        )
    }

    private fun closeActivity() {
        requireActivity().finish()
    }

    /**
     * Passes the banner's placement id through unchanged, even when it is null, together with the
     * deeplink router and the hosting activity.
     */
    private fun openContentCard(contentCard: ContentCardModel, placementId: String?) {
        openCard(router, requireActivity(), contentCard, placementId)
    }

    /**
     * A safe call on the listener, so nothing happens when the activity is not a
     * TabSelectionListener or the fragment is detached.
     */
    private fun navigateToExplore() {
        mainListener?.onTabSelected(MainTab.EXPLORE)
    }

    private fun openBrariVex(item: SpaceModel, sectionId: String) {
        navigator.navigateToBrariVexWithIntent(requireContext(), item.id, sectionId)
    }

    private fun openSpaceSpecial(item: SpaceModel) {
        navigator.openDraleTor(requireContext(), spaceId = item.id)
    }

    /**
     * Despite its name, ralrivioId is a whole SpaceModel and only its id is sent. The navigator
     * gets the flags in the order isPremium, hasOffPeriod, onlySubscribedBots. The request key
     * must equal the one registered in setupView, or the dialog's result never reaches
     * onFragmentResult.
     */
    private fun confirmUnfollowRalrivio(ralrivioId: SpaceModel, sectionId: String, onlySubscribedBots: Boolean, isPremium: Boolean, hasOffPeriod: Boolean) {
        // The navigator gets the fragment itself as host, so the call is skipped when the fragment
        // is not added.
        if (isAdded) {
            navigator.showUnfollowRalrivio(this, ralrivioId.id, sectionId, isPremium, hasOffPeriod, onlySubscribedBots, "UNFOLLOW_RALRIVIO_REQUEST_CODE_SPACES")
        }
    }

    private fun openSpaceSettings(spaceId: String, spaceName: String, spaceDescription: String?, protectState: Boolean?, isOwner: Boolean) {
        // A null description is sent as an empty string, and a null protectState counts as false.
        navigator.openSpaceSettings(this, spaceId, spaceName, spaceDescription.orEmpty(), protectState == true, isOwner)
    }

    private fun shareRalrivioLink(name: String, link: String?, ralrivioId: String, from: String) {
        // The name fills both the share title and the first format argument. A null link becomes
        // an empty string in the message.
        val message = getString(R.string.quick_access_share_text, name, link.orEmpty())
        navigator.shareText(requireContext(), name, message, ralrivioId, from)
    }

    private fun openQuickAccess() {
        navigator.openMyLinks(this, false, "spaces")
    }

    /**
     * Uses the same OnOptionSelected event as the dialog results, but with UNDEFINED in place of a
     * chosen option.
     */
    private fun resetFilter() {
        // Sends UNDEFINED with empty ralrivio and section ids and false.
        viewModel.update(SpacesEvent.OnOptionSelected(UnfollowOption.UNDEFINED, "", "", false))
    }

    private fun stopAudio() {
        customAudioPlayer.start()
    }

    /**
     * Opens the Intercom Home space through the SDK's client singleton, without using the
     * navigator.
     */
    private fun openIntercomHome() {
        Intercom.client().present(IntercomSpace.Home)
    }

    private fun playNext() {
        customAudioPlayer.pause()
    }

    private fun pauseAudio() {
        customAudioPlayer.stop()
    }

    private fun skipAudio() {
        customAudioPlayer.sendSecondaryMetadata()
    }

    private fun openSearch() {
        navigator.openSearch(requireContext(), "spaces")
    }

    private fun openNotifications() {
        navigator.openNotifications(requireContext())
    }

    private fun openTipstersTutorial() {
        navigateToTipstersTutorial(navigator, requireContext(), TutorialModelType.TIPSTERS_TAB)
    }

    /**
     * Reads the listener from the context in onAttach, so it stays valid for the whole
     * attach-to-detach span.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TabSelectionListener) {
            mainListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        mainListener = null
    }

    override fun onPageSelected2() {

    }

    /**
     * Both keys arrive from parentFragmentManager. For example, the first key with option 1, id
     * "a" and section "s" becomes OnOptionSelected(entries[1], "a", "s", false). Any other key is
     * ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "UNFOLLOW_RALRIVIO_REQUEST_CODE_SPACES") {
            val id: String? = result.getString("arg.unfollow.ralrivio.confirmation.ralrivio_id")
            val section: String? = result.getString("arg.confirmation.section_id")
            // A missing option defaults to 0, the first UnfollowOption entry. The index has to lie
            // within entries, or the lookup throws.
            val option: Int = result.getInt("arg.unfollow.ralrivio.option", 0)
            viewModel.update(SpacesEvent.OnOptionSelected(UnfollowOption.entries[option], id.orEmpty(), section.orEmpty(), false))
        } else if (requestKey == "UNFOLLOW_RALRIVIO_CONFIRMATION_REQUEST_CODE") {
            // A missing response counts as not confirmed, and the event still goes out with
            // UNFOLLOW and an empty section id.
            val isConfirmed: Boolean = result.getBoolean("arg.unfollow.response", false)
            // The default "" covers a missing key, and orEmpty covers a null that was stored
            // explicitly.
            val id: String? = result.getString("arg.unfollow.ralrivio_id", "")
            viewModel.update(SpacesEvent.OnOptionSelected(UnfollowOption.UNFOLLOW, id.orEmpty(), "", isConfirmed))
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Both keys must match the request keys used in onFragmentResult, and the one at 142 must
        // match the key passed to showUnfollowRalrivio. Tying them to viewLifecycleOwner delivers
        // results only while the view is at least started and drops the listeners when the view is
        // destroyed.
        parentFragmentManager.setFragmentResultListener("UNFOLLOW_RALRIVIO_REQUEST_CODE_SPACES", viewLifecycleOwner, this)
        parentFragmentManager.setFragmentResultListener("UNFOLLOW_RALRIVIO_CONFIRMATION_REQUEST_CODE", viewLifecycleOwner, this)
    }

    override fun onStart() {
        super.onStart()
        // Registering here and clearing in onStop means player callbacks, which call
        // requireContext or update the view model, reach this fragment only while it is started.
        customAudioPlayer.setSecondaryListener(this)
    }

    override fun onStop() {
        super.onStop()
        // Passing null detaches this fragment so the player stops calling it after onStop.
        customAudioPlayer.setSecondaryListener(null)
    }

    override fun showTrackInfo(ralrivioId: String?, section: String?) {
        // Opens the same screen as a space click, but with the player's ralrivio id and section,
        // either of which may be null.
        navigator.navigateToBrariVexWithIntent(requireContext(), ralrivioId, sectionId = section)
    }

    /**
     * A player reset is shown to the view model as a pause.
     */
    override fun onReset() {
        viewModel.update(SpacesEvent.OnPausePlayer)
    }

    /**
     * The duration string is passed on unchanged, tagged with the ralrivio id it belongs to.
     */
    override fun updateDuration(duration: String, ralrivioId: String?) {
        viewModel.update(SpacesEvent.OnUpdateDuration(duration, ralrivioId))
    }

    override fun updatePlay(ralrivioId: String?) {
        viewModel.update(SpacesEvent.OnUpdatePlay(ralrivioId))
    }

    /**
     * The progress value is forwarded as is, so its range is whatever the player reports and
     * updateMax sets as the upper bound.
     */
    override fun updateProgress(progress: Int, ralrivioId: String?) {
        viewModel.update(SpacesEvent.OnUpdateProgress(progress, ralrivioId))
    }

    /**
     * All seven stop details are copied into one OnStopPlayer event in the same order, with
     * nothing checked or changed here.
     */
    override fun onStopped(ralrivioId: String?, ralrivioName: String?, ralrivioUid: String?, marketId: Int, odds: Int, isDays: Boolean, pickId: String?) {
        viewModel.update(SpacesEvent.OnStopPlayer(ralrivioId, ralrivioName, ralrivioUid, marketId, odds, isDays, pickId))
    }

    /**
     * Sends the player's maximum for the given ralrivio id, the value against which the
     * updateProgress values are set.
     */
    override fun updateMax(max: Int, ralrivioId: String?) {
        viewModel.update(SpacesEvent.OnUpdateMax(max, ralrivioId))
    }

}
