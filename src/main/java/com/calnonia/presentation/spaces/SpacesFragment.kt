package com.calnonia.presentation.spaces

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.audio2.AudioPlayer
import app.audio2.AudioPlayer.PlayerListener
import app.audio2.logVerbose
import app.banner.BannerNavigator
import app.extensions.hideWithCircularReveal
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.extensions.setVisibleIf
import extensions.showWithCircularReveal
import app.snackbar.SnackbarView
import app.spaces.adapter.SpacesAdapter
import app.tip.status.getResourceColor
import app.ui.binding.CollapsingListBinding
import banner.BannerViewModel
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.calnonia.R
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.spaces.SpacesListElement
import com.calnonia.model.tutorial.TutorialModelType
import com.calnonia.navigation.AppNavigator
import com.calnonia.navigation.DeeplinkRouter
import com.calnonia.presentation.base.BaseFragment
import com.calnonia.presentation.chat.quick_access.openMyLinks
import com.calnonia.presentation.main.MainTab
import com.calnonia.presentation.main.PageSelectable
import com.calnonia.presentation.main.TabSelectionListener
import com.calnonia.presentation.special.openDraleTor
import com.calnonia.presentation.brarivex.navigateToBrariVexWithIntent
import com.calnonia.presentation.tutorial.navigateToTutorial
import com.calnonia.view.WrappedLinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import io.intercom.android.sdk.UnreadConversationCountListener
import javax.inject.Inject
import unfollow.UnfollowOption

@AndroidEntryPoint
class SpacesFragment : BaseFragment<CollapsingListBinding>(),
        SpacesPresenter.ChannelsView, PlayerListener, PageSelectable, FragmentResultListener {

    private val presenter: SpacesPresenter by viewModels()
    @Inject
    lateinit var router: DeeplinkRouter
    @Inject
    lateinit var snackbarView: SnackbarView
    private val bannerViewModel: BannerViewModel by activityViewModels()
    @Inject
    override lateinit var navigator: AppNavigator
    private lateinit var adapter: SpacesAdapter
    private var tabSelectionListener: TabSelectionListener? = null
    @Inject
    lateinit var customAudioPlayer: AudioPlayer

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): CollapsingListBinding {
        return CollapsingListBinding.inflate(inflater, container, false)
    }

    private var showFloatingRunnable: Runnable? = null
    private var hideFloatingRunnable: Runnable? = null
    private var isFloatingShown = true
    private var isTopBackgroundSet = false
    /**
     * Starts true so the first expanded offset applies toolbar_color; isTopBackgroundSet starts
     * false so the first collapse applies the dark colour.
     */
    private var isCollapsedBackgroundSet = true
    override fun onPageSelected2() {
        //not implemented
    }

    override fun loadData() {
        setHasOptionsMenu(true)
        presenter.onViewCreated()
        // Both request keys must match the strings tested in onFragmentResult, and the first must
        // match the one passed in showActionsDialog. Tying them to viewLifecycleOwner drops the
        // listeners when the view is destroyed.
        parentFragmentManager.setFragmentResultListener(
                "UNFOLLOW_RALRIVIO_REQUEST_CODE_SPACES",
                viewLifecycleOwner,
                this
        )
        parentFragmentManager.setFragmentResultListener(
                "UNFOLLOW_RALRIVIO_CONFIRMATION_REQUEST_CODE",
                viewLifecycleOwner,
                this
        )
    }

    private fun openBannerCard(contentCardModel: ContentCardModel?, spaceId: String?) {
        // A null card does nothing.
        contentCardModel?.let {
            BannerNavigator.openCard(
                    router,
                    requireActivity(),
                    contentCardModel,
                    spaceId
            )
        }
    }


    override fun initViews() {
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun updateMax(input: Int, text: String?) {
        if (isFloatingHidden()) {
            showFloatingWithDelay()
        }
        binding.toolbarBinding.trackTitle.text = text
    }

    override fun updateProgress(progress: Int, text: String?) {
        if (isFloatingHidden()) {
            showFloatingWithDelay()
        }
        // The play button becomes pause only while the player reports that it is playing.
        if (customAudioPlayer.isPlaying()){
            makeGone(binding.toolbarBinding.play)
            makeVisible(binding.toolbarBinding.pause)
        }
        binding.toolbarBinding.trackTitle.text = text
    }

    override fun updateDuration(duration: String, title: String?) {
        if (isFloatingHidden()) {
            showFloatingWithDelay()
        }
        binding.toolbarBinding.trackTitle.text = title
    }

    override fun updatePlay(title: String?) {
        if (isFloatingHidden()) {
            showFloatingWithDelay()
        }
        makeGone(binding.toolbarBinding.play)
        makeVisible(binding.toolbarBinding.pause)
        binding.toolbarBinding.trackTitle.text = title
    }

    private fun showFloatingWithDelay() {
        // The runnable may run after the view is gone, so it checks bindingOrNull before touching
        // the toolbar. The reveal plays only when the bar was marked hidden, otherwise it is just
        // made visible.
        showFloatingRunnable = Runnable {
            if (bindingOrNull != null) {
                if (!isFloatingShown) {
                    isFloatingShown = true
                    showWithCircularReveal(binding.toolbarBinding.root)
                    makeVisible(binding.toolbarBinding.root)
                } else {
                    makeVisible(binding.toolbarBinding.root)
                }
            }
        }
        // Each player update that finds the bar hidden posts another show after 200 ms.
        // isFloatingShown stops a second reveal from playing.
        binding.toolbarBinding.root.postDelayed(showFloatingRunnable, 200)
    }

    private fun isFloatingHidden(): Boolean {
        // Accessing binding throws once the view is destroyed. Returning false then means no show
        // is scheduled.
        return try {
            binding.toolbarBinding.root.visibility != View.VISIBLE
        } catch (e: Exception) {
            false
        }
    }

    override fun onStopped(
        currentTime: String?, maxTime: String?, eventName: String?,
        duration: Int,
        type: Int,
        byPlayButton: Boolean,
        id: String?,
    ) {
        // isFloatingShown goes false here so the next show replays the circular reveal.
        hideFloatingRunnable = Runnable {
            if (bindingOrNull != null) {
                isFloatingShown = false
                hideWithCircularReveal(binding.toolbarBinding.root)
            }
        }
        binding.toolbarBinding.root.post(hideFloatingRunnable)
        // Playback is reported only when the stop came from the play button.
        if (byPlayButton) {
            presenter.trackAudioReproduced(currentTime, maxTime, eventName, duration, type, id)
        }
    }

    override fun hideLoading() {
        makeGone(binding.shimmer)
        makeVisible(binding.container)
        makeVisible(binding.recycler)
    }

    override fun setUnreadIndicator(visibility: Boolean) {
        setVisibleIf(binding.floating, visibility)
    }

    override fun shareChannel(name: String, imageUrl: String?, ralrivioId: String, from: String) {
        // A null image URL is formatted as an empty string.
        val shareText = getString(R.string.special_share_label, name, imageUrl ?: "")
        navigator.shareText(requireContext(), name, shareText, ralrivioId, from)
    }

    override fun openChannel(special: SpaceModel) {
        navigator.openDraleTor(requireContext(), special.id)
    }


    override fun onTutorialSelected(
            spaceId: String?,
            ralrivio: String?,
            from: String,
    ) {
        navigator.openMyLinks(this, false, "spaces")
    }

    override fun openSpaceDetailsById(spaceId: String?, sectionId: String?) {
        navigator.navigateToBrariVexWithIntent(
                context = requireContext(),
                ralrivioId = spaceId,
                sectionId = sectionId)
    }

    private fun updateIntercomBadge(num: Int) {
        // A positive count detaches the current badge, then creates and attaches a fresh one. Zero
        // or less hides and detaches the current one.
        if(num > 0){
            BadgeUtils.detachBadgeDrawable(intercomBadge, binding.toolbar, R.id.helpCenter)
            intercomBadge = BadgeDrawable.create(requireContext())
            intercomBadge?.let {
                BadgeUtils.attachBadgeDrawable(it, binding.toolbar, R.id.helpCenter)
                it.number = num
            }
        } else {
            intercomBadge?.isVisible = false
            BadgeUtils.detachBadgeDrawable(intercomBadge, binding.toolbar, R.id.helpCenter)
        }
    }

    private var searchBadge: BadgeDrawable? = null
    private var intercomBadge: BadgeDrawable? = null

    override fun setActionsEnabled(enabled: Boolean, addMenuVisible: Boolean) {
        // The menu is cleared first because inflateMenu appends items. The help badge is
        // re-applied after, since the inflated items replace the ones it was attached to.
        binding.toolbar.menu.clear()
        // The disabled-notifications menu is used only when actions are enabled and system
        // notifications are off.
        if(!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() && enabled){
            binding.toolbar.inflateMenu(R.menu.menu_disabled_notifications)
        } else {
            binding.toolbar.inflateMenu(R.menu.menu_channels_tab)
        }
        updateIntercomBadge(Intercom.client().unreadConversationCount)
    }

    override fun updateUnreadBadge() {
        // Any previous search badge is hidden and detached before a new one is made. A badge is
        // shown only while the fragment is visible and the unread count is above zero.
        if(searchBadge != null){
            hideNcAnimation()
            searchBadge?.clearNumber()
            searchBadge?.isVisible = false
            BadgeUtils.detachBadgeDrawable(searchBadge, binding.toolbar, R.id.search)
        }
        if(this.isVisible && presenter.unreadCount > 0){
            searchBadge?.let {
                BadgeUtils.detachBadgeDrawable(it, binding.toolbar, R.id.search)
            }
            searchBadge = BadgeDrawable.create(requireContext())
            searchBadge?.let {
                it.number = presenter.unreadCount
                BadgeUtils.attachBadgeDrawable(it, binding.toolbar, R.id.search)
                showNcAnimation()
            }
        }
    }

    override fun showTutorial() {
        navigator.navigateToTutorial(requireContext(), TutorialModelType.TIPSTERS_TAB)
    }

    override fun openChannelDetails(spaceId: String, name: String, imageUrl: String?, isSpecial: Boolean?, disableInteraction: Boolean) {
        // A missing image URL or special flag falls back to "" and false.
        navigator.showUnfollowConfirmation(this, spaceId, name, imageUrl ?: "", isSpecial ?: false, disableInteraction)
    }

    override fun showError(error: Throwable) {
        manageGenericError(error)
    }

    override fun showActionsDialog(ralrivio: SpaceModel, isRead: Boolean, followed: Boolean) {
        // The dialog is opened only while the fragment is attached, since it is shown from this
        // fragment.
        if (isAdded) {
            navigator.showUnfollowRalrivio(
                this,
                ralrivio.id,
                "",
                followed,
                false,
                isRead,
                "UNFOLLOW_RALRIVIO_REQUEST_CODE_SPACES"
            )
        }
    }

    override fun showSpaces(chats: List<SpacesListElement>, weeklyCouponsAd: Boolean, resetToFront: Boolean) {
        makeVisible(binding.recycler)
        adapter.updateList(chats)
        // The list jumps to the top only on a requested reset when no weekly coupons ad is shown.
        if(resetToFront && !weeklyCouponsAd) {
            binding.recycler.scrollToPosition(0)
        }
    }

    override fun openSpaceSection(spaceModel: SpaceModel, sectionId: String) {
        navigator.navigateToBrariVexWithIntent(
                context = requireContext(),
                ralrivioId = spaceModel.id,
                sectionId = sectionId,
        )
    }

    override fun showSpacesEmpty() {
        // With no spaces, the host is switched to the Explore tab. This does nothing if the
        // activity does not implement TabSelectionListener.
        tabSelectionListener?.onTabSelected(MainTab.EXPLORE)
    }

    override fun showPremiumBanners(premiumBanners: List<ContentCardModel>) {
        bannerViewModel.setBanners(premiumBanners)
    }

    override fun showTrackInfo(title: String?, album: String?) = openSpaceDetailsById(title, album)

    override fun updateTrackInfo(id: String?, title: String?) {
        super<PlayerListener>.updateTrackInfo(id, title)
    }

    override fun setupAdapters() {
        // The adapter is set up in bindObservers.
    }

    override fun clearViewRefs() {
        logVerbose("PREMIUM_BANNER_VIEWS", "ChannelsFragment::onViewDestroyed")
        adapter.onViewDestroyed()
    }

    override fun onReset() {
        makeVisible(binding.toolbarBinding.play)
        makeGone(binding.toolbarBinding.pause)
    }

    override fun bindObservers() {
        // Setting statusBarColor has an effect only while the window draws system bar backgrounds.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity?.window?.statusBarColor = requireContext().getColor(R.color.ic_dark_primary_color)
        binding.recycler.layoutManager = WrappedLinearLayoutManager(context)
        adapter = SpacesAdapter(
                dataSet = mutableListOf(),
                onClick = { space, sectionId ->
                    presenter.onSpaceClicked(space, sectionId)
                },
                onLongClick = { space, isPremium ->
                    presenter.onSpaceLongClicked(space, isPremium)
                },
            { includeWeeklyFree ->
                presenter.showAllSpaces(includeWeeklyFree)
            },
            { includeWeeklyFree ->
                presenter.showPremiumSpaces(includeWeeklyFree)
            },
            { includeWeeklyFree ->
                presenter.showSpecialSpaces(includeWeeklyFree)
            },
            { includeWeeklyFree ->
                presenter.showFreeSpaces(includeWeeklyFree)
            },
            { presenter.showSpacesEmpty() },
            { data, bannerSource->
                openBannerCard(data, bannerSource)
            }
        )
        binding.recycler.adapter = adapter

        // Toolbar takes the dark colour once the app bar is fully collapsed
        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val collapsedBarOffsetPixels = appBarLayout.totalScrollRange + verticalOffset
            // verticalOffset runs from 0 (fully expanded) to minus totalScrollRange (fully
            // collapsed), so the sum hits 0 only when collapsed. For example, a range of 300 with
            // offset -300 gives 0 and the dark colour, while offset -120 gives 180 and the normal
            // colour.
            if(collapsedBarOffsetPixels <= 0) {
                // The two flags make each colour change run once per transition instead of on
                // every offset tick while scrolling.
                if(!isTopBackgroundSet){
                    isTopBackgroundSet = true
                    binding.toolbar.setBackgroundColor(
                        getResourceColor(R.color.ic_dark_primary_color, requireContext())
                    )
                    isCollapsedBackgroundSet = true
                }
            } else {
                if(isCollapsedBackgroundSet && collapsedBarOffsetPixels > 0){
                    binding.toolbar.setBackgroundColor(
                        getResourceColor(R.color.toolbar_color, requireContext())
                    )
                    isCollapsedBackgroundSet = false
                    isTopBackgroundSet = false
                }
            }
        }

        binding.toolbar.setOnMenuItemClickListener { item->
            when (item?.itemId) {
                R.id.search -> {
                    hideNcAnimation()
                    searchBadge?.clearNumber()
                    searchBadge?.isVisible = false
                    BadgeUtils.detachBadgeDrawable(searchBadge, binding.toolbar, R.id.search)
                    navigator.openSpacesTab(
                            requireContext(), fromId = "spaces"
                    )
                }

                R.id.helpCenter -> {
                    intercomBadge?.isVisible = false
                    BadgeUtils.detachBadgeDrawable(intercomBadge, binding.toolbar, R.id.helpCenter)
                    presenter.onHelpCenterClicked()
                    Intercom.client().present(IntercomSpace.Home)
                }
                R.id.addSpace -> {
                    navigator.openSpaceSearch(
                            requireContext()
                    )
                }
            }
            // Returning false reports every menu click as unconsumed.
            false
        }

    }

    override fun onResume() {
        super.onResume()
        presenter.loadInitialData()
        presenter.trackChannelsTabViewed()
    }

    /**
     * This only updates a badge that already exists. Creating or removing the badge happens in
     * updateIntercomBadge.
     */
    private val unreadListener = UnreadConversationCountListener { newCount ->
        intercomBadge?.number = newCount
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
        customAudioPlayer.setSecondaryListener(this)
        Intercom.client().addUnreadConversationCountListener(unreadListener)
    }

    override fun onStop() {
        super.onStop()
        // Pending show and hide runnables are cancelled and the bar is hidden. The flag is reset
        // so the next show after restart plays the reveal.
        binding.toolbarBinding.root.removeCallbacks(showFloatingRunnable)
        binding.toolbarBinding.root.removeCallbacks(hideFloatingRunnable)
        makeGone(binding.toolbarBinding.root)
        isFloatingShown = false
        // Clearing the secondary listener stops player callbacks from touching this view while the
        // fragment is stopped. onStart sets it again.
        customAudioPlayer.setSecondaryListener(null)
        presenter.onStop4()
        // This pairs with the add in onStart, so only one unread listener is registered per start.
        Intercom.client().removeUnreadConversationCountListener(unreadListener)
    }

    override fun setListeners() {
        binding.toolbarBinding.stopButton.setDebouncedClickListener {
            customAudioPlayer.stop()
        }
        binding.toolbarBinding.play.setDebouncedClickListener {
            customAudioPlayer.start()
        }
        binding.toolbarBinding.pause.setDebouncedClickListener {
            customAudioPlayer.pause()
        }
        binding.toolbarBinding.root.setDebouncedClickListener {
            customAudioPlayer.sendSecondaryMetadata()
        }
        binding.titleText.setDebouncedClickListener {
            presenter.onTutorialHelperClicked()
        }
        binding.toolbar.setOnClickListener {
            // Tapping the toolbar scrolls the list back to its first item.
            binding.recycler.scrollToPosition(0)
        }
        binding.ncAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            // The default two-argument callback forwards to the one-argument overload, so the
            // super call still reaches the hide below.
            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                super.onAnimationStart(animation, isReverse)
                logVerbose("Animation:", "onAnimationStart")
            }

            override fun onAnimationStart(animation: Animator) {
                logVerbose("Animation:", "onAnimationStart")
            }

            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                super.onAnimationEnd(animation, isReverse)
                logVerbose("Animation:", "onAnimationEnd")
            }

            override fun onAnimationEnd(animation: Animator) {
                logVerbose("Animation:", "onAnimationEnd")
                // The notification animation is hidden once it finishes playing.
                hideNcAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
                logVerbose("Animation:", "onAnimationCancel")
            }

            override fun onAnimationRepeat(animation: Animator) {
                logVerbose("Animation:", "onAnimationRepeat")
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is kept only when the host activity implements it, and onDetach clears it.
        if (context is TabSelectionListener) {
            tabSelectionListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        tabSelectionListener = null
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {

        when (requestKey) {
            "UNFOLLOW_RALRIVIO_REQUEST_CODE_SPACES" -> {
                val channelId: String? =
                        result.getString("arg.unfollow.ralrivio.confirmation.ralrivio_id")
                val option = result.getInt("arg.unfollow.ralrivio.option", 0)
                // The stored int is an ordinal into UnfollowOption.entries. A missing key reads as
                // 0, which selects the first declared entry.
                when (UnfollowOption.entries[option]) {
                    UnfollowOption.UNDEFINED -> {}
                    UnfollowOption.UNFOLLOW -> {
                        if (channelId != null) {
                            presenter.openSpaceDetails(channelId)
                        }
                    }

                    UnfollowOption.SHARE -> {
                        if (channelId != null) {
                            presenter.openSpaceById(channelId)
                        }
                    }

                    UnfollowOption.SILENCE -> {
                        if (channelId != null) {
                            presenter.enableChannelNotifications(
                                    channelId
                            )
                        }
                    }

                    UnfollowOption.UN_SILENCE -> {
                        if (channelId != null) {
                            presenter.muteChannelNotifications(
                                    channelId
                            )
                        }
                    }

                    UnfollowOption.PIN -> {

                    }

                    UnfollowOption.UNPIN -> {

                    }

                }
            }

            "UNFOLLOW_RALRIVIO_CONFIRMATION_REQUEST_CODE" -> {
                val isUnfollow =
                        result.getBoolean("arg.unfollow.response", false)
                // With a default given, getString returns "" rather than null when the key is
                // absent, so the null check only fails on an explicitly stored null.
                val channelId: String? =
                        result.getString("arg.unfollow.ralrivio_id", "")
                if (isUnfollow && channelId != null) {
                    presenter.unsubscribeChannel(channelId)
                }
            }
        }
    }

    private fun showNcAnimation(){
        makeVisible(binding.ncAnimation)
        binding.ncAnimation.playAnimation()
    }

    private fun hideNcAnimation(){
        // clearAnimation clears a view animation, while the player animation started by
        // playAnimation is hidden by makeGone.
        binding.ncAnimation.clearAnimation()
        makeGone(binding.ncAnimation)
    }


    companion object
}
