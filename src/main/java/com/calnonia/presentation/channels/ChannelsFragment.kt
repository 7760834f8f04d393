/*
 * Shows the channel list, a recommended-channels list, a toolbar with an unread-notification badge
 * and a small audio player panel, all driven by a Koin-provided presenter through the ChannelsView
 * callbacks. Taps in the two adapters, the toolbar menu and the audio controls go back to the
 * presenter, the navigator or the AudioPlayer. The AudioPlayer reports playback to this fragment
 * only between onStart and onStop, where it is registered and then cleared as listener. Those
 * playback events reveal the audio panel after a 200 ms delay, while playAudio posts a hide.
 * Results from the unfollow dialog come back under one request key and become presenter actions.
 */
package com.calnonia.presentation.channels

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import channellist.ChannelAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.calnonia.R
import com.calnonia.model.banner.Banner
import com.calnonia.model.chat.Channel
import com.calnonia.model.chat.ChannelElement
import com.calnonia.presentation.base.BaseFragment
import com.calnonia.presentation.base.KoinBindingFragment
import com.calnonia.presentation.settings.promote.PromotionType as PromoteType
import unfollow.UnfollowOption
import app.audio2.AudioPlayer
import common.Logger
import databinding.FragmentChannelsBinding
import decoration.SpacingDecoration
import extensions.ColorResolver
import extensions.ViewUtils
import listeners.ChannelsListener
import listeners.ParentListener
import messaging.MessageHelper
import navigation.ChatNavigator
import navigation.DeepLinkHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import recommended.RecommendedAdapter

class ChannelsFragment : KoinBindingFragment<FragmentChannelsBinding>(), ChannelsPresenter.ChannelsView, AudioPlayer.Listener,
    ChannelsListener, FragmentResultListener {

    companion object {
        fun create(): ChannelsFragment = ChannelsFragment()
    }

    private val presenter by viewModel<ChannelsPresenter>()
    private val audioPlayer by inject<AudioPlayer>()
    private lateinit var adapter: ChannelAdapter
    private lateinit var recommendedAdapter: RecommendedAdapter
    private var parentListener: ParentListener? = null
    /**
     * Resolved lazily with requireContext() on first use, so the first access must happen while
     * the fragment is attached.
     */
    private val deepLinkHandler by inject<DeepLinkHandler> { parametersOf(requireContext()) }
    private val messageHelper by inject<MessageHelper>()
    private val navigator by inject<ChatNavigator>()
    /**
     * Null until updateUnreadBadge creates one; each new badge replaces the previous reference
     * after the old one is detached.
     */
    private var notificationBadge: BadgeDrawable? = null
    /**
     * Both runnables are kept in fields so onStop can remove them with removeCallbacks before
     * hiding the panel.
     */
    private var showAudioRunnable: Runnable? = null
    private var audioLayoutRunnable: Runnable? = null
    /**
     * Starts true, so a show before any hide skips the animation and only makes the view visible;
     * onAudioLayoutPosted and onStop set it back to false.
     */
    private var audioShown = true

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentChannelsBinding =
        FragmentChannelsBinding.inflate(inflater, container, false)

    private fun onBannerClick(banner: Banner?) {
        if (banner?.urlToOpen != null) {
            presenter.onBannerClicked(banner)
            // In-app deep links go to the deep link handler, other URLs to the navigator
            if (banner.urlToOpen.startsWith("calnonia://")) {
                deepLinkHandler.handle(banner.urlToOpen)
            } else if (banner.urlToOpen.isNotEmpty()) {
                navigator.openUrl(requireContext(), banner.urlToOpen)
            }
        }
    }

    private fun onBannerViewed(banner: Banner?) {
        if (banner != null) {
            presenter.onBannerViewed(banner)
        }
    }

    /**
     * Together these flags make the toolbar colour change once per crossing between collapsed and
     * not collapsed, not on every scroll offset.
     */
    private var toolbarCollapsed = false
    private var toolbarExpanded = true

    /**
     * The offset is 0 when the bar is fully expanded and -totalScrollRange when fully collapsed.
     * With a range of 200, offset -200 gives total 0 and the warm_dark branch; offset -150 gives
     * 50 and the dark_bg branch. The collapsed branch sets toolbarExpanded to true so that the
     * next positive total re-applies dark_bg exactly once.
     */
    private fun onAppBarOffsetChanged(appBar: AppBarLayout, offset: Int) {
        val total = appBar.totalScrollRange + offset
        if (total <= 0 && !toolbarCollapsed) {
            toolbarCollapsed = true
            binding.toolbar.setBackgroundColor(ColorResolver.resolve(R.color.warm_dark, requireContext()))
            toolbarExpanded = true
        } else if (toolbarExpanded && total > 0) {
            binding.toolbar.setBackgroundColor(ColorResolver.resolve(R.color.dark_bg, requireContext()))
            toolbarExpanded = false
            toolbarCollapsed = false
        }
    }

    /**
     * Returns false for every item, including the ones handled here. For notifications, the badge
     * is cleared and detached and the animation hidden before navigating.
     */
    private fun onMenuItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.explore -> navigator.openExplore(requireContext())
            R.id.settings -> navigator.openSettings(requireContext())
            R.id.notifications -> {
                hideNcAnimation()
                notificationBadge?.apply {
                    clearNumber()
                    setVisible(false)
                }
                BadgeUtils.detachBadgeDrawable(notificationBadge, binding.toolbar, R.id.notifications)
                navigator.openNotifications(requireContext())
            }
        }
        return false
    }

    /**
     * Runs from the runnable posted in playAudio. The bindingOrNull check skips the hide when the
     * view is gone by the time the post runs. Setting audioShown to false makes the next
     * showAudioPanel animate.
     */
    private fun onAudioLayoutPosted() {
        if (bindingOrNull != null) {
            audioShown = false
            ViewUtils.hideAnimated(binding.audio.root)
        }
    }

    private fun hideNcAnimation() {
        binding.ncAnimation.clearAnimation()
        ViewUtils.hide(binding.ncAnimation)
    }

    /**
     * Any exception while reading the view counts as visible, so no delayed show gets scheduled in
     * that case.
     */
    private fun isAudioHidden(): Boolean {
        return try {
            binding.audio.root.visibility != View.VISIBLE
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Each call replaces the stored runnable with a new one posted 200 ms later.
     */
    private fun scheduleAudioShow() {
        showAudioRunnable = Runnable { showAudioPanel() }
        binding.audio.root.postDelayed(showAudioRunnable, 200)
    }

    /**
     * Animates only when coming from the hidden state, then shows the view anyway, so the panel
     * ends up visible in both cases.
     */
    private fun showAudioPanel() {
        if (bindingOrNull != null) {
            if (!audioShown) {
                audioShown = true
                ViewUtils.showAnimated(binding.audio.root)
            }
            ViewUtils.show(binding.audio.root)
        }
    }

    private fun showNcAnimation() {
        ViewUtils.show(binding.ncAnimation)
        binding.ncAnimation.playAnimation()
    }

    /**
     * Hides only the four views of the recommended section; the main list is left as it is.
     */
    override fun showEmptyChannels() {
        ViewUtils.hide(binding.recommendedAction)
        ViewUtils.hide(binding.recommendedTitle)
        ViewUtils.hide(binding.recommendedSubTitle)
        ViewUtils.hide(binding.recyclerRecommended)
    }

    /**
     * Like the other audio callbacks, this schedules a delayed reveal when the panel is not
     * visible and then refreshes the title.
     */
    override fun onAudioProgress(progress: Int, audioTitle: String?) {
        if (isAudioHidden()) {
            scheduleAudioShow()
        }
        binding.audio.title.text = audioTitle
    }

    override fun showAudioPlayButton() {
        ViewUtils.show(binding.audio.play)
        ViewUtils.hide(binding.audio.pause)
    }

    /**
     * Jumps to the top only for a fresh first page, so appended pages keep the current scroll
     * position.
     */
    override fun showElements(
        chats: List<ChannelElement>,
        isAppending: Boolean,
        isFirstPage: Boolean,
    ) {
        adapter.setItems(chats)
        if (!isAppending && isFirstPage) {
            binding.recycler.scrollToPosition(0)
        }
    }

    override fun showLoadError() {}

    override fun openCalnoNia(ralrivioId: String?, from: String?) {
        navigator.openChat(requireContext(), ralrivioId, from = from)
    }

    /**
     * Always removes the current badge and stops the animation first. A new badge is created only
     * when the fragment is visible and the count is above zero. Example: a count of 3 attaches a
     * badge showing 3 and plays the animation; a count of 0 leaves no badge.
     */
    @SuppressLint("UnsafeOptInUsageError")
    override fun updateUnreadBadge() {
        notificationBadge?.let { badge ->
            hideNcAnimation()
            badge.clearNumber()
            badge.setVisible(false)
            BadgeUtils.detachBadgeDrawable(badge, binding.toolbar, R.id.notifications)
        }
        if (isVisible && presenter.getUnreadCount() > 0) {
            notificationBadge?.let { BadgeUtils.detachBadgeDrawable(it, binding.toolbar, R.id.notifications) }
            val badge: BadgeDrawable? = BadgeDrawable.create(requireContext())
            notificationBadge = badge
            if (badge != null) {
                badge.setNumber(presenter.getUnreadCount())
                BadgeUtils.attachBadgeDrawable(badge, binding.toolbar, R.id.notifications)
                showNcAnimation()
            }
        }
    }

    /**
     * Shows the list but hides emptyStatus, unlike showContent, which shows it.
     */
    override fun showBannerOnly() {
        ViewUtils.show(binding.container)
        ViewUtils.show(binding.recycler)
        ViewUtils.hide(binding.emptyStatus)
    }

    /**
     * Stops and hides the shimmer placeholder before revealing the real content views.
     */
    override fun hideLoading() {
        binding.shimmer.root.stopShimmer()
        binding.shimmer.root.hideShimmer()
        ViewUtils.hide(binding.shimmer.root)
        ViewUtils.show(binding.container)
        ViewUtils.show(binding.recycler)
    }

    override fun showError(error: Throwable) {
        handleError(error)
    }

    /**
     * Calls hideLoading first so the shimmer is gone before the recommended section appears.
     */
    override fun showRecommended(chats: List<Channel>) {
        hideLoading()
        ViewUtils.show(binding.recommendedAction)
        ViewUtils.show(binding.recommendedTitle)
        ViewUtils.show(binding.recommendedSubTitle)
        ViewUtils.show(binding.recyclerRecommended)
        ViewUtils.show(binding.container)
        recommendedAdapter.setItems(chats)
    }

    override fun showShareDialog(
        ralrivioName: String,
        shareUrl: String?,
        ralrivioId: String,
        from: String,
    ) {
        // A null shareUrl becomes an empty string in the formatted share text.
        val shareText = getString(R.string.share_ralrivio, ralrivioName, shareUrl ?: "")
        navigator.shareRalrivio(requireContext(), ralrivioName, shareText, ralrivioId, from)
    }

    override fun playAudio(
        audioUrl: String?,
        subTitle: String?,
        audioTitle: String?,
        audioThumbnailRes: Int,
        audioColorRes: Int,
        trackPlay: Boolean,
    ) {
        // Does not start playback here. It posts a hide of the panel to run after the current
        // layout pass, and reports the play to the presenter only when trackPlay is true.
        audioLayoutRunnable = Runnable { onAudioLayoutPosted() }
        binding.audio.root.post(audioLayoutRunnable)
        if (trackPlay) {
            presenter.trackAudioPlay(audioUrl, subTitle, audioTitle, audioThumbnailRes, audioColorRes)
        }
    }

    override fun showContent() {
        hideLoading()
        ViewUtils.show(binding.container)
        ViewUtils.show(binding.emptyStatus)
    }

    /**
     * The presenter is bound to the view lifecycle, not the fragment's, so it follows each view
     * creation and destruction.
     */
    override fun attachPresenter() {
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
    }

    /**
     * Colours the status bar and builds both lists, their adapters, the app bar listener and the
     * toolbar menu. Adapter callbacks forward clicks, selections and banner events to the
     * presenter or to the banner handlers above.
     */
    override fun setupViews() = with(binding) {
        val window = activity?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = requireContext().getColor(R.color.warm_dark)
        recycler.layoutManager = LinearLayoutManager(context)
        adapter = ChannelAdapter(
            ArrayList(),
            { element -> presenter.onChannelClicked(element) },
            { element -> presenter.onChannelSelected(element) },
            { banner -> onBannerViewed(banner) },
            { banner -> onBannerClick(banner) },
        )
        binding.recycler.adapter = adapter
        val divider = ColorResolver.resolve(R.color.warm_dark, requireContext())
        // The predicate is false only for position 0 and true from position 1 on.
        binding.recycler.addItemDecoration(SpacingDecoration(requireContext(), divider, 1f) { position -> position > 0 })
        binding.recyclerRecommended.layoutManager = LinearLayoutManager(context)
        val recommendedAdapter = RecommendedAdapter(
            ArrayList(),
            { chat -> presenter.onChannelClicked(chat) },
            { chat -> presenter.subscribeRecommendedChannel(chat) },
        )
        // Inside with(binding) the local val has the same name, so the property is assigned
        // through this@ChannelsFragment.
        this@ChannelsFragment.recommendedAdapter = recommendedAdapter
        binding.recyclerRecommended.adapter = recommendedAdapter
        val divider2 =
            ColorResolver.resolve(R.color.warm_dark, requireContext())
        // This predicate is true for every position, including 0.
        binding.recyclerRecommended.addItemDecoration(SpacingDecoration(requireContext(), divider2, 1f) { position -> position >= 0 })
        binding.appBar.addOnOffsetChangedListener { appBar, offset ->
            onAppBarOffsetChanged(appBar, offset)
        }
        binding.toolbar.inflateMenu(R.menu.chats_menu_ralrivio)
        binding.toolbar.setOnMenuItemClickListener { item -> onMenuItemSelected(item) }
    }

    override fun onPlayerReleased() {
    }

    /**
     * Swaps to the pause button because playback has begun.
     */
    override fun onAudioStarted(audioTitle: String?) {
        if (isAudioHidden()) {
            scheduleAudioShow()
        }
        ViewUtils.hide(binding.audio.play)
        ViewUtils.show(binding.audio.pause)
        binding.audio.title.text = audioTitle
    }

    override fun onAudioProgressUpdate(progress: Int, audioTitle: String?) {
        if (isAudioHidden()) {
            scheduleAudioShow()
        }
        // The buttons switch to pause only while the player reports playing; otherwise they stay
        // as they are.
        if (audioPlayer.isPlaying()) {
            ViewUtils.hide(binding.audio.play)
            ViewUtils.show(binding.audio.pause)
        }
        binding.audio.title.text = audioTitle
    }

    override fun onAudioTimeUpdate(duration: String, audioTitle: String?) {
        if (isAudioHidden()) {
            scheduleAudioShow()
        }
        binding.audio.title.text = audioTitle
    }

    /**
     * parentListener is set only when the host context implements ParentListener; otherwise it
     * stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ParentListener) {
            parentListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * The isAdded guard keeps the dialog from opening on a detached fragment. The request key must
     * match the one registered in setupFragmentResults and checked in onFragmentResult.
     */
    override fun showChannelOptions(ralrivio: Channel, isSilenced: Boolean) {
        if (isAdded) {
            navigator.openUnfollowDialog(this, ralrivio.id, true, isSilenced, "UNFOLLOW_RALRIVIO_REQUEST_CODE_CHANNELS")
        }
    }

    override fun shareOwnProfile(
        ralrivioId: String?,
        ralrivioImage: String?,
        from: String,
    ) {
        navigator.openPromote(this@ChannelsFragment, PromoteType.CHANNEL, ralrivioId, ralrivioImage, from)
    }

    override fun bindClickListeners() {
        binding.recommendedAction.setOnClickListener {
            navigator.openExplore(requireContext())
        }
        ViewUtils.setOnClick(binding.audio.play) { audioPlayer.play() }
        ViewUtils.setOnClick(binding.audio.pause) { audioPlayer.pause() }
        // The rewind button calls stop on the player.
        ViewUtils.setOnClick(binding.audio.rewind) { audioPlayer.stop() }
        ViewUtils.setOnClick(binding.audio.root) { audioPlayer.openPlayer() }
        // Tapping the toolbar scrolls the channel list back to the top.
        binding.toolbar.setOnClickListener {
            binding.recycler.scrollToPosition(0)
        }
        // Only the one-argument onAnimationEnd hides the view; the other callbacks just log. The
        // two-argument overloads call super, whose default framework implementation forwards to
        // the one-argument form, so an end reported either way reaches hideNcAnimation.
        binding.ncAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                Logger.log("Animation:", "onAnimationCancel")
            }

            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                super.onAnimationEnd(animation, isReverse)
                Logger.log("Animation:", "onAnimationEnd")
            }

            override fun onAnimationRepeat(animation: Animator) {
                Logger.log("Animation:", "onAnimationRepeat")
            }

            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                super.onAnimationStart(animation, isReverse)
                Logger.log("Animation:", "onAnimationStart")
            }

            override fun onAnimationEnd(animation: Animator) {
                Logger.log("Animation:", "onAnimationEnd")
                hideNcAnimation()
            }

            override fun onAnimationStart(animation: Animator) {
                Logger.log("Animation:", "onAnimationStart")
            }
        })
    }

    override fun logViewDestroyed() {
        Logger.log("CHANNELS", "FRAGMENT::onViewDestroyed")
    }

    override fun openChannel(channel: Channel) {
        navigator.openChat(requireContext(), channel.id, visitTime = channel.visitTime)
    }

    /**
     * A missing option falls back to ordinal 0, the first enum constant, and an ordinal outside
     * the enum's range throws. A null id makes every branch do nothing.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "UNFOLLOW_RALRIVIO_REQUEST_CODE_CHANNELS") {
            val ralrivioId = result.getString("arg.unfollow.ralrivio.confirmation.ralrivio_id")
            val optionOrdinal = result.getInt("arg.unfollow.ralrivio.option", 0)
            val option = UnfollowOption.values()[optionOrdinal]
            when (option) {
                UnfollowOption.UNFOLLOW -> if (ralrivioId != null) presenter.unfollowRalrivio(ralrivioId)
                UnfollowOption.SILENCE -> if (ralrivioId != null) presenter.silenceRalrivio(ralrivioId)
                UnfollowOption.UN_SILENCE -> if (ralrivioId != null) presenter.unSilenceRalrivio(ralrivioId)
                UnfollowOption.SHARE -> if (ralrivioId != null) presenter.shareRalrivio(ralrivioId)
                else -> {}
            }
        }
    }

    /**
     * The listener is tied to viewLifecycleOwner, so it is removed with the view. Because it is
     * set on parentFragmentManager, the dialog has to set its result on that same manager to reach
     * it.
     */
    override fun setupFragmentResults() {
        setHasOptionsMenu(true)
        parentFragmentManager.setFragmentResultListener("UNFOLLOW_RALRIVIO_REQUEST_CODE_CHANNELS", viewLifecycleOwner, this)
    }

    override fun onResume() {
        super.onResume()
        presenter.onScreenResumed()
    }

    /**
     * Registers for audio events; this pairs with the setListener(null) in onStop.
     */
    override fun onStart() {
        super.onStart()
        presenter.onScreenStarted()
        audioPlayer.setListener(this)
    }

    /**
     * Pending show and hide runnables are removed first, so a delayed show cannot make the panel
     * reappear after stopping. Resetting audioShown makes the next reveal animate.
     */
    override fun onStop() {
        super.onStop()
        binding.audio.root.removeCallbacks(showAudioRunnable)
        binding.audio.root.removeCallbacks(audioLayoutRunnable)
        ViewUtils.hide(binding.audio.root)
        audioShown = false
        audioPlayer.setListener(null)
        presenter.onScreenStopped()
    }
}
